/*
 * Tests the screens that show files and media: the class resources list, the PDF viewer, the audio
 * player, and the video, web media, file and image viewers. ErpServer serves the "viewers" data.
 * open builds any of these activities with extras, as another screen would start it. Each test
 * acts on the built activity and then checks the visible views, the latest toast, or what a
 * WebView, VideoView, MediaPlayer or ExoPlayer was given. Playback and delays are driven by
 * advancing the main looper for a set time.
 */
package com.k12.postman.viewers

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.VideoView
import com.google.android.exoplayer2.ui.PlayerView
import com.k12.postman.AudioPlayerActivity
import com.k12.postman.ExoPlayerMediaActivity
import com.k12.postman.LoadImageActivity
import com.k12.postman.LoadVideoFromUrl
import com.k12.postman.oesnativetool.ViewFileActvity
import com.k12.postman.viewCircular.ViewMediaActivity
import org.robolectric.shadows.ShadowDialog
import com.k12.postman.PDFViewActivity
import com.k12.postman.R
import com.k12.postman.ResourceViewActivity
import com.k12.postman.Screens
import com.k12.postman.Session
import com.k12.postman.academic.Academic
import com.k12.postman.online.Online
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stub.erp.ErpServer
import java.io.File
import java.time.Duration

/** The viewers: PDF (download, then show), the class resources that open it, audio, video and web media. */
@RunWith(RobolectricTestRunner::class)
class ViewersTest {
    @Before fun start() = Session.erp("viewers")
    @After fun stop() = ErpServer.stop()

    /**
     * Int values go in as Int extras and everything else as strings. So "online_class_id" to 73 is
     * read with getIntExtra, and URLs with getStringExtra.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>, vararg extras: Pair<String, Any>): T = Robolectric.buildActivity(type,
        extras.fold(Intent(RuntimeEnvironment.getApplication(), type)) { i, (k, v) -> if (v is Int) i.putExtra(k, v) else i.putExtra(k, v.toString()) }).setup().get()

    /** A class's resources (as its card opens them) list the files; the PDF is downloaded, then shown, and follows page changes. */
    @Test fun resourcePdfDownloadsThenShowsPages() {
        // Logging in first gives the resource request the student's session.
        Session.login("1234567890", "secret")
        // The resource list is opened by class id, as a class card opens it.
        val resources = open(ResourceViewActivity::class.java, "online_class_id" to 73)
        val row = Online.row(resources.window.decorView, R.id.recycler_view_resources, 0)
        assertEquals(listOf("notes.pdf", "slides.pptx"), (0..1).map {
            Online.row(resources.window.decorView, R.id.recycler_view_resources, it).findViewById<TextView>(R.id.text_view_resource_name).text.toString() })
        // Tapping the resource name opens the PDF viewer; Academic.next waits for that activity.
        row.findViewById<View>(R.id.text_view_resource).performClick()
        val pdf = Academic.next<PDFViewActivity>(resources)
        // The title reads as "name page / pages", after the file has been downloaded.
        Academic.shows(pdf, "notes.pdf 1 / 2")
        // The PDF is saved into the "Parent Portal" folder, at the size ErpServer serves, before
        // it is shown.
        assertEquals(397, File(Environment.getExternalStorageDirectory(), "Parent Portal/notes.pdf").length())
        // Page index 1 of a count of 2 is shown as "2 / 2", so the index is zero-based.
        pdf.onPageChanged(1, 2)
        assertTrue(Screens.texts(pdf).contains("notes.pdf 2 / 2"))
    }

    /** A class without resources says so (the server's 400), a server failure is told; a PDF that can't be fetched, or whose link is no URL, shows the error. */
    @Test fun noResourcesAndFailedPdf() {
        // Class 74 gets a 400 answer: the no-files text shows and no toast appears.
        val none = open(ResourceViewActivity::class.java, "online_class_id" to 74)
        // The progress bar going away marks that the answer has been handled.
        Screens.waitFor { none.findViewById<View>(R.id.progress_bar_resources).takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE to null, none.findViewById<View>(R.id.tv_no_files).visibility to ShadowToast.getTextOfLatestToast())
        // Class 75 gets a server failure, told in a toast.
        open(ResourceViewActivity::class.java, "online_class_id" to 75)
        Screens.toast("The server could not be found. Please try again after some time!!")
        // An unreachable host and a link that is not a URL both end on the error view with the
        // progress bar hidden.
        for (url in listOf("https://nowhere.example/a.pdf", "not a link")) {
            val pdf = open(PDFViewActivity::class.java, "url" to url)
            Screens.waitFor { pdf.findViewById<View>(R.id.pdf_error_loading_file).takeIf { it.visibility == View.VISIBLE } }
            assertEquals(View.GONE, pdf.findViewById<View>(R.id.pdf_progressbar).visibility)
        }
    }

    /** Play, the 5-second jumps and their limits, a drag on the seek bar, pause. */
    @Test fun audioPlayPauseSeek() {
        val path = "/sdcard/reading.mp3"
        // Registers a 60000 ms duration with no preparation delay for this path. Without it,
        // ShadowMediaPlayer cannot prepare the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)), ShadowMediaPlayer.MediaInfo(60000, 0))
        val player = open(AudioPlayerActivity::class.java, "audio" to path)
        fun text(id: Int) = player.findViewById<TextView>(id).text.toString()
        // Each tap advances the main looper by 500 ms, which also advances playback. It returns
        // the latest toast, which may be an older one if the tap shows none.
        fun tap(id: Int): String? {
            player.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            return ShadowToast.getTextOfLatestToast()?.toString()
        }
        assertEquals("reading.mp3", text(R.id.tv_file_name))
        assertEquals("Playing Audio", tap(R.id.media_play))
        // 60000 ms is shown as "1 min, 0 sec".
        assertEquals("1 min, 0 sec", text(R.id.media_total_duration))
        // Rewinding is refused while less than 5 s has played.
        assertEquals("Cannot jump backward 5 seconds", tap(R.id.media_rewind))
        tap(R.id.media_forward)
        // About 1 s played over the two earlier taps, plus the 5 s jump, shows as 6 sec.
        assertEquals("0 min, 6 sec", text(R.id.media_start_duration))
        val seek = player.findViewById<SeekBar>(R.id.media_seek_bar)
        // Calling the listener with fromUser true acts as a drag to 57000 ms.
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 57000, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // 57 s plus 5 s would pass the 60 s length, so the jump is refused.
        assertEquals("Cannot jump forward 5 seconds", tap(R.id.media_forward))
        assertEquals("Pausing Audio", tap(R.id.media_pause))
        val paused = text(R.id.media_start_duration)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The shown position stays at 57 s through 2 s of looper time while paused.
        assertEquals(listOf("0 min, 57 sec", "0 min, 57 sec"), listOf(paused, text(R.id.media_start_duration)))
    }

    /** Video from a link (as a host starts it), portal video in ExoPlayer, office slides through the docs viewer, a file while offline, an image that fails. */
    @Test fun videoMediaAndFileViewers() {
        val video = open(LoadVideoFromUrl::class.java, "uri" to "https://erp.school.example/media/intro.mp4")
        val shown = video.findViewById<VideoView>(R.id.videoview)
        // The URI is set on the VideoView and playback starts at once.
        assertEquals("https://erp.school.example/media/intro.mp4" to true, shadowOf(shown).videoURIString to shown.isPlaying)
        val portal = open(ExoPlayerMediaActivity::class.java, "url" to "https://erp.school.example/media/how_to.mp4")
        val player = portal.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals("https://erp.school.example/media/how_to.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Playback starts when ready, and the progress bar is already hidden.
        assertEquals(true to View.GONE, player.playWhenReady to portal.findViewById<View>(R.id.progress_bar).visibility)
        portal.findViewById<View>(R.id.iv_close_view).performClick()
        assertTrue(portal.isFinishing)
        // With no URL extra, no player is attached to the view.
        assertEquals(null, open(ExoPlayerMediaActivity::class.java).findViewById<PlayerView>(R.id.player_view).player)

        // Office files go through the docs viewer, with the file's URL as its url parameter; an
        // image is loaded directly.
        for ((url, page) in listOf("slides.pptx" to "https://docs.google.com/viewer?url=https://erp.school.example/media/slides.pptx",
                "map.png" to "https://erp.school.example/media/map.png")) {
            val media = open(ViewMediaActivity::class.java, "mediaUrl" to "https://erp.school.example/media/$url")
            assertEquals(page, shadowOf(media.findViewById<WebView>(R.id.webViewMedia)).lastLoadedUrl)
        }
        // A null active network makes the device offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val file = open(ViewFileActvity::class.java, "url" to "https://erp.school.example/media/notes.docx")
        // Offline, the file viewer only shows the toast and loads nothing.
        assertEquals("check internet connection" to null, ShadowToast.getTextOfLatestToast() to shadowOf(file.findViewById<WebView>(R.id.web_view_online_class)).lastLoadedUrl)

        val image = open(LoadImageActivity::class.java, "imageUrl" to "https://erp.school.example/media/gone.png", "title" to "gone.png")
        // Waits until the latest dialog has been dismissed, which ends the failed image load.
        Screens.waitFor { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
        // The view holds a BitmapDrawable without a bitmap, so no image was drawn.
        assertEquals(null, (image.findViewById<ImageView>(R.id.load_Image).drawable as BitmapDrawable).bitmap)
    }
}
