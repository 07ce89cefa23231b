/*
 * Shows the academic section as a two-column grid of labelled cards and opens a matching screen
 * when a card is tapped. The full label list is built once, when the object is created.
 * onViewCreated reads the stored role, removes the account-only labels for guest students, then
 * passes the list to the adapter. Taps come back as a title string, which is matched against the
 * companion constants and shown through NewSideMenuActivity, so the fragment must be hosted by
 * that activity.
 */
package com.k12.postman.newstudent.ui.academic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager

import com.k12.postman.BlogsNewUI.BlogsFragment
import com.k12.postman.ExoPlayerMediaActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.PublicationNewUI.MagazineNewslettersFragment
import com.k12.postman.R
import com.k12.postman.databinding.FragmentAcademicBinding
import com.k12.postman.neworchido_radio.NewOrchidoLanding
import com.k12.postman.newstudent.adapter.AcademicAdapter
import com.k12.postman.newstudent.ui.academic.gradeBook.PreviousGradeBookFragment
import com.k12.postman.newstudent.ui.academic.library.LibraryFragment
import com.k12.postman.newstudent.ui.academic.orchidsunplugged.OptionalViewPager
import com.k12.postman.newstudent.ui.academic.parentworkshop.ParentWorkshopViewPager
import com.k12.postman.newstudent.utils.WebViewFragment
import com.k12.postman.onlineclassnewui.OnlineClassViewPagerNew
import com.k12.postman.practice_questions.PracticeQuestionsSubjectFragment

class AcademicFragment : Fragment() {
    private var binding: FragmentAcademicBinding?= null
    /**
     * Holds the card labels in display order. The adapter receives this same list object, so its
     * contents when initRecyclerView runs decide what the grid shows.
     */
    private val itemList: ArrayList<String> = ArrayList()
    private var role: String ?= null

    /**
     * Adds ten labels in the order the cards appear for a full student. The guest filter only
     * removes entries, so the labels that remain keep this relative order.
     */
    init {
        itemList.add(ONLINE_CLASSES)
        itemList.add(PREVIOUS_GRADE_BOOKS)
        itemList.add(LIBRARY)
        itemList.add(PRACTICE_QUESTIONS)
        itemList.add(PARENTS_WORKSHOP)
        itemList.add(ORCHIDS_UNPLUGGED)
        itemList.add(BLOG)
        itemList.add(STUDENT_PUBLICATION)
        itemList.add(ORCHADIO)
        itemList.add(ORCHIDS_TV)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAcademicBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NewSideMenuActivity).getAppBarBinding()?.tvTitle?.text = resources.getString(R.string.text_academic)
        binding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }

        // Only the exact stored value "GuestStudent" gives the guest role. A missing key reads as
        // the empty default and, like any other value, becomes "Student".
        role = if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") == "GuestStudent"){
            "GuestStudent"
        } else {
            "Student"
        }

        // Guest students don't get the items that need a full account
        if (role.equals("GuestStudent", true)){
            itemList.remove(ONLINE_CLASSES)
            itemList.remove(ONLINE_CLASSES)
            itemList.remove(PRACTICE_QUESTIONS)
            itemList.remove(BLOG)
            itemList.remove(STUDENT_PUBLICATION)
        }

        // Runs after the role filter, so the adapter is built from the trimmed list. For a guest
        // that leaves six labels, which fill three rows of the grid.
        initRecyclerView()
    }

    private fun openExoPlayerActivity(item: String) {
        val intent = Intent(activity, ExoPlayerMediaActivity::class.java)
        intent.putExtra("url", item)
        startActivity(intent)
    }

    private fun initRecyclerView() {
        // With two columns, the ten student labels lay out as five rows.
        val mGridLayoutManager = GridLayoutManager(context, 2)
        binding?.rvAcademic?.layoutManager = mGridLayoutManager

        binding?.rvAcademic?.adapter = AcademicAdapter(requireContext(), itemList, object : AcademicAdapter.IAdministrationClickListener {
            override fun onClickCard(title: String) {
                // The role is checked again on each tap to choose a branch. The guest branch
                // covers exactly the six labels guests still see, and a title that matches no case
                // does nothing.
                if (role.equals("GuestStudent", true)) {
                    when (title) {
                        PREVIOUS_GRADE_BOOKS -> {
                            (activity as NewSideMenuActivity).showfragment(PreviousGradeBookFragment.newInstance())
                        }

                        PARENTS_WORKSHOP -> {
                            (activity as NewSideMenuActivity).showfragment(ParentWorkshopViewPager.newInstance("Parent Workshop", role))
                        }

                        ORCHIDS_UNPLUGGED -> {
                            (activity as NewSideMenuActivity).showfragment(OptionalViewPager.newInstance("Orchids Unplugged", role))
                        }

                        ORCHADIO -> {
                            (activity as NewSideMenuActivity).showfragment(NewOrchidoLanding.newInstance("Orchadio"))
                        }

                        LIBRARY -> {
                            (activity as NewSideMenuActivity).showfragment(LibraryFragment.newInstance())
                        }

                        ORCHIDS_TV -> {
                            (activity as NewSideMenuActivity).showfragment(WebViewFragment.newInstance("https://www.orchidstv.com/", resources.getString(R.string.orchids_tv)))
                        }
                    }
                } else {
                    // Has one case for each of the ten labels. Both branches pass the role to
                    // ParentWorkshopViewPager and OptionalViewPager, so those screens get the same
                    // role string.
                    when (title) {
                        ONLINE_CLASSES -> { (activity as NewSideMenuActivity).showfragment(OnlineClassViewPagerNew.newInstance("Online class")) }
                        PREVIOUS_GRADE_BOOKS -> {
                            (activity as NewSideMenuActivity).showfragment(PreviousGradeBookFragment.newInstance())
                        }
                        LIBRARY -> { (activity as NewSideMenuActivity).showfragment(LibraryFragment.newInstance()) }
                        PRACTICE_QUESTIONS -> { (activity as NewSideMenuActivity).showfragment(PracticeQuestionsSubjectFragment.newInstance("Practice Questions"))
                        }
                        PARENTS_WORKSHOP -> { (activity as NewSideMenuActivity).showfragment(ParentWorkshopViewPager.newInstance("Parent Workshop",role)) }
                        ORCHIDS_UNPLUGGED -> { (activity as NewSideMenuActivity).showfragment(OptionalViewPager.newInstance("Orchids Unplugged",role)) }
                        BLOG -> { (activity as NewSideMenuActivity).showfragment(BlogsFragment.newInstance("Blogs")) }
                        STUDENT_PUBLICATION -> { (activity as NewSideMenuActivity).showfragment(MagazineNewslettersFragment.newInstance("Newspaper / Magazines")) }
                        ORCHADIO -> {
                            (activity as NewSideMenuActivity).showfragment(NewOrchidoLanding.newInstance("Orchadio"))
                        }
                        ORCHIDS_TV -> {
                            (activity as NewSideMenuActivity).showfragment(WebViewFragment.newInstance("https://www.orchidstv.com/", resources.getString(R.string.orchids_tv)))
                        }
                    }
                }
            }
        })
    }

    /**
     * Each constant is both the text shown on a card, with its embedded line breaks, and the key
     * matched in onClickCard. Editing a label therefore changes the displayed text and the matched
     * title together.
     */
    companion object {
        private const val ONLINE_CLASSES = "Online \n Class"
        private const val PREVIOUS_GRADE_BOOKS = "Previous \n Grade \n Books"
        private const val LIBRARY = "Library"
        private const val PRACTICE_QUESTIONS = "Practice \n Questions"
        private const val PARENTS_WORKSHOP = "Parents' \n Workshop"
        private const val ORCHIDS_UNPLUGGED = "Orchids \n Unplugged"
        private const val BLOG = "Blogs"
        private const val STUDENT_PUBLICATION = "Student \n Publication"
        private const val ORCHADIO = "Orchadio"
        private const val ORCHIDS_TV = "Orchids \n TV"

        @JvmStatic
        fun newInstance() : AcademicFragment {
            val fragment = AcademicFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
