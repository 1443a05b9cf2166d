/*
 * Copies the referenced file into the folder under its name; with no overwrite, Kotlin's copyTo
 * throws if that target exists.
 */
package app.status2

import java.io.File
import kotlin.jvm.internal.Ref

fun copyRecoveredFileJob(
    ref: Ref.ObjectRef<File?>,
    folder: File
) {
    if (ref.element != null) {
        val fileName = ref.element!!.name
        ref.element!!.copyTo(File(folder, fileName))
    }
}
