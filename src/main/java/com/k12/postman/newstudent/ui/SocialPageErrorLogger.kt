/*
 * Logs any Rx error as text under the landing fragment's tag, without rethrowing it.
 */
package com.k12.postman.newstudent.ui

import android.util.Log

import io.reactivex.functions.Consumer

internal object SocialPageErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.d(NewStudentLandingFragment.TAG, e.toString())
    }
}
