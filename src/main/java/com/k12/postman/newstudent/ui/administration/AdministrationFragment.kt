/*
 * Shows a two-column grid of administration cards and opens the matching screen in the host
 * side-menu activity when a card is tapped. The card titles are constants in the companion object
 * and are added to itemList when the fragment is constructed. onViewCreated then trims that list
 * for guest students, and initRecyclerView hands it to AdministrationAdapter. The same strings are
 * both the shown text and the keys matched in the click callback.
 */
package com.k12.postman.newstudent.ui.administration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.k12.postman.ExoPlayerMediaActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentAdministrationBinding
import com.k12.postman.newstudent.adapter.AdministrationAdapter
import com.k12.postman.newstudent.ui.administration.circularsms.CircularSMSMainFragment
import com.k12.postman.newstudent.ui.administration.contact.ContactsFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.FeedbackGrievancePagerFragment
import com.k12.postman.newstudent.ui.administration.knowyourportal.KnowYourPortalFragment
import com.k12.postman.newstudent.ui.administration.prospectus.ProspectusFragment
import com.k12.postman.newstudent.ui.administration.studentinfo.StudentInformationFragment
import com.k12.postman.newstudent.ui.administration.uploaddocument.UploadDocumentsFragment
import com.k12.postman.newstudent.ui.administration.welcomenotes.WelcomeNotesFragment
import kotlin.jvm.JvmStatic

class AdministrationFragment : Fragment() {
    /**
     * Set in onCreateView, so it is null before that point; every later access goes through safe
     * calls.
     */
    private var binding: FragmentAdministrationBinding? = null
    /**
     * Titles in grid order: the eight constants in the order the init block adds them.
     */
    private val itemList = ArrayList<String>()
    /**
     * Holds only "GuestStudent" or "Student" once onViewCreated has run, and drives both the list
     * trimming and the click routing.
     */
    private var role: String? = null

    /**
     * Runs at construction, before any view exists, so every instance starts with all eight
     * titles.
     */
    init {
        itemList.add(Companion.STUDENT_INFORMATION)
        itemList.add(Companion.WELCOME_NOTES)
        itemList.add(Companion.UPLOAD_DOCUMENTS)
        itemList.add(Companion.KNOW_YOUR_PORTAL)
        itemList.add(Companion.CIRCULAR_AND_SMS)
        itemList.add(Companion.FEEDBACK_AND_GRIEVANCES)
        itemList.add(Companion.DOWNLOAD_PROSPECTUS)
        itemList.add(Companion.CONTACT_SCHOOL)
    }

    /**
     * Each title doubles as a when-branch key, so its exact text, including the "\n" and spaces,
     * must match what the adapter passes back to onClickCard.
     */
    companion object {
        private const val STUDENT_INFORMATION = "Student \n Information"
        private const val WELCOME_NOTES = "Welcome \n Note"
        private const val UPLOAD_DOCUMENTS = "Upload \n Documents"
        private const val KNOW_YOUR_PORTAL = "Know your \n Portal"
        private const val CIRCULAR_AND_SMS = "Circular & \n SMS"
        private const val FEEDBACK_AND_GRIEVANCES = "Feedback &\n Grievances"
        private const val DOWNLOAD_PROSPECTUS = "Download \n Prospectus"
        private const val CONTACT_SCHOOL = "Contact Us"

        @JvmStatic
        fun newInstance(): AdministrationFragment {
            val fragment = AdministrationFragment()
            // Attaches an empty Bundle; nothing is read from it in the code shown.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Inflates with attachToRoot false, so the fragment framework adds the returned root to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAdministrationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Requires the host activity to be NewSideMenuActivity; the casts here and in the click
     * handler throw ClassCastException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NewSideMenuActivity).appBarBinding?.let {
            it.tvTitle?.text = resources.getString(R.string.text_administration)
        }
        binding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        // The stored "role" is compared case-sensitively, so a value like "gueststudent" falls
        // through to "Student". A missing key reads as "", which also gives "Student".
        role = if (PreferenceManager.getDefaultSharedPreferences(activity as Context).getString("role", "").equals("GuestStudent")) "GuestStudent" else "Student"
        // Guest students only get student information and contact
        if(role.equals("GuestStudent", true)){
            // remove is a no-op for absent titles, so a repeated run of onViewCreated on the same
            // instance leaves the guest list at its two entries.
            itemList.remove(WELCOME_NOTES)
            itemList.remove(UPLOAD_DOCUMENTS)
            itemList.remove(KNOW_YOUR_PORTAL)
            itemList.remove(CIRCULAR_AND_SMS)
            itemList.remove(FEEDBACK_AND_GRIEVANCES)
            itemList.remove(DOWNLOAD_PROSPECTUS)
        }
        initRecyclerView()
    }

    /**
     * Starts ExoPlayerMediaActivity with the given string under the "url" extra.
     */
    private fun openExoPlayerActivity(item: String) {
        val intent = Intent(activity as Context, ExoPlayerMediaActivity::class.java)
        intent.putExtra("url", item)
        startActivity(intent)
    }

    private fun initRecyclerView() {
        // Two columns, so the eight student cards fill four rows and the two guest cards fill one.
        val manager = GridLayoutManager(context, 2)
        binding?.rvAdministration?.layoutManager = manager
        // The adapter receives the same itemList instance, already trimmed for the current role.
        binding?.rvAdministration?.adapter = AdministrationAdapter(requireContext(), itemList, object : AdministrationAdapter.IAdministrationClickListener {
                override fun onClickCard(title: String) {
                    // For guests, only two titles have a branch; a tap on any other title does
                    // nothing.
                    if(role.equals("GuestStudent", true)){
                        when(title){
                            STUDENT_INFORMATION ->{
                                (activity as NewSideMenuActivity).showfragment(StudentInformationFragment.newInstance())
                            }
                            CONTACT_SCHOOL ->{
                                (activity as NewSideMenuActivity).showfragment(ContactsFragment.newInstance())
                            }
                        }
                    }else{
                        // The student branch maps each of the eight titles to its own screen, and
                        // each screen is shown through the host activity's showfragment.
                        when(title){
                            STUDENT_INFORMATION ->{
                                (activity as NewSideMenuActivity).showfragment(StudentInformationFragment.newInstance())
                            }
                            WELCOME_NOTES ->{
                                (activity as NewSideMenuActivity).showfragment(WelcomeNotesFragment.newInstance())
                            }
                            UPLOAD_DOCUMENTS ->{
                                (activity as NewSideMenuActivity).showfragment(UploadDocumentsFragment.newInstance())
                            }
                            KNOW_YOUR_PORTAL ->{
                                (activity as NewSideMenuActivity).showfragment(KnowYourPortalFragment.newInstance())
                            }
                            CIRCULAR_AND_SMS ->{
                                (activity as NewSideMenuActivity).showfragment(CircularSMSMainFragment.newInstance())
                            }
                            FEEDBACK_AND_GRIEVANCES ->{
                                (activity as NewSideMenuActivity).showfragment(FeedbackGrievancePagerFragment.newInstance())
                            }
                            DOWNLOAD_PROSPECTUS ->{
                                (activity as NewSideMenuActivity).showfragment(ProspectusFragment.newInstance())
                            }
                            CONTACT_SCHOOL ->{
                                (activity as NewSideMenuActivity).showfragment(ContactsFragment.newInstance())
                            }
                        }
                    }
                }
            }
        )
    }
}
