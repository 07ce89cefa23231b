package com.k12.postman.orchido_radio

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.k12.postman.R
import com.k12.postman.databinding.ActivityRadioBinding
import com.k12.postman.model.OrchidoRadioModel
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class RadioActivity : AppCompatActivity() {
    // Initialize the MediaPlayer object to null
    var mediaPlayer: MediaPlayer? = null



    lateinit var orchidoRadio: OrchidoRadioModel

    lateinit var binding:ActivityRadioBinding
    private lateinit var disposable: CompositeDisposable

    // Create a Handler object
    val mHandler = Handler()


    // Create a Runnable object that will update the progress of the SeekBar and TextView objects
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // After onBackPressed releases the player and nulls it, this check lets the loop keep
            // rescheduling without touching the player until onDestroy removes it.
            if (mediaPlayer != null) {
                // Update the TextView that will display the total duration of the media player
                val mDuration: Int = mediaPlayer!!.duration
                // The SeekBar max is the duration in milliseconds, so its progress values can be
                // passed straight to seekTo.
                binding.seekBar.max = mDuration
                val totalTime = findViewById<View>(R.id.totalTime) as TextView
                totalTime.text = getTimeString(mDuration.toLong())
                // Update the progress of the SeekBar and TextView objects
                val mCurrentPosition: Int = mediaPlayer!!.currentPosition
                binding.seekBar.progress = mCurrentPosition
                val currentTime = findViewById<View>(R.id.currentTime) as TextView
                currentTime.text = getTimeString(mCurrentPosition.toLong())

                // Add a listener to the SeekBar object to update the media player if the SeekBar objects progress is changed
                binding.seekBar
                    .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // The fromUser check stops the progress updates set below from feeding
                            // back into seekTo; only a drag by the user seeks.
                            if (mediaPlayer != null && fromUser) {
                                // Update the media player if the SeekBar objects progress is changed
                                mediaPlayer!!.seekTo(progress)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
            }
            // Post the Runnable object again after 10 milliseconds to update the progress of the SeekBar and TextView objects
            mHandler.postDelayed(this, 10)

        }
    }


       override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
           binding = ActivityRadioBinding.inflate(layoutInflater)
           setContentView(binding.root)

           supportActionBar!!.setDisplayHomeAsUpEnabled(true)
           supportActionBar!!.title = "Orchadio Radio"


           // The launching Intent must carry an OrchidoRadioModel under "object"; the cast throws
           // if it is missing or of another type.
           orchidoRadio = intent.getSerializableExtra("object") as OrchidoRadioModel


           binding.coverImage.setImageResource(R.drawable.ic_mp3_player)
           val jsonObject = JSONObject()
           // The program id is sent as an Int under radio_program_id.
           jsonObject.put("radio_program_id", orchidoRadio.id.toInt())

           disposable = CompositeDisposable()
           // With no connection, only the view request is skipped; playback setup below still
           // runs.
           if (NetworkCheck.isInternetAvailable(this)) {
               postView(jsonObject)
           } else {
               Toast.makeText(this, "check internet connection", Toast.LENGTH_SHORT).show()
           }

           mediaPlayer = MediaPlayer()
           try {
               // Set the data source for the MediaPlayer object
               mediaPlayer?.setDataSource(orchidoRadio.audioFile)
               // Hide the dialog and finish the activity if the stream cannot be prepared or played
               mediaPlayer?.setOnErrorListener { _, _, _ ->
                   Constant.hideProgressDialog()
                   Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                   finish()
                   true
               }
               // Prepare the media player
               mediaPlayer?.prepareAsync()
               // The dialog is hidden in the prepared listener or the error listener.
               Constant.showProgressDialog(this, "Loading")

               // Start playing the media when the media player is prepared
               mediaPlayer?.setOnPreparedListener(MediaPlayer.OnPreparedListener { mediaPlayer -> // Start playing the media
                   mediaPlayer.start()

                   // Set the button images for the forward, rewind, play and mute buttons

                   binding.forward.setImageResource(R.drawable.ic_fast_forward)

                   binding.backward.setImageResource(R.drawable.ic_rewind)

                   binding.play.setImageResource(R.drawable.ic_pause_button)
                   // The tag holds the id of the icon currently shown; play() reads it to decide
                   // between start and pause, so the tag and the image must always change
                   // together.
                   binding.play.tag = R.drawable.ic_pause_button

                   binding.mute.setImageResource(R.drawable.ic_speaker)
                   // onMute reads this tag to tell whether the sound is on, so keep it in step
                   // with the image.
                   binding.mute.tag=R.drawable.ic_speaker

                   // Run the Runnable object to update the progress of the SeekBar and TextView objects
                   mRunnable.run()
                   Constant.hideProgressDialog()
               })
           } catch (e: IOException) {
               // If the media player cannot be initialized, finish the activity
               // Show a Toast message indicating that the file cannot be found
               finish()
               Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
           }
    }


    private fun postView(jsonObject: JSONObject) {

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the Toast calls below run on the UI thread.
        disposable.add(
            PostRadioView(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    // View added successfully
                    Log.d("Success", response.toString())
                    // Handle the success case
                    val success = response.getString("success")
                    val msg=response.getString("message")
                    Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
                    // The listener must be set before a successful response arrives, otherwise the
                    // !! throws here on the main thread.
                    TodayOrArchievedRadio.listener!!.onItemClick("hi")
                }, { error ->
                    // Error while adding view
                    printErrorMessage(error.localizedMessage)
                    Log.d("Error", "onErrorResponse: ERROR - $error")
                })
        )

    }

    private fun printErrorMessage(error: String?) {
        // Requires a non-null message; the !! throws on null.
        toast(this,error!!)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow only finishes the activity; the player is then released in onDestroy.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Play method
    fun play(view: View) {
        // Get the tag of the Play button
        val iconId = (view as ImageButton).tag as Int
        // Check if the Play button currently shows the play icon
        if (iconId == R.drawable.ic_play_button) {
            // Start playing the audio
            mediaPlayer!!.start()
            // Show the pause icon on the Play button and store it in the tag
            binding.play.setImageResource(R.drawable.ic_pause_button)
            binding.play.tag = R.drawable.ic_pause_button
        } else {
            // Pause the audio
            mediaPlayer!!.pause()
            // Show the play icon on the Play button and store it in the tag
            binding.play.setImageResource(R.drawable.ic_play_button)
            binding.play.tag = R.drawable.ic_play_button
        }

    }

    // Stop method
    fun stop(view: View?) {
        mediaPlayer!!.seekTo(0)
        mediaPlayer!!.pause()


    }

    // Forward method
    fun seekForward(view: View?) {
        // Get the current playback position of the audio
        val currentPosition = mediaPlayer!!.currentPosition
        // Time to skip forward in milliseconds
        val time = 5000
        // Seek forward the playback position by 5 seconds
        if (currentPosition + time <= mediaPlayer!!.duration) {
            // The target is clamped to the duration, e.g. position 58000 ms with duration 60000 ms
            // seeks to 60000, not 63000.
            mediaPlayer!!.seekTo(currentPosition + time)
        } else {
            // If skipping forward would pass the end of the audio, seek to the end of the audio
            mediaPlayer!!.seekTo(mediaPlayer!!.duration)
        }
    }

    // Backward method
    fun seekBackward(view: View?) {
        // Get the current playback position of the audio
        val currentPosition = mediaPlayer!!.currentPosition
        // Time to skip back in milliseconds
        val time = 5000
        // Seek back the playback position by 5 seconds
        if (currentPosition - time >= 0) {
            // The target is clamped at zero, e.g. position 3000 ms seeks to 0, not -2000.
            mediaPlayer!!.seekTo(currentPosition - time)
        } else {
            // If skipping back would pass the start of the audio, seek to the start of the audio
            mediaPlayer!!.seekTo(0)
        }
    }
    override fun onBackPressed() {
        // This method is called when the user presses the back button
        super.onBackPressed()

        // Stop the media player
        // Reset the MediaPlayer object
        if(mediaPlayer!=null){
            mediaPlayer!!.reset()
            // Release the MediaPlayer object
            mediaPlayer!!.release()
            // Nulling the field makes the check in onDestroy skip a second reset and release.
            mediaPlayer = null}

        // Finish the activity
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop the periodic progress updates
        mHandler.removeCallbacks(mRunnable)
        // Callbacks are removed before release, so no queued tick is left to run against a
        // released player.
        if(mediaPlayer!=null){
            mediaPlayer!!.reset()
            // Release the MediaPlayer object
            mediaPlayer!!.release()
            mediaPlayer = null}

       // Disposing drops a pending response, so its callbacks do not show a Toast for a destroyed
       // activity.
       if(!disposable.isDisposed) { disposable.dispose()}
    }

    private fun PostRadioView(date: JSONObject): Observable<JSONObject> {
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        val token = sharedPreferences.getString("token", "")
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val postRequest: JsonObjectRequest =
            object : JsonObjectRequest(
                "https://erp.example/qbox/academic/radio/add_participant/", date, future, future,
            ) {

                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = "Bearer $token"
                    return params
                }
            }
        // Timeout is 10 * 60 * 1000 = 600000 ms (ten minutes), with one retry and a backoff
        // multiplier of 1.0.
        postRequest.retryPolicy = DefaultRetryPolicy(
            10 * 60 * 1000,
            1,
            1.0f,
        )
        // Each call builds a new request queue.
        val requestQueue: RequestQueue = Volley.newRequestQueue(this)
        requestQueue.add<JSONObject>(postRequest)

        return Observable.fromFuture(future, 10 * 60 * 1000.toLong(), TimeUnit.SECONDS, Schedulers.io())
    }

    /**
     * postView calls onItemClick on TodayOrArchievedRadio.listener once a view has been recorded.
     */
    interface OnItemClickListener {
        fun onItemClick(edit:String?)
    }

    // Format the total duration of the media player as a string in the format of "HH:MM:SS"
    internal fun getTimeString(millis: Long): String {
        val buf = StringBuffer()
        // Example: 3725000 ms gives 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05".
        val hours = millis / (1000 * 60 * 60)
        val minutes = millis % (1000 * 60 * 60) / (1000 * 60)
        val seconds = millis % (1000 * 60 * 60) % (1000 * 60) / 1000
        buf.append(String.format("%02d", hours))
            .append(":")
            .append(String.format("%02d", minutes))
            .append(":")
            .append(String.format("%02d", seconds))
        return buf.toString()
    }

    fun onMute(view: View) {
        val iconId = (view as ImageButton).tag as Int

        if (iconId == R.drawable.ic_speaker) {
            // Volume 0 on both channels mutes without pausing, so the position keeps advancing.
            mediaPlayer!!.setVolume(0f, 0f)
            binding.mute.setImageResource(R.drawable.ic_mute)
            binding.mute.tag = R.drawable.ic_mute
        } else {
            mediaPlayer!!.setVolume(1f, 1f)
            binding.mute.setImageResource(R.drawable.ic_speaker)
            binding.mute.tag = R.drawable.ic_speaker
        }

    }

}
