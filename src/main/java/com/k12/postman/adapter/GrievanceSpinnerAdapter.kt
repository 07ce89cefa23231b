/*
 * Adapts a list of grievance types to a spinner, showing each type's typeName in one text view of
 * the spinner_selected_item layout. The closed spinner and its drop-down rows both go through
 * createView, so they look the same.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.k12.postman.R
import com.k12.postman.model.StudentGrievanceType

class GrievanceSpinnerAdapter(context: Context,itemList:ArrayList<StudentGrievanceType>) : ArrayAdapter<StudentGrievanceType>(context,0,itemList) {
    override fun getView(position: Int, recycledView: View?, parent: ViewGroup): View {
        return createView(position,recycledView,parent)

    }

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup): View {
        return createView(position,recycledView,parent)
    }
    private fun createView(position: Int,recycledView: View?,parent: ViewGroup): View{
        val item = getItem(position)

        // Reuses the recycled row when one is given and inflates a new one only otherwise.
        val view = recycledView ?:LayoutInflater.from(context).inflate(R.layout.spinner_selected_item,parent,false)

        val textview =  view.findViewById<AppCompatTextView>(R.id.text_grievance)

        textview.text =item!!.typeName

        return view
    }

}
