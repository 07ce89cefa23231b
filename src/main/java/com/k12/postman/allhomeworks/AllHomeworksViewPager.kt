/*
 * Hosts a two-page pager, "Daily Diary" then "Homework", with a tab layout bound to it, and sets
 * the host activity's app bar title whenever a page is selected. onCreateView inflates the
 * binding, builds the adapter and then attaches a page listener. A posted task also calls that
 * listener once, so the title is set on first display, and onResume repeats this call. The title
 * code requires the fragment to be attached to a NewSideMenuActivity.
 */
package com.k12.postman.allhomeworks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentAllHomeworksViewPagerBinding

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AllHomeworksViewPager : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView; every later view access goes through safe calls on it.
     */
    private var binding: FragmentAllHomeworksViewPagerBinding? = null
    private var pageChangeListener : ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllHomeworksViewPagerBinding.inflate(inflater, container, false)
        initViewPager()
        // The listener must be assigned here, before the posted tasks and onResume run, because
        // they call it through a non-null assertion.
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // A null activity fails the assertion and a different host type fails the cast;
                // both exceptions are caught and logged rather than crashing.
                try {
                    if (position == 0) {
                        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Homework"
                    } else {
                        (activity as NewSideMenuActivity?)!!.appBarBinding?.tvTitle?.text = "Homework"
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            override fun onPageScrollStateChanged(arg0: Int) {}
        }



        // Add the listener to your ViewPager
        binding?.viewPagerAllHomeworks?.addOnPageChangeListener(pageChangeListener!!)
        // The pager does not report its initial page to a newly added listener, so the call is
        // posted to run after layout, using whatever page is current, e.g. index 1 for Homework.
        binding?.viewPagerAllHomeworks?.post(Runnable {
            // Manually invoke onPageSelected logic after the ViewPager is initialized
            binding?.viewPagerAllHomeworks?.let { pageChangeListener!!.onPageSelected(it.currentItem) }
        })
        // Return the root view of the fragment
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // No page-selection event fires on resume, so the title is applied again for the current
        // page.
        binding?.viewPagerAllHomeworks?.post(Runnable {
            // Manually invoke onPageSelected logic after the ViewPager is initialized
            binding?.viewPagerAllHomeworks?.let { pageChangeListener!!.onPageSelected(it.currentItem) }
        })
    }

    private fun initViewPager() {
        // childFragmentManager nests the page fragments inside this fragment.
        val viewpager = MyViewpager(childFragmentManager)
        // Insertion order sets the page indices: 0 is the diary page and 1 the homework page.
        viewpager.addFragment(MyDiaryHomeworkFragment(), "Daily Diary")
        viewpager.addFragment(HomeworkFragment(), "Homework")
        binding?.viewPagerAllHomeworks?.adapter = viewpager
        // Runs after the adapter is set so that the tab layout can build its tabs from it.
        binding?.tabLayoutAllHomeworks?.setupWithViewPager(binding?.viewPagerAllHomeworks)

    }

    companion object {
        private const val TAG = "AllHomeworksViewPager"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AllHomeworksViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllHomeworksViewPager().apply {
                // The arguments bundle is kept when the fragment is recreated, so onCreate reads
                // the parameters from it.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
