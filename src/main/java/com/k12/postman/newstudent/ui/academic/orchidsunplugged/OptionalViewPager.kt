/*
 * Shows a two-tab pager of upcoming and completed class lists for the role passed in its
 * arguments, and sets the host activity's app bar title while it is on screen. onCreate reads the
 * role. onCreateView builds the pager and its tab strip, then attaches a page listener whose
 * onPageSelected writes the title. That listener is also called directly through posted runnables
 * after the view is built and on every resume, so the title is set before the user ever swipes.
 */
package com.k12.postman.newstudent.ui.academic.orchidsunplugged

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentOnlineClassViewPagerNewBinding
import com.k12.postman.newstudent.ui.academic.parentworkshop.OptionalCompletedOnlineClassFragment
import com.k12.postman.newstudent.ui.academic.parentworkshop.OptionalUpcomingOnlineClassFragment

private const val ARG_PARAM1 = "param1"


class OptionalViewPager : Fragment() {
    private lateinit var binding: FragmentOnlineClassViewPagerNewBinding
    /**
     * Null when the fragment has no arguments or the role was stored as null; it is handed
     * unchanged to both child list fragments.
     */
    private var role: String? = null
    /**
     * Assigned in onCreateView; onResume dereferences it with !!, which holds because a fragment
     * with a view always passes onCreateView before onResume.
     */
    var pageChangeListener: ViewPager.OnPageChangeListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            role = it.getString(ROLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOnlineClassViewPagerNewBinding.inflate(inflater, container, false)
        initViewPager()

        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageSelected(position: Int) {
                try {
                    // Both branches set the same string, so the title is identical on either tab.
                    if (position != 0) {

                        (activity as NewSideMenuActivity?)!!.getAppBarBinding()?.tvTitle?.setText(
                            resources.getString(
                                R.string.orchids_unplugged
                            )
                        )
                    } else {
                        (activity as NewSideMenuActivity?)!!.getAppBarBinding()?.tvTitle?.setText(
                            resources.getString(
                                R.string.orchids_unplugged
                            )
                        )


                    }
                } catch (e: Exception) {
                    // Failures are only logged and leave the title as it was: a host that is not
                    // NewSideMenuActivity throws ClassCastException, a null activity fails the !!,
                    // and reading resources while detached throws IllegalStateException.
                    Log.e(TAG, e.toString())
                }
            }
        }
        // Swipes and tab taps that change the page both end up in onPageSelected.
        binding.viewPagerNewOnlineClass.addOnPageChangeListener(pageChangeListener!!)

        // Apply the title for the initial page once the pager is laid out
        binding.viewPagerNewOnlineClass.post(object : Runnable {
            override fun run() {
                // Posting waits until the current layout pass is done; on a fresh pager
                // currentItem is 0, so the else branch runs.
                pageChangeListener!!.onPageSelected(binding.viewPagerNewOnlineClass.currentItem)
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the title on each resume, so a title changed elsewhere while this fragment was
        // paused is replaced when it returns.
        binding.viewPagerNewOnlineClass.post(object : Runnable {
            override fun run() {
                pageChangeListener!!.onPageSelected(binding.viewPagerNewOnlineClass.currentItem)
            }
        })

    }

    companion object {

        private val ROLE = "role"
        private val TAG = "OnlineClassViewPagerNew"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param role   Parameter 2.
         * @return A new instance of fragment OptionalViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String, role: String?) =
            OptionalViewPager().apply {
                // A null role is stored as a null string, and onCreate reads it back as null.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ROLE, role)
                }
            }
    }

    private fun initViewPager() {
        // The children are managed by childFragmentManager, so they belong to this fragment rather
        // than to the activity.
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(
            OptionalUpcomingOnlineClassFragment.newInstance(role),
            "Upcoming classes"
        )
        viewpager.addFragment(
            OptionalCompletedOnlineClassFragment.newInstance(role),
            "Completed classes"
        )
        binding.viewPagerNewOnlineClass.adapter = viewpager
        // Selecting a tab changes the page, and swiping moves the selected tab.
        binding.tabLayoutNewOnlineClass.setupWithViewPager(binding.viewPagerNewOnlineClass)
    }

}
