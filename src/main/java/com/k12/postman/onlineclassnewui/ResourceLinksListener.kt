/*
 * Handles the links response by deserializing each array element with the fragment's Gson and
 * appending it to the fragment's resourceLinks. It then shows the links list with an adapter whose
 * taps open the link in a browser, or hides the list when there are no links. All state it touches
 * (binding, gson, resourceLinks) belongs to ResourceFragment.
 */
package com.k12.postman.onlineclassnewui

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.Response
import com.k12.postman.model.OnlineClassResourceLink
import com.k12.postman.onlineclassnewui.Adapters.ResourceLinksAdapter

import org.json.JSONArray

class ResourceLinksListener(private val fragment: ResourceFragment): Response.Listener<JSONArray?> {
    override fun onResponse(response: JSONArray?) {
        fragment.binding?.progressBarResources?.visibility = View.GONE
        Log.d(ResourceFragment.TAG,response.toString())
        if (response != null) {
            val size = response.length()
            for(i in 0 until size){
                val resourceLink = fragment.gson!!.fromJson(response.getJSONObject(i).toString(),
                    OnlineClassResourceLink::class.java) as OnlineClassResourceLink
                fragment.resourceLinks.add(resourceLink)

            }
        }
        // The check covers the whole list, including links added by earlier responses, and not
        // only this reply.
        if(fragment.resourceLinks.size!=0) {
            fragment.binding?.recyclerViewLinks?.visibility = View.VISIBLE
            fragment.binding?.tvNoFiles?.visibility = View.GONE
            fragment.binding?.recyclerViewLinks?.setLayoutManager(LinearLayoutManager(fragment.context))
            // If the fragment has no context, the elvis return exits before any adapter is
            // attached. The tap lambda ignores empty strings and passes every other string to
            // openWebPage.
            fragment.binding?.recyclerViewLinks?.setAdapter(ResourceLinksAdapter(fragment.context ?: return,fragment.resourceLinks, {
                if(it.isNotEmpty())
                    fragment.openWebPage(it)

            }))
        }
        else{
            fragment.binding?.recyclerViewLinks?.visibility = View.GONE
        }
    }

}
