/*
 * Collects a guest's email, phone, username and password, pre-fills them from the default
 * SharedPreferences, and checks them when the send-OTP button is pressed. If they pass, it hands
 * them to the host listener and writes them back to preferences. The listener given to the
 * constructor receives both back navigation and the validated data. userData is the one map shared
 * by checkUserData, which fills it, and onSaveInstanceState, which reads it; it stays empty until
 * a submit passes validation. Fields are filled in two steps: onViewCreated from preferences, then
 * onActivityCreated from the saved bundle.
 */
package com.k12.postman.Fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.k12.postman.NewGuestRegistrationActivity
import com.k12.postman.R
import com.k12.postman.utils.PrefConstant

import java.util.HashMap

/**
 * The host activity must be a NewGuestRegistrationActivity, because the send-OTP click casts
 * activity to it with as; any other host throws ClassCastException there.
 */
class GuestUserCredentialsFragment(private var listener: IOnClickListener) : Fragment(),
    View.OnClickListener {
    /**
     * Editor from the default preferences; it is null until the first submit that passes
     * validation and is reassigned on every such submit.
     */
    private var pref: SharedPreferences.Editor? = null
    /**
     * Keyed by PrefConstant values and never cleared, so each successful submit overwrites the
     * same entries.
     */
    private var userData: HashMap<String, String> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_guest_user_credentials, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the click listeners first; requireView() works here because the view from
        // onCreateView is already attached.
        initListener()
        var til = requireView().findViewById<View>(R.id.til_password_guest) as TextInputLayout
        // Applies the font to the layout's hint and error text, and only the two password layouts
        // get it.
        til.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.opensans_regular));

        til = requireView().findViewById<View>(R.id.til_confirm_password_guest) as TextInputLayout
        til.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.opensans_regular));

        var editText = requireView().findViewById<View>(R.id.et_email_guest) as TextInputEditText
        // Each field is pre-filled from the default preferences with an empty default, so a first
        // visit shows blanks and a return visit shows what the last successful submit stored.
        var emailPref: String = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.EMAIL_ADDRESS, "")!!
        editText.setText(emailPref)

        editText = requireView().findViewById<View>(R.id.et_phone_no_guest) as TextInputEditText
        val phnPref: String = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.PHONE_NUMBER, "")!!
        editText.setText(phnPref)

        editText = requireView().findViewById<View>(R.id.et_user_name_guest) as TextInputEditText
        val usernamePref =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.USER_NAME, "")!!
        editText.setText(usernamePref)

        editText = requireView().findViewById<View>(R.id.et_password_guest) as TextInputEditText
        val passwordPref =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.PASSWORD, "")!!
        editText.setText(passwordPref)

        editText =
            requireView().findViewById<View>(R.id.et_confirm_password_guest) as TextInputEditText
        // CONFIRM_PASSWORD is written only by checkUserData's preference block, so this field can
        // be refilled even though userData never holds it.
        val confirmPasswordPref =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(PrefConstant.CONFIRM_PASSWORD,
                "")!!
        editText.setText(confirmPasswordPref)

    }

    private fun initListener() {
        requireView().findViewById<View>(R.id.iv_btn_back).setOnClickListener(this)
        requireView().findViewById<View>(R.id.button_send_otp).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // A null view gives a null id, which matches neither branch, so nothing happens.
        if (id == R.id.iv_btn_back) {
            listener.onClickBack()
        } else if (id == R.id.button_send_otp) {
            (activity as NewGuestRegistrationActivity).hideSoftKeyboard()
            checkUserData()
        }
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, setting an error only
     * on that field; for example, an empty phone with a bad email shows only the email error. The
     * phone rule counts every character of the raw text, so "98765 43210" (11 characters) fails
     * while "98765 4321" passes.
     */
    private fun checkUserData() {
        if (requireView().findViewById<TextInputEditText>(R.id.et_email_guest).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.et_email_guest).setError(resources.getString(R.string.required_field))
        } else if (!requireView().findViewById<TextInputEditText>(R.id.et_email_guest).text.toString()
                .contains("@")
        ) {
            requireView().findViewById<TextInputEditText>(R.id.et_email_guest)
                .setError(resources.getString(R.string.invalid_email))
        } else if (requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest).setError(resources.getString(R.string.required_field))
        } else if (requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest).text.toString().length != 10) {
            requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest).setError(
                resources.getString(R.string.text_not_a_valid_number))
        } else if (requireView().findViewById<TextInputEditText>(R.id.et_user_name_guest).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.et_user_name_guest).setError(resources.getString(R.string.required_field))
        } else if (requireView().findViewById<TextInputEditText>(R.id.et_password_guest).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.et_password_guest).setError(resources.getString(R.string.required_field))
        } else if (requireView().findViewById<TextInputEditText>(R.id.et_confirm_password_guest).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.et_confirm_password_guest).setError(resources.getString(R.string.required_field))
        } else if (requireView().findViewById<TextInputEditText>(R.id.et_password_guest).text.toString() != requireView().findViewById<TextInputEditText>(
                R.id.et_confirm_password_guest).text.toString()
        ) {
            // A mismatch is reported by toast rather than a field error, and nothing is sent or
            // saved.
            Toast.makeText(requireContext(), "Password must be same", Toast.LENGTH_SHORT).show()
        } else {

            userData[PrefConstant.EMAIL_ADDRESS] =
                requireView().findViewById<TextInputEditText>(R.id.et_email_guest).text.toString()
            // The phone value passes through getFormattedNumber, while the preferences below keep
            // the raw field text. Because the raw text is exactly ten characters at this point,
            // getFormattedNumber returns its last whitespace-separated token unchanged.
            userData[PrefConstant.PHONE_NUMBER] = getFormattedNumber()!!
            userData[PrefConstant.USER_NAME] =
                requireView().findViewById<TextInputEditText>(R.id.et_user_name_guest).text.toString()
            userData[PrefConstant.PASSWORD] =
                requireView().findViewById<TextInputEditText>(R.id.et_password_guest).text.toString()
            // The listener gets the fragment's own map instance before the preferences are
            // written; the confirm password never enters the map.
            listener.onClickNext(userData)
            pref = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            pref!!.putString(PrefConstant.EMAIL_ADDRESS,
                requireView().findViewById<TextInputEditText>(R.id.et_email_guest).text.toString())
            pref!!.putString(PrefConstant.PHONE_NUMBER,
                requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest).text.toString())
            pref!!.putString(PrefConstant.USER_NAME,
                requireView().findViewById<TextInputEditText>(R.id.et_user_name_guest).text.toString())
            pref!!.putString(PrefConstant.PASSWORD,
                requireView().findViewById<TextInputEditText>(R.id.et_password_guest).text.toString())
            pref!!.putString(PrefConstant.CONFIRM_PASSWORD,
                requireView().findViewById<TextInputEditText>(R.id.et_confirm_password_guest).text.toString())
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            pref!!.apply()
        }
    }

    // Takes the last whitespace-separated token of the phone field and keeps its last ten characters.
    private fun getFormattedNumber(): String? {
        val phoneField: String = requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest).text.toString()
        var reversedTail: String = ""
        val trim: CharSequence = phoneField.trim()
        val split = trim.toString().split("\\s+".toRegex())
        val lastToken: String = split[split.size - 1]
        // tailStart is the length minus 11, so the loop below copies the last eleven characters in
        // reverse; for "919876543210" it is 1.
        val tailStart: Int = lastToken.length - 1 - 9 - 1
        val lastIndex: Int = lastToken.length - 1
        // Tokens of ten characters or fewer are returned whole. Given the ten-character check in
        // checkUserData, this branch always fires when called from there.
        if (tailStart < 0) {
            return lastToken
        }
        if (lastIndex >= tailStart) {
            var index: Int = lastIndex
            while (true) {
                reversedTail += lastToken[index]
                if (index == tailStart) {
                    break
                }
                index--
            }
        }
        // Reads reversedTail[9] down to [0], which reverses the first ten copied characters back
        // into order. For "919876543210", reversedTail is "01234567891" and number is
        // "9876543210"; the eleventh copied character is never read.
        var number: String = ""
        var reversedIndex: Int = 9
        while (reversedIndex >= 0) {
            number += reversedTail[reversedIndex]
            reversedIndex--
        }
        return number
    }

    /**
     * onClickBack comes from both the back icon and the hardware back key; onClickNext gets the
     * map with email, formatted phone, username and password.
     */
    interface IOnClickListener {
        fun onClickBack()
        fun onClickNext(userData: HashMap<String, String>)
    }

    /**
     * Runs after onViewCreated, so values from the saved bundle replace the preference pre-fill.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            requireView().findViewById<TextInputEditText>(R.id.et_email_guest)
                .setText(savedInstanceState.get("email_address").toString())
            requireView().findViewById<TextInputEditText>(R.id.et_phone_no_guest)
                .setText(savedInstanceState.get("phone_number").toString())
            requireView().findViewById<TextInputEditText>(R.id.et_user_name_guest)
                .setText(savedInstanceState.get("username").toString())
            requireView().findViewById<TextInputEditText>(R.id.et_password_guest)
                .setText(savedInstanceState.get("password").toString())
        }
        // The root view must be focusable and focused to receive key events; once an input field
        // takes focus, this key listener no longer sees them.
        requireView().setFocusableInTouchMode(true)
        requireView().requestFocus()
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only ACTION_DOWN is handled, so one press calls onClickBack once and returning
                // true consumes it. Any other key returns false and is passed on.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            listener.onClickBack()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the values from the last successful submit held in userData, not the current field
        // text.
        outState.putString("username", userData["username"])
        outState.putString("email_address", userData["email_address"])
        outState.putString("phone_number", userData["phone_number"])
        outState.putString("password", userData["password"])
    }

}
