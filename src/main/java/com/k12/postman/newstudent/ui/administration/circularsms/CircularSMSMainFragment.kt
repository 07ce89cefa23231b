/*
 * Builds the Circular & SMS screen as three tabs on a view pager. Only the circular page gets a
 * listener: an attachment tap pushes ViewAttachmentFragment onto the host activity. Both the back
 * icon and that screen's back action defer to the activity's onBackPressed.
 */
package com.k12.postman.newstudent.ui.administration.circularsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.dataModelCircular.Medium
import com.k12.postman.databinding.FragmentCircularSMSMainBinding
import com.k12.postman.newstudent.adapter.CircularAdapter
import com.k12.postman.viewCircular.ViewAttachmentFragment

/**
 * Administration "Circular & SMS": tabs for the circulars, the SMS list and the notifications.
 */
class CircularSMSMainFragment : Fragment() {
    private var binding: FragmentCircularSMSMainBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCircularSMSMainBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ivCircularSMSBack.setOnClickListener { (activity as NewSideMenuActivity).onBackPressed() }
        // Uses childFragmentManager, not the activity's, so the tab pages belong to this fragment
        // and are removed along with it.
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(CircularFragment.newInstance().apply {
            setListener(object : CircularAdapter.IOnItemClickListener {
                // Several attachments are listed in their own screen; a single one opens in the fragment itself.
                override fun onAttachmentClick(item: ArrayList<Medium>) {
                    (activity as NewSideMenuActivity).showfragment(ViewAttachmentFragment.newInstance(item).apply {
                        // Inside these apply blocks, activity resolves to the fragment being
                        // configured, here ViewAttachmentFragment. It is read only when back is
                        // pressed, after that screen is attached to the same host.
                        setListener(object : ViewAttachmentFragment.IAttachmentListener {
                            override fun onBackPress() {
                                (activity as NewSideMenuActivity).onBackPressed()
                            }
                        })
                    })
                }

                override fun onSingleAttachmentClick(item: String) {}
            })
        }, "Circular")
        // Tabs appear in addFragment order: Circular, SMS, Notification, at pager positions 0 to
        // 2.
        viewpager.addFragment(SMSFragment.newInstance(), "SMS")
        viewpager.addFragment(NotificationNewFragment.newInstance(), "Notification")
        binding!!.vplCircularSms.adapter = viewpager
        // Links the tab strip to the pager, so a tab tap and a swipe move together.
        binding!!.tblCircularSms.setupWithViewPager(binding!!.vplCircularSms)
    }

    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text = resources.getString(R.string.circular_sms_title_label)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CircularSMSMainFragment().apply { arguments = bundleOf() }
    }
}
