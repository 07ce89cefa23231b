/*
 * Shows a full-screen, transparent dialog that lists students to choose from and preselects the
 * one whose saved ERP code matches. newInstance stores the list and the cancel flag in companion
 * fields that every instance shares, and puts the done callback on the new fragment. onViewCreated
 * reads the saved token, builds the adapter and wires the done button. Adapter clicks update the
 * selection and position, and the done button reports them to the callback before dismissing.
 */
package com.k12.postman.newstudent.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager

import com.k12.postman.databinding.FragmentSwitchStudentDialogBinding
import com.k12.postman.model.ParentDashboardListitem
import com.k12.postman.newstudent.adapter.SwitchStudentAdapter

class SwitchStudentDialogFragment() : DialogFragment() {
    private var binding: FragmentSwitchStudentDialogBinding? = null
    private var adapter: SwitchStudentAdapter? = null
    var selectedItem: ParentDashboardListitem? = null
    private var position: Int = 0

    private var token: String? = ""
    private lateinit var listener: ((ParentDashboardListitem, Int) -> Unit)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The flag comes from the companion object, so it reflects the latest newInstance call
        // rather than this instance alone.
        setCancelable(isCanDialog)
        val layoutParams = dialog.window!!.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window!!.setAttributes(layoutParams)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A 60-pixel transparent inset on every side leaves a see-through margin around the
        // content.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context!!,
                        android.R.color.transparent
                    )
                ), 60
            )
        )
    }

    companion object {
        private const val TAG = "Switch Student"
        private const val NAME_LIST = "name_list"
        /**
         * These live in the companion, so a second newInstance call overwrites them for any dialog
         * that is still showing.
         */
        var nameArrayList = ArrayList<ParentDashboardListitem>()
        var isCanDialog: Boolean = false

        fun newInstance(
            studentList: ArrayList<ParentDashboardListitem>,
            onClickDone: (ParentDashboardListitem, Int) -> Unit, isCancelDialog: Boolean = false
        ) = SwitchStudentDialogFragment().apply {
            listener = onClickDone
            isCanDialog = isCancelDialog
            nameArrayList = studentList
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // before the view becomes the dialog's content: a window takes features only until then
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentSwitchStudentDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")

        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        binding?.btnDone?.setOnClickListener {
            if (selectedItem != null) {
                // indexOf compares with equals, so when entries are duplicated the first matching
                // index is reported.
                position = nameArrayList.indexOf(selectedItem!!)
                // The listener is set only through newInstance. If the system recreates the
                // fragment, it stays uninitialized, so the callback is skipped while the dialog
                // still closes.
                if (::listener.isInitialized) listener.invoke(selectedItem!!, position)
                dismiss()
            } else {
                // With nothing chosen, the first student is reported with the current position.
                // That position is still 0 because onChecked never ran. This step assumes the list
                // is non-empty.
                selectedItem = nameArrayList.get(0)
                if (::listener.isInitialized) listener.invoke(selectedItem!!, position)
                dismiss()
            }
        }
    }

    private fun initRecyclerView() {
        adapter = SwitchStudentAdapter(requireContext())

        binding?.rvStudent?.adapter = adapter

        adapter?.setListener(object : SwitchStudentAdapter.SwitchStudentClickListener {
            override fun onChecked(item: ParentDashboardListitem, position: Int) {
                selectedItem = item
                this@SwitchStudentDialogFragment.position = position
                // Writes the clicked item back at its index and refreshes the adapter so it can
                // mark this item as selected.
                nameArrayList[position] = item
                adapter?.updateAdapter(nameArrayList, item)
            }

        })
        var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Preselect the student whose ERP code is currently saved
        var savedErp  = sharedPreferences.getString("ERP Code", "")!!
        var selectedItem1: ParentDashboardListitem? = null
        // If several students share the saved ERP code, the last one in the list becomes the
        // selection. With no match, the adapter gets null and nothing is preselected.
        for (item in nameArrayList) {
            if (savedErp == item.erp) {
                selectedItem = item
                selectedItem1 =item
                selectedItem?.erp = item.erp
            }
        }
        adapter?.updateAdapter(nameArrayList,selectedItem1)
    }

}
