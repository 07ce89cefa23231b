// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

/** A scrolling row of the items' views. */
public class ARE_ToolbarDefault extends HorizontalScrollView implements IARE_Toolbar {
    private final LinearLayout container;
    private AREditText editText;

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        container = new LinearLayout(context);
        addView(container);
    }

    @Override
    public void addToolbarItem(IARE_ToolItem toolItem) {
        toolItem.setToolbar(this);
        container.addView(toolItem.getView(getContext()));
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    @Override
    public AREditText getEditText() {
        return editText;
    }

    /** The items here start no activity of their own, so no result is theirs to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
