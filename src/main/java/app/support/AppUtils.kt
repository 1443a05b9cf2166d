/*
 * Collects static helpers shared by screens: posting notifications that reopen the app, reading ad
 * experiment values from Firebase Remote Config, changing view state, and handling selection and
 * preview for a WbVideoFragment's media list. Each notification helper builds an activity intent,
 * wraps it in an immutable PendingIntent and posts it through NotificationHelper under one fixed
 * id. The selection helpers clear the fragment's adapter, change flags on its Media items in
 * place, then submit the same list again. Top-level View extensions forward to the companion's
 * visibility helpers.
 */
package app.support

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.utils.AppHelpers.logDebug
import app.notification.NotificationHelper
import app.status.MediaFlows
import app.status.StatusFiles
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.syneza.statussaver.models.config.AdExperiment
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import java.lang.reflect.Field
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.launch

abstract class AppUtils {
    companion object {
        @JvmField
        var sharedExecutor: ThreadPoolExecutor? = null
        @JvmField
        var pathListField: Field? = null
        @JvmField
        var splitInstalled = false
        @JvmField
        var fieldOwnerClass: Class<*>? = null
        @JvmField
        var notificationShown = false
        @JvmField
        var dexElementsField: Field? = null
        @JvmField
        var suppressedFlag = false
        @JvmField
        var suppressedField: Field? = null
        @JvmField
        var loaderFlag = false
        @JvmField
        var appContext: Context? = null

        /**
         * Posts a notification whose tap opens StartupActivity and passes notificationType under
         * the notification_type extra.
         */
        @JvmStatic
        fun showStartupNotification(
            context: Context,
            title: String,
            message: String,
            notificationType: Int
        ) {
            val notificationHelper = NotificationHelper(context.applicationContext)
            // Intent to open app/Activity
            val intent = Intent(context.applicationContext, StartupActivity::class.java)
            intent.putExtra("notification_type", notificationType)
            // NEW_TASK together with CLEAR_TASK starts the activity in a fresh task and clears any
            // activities already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(
                context,
                112233,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationHelper.createNotification(
                notificationHelper,
                context.applicationContext,
                title,
                message,
                true,
                pendingIntent
            )
            // Both notification helpers post with id 112233, so each notification replaces the
            // last one posted by either helper instead of adding another.
            val notificationId = 112233
            notificationHelper.notificationManager.notify(notificationId, notification.build())
        }


        /**
         * Posts a notification that opens HomeActivity with the deleted flag, the status type and
         * the whatsapp type as extras.
         */
        @JvmStatic
        fun showHomeNotification(
            context: Context,
            title: String,
            message: String,
            isForDeleted: Boolean,
            statusType: Int,
            whatsappType: Int
        ) {
            val notificationHelper = NotificationHelper(context.applicationContext)
            // Intent to open app/Activity
            val intent = Intent(context.applicationContext, HomeActivity::class.java)
            intent.putExtra("isForDeleted", isForDeleted)
            intent.putExtra("status_type", statusType)
            intent.putExtra("whatsapp_type", whatsappType)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(
                context,
                112233,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Build notification
            val notification = NotificationHelper.createNotification(
                notificationHelper,
                context.applicationContext,
                title,
                message,
                true,
                pendingIntent
            )
            val notificationId = 112233
            notificationHelper.notificationManager.notify(notificationId, notification.build())
        }


        /**
         * Takes its default title and message from string resources and always passes whatsapp
         * type 1, so it is showHomeNotification with one argument fixed.
         */
        @JvmStatic
        fun showRecoveredNotification(
            context: Context,
            title: String = context.getString(2132017931),
            message: String = context.getString(2132017339),
            isForDeleted: Boolean,
            statusType: Int = 0
        ) {
            showHomeNotification(context, title, message, isForDeleted, statusType, 1)
        }

        @JvmStatic
        fun setViewEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        // Puts the view in its selected state, which its selector drawables show as highlighted
        @JvmStatic
        fun highlight(view: View) {
            view.isSelected = true
        }

        /**
         * If Remote Config gives an empty string for the key, defaultJson is parsed instead.
         * Either JSON string is read into AdExperiment and its adInfo.type is returned, so
         * malformed JSON makes Gson throw to the caller.
         */
        @JvmStatic
        fun getAdExperimentType(experimentKey: String, defaultJson: String): String {
            val configValue = FirebaseRemoteConfig.getInstance().getString(experimentKey)
            logDebug(configValue)
            return if (configValue.isEmpty())
                Gson().fromJson(defaultJson, AdExperiment::class.java).adInfo.type
            else
                Gson().fromJson(configValue, AdExperiment::class.java).adInfo.type
        }

        /**
         * Returns the raw Remote Config string for home_ad_experiment, with no parsing and no
         * fallback when it is empty.
         */
        @JvmStatic
        fun getHomeAdExperiment(): String {
            val experimentKey: String = "home_ad_experiment"
            val configValue: String =
                FirebaseRemoteConfig.getInstance().getString(experimentKey)
            return configValue
        }



        /**
         * INVISIBLE keeps the view's space in the layout, while setViewVisible uses GONE, which
         * removes it.
         */
        @JvmStatic
        fun setViewHidden(view: View, hidden: Boolean) {
            view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }


        /**
         * Opens StatusPreviewActivity with visibleCount as the selected item, then pushes
         * visibleCount and the fragment's items to MediaFlows from a coroutine in the fragment's
         * lifecycle scope.
         */
        @JvmStatic
        fun WbVideoFragment.openStatusPreview() {
            try {
                Log.e("StatusPreview", "initViews: 2")
                val intent = Intent(context, StatusPreviewActivity::class.java).apply {
                    putExtra("selectItem", visibleCount)
                    putExtra(StatusFiles.imagesFolderName, false)
                }
                startActivity(intent)
                lifecycleScope.launch {
                    // filterIsInstance keeps only the Media entries, so no other item types reach
                    // MediaFlows.
                    MediaFlows.pushMediaList(visibleCount, items.filterIsInstance<Media>())
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Sets every Media item's isSelected to the opposite of isSelectAllActive: true deselects
         * all and false selects all. The items are changed in place, and that same list goes to
         * the view model and then back to the adapter.
         */
        @JvmStatic
        fun selectAllMedia(fragment: WbVideoFragment, isSelectAllActive: Boolean) {
            try {
                // If clearing the adapter throws, the method returns before any item has been
                // changed.
                fragment.adapter.submitList(null)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            val currentList = fragment.items
            try {
                currentList.filterIsInstance<Media>().forEach {
                    it.isSelected = !isSelectAllActive
                }
                // Update inside ViewModel
                fragment.statusViewModel.updateSelection(currentList)
                // Submit the list to adapter
                fragment.adapter.submitList(currentList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Hides the checkboxes and clears the selection on every Media item, then submits the list
         * again. Unlike selectAllMedia, it does not update the view model.
         */
        @JvmStatic
        fun clearMediaSelection(fragment: WbVideoFragment) {
            try {
                fragment.adapter.submitList(null)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            val currentList = fragment.items
            try {
                currentList.filterIsInstance<Media>().forEach {
                    it.shouldShowCheckBoxes = false
                    it.isSelected = false
                }
                fragment.adapter.submitList(currentList)
                // This runs only if the resubmission above did not throw, so a failure leaves
                // isToolbarOpen unchanged.
                HomeActivity.isToolbarOpen = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setViewVisible(view: View, visible: Boolean) {
            // GONE removes the view from the layout, so views around it can take its space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** The call form of openStatusPreview its callers use. */
        @JvmStatic
        @JvmName("openStatusPreviewOf")
        fun openStatusPreview(fragment: WbVideoFragment) = fragment.openStatusPreview()

    }
}

// Receiver forms of the AppUtils visibility helpers.
fun View.setViewVisible(visible: Boolean) = AppUtils.setViewVisible(this, visible)

fun View.setViewHidden(hidden: Boolean) = AppUtils.setViewHidden(this, hidden)
