package app.utils2

import app.analytics.logEvent
import actions.DelayedAction
import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Path
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import animation.InterpolatorFactory
import app.bindings.ButtonBarBinding
import app.bindings.RefreshListBinding
import callbacks.ResultCallback
import com.welsavel.adsmanager.advanced.InterAdPair
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import config.AppConfig
import androidx.core.content.ContextCompat as ColorCompat
import app.datastore.DataStoreDelegate
import app.datastore.EmptyMigrationsProvider
import app.dialog.AlertDialogHolder as ActionHolder
import app.utils.AppHelpers
import extensions.CacheControlParser
import app.gallery.coroutines.MoveToStatusScreenTask
import app.gallery.coroutines.SaveAllMediaTask
import graphics.PathParsing
import home.DismissDialogListener
import app.home.HomeCallback
import http.HttpRequest
import http.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.launch.PermissionDialogDismissListener
import owners.ViewOwner
import reflection.ClassNames
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundedCorner
import sqlite.DatabaseRefHolder
import sqlite.WrappedDatabase
import app.startup.ClickListener
import app.status.MediaStoreUris
import app.status.StatusFiles
import storage.CorruptionHandler
import timing.DurationUnit
import timing.Durations
import ui.TextStyles
import vector.PathNode
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

abstract class ViewUtils {
    abstract fun setCurrentPosition(position: Int)

    abstract fun setTypefaceStyle(typeface: Typeface, synchronous: Boolean)

    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun setElevation(view: View, f: Float) {
            val background = view.background
            if (background is ElevatedShapeDrawable) {
                background.setElevation(f)
            }
        }

        @JvmStatic
        fun updateParentOffset(view: View, drawable: ElevatedShapeDrawable) {
            val elevationOverlay = drawable.state.elevationOverlay
            // Without an enabled elevation overlay, ancestor elevation is never tracked.
            if (elevationOverlay == null || !elevationOverlay.enabled) {
                return
            }

            var parent: ViewParent? = view.parent
            var offset: Float = 0f
            // Sum up the elevation of all ancestor views
            while (parent is View) {
                offset += ViewCompatUtils.getElevation(parent)
                parent = parent.parent
            }
            val state = drawable.state
            // updateElevation runs only when the summed offset actually changed.
            if (state.parentElevation != offset) {
                state.parentElevation = offset
                drawable.updateElevation()
            }
        }

        @JvmStatic
        fun applyParentOffset(view: View) {
            val background = view.background
            if (background is ElevatedShapeDrawable) {
                updateParentOffset(view, background)
            }
        }

        @JvmStatic
        fun getStateValue(state: WorkInfo.State): Int {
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
            // Locale.US keeps the decimal point a '.' whatever the device locale. For example,
            // 0x80FF0000 gives "rgba(255,0,0,0.502)", since 128 / 255 rounds to 0.502.
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(this), Color.green(this), Color.blue(this),
                Color.alpha(this) / 255.0
            )
        }

        @JvmStatic
        fun clearSelection(fragment: AllWhatsAppMediaFragment) {
            try {
                fragment.items.map { media ->
                    media.shouldShowCheckBoxes = false
                    media.isSelected = false
                }

                fragment.adapter.notifyDataSetChanged()
                HomeActivity.toolbarOpen = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Suspends until the producer's channel is closed, then runs [block]. */
        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Must run in the producer coroutine itself, whose Job is the scope.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // In finally, so block runs whether the channel closes or the waiting coroutine is
                // cancelled.
                block()
            }
        }

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun deserializeUris(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
            val uris = LinkedHashSet<Constraints.ContentUriTrigger>()
            if (bytes.isEmpty()) {
                return uris
            } else {
                ByteArrayInputStream(bytes).use { bais ->
                    try {
                        ObjectInputStream(bais).use { ois ->
                            val count: Int = ois.readInt()

                            for (index in 0 until count) {
                                val uri = Uri.parse(ois.readUTF())
                                val isTriggeredForDescendants = ois.readBoolean()
                                uris.add(Constraints.ContentUriTrigger(uri, isTriggeredForDescendants))
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return uris
            }
        }

        @JvmStatic
        fun createInterpolator(type: Int): AppConfig {
            // Type 1 selects CutCorner. Every other value gives RoundedCorner(0).
            return if (type == 1) CutCorner() else RoundedCorner(0)
        }

        @JvmStatic
        fun reloadMedia(fragment: AllWhatsAppMediaFragment) {
            // Reset even when binding is null and no reload is launched.
            fragment.lastPosition = 0

            val binding = fragment.binding as RefreshListBinding?
            if (binding != null) {
                fragment.toggleProgressDialog(true)
                fragment.lifecycleScope.launch(Dispatchers.IO, block = SaveAllMediaTask(binding, null, fragment))
                AppHelpers.updateToolbarVisibility(fragment.activity as HomeActivity, true)
            }
        }

        @JvmStatic
        fun parseControlPoint(i: Int, controlPoints: Array<String>): Float {
            val point: Float = controlPoints[i].toFloat()
            if (point >= 0.0f && point <= 1.0f) {
                return point
            } else {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $point")
            }
        }

        @JvmStatic
        fun Any.describe(): String {
            return ClassNames.nameOf(this::class) + "@" + this.hashCode()
        }

        @JvmStatic
        fun getOrCreateDatabase(holder: DatabaseRefHolder, database: SQLiteDatabase): WrappedDatabase {
            val cachedDatabase: WrappedDatabase? = holder.database
            // The cached wrapper is reused only while it wraps this same database. Otherwise it is
            // replaced in the holder.
            if (cachedDatabase != null && cachedDatabase.delegate == database) {
                return cachedDatabase
            }

            val newValue = WrappedDatabase(database)
            holder.database = newValue
            return newValue
        }

        @JvmStatic
        fun scheduleRefresh(activity: HomeActivity) {
            if (activity.binding != null) {
                // The flag is set only while the binding exists. The delayed action is posted
                // after 1000 ms on the main looper in either case.
                activity.preferences.putBoolean("new_status", true)
            }

            Handler(Looper.getMainLooper()).postDelayed(DelayedAction(10, activity, activity), 1000L)
        }

        @JvmStatic
        fun durationSign(durationNanos: Long): Long {
            val sign: Long
            // Zero counts as positive.
            if (durationNanos < 0L) {
                sign = Durations.REVERSED_NEGATIVE
            } else {
                sign = Durations.REVERSED_POSITIVE
            }

            return sign
        }

        @JvmStatic
        fun toBackoffPolicy(i: Int): BackoffPolicy {
            when (i) {
                // 0 and 1 are the only accepted codes. Any other value throws.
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
                // TEMPORARILY_UNMETERED exists only from API 30, so 5 is rejected on older
                // devices.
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
            // Only 0 and 1 map to a policy. Any other value throws.
            when (i) {
                0 -> return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> return OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException("Could not convert $i to OutOfQuotaPolicy")
            }
        }

        @JvmStatic
        fun toWorkState(i: Int): WorkInfo.State {
            when (i) {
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
        fun isResponseCacheable(response: HttpResponse, request: HttpRequest): Boolean {
            var cacheable = false
            // Only the listed codes go on to the no-store checks. Every other code is never
            // cacheable.
            when (response.code) {
                200 -> {
                }
                410 -> {
                }
                414 -> {
                }
                501 -> {
                }
                203 -> {
                }
                204 -> {
                }
                // Temporary redirects are only cacheable with explicit caching headers
                302, 307 -> if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds == -1 &&
                    !response.cacheControl().isPublic && !response.cacheControl().isPrivate
                ) {
                    return false
                }
                300, 301, 308, 404, 405 -> {
                }
                else -> return false
            }
            if (!response.cacheControl().noStore) {
                // The request's Cache-Control is parsed once and kept in lazyCacheControl, so
                // later calls reuse it.
                var requestCacheControl = request.lazyCacheControl
                if (requestCacheControl == null) {
                    requestCacheControl = CacheControlParser.parse(request.headers)
                    request.lazyCacheControl = requestCacheControl
                }

                // A no-store on either the response or the request makes the response uncacheable.
                if (!requestCacheControl.noStore) {
                    cacheable = true
                }
            }

            return cacheable
        }

        @JvmStatic
        fun isFunctionCall(s: String, startToken: String): Boolean {
            return s.startsWith("$startToken(") && s.endsWith(")")
        }

        @JvmStatic
        fun openPreview(fragment: AllWhatsAppMediaFragment) {
            try {
                val intent: Intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                    .putExtra("selectItem", fragment.selectedPosition)
                    .putExtra(StatusFiles.imagesFolderName, true)
                fragment.startActivity(intent)
            } catch (e: Exception) {
                return
            }

            val items = fragment.items
            try {
                // Ad placeholder entries are not handed over to the preview
                val filteredItems = items.filterTo(ArrayList()) { it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }

                // selectedPosition indexes the unfiltered list, so the item comes from items, not
                // filteredItems.
                val selectedItem = items[fragment.selectedPosition]
                fragment.lifecycleScope.launch(block = MoveToStatusScreenTask(filteredItems, selectedItem, null))
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun requestStoragePermission(activity: HomeActivity, isToggleRequest: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 30 the MediaStoreUris check decides. Below it, both read and write must be
            // granted (0 is PERMISSION_GRANTED).
            val hasPermissions: Boolean = if (sdkInt >= 30) {
                MediaStoreUris.hasStoragePermissions(activity)
            } else {
                val readPermission: Int = ColorCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                ColorCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                    readPermission == 0
            }

            if (!hasPermissions) {
                // Lacking permission re-marks first_install and overwrites FirstInstallTime on
                // every such call.
                val editor = activity.preferences.sharedPreferences!!.edit()
                editor.putBoolean("first_install", true)
                editor.apply()
                activity.preferences.sharedPreferences?.edit()?.putLong("FirstInstallTime", System.currentTimeMillis())?.apply()
                if (sdkInt >= 30 && !MediaStoreUris.hasStoragePermissions(activity)) {
                    val binding: ButtonBarBinding = ButtonBarBinding.inflate(activity.layoutInflater, null, false)
                    val exitDialog = ActionHolder(activity, 2132083988)
                    exitDialog.setCanceledOnTouchOutside(true)
                    exitDialog.setContentView(binding.root)
                    exitDialog.show()
                    logEvent("fo_permsn_dialog_shown", "fo_permsn_dialog_shown")
                    TextStyles.applyStyle(activity, binding.tvPermission2)
                    exitDialog.setOnDismissListener(PermissionDialogDismissListener())
                    val dismissListener = DismissDialogListener(exitDialog, 1)
                    binding.negativeButton.setOnClickListener(dismissListener)
                    val grantListener = ClickListener(activity, isToggleRequest)
                    binding.positiveButton.setOnClickListener(grantListener)
                    activity.exitDialog = exitDialog
                    val interAdPair: InterAdPair? = StatusSaver.interAdPrimary
                } else {
                    // This runtime-permission request is the path taken below API 30, where the
                    // branch above does not apply.
                    val onSuccess = HomeCallback(activity, 10)
                    val permissionsToRequest: MutableList<String> = ArrayList()
                    if (sdkInt == 33) {
                        permissionsToRequest.add("android.permission.POST_NOTIFICATIONS")
                    }

                    permissionsToRequest.add("android.permission.READ_EXTERNAL_STORAGE")
                    permissionsToRequest.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    val builder = QueryProductBuilder(10, false)
                    builder.activity = activity
                    val task = builder.permissions(permissionsToRequest)
                    task.explainReasonCallback = com.google.firebase.c_2(13)
                    task.request(ResultCallback(2, onSuccess))
                }
            } else {
                // Once permissions are held, first_install is cleared.
                val editor = activity.preferences.sharedPreferences!!.edit()
                editor.putBoolean("first_install", false)
                editor.apply()
            }
        }

        @JvmStatic
        fun datastore(
            name: String,
            corruptionHandler: CorruptionHandler? = null
        ): DataStoreDelegate {
            // Each call gets its own IO scope. SupervisorJob keeps one failed child from
            // cancelling the others.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return DataStoreDelegate(name, corruptionHandler, EmptyMigrationsProvider.instance, scope)
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attributeResId: Int, defaultValue: Int): Int {
            val value: TypedValue? = com.google.android.material.resources.MaterialAttributes.resolve(context, attributeResId)
            // 16 is TYPE_INT_DEC. Any other type, or an unresolved attribute, yields defaultValue.
            return if (value != null && value.type == 16) value.data else defaultValue
        }

        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            themeAttrResId: Int,
            defaultInterpolator: Interpolator
        ): TimeInterpolator {
            val tv = TypedValue()
            // An unresolved attribute falls back to the default. A resolved one must be
            // TYPE_STRING (3).
            if (!context.theme.resolveAttribute(themeAttrResId, tv, true)) {
                return defaultInterpolator
            } else if (tv.type != 3) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            } else {
                val es: String = (tv.string as CharSequence?).toString()
                if (!isFunctionCall(es, "cubic-bezier") && !isFunctionCall(es, "path")) {
                    // Strings that are neither cubic-bezier(...) nor path(...) are treated as an
                    // interpolator resource via resourceId.
                    return AnimationUtils.loadInterpolator(context, tv.resourceId)
                } else {
                    if (isFunctionCall(es, "cubic-bezier")) {
                        // 13 is the length of "cubic-bezier(". The trailing ")" is dropped too, so
                        // "cubic-bezier(0.2,0,0,1)" yields the four points 0.2, 0, 0 and 1.
                        val controlPoints: Array<String> = Pattern.compile(",").split(es.substring(13, es.length - 1))
                        if (controlPoints.size != 4) {
                            throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.size)
                        } else {
                            return InterpolatorFactory.create(
                                parseControlPoint(0, controlPoints),
                                parseControlPoint(1, controlPoints),
                                parseControlPoint(2, controlPoints),
                                parseControlPoint(3, controlPoints)
                            )
                        }
                    } else if (isFunctionCall(es, "path")) {
                        // 5 is the length of "path(". The trailing ")" is removed as well.
                        val pathData: String = es.substring(5, es.length - 1)
                        val path = Path()
                        val nodes = PathParsing.parseNodes(pathData)
                        try {
                            PathNode.toPath(nodes, path)
                        } catch (e: RuntimeException) {
                            throw RuntimeException("Error in parsing $pathData", e)
                        }

                        return InterpolatorFactory.create(path)
                    } else {
                        throw IllegalArgumentException("Invalid motion easing type: $es")
                    }
                }
            }
        }

        @JvmStatic
        fun Long.minusDuration(other: Long, unit: DurationUnit): Long {
            // May overflow; the check below decides whether this plain difference can be used.
            val result: Long = this - other
            // The subtraction overflowed when the result's sign differs from this value's but matches the subtrahend's
            return if (((result xor this) and (result xor other).inv()) < 0L) {
                val millisUnit = DurationUnit.MILLISECONDS
                // For units finer than milliseconds, each operand is split into a whole part
                // (divided by millis) and a remainder. Neither of the two smaller subtractions can
                // overflow, and their sum is the exact difference.
                if (unit < millisUnit) {
                    val millis: Long = AppConfig.convertUnit(1L, millisUnit, unit)
                    val wholeDiff: Long = this / millis - other / millis
                    val fracDiff: Long = this % millis - other % millis
                    Durations.plus(com.bumptech.glide.d_2.K(wholeDiff, millisUnit), com.bumptech.glide.d_2.K(fracDiff, unit))
                } else {
                    // After an overflow the wrapped result has the opposite sign of the true
                    // difference, so its sign is negated.
                    Durations.negate(durationSign(result))
                }
            } else {
                com.bumptech.glide.d_2.K(result, unit)
            }
        }

        @JvmStatic
        fun setAllSelected(fragment: AllWhatsAppMediaFragment, isApplicable: Boolean) {
            try {
                fragment.items.map { media ->
                    media.isSelected = !isApplicable
                }

                fragment.adapter.notifyDataSetChanged()
                // Runs after the adapter refresh so the view model receives the updated selection
                // flags.
                fragment.statusViewModel.updateSelection(fragment.items)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setTagValue(view: View, tagValue: ViewOwner?) = view.setTag(2131363172, tagValue)
    }
}
