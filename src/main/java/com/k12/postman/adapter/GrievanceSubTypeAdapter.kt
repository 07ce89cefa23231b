/*
 * Lists grievance sub-types as rows with a checkbox and reports each check or uncheck by sub-type
 * id to the OnSubTypeClick callback. Row text comes from subTypeList, while a row's id is read
 * from selectedItem.serviceSubType at the same position, so both lists must share order and length
 * for the positions to match. Checked ids are kept in a set inside the adapter, which lets
 * recycled rows restore their checkbox state.
 */
package com.k12.postman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.k12.postman.databinding.LayoutGrievanceSubTypeBinding
import com.k12.postman.model.StudentGrievanceSubType
import com.k12.postman.model.StudentGrievanceType

class GrievanceSubTypeAdapter(val context: Context, var selectedItem: StudentGrievanceType, var subTypeList: ArrayList<StudentGrievanceSubType>, var onItemChecked: OnSubTypeClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var binding : LayoutGrievanceSubTypeBinding
    /**
     * Ids of checked sub-types. Adding an id twice, or removing one that is absent, leaves the set
     * unchanged.
     */
    private val checkedSubTypeIds = HashSet<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding= LayoutGrievanceSubTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val view =binding.root
        return GrievanceSubTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return subTypeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val types=subTypeList[position]
        (holder as GrievanceSubTypeViewHolder).bind(types,position)

    }
    inner  class GrievanceSubTypeViewHolder(private val binding: LayoutGrievanceSubTypeBinding): RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: StudentGrievanceSubType, position: Int) {
            binding.textViewSubType.text = item.subTypename
            binding.checkboxSubType.isChecked = checkedSubTypeIds.contains(selectedItem.serviceSubType[position].subTypeId)
            // A new listener is set on each bind, so it uses this row's current position rather
            // than one from an earlier binding.
            binding.checkboxSubType.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The checkbox has already toggled by the time onClick runs, so isChecked is
                    // the new state.
                    if(binding.checkboxSubType.isChecked){
                        checkedSubTypeIds.add(selectedItem.serviceSubType[position].subTypeId)
                        onItemChecked.onSubTypeChecked(selectedItem.serviceSubType[position].subTypeId)
                    }else{
                        checkedSubTypeIds.remove(selectedItem.serviceSubType[position].subTypeId)
                        onItemChecked.onSubTypeUnchecked(selectedItem.serviceSubType[position].subTypeId)
                    }


                }

            })

        }
    }
    interface OnSubTypeClick{
        fun onSubTypeChecked(typeId:Int)
        fun onSubTypeUnchecked(typeId: Int)
    }
}
