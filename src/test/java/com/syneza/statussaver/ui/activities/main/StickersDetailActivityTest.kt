/*
 * Runs StickersDetailActivity on a two-sticker pack whose files are served by an in-process HTTP
 * server, and checks the download, the grid and the add intent. The test points savedPath at
 * filesDir/stickers_asset, reports the network as online and starts the screen with the pack and
 * the animation flag. It then polls until every sticker file exists under the folder named by the
 * pack's identifier. Only after that does it tap the add button and read the intent started for
 * result.
 */
package com.syneza.statussaver.ui.activities.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.status.savedPath
import com.syneza.statussaver.models.sticker.Sticker
import com.syneza.statussaver.models.sticker.StickerPack
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.InetSocketAddress

/**
 * A pack opened from the animation list downloads its files from the catalogue's server (a local one
 * here) and the labelled add button hands it to WhatsApp with the ENABLE_STICKER_PACK intent.
 */
@RunWith(RobolectricTestRunner::class)
class StickersDetailActivityTest {
    /**
     * Binds to a free loopback port (port 0) and answers every path with 200 and the same
     * seven-byte body, so the tray and both stickers download the same bytes; JUnit makes a new
     * instance, and so a new server, for each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = "sticker".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * stop(0) closes the server without waiting for open exchanges to finish.
     */
    @After fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun addButtonSendsEnableStickerPackIntent() {
        val context = RuntimeEnvironment.getApplication()
        // HomeActivity sets this folder when it starts.
        savedPath = context.filesDir.toString() + "/stickers_asset"
        val base = "http://127.0.0.1:${server.address.port}"
        val pack = StickerPack(
            identifier = "cats", name = "cute_cats", tray_image_file = "$base/tray.png", tray_image_name = "tray.png",
            stickers = listOf(Sticker(image_file = "$base/1.webp", file_name = "1.webp"), Sticker(image_file = "$base/2.webp", file_name = "2.webp"))
        )
        // Gives the active network the internet capability, so a check of its capabilities finds
        // the device online; the capability is set on whichever network ConnectivityManager
        // reports as active.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        // As StickersFragment.openDetail(pack, true) starts it.
        val intent = Intent(context, StickersDetailActivity::class.java).putExtra("stickers", pack).putExtra("animation", true)
        val activity = Robolectric.buildActivity(StickersDetailActivity::class.java, intent).setup().get()
        // Polls for up to ten seconds. Each round sleeps in real time and then idles the main
        // looper, so callbacks posted back from the downloads get to run; stickersLoaded alone is
        // not enough, since it turns true after the first file.
        val deadline = System.currentTimeMillis() + 10_000
        // stickersLoaded turns true once the first sticker is saved; the wait is for every file of the pack.
        val files = pack.stickers.map { File(savedPath, "cats/${it.file_name}") }
        while (!(activity.stickersLoaded && files.all { it.exists() }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(files.all { it.exists() })
        // The title shows the name with its underscore turned into a space: cute_cats reads "cute
        // cats".
        assertEquals("cute cats", activity.binding!!.tvTitle.text.toString())
        // The pack's stickers are drawn in the grid.
        assertEquals(2, activity.binding!!.rvCompressedThumb.childCount)

        val add = activity.binding!!.layoutAddWhatsapp
        assertEquals("Add to WhatsApp", add.text.toString())
        assertTrue(add.isShown && add.width > 0)
        add.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The add button starts an activity for result. Its extras carry the identifier as
        // sticker_pack_id and the raw name cute_cats rather than the shown title, along with the
        // provider's authority.
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        assertEquals("cats", sent.getStringExtra("sticker_pack_id"))
        assertEquals("com.syneza.statussaver.provider.StickerContentProvider", sent.getStringExtra("sticker_pack_authority"))
        assertEquals("cute_cats", sent.getStringExtra("sticker_pack_name"))
    }
}
