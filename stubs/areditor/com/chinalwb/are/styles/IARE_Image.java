// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles;

import com.chinalwb.are.spans.AreImageSpan;

/** Inserts an image into the editor. */
public interface IARE_Image {
    void insertImage(Object src, AreImageSpan.ImageType type);
}
