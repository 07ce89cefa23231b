/*
 * Hosts the parent workshop screen as a two-tab pager of upcoming and completed class lists for
 * the given role. It also keeps the activity's app bar title on the workshop string. The role
 * comes from the arguments in onCreate and is passed to each child list. onCreateView wires the
 * adapter and tabs, and registers a listener that sets the title on page changes. The same
 * listener is invoked by posted runnables after creation and on each resume, so the title is right
 * before any page change.
 */
package com.k12.postman.newstudent.ui.academic.parentworkshop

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

private const val ARG_PARAM1 = "param1"


class ParentWorkshopViewPager : Fragment() {
    private lateinit var binding: FragmentOnlineClassViewPagerNewBinding
    /**
     * Stays null if no arguments were supplied; each child list fragment receives whatever value
     * is here.
     */
    private var role: String? = null
    /**
     * Created in onCreateView; the !! uses in the posted runnables depend on that having run
     * before onResume.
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
        // The root is returned uninflated-into-parent; the fragment manager attaches it to the
        // container.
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
                    // Position 0 and every other position write the same parent_workshop string.
                    if (position != 0) {

                        (activity as NewSideMenuActivity?)!!.getAppBarBinding()?.tvTitle?.setText(
                            resources.getString(
                                R.string.parent_workshop
                            )
                        )
                    } else {
                        (activity as NewSideMenuActivity?)!!.getAppBarBinding()?.tvTitle?.setText(
                            resources.getString(
                                R.string.parent_workshop
                            )
                        )


                    }
                } catch (e: Exception) {
                    // Wrong activity type, a null activity or a detached fragment make the title
                    // update throw, and the exception is only logged.
                    Log.e(TAG, e.toString())
                }
            }
        }
        // onPageSelected fires for both swipes and tab selections.
        binding.viewPagerNewOnlineClass.addOnPageChangeListener(pageChangeListener!!)

        // Apply the title for the initial page once the pager is laid out
        binding.viewPagerNewOnlineClass.post(object : Runnable {
            override fun run() {
                // Deferred with post; a newly created pager reports currentItem 0 and so goes
                // through the else branch.
                pageChangeListener!!.onPageSelected(binding.viewPagerNewOnlineClass.currentItem)
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reasserts the title whenever the fragment resumes, overriding any title set while it was
        // in the background.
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
         * @return A new instance of fragment ParentWorkshopViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String, role: String?) =
            ParentWorkshopViewPager().apply {
                // role may be null; putString keeps the key with a null value.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ROLE, role)
                }
            }
    }

    private fun initViewPager() {
        // Uses the child fragment manager so the two list fragments are owned by this fragment.
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(
            ParentUpcomingOnlineClassFragment.newInstance(role),
            "Upcoming classes"
        )
        viewpager.addFragment(
            ParentCompletedOnlineClassFragment.newInstance(role),
            "Completed classes"
        )
        binding.viewPagerNewOnlineClass.adapter = viewpager
        // Binds the tab strip to the pager in both directions: tab clicks page, and swipes update
        // the tab.
        binding.tabLayoutNewOnlineClass.setupWithViewPager(binding.viewPagerNewOnlineClass)
    }

}
