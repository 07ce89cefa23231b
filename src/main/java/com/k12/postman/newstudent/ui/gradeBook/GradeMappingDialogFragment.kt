/*
 * Shows a bottom sheet for picking one grade, working directly on the companion's arrayList that
 * newInstance sets. onViewCreated snapshots each item's selected flag and the selected indices,
 * then builds the list through checkGradeAdapter with a click listener that makes the choice
 * single-select and presses Done. On Done, onClick collects the selected items, reports them
 * through the listener only when the selection differs from the snapshot, and dismisses. onDestroy
 * restores the snapshot unless Done ran, so a sheet closed another way leaves the shared list as
 * it found it.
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
import com.k12.postman.model.GradeBook
import com.k12.postman.newstudent.ui.gradeBook.adapter.GradeMappingAdapter

class GradeMappingDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var listener: OnChooseReasonListener
    /**
     * Set only by the Done path; while it stays false, onDestroy rolls every flag back to the
     * snapshot.
     */
    private var flag = false
    private val gradeSelectedList = ArrayList<GradeBook>()
    /**
     * Indices of items selected when the view was built, joined with no separator, e.g. items 0
     * and 2 selected give "02"; Done compares its own string against this.
     */
    private var selectionString = ""
    lateinit var binding: DialogGradeMappingBinding
    /**
     * Maps list index to the original selected flag, recorded before any tap can change it.
     */
    private val positionList = HashMap<Int, Boolean>()
    private lateinit var grade_adapter: GradeMappingAdapter
    private lateinit var grade_listener: GradeMappingAdapter.OnItemClickListener

    interface OnChooseReasonListener {
        fun onChooseGrade(gradeModelList: ArrayList<GradeBook>)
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
        binding.title.text = "Select Grade"

        for (data in arrayList) {
            positionList[arrayList.indexOf(data)] = data.selected
        }

        binding.btnDone.setOnClickListener(this)

        for (data in arrayList) {
            if (data.selected) {
                selectionString += "" + arrayList.indexOf(data)
            }
        }

        // Must be assigned before checkGradeAdapter passes it to the adapter, or reading the
        // lateinit there would throw.
        grade_listener = object : GradeMappingAdapter.OnItemClickListener {
            override fun onItemClick(item: GradeBook, position: Int) {
                // Clearing every flag first makes the choice single-select, so after the toggle
                // only the tapped item can be set.
                for (bean in arrayList) {
                    bean.selected = false
                }

                item.selected = !item.selected
                // Stores the tapped item back at its position, so that list entry is the object
                // whose flag was just toggled.
                arrayList[position] = item

                grade_adapter.notifyDataSetChanged()
                // A tap closes the sheet at once by running the same path as the Done button.
                binding.btnDone.performClick()
            }
        }

        checkGradeAdapter(binding, arrayList)
    }

    /**
     * With an empty list the RecyclerView is hidden and grade_adapter is never created; activity!!
     * throws if the fragment is not attached.
     */
    private fun checkGradeAdapter(binding: DialogGradeMappingBinding, sublist: ArrayList<GradeBook>) {
        if (sublist.size > 0) {
            binding.rvGrade.visibility = View.VISIBLE

            grade_adapter = GradeMappingAdapter(
                activity!!,
                grade_listener,
                sublist
            )

            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            binding.rvGrade.layoutManager = layoutManager
            binding.rvGrade.adapter = grade_adapter
        } else {
            binding.rvGrade.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_done -> {
                // Marks the change as committed so onDestroy keeps the new flags instead of
                // restoring the snapshot.
                flag = true

                var currentSelection = ""
                // Builds the index string the same way as selectionString, e.g. choosing item 3
                // gives "3", which differs from a snapshot of "1".
                for (data in arrayList) {
                    if (data.selected) {
                        currentSelection += "" + arrayList.indexOf(data)
                        gradeSelectedList.add(data)
                    }
                }

                // Picking the same grade again gives the same string, so no callback is made.
                // A dialog the system recreated has no listener, so nothing is reported then.
                if (!currentSelection.equals(selectionString, true) && ::listener.isInitialized) {
                    listener.onChooseGrade(gradeSelectedList)
                }
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without Done, each index in the snapshot gets its original flag back, undoing taps on
        // the shared list.
        if (flag == false) {
            //Resetting the state
            for (map in positionList) {
                arrayList[map.key].selected = map.value
            }
        }
    }

    fun setListener(listener: OnChooseReasonListener) {
        this.listener = listener
    }

    companion object {
        val TAG = GradeMappingDialogFragment::class.java.simpleName
        /**
         * One list shared by every instance; newInstance assigns the caller's list itself, so flag
         * changes are visible to the caller.
         */
        var arrayList: ArrayList<GradeBook> = ArrayList()

        /**
         * The list goes into the companion, not into fragment arguments, so this call must come
         * before the dialog is shown.
         */
        fun newInstance(
            gradeList: ArrayList<GradeBook>
        ): GradeMappingDialogFragment {
            val fragment = GradeMappingDialogFragment()
            arrayList = gradeList

            Log.e("grade_data_dialog___", "__" + arrayList.size)
            return fragment
        }
    }
}
