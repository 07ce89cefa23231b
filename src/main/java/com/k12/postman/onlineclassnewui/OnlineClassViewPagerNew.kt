/*
 * Shows upcoming and completed online classes as two tabs in a pager, and sets the app bar title
 * of the hosting NewSideMenuActivity. onCreateView fills the pager, links the tab layout, then
 * registers a page listener. The listener is also run through posted calls at creation and on each
 * resume, so the title is set for the page already showing without waiting for a swipe. onResume
 * uses the listener field that onCreateView creates, so it depends on that having run first.
 */
package com.k12.postman.onlineclassnewui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentOnlineClassViewPagerNewBinding

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

private var zoomAppName = "us.zoom.videomeetings"

class OnlineClassViewPagerNew : Fragment() {
    private lateinit var binding: FragmentOnlineClassViewPagerNewBinding
    var pageChangeListener : OnPageChangeListener? = null
    private var param1: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnlineClassViewPagerNewBinding.inflate(inflater,container,false)
        initViewPager()
        pageChangeListener = object : OnPageChangeListener {
            override fun onPageSelected(index: Int) {
                // If the activity is null, the nullable cast gives null and !! throws. If it is
                // not a NewSideMenuActivity, the cast throws. Either exception is caught and
                // logged instead of crashing.
                try {
                    if (index != 0) {
                        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.setText(
                            "Online Class"
                        )
                    } else {
                        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.setText(
                            "Online Class"
                        )
                    }
                }
                catch (e:Exception){
                    Log.e(TAG, e.toString())
                }

            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }
        }

        binding.viewPagerNewOnlineClass.addOnPageChangeListener(pageChangeListener!!)
        // Posting defers the call until the view is attached and the pager already has its
        // adapter, so getCurrentItem reports the page actually shown.
        binding.viewPagerNewOnlineClass.post {
            pageChangeListener!!.onPageSelected(
                binding.viewPagerNewOnlineClass.getCurrentItem()
            )
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the title on every resume, using the listener built in onCreateView.
        binding.viewPagerNewOnlineClass.post {
            pageChangeListener!!.onPageSelected(
                binding.viewPagerNewOnlineClass.getCurrentItem()
            )
        }
    }

    private fun initViewPager() {
        // Uses childFragmentManager so the tab fragments belong to this fragment. The order of
        // addFragment calls fixes the tab indices: 0 is upcoming and 1 is completed.
        val viewpager = MyViewpager(childFragmentManager)
        viewpager!!.addFragment(UpcomingOnlineClassFragmentNew(), "Upcoming classes")
        viewpager.addFragment(CompletedOnlineClassFragmentNew(), "Completed classes")
        binding.viewPagerNewOnlineClass.setAdapter(viewpager)
        // Called after setAdapter so the tab layout builds its tabs from the pager's adapter.
        binding.tabLayoutNewOnlineClass.setupWithViewPager(binding.viewPagerNewOnlineClass)
    }

    companion object {
        private const val TAG = "OnlineClassViewPagerNew"
        @JvmStatic
        fun newInstance(param1: String): OnlineClassViewPagerNew {
            val fragment = OnlineClassViewPagerNew()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
