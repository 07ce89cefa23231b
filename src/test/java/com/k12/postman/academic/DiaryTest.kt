package com.k12.postman.academic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.AudioPlayerActivity
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.UploadHomeworkActivity
import com.k12.postman.myDiary.MyDiaryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import stub.erp.ErpServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    @After fun stop() = ErpServer.stop()

    private fun click(activity: Activity, id: Int) = Screens.waitFor { activity.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()

    /** Opens My Diary from the drawer and the details of its first subject card. */
    private fun details(): Activity {
        val home = Academic.home()
        Academic.drawer(home, "Information / Communication", "My Diary")
        Screens.showsAll(home, "Maths", "2024-06-03", "Maths")
        click(home, R.id.btn_details)
        Academic.shows(home, "Fractions")
        return home
    }

    /** The latest day with a report, its subject card, the details with class work, homework and the attachment (PDF screen). */
    @Test
    fun diaryByDate() {
        val home = details()
        val texts = Academic.shows(home, "ex4.pdf")
        assertTrue(texts.toString(), texts.containsAll(listOf("Maths", "2024-06-03", "Fractions", "Exercise 4")))
        click(home, R.id.open_file)
        val pdf = shadowOf(home).nextStartedActivity
        assertEquals(PDFViewActivity::class.java.name, pdf.component!!.className)
        assertEquals("https://erp.school.example/media/ex4.pdf", pdf.getStringExtra("url"))
        Academic.shows(Screens.recreated(home).apply { onBackPressed() }, "Exercise 4") // under the landing page that the side menu adds
    }

    /** Stepping to the day before, which has no report, shows the empty text; the old MyDiaryActivity hosts the same list. */
    @Test
    fun dayWithoutReportAndOldScreen() {
        val home = Academic.home()
        Academic.drawer(home, "Information / Communication", "My Diary")
        Academic.shows(home, "Maths")
        click(home, R.id.frame_last_date)
        assertTrue(Academic.shows(home, "No data").contains("2024-06-02"))
        val old = Robolectric.buildActivity(MyDiaryActivity::class.java).setup().get()
        Academic.shows(old, "Maths")
    }

    /** Upload from the diary card: gallery and camera hand-offs, the audio preview, the multipart upload. */
    @Test
    fun uploadHomework() {
        val home = details()
        click(home, R.id.btn_upload_homework)
        val upload = Academic.next<UploadHomeworkActivity>(home)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val photo = File(upload.cacheDir, "page1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val song = File(upload.cacheDir, "reading.mp3").apply { writeBytes(byteArrayOf(4, 5)) }

        pick(upload, R.id.gallery, Intent.ACTION_PICK, Intent().setData(Uri.fromFile(photo)))
        pick(upload, R.id.audio, Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(song)))
        val camera = pick(upload, R.id.camera, MediaStore.ACTION_IMAGE_CAPTURE, null) { shot ->
            File(shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(byteArrayOf(6))
        }
        val files = upload.findViewById<RecyclerView>(R.id.rv_files)
        Screens.waitFor { files.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val player = shadowOf(upload).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(song.path, player.getStringExtra("audio"))

        click(upload, R.id.upload_button)
        Screens.waitFor { ShadowToast.showedToast("Home work submitted successfully").takeIf { it } }
        assertTrue(upload.isFinishing)
        val sent = ErpServer.received("POST", "/qbox/academic/homework/").single().asJsonObject
        assertEquals("31", sent["teacher_report_id"].asString)
        val names = sent["files"].asJsonArray.map { it.asString.substringAfterLast('/') }
        assertEquals(listOf("page1.jpg", "reading.mp3", File(camera).name), names)
    }

    /** Taps "Add files" and a source in the sheet, checks the hand-off and gives back what the other program returns. */
    private fun pick(upload: UploadHomeworkActivity, source: Int, action: String, data: Intent?, produce: (Intent) -> Unit = {}): String? {
        val started = sheet(upload, source)
        assertEquals(action, started.intent.action)
        produce(started.intent)
        shadowOf(upload).receiveResult(started.intent, Activity.RESULT_OK, data)
        return started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.path
    }

    /** "Add files", then a source in the bottom sheet: the hand-off that it starts. */
    private fun sheet(upload: UploadHomeworkActivity, source: Int): ShadowActivity.IntentForResult {
        click(upload, R.id.btn_add_files)
        Screens.waitFor { upload.supportFragmentManager.findFragmentByTag("UploadHomeworkBottomSheet")?.view }.findViewById<View>(source).performClick()
        return shadowOf(upload).nextStartedActivityForResult
    }

    /** A refused upload shows the server's message and closes the screen; a cancelled pick adds nothing. */
    @Test
    fun uploadRefusedAndCancelled() {
        Academic.home()
        val upload = Robolectric.buildActivity(UploadHomeworkActivity::class.java,
            Intent().putExtra("id", 32).putExtra("report_id", "teacher_report_id")).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val doc = File(upload.cacheDir, "essay.pdf").apply { writeBytes(byteArrayOf(1)) }
        val files = sheet(upload, R.id.files)
        shadowOf(upload).receiveResult(files.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.GONE, upload.findViewById<View>(R.id.upload_button).visibility)
        shadowOf(upload).receiveResult(files.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        Screens.row(upload.findViewById(R.id.rv_files), 0).performClick()
        assertEquals("content", shadowOf(upload).nextStartedActivity.data!!.scheme)
        click(upload, R.id.upload_button)
        Screens.waitFor { ShadowToast.showedToast("Submission closed").takeIf { it } }
        assertTrue(upload.isFinishing)
    }
}
