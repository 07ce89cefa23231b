// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.view.View;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public interface IARE_ToolItem {
    /** The item's button; the same view on every call. */
    View getView(Context context);

    /**
     * Lacks the library's getStyle and onSelectionChanged.
     */
    void setToolbar(IARE_Toolbar toolbar);
}
