// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

import java.util.function.Predicate;
import java.util.function.Supplier;

/** A text button that, when tapped, styles the selection of the toolbar's editor. */
public abstract class ARE_ToolItem_Abstract implements IARE_ToolItem {
    private final String label;
    private IARE_Toolbar toolbar;
    private View view;

    protected ARE_ToolItem_Abstract(String label) {
        this.label = label;
    }

    @Override
    public View getView(Context context) {
        if (view == null) {
            // A text button with the label that never shows whether its style is on at the
            // selection; the library's items are icons that it marks as checked as the selection
            // moves.
            TextView button = new TextView(context);
            button.setText(label);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(v -> {
                AREditText editText = toolbar == null ? null : toolbar.getEditText();
                if (editText != null) {
                    apply(editText);
                }
            });
            view = button;
        }
        return view;
    }

    @Override
    public void setToolbar(IARE_Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    protected abstract void apply(AREditText editText);

    /**
     * Removes the matching spans from the selection, keeping their parts outside it (which then don't
     * grow into it); where there was none, sets a new one over the selection (at an empty selection,
     * over the text typed next).
     */
    protected static void toggle(AREditText editText, Predicate<Object> matches, Supplier<Object> make) {
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            return;
        }
        toggle(editText.getEditableText(), start, end, matches, make,
                start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private static void toggle(Editable text, int start, int end, Predicate<Object> matches, Supplier<Object> make, int flags) {
        boolean removed = false;
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!matches.test(span)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            removed = true;
            if (spanStart < start) {
                text.setSpan(make.get(), spanStart, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(make.get(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (!removed) {
            text.setSpan(make.get(), start, end, flags);
        }
    }

    /** As toggle, over the whole paragraphs that the selection touches (text put at their start joins them). */
    protected static void toggleParagraphs(AREditText editText, Predicate<Object> matches, Supplier<Object> make) {
        Editable text = editText.getEditableText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            return;
        }
        String s = text.toString();
        int paragraphStart = s.lastIndexOf('\n', start - 1) + 1;
        int paragraphEnd = s.indexOf('\n', end);
        toggle(text, paragraphStart, paragraphEnd < 0 ? s.length() : paragraphEnd, matches, make, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /** Puts text in place of the selection. */
    protected static void insert(AREditText editText, CharSequence insert) {
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        editText.getEditableText().replace(Math.max(0, start), Math.max(0, end), insert);
    }
}
