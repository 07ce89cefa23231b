/*
 * Shows the radio landing screen. onCreateView inflates the binding, and onViewCreated sizes the
 * center icon from screen density, sets the background drawables and the partly bold schedule
 * texts, and makes this fragment the click listener for two rows. A click on the archived or
 * playing-now row builds a NewTodayOrArchivedFragment with "Archived" or "Today" and swaps it into
 * fragment_content on the back stack. onResume writes the screen title into the host activity's
 * app bar, so the host must be a NewSideMenuActivity.
 */
package com.k12.postman.neworchido_radio

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentNewOrchidoLandingBinding

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [NewOrchidoLanding.newInstance] factory method to
 * create an instance of this fragment.
 */
class NewOrchidoLanding : Fragment() ,View.OnClickListener{
    /**
     * Filled in onViewCreated from the window's default display, and only its density is read.
     */
    private var displayMetrics: DisplayMetrics? = null
    private lateinit var binding: FragmentNewOrchidoLandingBinding
    /**
     * Screen density copied from displayMetrics, 0 until onViewCreated runs.
     */
    var scale = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before inflating, so vector drawables referenced by the layout can be loaded from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewOrchidoLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayMetrics = DisplayMetrics()
        // activity!! throws if the fragment is not attached at this point.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics!!)
        scale = displayMetrics!!.density
        // This is 40 dp in pixels, so a density of 2.75 gives 110, and toInt truncates any
        // fraction.
        var pixel = (40 * scale).toInt()
        // A square of that size with weight 1, centered within its LinearLayout row.
        var params = LinearLayout.LayoutParams(pixel, pixel, 1f)
        params.gravity = Gravity.CENTER
        binding.ivImageCenter.layoutParams = params
        binding.llBroadcasttime.setBackgroundResource(R.drawable.ic_orchido_group_186)
        binding.tvOnlineRadio.setBackgroundResource(R.drawable.ic_online_radio_button)
        binding.llBroadcast.setBackgroundResource(R.drawable.ic_orchido_group)
        binding.llPlayingNow.setBackgroundResource(R.drawable.ic_group_196)
        binding.llArchived.setBackgroundResource(R.drawable.ic_group_197)
        // set bold letter
        val style: Spannable =
            SpannableString("Radio programs to keep you updated \n           -by the students , for the students")
        // Index 34 is the space after "updated", so the line break and the whole second line are
        // bold.
        style.setSpan(StyleSpan(Typeface.BOLD), 34, style.length, 0)
        binding.tvFirst.text = style

        // set bold letter
        val style1: Spannable = SpannableString("Broadcast time")
        // Bolds indices 0 to 8, the word "Broadcast", while " time" stays regular.
        style1.setSpan(StyleSpan(Typeface.BOLD), 0, 9, 0)
        binding.tvBroadcast.text = style1

        // set bold letter
        val style2: Spannable = SpannableString("On air\n 04:00 PM to\n 05:00 PM")
        // The first 6 characters, "On air", are bold and the times stay regular.
        style2.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
        binding.tvOnAir.text = style2

        // set bold letter
        val style3: Spannable = SpannableString("Repeat\n 08:30 PM\n to 09:30 PM")
        // The first 6 characters, "Repeat", are bold.
        style3.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
        binding.tvRepeat.text = style3
        /*focus of click listener*/
        binding.llArchived.setOnClickListener(this)
        // Both rows dispatch to onClick, which picks the listing by view id.
        binding.llPlayingNow.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The cast and the !! throw if the host is not a NewSideMenuActivity or its app bar
        // binding is null. Setting the title on each resume restores it after returning from a
        // pushed fragment.
        val tvTitle = (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle
        tvTitle.text = "Orchadio"
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment NewOrchidoLanding.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            NewOrchidoLanding().apply {
                // Stores param1 under ARG_PARAM1 in the fragment arguments, which the framework
                // keeps across recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onClick(view: View?) {
        // Any other view id matches no branch and does nothing.
        when(view!!.id)
        {
            R.id.ll_archived->showfragment(com.k12.postman.neworchido_radio.NewTodayOrArchivedFragment.newInstance("Archived"))
            R.id.ll_playing_now->showfragment(com.k12.postman.neworchido_radio.NewTodayOrArchivedFragment.newInstance("Today"))
        }
    }

    private fun showfragment(fragment:Fragment){

        val fragmentManager: FragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Replaces whatever fragment occupies fragment_content with the chosen listing.
        fragmentTransaction.replace(R.id.fragment_content, fragment)
        // Pressing back pops this transaction and brings the landing screen back.
        fragmentTransaction.addToBackStack(null)
        // commit schedules the transaction asynchronously and throws if the activity has already
        // saved its state.
        fragmentTransaction.commit()
    }
}
