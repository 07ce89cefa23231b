/*
 * Shows a bottom sheet listing the FeeTypeModel items passed in its arguments; a Done button
 * closes it and no choice is reported back. onCreate copies the list, and onCreateView inflates
 * the binding. onViewCreated wires the button and either fills the list or, when it is empty,
 * shows a no-data text instead. The binding is released in onDestroyView.
 */
package com.k12.postman.finance

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.k12.postman.R
import com.k12.postman.adapter.CustomAllFeeAdapter
import com.k12.postman.dataModel.FeeTypeModel
import com.k12.postman.databinding.FragmentAllTranctionFeetypeBottomBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val ARG_PARAM1 = "param1"

/**
 * Bottom sheet that lists the fee types passed in its arguments.
 */
class AllTranctionFeetypeBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var binding: FragmentAllTranctionFeetypeBottomBinding? = null
    lateinit var arrayList: ArrayList<FeeTypeModel>
    private lateinit var adapter: CustomAllFeeAdapter
    override fun onStart() {
        super.onStart()
        // Makes the window full width with its height following the content, over a transparent
        // window background.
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
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // The arguments may hold a FeeTypeModel list under "arraylist"; without it the list is
        // empty. With no arguments, arrayList is never initialized and onViewCreated throws.
        arguments?.let {
            arrayList = ArrayList()
            arrayList.addAll(
                it.getParcelableArrayList<FeeTypeModel>(
                    "arraylist"
                ) ?: ArrayList()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAllTranctionFeetypeBottomBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the Done tap to onClick through this fragment's View.OnClickListener.
        binding?.btnDone?.setOnClickListener(this)
        // Reads arrayList, so it depends on onCreate having found arguments.
        checkgradeAdapter(binding!!, arrayList)

    }

    private fun checkgradeAdapter(
        binding: FragmentAllTranctionFeetypeBottomBinding,
        arrayList: ArrayList<FeeTypeModel>
    ) {
        // A non-empty list gets a vertical LinearLayoutManager and a CustomAllFeeAdapter built
        // with the activity; an empty one only switches visibility to the no-data text.
        if (arrayList.size > 0) {
            binding.rvFeetypeList.visibility = View.VISIBLE
            binding.tvNoDataText.visibility = View.GONE
            // The !! throws if no activity is attached.
            adapter =
                activity?.let {
                    CustomAllFeeAdapter(
                        it, arrayList
                    )
                }!!
            val linearLayoutManager =
                LinearLayoutManager(activity as Context?, RecyclerView.VERTICAL, false)

            binding.rvFeetypeList.layoutManager = linearLayoutManager

            binding.rvFeetypeList.adapter =
                adapter
        } else {
            binding.rvFeetypeList.visibility = View.GONE
            binding.tvNoDataText.visibility = View.VISIBLE

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view.
        if (binding != null) {
            binding = null
        }
    }

    override fun onClick(view: View) {
        // Only the btn_done id is handled; taps from any other view do nothing.
        when (view.id) {
            R.id.btn_done ->
                dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            AllTranctionFeetypeBottomFragment().apply {
                // Stores only "param1"; with no "arraylist" entry onCreate builds an empty list,
                // so the sheet opens on the no-data text.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

}
