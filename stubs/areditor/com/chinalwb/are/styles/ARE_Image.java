// Stand-in for AREditor (com.chinalwb.are), which no registry here serves: AREditText keeps rich text as
// spans and converts it to and from HTML with android.text.Html; the toolbar items apply their spans.
package com.chinalwb.are.styles;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;

/** Inserts an image at the cursor. The image is not fetched: a grey box stands for it in the editor. */
public class ARE_Image implements IARE_Image {
    private AREditText editText;

    public ARE_Image(ImageView imageView) {
    }

    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    @Override
    public void insertImage(Object src, AreImageSpan.ImageType type) {
        Drawable placeholder = new ColorDrawable(Color.LTGRAY);
        placeholder.setBounds(0, 0, 200, 150);
        SpannableStringBuilder image = new SpannableStringBuilder("\uFFFC");
        image.setSpan(new AreImageSpan(placeholder, String.valueOf(src), type), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getEditableText();
        text.insert(Math.max(0, editText.getSelectionStart()), image);
    }
}
