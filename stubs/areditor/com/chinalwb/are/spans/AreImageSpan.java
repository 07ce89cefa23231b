// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in the text; its source (a URL here) becomes the src of an img tag in the HTML. */
public class AreImageSpan extends ImageSpan {
    public enum ImageType { URI, URL, RES }

    public AreImageSpan(Drawable drawable, String source, ImageType imageType) {
        super(drawable, source);
    }
}
