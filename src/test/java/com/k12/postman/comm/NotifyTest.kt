/*
 * Checks what the app does when the system delivers a push message or the daily reminder
 * broadcast, reading the posted notifications through Robolectric's NotificationManager shadow.
 * The push test feeds the messaging service two messages, one with its fields in the notification
 * payload and one in the data payload. It expects the same channel, text and log-in target from
 * both. The reminder test runs the receiver, checks that it scheduled exactly one job, then calls
 * the job's work method reflectively under time zones chosen so that now falls on a given weekday
 * and hour.
 */
package com.k12.postman.comm

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Bundle
import com.k12.postman.LoginActivity
import com.k12.postman.service.CircularNotificationService
import com.k12.postman.utils.NotificationGenerateService
import com.k12.postman.utils.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.SimpleTimeZone
import java.util.TimeZone

/** What the host delivers: a push message and the daily reminder broadcast. */
@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read takes the shadow of the current manager and sees all notifications
     * posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun pushMessageIsPostedFromItsNotificationOrDataAndOpensTheLogIn() {
        val service = Robolectric.buildService(CircularNotificationService::class.java).create().get()
        // n gives each message its own title, so each notification can be found by that title;
        // only the first shape carries the third notification field.
        for ((n, fields) in listOf(listOf("gcm.notification.title", "gcm.notification.body", "gcm.notification.e"), listOf("title", "body")).withIndex()) {
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
                // Each message gets its own message id, m0 and m1.
                putString("google.message_id", "m$n"); putString("from", "/topics/1_3")
                putString(fields[0], "Sports day $n"); putString(fields[1], "Wear white"); if (fields.size > 2) putString(fields[2], "1")
            }))
            // single() fails if the message was posted twice or not at all.
            val posted = notifications.allNotifications.single { it.extras.getString("android.title") == "Sports day $n" }
            assertEquals(listOf("001_ID", "Wear white"), listOf(posted.channelId, posted.extras.getString("android.text")))
            assertEquals(LoginActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        }
        // The channel must exist in the system after posting, not only be named on the
        // notification.
        assertEquals("001_ID", app.getSystemService(NotificationManager::class.java).getNotificationChannel("001_ID")?.id)
    }

    @Test
    fun dailyReminderShowsOnWeekdayEveningsAndOpensTheLogIn() {
        // The receiver schedules work instead of posting anything, so exactly one pending job must
        // exist afterwards.
        NotificationReceiver().onReceive(app, Intent())
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NotificationGenerateService::class.java.name, job.service.className)
        val service = Robolectric.buildService(NotificationGenerateService::class.java).create().get()
        // onHandleWork is not public, so it is made accessible and invoked by reflection to run
        // the work at once on this thread.
        val work = NotificationGenerateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        val zone = TimeZone.getDefault()
        try {
            // Saturday evening and Wednesday morning must post nothing; only Wednesday at 20
            // posts. Because notifications are never cleared, the size is still 0 after the first
            // two runs and becomes 1 after the third.
            for ((day, hour) in listOf(DayOfWeek.SATURDAY to 20, DayOfWeek.WEDNESDAY to 10, DayOfWeek.WEDNESDAY to 20)) {
                // The default zone is shifted instead of the clock, so the service's own reading
                // of local time lands on the wanted day and hour.
                TimeZone.setDefault(at(day, hour))
                work.invoke(service, Intent())
                assertEquals(day == DayOfWeek.WEDNESDAY && hour == 20, notifications.size() == 1)
            }
        } finally {
            // Restored in finally because the default zone is shared by the whole JVM.
            TimeZone.setDefault(zone)
        }
        val reminder = notifications.allNotifications.single()
        assertEquals("Please check the daily diary for today", reminder.extras.getString("android.text"))
        assertEquals(LoginActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    /** A time zone in which it is now [hour] o'clock on the next [day]. */
    private fun at(day: DayOfWeek, hour: Int): TimeZone {
        val now = System.currentTimeMillis()
        val utc = LocalDateTime.ofEpochSecond(now / 1000, 0, ZoneOffset.UTC)
        // next() is always strictly after today, so the target lies at most seven days ahead,
        // whatever hour is set.
        val local = utc.with(TemporalAdjusters.next(day)).withHour(hour)
        // The offset is the target wall time minus the real instant, so the local time in this
        // zone equals the target. For example, with now at Monday 12:00 UTC and a target of
        // Wednesday 20:00, the offset is 2 days 8 hours, or 201,600,000 ms. An offset of under
        // eight days fits in an Int.
        return SimpleTimeZone((local.toEpochSecond(ZoneOffset.UTC) * 1000 - now).toInt(), "reminder")
    }
}
