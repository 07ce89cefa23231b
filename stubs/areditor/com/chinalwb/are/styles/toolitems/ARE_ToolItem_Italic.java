// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Italic extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Italic() {
        super("I");
    }

    @Override
    protected void apply(AREditText editText) {
        toggle(editText, span -> span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC,
                () -> new StyleSpan(Typeface.ITALIC));
    }
}
