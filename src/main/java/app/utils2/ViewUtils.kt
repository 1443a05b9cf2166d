/*
 * Static helpers, exposed to Java callers through @JvmStatic, that convert WorkManager states,
 * policies and network types to and from small integer codes, and that adjust views. They also
 * drive the media list of the status fragment: clearing or toggling selection, reloading, and
 * opening the preview screen with the list it should page through. The storage permission flow for
 * HomeActivity records first-install flags in AppPreferences and then shows either a custom dialog
 * or a runtime permission request. The class itself only declares two abstract members for
 * subclasses.
 */
package app.utils2

import app.analytics.logEvent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import androidx.fragment.app.Fragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import app.bindings.ButtonBarBinding
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.callback.RequestCallback
import com.welsavel.adsmanager.advanced.InterAdPair
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import androidx.core.content.ContextCompat as ColorCompat
import app.dialog.AlertDialogHolder as ActionHolder
import app.utils.AppHelpers
import com.syneza.statussaver.models.gallery.Media
import coroutines.CoroutineLauncher
import app.gallery.coroutines.MoveToStatusScreenTask
import app.gallery.coroutines.SaveAllMediaTask
import home.DismissDialogListener
import app.home.HomeCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.launch.PermissionDialogDismissListener
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable
import app.startup.ClickListener
import app.status.StatusFiles
import prefs.AppPreferences
import ui.TextStyles
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

abstract class ViewUtils {
    abstract fun setCurrentPosition(position: Int)

    abstract fun setTypefaceStyle(typeface: Typeface, synchronous: Boolean)

    companion object {
        // Global mutable flag; @JvmField makes it a plain public static field, so Java callers
        // read and write it directly, with no accessor.
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun setElevation(view: View, f: Float) {
            val background = view.background
            // Only a Material shape drawable background carries an elevation here; any other
            // background, or none, leaves the call a no-op.
            if (background is ElevatedShapeDrawable) {
                background.setElevation(f)
            }
        }

        @JvmStatic
        fun getStateValue(state: WorkInfo.State): Int {
            // Inverse of toWorkState: the codes 0 to 5 must stay in the same order in both, or a
            // stored state would read back as a different one.
            return when (state) {
                WorkInfo.State.ENQUEUED -> 0
                WorkInfo.State.RUNNING -> 1
                WorkInfo.State.SUCCEEDED -> 2
                WorkInfo.State.FAILED -> 3
                WorkInfo.State.BLOCKED -> 4
                WorkInfo.State.CANCELLED -> 5
            }
        }

        @JvmStatic
        fun Int.toRgbaString(): String {
            // Locale.US keeps the decimal point a dot. For example, 0x80FF0000 gives red 255,
            // alpha 128, 128 / 255.0 = 0.502, so "rgba(255,0,0,0.502)".
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(this), Color.green(this), Color.blue(this),
                Color.alpha(this) / 255.0
            )
        }

        @JvmStatic
        fun clearSelection(fragment: AllWhatsAppMediaFragment) {
            try {
                // Only Media entries are touched; other list rows are skipped. map is used just
                // for its side effects, and its result is dropped.
                fragment.items.filterIsInstance<Media>().map { media ->
                    media.shouldShowCheckBoxes = false
                    media.isSelected = false
                }

                // The full refresh redraws every row, so the hidden checkboxes take effect, and
                // the toolbar flag is then marked closed.
                fragment.adapter.notifyDataSetChanged()
                HomeActivity.isToolbarOpen = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Suspends until the producer's channel is closed, then runs [block]. */
        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Compares the current coroutine's Job with the producer scope, so the call throws
            // IllegalStateException unless it runs inside that producer coroutine.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                // Resumes only when the channel closes. Cancelling the coroutine also ends the
                // wait, by throwing CancellationException.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // Runs in finally, so the cleanup block executes whether the channel closed
                // normally or the waiting coroutine was cancelled.
                block()
            }
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun deserializeUris(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
            val uris = LinkedHashSet<Constraints.ContentUriTrigger>()
            // Empty input yields an empty set, without opening any stream.
            if (bytes.isEmpty()) {
                return uris
            } else {
                ByteArrayInputStream(bytes).use { bais ->
                    try {
                        ObjectInputStream(bais).use { ois ->
                            val count: Int = ois.readInt()

                            // Expects the layout of an int count, then, for each entry, a UTF
                            // string URI and a descendants flag. A LinkedHashSet keeps the read
                            // order and drops duplicate triggers.
                            for (index in 0 until count) {
                                val uri = Uri.parse(ois.readUTF())
                                val isTriggeredForDescendants = ois.readBoolean()
                                uris.add(Constraints.ContentUriTrigger(uri, isTriggeredForDescendants))
                            }
                        }
                    } catch (e: IOException) {
                        // On a truncated or malformed stream, the triggers read so far are still
                        // returned and the error is only printed.
                        e.printStackTrace()
                    }
                }
                return uris
            }
        }

        @JvmStatic
        fun reloadMedia(fragment: AllWhatsAppMediaFragment) {
            // The scroll position is reset even when the binding is null and nothing else happens.
            fragment.lastPosition = 0

            val binding = fragment.binding
            if (binding != null) {
                fragment.toggleProgressDialog(true)
                // Runs on the IO dispatcher in the fragment's lifecycleScope, so the task is
                // cancelled when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO, block = SaveAllMediaTask(binding, fragment))
                // The cast throws if the fragment is not attached to a HomeActivity.
                AppHelpers.updateToolbarVisibility(fragment.activity as HomeActivity, true)
            }
        }

        @JvmStatic
        fun scheduleRefresh(activity: HomeActivity) {
            if (activity.binding != null) {
                // The flag is written only while the activity has a binding, but the delayed
                // refresh below is posted either way.
                activity.preferences.value.putBoolean("new_status", true)
            }

            // Posted on the main looper one second later; the runnable keeps a reference to the
            // activity until it runs.
            Handler(Looper.getMainLooper()).postDelayed({ activity.refreshStatusList() }, 1000L)
        }

        @JvmStatic
        fun toBackoffPolicy(i: Int): BackoffPolicy {
            when (i) {
                // Any code other than 0 or 1 throws, so stored values must come from the matching
                // encoding.
                0 -> return BackoffPolicy.EXPONENTIAL
                1 -> return BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException("Could not convert $i to BackoffPolicy")
            }
        }

        @JvmStatic
        fun Int.toNetworkType(): NetworkType {
            when (this) {
                0 -> return NetworkType.NOT_REQUIRED
                1 -> return NetworkType.CONNECTED
                2 -> return NetworkType.UNMETERED
                3 -> return NetworkType.NOT_ROAMING
                4 -> return NetworkType.METERED
                // Code 5 maps only on API 30 and above; on older devices it throws, the same as an
                // unknown code.
                5 -> if (Build.VERSION.SDK_INT >= 30) {
                    return NetworkType.TEMPORARILY_UNMETERED
                } else {
                    throw IllegalArgumentException("Could not convert $this to NetworkType")
                }
                else -> throw IllegalArgumentException("Could not convert $this to NetworkType")
            }
        }

        @JvmStatic
        fun toOutOfQuotaPolicy(i: Int): OutOfQuotaPolicy {
            when (i) {
                // Only 0 and 1 are valid; anything else throws IllegalArgumentException.
                0 -> return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> return OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException("Could not convert $i to OutOfQuotaPolicy")
            }
        }

        @JvmStatic
        fun toWorkState(i: Int): WorkInfo.State {
            when (i) {
                // Mirrors getStateValue, so a state survives a round trip, for example RUNNING to
                // 1 and back.
                0 -> return WorkInfo.State.ENQUEUED
                1 -> return WorkInfo.State.RUNNING
                2 -> return WorkInfo.State.SUCCEEDED
                3 -> return WorkInfo.State.FAILED
                4 -> return WorkInfo.State.BLOCKED
                5 -> return WorkInfo.State.CANCELLED
                else -> throw IllegalArgumentException("Could not convert $i to State")
            }
        }

        @JvmStatic
        fun isFunctionCall(s: String, startToken: String): Boolean {
            // Only checks the prefix and the final parenthesis: "rgba(1,2)" with token "rgba" is
            // true, and "rgba" alone is false. Inner contents and nesting are not checked.
            return s.startsWith("$startToken(") && s.endsWith(")")
        }

        @JvmStatic
        fun openPreview(fragment: AllWhatsAppMediaFragment) {
            try {
                val intent: Intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                    .putExtra("selectItem", fragment.selectedPosition)
                    .putExtra(StatusFiles.imagesFolderName, true)
                // If starting the activity throws, the method returns before any list is handed
                // over.
                fragment.startActivity(intent)
            } catch (e: Exception) {
                return
            }

            val items = fragment.items
            try {
                // Ad placeholder entries are not handed over to the preview
                val filteredItems = items.filterTo(ArrayList()) { it is Media && it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }

                // The selected item is taken from the unfiltered list at selectedPosition; an
                // out-of-range position throws here and is only printed.
                val selectedItem = items[fragment.selectedPosition]
                // Passes the filtered list together with the selected item to the task, started
                // through CoroutineLauncher in the fragment's lifecycleScope.
                CoroutineLauncher.launch(fragment.lifecycleScope, null, 0, MoveToStatusScreenTask(filteredItems, selectedItem, null), 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The same step for a tab whose list holds only Media: opens the preview at [position] of [items]
         * and hands the list over without ad rows.
         */
        @JvmStatic
        fun openPreviewAt(fragment: Fragment, position: Int, items: List<Media>) {
            try {
                val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                    .putExtra("selectItem", position)
                    .putExtra(StatusFiles.imagesFolderName, true)
                fragment.startActivity(intent)
            } catch (e: Exception) {
                return
            }
            try {
                // Unlike openPreview, the list is already typed as Media, so only the name check
                // filters rows.
                val filteredItems = items.filterTo(ArrayList()) { it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
                val selectedItem = items[position]
                // The index is recomputed in the filtered list. For items [A, ad, B] at position
                // 2, B is at index 1 after filtering. If the chosen row is itself an ad row,
                // indexOf yields -1.
                fragment.lifecycleScope.launch { MediaFlows.pushMediaList(filteredItems.indexOf(selectedItem), filteredItems) }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun requestStoragePermission(activity: HomeActivity, isToggleRequest: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 30 the storage access check decides. Below it, both read and write must be
            // granted (0 is PERMISSION_GRANTED).
            val hasPermissions: Boolean = if (sdkInt >= 30) {
                // hasStorageAccess is the only check on API 30 and above.
                AppHelpers.hasStorageAccess(activity)
            } else {
                val readPermission: Int = ColorCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                ColorCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                    readPermission == 0
            }

            if (!hasPermissions) {
                // The !! throws NullPointerException if AppPreferences has not been initialised
                // before this call.
                val editor = AppPreferences.sharedPreferences!!.edit()
                editor.putBoolean("first_install", true)
                editor.apply()
                // The install time is overwritten on every call that finds permissions missing, so
                // it records the latest such call.
                AppPreferences.sharedPreferences?.edit()?.putLong("FirstInstallTime", System.currentTimeMillis())?.apply()
                // Re-checks access. On API 30 and above this is the branch normally taken, because
                // hasPermissions was false; below 30 the runtime request path runs instead.
                if (sdkInt >= 30 && !AppHelpers.hasStorageAccess(activity)) {
                    val binding: ButtonBarBinding = ButtonBarBinding.inflate(activity.layoutInflater, null, false)
                    val exitDialog = ActionHolder(activity, 2132083988)
                    exitDialog.setCanceledOnTouchOutside(true)
                    exitDialog.setContentView(binding.root)
                    exitDialog.show()
                    logEvent("fo_permsn_dialog_shown", "fo_permsn_dialog_shown")
                    TextStyles.applyStyle(activity, binding.tvPermission2)
                    // Dismissing by touching outside, which is enabled above, still reaches the
                    // dismiss listener. The negative button dismisses the dialog, and the positive
                    // button passes isToggleRequest on to ClickListener.
                    exitDialog.setOnDismissListener(PermissionDialogDismissListener())
                    val dismissListener = DismissDialogListener(exitDialog, 1)
                    binding.negativeButton.setOnClickListener(dismissListener)
                    val grantListener = ClickListener(activity, isToggleRequest)
                    binding.positiveButton.setOnClickListener(grantListener)
                    // The dialog is stored on the activity so other code there can reach and
                    // dismiss it.
                    activity.exitDialog = exitDialog
                    val interAdPair: InterAdPair? = StatusSaver.interAdPrimary
                } else {
                    val onSuccess = HomeCallback(activity, 10)
                    val permissionsToRequest: MutableList<String> = ArrayList()
                    // The notification permission is added only when the SDK level is exactly 33.
                    if (sdkInt == 33) {
                        permissionsToRequest.add("android.permission.POST_NOTIFICATIONS")
                    }

                    permissionsToRequest.add("android.permission.READ_EXTERNAL_STORAGE")
                    permissionsToRequest.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    val builder = PermissionMediator(activity)
                    // The callback forwards only the all-granted flag to HomeCallback; the granted
                    // and denied lists are ignored.
                    val task = builder.permissions(permissionsToRequest)
                    // The explain-reason callback was an R8-merged class outside these sources.
                    // task.explainReasonCallback = com.google.firebase.c_2(13)
                    task.request(RequestCallback { allGranted, _, _ -> onSuccess(allGranted) })
                }
            } else {
                // With permissions already held, first_install is cleared, and no install time is
                // written.
                val editor = AppPreferences.sharedPreferences!!.edit()
                editor.putBoolean("first_install", false)
                editor.apply()
            }
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attributeResId: Int, defaultValue: Int): Int {
            val value: TypedValue? = com.google.android.material.resources.MaterialAttributes.resolve(context, attributeResId)
            // Type 16 is TypedValue.TYPE_INT_DEC, so only a decimal integer attribute is used. An
            // unresolved attribute or any other type, such as a hex integer or a color, returns
            // defaultValue.
            return if (value != null && value.type == 16) value.data else defaultValue
        }

        @JvmStatic
        fun setAllSelected(fragment: AllWhatsAppMediaFragment, isApplicable: Boolean) {
            try {
                // Passing true deselects every Media item, and passing false selects them all.
                // Non-Media rows stay unchanged.
                fragment.items.filterIsInstance<Media>().map { media ->
                    media.isSelected = !isApplicable
                }

                fragment.adapter.notifyDataSetChanged()
                // The view model receives the full list after the redraw is requested, so it sees
                // the new selection flags.
                fragment.statusViewModel.updateSelection(fragment.items)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
