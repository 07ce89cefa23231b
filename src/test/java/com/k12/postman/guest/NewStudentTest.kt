/*
 * Drives the new-student landing's Academic and Administration menus through Robolectric as two
 * accounts: a guest and a future student with a numeric user id, against a local ERP server loaded
 * from the guest data set. Each test logs in through Session, taps a landing icon, waits for the
 * menu list, then taps a card whose title contains a given word and waits until the content
 * container holds the expected fragment class. The tests then work that fragment's views and check
 * toasts, started intents, dialogs and the requests the server recorded. The helpers chain menu,
 * then cards, then open, all reading the one content container.
 */
package com.k12.postman.guest

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.k12.postman.*
import com.k12.postman.BlogsNewUI.BlogsFragment
import com.k12.postman.PublicationNewUI.MagazineNewslettersFragment
import com.k12.postman.neworchido_radio.NewOrchidoLanding
import com.k12.postman.newstudent.ui.NewStudentLandingFragment
import com.k12.postman.newstudent.ui.academic.gradeBook.PreviousGradeBookFragment
import com.k12.postman.newstudent.ui.academic.library.LibraryFragment
import com.k12.postman.newstudent.ui.academic.orchidsunplugged.OptionalViewPager
import com.k12.postman.newstudent.ui.academic.parentworkshop.ParentWorkshopViewPager
import com.k12.postman.newstudent.ui.administration.appointment.AppointmentFragment
import com.k12.postman.newstudent.ui.administration.appointment.AppointmentListFragment
import com.k12.postman.newstudent.ui.administration.circularsms.CircularSMSMainFragment
import com.k12.postman.newstudent.ui.administration.circularsms.SMSFragment
import com.k12.postman.newstudent.ui.administration.contact.ContactsFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.FeedbackCreateFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.FeedbackGrievancePagerFragment
import com.k12.postman.newstudent.ui.administration.feedbackgrievance.GrievanceCreateFragment
import com.k12.postman.newstudent.ui.administration.knowyourportal.KnowYourPortalFragment
import com.k12.postman.newstudent.ui.administration.prospectus.ProspectusFragment
import com.k12.postman.newstudent.ui.administration.studentinfo.StudentInformationFragment
import com.k12.postman.newstudent.ui.administration.uploaddocument.AddPhotoBottomSheetFragment
import com.k12.postman.newstudent.ui.administration.uploaddocument.AddPhotoDialogFragment
import com.k12.postman.newstudent.ui.administration.uploaddocument.UploadDocumentsFragment
import com.k12.postman.newstudent.ui.administration.uploaddocument.UploadStudentOrParentPhotoFragment
import com.k12.postman.newstudent.ui.administration.welcomenotes.WelcomeNotesFragment
import com.k12.postman.newstudent.utils.ImageViewFragment
import com.k12.postman.newstudent.utils.WebViewFragment
import com.k12.postman.onlineclassnewui.OnlineClassViewPagerNew
import com.k12.postman.practice_questions.PracticeQuestionsSubjectFragment
import com.k12.postman.ui.edit_profile.FatherDetailFragment
import com.k12.postman.viewCircular.ViewAttachmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.io.File
import java.util.Calendar
import kotlin.reflect.KClass

/** The guest and future-student menus in newstudent/ against the ERP stand-in's data in erp/guest. */
@RunWith(RobolectricTestRunner::class)
class NewStudentTest {
    /**
     * Runs before every test, so each test logs in against a server holding the same guest data.
     */
    @Before fun start() = Session.erp("guest")
    @After fun stop() = ErpServer.stop()

    /**
     * Every screen these tests reach is a fragment in R.id.fragment_content; this returns null
     * before any fragment is attached, and the wait loops treat that null as "keep waiting".
     */
    private fun content(a: NewSideMenuActivity) = a.supportFragmentManager.findFragmentById(R.id.fragment_content)

    /** Logs in and opens the landing's Academic or Administration menu. */
    private fun menu(user: String, password: String, section: Int): NewSideMenuActivity {
        // The cast assumes the login lands on NewSideMenuActivity; any other activity fails the
        // test at once with a ClassCastException.
        val home = Session.login(user, password) as NewSideMenuActivity
        // The landing can only be found once it is the content fragment; section is the id of one
        // of its icons, R.id.iv_academic or R.id.iv_administration, whose click replaces the
        // landing with that menu.
        Screens.waitFor { content(home) as? NewStudentLandingFragment }!!.requireView().findViewById<View>(section).performClick()
        // Waits for the menu's list so that callers can read cards straight after this returns.
        Screens.waitFor { list(home) }
        return home
    }

    /**
     * The two menus keep their list under different ids, so rv_academic is tried first and
     * rv_administration second; this lets one helper serve both menus and yields null until either
     * list is in the view.
     */
    private fun list(home: NewSideMenuActivity): RecyclerView? =
        content(home)?.view?.let { it.findViewById<RecyclerView>(R.id.rv_academic) ?: it.findViewById(R.id.rv_administration) }

    /** The menu's cards, each scrolled into view. */
    private fun cards(home: NewSideMenuActivity): List<TextView> {
        // Waits again because after a back press the menu fragment and its view can be new ones.
        val list = Screens.waitFor { list(home) }
        // The count comes from the adapter, not from the list's children, since a RecyclerView
        // only holds views for rows on screen; each index is fetched through Screens.row, and the
        // !! fails while no adapter is set.
        return (0 until list.adapter!!.itemCount).map { i ->
            Screens.row(list, i).findViewById(R.id.tvTitle)
        }
    }

    /** Taps the menu card [title] and returns the screen it shows. */
    private fun <T : Fragment> open(home: NewSideMenuActivity, title: String, screen: KClass<T>): T {
        // Matches by substring, so "Grade" finds the card titled "Previous \n Grade \n Books";
        // first takes the earliest match and throws NoSuchElementException when no card matches.
        cards(home).first { title in it.text }.performClick()
        // The cast is unchecked because T is erased at run time; screen.isInstance makes it hold,
        // since the lambda yields null until the content fragment is of that class.
        @Suppress("UNCHECKED_CAST") return Screens.waitFor { content(home)?.takeIf { screen.isInstance(it) } as T? }
    }

    /** Each card of a menu opens its screen; back returns to the menu. */
    private fun opensAll(home: NewSideMenuActivity, screens: Map<String, KClass<out Fragment>>) = screens.forEach { (title, screen) ->
        open(home, title, screen)
        // Popping the opened screen returns to the menu, so the next title is looked up on the
        // menu again; mapOf keeps insertion order, which is the order of taps.
        home.onBackPressed()
    }

    /** The Academic menu: a guest gets the six cards that need no school account, a future student all ten; each opens its screen. */
    @Test fun academicMenu() {
        // The guest account opens the Academic menu.
        val guest = menu("gita_s", "pass12", R.id.iv_academic)
        // Compares the exact titles in order, embedded "\n" breaks included, so the test fails on
        // an added, missing or reordered card.
        assertEquals(listOf("Previous \n Grade \n Books", "Library", "Parents' \n Workshop", "Orchids \n Unplugged", "Orchadio", "Orchids \n TV"), cards(guest).map { it.text.toString() })
        // Each key is a word from a card's title, mapped to the fragment class that card must
        // show.
        opensAll(guest, mapOf("Grade" to PreviousGradeBookFragment::class, "Library" to LibraryFragment::class,
            "Workshop" to ParentWorkshopViewPager::class, "Unplugged" to OptionalViewPager::class, "Orchadio" to NewOrchidoLanding::class,
            "TV" to WebViewFragment::class))
        // A second login in the same test, now as the future-student account.
        val student = menu("5555555555", "secret", R.id.iv_academic)
        // Only the count is checked for this account's menu; the map below opens just the four
        // cards the guest list lacks.
        assertEquals(10, cards(student).size)
        opensAll(student, mapOf("Online" to OnlineClassViewPagerNew::class, "Practice" to PracticeQuestionsSubjectFragment::class,
            "Blogs" to BlogsFragment::class, "Publication" to MagazineNewslettersFragment::class))
    }

    /** The Administration menu: a guest gets student information and contact, a future student all eight cards (each opened by its job's test below). */
    @Test fun administrationMenu() {
        // The guest account opens the Administration menu.
        val guest = menu("gita_s", "pass12", R.id.iv_administration)
        // The guest's Administration menu holds exactly these two titles, in this order.
        assertEquals(listOf("Student \n Information", "Contact Us"), cards(guest).map { it.text.toString() })
        // Only Contact is opened for the guest; the future student's cards are opened by the tests
        // further down.
        open(guest, "Contact", ContactsFragment::class)
        // Logs in as the future student and expects all eight Administration cards.
        assertEquals(8, cards(menu("5555555555", "secret", R.id.iv_administration)).size)
    }

    /** The first upcoming class card of a workshop or optional-class pager. */
    private fun upcoming(pager: Fragment): View =
        Screens.row(Screens.waitFor { pager.view?.findViewById<RecyclerView>(R.id.rv_upcmoning_online_class)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }, 0)

    /** Accepts the first upcoming class; its card then offers Join. */
    private fun accept(pager: Fragment) {
        // Taps Accept on the first upcoming card of the given pager.
        upcoming(pager).findViewById<View>(R.id.tv_accept).performClick()
        // The row is fetched again on each try instead of reusing the clicked view, and the wait
        // ends only once the Join view is VISIBLE.
        Screens.waitFor { upcoming(pager).findViewById<View>(R.id.tv_join).takeIf { it.visibility == View.VISIBLE } }
    }

    /** A guest accepts a parents' workshop and an optional class, each card then offers Join; the optional class 2 hours away counts down in hours. */
    @Test fun workshopsAndOptionalClasses() {
        // The guest opens the Academic menu; both pagers are reached from it.
        val home = menu("gita_s", "pass12", R.id.iv_academic)
        // Accepts the first upcoming workshop; back then returns to the menu for the next card.
        accept(open(home, "Workshop", ParentWorkshopViewPager::class))
        home.onBackPressed()
        val optional = open(home, "Unplugged", OptionalViewPager::class)
        // Reads the countdown text of the first upcoming optional class before it is accepted.
        val timer = Screens.text(upcoming(optional), R.id.tv_timer)
        // The pattern allows "01 hours" as well as "02 hours", so the check holds whichever way
        // the time left is rounded down as the test runs; the timer text is the failure message.
        assertTrue(timer, timer.matches(Regex("0[12] hours.*")))
        accept(optional)
        // One accept in each pager gives exactly two POSTs to this path; a repeated or missing
        // request changes the count.
        assertEquals(2, ErpServer.received("POST", "/qbox/academic/select_student_online_class/").size)
    }

    /** A future student's Administration card [title], which must open [screen]. */
    private fun student(title: String, screen: KClass<out Fragment>) = menu("5555555555", "secret", R.id.iv_administration).let { it to open(it, title, screen).requireView() }

    /**
     * Polls until the activity records a started intent; nextStartedActivity removes the intent it
     * returns, so each call reads the next one.
     */
    private fun started(a: Activity) = Screens.waitFor { shadowOf(a).nextStartedActivity }


    /**
     * Grants both storage permissions on the application's shadow, so screens that check them go
     * on without a permission prompt.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

    /** Welcome notes: an image note opens in the image viewer, a PDF note in the PDF viewer. */
    @Test fun welcomeNotes() {
        // Destructures into the activity and the opened Welcome notes view.
        val (home, page) = student("Welcome", WelcomeNotesFragment::class)
        val list = page.findViewById<RecyclerView>(R.id.rv_welcome_notes)
        // Row 0 is an image note, and tapping its image opens ImageViewFragment in the content
        // container.
        Screens.row(list, 0).findViewById<View>(R.id.iv_welcome_note).performClick()
        Screens.waitFor { content(home) as? ImageViewFragment }
        // The app bar title still reads "Welcome" while the image viewer is shown.
        assertEquals("Welcome", home.appBarBinding!!.tvTitle.text.toString())
        home.onBackPressed()
        // Storage is granted before the PDF note is tapped.
        grantStorage()
        // After back, the notes fragment is looked up afresh instead of reusing the old page view;
        // row 1 is the PDF note.
        Screens.row(Screens.waitFor { content(home) as? WelcomeNotesFragment }.requireView().findViewById(R.id.rv_welcome_notes), 1)
            .findViewById<View>(R.id.iv_welcome_note).performClick()
        // The PDF note starts an activity whose "url" extra carries the note's file address.
        assertEquals("https://erp.portal.example/media/rules.pdf", started(home).getStringExtra("url"))
    }

    /** A future student's information comes from the school with the parents' details, which lead to the parent's edit screen; a guest's from the log-in. */
    @Test fun studentInformation() {
        // Opens the future student's information screen.
        val (home, page) = student("Information", StudentInformationFragment::class)
        // Waits until the student's name has been filled in from the server's reply, since the
        // fields are empty until it arrives.
        Screens.waitFor { page.findViewById<TextView>(R.id.tv_student_name).text.takeIf { it.contains("Kiran") } }
        // Each field is shown with a ": " prefix; the six ids are read in order and compared
        // against the expected list.
        assertEquals(listOf(": 5555555555", ": GR-17", ": Ravi Rao", ": 9000000001", ": Meena Rao", ": --"), listOf(R.id.tv_erp, R.id.tv_gr_no,
            R.id.tv_father_name, R.id.tv_mobile_number, R.id.tv_mother_name, R.id.tv_mother_address).map { Screens.text(page, it) })
        // Tapping the mobile number opens the father's edit screen.
        page.findViewById<View>(R.id.tv_mobile_number).performClick()
        val father = Screens.waitFor { content(home) as? FatherDetailFragment }
        // The edit screen gets user_id and phone as string arguments.
        assertEquals(listOf("10", "9000000001"), listOf("user_id", "phone").map { father.requireArguments().getString(it) })

        // The guest part runs in the same test after a fresh log-in.
        val guest = menu("gita_s", "pass12", R.id.iv_administration)
        val info = open(guest, "Information", StudentInformationFragment::class).requireView()
        // A guest's fields come from the log-in, not from the server; the grade value has two
        // spaces after the colon, and the comparison is exact.
        assertEquals(listOf(": Gita", ": Shah", ": gita@mail.example", ":  4"),
            listOf(R.id.tv_guest_first_name, R.id.tv_guest_second_name, R.id.tv_guest_email_id, R.id.tv_guest_grade).map { Screens.text(info, it) })
    }

    /** Document types with their counts; a type's uploads; a picked PDF is uploaded under its title and listed, a photo from the camera alone; a photo needs whose it is. */
    @Test fun uploadDocuments() {
        // Opens the upload screen listing document types.
        val (home, page) = student("Upload", UploadDocumentsFragment::class)
        val types = page.findViewById<RecyclerView>(R.id.rv_document_type)
        // The second type's row shows a count of "1".
        assertEquals("1", Screens.text(Screens.row(types, 1), R.id.iv_doc_count))
        // The first type leads to an add-photo flow that first asks whose photo it is.
        Screens.row(types, 0).performClick()
        Screens.waitFor { content(home) as? UploadStudentOrParentPhotoFragment }.requireView().findViewById<View>(R.id.cv_add_photo).performClick()
        // The chooser is a child of the content fragment under the tag "Add Photo".
        val who = Screens.waitFor { (content(home)!!.childFragmentManager.findFragmentByTag("Add Photo") as? AddPhotoDialogFragment)?.view }
        // Continuing without picking an owner is refused with a toast.
        who.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals("Please choose one option to continue", ShadowToast.getTextOfLatestToast())
        home.onBackPressed()

        // Back on the types, the list is looked up afresh and the second type is opened.
        Screens.row(Screens.waitFor { content(home) as? UploadDocumentsFragment }.requireView().findViewById(R.id.rv_document_type), 1)
            .performClick()
        val upload = Screens.waitFor { content(home) as? UploadStudentOrParentPhotoFragment }
        val pictures = upload.requireView().findViewById<RecyclerView>(R.id.rv_pictures)
        // The type's existing upload, "Certificate", is row 0.
        assertEquals("Certificate", Screens.text(Screens.row(pictures, 0), R.id.tv_selected_item))
        upload.requireView().findViewById<View>(R.id.cv_add_photo).performClick()
        val title = Screens.waitFor { (upload.childFragmentManager.findFragmentByTag("Add Photo") as? AddPhotoDialogFragment)?.view }
        // A title typed here becomes the uploaded document's title.
        title.findViewById<EditText>(R.id.etTitleDocument).setText("Translation")
        title.findViewById<View>(R.id.btn_continue).performClick()
        grantStorage()
        // The source sheet uses the tag "AddPhoto" with no space, unlike the "Add Photo" dialog;
        // "files" starts a picker.
        Screens.waitFor { (upload.childFragmentManager.findFragmentByTag("AddPhoto") as? AddPhotoBottomSheetFragment)?.view }.findViewById<View>(R.id.files).performClick()
        val picker = Screens.waitFor { shadowOf(home).nextStartedActivityForResult }
        // The picker only asks for PDFs.
        assertEquals("application/pdf", picker.intent.type)
        // Writes a small file starting with a PDF header into the app's files directory, so the
        // upload has a real file to read.
        val pdf = File(RuntimeEnvironment.getApplication().filesDir, "birth.pdf").apply { writeText("%PDF-1.4") }
        // Returns that file's Uri to the picker request as if the user had chosen it.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        Screens.toast("Document uploaded")
        // The new upload is listed under the typed title at row 1, after "Certificate".
        assertEquals("Translation", Screens.text(Screens.row(pictures, 1), R.id.tv_selected_item))
        // Exactly one upload POST has been sent so far.
        assertEquals(1, ErpServer.received("POST", "/qbox/accounts/student_document_upload/").size)
        // a photo taken next is uploaded alone
        ShadowToast.reset()
        upload.requireView().findViewById<View>(R.id.cv_add_photo).performClick()
        // Waits until the dialog under that tag is shown, not merely present.
        Screens.waitFor { (upload.childFragmentManager.findFragmentByTag("Add Photo") as? AddPhotoDialogFragment)?.view?.takeIf { it.isShown } }.apply {
            findViewById<EditText>(R.id.etTitleDocument).setText("Marks")
            findViewById<View>(R.id.btn_continue).performClick()
        }
        // Grants the camera permission so the camera choice can start its capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        // Waits for the source sheet to be shown, then picks the camera.
        Screens.waitFor { (upload.childFragmentManager.findFragmentByTag("AddPhoto") as? AddPhotoBottomSheetFragment)?.view?.takeIf { it.isShown } }.findViewById<View>(R.id.camera).performClick()
        val camera = Screens.waitFor { shadowOf(home).nextStartedActivityForResult }.intent
        // The camera is asked for through ACTION_IMAGE_CAPTURE.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The app names the output file in EXTRA_OUTPUT; the test writes the photo to that path.
        val shot = File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        // Writes an 8x8 PNG there, because the capture result below carries no data and only that
        // file holds the image.
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returns RESULT_OK with null data, as a camera does when it was given an output Uri.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null)
        Screens.toast("Document uploaded")
        // The second upload POST, index 1, names the captured file in "file"; only the part after
        // the last '/' is compared.
        assertEquals(shot.name, ErpServer.received("POST", "/qbox/accounts/student_document_upload/")[1].asJsonObject["file"].asString.substringAfterLast('/'))
        // The photo is listed alone at row 2, under its own title "Marks".
        assertEquals("Marks", Screens.text(Screens.row(pictures, 2), R.id.tv_selected_item))
        // Tapping the PDF row opens the viewer with the file's server address in "url".
        Screens.row(pictures, 1).findViewById<View>(R.id.layout_file_item).performClick()
        assertEquals("https://api.school.example/media/birth.pdf", started(home).getStringExtra("url"))
    }

    /** The branch's contacts: the managers are dialled, the front office dialog dials or finds no WhatsApp; booking and the booked list open. */
    @Test fun contacts() {
        // Opens the branch contacts for the future student.
        val (home, page) = student("Contact", ContactsFragment::class)
        // The click sits inside the wait, so it is repeated on each try until a dial intent
        // starts.
        val dial = Screens.waitFor { page.findViewById<View>(R.id.tvOPSManagement).performClick(); shadowOf(home).nextStartedActivity }
        // The dial intent uses a tel: Uri with the manager's number.
        assertEquals("tel:9000000012", dial.dataString)
        page.findViewById<View>(R.id.tvFrontOfficeExecutive).performClick()
        // The front office dialog is the first child fragment of the contacts screen.
        val office = Screens.waitFor { content(home)!!.childFragmentManager.fragments.firstOrNull()?.view }
        office.findViewById<View>(R.id.tvCallExecutive).performClick()
        // Calling from the dialog dials the front office number.
        assertEquals("tel:9000000011", started(home).dataString)
        office.findViewById<View>(R.id.tvSendWhatsAPpExecutive).performClick()
        // With no messaging app to start, the app only shows this toast.
        assertEquals("Whats app not installed on your device", ShadowToast.getTextOfLatestToast())
        office.findViewById<View>(R.id.ivClose).performClick()
        // Opens the list of booked appointments.
        page.findViewById<View>(R.id.tvViewBookAppointment).performClick()
        Screens.waitFor { content(home) as? AppointmentListFragment }
        home.onBackPressed()
        // After back, the contacts fragment is looked up afresh to open the booking form.
        Screens.waitFor { content(home) as? ContactsFragment }!!.requireView().findViewById<View>(R.id.tvBookAppointment).performClick()
        Screens.waitFor { content(home) as? AppointmentFragment }
    }

    /** Booking an appointment refuses each missing choice in turn, shows the school's refusal, and once booked shows the booked list. */
    @Test fun bookAppointment() {
        // Opens the contacts screen, whose button leads to the booking form.
        val (home, page) = student("Contact", ContactsFragment::class)
        page.findViewById<View>(R.id.tvBookAppointment).performClick()
        val form = Screens.waitFor { content(home) as? AppointmentFragment }.requireView()
        // Each call taps the same booking button; the form is checked after every tap.
        val book = { form.findViewById<View>(R.id.btnAppointment).performClick() }
        // Checks run in a fixed order: type, date, time, mode, then concern; each toast appears
        // only once the earlier fields are set.
        book(); Screens.toast("Select appointment")
        // Sets the appointment type spinner to position 1.
        form.findViewById<Spinner>(R.id.spTypeAppointment).setSelection(1)
        book(); Screens.toast("Select Date")
        form.findViewById<View>(R.id.etDateAppointment).performClick()
        // Next year, so the chosen date lies ahead of the current date.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) // today's day of the month, a year on
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 7, day) }.getButton(BUTTON_POSITIVE).performClick()
        book(); Screens.toast("Select Time")
        form.findViewById<View>(R.id.etTimeAppointment).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(0, 0) }.getButton(BUTTON_POSITIVE).performClick()
        book(); Screens.toast("Select appointment mode")
        form.findViewById<Spinner>(R.id.spTypeLinkAppointment).setSelection(1)
        book(); Screens.toast("Add Concern to process...")
        form.findViewById<EditText>(R.id.etDescriptionAppointment).setText("Holiday")
        // The server refuses this concern, and its message is shown in a dialog that is dismissed
        // below.
        book()
        Screens.waitFor { dialogText("The school is closed that day") }.getButton(BUTTON_POSITIVE).performClick()
        form.findViewById<EditText>(R.id.etDescriptionAppointment).setText("Admission papers")
        // A second try with another concern is accepted.
        book()
        Screens.waitFor { dialogText("Your appointment is booked.") }.getButton(BUTTON_POSITIVE).performClick()
        val sent = ErpServer.received("POST", "/qbox/accounts/branch_appointment/").last().asJsonObject
        // Reads four fields of the last booking POST as strings.
        assertEquals(listOf("2", "5555555555", "Front Office Executive", "Virtual"), listOf("branch_id", "erp", "host", "mode").map { sent[it].asString })
        // Day 5 gives the prefix "05-08-" followed by the year and " 00:00:"; the seconds are left
        // unchecked.
        assertTrue(sent["date_time"].asString.startsWith("%02d-08-%d 00:00:".format(day, year)))
        val list = Screens.waitFor { content(home) as? AppointmentListFragment }.requireView().findViewById<RecyclerView>(R.id.rvAppointmentList)
        // The list row shows the server's booked appointment and its status.
        assertEquals(listOf("05-August-2025 At 10:30:00 On Virtual", "Accepted"), listOf(R.id.tvAppointmentDateAndTime, R.id.tvAppointmentStatus).map { Screens.text(Screens.row(list, 0), it) })
    }

    /**
     * Yields the latest dialog only while it is a showing AlertDialog whose message equals text;
     * otherwise null, which keeps a wait going.
     */
    private fun dialogText(text: String) = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == text }

    /** Know your portal lists the how-to videos; one plays in the media player, which closes. */
    @Test fun knowYourPortal() {
        // Opens the portal help videos.
        val (home, page) = student("Portal", KnowYourPortalFragment::class)
        val video = Screens.row(page.findViewById(R.id.rv_know_your_portal), 0)
        assertEquals("Portal tour", Screens.text(video, R.id.tv_topic_title))
        video.findViewById<View>(R.id.cv_know_your_portal).performClick()
        // Starts the player from the intent, after checking its "url" extra.
        val player = Session.open(started(home).also { assertEquals("https://erp.portal.example/media/tour.mp4", it.getStringExtra("url")) })
        player.findViewById<View>(R.id.iv_close_view).performClick()
        // The close button finishes the player activity.
        assertTrue(player.isFinishing)
    }

    /** The prospectus opens in the PDF viewer, downloads through the download manager; sharing needs WhatsApp. */
    @Test fun prospectus() {
        // Opens the prospectus list.
        val (home, page) = student("Prospectus", ProspectusFragment::class)
        val item = Screens.row(page.findViewById(R.id.rv_prospectus), 0)
        // Storage is granted before view and download are tapped.
        grantStorage()
        item.findViewById<View>(R.id.btn_view).performClick()
        // View starts the PDF viewer with the prospectus address in "url".
        assertEquals("https://erp-portal.example/media/prospectus.pdf", started(home).getStringExtra("url"))
        item.findViewById<View>(R.id.btn_download).performClick()
        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        // Download queues exactly one request with the DownloadManager.
        assertEquals(1, downloads.requestCount)
        item.findViewById<View>(R.id.btn_share).performClick()
        // Share shows a toast when the messaging app can't be started.
        assertEquals("Whats app not installed on your device", ShadowToast.getTextOfLatestToast())
    }

    /** Feedback and grievances: each list, a grievance with a photo after its type, a feedback after its required fields. */
    @Test fun feedbackAndGrievance() {
        // Opens the feedback and grievance pager.
        val (home, page) = student("Feedback", FeedbackGrievancePagerFragment::class)
        val tabs = page.findViewById<ViewPager>(R.id.vpFeedbacGrievance)
        // Tab 0 lists feedback.
        assertEquals("Bus timing", Screens.text(Screens.row(Screens.waitFor { tabs.findViewById<RecyclerView>(R.id.rvFeedback) }, 0), R.id.tv_feedback_title))
        tabs.currentItem = 1
        // Tab 1 lists grievances; its row uses a different title id.
        assertEquals("Broken swing", Screens.text(Screens.row(Screens.waitFor { tabs.findViewById<RecyclerView>(R.id.rvGrievance) }, 0), R.id.tvFeedbackTitle))
        tabs.findViewById<View>(R.id.btnAddQuery).performClick()
        val grievance = Screens.waitFor { content(home) as? GrievanceCreateFragment }
        val form = grievance.requireView()
        val type = form.findViewById<Spinner>(R.id.spTypeFeedback)
        // The type spinner fills from the server; the wait ends once it holds 3 entries.
        Screens.waitFor { type.adapter?.takeIf { it.count == 3 } }
        form.findViewById<EditText>(R.id.et_title).setText("Bus stop")
        form.findViewById<EditText>(R.id.et_issue).setText("Needs a shade")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // A grievance without a type is refused before anything is sent.
        assertEquals("Please select Type", ShadowToast.getTextOfLatestToast())
        // Position 2 is sent as grievance_type "2".
        type.setSelection(2)
        grantStorage()
        form.findViewById<View>(R.id.tv_add).performClick()
        // The gallery choice starts a picker whose result is handed back below.
        Screens.waitFor { (grievance.childFragmentManager.findFragmentByTag("AddPhoto") as? AddPhotoBottomSheetFragment)?.view }.findViewById<View>(R.id.gallery).performClick()
        val picker = Screens.waitFor { shadowOf(home).nextStartedActivityForResult }
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "stop.png")
        // Writes an 8x8 PNG to serve as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits until the attached file's row is shown before submitting.
        Screens.waitFor { form.findViewById<View>(R.id.layout_file_item).takeIf { it.isShown } }
        form.findViewById<View>(R.id.btnSubmit).performClick()
        Screens.toast("Created Successfully")
        val sent = ErpServer.received("POST", "/qbox/academic/message/")[0].asJsonObject
        // is_grievance is sent as the string "True".
        assertEquals(listOf("Bus stop", "2", "True"), listOf("title", "grievance_type", "is_grievance").map { sent[it].asString })
        // The media_files field is sent as a single JSON primitive, not as an array or object.
        assertTrue(sent["media_files"].isJsonPrimitive)

        // After creation the pager returns as the content.
        val pager = Screens.waitFor { content(home) as? FeedbackGrievancePagerFragment }.requireView()
        Screens.waitFor { pager.findViewById<View>(R.id.btnAddFeedback) }.performClick()
        val create = Screens.waitFor { content(home) as? FeedbackCreateFragment }.requireView()
        create.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting an empty feedback sets an error on the title field instead of sending.
        assertEquals("This field can not be empty", create.findViewById<TextInputLayout>(R.id.til_title).error)
        create.findViewById<EditText>(R.id.et_title).setText("Lunch")
        create.findViewById<EditText>(R.id.et_message).setText("More fruit please")
        create.findViewById<View>(R.id.btn_submit).performClick()
        // Polls up to 300 times, 20 ms apart (about 6 seconds), for the feedback POST;
        // firstNotNullOf throws if none arrives.
        val feedbackSent = (1..300).firstNotNullOf { ErpServer.received("POST", "/qbox/assessment/feedback/").firstOrNull() ?: run { Thread.sleep(20); null } }
        // The stand-in lists the feedback as sent, without the date that the school adds; the list comes back as it was.
        ErpServer.start(File("src/test/resources/erp/guest"))
        // The success toast appears after the server is restarted.
        Screens.toast("Feedback sent successfully")
        assertEquals(listOf("Lunch", "10"), listOf("subject", "user_id").map { feedbackSent.asJsonObject[it].asString })
    }

    /** SMS: the next page is asked for, and the screen is left before it comes; its reply is dropped. */
    @Test fun smsLeftBeforeItComes() {
        // Opens the circulars screen.
        val (home, page) = student("Circular", CircularSMSMainFragment::class)
        // Tab 1 holds the SMS list.
        page.findViewById<ViewPager>(R.id.vplCircularSms).currentItem = 1
        val sms = Screens.waitFor { (content(home) as CircularSMSMainFragment).childFragmentManager.fragments.filterIsInstance<SMSFragment>().firstOrNull()?.view }
        // Waits until the first of two pages is loaded.
        Screens.waitFor { Screens.text(sms, R.id.tv_page).takeIf { it == "1 of 2" } }
        sms.findViewById<View>(R.id.iv_nextindex).performClick()
        // Destroys the activity right after asking for page 2, before its reply can arrive.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home)
        // Waits until the second SMS request is recorded, index 1, so the reply is on its way.
        Screens.waitFor { ErpServer.received("GET", "/qbox/accounts/sms_received/").getOrNull(1) }
        // Runs the main looper repeatedly for about a second, so a late reply's callbacks run
        // against the destroyed screen; the test passes if nothing throws.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Circulars, SMS and notifications: each tab lists its items; a circular's PDF opens in the viewer, one with several attachments lists them. */
    @Test fun circularsSmsAndNotifications() {
        // Opens circulars, SMS and notifications.
        val (home, page) = student("Circular", CircularSMSMainFragment::class)
        val tabs = page.findViewById<ViewPager>(R.id.vplCircularSms)
        val circular = Screens.row(Screens.waitFor { tabs.findViewById<RecyclerView>(R.id.rvCircular) }, 0)
        // The first circular shows its name and a count of one attachment.
        assertEquals(listOf("Annual day", "1"), listOf(R.id.tvCircularFromName, R.id.tvCircularCount).map { Screens.text(circular, it) })
        grantStorage()
        // With one attachment, tapping the count opens the PDF viewer directly.
        circular.findViewById<View>(R.id.tvCircularCount).performClick()
        assertEquals("https://erp.eduportal.example/media/annual.pdf", started(home).getStringExtra("url"))
        tabs.currentItem = 1
        val sms = tabs.findViewById<RecyclerView>(R.id.smsRecycleView)
        assertEquals("School closed tomorrow", Screens.text(Screens.row(sms, 0), R.id.tvSMSContent))
        assertEquals("Bus late", Screens.text(Screens.row(sms, 1), R.id.tvSMSContent)) // sent at a time without milliseconds
        tabs.currentItem = 2
        assertEquals("Picnic", Screens.text(Screens.row(Screens.waitFor { tabs.findViewById<RecyclerView>(R.id.rv_notifications) }, 0), R.id.tv_title))
        // The notifications request carries student_id "43".
        assertEquals("43", ErpServer.received("GET", "/qbox/academic/general_diary/").last().asJsonObject["student_id"]?.asString)
        tabs.currentItem = 0
        // Circular 1 has several attachments, so its tap opens ViewAttachmentFragment instead of
        // the viewer.
        Screens.row(tabs.findViewById(R.id.rvCircular), 1).findViewById<View>(R.id.tvCircularCount).performClick()
        val files = Screens.waitFor { content(home) as? ViewAttachmentFragment }.requireView().findViewById<RecyclerView>(R.id.rv_attachments)
        // The second attachment's row shows its file name.
        assertEquals("routes.pdf", Screens.text(Screens.row(files, 1), R.id.tv_file_name))
        Screens.row(files, 1).findViewById<View>(R.id.tv_view).performClick()
        // Viewing that attachment opens the PDF viewer with its address in "url".
        assertEquals("https://erp.eduportal.example/media/routes.pdf", started(home).getStringExtra("url"))
    }
}
