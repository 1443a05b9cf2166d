/*
 * Saves a sticker pack into its own folder under savedPath when invoked as a no-argument function.
 * Every target is first checked against its parent with requireInside. The tray folder is created,
 * any earlier tray and sticker files are deleted, and a download starts for the tray image and for
 * each sticker. All sticker callbacks share completedCount through StickerCompletionCounter, so
 * onDone(true) comes once the count reaches the pack's sticker count. Anything thrown while
 * setting up or starting the downloads ends in onDone(false).
 */
package app.status

import android.util.Log
import com.syneza.statussaver.models.sticker.StickerPack
import java.io.File
import java.io.IOException

/**
 * Compares canonical paths, which resolve .. and symlinks, and accepts the base itself or anything
 * below it. The separator suffix keeps a sibling out: base /a/packs accepts /a/packs/x but rejects
 * /a/packs2, and a name like ../x throws IOException.
 */
private fun requireInside(file: File, base: File): File {
    val basePath = base.canonicalPath
    val targetPath = file.canonicalPath
    if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
        throw IOException("Path outside of " + base.path + ": " + file.path)
    }
    return file
}

class StickerPackSaveTask(
    private val pack: StickerPack,
    private val fragment: androidx.fragment.app.Fragment,
    private val overwriteTray: Boolean,
    private val onDone: (Boolean) -> Unit,
    private val completedCount: kotlin.jvm.internal.Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        try {
            val name = pack.tray_image_name
            val packDir = requireInside(
                File(savedPath + "/" + pack.identifier),
                File(savedPath + "/")
            )
            val folder = requireInside(File(savedPath + "/" + pack.identifier + "/tray"), packDir)
            folder.mkdirs()
            val updateName = name.replace(".png", "").replace(" ", "_") + ".png"
            val file = requireInside(File(folder, name), folder)
            if (file.exists()) {
                file.delete()
            }
            // The tray download's callback is empty, so its outcome never reaches onDone.
            pack.tray_image_file.downloadToFile(
                requireInside(File(savedPath + "/" + pack.identifier + "/tray", name), folder), fragment.requireContext(),
                overwriteTray
            ) {

            }

            for (sticker in pack.stickers) {

                val fileName = sticker.file_name

                val folderSing = File(savedPath + "/" + pack.identifier)
                folder.mkdirs()
                val fileSing = requireInside(File(folderSing, fileName), folderSing)
                if (fileSing.exists()) {
                    fileSing.delete()
                }
                // Each sticker gets a new counter, but all of them share completedCount, so only
                // the shared total decides when onDone(true) fires.
                sticker.image_file.downloadToFile(
                    requireInside(File(savedPath + "/" + pack.identifier, fileName), folderSing), fragment.requireContext(),
                    overwriteTray, StickerCompletionCounter(completedCount, pack, onDone)
                )
            }


        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("exception3", e.localizedMessage ?: e.toString())
            onDone(false)
        }
    }
}
