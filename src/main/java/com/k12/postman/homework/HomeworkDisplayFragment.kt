/*
 * Shows HomeworkDisplayAdapter in a vertical list for one HomeworkSubmission. newInstance stores
 * the submission and the isCorrected flag in the arguments, onCreate reads them back, and
 * onViewCreated hands them to the adapter. The list only gets data when the fragment is built
 * through newInstance.
 */
package com.k12.postman.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.k12.postman.databinding.FragmentHomeworkDisplayBinding
import com.k12.postman.model.HomeworkSubmission

class HomeworkDisplayFragment : Fragment() {
    private var adapter: HomeworkDisplayAdapter?=null
    private var binding: FragmentHomeworkDisplayBinding? = null
    private var item: HomeworkSubmission? = null
    private var isCorrected : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same key that newInstance writes; without arguments, item stays null and
            // isCorrected stays false.
            item = it.getSerializable("") as HomeworkSubmission
            isCorrected = it.getBoolean("is_corrected")
        }
    }




    companion object {
        fun newInstance(item: HomeworkSubmission, isCorrected: Boolean): HomeworkDisplayFragment {
            val fragment = HomeworkDisplayFragment()
            val args = Bundle()
            args.putSerializable("", item)
            args.putBoolean("is_corrected", isCorrected)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeworkDisplayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, which has already set binding.
        binding?.recyclerViewHomeworkFiles!!.layoutManager = LinearLayoutManager(context)
        binding?.recyclerViewHomeworkFiles!!.adapter =
            HomeworkDisplayAdapter(context!!, item,isCorrected)

    }
}
