/*
 * Shows online classes in two swipeable tabs, upcoming at position 0 and completed at position 1,
 * and sets the activity's action bar title to match the visible page. Before building the pager,
 * onCreateView checks whether the package named by zoomAppName is installed; if not, it shows a
 * dialog that can open the store listing for it. The page change listener is kept in a field so
 * that onCreateView and onResume can both call it directly. Those calls are posted to the pager,
 * so the title is set from the current item after the view is laid out.
 */
package com.k12.postman.Fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.ceaselez.entunircorp.adapter.MyViewpager
import com.k12.postman.R
import com.k12.postman.databinding.FragmentOnlineClassViewPagerBinding

class OnlineClassViewPager : Fragment() {
     var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private lateinit var binding: FragmentOnlineClassViewPagerBinding;
    private var param1: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }


    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding =
            FragmentOnlineClassViewPagerBinding.inflate(inflater, container, false)

        // The dialog does not block the rest of onCreateView, so the tabs are built whether or not
        // the app is installed.
        if (!isAppInstalled(zoomAppName)) {
            // On API levels 19 and below, a theme of 0 leaves the builder's default dialog theme
            // in use.
            val showDialog_version = if (Build.VERSION.SDK_INT > 19) {
                R.style.MyAlertDialogStyle
            } else {
                0
            }

            val dialog = AlertDialog.Builder(activity, showDialog_version)
            dialog.setTitle("Download Zoom to continue")
            dialog.setMessage("To join the meeting please download the Zoom meeting app from the play store. Tap \"OK\" to continue")
            // OK opens the store page for the same package name that was checked above.
            dialog.setPositiveButton("OK", { dialog, which ->
                sendToPlayStore(
                    zoomAppName
                )
            })
            dialog.setNegativeButton(
                "Dismiss",
                { dialog, which -> dialog.cancel() })
            // Cancelable, so the back button or a touch outside dismisses the dialog the same way
            // as Dismiss.
            dialog.setCancelable(true)
            dialog.show()
        }

        // The adapter must be set before the listener is attached and before the posted call reads
        // the current item.
        initViewPager()
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The page order set in initViewPager decides the title: 0 gives "Upcoming
                // Classes", and any other index (only 1 exists) gives "Completed Classes".
                if (position != 0) {
                    (activity as AppCompatActivity).supportActionBar!!.setTitle("Completed Classes")
                } else {
                        (activity as AppCompatActivity).supportActionBar!!.setTitle("Upcoming Classes")

                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

        // The listener fires only when the page changes, so the starting title is set separately
        // below.
        binding.viewPagerNewOnlineClass!!.addOnPageChangeListener(pageChangeListener as ViewPager.OnPageChangeListener)

        // Posting defers the call until the pager has been attached and laid out, so
        // getCurrentItem reflects the page actually shown.
        binding.viewPagerNewOnlineClass!!.post(Runnable {
            val firstPosition: Int = binding.viewPagerNewOnlineClass!!.getCurrentItem()
            pageChangeListener!!.onPageSelected(firstPosition)
        })
        return binding.getRoot()
    }


    /**
     * Sets the title again on every resume, because the action bar title may have been changed
     * while this fragment was not in front.
     */
    override fun onResume() {
        super.onResume()
        binding.viewPagerNewOnlineClass!!.post(Runnable {
            val firstPosition: Int = binding.viewPagerNewOnlineClass!!.getCurrentItem()
            pageChangeListener!!.onPageSelected(firstPosition)
        })
    }


    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is installed, and
     * that exception is the only path that returns false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        val pm = activity!!.packageManager
        var appinstalled = false
        try {
            pm.getPackageInfo(packageName, 1)
            appinstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            appinstalled = false
        }

        return appinstalled
    }

    /**
     * Tries the market: scheme first; if no activity can handle it, falls back to the web URL for
     * the same package id.
     */
    private fun sendToPlayStore(appPackageName: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }

    }


    private fun initViewPager() {
        // Uses childFragmentManager, so the two page fragments are owned by this fragment rather
        // than by the activity.
        val viewpager = MyViewpager(childFragmentManager)
        viewpager.addFragment(UpcomingOnlineClassFragment(), "Upcoming classes")
        viewpager.addFragment(CompletedOnlineClassFragment(), "Completed classes")

        binding.viewPagerNewOnlineClass!!.setAdapter(viewpager)

        //Add TabLayout with view Pager
        binding.tabLayoutNewOnlineClass!!.setupWithViewPager(binding.viewPagerNewOnlineClass)


    }


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment OnlineClassViewPager.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            OnlineClassViewPager().apply {
                // Stores param1 under the key "param1" in the fragment's arguments.
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }
}
