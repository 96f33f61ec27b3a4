/*
 * Follows NotificationServiceSimple through its whole life. MainActivity starts it, and the
 * controller replays that same intent. The test checks the foreground notification's channel, the
 * content intent that reopens MainActivity with the notification extra, and the app name in its
 * custom view. It then taps the view's cancel button and feeds the resulting close intent back to
 * the service.
 */
package com.norrolor.sound.booster.headphones

import android.widget.FrameLayout
import android.widget.TextView
import com.norrolor.sound.booster.headphones.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationServiceSimpleTest {

    @Test
    fun startedItShowsItsNotificationAndTheCloseButtonStopsIt() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get().application
        // Uses the intent that MainActivity actually started, so the service receives the same
        // component and extras.
        val controller = Robolectric.buildService(NotificationServiceSimple::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(NotificationServiceSimple.isRunning())

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("channelId", notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("notification", false))

        val content = notification.contentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.app_name), content.findViewById<TextView>(R.id.title).text.toString())
        // The cancel button's pending intent starts the service again with action_close.
        // Robolectric only records that start, so the test takes it from the queue.
        content.findViewById<TextView>(R.id.cancel).performClick()
        val close = shadowOf(app).nextStartedService
        assertEquals("action_close", close.action)

        // The close command is delivered with start id 2. It stops the foreground state and the
        // service itself, and isRunning turns false only after destroy.
        controller.withIntent(close).startCommand(0, 2)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertFalse(NotificationServiceSimple.isRunning())
    }
}
