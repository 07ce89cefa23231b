/*
 * Shrinks a bitmap so that its longer side is no more than maxImageSize pixels while keeping its
 * aspect ratio. An image that already fits is returned as the same object, not a copy. Any failure
 * during scaling also returns the original bitmap.
 */
package com.k12.postman.BlogsNewUI.BlogUtils;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static Bitmap resizeBitmap(Bitmap originalBitmap, int maxImageSize) {
        try {
            double originalWidth, originalHeight;

            // Get the current width and height of the image
            if (originalBitmap.getHeight() >= originalBitmap.getWidth()) {
                // Height is the longer side here, and squares take this branch too. Height is
                // capped at maxImageSize and the width follows the aspect ratio.
                if (originalBitmap.getHeight() <= maxImageSize)
                    return originalBitmap;

                originalWidth = (double) originalBitmap.getWidth();
                originalHeight = (double) originalBitmap.getHeight();

                // Example: a 1000x2000 image with a maximum of 800 gives a ratio of 0.5 and scales
                // to 400x800.
                double ratio = originalWidth / originalHeight;
                double scaledHeight = maxImageSize;
                double scaledWidth = scaledHeight * ratio;

                try {
                   // The casts truncate, so a fractional width is rounded down. The final false
                   // turns off bilinear filtering.
                   return Bitmap.createScaledBitmap(originalBitmap, (int) scaledWidth, (int) scaledHeight,false);
                } catch (Exception error) {
                    // Fall through and return the original bitmap.
                }
            } else {
                if (originalBitmap.getWidth() <= maxImageSize)
                    return originalBitmap;

                originalWidth = (double) originalBitmap.getWidth();
                originalHeight = (double) originalBitmap.getHeight();

                // Width is the longer side here. Example: a 3000x1500 image with a maximum of 600
                // gives a ratio of 0.5 and scales to 600x300.
                double ratio = originalHeight / originalWidth;
                double scaledWidth = maxImageSize;
                double scaledHeight = scaledWidth * ratio;

                try {
                    return Bitmap.createScaledBitmap(originalBitmap, (int) scaledWidth, (int) scaledHeight,false);
                } catch (Exception error) {
                    // Fall through and return the original bitmap.
                }
            }
        } catch (Exception error) {
            // Ignore.
        }

        // This line is reached only after an exception, for example a null bitmap or a failed
        // scaling call.
        return originalBitmap;
    }
}
