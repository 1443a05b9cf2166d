/*
 * Opens StatusPreviewActivity the way the tabs do, and checks the page shown and the share intent.
 * The list goes in first through MediaFlows with its position. The screen is then started with the
 * same position under "selectItem". Both name the second of two files written to
 * cacheDir/statuses.
 */
package com.syneza.statussaver.ui.activities.preview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import app.status.MediaFlows
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The status preview: the list a tab pushes through MediaFlows shows at the pushed position, and share sends that file.
 */
@RunWith(RobolectricTestRunner::class)
class StatusPreviewActivityTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun showsPushedItemAtPositionAndSharesItsFile() {
        val context = RuntimeEnvironment.getApplication()
        // Real files of a few bytes each are written, so the share step can turn the second one
        // into a content URI.
        val folder = File(context.cacheDir, "statuses").apply { mkdirs() }
        val files = listOf("first.jpg", "second.jpg").map { name ->
            File(folder, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        }
        val items = files.map { Media(name = it.name, path = it.absolutePath, uri = Uri.fromFile(it).toString()) }
        // As the tabs open the preview: push the list with the position, then start the screen with "selectItem".
        MediaFlows.pushMediaList(1, items)
        val intent = Intent(context, StatusPreviewActivity::class.java).putExtra("selectItem", 1)
        val activity = Robolectric.buildActivity(StatusPreviewActivity::class.java, intent).setup().get()
        // Idling lets the pager attach and resume its page before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = activity.binding!!
        assertEquals(1, binding.pager.currentItem)
        assertEquals(items[1], activity.currentMedia)
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<StatusViewerFragment>()
        // The viewer fragment for the selected item must be resumed, not just created.
        assertTrue(shown.any { it.media == items[1] && it.isResumed })

        // layoutThree in include4 is the share button; its tap starts a chooser wrapped around an
        // ACTION_SEND.
        binding.include4.layoutThree.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val share = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        // FileProvider.getUriForFile throws when no configured path covers the file, so this line
        // also requires that cacheDir/statuses is shared under that authority; the URI must equal
        // what the screen put in EXTRA_STREAM.
        val expected = FileProvider.getUriForFile(context, "com.syneza.statussaver.fileprovider", files[1])
        assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}
