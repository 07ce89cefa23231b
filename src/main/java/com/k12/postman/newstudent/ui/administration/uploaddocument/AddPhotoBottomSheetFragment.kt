/*
 * Shows a bottom sheet with camera and gallery options, plus a files option for document types
 * other than 1. The tapped view is passed to a registered listener and the sheet then closes.
 * Callers build the sheet with newInstance, which stores the type id in the arguments bundle. They
 * must call setListener before any tap, because onClick dereferences the listener with !!.
 */
package com.k12.postman.newstudent.ui.administration.uploaddocument

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.k12.postman.databinding.BottomSheetAddPhotoBinding

/**
 * A fragment to display options for adding photo for student document.
 */
class AddPhotoBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var documentTypeId: Int = 1
    private lateinit var binding: BottomSheetAddPhotoBinding
    private var mListener: ItemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws only when arguments is null, which happens if the sheet was not built
        // through newInstance. If newInstance received null, the key is absent and getInt returns
        // 0, not the field's default of 1, so the files option is shown.
        documentTypeId = arguments?.getInt(DOCUMENT_TYPE_ID)!!
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetAddPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface ItemClickListener {
        /**
         * Callback for item click.
         */
        fun onItemClick(view: View)
    }

    fun setListener(listener: ItemClickListener) {
        mListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only type 1 hides files; 0 from a missing key shows it.
        if (documentTypeId != 1) {
            binding.files.visibility = View.VISIBLE
        } else {
            binding.files.visibility = View.GONE
        }
        binding.camera.setOnClickListener(this)
        binding.gallery.setOnClickListener(this)
        binding.files.setOnClickListener(this)
    }
    companion object {
        private const val DOCUMENT_TYPE_ID = "document_type_id"
        const val TAG = "AddPhoto"

        fun newInstance(documentTypeId: Int?): AddPhotoBottomSheetFragment {
            return AddPhotoBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    if (documentTypeId != null) {
                        putInt(DOCUMENT_TYPE_ID, documentTypeId)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            // Each branch passes the tapped binding view itself, so the listener can tell options
            // apart by comparing against the same views.
            binding.camera -> {
                mListener!!.onItemClick(binding.camera)
                dismiss()
            }

            binding.gallery -> {
                mListener!!.onItemClick(binding.gallery)
                dismiss()
            }

            binding.files -> {
                mListener!!.onItemClick(binding.files)
                dismiss()
            }
        }
    }
}
