// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.text.style.SubscriptSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Subscript extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Subscript() {
        super("x₂");
    }

    @Override
    protected void apply(AREditText editText) {
        toggle(editText, span -> span instanceof SubscriptSpan, SubscriptSpan::new);
    }
}
