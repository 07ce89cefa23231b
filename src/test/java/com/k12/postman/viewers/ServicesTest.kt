/*
 * Tests background work: file downloads and the usage log. Downloader hands its download to
 * DownloadService, and DownloadTask queues a request with the system download manager. SyncService
 * writes the usage log, and UploadingService sends it to the Firebase database. Robolectric does
 * not run a service's worker thread by itself. run therefore builds the service, delivers one
 * start command and drains the service's own looper, then the main looper. The results are read
 * from toasts, from files in the "Parent Portal" folder on external storage, and from the
 * database's stored values.
 */
package com.k12.postman.viewers

import android.app.DownloadManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.dataModel.UsageLog
import com.k12.postman.service.DownloadService
import com.k12.postman.service.SyncService
import com.k12.postman.service.UploadingService
import com.k12.postman.utils.DownloadTask
import com.k12.postman.utils.Downloader
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stub.erp.ErpServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Downloads in the background (Downloader -> DownloadService, DownloadTask -> the system's download manager); the usage log. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @Before fun start() = Session.erp("viewers")
    @After fun stop() = ErpServer.stop()

    /**
     * Read through getters so each use sees the current application and storage root.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val folder get() = File(Environment.getExternalStorageDirectory(), "Parent Portal")

    /** Starts the service that [intent] names as Android would, and waits until its worker has handled the intent. */
    private fun <T : IntentService> run(type: Class<T>, intent: Intent = Intent(app, type)) {
        // create followed by startCommand (flags 0, start id 1) is what the system does for
        // startService; an IntentService then queues the intent on its worker looper.
        val service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
        // mServiceLooper is IntentService's private worker looper. Idling it runs onHandleIntent
        // on this thread.
        shadowOf(ReflectionHelpers.getField<Looper>(service, "mServiceLooper")).idle()
        // Work the handler posted to the main thread, such as toasts, runs only now.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands [downloader]'s download to the service that it starts and gives the toast that the result brings. */
    private fun download(downloader: Downloader): String {
        // Resetting makes the toast read afterwards belong to this download.
        ShadowToast.reset()
        downloader.startDownload()
        // startDownload only sends an intent, so the service it names is run here by hand.
        run(DownloadService::class.java, shadowOf(app).nextStartedService)
        // With no toast this gives the string "null", so the assertions fail.
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** The file is saved in the app folder and reported; a missing file, a link that is no URL and a name outside the folder are reported as errors. */
    @Test fun downloaderSavesThroughService() {
        assertEquals("notes.pdf downloaded", download(Downloader(app, "https://erp.school.example/media/notes.pdf")))
        // The saved file has the same size as the file ErpServer serves.
        assertEquals(397, File(folder, "notes.pdf").length())
        // There are three bad cases: a file the server lacks, a link that is not a URL, and a file
        // name that climbs out of the folder with "..".
        for (bad in listOf(Downloader(app, "https://erp.school.example/media/gone.pdf"), Downloader(app, "no link"),
                Downloader(app, "https://erp.school.example/media/notes.pdf", folder.path, "../notes.pdf")))
            assertEquals("error in download", download(bad))
        // The ".." name must not have written into the folder's parent.
        assertFalse(File(folder.parentFile, "notes.pdf").exists())
    }

    /** DownloadTask queues the file with the system's download manager (spaces escaped) and says how the download ended. */
    @Test fun downloadTaskReportsManagerResult() {
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        for ((status, says) in listOf(DownloadManager.STATUS_SUCCESSFUL to "This file will be availble at Download folder",
                DownloadManager.STATUS_FAILED to "Not downloaded")) {
            // ShadowDownloadManager numbers requests from 0 in order, so the count before queueing
            // is the new request's id: 0 in the first round, 1 in the second.
            val id = manager.requestCount.toLong()
            // The constructor itself queues the request; nothing else is called.
            DownloadTask(app, "https://erp.school.example/media/my notes.pdf", "my notes.pdf", "application/pdf")
            val request = Screens.waitFor { manager.getRequest(id) }
            // The space in the file name is sent as %20.
            assertEquals("https://erp.school.example/media/my%20notes.pdf", shadowOf(request).uri.toString())
            // Setting the status is what the task's check for completion sees; the wait then lasts
            // until the matching toast appears.
            shadowOf(request).status = status
            Screens.waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == says } }
        }
    }

    /** With no log yet nothing is uploaded; SyncService writes the signed-in student's usage (older logs go), UploadingService stores it. */
    @Test fun usageLogWrittenThenUploaded() {
        Session.login("1234567890", "secret")
        // Reads the database's private values map by reflection. Keys that start with "usage_log/"
        // are uploaded logs.
        val stored = ReflectionHelpers.getField<Map<String, Any>>(FirebaseDatabase.getInstance(), "values")
        run(UploadingService::class.java)
        // With no log file yet, the upload stores nothing.
        assertEquals(0, stored.keys.count { it.startsWith("usage_log/") })
        // An older log placed in the folder, which SyncService must delete.
        val old = File(folder.apply { mkdirs() }, "log_old.txt").apply { writeText("{}") }

        run(SyncService::class.java)
        // created_on is today's date in yyyy-MM-dd, written in English digits.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // The counts are strings, and the student's details come from the log-in made above.
        assertEquals("""{"erp":"1234567890","name":"Asha Rao","branch":"Main","grade":"Grade 5","section":"A","daily_diary_count":"0","circular_count":"0","created_on":"$today"}""",
            JSONObject(File(folder, "log.txt").readText()).toString())
        assertFalse(old.exists())
        run(UploadingService::class.java)
        // single throws unless exactly one usage log was stored.
        val log = stored.filterKeys { it.startsWith("usage_log/") }.values.single() as UsageLog
        assertEquals(listOf("1234567890", "Asha Rao", "Grade 5", "A", today), listOf(log.erp, log.name, log.grade, log.section, log.created_on))
    }
}
