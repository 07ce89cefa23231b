/*
 * Shows a bottom sheet for picking one subject, editing the isSelect flags of the companion's
 * arrayList in place. When the view is created, it records each item's original flag and the
 * string of selected indices, then attaches an adapter whose click handler clears all flags,
 * toggles the tapped item and presses Done. Done gathers the selected items and calls the listener
 * only if the index string changed, at least one item is selected and a listener was set, then
 * dismisses. If the sheet is destroyed without Done, onDestroy writes the recorded flags back.
 */
package com.k12.postman.newstudent.ui.gradeBook

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.k12.postman.R
import com.k12.postman.databinding.DialogGradeMappingBinding
import com.k12.postman.model.SubjectDetail
import com.k12.postman.newstudent.ui.gradeBook.adapter.SubjectMappingAdapter

class SubjectMappingDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var listener: OnChooseReasonListener
    /**
     * Becomes true only in the Done path; onDestroy uses it to decide whether to keep the edits.
     */
    private var flag = false
    private val subjectSelectedList = ArrayList<SubjectDetail>()
    /**
     * Selected indices at open time, joined without a separator, e.g. "1" when only item 1 was
     * selected.
     */
    private var selectionString = ""
    lateinit var binding: DialogGradeMappingBinding
    /**
     * Index-to-original-isSelect snapshot, read by onDestroy to undo edits when Done was not
     * pressed.
     */
    private val positionList = HashMap<Int, Boolean>()
    private lateinit var subjectAdapter: SubjectMappingAdapter
    private lateinit var subjectListener: SubjectMappingAdapter.OnItemClickListener

    interface OnChooseReasonListener {
        fun onChooseSubject(
            subjectModelList: ArrayList<SubjectDetail>
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGradeMappingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "Select Subject"

        for (data in arrayList) {
            positionList[arrayList.indexOf(data)] = data.isSelect
        }

        binding.btnDone.setOnClickListener(this)

        for (data in arrayList) {
            if (data.isSelect) {
                selectionString += "" + arrayList.indexOf(data)
            }
        }

        // Assigned before checkGradeAdapter hands it to the adapter; the lateinit would throw if
        // read earlier.
        subjectListener = object : SubjectMappingAdapter.OnItemClickListener {
            override fun onItemClick(item: SubjectDetail, position: Int) {
                // Resetting all flags before toggling keeps at most one subject selected.
                for (bean in arrayList) {
                    bean.isSelect = false
                }

                item.isSelect = !item.isSelect
                arrayList[position] = item

                subjectAdapter.notifyDataSetChanged()
                // Choosing a subject commits it straight away through the Done path.
                binding.btnDone.performClick()
            }
        }

        checkGradeAdapter(binding, arrayList)
    }

    /**
     * An empty list hides the RecyclerView and leaves subjectAdapter unset; activity!! throws if
     * the fragment is detached.
     */
    private fun checkGradeAdapter(binding: DialogGradeMappingBinding, sublist: ArrayList<SubjectDetail>) {
        if (sublist.size > 0) {
            binding.rvGrade.visibility = View.VISIBLE

            subjectAdapter = SubjectMappingAdapter(
                activity!!,
                subjectListener,
                sublist
            )

            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            binding.rvGrade.layoutManager = layoutManager
            binding.rvGrade.adapter = subjectAdapter
        } else {
            binding.rvGrade.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_done -> {
                // Prevents onDestroy from rolling back the flags this selection just set.
                flag = true

                var currentSelection = ""
                for (data in arrayList) {
                    if (data.isSelect) {
                        // Same index encoding as selectionString, so reselecting the original
                        // subject gives an equal string.
                        currentSelection += "" + arrayList.indexOf(data)
                        subjectSelectedList.add(data)
                    }
                }

                // An unchanged index string means the same subject was picked again, so no
                // callback is made.
                if (!currentSelection.equals(selectionString, true)) {
                    // No callback is made when nothing is selected or when the dialog was
                    // recreated without setListener being called.
                    if (subjectSelectedList.isNotEmpty() && ::listener.isInitialized) {
                        listener.onChooseSubject(subjectSelectedList)
                    }
                }
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the sheet is swiped away or cancelled, each original flag is put back from the
        // snapshot.
        if (flag == false) {
            //Resetting the state
            for (map in positionList) {
                arrayList[map.key].isSelect = map.value
            }
        }
    }

    fun setListener(listener: OnChooseReasonListener) {
        this.listener = listener
    }

    companion object {
        val TAG = SubjectMappingDialogFragment::class.java.simpleName
        /**
         * Shared by all instances and set to the caller's own list, so the dialog's flag changes
         * reach the caller directly.
         */
        var arrayList: ArrayList<SubjectDetail> = ArrayList()

        /**
         * Stores the list in the companion rather than in arguments; it must run before the dialog
         * is shown.
         */
        fun newInstance(
            subjectList: ArrayList<SubjectDetail>
        ): SubjectMappingDialogFragment {
            val fragment = SubjectMappingDialogFragment()
            arrayList = subjectList

            Log.e("subject_data_dialog___", "__" + arrayList.size)
            return fragment
        }
    }
}
