package com.k12.postman.neworchido_radio

import android.widget.SeekBar

/**
 * [SeekBar.OnSeekBarChangeListener] implementation to monitor changes to seek progress.
 */
class SeekBarChangeListener(private val runnable: SeekRunnable) : SeekBar.OnSeekBarChangeListener {
    /**
     * Reads the player on each change, so it follows whatever player the fragment currently holds.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val mediaController = runnable.fragment.mediaPlayer
        // The fromUser check skips progress set by SeekRunnable, which would otherwise seek the
        // player on every tick.
        if (mediaController != null && fromUser) {
            mediaController.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // We're not interested in this event.
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // We're not interested in this event.
    }
}
