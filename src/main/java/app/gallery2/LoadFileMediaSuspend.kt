/*
 * Lists the business status directory and gives the listener one type-2 Media for each file,
 * holding its name and absolute path. When neither folder exists, the primary path is used anyway,
 * listFiles returns null, and the listener receives an empty list.
 */
package app.gallery2

import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.Media

suspend fun CacheRepository.loadFileMediaSuspend(listener : (List<Media>) -> Unit) {
    // The alternative folder is used only when the primary one is missing
    val file = (
        if (StatusFiles.waBusinessStatusDir.exists()) StatusFiles.waBusinessStatusDir
        else if (StatusFiles.waBusinessStatusAltDir.exists()) StatusFiles.waBusinessStatusAltDir
        else StatusFiles.waBusinessStatusDir
        )
    val list = mutableListOf<Media>()
    file.listFiles()?.map {
        list.add(Media(
            2,
            name = it.name,
            path = it.absolutePath,
            uri = it.absolutePath.toString()
        ))
    }
    listener(list)
}
