/*
 * Shows a two-tab pager with a certificate list and badges, whose tab strip is bound to the pager.
 * When a page is selected, and again on every resume, it sets the host activity's app-bar title. A
 * click in the certificate list comes back through onItemClick, which swaps the activity's content
 * container for a detail fragment and puts it on the back stack. onCreateView must set binding
 * before onViewCreated uses it, and onViewCreated sets pageChangeListener, which onResume then
 * reads.
 */
package com.k12.postman.certificates

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.google.android.material.tabs.TabLayout
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.certificates.badges.BadgesFragment
import com.k12.postman.databinding.FragmentCertificateViewPagerBinding
import com.k12.postman.utils.Constant

/**
 * The listing page is built with this fragment as its click listener, so its clicks come back here
 * through onItemClick.
 */
class CertificateViewPager : Fragment(), CertificateListingFragment.IOnClickListener {
    private lateinit var binding: FragmentCertificateViewPagerBinding
    private lateinit var pageChangeListener: ViewPager.OnPageChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCertificateViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            var metrics: DisplayMetrics? = DisplayMetrics()
            // The adapter and tabs have to exist before the listener is attached and fired below.
            initViewPager()
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // This casts the host to NewSideMenuActivity and needs its appBarBinding to be
                // non-null, or the double-bang throws.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text =
                            "Certificates"
                    } else {
                        (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text =
                            "Certificates"
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
            binding.viewPagerCertificate.addOnPageChangeListener(pageChangeListener)
            // The listener is not told about the page that is already showing, so this post calls
            // it by hand once the pager is laid out.
            binding.viewPagerCertificate.post(Runnable {
                pageChangeListener.onPageSelected(
                    binding.viewPagerCertificate.getCurrentItem()
                )
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun initViewPager() {
        binding.tabLayoutCertificate.tabMode = TabLayout.MODE_SCROLLABLE
        // The order in which fragments are added fixes the page indexes: Certificates is 0 and
        // Badges is 1.
        var viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(CertificateListingFragment(this), "Certificates")
        viewpager.addFragment(BadgesFragment.newInstance("Hi"), "Badges")
        binding.viewPagerCertificate.adapter = viewpager
        // The tabs are built from the adapter's page titles, so equal widths can only be set after
        // this call.
        binding.tabLayoutCertificate.setupWithViewPager(binding.viewPagerCertificate)
        Constant.allotEachTabWithEqualWidth(binding.tabLayoutCertificate)

        // With a limit of 2 both pages stay alive, so changing tabs does not recreate either
        // fragment.
        binding.viewPagerCertificate.offscreenPageLimit = 2


    }

    override fun onResume() {
        super.onResume()


        // This puts the title back whenever the fragment resumes, for example after Back returns
        // from the detail view.
        binding.viewPagerCertificate.post(Runnable {
            pageChangeListener.onPageSelected(
                binding.viewPagerCertificate.getCurrentItem()
            )
        })
    }

    override fun onItemClick(
        position: Int,
        certificates: ArrayList<CertificateModel>,
        imageView: AppCompatImageView
    ) {
        showfragment(
            CertificateViewFragment.newInstance(
                certificates,
                imageView,
                position
            )
        )
    }

    fun showfragment(
        fragment: Fragment

    ) {
        // It uses the activity's manager rather than childFragmentManager, so the detail fragment
        // replaces the whole pager, and the back stack entry lets Back bring the pager back.
        val fragmentTransaction: FragmentTransaction =
            activity!!.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_content, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            CertificateViewPager().apply {
                // newInstance stores param1 in the arguments under the key "param1".
                arguments = Bundle().apply {
                    putString("param1", param1)

                }
            }
    }
}
