/*
 * Shows the guest welcome form for first name, last name and one of three gender choices, then
 * reports the choice to the host through IOnClickListener. Fields start from the default
 * SharedPreferences, and onActivityCreated may then override them from saved instance state, since
 * it runs after onViewCreated. Tapping a gender icon swaps all three icons so only one shows as
 * selected and stores the choice in gender. Pressing Next validates the form, calls onClickNext
 * with a map, and only then writes name, last name and gender back to the preferences.
 */
package com.k12.postman.Fragments

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.k12.postman.NewGuestRegistrationActivity
import com.k12.postman.R
import com.k12.postman.utils.PrefConstant
import com.k12.postman.databinding.FragmentGuestUserWelcomeBinding

import java.util.HashMap

/**
 * The listener is a constructor argument, so the framework cannot re-create the fragment through a
 * no-argument constructor; the lint warning for that is suppressed.
 */
@SuppressLint("ValidFragment")
class GuestUserWelcomeFragment(private var listener: IOnClickListener) : Fragment(), View.OnClickListener {
    /**
     * Filled only inside checkUserData, where one editor is used for three separate apply calls.
     */
    private var pref: SharedPreferences.Editor? = null
    /**
     * Holds only NAME and GENDER keys; it stays empty until Next passes validation, so
     * onSaveInstanceState stores nulls before that.
     */
    private var userData: HashMap<String, String> = HashMap()
    /**
     * One of "male", "female" or "other", or empty when nothing is selected; empty makes
     * checkUserData show the gender toast.
     */
    private var gender: String = ""
    private lateinit var binding: FragmentGuestUserWelcomeBinding
    private val button_next get() = binding.buttonNext
    private val et_first_name get() = binding.etFirstName
    private val et_last_name get() = binding.etLastName
    private val iv_btn_back get() = binding.ivBtnBack
    private val iv_gender_female get() = binding.ivGenderFemale
    private val iv_gender_male get() = binding.ivGenderMale
    private val iv_gender_others get() = binding.ivGenderOthers
    private val tv_welcome get() = binding.tvWelcome

    interface IOnClickListener {
        fun onClickBack()
        fun onClickNext(userData: HashMap<String, String>)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGuestUserWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys default to "", so a first visit shows empty fields.
        et_first_name.setText(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                PrefConstant.NAME, ""
            )!!
        )

        et_last_name.setText(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                PrefConstant.LAST_NAME, ""
            )!!
        )

        // Only the three exact lowercase values select an icon; any other stored value, such as
        // "Male", leaves gender empty and every icon unselected.
        if ((PreferenceManager.getDefaultSharedPreferences(context).getString(
                PrefConstant.GENDER, ""
            )!!) == "male"
        ) {
            iv_gender_male.setImageResource(R.drawable.gender_master_selected)
            gender = "male"
        } else if ((PreferenceManager.getDefaultSharedPreferences(context).getString(
                PrefConstant.GENDER, ""
            )!!) == "female"
        ) {
            iv_gender_female.setImageResource(R.drawable.gender_miss_selected)
            gender = "female"
        } else if ((PreferenceManager.getDefaultSharedPreferences(context).getString(
                PrefConstant.GENDER, ""
            )!!) == "other"
        ) {
            iv_gender_others.setImageResource(R.drawable.gender_others_selected)
            gender = "other"
        }
        initViews()
        initListeners()
    }

    /**
     * Styles two character ranges of the welcome string with different OpenSans weights.
     */
    private fun initViews() {
        val spannableString =
            SpannableString(resources.getString(R.string.text_welcome_to_eduvate))

        val font: Typeface? = ResourcesCompat.getFont(context!!, R.font.opensans_regular)
        val typefaceSpan: TypefaceSpan? = if (font != null) {
            // TypefaceSpan(Typeface) exists only from API 28 (P); older devices get a "serif"
            // family span instead of the loaded font.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(
                font
            ) else TypefaceSpan("serif")
        } else null
        // End indices are exclusive: characters 0–9 get the regular span and 12–17 the semibold
        // span below; the string must be at least 18 characters long or setSpan throws.
        spannableString.setSpan(typefaceSpan, 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val font2: Typeface? = ResourcesCompat.getFont(context!!, R.font.opensans_semibold)
        val typefaceSpan2: TypefaceSpan? = if (font2 != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(
                font2
            ) else TypefaceSpan("serif")
        } else null
        spannableString.setSpan(typefaceSpan2, 12, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val finalString = SpannableStringBuilder().append(spannableString)
        tv_welcome.setText(finalString)
    }

    private fun initListeners() {
        iv_btn_back.setOnClickListener(this)
        iv_gender_female.setOnClickListener(this)
        iv_gender_male.setOnClickListener(this)
        iv_gender_others.setOnClickListener(this)
        button_next.setOnClickListener(this)
    }

    /**
     * Every gender case hides the keyboard, marks only the tapped icon as selected, records the
     * value and shows the Next button as enabled.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_btn_back -> {
                listener.onClickBack()
            }
            R.id.iv_gender_male -> {
                (activity as NewGuestRegistrationActivity?)?.hideSoftKeyboard()
                iv_gender_female.setImageResource(R.drawable.gender_miss_unselected)
                iv_gender_male.setImageResource(R.drawable.gender_master_selected)
                iv_gender_others.setImageResource(R.drawable.gender_others_unselected)
                gender = "male"
                button_next.background =
                    resources.getDrawable(R.drawable.button_bg_enabled)
            }
            R.id.iv_gender_female -> {
                (activity as NewGuestRegistrationActivity?)?.hideSoftKeyboard()
                iv_gender_female.setImageResource(R.drawable.gender_miss_selected)
                iv_gender_male.setImageResource(R.drawable.gender_master_unselected)
                iv_gender_others.setImageResource(R.drawable.gender_others_unselected)
                gender = "female"
                button_next.background =
                    resources.getDrawable(R.drawable.button_bg_enabled)
            }
            R.id.iv_gender_others -> {
                (activity as NewGuestRegistrationActivity?)?.hideSoftKeyboard()
                iv_gender_female.setImageResource(R.drawable.gender_miss_unselected)
                iv_gender_male.setImageResource(R.drawable.gender_master_unselected)
                iv_gender_others.setImageResource(R.drawable.gender_others_selected)
                gender = "other"
                button_next.background =
                    resources.getDrawable(R.drawable.button_bg_enabled)
            }
            R.id.button_next -> {
                checkUserData()
            }
            else -> {
                resources.getString(R.string.text_fill_all_fields)
            }
        }
    }

    /**
     * Checks stop at the first failure: an empty first name is flagged before the last name, and
     * both come before the gender check, so one error shows per press.
     */
    private fun checkUserData() {
        if (et_first_name.text.isNullOrEmpty()) {
            et_first_name.error = resources.getString(R.string.required_field)
        } else if (et_last_name.text.isNullOrEmpty()) {
            et_last_name.error = resources.getString(R.string.required_field)
        } else if (gender.isNullOrEmpty()) {
            Toast.makeText(context, "Please select gender", Toast.LENGTH_SHORT).show()
        } else {
            // Re-applies the enabled background, which matters when gender came from preferences
            // and no icon was tapped.
            button_next.background =
                resources.getDrawable(R.drawable.button_bg_enabled)

            // The last name is not put into the map; it reaches the host only through the
            // LAST_NAME preference written below.
            userData[PrefConstant.NAME] = et_first_name.text.toString()
            userData[PrefConstant.GENDER] = gender
            // The host is notified before the preferences are written, so anything it reads from
            // preferences during this call still sees the old values.
            listener.onClickNext(userData)

            pref = PreferenceManager.getDefaultSharedPreferences(context).edit()
            pref!!.putString(PrefConstant.NAME, et_first_name.text.toString()).apply()
            pref!!.putString(PrefConstant.LAST_NAME, et_last_name.text.toString())
                .apply()
            pref!!.putString(PrefConstant.GENDER, gender).apply()
        }
    }

    /**
     * Reuses the preference key names as bundle keys; the values are null until a successful Next
     * has filled userData.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PrefConstant.NAME, userData[PrefConstant.NAME])
        outState.putString(PrefConstant.GENDER, userData[PrefConstant.GENDER])
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so a saved first name replaces the one loaded from
        // preferences; a missing gender key keeps the current value.
        if (savedInstanceState != null) {
            savedInstanceState.getString(PrefConstant.NAME)?.let { et_first_name.setText(it) }
            gender = savedInstanceState.getString(PrefConstant.GENDER) ?: gender
            // Only the saved gender's icon is set to selected; the other icons keep whatever image
            // they already show.
            when (gender) {
                "male" -> {
                    iv_gender_male.setImageResource(R.drawable.gender_master_selected)
                }
                "female" -> {
                    iv_gender_female.setImageResource(R.drawable.gender_miss_selected)
                }
                "other" -> {
                    iv_gender_others.setImageResource(R.drawable.gender_others_selected)
                }
            }

            // Applied whenever saved state exists, even if no gender was restored.
            button_next.background =
                resources.getDrawable(R.drawable.button_bg_enabled)
        }
    }
}
