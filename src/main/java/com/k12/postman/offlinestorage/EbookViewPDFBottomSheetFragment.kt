/*
 * Presents a bottom sheet with two choices, viewing a PDF online or offline, and reports which one
 * the user tapped to the host. The host is the Context the sheet attaches to, and it must
 * implement ViewPDFItemClickListener. The reference is dropped in onDetach, and each tap sends the
 * string "Online" or "Offline" through onItemClick.
 */
package com.k12.postman.offlinestorage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.k12.postman.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EbookViewPDFBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var mListener: ViewPDFItemClickListener? = null

    companion object {
        const val TAG = "EbookViewPDFBottomSheet"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ebook_view_pdf_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvViewOnline: AppCompatTextView = requireView().findViewById(R.id.view_online)
        tvViewOnline.setOnClickListener(this)
        val tvViewOffline: AppCompatTextView = requireView().findViewById(R.id.view_offline)
        tvViewOffline.setOnClickListener(this)
    }


    /**
     * Receivers get only one of the two literal strings sent from onClick.
     */
    interface ViewPDFItemClickListener {
        fun onItemClick(view: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking here means a host that lacks the callback fails when the sheet attaches, not
        // later on the first tap.
        if (context !is ViewPDFItemClickListener) {
            throw RuntimeException("$context must implement ItemClickListener")
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.view_online -> mListener!!.onItemClick("Online")
            R.id.view_offline -> mListener!!.onItemClick("Offline")
        }
    }
}
