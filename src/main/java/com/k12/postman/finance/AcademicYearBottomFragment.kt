/*
 * Shows a bottom sheet listing the year strings passed in its arguments and hands the tapped one
 * to the parent fragment before closing. onAttach binds the listener from the parent fragment, and
 * onCreate copies the list and the preselected value. onCreateView inflates the binding, and
 * onViewCreated builds the click callback and then the adapter that uses it. An empty list shows a
 * no-data text instead, and the binding lives only between onCreateView and onDestroyView.
 */
package com.k12.postman.finance

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.k12.postman.R
import com.k12.postman.adapter.AcademicYearAdapter
import com.k12.postman.databinding.FragmentAcademicYearBottomBinding

private const val ARG_PARAM1 = "param1"

/**
 * Bottom sheet that lists academic years and reports the chosen one
 * to the parent fragment through [OnChooseReasonListener].
 */
class AcademicYearBottomFragment : BottomSheetDialogFragment() {

    private lateinit var bundle: Bundle
    private var binding: FragmentAcademicYearBottomBinding? = null

    private lateinit var grade_listener: AcademicYearAdapter.OnItemClickListener
    private lateinit var grade_adapter: AcademicYearAdapter
    lateinit var arrayList: ArrayList<String>
    /**
     * Preselected value from the "selected" argument, replaced by the item the user taps.
     */
    var string = ""

    override fun onStart() {
        super.onStart()
        // Makes the dialog window full width with its height following the content, and a
        // transparent window background so only the inflated layout draws.
        dialog?.let {
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The style is set in onCreate because it only takes effect before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Arguments are required here: a null bundle throws at once. A missing "arraylist"
        // entry leaves the list empty, and "selected" falls back to an empty string.
        bundle = arguments!!
        bundle?.let {
            arrayList = ArrayList()
            arrayList.addAll(
                bundle.getStringArrayList("arraylist") ?: ArrayList()
            )
            string = bundle.getString("selected", "")
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and before any tap, so listener is set by then; the cast
        // throws if there is no parent fragment or it does not implement the interface.
        listener = parentFragment as OnChooseReasonListener
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAcademicYearBottomBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before checkgradeAdapter runs, because that call hands it to the
        // adapter.
        grade_listener = object : AcademicYearAdapter.OnItemClickListener {
            override fun onItemClick(item: String) {
                // Keeps the tapped year, reports it to the parent fragment, then closes the sheet.
                string = item
                if (string != null)
                    listener.onChooseReason(string)
                dismiss()

            }

        }
        checkgradeAdapter(binding!!, arrayList)

    }

    interface OnChooseReasonListener {
        fun onChooseReason(gradeModel: String)
    }

    lateinit var listener: OnChooseReasonListener

    private fun checkgradeAdapter(
        binding: FragmentAcademicYearBottomBinding,
        arrayList: ArrayList<String>
    ) {
        // With three years the list shows and the no-data text hides; with zero it is the reverse
        // and no adapter is built.
        if (arrayList.size > 0) {
            binding.rvYearList.visibility = View.VISIBLE
            binding.tvNoDataText.visibility = View.GONE
            grade_adapter =
                activity?.let {
                    AcademicYearAdapter(
                        it, arrayList, grade_listener
                    )
                }!!
            val linearLayoutManager =
                LinearLayoutManager(activity as Context?, RecyclerView.VERTICAL, false)

            binding.rvYearList.layoutManager = linearLayoutManager

            binding.rvYearList.adapter =
                grade_adapter
        } else {
            binding.rvYearList.visibility = View.GONE
            binding.tvNoDataText.visibility = View.VISIBLE

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view; onCreateView
        // inflates a new one.
        if (binding != null) {
            binding = null
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            AcademicYearBottomFragment().apply {
                // Only "param1" is stored, and onCreate does not read it, so a sheet made here has
                // an empty list and selection and shows the no-data text.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

}
