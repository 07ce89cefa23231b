/*
 * Reacts to a bottom sheet's state changes by resizing the fragment's scroll container and
 * swapping the hint label below it. When expanded, the container may grow to the fragment's full
 * height and the label shows the swipe-down text. When collapsed, or in any other state, it goes
 * back to the shorter display height and the swipe-up text.
 */
package com.k12.postman.newstudent.ui

import android.util.Log
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.k12.postman.R

internal class FacebookDialogBottomSheetCallback(val fragment: NewStudentLandingFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Each update is posted to the view's queue so it runs after the current state
                // dispatch. The null-safe binding makes it a no-op once the fragment's views are
                // gone.
                fragment.binding?.nsvBottomSheet?.post {
                    fragment.binding?.nsvBottomSheet?.setMaxHeight(fragment.height)
                }
                fragment.binding?.tvSwipeMore?.post {
                    fragment.binding?.tvSwipeMore?.text =
                        fragment.resources.getString(R.string.swipe_down_for_menu_label)
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding?.nsvBottomSheet?.post {
                    fragment.binding?.nsvBottomSheet?.setMaxHeight(fragment.bottomSheetDisplayHeight)
                }
                fragment.binding?.tvSwipeMore?.post {
                    fragment.binding?.tvSwipeMore?.text =
                        fragment.resources.getString(R.string.swipe_up_for_more_label)
                }
            }
            else -> {
                // Dragging, settling and hidden states all fall back to the collapsed layout.
                fragment.binding?.tvSwipeMore?.post {
                    fragment.binding?.tvSwipeMore?.text =
                        fragment.resources.getString(R.string.swipe_up_for_more_label)
                }
                fragment.binding?.nsvBottomSheet?.post {
                    fragment.binding?.nsvBottomSheet?.setMaxHeight(fragment.bottomSheetDisplayHeight)
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Log.d("test", "_____" + slideOffset.toInt())
    }
}
