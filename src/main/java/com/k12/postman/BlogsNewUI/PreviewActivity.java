/*
 * Shows one blog read-only: title, author, HTML content and an optional thumbnail, all taken from
 * the launching intent's extras. The "Activity" extra picks how the thumbnail is read.
 * ViewBlogActivity and PublishedBlogsActivity send a remote URL under Thumbnail and get a Close
 * button. Other callers send a URL under ThumbnailUrl or a local URI under Thumbnail.
 */
package com.k12.postman.BlogsNewUI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.chinalwb.are.AREditText;
import com.k12.postman.R;

public class PreviewActivity extends AppCompatActivity  {

    private static final String TAG = "PreviewActivity";
    private TextView tv_blogTitle, tv_author;
    private AREditText tv_content;
    private ImageView thumbnail_img;
    private Intent intent;
    private TextView okTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        intent =getIntent();
        initViews();
        String data;
        String blogTitle;
        String author;

        String fragmentInfo;
        try {
            fragmentInfo  = intent.getStringExtra("Activity");
            blogTitle = intent.getStringExtra("BlogTitle");
            author = intent.getStringExtra("Author");
            data = intent.getStringExtra("Content");
            // A missing "Activity" extra makes equals throw. The catch below then only logs it,
            // and title, author and content stay unset.
            if (fragmentInfo.equals("ViewBlogActivity")||fragmentInfo.equals("PublishedBlogsActivity")) {
                if(intent.hasExtra("Thumbnail")) {
                    String remoteThumbnail = intent.getStringExtra("Thumbnail");
                    // Both a null value and the literal text "null" hide the image view instead of
                    // loading it.
                    if(remoteThumbnail != null && !remoteThumbnail.equalsIgnoreCase("null")) {

                        Glide.with(this)
                                .load(remoteThumbnail)
                                .into(thumbnail_img);
                    }else
                        thumbnail_img.setVisibility(View.GONE);
                }
                okTV.setText("Close");

            }else if(intent.hasExtra("ThumbnailUrl")){
                String remoteThumbnail = intent.getStringExtra("ThumbnailUrl");
                if(remoteThumbnail != null && !remoteThumbnail.equalsIgnoreCase("null")) {

                    Glide.with(this)
                            .load(remoteThumbnail)
                            .into(thumbnail_img);
                }else
                    thumbnail_img.setVisibility(View.GONE);

            }
            else if(intent.hasExtra("Thumbnail")){
                if(intent.getStringExtra("Thumbnail") != null) {
                    Uri thumbnailUri = Uri.parse(intent.getStringExtra("Thumbnail"));
                    Glide.with(this)
                            .load(thumbnailUri)
                            .into(thumbnail_img);
                }else
                    thumbnail_img.setVisibility(View.GONE);

            }


            tv_blogTitle.setText(blogTitle);
            tv_author.setText("Author : "+author);
            // The content is rendered from HTML into the editor, which initViews has already made
            // read-only.
            tv_content.fromHtml(data);

        } catch (Exception  e) {
            Log.e(TAG, e.toString());
        }

    }

    /**
     * Turns the rich-text editor into a viewer: no cursor, no key input and a transparent
     * background, with LinkMovementMethod so links in the content stay tappable.
     */
    public void initViews() {
        tv_blogTitle = findViewById(R.id.tv_blogTitle);
        tv_author = findViewById(R.id.tv_author);
        tv_content = findViewById(R.id.tv_content);
        thumbnail_img = findViewById(R.id.thumbnail_img);
        tv_content.setCursorVisible(false);
        tv_content.setKeyListener(null);
        tv_content.setBackgroundResource(android.R.color.transparent);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        okTV = findViewById(R.id.okTV);
    }

    /**
     * Closes the screen the same way a back press does.
     */
    public void onClickDismiss(View view) {
        onBackPressed();
    }
}
