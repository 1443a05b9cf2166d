/*
 * Locates status and media folders on shared storage, saves and deletes copies of statuses in a
 * StatusDownload folder under Downloads, and lays out a private recovery tree under the app's
 * files dir. The directory fields are fixed when the object is first used. getStatusDir and
 * getStatusFile pick the legacy root-level folder when it exists and otherwise fall back to the
 * Android/media location. saveStatus and deleteDownloadedStatus both work on statusDownloadPath
 * and report through a Boolean callback. showSnackbar and showToast give user feedback and do not
 * touch the file logic.
 */
package app.status

import android.content.Context
import android.content.res.ColorStateList
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat as ColorCompat
import app.utils.FileUtils
import app.utils.PathUtils
import com.google.android.material.snackbar.Snackbar
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import java.io.File

object StatusFiles {
    /**
     * On Android this is "/"; it sits between the storage root and each relative path below.
     */
    private val separator = File.separator
    /**
     * Each of these is only a File path, computed once on first access of StatusFiles; nothing
     * here creates a folder or checks that it exists.
     */
    val waStatusDir =
        File(PathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), separator, "WhatsApp/Media/.Statuses"))
    val waBusinessStatusDir =
        File(PathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), separator, "WhatsApp Business/Media/.Statuses"))
    val gbStatusDir =
        File(PathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), separator, "Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses"))
    /**
     * This is the gb app's media root itself, not a .Statuses folder.
     */
    val gbMediaDir = File(PathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), separator, "Android/media/com.gbwhatsapp"))
    /**
     * The AltDir fields are the Android/media locations that getStatusDir uses when the matching
     * legacy folder is absent.
     */
    val waStatusAltDir =
        File(PathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), separator, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"))
    val waBusinessStatusAltDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
        )
    )
    val gbStatusAltDir =
        File(PathUtils.joinPath(Environment.getExternalStorageDirectory().toString(), separator, "Android/media/com.gbwhatsapp/GB WhatsApp/Media/.Statuses"))

    /**
     * The segment passed in already starts with a slash. The result is the single folder that
     * saveStatus copies into and deleteDownloadedStatus deletes from.
     */
    val statusDownloadPath = PathUtils.appendPath(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
        "/StatusDownload"
    )

    val mediaFolderName = "media"
    val imagesFolderName = "images"

    /**
     * The per-type media folders of each variant all live under Android/media. Like the status
     * dirs, they are plain paths and may not exist on a given device.
     */
    val waBusinessImagesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images"
        )
    )
    val waBusinessVideoDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video"
        )
    )
    val waBusinessDocumentsDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents"
        )
    )
    val waBusinessVoiceNotesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/Whatsapp Business Voice Notes"
        )
    )


    val gbImagesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.gbwhatsapp/GBWhatsApp/Media/GBWhatsApp Images"
        )
    )
    val gbVideoDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.gbwhatsapp/GBWhatsApp/Media/GBWhatsApp Video"
        )
    )
    val gbDocumentsDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.gbwhatsapp/GBWhatsApp/Media/GBWhatsApp Documents"
        )
    )
    val gbVoiceNotesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.gbwhatsapp/GBWhatsApp/Media/GBWhatsApp Voice Notes"
        )
    )
    val waImagesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"
        )
    )
    val waDocumentsDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents"
        )
    )
    val waVoiceNotesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Voice Notes"
        )
    )
    val waVideoNotesDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Video Notes"
        )
    )
    val waVideoDir = File(
        PathUtils.joinPath(
            Environment.getExternalStorageDirectory().toString(),
            separator,
            "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"
        )
    )




    /**
     * Shows a short snackbar on anchor and restyles it: a tinted background, text style and
     * colour, a bottom position with a margin chosen by isOnboard, a coloured confirm action, and
     * a slide-up entry. Every exception is printed and swallowed, so callers never see a failure.
     * If the failure comes before show(), no snackbar appears.
     */
    fun showSnackbar(message: String, anchor: View, isOnboard: Boolean) {
        // The outer catch covers Snackbar.make, which throws IllegalArgumentException when it
        // finds no suitable parent view above anchor.
        try {

            val snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            try {
                // The background is tinted with snackbarActionTextColor, while the message text
                // takes colorPrimary below.
                snackbarView.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ColorCompat.getColor(
                            anchor.context,
                            R.color.snackbarActionTextColor
                        )
                    )
                )


                // snackbar_text is the message TextView inside the Material snackbar layout. The
                // text appearance is applied first so that the explicit setTextColor after it
                // overrides the style's colour.
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextAppearance(R.style.textSnackbar)
                textView.setTextColor(
                    ColorCompat.getColor(
                        anchor.context,
                        R.color.colorPrimary
                    )
                )


                // The cast throws if the snackbar's params are of another type. The inner catch
                // then logs the error, and show() is never reached.
                val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
                // When isOnboard is true the with_adview dimension is used, otherwise the
                // withoutadview one; both are pixel sizes.
                val bottomMargin = if (isOnboard) {
                    anchor.resources.getDimensionPixelSize(R.dimen.snackbar_bottom_margin_with_adview)
                } else {
                    anchor.resources.getDimensionPixelSize(R.dimen.snackbar_bottom_margin_withoutadview)
                }
                layoutParams.setMargins(0, 0, 0, bottomMargin)
                // Assigning the params back makes the view apply the changed gravity and margin.
                snackbarView.layoutParams = layoutParams



                // The span covers the whole label, from 0 to its length, so only the action's
                // colour changes.
                val actionText = anchor.context.getString(R.string.confirm_text)
                val spannableAction = SpannableString(actionText)
                spannableAction.setSpan(
                    ForegroundColorSpan(anchor.context.getColor(R.color.green_btn)),
                    0,
                    actionText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // setAction takes a View.OnClickListener, so DialogUtils serves as the action's
                // click handler. A new instance is made on each call.
                val dialogUtils = DialogUtils()
                snackbar.setAction(spannableAction, dialogUtils)

                snackbar.show()
                // The animation starts after show(). Its fromYDelta is four times the view's own
                // height, so a 48px snackbar starts 192px below its final place and slides up to
                // it.
                val slideIn = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 4f,
                    Animation.RELATIVE_TO_SELF, 0f
                )
                // Duration is in milliseconds.
                slideIn.duration = 200
                snackbarView.startAnimation(slideIn)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the path by string concatenation instead of from waStatusDir, so these literals must
     * match waStatusDir and waStatusAltDir. For example, "a.jpg" gives
     * <root>/WhatsApp/Media/.Statuses/a.jpg when the legacy folder exists. Only the wa variant is
     * handled here, and the fallback path is returned without an existence check.
     */
    fun getStatusFile(name: String): File {
        return if (waStatusDir.exists()) {
            File(
                Environment.getExternalStorageDirectory().toString() + separator + "WhatsApp/Media/.Statuses" + separator + name
            )
        } else File(
            Environment.getExternalStorageDirectory().toString() + separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses" + separator + name
        )
    }

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies a status into statusDownloadPath under its own name. onSuccess(false) covers both an
     * existing file of the same name and any exception, so a caller cannot tell them apart.
     * onSuccess(true) is called only after copyFile returns.
     */
    fun saveStatus(view: View, status: Media, onSuccess: (Boolean) -> Unit) {
        // The uri's string form is taken directly as a file path.
        val file = File(status.uri.toString())
        val folder = statusDownloadPath
        val dir = File(folder)
        try {

            // listFiles returns null when the folder is missing or unreadable. In that case no
            // duplicate is found and the copy is attempted.
            val files = dir.listFiles()
            val isDuplicateFound = files?.find { it.name == status.name }?.exists() == true

            if (isDuplicateFound) {
                onSuccess(false)

            } else {
                // For a status with no name, the !! throws NullPointerException, which the catch
                // turns into onSuccess(false).
                val destinationFile = File(folder, status.name!!)
                FileUtils.copyFile(file, destinationFile)
                onSuccess(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onSuccess(false)
        }

    }

    /**
     * Reports the result of delete() for the copy named media.name in the download folder.
     */
    fun deleteDownloadedStatus(media: Media, onSuccess: (Boolean) -> Unit) {
        val folder = statusDownloadPath
        val dir = File(folder)
        if (dir.exists()) {
            val destinationFile = File(dir,media.name)
            if (destinationFile.exists()) {
                onSuccess(destinationFile.delete())

            }
        }
    }

    /**
     * Ensures a private tree under filesDir: recovery/savedMedia and recovery/recover, each with
     * Whatsapp, BA and GB subfolders, plus profile. The exists checks make repeat calls harmless.
     * mkdirs also creates missing parents, so no call here depends on an earlier one succeeding.
     * Each mkdirs result is ignored.
     */
    fun createRecoveryDirs(context: Context) {
        val recoveryDir =
            File(context.filesDir?.toString() + "/" + "recovery")
        if (!recoveryDir.exists()) recoveryDir.mkdirs()

        val savedMediafile =
            File(context.filesDir?.toString() + "/" + "recovery", "savedMedia")
        if (!savedMediafile.exists()) savedMediafile.mkdirs()
        val savedWhatsappDir = File(
            context.filesDir?.toString() + "/" + "recovery" + "/savedMedia",
            "Whatsapp"
        )
        if (!savedWhatsappDir.exists()) savedWhatsappDir.mkdirs()
        val savedBADir = File(
            context.filesDir?.toString() + "/" + "recovery" + "/savedMedia",
            "BA"
        )
        if (!savedBADir.exists()) savedBADir.mkdirs()

        val savedGBDir = File(
            context.filesDir?.toString() + "/" + "recovery" + "/savedMedia",
            "GB"
        )
        if (!savedGBDir.exists()) savedGBDir.mkdirs()

        val recoverFile =
            File(context.filesDir?.toString() + "/" + "recovery", "recover")
        if (!recoverFile.exists()) recoverFile.mkdirs()
        val WhatsappDir = File(
            context.filesDir?.toString() + "/" + "recovery" + "/recover",
            "Whatsapp"
        )
        if (!WhatsappDir.exists()) WhatsappDir.mkdirs()
        val BADir = File(
            context.filesDir?.toString() + "/" + "recovery" + "/recover",
            "BA"
        )
        if (!BADir.exists()) BADir.mkdirs()

        val GBDir = File(
            context.filesDir?.toString() + "/" + "recovery" + "/recover",
            "GB"
        )
        if (!GBDir.exists()) GBDir.mkdirs()

        val profileFile =
            File(context.filesDir?.toString() + "/" + "profile")
        if (!profileFile.exists()) profileFile.mkdirs()

    }

    /**
     * Only builds filesDir/recovery/recover/<directory> and does not create it. createRecoveryDirs
     * is what creates the Whatsapp, BA and GB subfolders there.
     */
    fun getRecoverDir(context: Context, directory: String): File {
        return File(context.filesDir?.toString() + "/" + "recovery" + "/recover" + "/" + directory)
    }

    /**
     * Maps 1 to the wa folders, 2 to the waBusiness folders, and any other value, including 0 and
     * negatives, to the gb folders. Within each pair the legacy folder wins if it exists.
     * Otherwise the Android/media path is returned even when it is missing, and listFiles on it
     * then gives null.
     */
    fun getStatusDir(selectedTypePos: Int): File {
        return when (selectedTypePos) {
            1 -> {
                if (StatusFiles.waStatusDir.exists()) StatusFiles.waStatusDir
                else StatusFiles.waStatusAltDir
            }

            2 -> {
                if (StatusFiles.waBusinessStatusDir.exists()) StatusFiles.waBusinessStatusDir
                else StatusFiles.waBusinessStatusAltDir
            }

            else -> {
                if (StatusFiles.gbStatusDir.exists()) StatusFiles.gbStatusDir
                else StatusFiles.gbStatusAltDir
            }
        }

    }

    /** The files in the WhatsApp status folder, or null when it cannot be listed. */
    fun getStatusListWhatsapp(): List<File>? = getStatusDir(1).listFiles()?.toList()

    /** The files in the WhatsApp Business status folder, or null when it cannot be listed. */
    fun getBusinessStatusList(): List<File>? = getStatusDir(2).listFiles()?.toList()

}
