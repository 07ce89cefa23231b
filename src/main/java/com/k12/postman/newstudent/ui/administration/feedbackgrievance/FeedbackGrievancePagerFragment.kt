/*
 * Builds a two-tab pager, Feedback at position 0 and Grievance at 1. It uses childFragmentManager,
 * so the pages are owned by this fragment and leave with it. The back icon defers to the host
 * activity, and onResume sets the app bar title each time the screen returns to the front.
 */
package com.k12.postman.newstudent.ui.administration.feedbackgrievance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentFeedbackGrievanceViewPagerBinding

/**
 * Administration "Feedback & Grievances": tabs for the feedback list and the grievance list, each
 * of which opens its own create screen.
 */
class FeedbackGrievancePagerFragment : Fragment() {
    private var binding: FragmentFeedbackGrievanceViewPagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackGrievanceViewPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ivFeedbackGrievance.setOnClickListener { (activity as NewSideMenuActivity).onBackPressed() }
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(FeedbackFragment.newInstance(), "Feedback")
        viewpager.addFragment(GrievanceFragment.newInstance(), "Grievance")
        binding!!.vpFeedbacGrievance.adapter = viewpager
        // Links the tab strip to the pager, so tapping a tab and swiping stay in step.
        binding!!.tlFeedbackGrievance.setupWithViewPager(binding!!.vpFeedbacGrievance)
    }

    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text = "Feedback & Grievances"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view on the back stack; holding the binding
        // would keep the old views alive.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = FeedbackGrievancePagerFragment().apply { arguments = bundleOf() }
    }
}
