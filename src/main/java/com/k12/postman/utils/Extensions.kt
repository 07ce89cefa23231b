package com.k12.postman.utils

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.toast(message: String) {
    // Any failure to show the toast is logged and never thrown to the caller.
    try {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Log.e("Extensions", e.toString())
    }
}

/**
 * Uses the host activity as context; exceptions are logged rather than thrown.
 */
fun Fragment.toast(message: String) {
    try {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Log.e("Extensions", e.toString())
    }
}

/**
 * The same toasts, for callers that pass the activity or fragment as the first argument (their JVM
 * names differ from the extensions', whose signatures are the same).
 */
@JvmName("toastIn")
fun toast(activity: AppCompatActivity, message: String) = activity.toast(message)

@JvmName("toastIn")
fun toast(fragment: Fragment, message: String) = fragment.toast(message)
