/*
 * Toggles a card's details text with a 300 ms alpha animation, fading it out when it is visible
 * and fading it in otherwise.
 */
package com.k12.postman.newstudent.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ToggleDetailsClickListener(
        private val holder: OptionalUpcomingOnlineClassAdapterNew.ClassViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Visibility holds the toggle state, and the fade-out sets GONE only when the animation
        // ends, so a second tap during the fade still sees VISIBLE and fades out again.
        if (holder.tvClassDetailsVal.visibility == View.VISIBLE) holder.tvClassDetailsVal.animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        holder.tvClassDetailsVal.visibility = View.GONE
                    }
                })
        else holder.tvClassDetailsVal.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                holder.tvClassDetailsVal.visibility = View.VISIBLE
            }
        })
    }
}
