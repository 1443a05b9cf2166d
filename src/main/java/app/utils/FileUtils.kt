package app.utils

import java.io.File

object FileUtils {

    /** Copies source to destination, replacing a file already there. */
    fun copyFile(source: File, destination: File) {
        source.copyTo(destination, overwrite = true)
    }
}
