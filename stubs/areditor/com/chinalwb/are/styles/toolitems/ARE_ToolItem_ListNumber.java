// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.text.Editable;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_ListNumber extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_ListNumber() {
        super("1.");
    }

    /**
     * The numbers are plain text here; the library marks each line with a ListNumberSpan instead.
     */
    @Override
    protected void apply(AREditText editText) {
        // Numbers the paragraphs that the selection touches: "1. ", "2. ", ...
        Editable text = editText.getEditableText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        int paragraph = text.toString().lastIndexOf('\n', start - 1) + 1;
        for (int n = 1; paragraph <= end && paragraph <= text.length(); n++) {
            String number = n + ". ";
            text.insert(paragraph, number);
            end += number.length();
            int next = text.toString().indexOf('\n', paragraph);
            if (next < 0) {
                break;
            }
            paragraph = next + 1;
        }
    }
}
