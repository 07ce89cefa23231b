/*
 * Shows a bottom sheet offering five upload sources (camera, gallery, video, audio, files) and
 * reports which one was tapped to the hosting context. The host must implement ItemClickListener.
 * It is captured in onAttach and released in onDetach, so a choice can only reach it while the
 * fragment is attached. Each tap forwards the tapped view and then closes the sheet.
 */
package com.k12.postman.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.k12.postman.databinding.UploadPopupWindowBinding

class UploadHomeworkBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: UploadPopupWindowBinding
    /**
     * Holds the host only between onAttach and onDetach.
     */
    private var mListener: ItemClickListener? = null

    companion object{
        const val TAG = "UploadHomeworkBottomSheet"

        fun newInstance(): UploadHomeworkBottomSheetFragment {
            return UploadHomeworkBottomSheetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = UploadPopupWindowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All five options share this fragment's onClick, which tells them apart by comparing the
        // clicked view against the binding's views.
        binding.camera.setOnClickListener(this)
        binding.gallery.setOnClickListener(this)
        binding.video.setOnClickListener(this)
        binding.audio.setOnClickListener(this)
        binding.files.setOnClickListener(this)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot receive choices, rather than later on the first
        // tap.
        if (context is ItemClickListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement ItemClickListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * The listener gets the binding's own view object, so it can tell the option apart by
     * comparing references. A view that matches no branch is ignored and the sheet stays open.
     */
    override fun onClick(view: View) {
        when(view) {
            binding.camera -> {
                mListener!!.onItemClick(binding.camera)
                dismiss()
            }
            binding.gallery -> {
                mListener!!.onItemClick(binding.gallery)
                dismiss()
            }
            binding.audio -> {
                mListener!!.onItemClick(binding.audio)
                dismiss()
            }
            binding.video -> {
                mListener!!.onItemClick(binding.video)
                dismiss()
            }
            binding.files -> {
                mListener!!.onItemClick(binding.files)
                dismiss()
            }
        }
    }

    /**
     * Implemented by the hosting context, which receives the view of the chosen option.
     */
    interface ItemClickListener {
        fun onItemClick(view: View)
    }
}
