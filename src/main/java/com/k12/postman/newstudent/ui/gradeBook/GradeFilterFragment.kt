/*
 * Shows a full-screen dialog where the user picks grade and subject filters for a grade book and
 * hands the picks back through OnGradeFilterSelectListener. The full lists and the chosen subsets
 * are companion-object properties, so every instance shares them and they outlive each dialog;
 * newInstance fills the full lists before the dialog is shown. Tapping a field opens a child
 * picker whose callback replaces the chosen subset and shows its first entry. Apply forwards the
 * subsets and dismisses; clear resets every selected flag and both subsets, notifies the listener,
 * then dismisses.
 */
package com.k12.postman.newstudent.ui.gradeBook

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.k12.postman.R
import com.k12.postman.databinding.FragmentGradeFilterBinding
import com.k12.postman.model.GradeBook
import com.k12.postman.model.SubjectDetail

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class GradeFilterFragment : DialogFragment(), View.OnClickListener,
        GradeMappingDialogFragment.OnChooseReasonListener,
        SubjectMappingDialogFragment.OnChooseReasonListener {

    /**
     * Set through setGradeFilterListener; the isInitialized checks in onClick let both buttons
     * still dismiss when it was never set.
     */
    private lateinit var listener: OnGradeFilterSelectListener
    private var binding: FragmentGradeFilterBinding? = null

    /**
     * Runs once the dialog window exists; matching the parent in both directions with a white
     * background makes the dialog cover the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window?.setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGradeFilterBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding!!.root
    }

    /**
     * All three helpers use binding, which onCreateView sets earlier in the lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBindData()
        initToolBar()
        setClickListeners()
    }

    private fun initToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // statusBarColor is only available from API 21, hence the version check.
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }
        binding?.toolBarFilter?.setNavigationOnClickListener { dismiss() }
    }

    /**
     * Rebuilds the selection from the shared lists: items flagged selected are copied into the
     * chosen subsets and written to the fields, so with several flagged items a field shows the
     * last one. Each add is skipped while its subset is still null.
     */
    private fun initBindData() {
        gradeArrayList?.forEach {
            if (it.selected) {
                gradeSelectedArrayList?.add(it)
                binding?.etGrade?.setText(it.grade.toString())
            }
        }

        subjectArrayList?.forEach {
            if (it.isSelect) {
                subjectSelectedArrayList?.add(it)
                binding?.etSubject?.setText(it.subject_name.toString())
            }
        }
    }

    private fun setClickListeners() {
        binding!!.etGrade.setOnClickListener(this)
        binding!!.etSubject.setOnClickListener(this)
        binding!!.btnApplyFilter.setOnClickListener(this)
        binding!!.btnClearFilter.setOnClickListener(this)
    }

    /**
     * The !! on the full lists means newInstance must have run before a field is tapped.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding!!.etGrade.id -> {
                // Shown through childFragmentManager; the picker reports back via onChooseGrade on
                // this fragment.
                val gradeBottomSheet = GradeMappingDialogFragment.newInstance(gradeArrayList!!)
                gradeBottomSheet.setListener(this)
                gradeBottomSheet.show(childFragmentManager, GradeMappingDialogFragment::class.java.simpleName)
            }

            binding!!.etSubject.id -> {
                val subjectBottomSheet = SubjectMappingDialogFragment.newInstance(subjectArrayList!!)
                subjectBottomSheet.setListener(this)
                subjectBottomSheet.show(childFragmentManager, SubjectMappingDialogFragment::class.java.simpleName)
            }
            binding!!.btnApplyFilter.id -> {
                if (::listener.isInitialized) listener.onApplyFilterGradeList(gradeSelectedArrayList, subjectSelectedArrayList)
                dismiss()
            }
            binding!!.btnClearFilter.id -> {
                // Both the subsets and the per-item flags are reset, because initBindData rebuilds
                // the selection from the flags on the next open.
                gradeSelectedArrayList?.clear()
                subjectSelectedArrayList?.clear()
                gradeArrayList?.forEach { it.selected = false }
                subjectArrayList?.forEach { it.isSelect = false }
                if (::listener.isInitialized) listener.onClearFilterGradeList()
                binding?.etGrade?.setText("")
                binding?.etSubject?.setText("")
                dismiss()
            }
        }
    }

    /**
     * Replaces the chosen subset rather than merging; the list must hold at least one item since
     * element 0 is written to the field.
     */
    override fun onChooseGrade(gradeModelList: ArrayList<GradeBook>) {
        gradeSelectedArrayList = gradeModelList
        binding?.etGrade?.setText(gradeModelList[0].grade.toString())
    }

    /**
     * Same contract as onChooseGrade: replaces the subject subset and needs a non-empty list for
     * element 0.
     */
    override fun onChooseSubject(subjectModelList: ArrayList<SubjectDetail>) {
        subjectSelectedArrayList = subjectModelList
        Log.e("subjectList", "___" + subjectSelectedArrayList!!.size)
        binding?.etSubject?.setText(subjectModelList[0].subject_name.toString())
    }

    fun setGradeFilterListener(listener: OnGradeFilterSelectListener) {
        this.listener = listener
    }

    interface OnGradeFilterSelectListener {
        fun onApplyFilterGradeList(gradeSelectedArrayList: ArrayList<GradeBook>?, subjectSelectedArrayList: ArrayList<SubjectDetail>?)
        fun onClearFilterGradeList()
    }

    companion object {
        val TAG: String = GradeFilterFragment::class.java.simpleName

        /**
         * Shared by every instance; the full lists come from newInstance, the subsets from the
         * picker callbacks or initBindData.
         */
        var gradeArrayList: ArrayList<GradeBook>? = null
        var subjectArrayList: ArrayList<SubjectDetail>? = null
        var gradeSelectedArrayList: ArrayList<GradeBook>? = null
        var subjectSelectedArrayList: ArrayList<SubjectDetail>? = null

        @JvmStatic
        fun newInstance(gradeList: ArrayList<GradeBook>, subjectList: ArrayList<SubjectDetail>) =
                GradeFilterFragment().apply {
                    // Inside apply these names resolve to the companion properties, so creating a
                    // new dialog overwrites the lists any existing one reads.
                    gradeArrayList = gradeList
                    subjectArrayList = subjectList
                }
    }
}
