/*
 * Shows curriculum and general ebooks as two tabs in a ViewPager linked to a TabLayout, and keeps
 * the host activity's toolbar title at "Ebooks". onCreateView creates the binding, and
 * onViewCreated then builds the pager and the page listener. onResume reuses that listener, so it
 * relies on onViewCreated having run first. Each title update is posted to the pager, both on
 * first display and on every resume.
 */
package com.k12.postman.ebooknewui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentEbookNewViewPagerBinding
import com.k12.postman.utils.Constant

/**
 * A simple [Fragment] subclass.
 * Use the [EbookNewViewPager.newInstance] factory method to
 * create an instance of this fragment.
 */
class EbookNewViewPager : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentEbookNewViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
       binding=FragmentEbookNewViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var metrics= DisplayMetrics()
        initViewPager()
        pageChangeListener = object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(arg0: Int) {
                // Both branches set the same title, so every page shows "Ebooks"; the cast and the
                // !! calls throw if the fragment is detached or hosted by another activity.
                if(arg0!=0) {
                    (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle!!.setText("Ebooks")
                }else{
                    (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle!!.setText("Ebooks")

                }


            }

            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        }

        binding.viewPagerNewEbookClass.addOnPageChangeListener(pageChangeListener);

        // Adding a listener does not report the page already showing, so the posted call does that
        // once the pager has been laid out.
        binding.viewPagerNewEbookClass.post(object : Runnable {
            override fun run() {
                pageChangeListener.onPageSelected(binding.viewPagerNewEbookClass.getCurrentItem());
            }})
    }

    /**
     * Set in onViewCreated and read again in onResume, which always runs after it.
     */
    private lateinit var pageChangeListener: ViewPager.OnPageChangeListener

    private fun initViewPager() {
        binding.tabLayoutNewEbookClass.setTabMode(TabLayout.MODE_SCROLLABLE)

        var mViewpager: ViewPager = binding.viewPagerNewEbookClass
        // childFragmentManager makes the page fragments children of this fragment rather than of
        // the activity.
        var viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(NewCirEbooksFragement.newInstance("Hi"), "Curriculum ebooks")
        viewpager.addFragment(NewEbooksFragement.newInstance("Hi"), "General ebooks")
        mViewpager!!.adapter = viewpager

        // Creates the tabs from the adapter's pages, so it has to come after the adapter is set.
        binding.tabLayoutNewEbookClass.setupWithViewPager(binding.viewPagerNewEbookClass)

        Constant.allotEachTabWithEqualWidth(binding.tabLayoutNewEbookClass)

        // With two pages, a limit of 2 keeps both page fragments alive instead of recreating them
        // on each swipe.
        binding.viewPagerNewEbookClass.setOffscreenPageLimit(2)


    }

    override fun onResume() {
        super.onResume()
        binding.viewPagerNewEbookClass.post(object : Runnable {
            override fun run() {
                pageChangeListener.onPageSelected(binding.viewPagerNewEbookClass.getCurrentItem());
            }})
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.

         * @return A new instance of fragment EbookNewViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String) =
                EbookNewViewPager().apply {
                    // Saves param1 in the arguments bundle so that it survives recreation of the
                    // fragment.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                    }
                }
    }
}
