/*
 * Fills the profile screen from values stored in the default shared preferences and sizes its
 * images from the display metrics. onCreateView only inflates the layout, and onViewCreated does
 * the sizing, the text, the photo load and the click wiring. "View details" swaps this fragment in
 * the activity's fragment_content container for ViewProfilePagerFragment, with a back stack entry.
 * "Edit" starts EditProfileActivity. onResume requires the host to be NewSideMenuActivity, because
 * it writes the screen title through that activity's app bar binding.
 */
package com.k12.postman.Fragments

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentProfileBinding
import com.k12.postman.ui.edit_profile.EditProfileActivity

class ProfileFragement : Fragment() {
    private lateinit var binding: FragmentProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // A process-wide flag set before inflation, so vector drawables referenced from layouts
        // and resources can load on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.rrMain.setBackgroundResource(R.drawable.profile_background)


        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val scale = displayMetrics.density
        // Converts dp to pixels: at a density of 2.0, 100dp becomes 200px, and the 15dp and 5dp
        // margins become 30px and 10px.
        val dpHeightInPx = (100 * scale).toInt()
        val dpwidthInPx = (100 * scale).toInt()
        val leftMarginInPx = (15 * scale).toInt()
        val topMarginInPx = (5 * scale).toInt()


        val params = RelativeLayout.LayoutParams(dpwidthInPx, dpHeightInPx)
        params.leftMargin = leftMarginInPx
        params.topMargin = topMarginInPx
        binding.cvLargeprofileimage.setLayoutParams(params)

        // The sizes are fractions of the full display. On a 1080x1920 screen this image is 864
        // wide by 768 high, and the one below is 918 by 864.
        val topimagedpHeightInPx = (displayMetrics.heightPixels*0.4f).toInt()
        val topimagedpwidthInPx = (displayMetrics.widthPixels*0.8f).toInt()
        val parms=FrameLayout.LayoutParams(topimagedpwidthInPx,topimagedpHeightInPx)
        parms.gravity= Gravity.CENTER
        binding.ivCenterimage.setLayoutParams(parms)

        val bottomHeightInPx = (displayMetrics.heightPixels*0.45f).toInt()
        val bottomwidthInPx = (displayMetrics.widthPixels*0.85f).toInt()
        val subparms=FrameLayout.LayoutParams(bottomwidthInPx,bottomHeightInPx)
        subparms.gravity= Gravity.CENTER
       binding.ivBottomimage.setLayoutParams(subparms)


        val spannableString1 =
                SpannableStringBuilder("My Point\n 123")
        // Index 10 is the first digit after "My Point\n ", so only "123" is colored.
        spannableString1.setSpan(ForegroundColorSpan(resources.getColor(R.color.green)), 10,spannableString1.length, 0)
        binding.tvPoints.setText(spannableString1)


        val spannableString2 =
            SpannableStringBuilder("My Rank\n 123")
        // "My Rank\n " is one character shorter, so the colored span starts at index 9.
        spannableString2.setSpan(ForegroundColorSpan(resources.getColor(R.color.redtext)), 9,spannableString2.length, 0)
        binding.tvRank.setText(spannableString2)


        val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

        binding.tvName.setText(sharedPrefs.getString("Name", ""))
        // A missing key yields an empty string, so absent values leave the commas and blank lines
        // with nothing between them.
        binding.tvGrade.setText(sharedPrefs.getString("Grade", "")+", "+
                sharedPrefs.getString("Section", "")+"\n\n"
                +sharedPrefs.getString("ERP Code", "")+"\n\n"
                +sharedPrefs.getString("Branch", ""))
       // The error drawable is shown whenever the load fails, for example when no photo URL is
       // stored.
       Glide.with(activity!!).load(sharedPrefs.getString("PhotoUrl", "")).error(R.drawable.ic_profile_user).into(binding.cvLargeprofileimage)


        binding.llViewdetails.setOnClickListener {

            showfragment(
                ViewProfilePagerFragment.newInstance(
                "view profile"))



        }
        binding.llEdit.setOnClickListener {
            startActivity(Intent(activity,EditProfileActivity::class.java))

        }

    }
    fun showfragment(fragment: Fragment){
        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replaces whatever is in the activity's container, and the back stack entry lets the back
        // button return to this profile.
        fragmentTransaction.replace(R.id.fragment_content, fragment)
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity).appBarBinding!!.tvTitle.text = "Profile"
    }
    companion object {

        @JvmStatic
        fun newInstance(param1: String) =
                ProfileFragement().apply {
                    // Stores param1 under "param1"; nothing in this class reads it back.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                    }
                }
    }
}
