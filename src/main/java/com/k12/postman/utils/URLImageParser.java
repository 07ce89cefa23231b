/*
 * Html.fromHtml calls getDrawable once per img tag and embeds the returned drawable at once, so a
 * LevelListDrawable is returned and Glide fills it later. When the bitmap arrives, it is added as
 * level 1 and selected. The drawable is then sized to the bitmap's pixels, and the text is set
 * again.
 */
package com.k12.postman.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text (&lt;img src="https://..."&gt;) with Glide. Each image starts
 * empty and shows once it has loaded; the TextView is then laid out again around it.
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public URLImageParser(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable drawable = new LevelListDrawable();
        // Zero bounds keep an unloaded image from taking up room in the text.
        drawable.setBounds(0, 0, 0, 0);
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Level range 1..1 together with setLevel(1) makes the bitmap the drawn child; at
                // level 0 no child matches and nothing is drawn.
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                drawable.setLevel(1);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Setting the same text again makes the TextView measure the new image size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }
}
