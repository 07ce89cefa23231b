/*
 * Drives Orchadio, the school radio, through Robolectric, with Robolectric's shadow media player
 * standing in for the device's. Before each test the programme's audio URL is registered with a
 * 65000 ms duration, so a prepared player makes the seek bar show 00:01:05. The newer tests open
 * the radio from the side menu with Social.open, choose Playing now or Archived, and check the
 * rows of rv_orchido_radio, the page texts and the bodies sent to the radio endpoints.
 * Social.serve("down") makes the stub refuse the next requests. The last test builds
 * NewOnlineClassActivity directly to reach the old radio screens and RadioActivity.
 */
package com.k12.postman.social

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import com.k12.postman.NewOnlineClassActivity
import com.k12.postman.R
import com.k12.postman.Screens
import com.k12.postman.academic.Academic
import com.k12.postman.neworchido_radio.NewTodayOrArchivedFragment
import com.k12.postman.orchido_radio.MainOrchidoRadio
import com.k12.postman.orchido_radio.RadioActivity
import com.k12.postman.orchido_radio.TodayOrArchievedRadio
import com.k12.postman.social.Social.click
import com.k12.postman.social.Social.list
import com.k12.postman.social.Social.row
import com.k12.postman.social.Social.sent
import com.k12.postman.social.Social.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stub.erp.ErpServer
import java.text.SimpleDateFormat
import java.util.Calendar

/** Orchadio, the school radio, new (drawer) and old (NewOnlineClassActivity) screens, on erp/social/radio.json. */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    /**
     * Runs after every test, whether it passed or failed, and shuts down the stub ERP server.
     */
    @After fun stop() = ErpServer.stop()

    /** The device's media player gets the programme's audio: 65 s long. */
    @Before fun audio() = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("https://erp.example/media/tunes.mp3"), ShadowMediaPlayer.MediaInfo(65000, 0))

    @Test fun todayProgrammePlaysCountsTheViewAndTakesALike() {
        val home = Social.open("Orchadio")
        Screens.showsAll(home, "Playing now", "Archived")
        // Playing now opens today's programmes in NewTodayOrArchivedFragment.
        click(Social.content(home).requireView(), R.id.ll_playing_now)
        val page = Social.shown<NewTodayOrArchivedFragment>(home).requireView()
        val programme = row(list(page, R.id.rv_orchido_radio))
        // The description joins the programme's name and its grade with " ,".
        assertEquals("Morning Tunes ,Grade 5", text(programme, R.id.tv_description))
        assertEquals("12", text(programme, R.id.tv_view))
        click(programme, R.id.tv_description)
        // Tapping a programme records the student as a participant: programme id 4, sent as a
        // number.
        assertEquals(4, sent("POST", "/qbox/academic/radio/add_participant/")["radio_program_id"].asInt)
        assertEquals("Playing 1/1", text(page, R.id.tv_playing))
        assertEquals("Morning Tunes ,Main", text(page, R.id.tv_orchidodecription))
        // the seek bar's ticker shows the length of the programme once the player is ready
        Screens.waitFor { text(page, R.id.totalTime).takeIf { it == "00:01:05" } }
        Screens.showsAll(home, "Playing 1/1", "Morning Tunes ,Main")
        // Counts the GET requests to the programme list so far, so a reload that follows a like
        // can be detected by the count growing.
        val lists = { ErpServer.received("GET", "/qbox/academic/radio/create_program/").size }
        val before = lists()
        click(page, R.id.ll_likes)
        assertEquals(4, sent("POST", "/qbox/academic/radio/add_like_and_dislike/")["radio_program_id"].asInt)
        Screens.toast("Liked")
        Screens.waitFor { lists().takeIf { it > before } } // the list reloads after a like, and is answered
        // Ten rounds of a 50 ms sleep followed by draining the main looper let the reload's answer
        // be handled before the stub starts refusing.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        Social.serve("down") // a refusal whose body is not JSON
        click(page, R.id.ll_likes)
        // showedToast returns a Boolean; takeIf { it } turns false into null, so waitFor keeps
        // polling until the toast has appeared.
        Screens.waitFor { ShadowToast.showedToast("The server couldn't be found. Please try again after sometime!!").takeIf { it } }
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the like's "Please wait" goes with the refusal
    }

    /** The archive starts yesterday, can go back a day but not past yesterday; a server error empties the page. */
    @Test fun archiveDatesAndServerError() {
        val home = Social.open("Orchadio")
        click(Social.content(home).requireView(), R.id.ll_archived)
        val page = Social.shown<NewTodayOrArchivedFragment>(home).requireView()
        row(list(page, R.id.rv_orchido_radio))
        // Yesterday is computed from the device clock by subtracting one day, and it is formatted
        // as "dd MMM yyyy" in the default locale.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val format = SimpleDateFormat("dd MMM yyyy")
        assertEquals(format.format(day.time), text(page, R.id.tv_date))
        Screens.showsAll(home, format.format(day.time), "Morning Tunes ,Grade 5")
        // Next from yesterday is refused, because the archive can't reach today.
        click(page, R.id.ll_next)
        assertEquals("equal to current date", Social.toast())
        Social.serve("down")
        // The stub refuses before Previous is tapped, so the date still moves back but the page
        // loads nothing.
        click(page, R.id.ll_previous)
        // The expected date moves back one more day, to two days before today.
        day.add(Calendar.DAY_OF_MONTH, -1)
        assertEquals(format.format(day.time), text(page, R.id.tv_date))
        Screens.toast("Radio is off the air")
        // After the refused load the pager falls to "0 of 0".
        assertEquals("0 of 0", text(page, R.id.tv_page))
    }

    /** Playing now, rebuilt from its saved state (back past the side menu's landing page), stays today's page. */
    @Test fun todayRebuilt() {
        val home = Social.open("Orchadio")
        click(Social.content(home).requireView(), R.id.ll_playing_now)
        Social.shown<NewTodayOrArchivedFragment>(home)
        val again = Screens.recreated(home).apply { onBackPressed() }
        val page = Social.shown<NewTodayOrArchivedFragment>(again).requireView()
        // The Previous arrow is hidden, which marks the page as today's and not the archive.
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_previous).visibility)
    }

    /** A programme whose audio can't be prepared drops its loading dialog. */
    @Test fun audioThatCantBePrepared() {
        // Registers the same URL again with a preparation delay of -1, in place of the @Before
        // entry, so that the shadow player does not report the audio as prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://erp.example/media/tunes.mp3"), ShadowMediaPlayer.MediaInfo(65000, -1))
        val home = Social.open("Orchadio")
        click(Social.content(home).requireView(), R.id.ll_playing_now)
        val page = Social.shown<NewTodayOrArchivedFragment>(home)
        click(row(list(page.requireView(), R.id.rv_orchido_radio)), R.id.tv_description)
        // Waits until the fragment has a player, then fires that player's error listener with
        // MEDIA_ERROR_UNKNOWN and an extra of 0.
        shadowOf(Screens.waitFor { page.mediaPlayer }).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The old radio screens: NewOnlineClassActivity as the old drawer starts it, today's list, RadioActivity plays. */
    @Test fun oldRadioScreensPlayAProgramme() {
        Social.home()
        // With a "radio" extra the host shows MainOrchidoRadio, as the next line checks.
        val host = Robolectric.buildActivity(NewOnlineClassActivity::class.java, Intent().putExtra("radio", "hi")).setup().get()
        val menu = Social.shown<MainOrchidoRadio>(host).requireView()
        Screens.showsAll(host, "Today's programs", "Archived programs")
        click(menu, R.id.btn_todayprograms)
        val programme = row(list(Social.shown<TodayOrArchievedRadio>(host).requireView(), R.id.rv_radio))
        assertEquals("Morning Tunes", text(programme, R.id.tv_name))
        // Play on a row of today's list starts RadioActivity, which is taken from the host's next
        // started activity.
        click(programme, R.id.btn_play)
        val radio = Academic.next<RadioActivity>(host)
        assertEquals(4, sent("POST", "/qbox/academic/radio/add_participant/")["radio_program_id"].asInt)
        // The 00:01:05 comes from the 65000 ms duration registered in audio().
        Screens.waitFor { text(radio.window.decorView, R.id.totalTime).takeIf { it == "00:01:05" } }
        Screens.showsAll(radio, "00:01:05")
        radio.findViewById<View>(R.id.play).performClick()
        // After one tap on the play control, the player reports that it is not playing.
        assertEquals(false, radio.mediaPlayer!!.isPlaying)
    }
}
