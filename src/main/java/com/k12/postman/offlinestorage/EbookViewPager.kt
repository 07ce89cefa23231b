/*
 * Shows two tabs in a ViewPager, downloaded ebooks and curriculum ebooks, through MyViewpager on
 * the child fragment manager. It also keeps the activity's action bar title matched to the
 * selected page. The page listener is created in onCreateView and is also called by hand, posted
 * after layout and again on every resume. That way the title is correct before any swipe happens
 * and after returning from another screen.
 */
package com.k12.postman.offlinestorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.databinding.FragmentOnlineClassViewPagerBinding

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [EbookViewPager.newInstance] factory method to
 * create an instance of this fragment.
 */
class EbookViewPager : Fragment() {

    private var param1: String? = null
    private lateinit var binding: FragmentOnlineClassViewPagerBinding
    var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnlineClassViewPagerBinding.inflate(inflater, container, false)
        initViewPager()
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            override fun onPageSelected(position: Int) {
                // Index 0 is the Ebooks tab and any other index is the Curriculum Ebooks tab,
                // following the order initViewPager adds them. The host must be an
                // AppCompatActivity with an action bar, or the cast or the !! throws.
                if (position != 0) {
                    (activity as AppCompatActivity).supportActionBar!!.title =
                        "Curriculum Ebook Download(s)"
                } else {
                    (activity as AppCompatActivity).supportActionBar!!.title = "Ebook Download(s)"
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        }
        binding.viewPagerNewOnlineClass.addOnPageChangeListener(pageChangeListener!!)
        // Posted so that currentItem is read after the pager has its adapter and layout; the
        // listener by itself fires only when the page changes.
        binding.viewPagerNewOnlineClass.post(java.lang.Runnable {
            pageChangeListener!!.onPageSelected(binding.viewPagerNewOnlineClass.currentItem)
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resuming does not fire onPageSelected, so the title is applied again for the current
        // page. For example, returning while on page 1 sets "Curriculum Ebook Download(s)".
        binding.viewPagerNewOnlineClass.post(java.lang.Runnable {
            pageChangeListener!!.onPageSelected(binding.viewPagerNewOnlineClass.currentItem)
        })
    }

    private fun initViewPager() {
        // childFragmentManager ties the page fragments to this fragment's lifecycle, not to the
        // activity's.
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(EbookDownloadsFragment.newInstance("Hi"), "Ebooks")
        viewpager.addFragment(
            CirEbookDownloadFragment.newInstance("Hi"),
            "Curriculum Ebooks"
        )

        binding.viewPagerNewOnlineClass.adapter = viewpager
        // setupWithViewPager builds one tab per adapter page, using the adapter's page titles, and
        // keeps tab selection and the pager in step.
        binding.tabLayoutNewOnlineClass.setupWithViewPager(binding.viewPagerNewOnlineClass)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment EbookViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            EbookViewPager().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
