/*
 * Shows the splash layout, waits two seconds inside a coroutine, then opens NewLoginActivity and
 * finishes itself. The launched job is kept in a field so that onDestroy can cancel it.
 */
package com.k12.postman

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity() {
    private val SPLASH_TIME_OUT:Long = 2000
    /**
     * Kept only so onDestroy can cancel the pending delay and navigation if the activity goes away
     * first.
     */
    private var splashJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_splash)

        splashJob = GlobalScope.launch {
            delay(SPLASH_TIME_OUT)
            val intent = Intent(this@SplashScreenActivity,  NewLoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        splashJob?.cancel()
        super.onDestroy()
    }
}
