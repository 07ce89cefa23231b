/*
 * Keeps the fragment's seek bar and time labels in step with its media player by rescheduling
 * itself on the fragment's handler. When no player is set it only reschedules, so updates go on
 * until the handler drops it.
 */
package com.k12.postman.neworchido_radio

import com.k12.postman.R

class SeekRunnable(val fragment: NewTodayOrArchivedFragment) : Runnable {

    override fun run() {

        if (fragment.mediaPlayer != null)
        {
            val duration = fragment.mediaPlayer!!.duration
            // max is set before progress because SeekBar clamps progress to the current max.
            fragment.binding.sbOrchadio.max = duration
            fragment.binding.totalTime.text = fragment.getTimeString(duration)
            val currentDuration = fragment.mediaPlayer!!.currentPosition
            fragment.binding.sbOrchadio.progress = currentDuration
            fragment.binding.currentTime.setTextColor(fragment.resources.getColor(R.color.ic_orange))
            fragment.binding.currentTime.text = fragment.getTimeString(currentDuration)
            // Each tick attaches a new listener, which replaces the previous one.
            fragment.binding.sbOrchadio.setOnSeekBarChangeListener(SeekBarChangeListener(this))

        }

        // Repeat interval can be modified here
        fragment.mHandler.postDelayed(this, 10)
    }
}
