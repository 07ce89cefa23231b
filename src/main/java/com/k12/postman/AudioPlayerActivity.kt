/*
 * Plays one audio file whose URI string arrives in the launching intent's "audio" extra, and
 * offers play, pause, five-second jumps and a draggable seek bar. onCreate reads the extra, shows
 * the file name, builds the MediaPlayer and then registers the activity as the listener for every
 * control. The first play sets the seek bar range, shows both durations and starts a 100 ms
 * refresh loop. That loop keeps startTime at the player's position, and the jump buttons measure
 * from it. onDestroy stops the loop and releases the player.
 */
package com.k12.postman

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.k12.postman.databinding.ActivityAudioPlayerBinding
import java.util.concurrent.TimeUnit

class AudioPlayerActivity : AppCompatActivity(), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    private var mediaPlayer: MediaPlayer? = null
    private var endTime = 0
    private var startTime = 0
    /**
     * Stays 0 until the first successful play, then 1, so the one-time setup in onClick runs once.
     */
    private var oTime = 0
    /**
     * Audio URI string. It is read both as a Uri and as the source of the displayed file name.
     */
    var item = ""
    /**
     * Jump sizes in milliseconds. The toast texts assume 5000.
     */
    private var forwardTime = 5000
    private var rewindTime = 5000
    /**
     * Created with the activity, so it posts to the main looper and its runnable may touch views.
     */
    private val handler = Handler()
    private lateinit var binding: ActivityAudioPlayerBinding
    /**
     * These getters read binding and work only after onCreate assigns it.
     */
    private val toolbar_audio_player get() = binding.toolbarAudioPlayer
    private val media_play get() = binding.mediaPlay
    private val media_pause get() = binding.mediaPause
    private val media_forward get() = binding.mediaForward
    private val media_rewind get() = binding.mediaRewind
    private val media_seek_bar get() = binding.mediaSeekBar
    private val media_start_duration get() = binding.mediaStartDuration
    private val media_total_duration get() = binding.mediaTotalDuration
    private val tv_file_name get() = binding.tvFileName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(toolbar_audio_player)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // extractBundle must run before initViews, because initViews reads item.
        extractBundle()
        initViews()
        initListeners()
    }

    private fun initListeners() {
        media_play.setOnClickListener(this)
        media_pause.setOnClickListener(this)
        media_forward.setOnClickListener(this)
        media_rewind.setOnClickListener(this)
        media_seek_bar.setOnSeekBarChangeListener(this)
    }

    private fun initViews() {
        // For "/music/song.mp3" the index is 7 and the name is "song.mp3". With no slash,
        // lastIndexOf gives -1, so the whole string is shown.
        val i = item.lastIndexOf("/") + 1
        val file = item.substring(i)
        tv_file_name.text = file
        // MediaPlayer.create returns an already prepared player, or null if the URI cannot be
        // opened.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(item))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun extractBundle() {
        // If any extras are present, "audio" must hold a string, or !! throws. Without extras,
        // item keeps its default.
        if (intent.extras != null) item = intent.getStringExtra("audio")!!
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        // The callbacks are removed before release so that a pending tick cannot read a released
        // or null player.
        handler.removeCallbacks(UpdateSongTime)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        if (v != null)
            when (v.id) {
                R.id.media_play -> {
                    // With a null player the comparison is false, so play does nothing.
                    if (mediaPlayer?.isPlaying == false) {
                        Toast.makeText(this, "Playing Audio", Toast.LENGTH_SHORT).show()
                        mediaPlayer?.start()
                        endTime = mediaPlayer!!.duration
                        startTime = mediaPlayer!!.currentPosition
                        // Set up the seek bar, the durations and the progress updates only on the first play
                        if (oTime == 0) {
                            media_seek_bar.max = endTime
                            oTime = 1
                            // Minutes, then the remaining seconds. 125000 ms gives 2 min and 125 -
                            // 120 = 5 sec, shown as "2 min, 5 sec".
                            media_total_duration.text = String.format(
                                "%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes(endTime.toLong()),
                                TimeUnit.MILLISECONDS.toSeconds(endTime.toLong()) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                endTime.toLong()
                                            )
                                        )
                            )
                            media_start_duration.text = String.format(
                                "%d min, %d sec",
                                TimeUnit.MILLISECONDS.toMinutes(startTime.toLong()),
                                TimeUnit.MILLISECONDS.toSeconds(startTime.toLong()) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                startTime.toLong()
                                            )
                                        )
                            )
                            media_seek_bar.progress = startTime
                            // Starts the refresh loop. Because of the oTime guard, only one loop
                            // is ever scheduled.
                            handler.postDelayed(UpdateSongTime, 100)
                        }
                    }
                }
                R.id.media_forward -> {
                    // With startTime 3000 and endTime 10000, the target 8000 is allowed. From 6000
                    // the target 11000 is refused.
                    if (startTime + forwardTime <= endTime) {
                        startTime += forwardTime
                        mediaPlayer!!.seekTo(startTime)
                    } else
                        Toast.makeText(
                            applicationContext, "Cannot jump forward 5 seconds",
                            Toast.LENGTH_SHORT
                        ).show()

                    if (!media_play.isEnabled) media_play.isEnabled = true
                }
                R.id.media_rewind -> {
                    // The test is strict. From 5000 the target 0 is refused, so a rewind can never
                    // land exactly at the start.
                    if (startTime - rewindTime > 0) {
                        startTime -= rewindTime
                        mediaPlayer!!.seekTo(startTime)
                    } else Toast.makeText(
                        applicationContext, "Cannot jump backward 5 seconds",
                        Toast.LENGTH_SHORT
                    ).show()

                    if (!media_play.isEnabled) media_play.isEnabled =
                        true
                }
                R.id.media_pause -> {
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer!!.pause()
                        Toast.makeText(
                            applicationContext, "Pausing Audio",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
    }

    // Refreshes the elapsed time and the seek bar every 100 ms
    private val UpdateSongTime: Runnable = object : Runnable {
        // Each tick copies the live position into startTime and onto the seek bar. Later jumps
        // start from where playback actually is.
        override fun run() {
            startTime = mediaPlayer!!.currentPosition
            media_start_duration.text = String.format(
                "%d min, %d sec",
                TimeUnit.MILLISECONDS.toMinutes(startTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(startTime.toLong()) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                startTime.toLong()
                            )
                        )
            )
            media_seek_bar.progress = startTime
            // Reschedules itself. The loop keeps running while paused and ends only in onDestroy.
            handler.postDelayed(this, 100)
        }
    }

    /**
     * The fromUser check separates drags from the runnable's own progress updates. Without it,
     * each tick would seek the player to its current position.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (mediaPlayer != null) {
            if (fromUser) mediaPlayer!!.seekTo(progress)
        }
    }

    /**
     * Left empty because the listener interface requires it. Seeking happens in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
