/*
 * Lists grievance sub-types as one text line each, in the form type name, colon, sub-type name;
 * for example, a type named Fees with a sub-type named Late shows as "Fees : Late".
 */
package com.k12.postman.newstudent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterSubTypeBinding
import com.k12.postman.model.GrievanceSubType

class SubTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterSubTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyGrievanceHolder(binding!!)
    }
    private var binding : AdapterSubTypeBinding? = null
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyGrievanceHolder).binding.tvSubtype.text = itemList[position].type.type_name +" : " +itemList[position].sub_type_name
    }

    /**
     * Assigning a new list redraws every row at once, while changing items inside the current list
     * shows nothing until the property is set again.
     */
    var itemList: List<GrievanceSubType> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyGrievanceHolder(val binding: AdapterSubTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
