package com.k12.postman.ui.video_of_the_day;

// General Constants to play
public class VideoPlayerConfig {

    // These buffer values are used to start high quality video playback
    // and resume video playback.
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5000;
    /**
     * Starting playback needs less buffered data than resuming: 1500 versus 5000.
     */
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;

    // These buffer values are used to preload videos to have smooth playback
    // when the player requests playback.
    public static final int MIN_BUFFER_DURATION = 3000;
    /**
     * MAX_BUFFER_DURATION must stay at or above MIN_BUFFER_DURATION.
     */
    public static final int MAX_BUFFER_DURATION = 5000;

    // A default video url.
    public static final String DEFAULT_VIDEO_URL = "https://www.yotube.com/";
}
