// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.text.style.URLSpan;

import com.chinalwb.are.spans.AreUrlSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Link extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Link() {
        super("Link");
    }

    @Override
    protected void apply(AREditText editText) {
        // The selected text is taken as the link.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start >= 0 && start < end) {
            String url = editText.getEditableText().subSequence(start, end).toString();
            toggle(editText, span -> span instanceof URLSpan, () -> new AreUrlSpan(url));
        }
    }
}
