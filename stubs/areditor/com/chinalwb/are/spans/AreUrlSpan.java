// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.spans;

import android.text.style.URLSpan;

public class AreUrlSpan extends URLSpan {
    public AreUrlSpan(String url) {
        super(url);
    }
}
