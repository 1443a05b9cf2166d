package app.status

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.utils.AppHelpers

/**
 * The SAF tree URIs of the WhatsApp status folders on Android 11+ (Android/media/<package>/...),
 * read through DocumentFile.fromTreeUri once the user granted the folder.
 */
object MediaStoreUris {
    private const val AUTHORITY = "com.android.externalstorage.documents"

    /** WhatsApp's .Statuses folder. */
    @JvmStatic
    val waStatusUri: Uri =
        DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

    /** WhatsApp Business's .Statuses folder. */
    @JvmStatic
    val waBusinessStatusUri: Uri =
        DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")

    /** The third variant's (GB WhatsApp) .Statuses folder. */
    @JvmStatic
    val waStatusAltUri: Uri =
        DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses")

    @JvmStatic
    val statusUri: Uri get() = waStatusUri

    @JvmStatic
    val businessStatusUri: Uri get() = waBusinessStatusUri

    @JvmStatic
    val defaultStatusUri: Uri get() = waStatusAltUri

    /** True once a granted folder is kept (persisted read permission). */
    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean = AppHelpers.hasPersistedStorageAccess(context)

    @JvmStatic
    fun hasFullAccess(context: Context): Boolean = hasStoragePermissions(context)
}
