/*
 * Plays a video from the "uri" intent extra in a VideoView with standard playback controls.
 * onCreate reads the extra and calls loadvideofromurl only when it is present. That method
 * attaches a MediaController anchored to the view, sets the parsed URI, requests focus and starts
 * playback.
 */
package com.k12.postman;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class LoadVideoFromUrl extends AppCompatActivity {

    private VideoView videoView;
    private String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadvideofromurl);
        videoView = findViewById(R.id.videoview);

        Intent intent = getIntent();
        uri = intent.getStringExtra("uri");

        if(uri!=null){
            loadvideofromurl(uri);
        }

    }

    private void loadvideofromurl(String uri){
        //Creating media Controller
        MediaController mediaController = new MediaController(this);
        // Anchoring to the video view places the control bar relative to it.
        mediaController.setAnchorView(videoView);

        //specify the location of media file
        Uri uri1 = Uri.parse(uri);

        //setting media controller and uri to the video view
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri1);
        videoView.requestFocus();
        videoView.start();
    }
}
