// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolbar;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

public interface IARE_Toolbar {
    void addToolbarItem(IARE_ToolItem toolItem);

    void setEditText(AREditText editText);

    AREditText getEditText();
}
