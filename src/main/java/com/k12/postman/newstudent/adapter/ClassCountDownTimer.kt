/*
 * Counts down to a class start and writes the time left into a card's timer view as total hours,
 * minutes and seconds.
 */
package com.k12.postman.newstudent.adapter

import android.os.CountDownTimer

class ClassCountDownTimer (
        val holder: OptionalUpcomingOnlineClassAdapterNew.ClassViewHolder,
        val millisToGo: Long,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval){
    /**
     * Days are folded into hours: 90,061,000 ms gives days 1, hours 1, minutes 1, seconds 1, and
     * the view shows 25:01:01.
     */
    override fun onTick(millis: Long) {
        val seconds = (millis / 1000).toInt() % 60
        val minutes = (millis / (1000 * 60) % 60).toInt()
        val hours = (millis / (1000 * 60 * 60) % 24).toInt()
        val days = (millis / (1000 * 60 * 60 * 24)).toInt()
        val scoresCountDown = holder.tvTimer
        scoresCountDown.text = String.format("%02d:%02d:%02d", 24 * days + hours, minutes, seconds)
    }

    /**
     * Ticks come at intervals, so the last value shown may be above zero; the finish handler sets
     * the timer to zero explicitly.
     */
    override fun onFinish() {
        holder.tvTimer.text = "00:00:00"
    }
}
