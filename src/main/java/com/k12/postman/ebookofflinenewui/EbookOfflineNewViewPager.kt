/*
 * Hosts a two-tab pager of offline ebook lists, curriculum and general, inside the side-menu
 * activity and keeps that activity's toolbar title in step with it. onCreateView inflates the
 * binding, then onViewCreated builds the pager and tabs and attaches a page listener. The listener
 * is also called by hand after layout, on view creation and on each resume, because ViewPager
 * fires no selection callback for the page it starts on.
 */
package com.k12.postman.ebookofflinenewui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.databinding.FragmentEbookNewViewPagerBinding
import com.k12.postman.utils.Constant

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [EbookOfflineNewViewPager.newInstance] factory method to
 * create an instance of this fragment.
 */
class EbookOfflineNewViewPager : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, as it is lateinit.
     */
    private lateinit var binding: FragmentEbookNewViewPagerBinding

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume posts its call
     * to it.
     */
    private lateinit var pageChangeListener: OnPageChangeListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =  FragmentEbookNewViewPagerBinding.inflate(inflater, container, false)
        return  binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()
        pageChangeListener = object : OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {

            }
            override fun onPageSelected(position: Int) {


                // The cast and appBarBinding are forced non-null, so this throws if the fragment
                // is hosted by another activity or is detached.
                if(position==0){
                    (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text = "Ebooks Offline"
                }else{
                    (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text = "Ebooks Offline"

                }
            }
        }
        binding.viewPagerNewEbookClass.addOnPageChangeListener(pageChangeListener)
        // Posting defers the call until the pager has attached and laid out its adapter, so
        // currentItem is settled.
        binding.viewPagerNewEbookClass.post( Runnable {
            // Manually trigger to update the title in the first time.
            pageChangeListener.onPageSelected(binding.viewPagerNewEbookClass.currentItem)
        })
    }


    private fun initViewPager() {
        binding.tabLayoutNewEbookClass.tabMode = TabLayout.MODE_SCROLLABLE
        // childFragmentManager makes the tab fragments children of this fragment, saved and
        // restored with it.
        val viewpagerAdapter = MyViewpager(childFragmentManager)

        // Insertion order sets tab order: position 0 is curriculum, position 1 is general.
        viewpagerAdapter.addFragment(
            NewCirEbookOfflineFragment.newInstance("Hi"),
            "Curriculum ebooks"
        )
        viewpagerAdapter.addFragment(
            NewEbookOfflineFragment.newInstance("Hi"),
            "General ebooks"
        )

        binding.viewPagerNewEbookClass.adapter = viewpagerAdapter
        // Tabs are built from the adapter's page titles, so this must follow setting the adapter.
        binding.tabLayoutNewEbookClass.setupWithViewPager(binding.viewPagerNewEbookClass)
        Constant.allotEachTabWithEqualWidth(binding.tabLayoutNewEbookClass)

        // With only two pages, a limit of 2 keeps both pages created while switching tabs.
        binding.viewPagerNewEbookClass.offscreenPageLimit = 2

    }



    companion object {

        @JvmStatic
        fun newInstance(param1: String): EbookOfflineNewViewPager {
            val fragment = EbookOfflineNewViewPager()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The title is reasserted each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.viewPagerNewEbookClass.post( Runnable {
            // Manually trigger to update the title in the first time.
            pageChangeListener.onPageSelected(binding.viewPagerNewEbookClass.currentItem)
        })
    }
}
