/*
 * Shows title strings as cards in a RecyclerView, each card's background and border taken by
 * position from two nine-entry palettes that repeat. The palettes are built once in init and read
 * on every bind. The item list comes from the constructor and is never replaced here. A tap on a
 * card's title passes that title to the caller's listener.
 */
package com.k12.postman.newstudent.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.databinding.AdapterAdministrationBinding

class AdministrationAdapter(context: Context, private val itemList: ArrayList<String>, private var listener: IAdministrationClickListener) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Binding
    private var binding: AdapterAdministrationBinding? = null

    /**
     * Nine background colors; the ninth repeats the second, so positions 1 and 8 get the same
     * color.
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
        colorList.add("#D5FFE4")

        // Border colors run in step with colorList: nine entries, the ninth repeating the second,
        // so a background is always paired with the same border.
        strokeColorList.add("#9DAE2B")
        strokeColorList.add("#58D285")
        strokeColorList.add("#FE7DF1")
        strokeColorList.add("#FFA877")
        strokeColorList.add("#7ef2ff")
        strokeColorList.add("#47D690")
        strokeColorList.add("#FF9787")
        strokeColorList.add("#5BDCEB")
        strokeColorList.add("#58D285")

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The field is overwritten for each new row; binding reads the holder's binding, so this
        // field only hands the inflated layout to the holder.
        binding = AdapterAdministrationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
                // Position 9 gives 9 % 9 = 0, background #FEFFDB with border #9DAE2B;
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
    inner class AdministrationViewHolder(val binding: AdapterAdministrationBinding): RecyclerView.ViewHolder(binding.root) {}

    interface IAdministrationClickListener {
        fun onClickCard(title: String)
    }
}
