// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public class AREditText extends AppCompatEditText {

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The toolbar's items then style this editor's text. */
    public void setToolbar(IARE_Toolbar toolbar) {
        toolbar.setEditText(this);
    }

    /** The text as an HTML page; empty text gives "<html><body></body></html>". */
    public String getHtml() {
        return "<html><body>" + Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) + "</body></html>";
    }

    public void fromHtml(String html) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
