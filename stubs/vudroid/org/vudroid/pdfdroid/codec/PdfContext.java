// Stand-in for VuDroid (org.vudroid), which no registry here serves. A PDF renderer is not rebuilt: the
// document is opened with Apache PDFBox for its page count and page sizes, and pages render blank.
package org.vudroid.pdfdroid.codec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.vudroid.core.codec.CodecContext;
import org.vudroid.core.codec.CodecDocument;
import org.vudroid.core.codec.CodecPage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfContext implements CodecContext {

    @Override
    public CodecDocument openDocument(File file) {
        List<CodecPage> pages = new ArrayList<>();
        // Page sizes are read once here with PDFBox and the document is closed before returning,
        // so later calls never reopen the file.
        try (PDDocument document = Loader.loadPDF(file)) {
            for (PDPage page : document.getPages()) {
                pages.add(new Page(Math.round(page.getMediaBox().getWidth()), Math.round(page.getMediaBox().getHeight())));
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot open " + file, e);
        }
        return new CodecDocument() {
            @Override
            public int getPageCount() {
                return pages.size();
            }

            @Override
            public CodecPage getPage(int pageNumber) {
                return pages.get(pageNumber);
            }
        };
    }

    /** A page's size in points; it renders as a blank white bitmap. */
    private static class Page implements CodecPage {
        private final int width;
        private final int height;

        Page(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public Bitmap renderBitmap(int width, int height, RectF pageSliceBounds) {
            // Ignores pageSliceBounds and the page content and returns a plain white ARGB_8888
            // bitmap, at least 1x1, where VuDroid's PdfContext draws the requested slice of the
            // page.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        }
    }
}
