/*
 * Shows a dialog that asks either whose photo is being added (Student, Father, Mother or Guardian)
 * or for a free-text document title, and passes the chosen label to a listener. Which question it
 * asks depends on the document type id that newInstance stores in the arguments; onAttach reads
 * that id. Callers should call setListener before the user presses continue, or the dialog closes
 * without reporting anything. All five buttons, including continue, share the one onCheckedChanged
 * handler. The four person buttons work as a single-choice group by unchecking the other three.
 */
package com.k12.postman.newstudent.ui.administration.uploaddocument

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentAddPhotoDialogBinding
import com.k12.postman.utils.toast

class AddPhotoDialogFragment : DialogFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null when the fragment has no arguments, and hideAndShowView then shows the title
     * field. Only the value 1 shows the person buttons.
     */
    private var documentTypeId: Int? = null

    interface IItemCLickListener {
        fun openAddPhotoBottomSheet(selectedItem: String)
    }

    /**
     * When this is null, pressing continue still dismisses the dialog, but the chosen label goes
     * nowhere.
     */
    private var listener: IItemCLickListener? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets only the inflated layout's own drawing show around
        // its edges.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setListener(listener: IItemCLickListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // This is read here in onAttach, which runs before onViewCreated, so the id is set by
            // the time hideAndShowView uses it.
            documentTypeId = it.getInt(DOCUMENT_ID)
        }
    }


    private var binding: FragmentAddPhotoDialogBinding? = null
    /**
     * Holds the last person label checked or the trimmed title, and is the value handed to the
     * listener.
     */
    private var selectedItem: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPhotoDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnStudent?.setOnCheckedChangeListener(this)
        binding?.btnFather?.setOnCheckedChangeListener(this)
        binding?.btnMother?.setOnCheckedChangeListener(this)
        binding?.btnGuardian?.setOnCheckedChangeListener(this)
        binding?.btnContinue?.setOnCheckedChangeListener(this)
        Log.e("documentTypeId", "_____" + documentTypeId)
        // This runs after the binding is inflated, because every view change here goes through the
        // binding.
        hideAndShowView(documentTypeId)
    }

    // Type 1 asks whose photo it is; any other type asks for a document title instead.
    private fun hideAndShowView(documentTypeId: Int?) {
        when (documentTypeId) {
            1 -> {
                binding?.apply {
                    binding?.btnStudent?.visibility = View.VISIBLE
                    binding?.btnFather?.visibility = View.VISIBLE
                    binding?.btnMother?.visibility = View.VISIBLE
                    binding?.btnGuardian?.visibility = View.VISIBLE

                    etTitleDocument.visibility = View.GONE
                    etTitleDocument.clearFocus()
                    // Making the field unfocusable keeps the soft keyboard from being raised for a
                    // field that is hidden.
                    etTitleDocument.isFocusable = false

                }
                (activity as NewSideMenuActivity).hideSoftKeyboard()
            }
            else -> {
                binding?.apply {
                    binding?.btnStudent?.visibility = View.GONE
                    binding?.btnFather?.visibility = View.GONE
                    binding?.btnMother?.visibility = View.GONE
                    binding?.btnGuardian?.visibility = View.GONE

                    etTitleDocument.visibility = View.VISIBLE
                    etTitleDocument.isFocusable = true

                    // In title mode an empty title is allowed, so continue is enabled right away.
                    // In person mode it is enabled only once a person is checked.
                    btnContinue.isEnabled = true
                }
            }
        }
    }


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Unchecking the other buttons from code calls this handler again with isChecked false,
        // and those calls do nothing. For example, with Student checked, tapping Father sets
        // selectedItem to "Father", and the call that clears Student leaves it unchanged.
        if (button == binding?.btnStudent) {
            if (isChecked) {
                selectedItem = "Student"
                binding?.btnContinue?.isEnabled = true
                binding?.btnFather?.isChecked = false
                binding?.btnMother?.isChecked = false
                binding?.btnGuardian?.isChecked = false
            }
        } else if (button == binding?.btnFather) {
            if (isChecked) {
                selectedItem = "Father"
                binding?.btnContinue?.isEnabled = true
                binding?.btnStudent?.isChecked = false
                binding?.btnMother?.isChecked = false
                binding?.btnGuardian?.isChecked = false
            }
        } else if (button == binding?.btnMother) {
            if (isChecked) {
                selectedItem = "Mother"
                binding?.btnContinue?.isEnabled = true
                binding?.btnStudent?.isChecked = false
                binding?.btnFather?.isChecked = false
                binding?.btnGuardian?.isChecked = false
            }
        } else if (button == binding?.btnGuardian) {
            if (isChecked) {
                selectedItem = "Guardian"
                binding?.btnContinue?.isEnabled = true
                binding?.btnStudent?.isChecked = false
                binding?.btnFather?.isChecked = false
                binding?.btnMother?.isChecked = false
            }
        } else if (button == binding?.btnContinue) {
            // Continue is a checkable button, so this branch runs on each change of its checked
            // state.
            if (documentTypeId == 1) {
                // The label is sent only while one of the four buttons is still checked. Otherwise
                // the dialog stays open and shows a toast.
                if (binding?.btnStudent?.isChecked!! || binding?.btnFather?.isChecked!! ||
                    binding?.btnMother?.isChecked!! || binding?.btnGuardian?.isChecked!!
                ) {
                    // The dialog is dismissed before the listener is called, so the listener can
                    // open its bottom sheet without this dialog on top.
                    dismiss()
                    listener?.openAddPhotoBottomSheet(selectedItem)
                } else {
                    toast("Please choose one option to continue")
                }
            } else {
                // Emptiness is tested before trimming, so a title of "   " passes this test and is
                // sent as "". A title of " Report " is sent as "Report".
                if (binding?.etTitleDocument?.text?.isNotEmpty()!!) {
                    selectedItem = binding?.etTitleDocument?.text?.trim().toString()
                    dismiss()
                    listener?.openAddPhotoBottomSheet(selectedItem)
                } else {
                    // An empty title still closes the dialog and sends an empty label.
                    selectedItem = ""
                    dismiss()
                    listener?.openAddPhotoBottomSheet(selectedItem)
                }
            }
        }
    }

    companion object {
        const val DOCUMENT_ID = "DOCUMENT_ID"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         */
        @JvmStatic
        fun newInstance(documentTypeId: Int): AddPhotoDialogFragment {
            val fragment = AddPhotoDialogFragment()
            val args = Bundle()
            // The id is stored under DOCUMENT_ID, which is the key onAttach reads back.
            args.putInt(DOCUMENT_ID, documentTypeId)
            fragment.arguments = args
            return fragment
        }
    }
}
