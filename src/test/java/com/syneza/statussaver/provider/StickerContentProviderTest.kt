/*
 * Checks StickerContentProvider against sticker packs stored as folders under
 * filesDir/stickers_asset. One test reads a pack's metadata, sticker list and files through the
 * content resolver; the other asks for a file outside the pack folder and expects no descriptor.
 * Both build the same pack with pack(), then register the provider at its AUTHORITY so that
 * queries to base reach it.
 */
package com.syneza.statussaver.provider

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StickerContentProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val base = "content://${StickerContentProvider.AUTHORITY}"

    /**
     * Lays out one pack: the folder name cute_cats is what the metadata row reports as the
     * identifier, a tray/icon.png file, and two stickers, 1.webp and 2.webp, whose texts let reads
     * be told apart.
     */
    private fun pack(): File {
        val dir = File(app.filesDir, "stickers_asset/cute_cats")
        File(dir, "tray").mkdirs()
        File(dir, "tray/icon.png").writeText("tray")
        File(dir, "1.webp").writeText("one")
        File(dir, "2.webp").writeText("two")
        return dir
    }

    @Test
    fun whatsAppReadsADownloadedPackThroughTheProvider() {
        pack()
        Robolectric.setupContentProvider(StickerContentProvider::class.java, StickerContentProvider.AUTHORITY)
        val resolver = app.contentResolver

        // One metadata row is expected for the one pack folder, and the name comes back as "cute
        // cats", so cute_cats with its underscore turned into a space.
        resolver.query(Uri.parse("$base/metadata"), null, null, null, null)!!.use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals("cute_cats", c.getString(c.getColumnIndexOrThrow("sticker_pack_identifier")))
            assertEquals("cute cats", c.getString(c.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("icon.png", c.getString(c.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        val names = resolver.query(Uri.parse("$base/stickers/cute_cats"), null, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("1.webp", "2.webp"), names)

        // Files are addressed by pack and file name alone, so icon.png, which lives in tray/, is
        // asked for at the pack's top level and must read "tray".
        fun read(path: String) = resolver.openAssetFileDescriptor(Uri.parse("$base/stickers_asset/cute_cats/$path"), "r")!!
            .createInputStream().bufferedReader().readText()
        assertEquals("two", read("2.webp"))
        assertEquals("tray", read("icon.png"))
    }

    @Test
    fun filesOutsideThePackAreNotServed() {
        pack()
        File(app.filesDir, "stickers_asset/secret.txt").writeText("no")
        Robolectric.setupContentProvider(StickerContentProvider::class.java, StickerContentProvider.AUTHORITY)
        // A separate instance is called directly, so the check is on the provider's own return
        // value; %2F decodes to a slash, which makes the last segment ../secret.txt, one folder
        // above the pack.
        val provider = StickerContentProvider().apply { attachInfo(app, null) }
        assertNull(provider.openAssetFile(Uri.parse("$base/stickers_asset/cute_cats/..%2Fsecret.txt"), "r"))
    }
}
