/*
 * Builds the rows of a two-level expandable menu. Headers come from mListDataHeader, and each
 * header's children are found in mListDataChild under that header's title, so titles must match
 * map keys. Group and child views share the same icon sizing from scale and reuse any recycled
 * view passed in. Group rows also read the "role" preference to decide whether expand arrows are
 * drawn, and the adapter doubles as a group-click listener that swallows header taps.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.preference.PreferenceManager
import com.k12.postman.R
import com.k12.postman.model.ExpandModel

class ParentExpandListAdapter(
    private var context: Context,
    private var mListDataHeader: List<ExpandModel>,
    private var mListDataChild: Map<String, List<ExpandModel>>,private var scale:Float):BaseExpandableListAdapter(),
    ExpandableListView.OnGroupClickListener {

    /**
     * This throws if the header's title has no entry in the map. getChildrenCount reports 0 for
     * such a header, so the list does not ask for its children.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any
    {
        return this.mListDataChild[mListDataHeader[groupPosition].title]!![childPosition]
    }
    override fun getChildId(groupPosition: Int, childPosition: Int): Long
    {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertViews = convertView
        val childText = getChild(groupPosition, childPosition) as ExpandModel



        // A view is inflated only when the list offers none to recycle; otherwise the recycled
        // view is refilled below.
        if (convertViews == null) {
            convertViews = LayoutInflater.from(parent!!.context).inflate(R.layout.expand_child, null)
        }
        val txtListChild = convertViews!!.findViewById(R.id.lblListItem) as AppCompatTextView
        val iv_image = convertViews.findViewById(R.id.iv_imagecheck) as AppCompatImageView

        // The icon side is 30 times scale and every margin is 3 times scale. With scale 2.0, the
        // icon is a 60 by 60 pixel square with 6-pixel margins.
        val px = (scale * 30).toInt()
        val px1 = (scale * 3).toInt()
        val params = LinearLayout.LayoutParams(px, px)
        params.topMargin = px1
        params.leftMargin = px1
        params.bottomMargin = px1
        params.rightMargin = px1
        params.gravity = Gravity.CENTER
        iv_image.layoutParams = params
        iv_image.setImageResource(childText.drawable)
        txtListChild.text= childText.title
        return convertViews
    }
    override fun getChildrenCount(groupPosition: Int): Int {
        return try {
            // A missing map entry makes the !! throw, and the catch turns that into an empty group
            // instead of a crash.
            this.mListDataChild[mListDataHeader[groupPosition].title]!!.size
        } catch (e: Exception) {
            0
        }
    }


    override fun getGroup(groupPosition: Int): Any {
        return this.mListDataHeader[groupPosition]
    }
    override fun getGroupCount(): Int {
        return this.mListDataHeader.size
    }
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertViews = convertView
        val headerTitle = getGroup(groupPosition) as ExpandModel


        if (convertViews == null) {
            convertViews = LayoutInflater.from(parent!!.context).inflate(R.layout.expand_group, null)
        }

        val lblListHeader = convertViews!!.findViewById(R.id.lblListHeader) as AppCompatTextView
        val iv_image = convertViews.findViewById(R.id.iv_image) as AppCompatImageView

        val px = (scale * 30).toInt()
        val px1 = (scale * 3).toInt()
        val params = LinearLayout.LayoutParams(px, px)
        params.topMargin = px1
        params.leftMargin = px1
        params.bottomMargin = px1
        params.rightMargin = px1
        params.gravity = Gravity.CENTER
        iv_image.layoutParams = params
        lblListHeader.text = headerTitle.title
        iv_image.setImageResource(headerTitle.drawable)
        // The role is read from the default shared preferences on every group bind, so a change of
        // role shows on the next redraw.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val names = prefs.getString("role", "")
        // Guests get no expand arrows; the logout entry never has one
        if (names != "GuestStudent") {
            // For headers other than Logout, the end arrow points up while the group is expanded
            // and down while it is collapsed.
            lblListHeader.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (!headerTitle.title.equals("Logout", true)) if (isExpanded) R.drawable.ic_up_arrowexpand else R.drawable.ic_arrow_down else 0,
                0
            )
        }
        return convertViews
    }

    override fun hasStableIds(): Boolean {
        return false
    }
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Returning true marks the tap as handled. Where this adapter is set as the list's group-click
     * listener, the list's own expand or collapse on tap is skipped.
     */
    override fun onGroupClick(
        parent:
        ExpandableListView?,
        v:
        View?,
        groupPosition: Int,
        id: Long
    ): Boolean {
        return true
    }
}
