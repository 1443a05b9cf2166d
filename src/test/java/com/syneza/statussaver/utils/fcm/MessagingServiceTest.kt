/*
 * Checks that MessagingService turns a push carrying a notification payload into a posted
 * notification. A service built by Robolectric is handed a RemoteMessage made from raw data keys,
 * and the notification is then read back from the shadow NotificationManager by its id.
 */
package com.syneza.statussaver.utils.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push with a notification payload is shown as the app's notification 64536. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    /**
     * Koin's global context outlives each test's application, so it is stopped after every test.
     */
    @After fun tearDown() { stopKoin() }

    @Test
    fun notificationMessageIsPosted() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            // The "gcm.n.e" flag of "1" marks the message as a notification message, whose title
            // and body come from the "gcm.n.title" and "gcm.n.body" keys.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Hello")
            putString("gcm.n.body", "New statuses")
        })

        // Called directly on the test thread, and the checks below run without idling the looper,
        // so the notification must be posted within this call.
        service.onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Robolectric's getNotification gives null when nothing was posted under this id, and the
        // shadowOf calls below would then fail.
        val notification = shadowOf(manager).getNotification(64536)
        assertEquals("Hello", shadowOf(notification).contentTitle)
        assertEquals("New statuses", shadowOf(notification).contentText)
    }
}
