/*
 * Shows a list of title strings as cards in a RecyclerView, coloring each card's background and
 * border from two fixed palettes chosen by position so the colors repeat. The palettes are filled
 * once in init and read on every bind. The item list is read straight from the constructor
 * argument, and nothing here replaces it. Tapping a card's title hands that title to the listener
 * the caller passed in.
 */
package com.k12.postman.newstudent.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterAcademicBinding

class AcademicAdapter(context: Context, private val itemList: ArrayList<String>, private var listener: IAdministrationClickListener) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Binding
    private var binding: AdapterAcademicBinding? = null
    /**
     * Background palette of eight entries; a card uses index position modulo its size, so the
     * colors repeat every eight cards.
     */
    private var colorList = ArrayList<String>()
    private var strokeColorList = ArrayList<String>()

    init {
        // Change Adapter Item Color Dynamically
        colorList.add("#FEFFDB")
        colorList.add("#D5FFE4")
        colorList.add("#FFE4FD")
        colorList.add("#FFECDC")
        colorList.add("#E7E5FF")
        colorList.add("#CBFFE6")
        colorList.add("#FFE9DF")
        colorList.add("#CCFAFF")

        // Border palette, kept the same length as colorList so each background color always pairs
        // with the same border color.
        strokeColorList.add("#9DAE2B")
        strokeColorList.add("#58D285")
        strokeColorList.add("#FE7DF1")
        strokeColorList.add("#FFA877")
        strokeColorList.add("#7ef2ff")
        strokeColorList.add("#47D690")
        strokeColorList.add("#FF9787")
        strokeColorList.add("#5BDCEB")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The field is replaced on each inflation; binds read the holder's own binding, so this
        // field only passes the new binding into the holder.
        binding = AdapterAcademicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdministrationViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AdministrationViewHolder)?.binding?.let {
            // Title Text
            it.tvTitle?.apply {
                text = itemList[position]
            }
            // Set Dynamic Color to Card
            it.cvAdministration?.apply {
                // For position 10, 10 % 8 = 2 gives background #FFE4FD and border #FE7DF1;
                // Color.parseColor throws IllegalArgumentException on a string it cannot read.
                setCardBackgroundColor(Color.parseColor(colorList[position % colorList.size]))
                setStrokeColor(Color.parseColor(strokeColorList[position % strokeColorList.size]))
                invalidate()
            }

            // Set Click Event
            it.tvTitle?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    listener.onClickCard(itemList[position])
                }
            })
        }
    }

    interface IAdministrationClickListener {
        fun onClickCard(title: String)
    }
    inner class AdministrationViewHolder(val binding: AdapterAcademicBinding): RecyclerView.ViewHolder(binding.root) {}

}
