/*
 * Lists the document types a student can upload as cards, each with a title, an uploaded-count
 * badge and a colored border. The border color cycles through a fixed five-color palette by row
 * position. Each bind on Lollipop and later also sets a rounded ripple background. updateAdapter
 * replaces the list and redraws every row. Tapping a card passes that item's id and documentType
 * to the listener set with setListener.
 */
package com.k12.postman.newstudent.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.databinding.AdapterUploadDocumentTypeBinding
import com.k12.postman.newstudent.model.StudentDocumentType

/**
 * Adapter listing the document types a student can upload
 */
class UploadDocumentTypeAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemList = ArrayList<StudentDocumentType>()
    /**
     * These are hex strings parsed with Color.parseColor at bind time, so each entry must stay a
     * valid color string.
     */
    private var strokeColorList = ArrayList<String>()
    /**
     * Each holder keeps its own binding; this field only holds the most recently inflated one.
     */
    private var binding: AdapterUploadDocumentTypeBinding? = null
    private var listener: IAdministrationClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = AdapterUploadDocumentTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UploadDocumentTypeViewHolder(binding!!)
    }

    fun setListener(listener: IAdministrationClickListener) {
        this.listener = listener
    }

    /**
     * Fills the palette before any bind runs; the order of the entries decides which row gets
     * which border.
     */
    init {
        strokeColorList.add("#FE7DF1")
        strokeColorList.add("#FFA877")
        strokeColorList.add("#7ef2ff")
        strokeColorList.add("#47D690")
        strokeColorList.add("#FF9787")
    }

    fun updateAdapter(itemList: ArrayList<StudentDocumentType>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as UploadDocumentTypeViewHolder).binding
        binding?.tvTitle?.text = itemList[position].documentType
        // A count of zero hides the badge with GONE, freeing its space. A count of 3 shows the
        // text "3".
        if (itemList[position].uploadedDocumentsCount != 0) {
            binding?.ivDocCount?.visibility = View.VISIBLE
            binding?.ivDocCount?.text = "${itemList[position].uploadedDocumentsCount}"
        } else {
            binding?.ivDocCount?.visibility = View.GONE
        }
        // With five colors, rows 0 and 5 get the first color and row 7 gets the third.
        binding?.cvAdministration?.setStrokeColor(Color.parseColor(
            strokeColorList[position % strokeColorList.size]))
        // The lambda keeps the bind-time position but reads itemList when the card is tapped.
        binding?.cvAdministration?.setOnClickListener {
            listener?.onClickCard(
                itemList[position].id,itemList[position].documentType
            )
        }
        with(holder.itemView) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Replaces the row background on every bind. Touches ripple in office_executive
                // over a white rounded rectangle, and the second shape acts as the mask that keeps
                // the ripple inside the rounded corners.
                background = RippleDrawable(
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.office_executive)),
                    ShapeDrawable(RoundRectShape(FloatArray(8) {
                        // The eight entries are an x and a y radius for each of the four corners.
                        // Each is 12dp converted to pixels, so at density 2.0 every radius is
                        // 24px.
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
                        )
                    }, null, null)).apply {
                        setTint(
                            ContextCompat.getColor(context, R.color.white)
                        )
                    },
                    ShapeDrawable(RoundRectShape(FloatArray(8) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
                        )
                    }, null, null)),
                )
            }
        }
    }

    /**
     * In this interface onclick methods defined
     */
    interface IAdministrationClickListener {
        /**
         * The first argument receives the item's id, not its title.
         */
        fun onClickCard(title: Int, documentType: String)
    }

    /**
     * Exposes its binding so onBindViewHolder can reach the row's views.
     */
    inner class UploadDocumentTypeViewHolder(val binding: AdapterUploadDocumentTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
