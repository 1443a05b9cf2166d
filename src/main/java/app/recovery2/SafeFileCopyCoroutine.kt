/*
 * Copies source into the destination directory under the same name, logging any Exception instead
 * of throwing it.
 */
package app.recovery2

import app.utils.FileUtils
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

fun safeFileCopy(source: File, destination: File) {
    try {
        FileUtils.copyFile(source, File(destination, source.name))
    } catch (e: Exception) {
        Logger.getLogger("FileCopy").log(Level.SEVERE, "File copy failed", e)
    }
}
