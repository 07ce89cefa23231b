/*
 * Shows a single badge image taken from a URL passed in the intent extras under "url". onCreate
 * binds the layout and wires the back button. When a URL is present and NetworkCheck reports
 * connectivity, it calls loadImage; without connectivity a toast asks the user to check the
 * connection. loadImage hands the URL to Glide with a listener whose only job is hiding the
 * progress bar once loading ends, whether it succeeded or failed.
 */
package com.k12.postman.certificates.badges

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.k12.postman.databinding.ActivityViewBadgeBinding
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast

class ViewBadgeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewBadgeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityViewBadgeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBtnBack.setOnClickListener {
            onBackPressed()
        }

        val bundle = intent.extras
        if (bundle != null) {
            // A missing bundle or a missing "url" entry leaves the screen with no image and no
            // message.
            if (bundle.getString("url") != null) {
                if (NetworkCheck.isInternetAvailable(this)) {
                    val badge = bundle.getString("url");
                    val s = badge!!.lastIndexOf("/").plus(1);
                    val string = badge.substring(s)

                    loadImage(badge)
                } else {
                    toast(this, "check internet connection")
                }
            }
        }
    }

    private fun loadImage(url: String) {

        // Glide is bound to this activity, so the load follows the activity's lifecycle.
        Glide.with(this)
            .load(Uri.parse(url))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBarBadge.visibility = View.GONE
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBarBadge.visibility = View.GONE
                    // Returning false lets Glide place the loaded drawable into ivBadge as usual.
                    return false
                }
            })
            .into(binding.ivBadge)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar home item closes the activity, and super is still called afterwards.
            android.R.id.home -> this.finish()
        }

        return super.onOptionsItemSelected(item)
    }


}
