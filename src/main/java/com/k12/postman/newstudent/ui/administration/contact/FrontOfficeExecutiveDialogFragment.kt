/*
 * Shows a non-cancelable dialog with front office hours and three actions: close, phone call and
 * WhatsApp, each aimed at the number from the contact passed in. newInstance puts the title and
 * contact into the arguments bundle, and onCreate reads them back into fields. setupDialog hides
 * the title and sizes the window to full width. onViewCreated then replaces the background and
 * calls initUI to wire the buttons. Both contact actions use contact?.foe, with an empty string
 * when the contact or its number is null.
 */
package com.k12.postman.newstudent.ui.administration.contact

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.k12.postman.R
import com.k12.postman.newstudent.model.ContactType

class FrontOfficeExecutiveDialogFragment : DialogFragment() {
    companion object {
        const val TITLE = "TITLE"
        /**
         * Bundle key for the contact; newInstance writes it and onCreate reads it back with
         * getParcelable.
         */
        private var CONTACT_DATA = "CONTACT_DATA"

        @JvmStatic
        fun newInstance(title: String, contact: ContactType?) =
            FrontOfficeExecutiveDialogFragment().apply {
                // A null contact is stored as null, so onCreate reads back null and both actions
                // get an empty number.
                arguments = bundleOf(
                    TITLE to title,
                    CONTACT_DATA to contact
                )
            }
    }

    override fun setupDialog(
        dialog: Dialog,
        style: Int,
    ) {
        super.setupDialog(dialog, style)
        // Before the content is added; the fragment library adds the view before onViewCreated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back presses and outside touches do not dismiss the dialog, so ivClose is the only way
        // out.
        isCancelable = false

        val window = dialog.window
        val lp =
            window!!.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        dialog.window?.let {
            it.attributes = lp

            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            // InsetDrawable applies this pixel inset to all four sides of the white background.
            val inset = 60
            val background = ColorDrawable(ContextCompat.getColor(context!!, R.color.white))
            val insetDrawable = InsetDrawable(background, inset)
            it.setBackgroundDrawable(insetDrawable)
        }
    }

    private var title: String? = ""
    private var contact: ContactType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if TITLE is missing; newInstance always sets it.
            title = it.getString(TITLE)!!
            contact = it.getParcelable(CONTACT_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_front_office_executive_dialog, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // set a transparent background for dialog
        // Runs after setupDialog, so this transparent background replaces the white inset one set
        // there.
        dialog?.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT,
            ),
        )
        // Called here because initUI looks up views through requireView, which only works once the
        // view exists.
        initUI()
    }

    private fun initUI() {
        val allTpos =
            requireView().findViewById<AppCompatTextView>(R.id.tvFrontOfficeInfo)
        // Fixed text; it does not depend on the contact passed in.
        allTpos.text = "Available at these timings \n9:00 AM - 5:00 PM \nEST Monday \u2013 Saturday"

        val ivClose = requireView().findViewById<AppCompatImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            dismiss()
        }

        val tvCallExecutive = requireView().findViewById<AppCompatTextView>(R.id.tvCallExecutive)
        tvCallExecutive.setOnClickListener {
            // With no number this opens the dialer with a bare "tel:" URI and an empty field.
            navigateToPhoneCall(mobileNumber = contact?.foe ?: "")
        }

        val tvSendWhatsAPpExecutive =
            requireView().findViewById<AppCompatTextView>(R.id.tvSendWhatsAPpExecutive)
        tvSendWhatsAPpExecutive.setOnClickListener {
            navigateToWhatsapp(mobileNumber = contact?.foe ?: "", message = "")
        }
    }

    private fun navigateToPhoneCall(mobileNumber: String) {
        // ACTION_DIAL only pre-fills the dialer and leaves the user to start the call.
        Intent(Intent.ACTION_DIAL).also {
            it.data = Uri.parse("tel:$mobileNumber")
            startActivity(it)
        }
    }

    private fun navigateToWhatsapp(
        mobileNumber: String,
        message: String,
    ) {
        if (appInstalledOrNot("com.whatsapp")) {
            // Strips plus signs and spaces, so "+91 98 76" becomes "919876".
            val toNumber = mobileNumber.replace("+", "").replace(" ", "")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.setPackage("com.whatsapp")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "The text you wanted to share",
            )
            // Targets the chat with a jid of the form "<digits>@s.whatsapp.net", built from the
            // stripped number.
            intent.putExtra("jid", "$toNumber@s.whatsapp.net")
            // The package check can pass even when no activity accepts this send intent, so the
            // same toast covers that case too.
            try {
                activity!!.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "Whats app not installed on your device",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else {
            Toast.makeText(
                requireContext(),
                "Whats app not installed on your device",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun appInstalledOrNot(url: String): Boolean {
        // The !! throws if the fragment is not attached to an activity.
        val pm = activity?.packageManager!!
        var app_installed: Boolean
        app_installed =
            try {
                // Only whether this call throws matters: a missing package raises
                // NameNotFoundException, which maps to false.
                pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        return app_installed
    }
}
