package com.k12.postman.guest

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.*
import com.k12.postman.BlogsNewUI.BlogsFragment
import com.k12.postman.PublicationNewUI.MagazineNewslettersFragment
import com.k12.postman.neworchido_radio.NewOrchidoLanding
import com.k12.postman.newstudent.ui.NewStudentLandingFragment
import com.k12.postman.newstudent.ui.academic.gradeBook.PreviousGradeBookFragment
import com.k12.postman.newstudent.ui.academic.library.LibraryFragment
import com.k12.postman.newstudent.ui.academic.orchidsunplugged.OptionalViewPager
import com.k12.postman.newstudent.ui.academic.parentworkshop.ParentWorkshopViewPager
import com.k12.postman.newstudent.ui.administration.circularsms.CircularSMSMainFragment
import com.k12.postman.newstudent.ui.administration.contact.ContactsFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.FeedbackGrievancePagerFragment
import com.k12.postman.newstudent.ui.administration.knowyourportal.KnowYourPortalFragment
import com.k12.postman.newstudent.ui.administration.prospectus.ProspectusFragment
import com.k12.postman.newstudent.ui.administration.studentinfo.StudentInformationFragment
import com.k12.postman.newstudent.ui.administration.uploaddocument.UploadDocumentsFragment
import com.k12.postman.newstudent.ui.administration.welcomenotes.WelcomeNotesFragment
import com.k12.postman.newstudent.utils.WebViewFragment
import com.k12.postman.onlineclassnewui.OnlineClassViewPagerNew
import com.k12.postman.practice_questions.PracticeQuestionsSubjectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.erp.ErpServer
import kotlin.reflect.KClass

/** The guest and future-student menus in newstudent/ (J63-J72) against the ERP stand-in's data in erp/guest. */
@RunWith(RobolectricTestRunner::class)
class NewStudentTest {
    @Before fun start() = Session.erp("guest")
    @After fun stop() = ErpServer.stop()

    private fun content(a: NewSideMenuActivity) = a.supportFragmentManager.findFragmentById(R.id.fragment_content)

    /** Logs in and opens the landing's Academic or Administration menu. */
    private fun menu(user: String, password: String, section: Int): NewSideMenuActivity {
        val home = Session.login(user, password) as NewSideMenuActivity
        Screens.waitFor { content(home) as? NewStudentLandingFragment }!!.requireView().findViewById<View>(section).performClick()
        Screens.waitFor { content(home)?.view?.findViewById<RecyclerView>(if (section == R.id.iv_academic) R.id.rvAcademic else R.id.rvAdministration) }
        return home
    }

    private fun cards(home: NewSideMenuActivity): List<String> {
        val list = content(home)!!.requireView().findViewById<RecyclerView>(if (content(home) is com.k12.postman.newstudent.ui.academic.AcademicFragment) R.id.rvAcademic else R.id.rvAdministration)
        return (0 until list.adapter!!.itemCount).map { i ->
            Screens.waitFor { list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i) }.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
    }

    /** Taps the menu card [title] and returns the screen it shows. */
    private fun <T : Fragment> open(home: NewSideMenuActivity, title: String, screen: KClass<T>): T {
        Session.tap(content(home)!!.requireView(), title)
        @Suppress("UNCHECKED_CAST") return Screens.waitFor { content(home)?.takeIf { screen.isInstance(it) } as T? }
    }

    /** Each card of a menu opens its screen; back returns to the menu. */
    private fun opensAll(home: NewSideMenuActivity, screens: Map<String, KClass<out Fragment>>) = screens.forEach { (title, screen) ->
        open(home, title, screen)
        home.onBackPressed()
    }

    /** J63: the Academic menu: a guest gets the six cards that need no school account, a future student all ten; each opens its screen. */
    @Test fun academicMenu() {
        val guest = menu("gita_s", "pass12", R.id.iv_academic)
        assertEquals(listOf("Previous \n Grade \n Books", "Library", "Parents' \n Workshop", "Orchids \n Unplugged", "Orchadio", "Orchids \n TV"), cards(guest))
        opensAll(guest, mapOf("Grade" to PreviousGradeBookFragment::class, "Library" to LibraryFragment::class,
            "Workshop" to ParentWorkshopViewPager::class, "Unplugged" to OptionalViewPager::class, "Orchadio" to NewOrchidoLanding::class,
            "TV" to WebViewFragment::class))
        val student = menu("5555555555", "secret", R.id.iv_academic)
        assertEquals(10, cards(student).size)
        opensAll(student, mapOf("Online" to OnlineClassViewPagerNew::class, "Practice" to PracticeQuestionsSubjectFragment::class,
            "Blogs" to BlogsFragment::class, "Publication" to MagazineNewslettersFragment::class))
    }

    /** J64: the Administration menu: a guest gets student information and contact, a future student all eight cards. */
    @Test fun administrationMenu() {
        val guest = menu("gita_s", "pass12", R.id.iv_administration)
        assertEquals(listOf("Student \n Information", "Contact Us"), cards(guest))
        opensAll(guest, mapOf("Information" to StudentInformationFragment::class, "Contact" to ContactsFragment::class))
        val student = menu("5555555555", "secret", R.id.iv_administration)
        opensAll(student, mapOf("Welcome" to WelcomeNotesFragment::class, "Upload" to UploadDocumentsFragment::class,
            "Portal" to KnowYourPortalFragment::class, "Circular" to CircularSMSMainFragment::class,
            "Feedback" to FeedbackGrievancePagerFragment::class, "Prospectus" to ProspectusFragment::class))
    }
}
