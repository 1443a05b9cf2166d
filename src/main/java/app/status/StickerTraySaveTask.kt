/*
 * Saves the sticker pack held by activity.stickerPack into savedPath, using the activity as the
 * download context. Each target path passes requireInside before use. The tray folder is created,
 * and earlier tray and sticker files are removed before their downloads start. Every sticker
 * download receives onDone itself, with no shared counter in between, and the tray download's
 * callback is empty.
 */
package app.status

import android.util.Log
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import java.io.File
import java.io.IOException

/**
 * Uses the same canonical-path containment check as the pack task, private to this file. It
 * returns the file unchanged, so calls can wrap a File constructor inline.
 */
private fun requireInside(file: File, base: File): File {
    val basePath = base.canonicalPath
    val targetPath = file.canonicalPath
    if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
        throw IOException("Path outside of " + base.path + ": " + file.path)
    }
    return file
}

class StickerTraySaveTask(
    private val activity: StickersDetailActivity,
    private val overwriteTray: Boolean,
    private val onDone: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        try {
            val name = activity.stickerPack?.tray_image_name
            val packDir = requireInside(
                File(savedPath + "/" + activity.stickerPack?.identifier),
                File(savedPath + "/")
            )
            val folder = requireInside(File(savedPath + "/" + activity.stickerPack?.identifier + "/tray"), packDir)
            folder.mkdirs()
            val updateName = name?.replace(".png", "")?.replace(" ", "_") + ".png"
            // If stickerPack or its tray name is null, File(folder, name) throws
            // NullPointerException here, before any download starts.
            val file = requireInside(File(folder, name), folder)
            if (file.exists()) {
                file.delete()
            }
            activity.stickerPack?.tray_image_file?.let {
                it.downloadToFile(
                    requireInside(File(savedPath + "/" + activity.stickerPack?.identifier + "/tray", name), folder),
                    activity,
                    overwriteTray
                ) {

                }
            }

            // orEmpty makes the loop run zero times when the pack or its sticker list is null.
            for (sticker in activity.stickerPack?.stickers.orEmpty()) {

                val fileName = sticker.file_name

                val folderSing = File(savedPath + "/" + activity.stickerPack?.identifier)
                folder.mkdirs()
                val fileSing = requireInside(File(folderSing, fileName), folderSing)
                if (fileSing.exists()) {
                    fileSing.delete()
                }

                sticker.image_file.downloadToFile(
                    requireInside(File(savedPath + "/" + activity.stickerPack?.identifier, fileName), folderSing), activity,
                    overwriteTray, onDone
                )
            }
        } catch (e: Exception) {
            // Failures are only logged here; unlike the pack task's catch, this one does not call
            // onDone.
            e.printStackTrace()
            Log.e("exception3", e.localizedMessage ?: e.toString())
        }
    }
}
