/*
 * Shows the splash layout for three seconds, then opens NewLoginActivity and finishes itself.
 */
package com.k12.postman

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

class WelcomeSplashActivity : AppCompatActivity() {

    private val SPLASH_TIME_OUT: Long = 3000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_splash)

        // Handler() binds to the current thread's looper, here the main thread, so the delayed
        // callback runs on it.
        Handler().postDelayed({
            val intent = Intent(this@WelcomeSplashActivity, NewLoginActivity::class.java)
            startActivity(intent)
            this.finish()
        }, SPLASH_TIME_OUT)
    }
}
