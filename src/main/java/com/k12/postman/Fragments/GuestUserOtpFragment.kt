/*
 * Collects a six-digit OTP and hands it to the host through the IOnClickListener passed to the
 * constructor. Tapping the pin field checks the length before forwarding, while the verify button
 * forwards whatever text is in the field unchecked. onActivityCreated makes the root view
 * focusable so a hardware back press reaches onClickBack. onViewCreated must run before any click,
 * because the view accessors read the binding that onCreateView sets.
 */
package com.k12.postman.Fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.k12.postman.NewGuestRegistrationActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentGuestUserOtpBinding

/**
 * The listener only arrives through the constructor, so the framework cannot re-create this
 * fragment with its no-argument path; the lint check for that is silenced here.
 */
@SuppressLint("ValidFragment")
class GuestUserOtpFragment(private var listener: IOnClickListener) : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentGuestUserOtpBinding
    private val iv_btn_back get() = binding.ivBtnBack
    private val button_verify get() = binding.buttonVerify
    private val txt_pin_entry get() = binding.txtPinEntry

    /**
     * Implemented by the host: onClickBack for both the back icon and the device back key, and
     * onClickVerifyOtp with the raw pin text.
     */
    interface IOnClickListener {
        fun onClickBack()
        fun onClickVerifyOtp(otp: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentGuestUserOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        iv_btn_back.setOnClickListener(this)
        button_verify.setOnClickListener(this)
        txt_pin_entry.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_btn_back -> {
                listener.onClickBack()
            }
            // Validation happens here: empty text shows a toast, exactly six characters hides the
            // keyboard and forwards, and any other length such as "12345" (5) shows "Please enter
            // a valid OTP".
            R.id.txt_pin_entry -> {
                if (txt_pin_entry.text.toString().length == 0) {
                    Toast.makeText(
                        context!!, "OTP field cannot be empty",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (txt_pin_entry.text.toString().length == 6) {
                        (activity as NewGuestRegistrationActivity?)?.hideSoftKeyboard()
                        listener.onClickVerifyOtp(txt_pin_entry.text.toString())
                    } else {
                        Toast.makeText(
                            context!!, "Please enter a valid OTP",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Forwards without the length check above, so an empty or short pin still reaches
            // onClickVerifyOtp.
            R.id.button_verify -> {
                listener.onClickVerifyOtp(txt_pin_entry.text.toString())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root view must be focusable and focused to receive key events, otherwise the
        // listener below never sees the back key.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only a BACK key-down is consumed (returns true); the matching key-up and every
                // other key return false and go on to normal handling.
                if (event!=null) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            listener.onClickBack()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }
}
