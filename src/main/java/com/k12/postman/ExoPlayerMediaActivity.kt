/*
 * Plays one media item, given as a "url" intent extra, full screen and closes when the close view
 * is tapped. onCreate reads the extra, then builds the ExoPlayer, points it at a progressive media
 * source for that address and starts playback at once. onPause and onResume share the playOnResume
 * flag, so playback resumes only if it was running when the activity paused. onDestroy releases
 * the player, which may be null if building it failed.
 */
package com.k12.postman

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util
import com.k12.postman.databinding.ActivityExoPlayerMediaBinding

class ExoPlayerMediaActivity : AppCompatActivity() {
    private var binding: ActivityExoPlayerMediaBinding? = null
    /**
     * Null when the intent carries no "url" extra. In that case loadVideoContent fails inside its
     * try and only hides the progress bar.
     */
    private var url: String? = null
    private var defaultBandwidthMeter: DefaultBandwidthMeter? = null
    private var player: ExoPlayer? = null
    /**
     * Written in onPause before playback is stopped, and read in onResume.
     */
    private var playOnResume = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExoPlayerMediaBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must come before loadVideoContent, which parses url.
        extractBundle()
        loadVideoContent()
        binding!!.ivCloseView.setOnClickListener(View.OnClickListener { finish() })
    }

    /**
     * extracting the bundle data
     */
    private fun extractBundle() {
        val bundle = intent.extras
        if (bundle != null) {
            // Keeps url unchanged when the key is absent, so it stays null.
            if (bundle.getString("url") != null) {
                url = bundle.getString("url")
            }
        }
    }

    /**
     * set the url in the media data source
     */
    private fun loadVideoContent() {
        try {
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
            player = ExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
            binding!!.playerView.requestFocus()
            val uri = Uri.parse(url)
            // Process-wide meter, passed to the data source factory below so that reads feed its
            // bandwidth estimate.
            defaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this)
            val dataSpec = DataSpec(uri)
            val fileDataSource = FileDataSource()
            // Opening the file source first gives it a uri from dataSpec. An open failure is only
            // logged, and setup continues.
            try {
                fileDataSource.open(dataSpec)
            } catch (e: FileDataSource.FileDataSourceException) {
                e.printStackTrace()
            }
            val dataSourceFactory = object : DataSource.Factory {
                override fun createDataSource(): DataSource {
                    return fileDataSource
                }
            }
            // This factory, not the file source above, is what the media source reads through. The
            // user agent is built from the app name string.
            val dataSourceFactory1 = DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, getString(R.string.app_name)),
                defaultBandwidthMeter
            )
            // The item uri is taken back from the opened file source, so it is the same address
            // parsed from url.
            val extractorMediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory1)
                    .createMediaSource(MediaItem.fromUri(fileDataSource.uri!!))
            // Any exception from here back to the player builder lands in the outer catch. The
            // progress bar is then hidden and no player is attached to the view.
            player!!.prepare(extractorMediaSource)
            binding!!.playerView.setPlayer(player)
            // Starts playback as soon as the player is ready, with no user action.
            player!!.playWhenReady = true
            binding!!.progressBar.visibility = View.GONE
        } catch (e: Exception) {
            binding!!.progressBar.visibility = View.GONE
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (player != null) {
                // Frees the player's codecs and other resources. Exceptions are logged so that
                // destruction still completes.
                player!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (playOnResume) player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused here and, if it was playing, started again in onResume. If player
        // creation failed, player is null here.
        playOnResume = player?.playWhenReady == true
        player?.playWhenReady = false
        if (isAppIsInBackground(this)) {
            player!!.playWhenReady = false
            val videoPosition = player!!.playbackState
        }
    }

    /**
     * true unless a foreground process of this package is found
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // On API 21 and above, every running process is scanned. The app counts as foreground if
        // any process of foreground importance lists this package.
        if (Build.VERSION.SDK_INT > 20) {
            for (processInfo in am.runningAppProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } else {
            // On older APIs, only the first running process is checked, through the package of its
            // importance reason component.
            val componentInfo = am.runningAppProcesses[0].importanceReasonComponent
            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }
        return isInBackground
    }
}
