// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Video extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Video() {
        super("Video");
    }

    @Override
    protected void apply(AREditText editText) {
        // Videos are not inserted here: that needs a picker, and nothing plays them in the text.
    }
}
