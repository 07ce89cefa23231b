package com.k12.postman.comm

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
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

/** What the host delivers: a push message (J45) and the daily reminder broadcast (J46). */
@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun pushMessageReachesTheServiceWhichPostsNothingOfItsOwn() {
        val service = Robolectric.buildService(CircularNotificationService::class.java).create().get()
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
            putString("google.message_id", "m1"); putString("from", "/topics/1_3"); putString("title", "Sports day")
        })
        service.handleIntent(message)
        val builder = CircularNotificationService::class.java.getDeclaredField("mBuilder").apply { isAccessible = true }
        assertEquals("001_ID", (builder.get(service) as NotificationCompat.Builder).build().channelId)
        assertEquals(0, notifications.size())
    }

    @Test
    fun dailyReminderShowsOnWeekdayEveningsAndOpensTheLogIn() {
        NotificationReceiver().onReceive(app, Intent())
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NotificationGenerateService::class.java.name, job.service.className)
        val service = Robolectric.buildService(NotificationGenerateService::class.java).create().get()
        val work = NotificationGenerateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        val zone = TimeZone.getDefault()
        try {
            for ((day, hour) in listOf(DayOfWeek.SATURDAY to 20, DayOfWeek.WEDNESDAY to 10, DayOfWeek.WEDNESDAY to 20)) {
                TimeZone.setDefault(at(day, hour))
                work.invoke(service, Intent())
                assertEquals(day == DayOfWeek.WEDNESDAY && hour == 20, notifications.size() == 1)
            }
        } finally {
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
        val local = utc.with(TemporalAdjusters.next(day)).withHour(hour)
        return SimpleTimeZone((local.toEpochSecond(ZoneOffset.UTC) * 1000 - now).toInt(), "reminder")
    }
}
