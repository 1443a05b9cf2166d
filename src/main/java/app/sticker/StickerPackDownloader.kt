package app.sticker

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.net.URL

/**
 * Fetches sticker packs into filesDir/stickers_asset/<identifier> (tray icon in its tray/ folder),
 * the layout StickerContentProvider serves to WhatsApp.
 */
object StickerPackDownloader {

    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Downloads the files of the catalogue pack [identifier] that are not on disk yet; true when
     * the tray icon and every sticker are present afterwards.
     */
    fun downloadPack(context: Context, identifier: String): Boolean {
        val pack = StickerViewModel.packs.firstOrNull { it.identifier == identifier } ?: return false
        val packDir = File(File(context.filesDir, "stickers_asset"), identifier)
        val files = pack.stickers.map { it.image_file to File(packDir, it.file_name) } +
            (pack.tray_image_file to File(File(packDir, "tray"), pack.tray_image_name))
        return files.all { (url, file) ->
            // Names come from the catalogue, so only files inside the pack folder are written.
            if (!file.canonicalPath.startsWith(packDir.canonicalPath + File.separator)) return@all false
            file.exists() || try {
                file.parentFile?.mkdirs()
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                false
            }
        }
    }
}
