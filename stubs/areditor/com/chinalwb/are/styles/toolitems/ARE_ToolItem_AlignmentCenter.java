// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_AlignmentCenter extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_AlignmentCenter() {
        super("Center");
    }

    @Override
    protected void apply(AREditText editText) {
        toggleParagraphs(editText, span -> span instanceof AlignmentSpan,
                () -> new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
    }
}
