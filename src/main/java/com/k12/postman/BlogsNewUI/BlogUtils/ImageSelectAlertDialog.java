/*
 * Builds an AlertDialog with one URL field and three buttons. They either insert a typed image URL
 * into the editor through IARE_Image or launch a system image picker. The dialog keeps no state
 * beyond the text field.
 */
package com.k12.postman.BlogsNewUI.BlogUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.styles.IARE_Image;

/**
 * Image tool of the rich-text editors: "Gallery" starts a picker whose result comes back to the
 * host's onActivityResult under requestCode (the host uploads it and inserts the returned URL);
 * "Insert" puts the typed image URL straight into the editor.
 */
public class ImageSelectAlertDialog extends AlertDialog {

    public ImageSelectAlertDialog(Context context, IARE_Image areImage, int requestCode) {
        super(context);
        EditText urlInput = new EditText(context);
        urlInput.setHint("Image URL");
        setTitle("Insert image");
        setView(urlInput);
        setButton(BUTTON_POSITIVE, "Insert", (dialog, which) -> {
            String url = urlInput.getText().toString().trim();
            // The URL is trimmed first, so input of only spaces inserts nothing and the dialog
            // just closes.
            if (!url.isEmpty()) {
                areImage.insertImage(url, AreImageSpan.ImageType.URL);
            }
        });
        // The context is cast to Activity only when this button is pressed, so a dialog built with
        // any other context throws ClassCastException here.
        setButton(BUTTON_NEUTRAL, "Gallery", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            ((Activity) context).startActivityForResult(intent, requestCode);
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dismiss());
    }
}
