/*
 * Drives DirectMessageActivity as it is reached from the home screen's direct-message button, and
 * checks what it starts. Each test opens the screen through open(), fills the inputs through the
 * binding, then taps buttons by their visible text or content description with tap(). tap() idles
 * the main looper, so posted work has run before the asserts. Started intents are read back from
 * the shadow activity, and each nextStartedActivity call takes the next one in order.
 */
package com.syneza.statussaver.ui.activities.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.setting.homeFromLauncher
import com.syneza.statussaver.ui.activities.setting.opened
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The direct chat: a number and a message typed on DirectMessageActivity and a tap on the labelled WhatsApp or
 * Business button open that app's chat to the number; Bold and Italic wrap what is typed next.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DirectMessageActivityTest {
    /**
     * Clears the Koin context and the WorkManager delegate, both held process-wide, so the next
     * test can start the app afresh.
     */
    @After fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /** Taps the shown view that reads or is described as [label]. */
    private fun tap(root: View, label: String) {
        // Searches depth-first in child order: a shown view whose text or content description
        // equals label matches before its children are searched, and views inside a hidden group
        // are never shown, so they never match.
        fun find(v: View): View? = when {
            v.isShown && ((v as? TextView)?.text?.toString() == label || v.contentDescription == label) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: throw AssertionError("nothing on screen reads '$label'")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The direct-message screen as a user opens it: from the home screen's direct-message button. */
    private fun open(): DirectMessageActivity {
        val home = homeFromLauncher()
        home.binding!!.toolbar.directMessage.performClick()
        return opened(home).get() as DirectMessageActivity
    }

    @Test
    fun sendOpensWhatsAppChatWithNumberAndMessage() {
        val activity = open()
        val binding = activity.binding!!
        val root = activity.window.decorView
        binding.countryPicker.setCountryForNameCode("IN")
        binding.codeInput.setText("9876543210")
        binding.messageText.setText("hi & bye")
        // Captures the filled-in screen to target/direct-message.png; under the class's native
        // graphics mode the drawing holds real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/direct-message.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(root, "WhatsApp")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("com.whatsapp", started.`package`)
        // Worked example: country IN gives the 91 prefix, so 9876543210 becomes
        // phone=919876543210, and the message is form-encoded, with each space turned into + and &
        // into %26.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi+%26+bye", started.dataString)
        // The second button runs the same flow aimed at the Business package; only the package is
        // checked here.
        tap(root, "WA Business")
        assertEquals("com.whatsapp.w4b", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun boldAndItalicWrapWhatIsTypedNext() {
        val activity = open()
        val message = activity.binding!!.messageText
        val root = activity.window.decorView
        message.setText("hi")
        // The format row starts closed; its toggle opens it.
        tap(root, activity.getString(R.string.format_text))
        // Each format button leaves the cursor between its markers, so text inserted at
        // selectionStart lands inside them: "hi", then Bold with "there" and Italic with "you",
        // reads "hi *there*  _you_ ", spaces included.
        tap(root, "Bold")
        message.text!!.insert(message.selectionStart, "there")
        tap(root, "Italic")
        message.text!!.insert(message.selectionStart, "you")
        assertEquals("hi *there*  _you_ ", message.text.toString())
    }

    @Test
    fun emptyNumberShowsToastAndOpensNothing() {
        val activity = open()
        activity.binding!!.messageText.setText("hello")
        tap(activity.window.decorView, "WhatsApp")

        // With the number empty, nothing is started and the toast asks for a phone number; the
        // message text alone is not enough.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast())
    }
}
