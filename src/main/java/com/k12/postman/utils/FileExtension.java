package com.k12.postman.utils;

import java.util.Locale;

/**
 * Sorts a file name, path or URL by its extension, whatever its case.
 */
public class FileExtension {
    private static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private static final String[] VIDEO = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov"};
    private static final String[] AUDIO = {".mp3", ".wav", ".aac", ".m4a", ".ogg", ".amr"};
    private static final String[] DOCUMENT = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};

    public static boolean isImageFile(String path) {
        return endsWithAny(path, IMAGE);
    }

    public static boolean isVideoFile(String path) {
        return endsWithAny(path, VIDEO);
    }

    public static boolean isAudioFile(String path) {
        return endsWithAny(path, AUDIO);
    }

    /**
     * A document: pdf, Word, Excel or PowerPoint.
     */
    public static boolean isFile(String path) {
        return endsWithAny(path, DOCUMENT);
    }

    private static boolean endsWithAny(String path, String[] extensions) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
