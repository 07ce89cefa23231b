/*
 * Puts the category list on screen once the request succeeds. It hides the loading spinner and
 * attaches a checkbox adapter to the category recycler. The adapter's check callbacks are the only
 * place here where the activity's selectedId changes.
 */
package com.k12.postman

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.google.gson.Gson
import com.k12.postman.adapter.GuestComplaintAdapter
import com.k12.postman.model.GrievanceTypeData
import org.json.JSONArray

/**
 * Shows the categories that ComplaintCategoryRequest parsed into complaintCategoryList as a list
 * of checkboxes. Checking one adds its id to the activity's selectedId, unchecking removes it.
 */
class ComplaintCategoryResponseListener(
    private val activity: GuestComplaintActivity,
    private val complaintCategoryList: ArrayList<GrievanceTypeData>,
    gson: Gson
) : Response.Listener<JSONArray> {

    /**
     * The response array is never read. The list was already filled from the same response in
     * ComplaintCategoryRequest.parseNetworkResponse.
     */
    override fun onResponse(response: JSONArray) {
        activity.findViewById<ProgressBar>(R.id.loading_complaint_progress).visibility = View.INVISIBLE
        val recyclerView = activity.findViewById<RecyclerView>(R.id.category_recycler)
        // Each response installs a new layout manager and adapter, which replace any set by an
        // earlier response.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter gets the same list object the request filled, not a copy.
        recyclerView.adapter = GuestComplaintAdapter(activity, complaintCategoryList,
            object : GuestComplaintAdapter.OnItemChecked {
                override fun itemChecked(id: Int) {
                    activity.selectedId.add(id)
                }

                override fun itemUnchecked(id: Int) {
                    activity.selectedId.remove(id)
                }
            })
    }
}
