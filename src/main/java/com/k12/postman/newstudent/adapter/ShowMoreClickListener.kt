/*
 * Expands a card, the mirror image of ShowLessClickListener: the compact section fades out over
 * 300 ms, then it and the details text are hidden and the expanded section is shown.
 */
package com.k12.postman.newstudent.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ShowMoreClickListener(
        private val holder: OptionalUpcomingOnlineClassAdapterNew.ClassViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Resets the alpha left at 0 by an earlier collapse, because the fade-out never restores
        // it.
        holder.constraintMore.alpha = 1f
        holder.constraintLess.animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        holder.constraintLess.visibility = View.GONE
                        holder.tvClassDetailsVal.visibility = View.GONE
                        holder.constraintMore.visibility = View.VISIBLE
                    }
                })
    }
}
