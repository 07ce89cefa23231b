// Stand-in for VuDroid (org.vudroid), which no registry here serves. A PDF renderer is not rebuilt: the
// document is opened with Apache PDFBox for its page count and page sizes, and pages render blank.
package org.vudroid.core.codec;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface CodecPage {
    int getWidth();

    int getHeight();

    /** Renders the part of the page given by pageSliceBounds (fractions of the page) at width x height. */
    Bitmap renderBitmap(int width, int height, RectF pageSliceBounds);
}
