/*
 * Shared Volley error handler for chapter requests that only prints the stack trace.
 */
package com.k12.postman.ui.practice_question

import com.android.volley.Response
import com.android.volley.VolleyError

object ChapterErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        error.printStackTrace()
    }
}
