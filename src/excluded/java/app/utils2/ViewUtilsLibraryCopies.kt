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

/**
 * Library internals that R8 merged into the companion of app.utils2.ViewUtils (Material offsets and motion easing, vector path interpolators, Kotlin Duration arithmetic, SQLite wrapper cache, OkHttp cache rules, ViewTree owner tag). No app code calls them; they stay out of the build.
 */
class ViewUtilsLibraryCopies {
    companion object {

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
        fun setTagValue(view: View, tagValue: ViewOwner?) = view.setTag(2131363172, tagValue)


        @JvmStatic
        fun createInterpolator(type: Int): AppConfig {
            // Type 1 selects CutCorner. Every other value gives RoundedCorner(0).
            return if (type == 1) CutCorner() else RoundedCorner(0)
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
        fun datastore(
            name: String,
            corruptionHandler: CorruptionHandler? = null
        ): DataStoreDelegate {
            // Each call gets its own IO scope. SupervisorJob keeps one failed child from
            // cancelling the others.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return DataStoreDelegate(name, corruptionHandler, EmptyMigrationsProvider.instance, scope)
        }
    }
}
