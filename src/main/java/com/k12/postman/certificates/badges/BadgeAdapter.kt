/*
 * Loads each BadgeModel's image URL into a card with Glide. On tap, that same URL goes to
 * ViewBadgeActivity under the url extra. The list is used as given, so getItemCount follows its
 * size.
 */
package com.k12.postman.certificates.badges

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.k12.postman.databinding.AdapterBadgeBinding

/**
 * One card per earned badge showing its image; a tap opens the image in ViewBadgeActivity.
 */
class BadgeAdapter(private val context: Context, private val badges: ArrayList<BadgeModel>) :
    RecyclerView.Adapter<BadgeAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterBadgeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterBadgeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = badges[position].badge
        /**
         * The bar is hidden before the load starts, and Glide fills the image when it is ready.
         */
        holder.binding.progressBarBadgeItem.visibility = View.GONE
        Glide.with(context).load(url).into(holder.binding.ivBadge)
        holder.binding.layoutBadgeItem.setOnClickListener {
            context.startActivity(Intent(context, ViewBadgeActivity::class.java).putExtra("url", url))
        }
    }

    override fun getItemCount() = badges.size
}
