/*
 * Serves sticker packs from folders under filesDir/stickers_asset through query, openAssetFile and
 * getType, and throws on every write. onCreate registers four URI patterns. The other methods
 * first map the URI to one of their codes and throw IllegalArgumentException for anything else.
 * Packs and stickers are listed from the file system on each call and sorted by name, with no
 * cache, so the next query already shows an added or removed folder.
 */
package com.syneza.statussaver.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The sticker-pack provider WhatsApp reads after StickersDetailActivity sends ENABLE_STICKER_PACK
 * with this authority. It serves the packs downloaded to filesDir/stickers_asset: one folder per
 * pack identifier holding the sticker files, with the tray icon in its tray/ folder. The
 * metadata, stickers and file URIs follow WhatsApp's sticker-pack provider contract.
 */
class StickerContentProvider : ContentProvider() {

    /**
     * Starting with NO_MATCH means any URI not added in onCreate gets that code and reaches the
     * throwing else branches.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        matcher.addURI(AUTHORITY, METADATA, METADATA_CODE)
        matcher.addURI(AUTHORITY, "$METADATA/*", METADATA_SINGLE_CODE)
        matcher.addURI(AUTHORITY, "$STICKERS/*", STICKERS_CODE)
        matcher.addURI(AUTHORITY, "$STICKERS_ASSET/*/*", STICKER_FILE_CODE)
        return true
    }

    private fun rootDir(): File = File(context!!.filesDir, STICKERS_ASSET)

    /**
     * A missing root makes listFiles return null, which becomes an empty list, so queries then
     * return cursors with no rows instead of failing.
     */
    private fun packDirs(): List<File> =
        rootDir().listFiles()?.filter { it.isDirectory }?.sortedBy { it.name } ?: emptyList()

    private fun stickerFiles(packDir: File): List<File> =
        packDir.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()

    /**
     * Picks the alphabetically first regular file in tray/, so a.png wins over b.png; null when
     * that folder is missing or empty, which leaves the icon column empty.
     */
    private fun trayFile(packDir: File): File? =
        File(packDir, "tray").listFiles()?.filter { it.isFile }?.minByOrNull { it.name }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = when (matcher.match(uri)) {
        METADATA_CODE -> packCursor(uri, packDirs())
        // An unknown identifier gives a cursor with all the columns and no rows.
        METADATA_SINGLE_CODE -> packCursor(uri, packDirs().filter { it.name == uri.lastPathSegment })
        STICKERS_CODE -> {
            val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY))
            // For an unknown pack the cursor stays empty. Each sticker row holds the file name and
            // an empty emoji string, and sub-folders such as tray/ are skipped because only
            // regular files are listed.
            packDirs().firstOrNull { it.name == uri.lastPathSegment }?.let { packDir ->
                stickerFiles(packDir).forEach { cursor.addRow(arrayOf<Any?>(it.name, "")) }
            }
            cursor.setNotificationUri(context!!.contentResolver, uri)
            cursor
        }
        else -> throw IllegalArgumentException("Unknown URI: $uri")
    }

    private fun packCursor(uri: Uri, packs: List<File>): Cursor {
        val cursor = MatrixCursor(
            arrayOf(
                STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY, ANDROID_APP_DOWNLOAD_LINK_IN_QUERY, IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION, AVOID_CACHE, ANIMATED_STICKER_PACK
            )
        )
        for (packDir in packs) {
            val tray = trayFile(packDir)
            // Values follow the column order above. The folder name is the identifier and, with
            // underscores turned to spaces, the display name (cute_cats gives cute cats).
            // Publisher and links are empty, the data version is "1" and both flags are 0.
            cursor.addRow(
                arrayOf<Any?>(
                    packDir.name, packDir.name.replace("_", " "), "",
                    tray?.name ?: "", "", "", "", "", "", "",
                    "1", 0, 0
                )
            )
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        if (matcher.match(uri) != STICKER_FILE_CODE) {
            throw IllegalArgumentException("Unknown URI: $uri")
        }
        val segments = uri.pathSegments
        // segments[0] is stickers_asset, so segments[1] is the pack folder and the last segment is
        // the file name.
        val packDir = File(rootDir(), segments[1])
        val name = segments[segments.size - 1]
        // The tray icon is asked for by its bare name, like the stickers.
        val file = File(packDir, name).takeIf { it.isFile } ?: File(File(packDir, "tray"), name)
        // Only files inside the pack's own folder, under the sticker root, are served.
        if (!packDir.canonicalPath.startsWith(rootDir().canonicalPath + File.separator) ||
            !file.canonicalPath.startsWith(packDir.canonicalPath + File.separator) || !file.isFile) {
            // Null means no file is served: the pack or file path resolves outside its folder, or
            // the name is found neither in the pack nor in tray/.
            return null
        }
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        return AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        METADATA_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$METADATA"
        METADATA_SINGLE_CODE -> "vnd.android.cursor.item/vnd.$AUTHORITY.$METADATA"
        STICKERS_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$STICKERS"
        // The type depends only on the name's ending: a name ending in .png is image/png, and any
        // other name, even one without an extension, is reported as image/webp.
        STICKER_FILE_CODE -> if (uri.lastPathSegment?.endsWith(".png") == true) "image/png" else "image/webp"
        else -> throw IllegalArgumentException("Unknown URI: $uri")
    }

    /**
     * insert, delete and update all throw, so callers can only read from this provider.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("Not supported")

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = throw UnsupportedOperationException("Not supported")

    companion object {
        const val AUTHORITY = "com.syneza.statussaver.provider.StickerContentProvider"
        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"

        const val STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier"
        const val STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name"
        const val STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher"
        const val STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon"
        const val ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link"
        const val IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link"
        const val PUBLISHER_EMAIL = "sticker_pack_publisher_email"
        const val PUBLISHER_WEBSITE = "sticker_pack_publisher_website"
        const val PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website"
        const val LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website"
        const val IMAGE_DATA_VERSION = "image_data_version"
        const val AVOID_CACHE = "whatsapp_will_not_cache_stickers"
        const val ANIMATED_STICKER_PACK = "animated_sticker_pack"
        const val STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"
        const val STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"

        private const val METADATA_CODE = 1
        private const val METADATA_SINGLE_CODE = 2
        private const val STICKERS_CODE = 3
        private const val STICKER_FILE_CODE = 4
    }
}
