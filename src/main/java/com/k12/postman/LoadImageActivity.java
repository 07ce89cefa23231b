/*
 * Shows one image downloaded from a URL passed in the launching intent, under a toolbar title that
 * can also come from the intent. onCreate sets up the toolbar with an up arrow, shows a spinner
 * dialog the user cannot cancel, and starts the LoadImage background task. The task fetches and
 * decodes the bitmap off the main thread, then puts it in the ImageView and dismisses the dialog.
 * The dialog field is shared by showProgressBar and the task, so showProgressBar has to run before
 * the task starts.
 */
package com.k12.postman;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

public class LoadImageActivity extends AppCompatActivity{

    private ImageView loadImage;
    /**
     * Created in showProgressBar and dismissed in LoadImage.onPostExecute; it is assigned before
     * the task is started, so it is set by the time the task finishes.
     */
    private ProgressDialog progressDialog;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Load Image");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadImage = findViewById(R.id.load_Image);
        toolbarTitle = findViewById(R.id.toolbar_title);

        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("imageUrl");
        String title = intent.getStringExtra("title");

        // The dialog and the download only start when the URL extra is non-empty; otherwise no
        // dialog appears and nothing is loaded.
        if(!imageUrl.isEmpty()){
            showProgressBar();
            if(!title.isEmpty()){   toolbarTitle.setText(title);    }

            if(loadImage!= null){   new LoadImage(loadImage).execute(imageUrl); }
        }
    }

    private void showProgressBar(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Handle the back button press
        onBackPressed(); // Go back to the previous activity
        // Returning true marks the up navigation as handled.
        return true;
    }

    private class LoadImage extends AsyncTask<String, Void, Bitmap> {
        ImageView image;

        public LoadImage(ImageView image) {
            this.image = image;
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            String url = args[0];
            // Stays null if opening or reading the stream throws IOException, which is only
            // printed; decodeStream also gives null for data it cannot decode.
            Bitmap bitmap = null;
            try {
                URL imageUrl = new URL(url);
                bitmap = BitmapFactory.decodeStream(imageUrl.openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // This uses the activity's loadImage view, the same view passed to the constructor in
            // onCreate; a null result leaves the view without an image.
            loadImage.setImageBitmap(result);
            progressDialog.dismiss();
        }
    }
}
