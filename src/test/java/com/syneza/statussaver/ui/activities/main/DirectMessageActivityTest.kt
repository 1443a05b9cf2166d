package com.syneza.statussaver.ui.activities.main

import android.content.Intent
import android.os.Looper
import com.syneza.statussaver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The direct chat: a number and a message typed on DirectMessageActivity open a WhatsApp chat to that number.
 */
@RunWith(RobolectricTestRunner::class)
class DirectMessageActivityTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun sendOpensWhatsAppChatWithNumberAndMessage() {
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val binding = activity.binding!!
        binding.countryPicker.setCountryForNameCode("IN")
        binding.codeInput.setText("9876543210")
        binding.messageText.setText("hi & bye")
        // The send button (action 0 of SendOptionClickListener).
        binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("com.whatsapp", started.`package`)
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi+%26+bye", started.dataString)
    }

    @Test
    fun emptyNumberShowsToastAndOpensNothing() {
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val binding = activity.binding!!
        binding.messageText.setText("hello")
        binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast())
    }
}
