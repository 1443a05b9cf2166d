/*
 * Handles taps on home screen toolbar controls, with one listener instance per control chosen by
 * kind. Each branch first calls hideViewDelayedLong on the tapped view from ActivityHomeBinding.
 * It then passes a numeric action code to runToolbarAction, starts another activity or app, or
 * builds the WhatsApp-variant dialog. activity.savedTabIndex decides which WhatsApp package is
 * opened or which dialog row is highlighted. HomeActivity.launchedExternally is set after handing
 * off to an outside app or the direct message screen.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.bindings.ActivityHomeBinding
import app.bindings.RowItemBinding
import app.click.ClickDispatcher
import app.dialog.AlertDialogHolder
import app.status.MediaFlows
import app.utils.hideViewDelayedLong
import app.utils.AppHelpers.isWhatsAppBusinessInstalled
import app.utils.AppHelpers.isWhatsAppInstalled
import app.analytics.logEvent
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * kind is fixed at construction and selects one branch in onClick; values 0 to 9 have their own
 * branches and any other value runs the direct message branch.
 */
class HomeToolbarClickListener(
    private val binding: ActivityHomeBinding,
    private val activity: HomeActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0, 1, 2, 4, 5, 6 and 7 differ only in the views they hide and the code passed
            // to runToolbarAction: 0→7, 1→2, 2→1, 4→4, 5→3, 6→8, 7→6.
            0 -> {
                binding.toolbar.toolbarSelection.ivSelectAll.hideViewDelayedLong()
                runToolbarAction(activity, 7)
            }

            1 -> {
                binding.toolbar.toolbarLanguageSelection.icDownload.hideViewDelayedLong()
                runToolbarAction(activity, 2)
            }

            2 -> {
                binding.toolbar.toolbarLanguageSelection.ivSelectAll.hideViewDelayedLong()
                runToolbarAction(activity, 1)
            }

            // Opens the WhatsApp variant tied to savedTabIndex: 1 opens com.whatsapp, 2 opens
            // com.whatsapp.w4b, and any other value opens com.gbwhatsapp.
            3 -> {
                binding.toolbar.toWhatsapp.hideViewDelayedLong()
                val shouldShowNative = activity.savedTabIndex
                // Runs apart from the click on an IO coroutine in the activity's lifecycleScope,
                // so the app launch below does not wait; event 7 is emitted about 500 ms later, or
                // never if the scope is cancelled first.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    MediaFlows.emitMediaEvent(7)
                }
                when (shouldShowNative) {
                    1 -> {
                        if (isWhatsAppInstalled(activity)) {
                            try {
                                activity.startActivity(
                                    activity.packageManager.getLaunchIntentForPackage(
                                        "com.whatsapp"
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val launchIntent = Intent(Intent.ACTION_VIEW)
                                launchIntent.data =
                                    Uri.parse("market://details?id=com.whatsapp")
                                activity.startActivity(launchIntent)
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                    2 -> {
                        if (isWhatsAppBusinessInstalled(activity)) {
                            try {
                                activity.startActivity(
                                    activity.packageManager.getLaunchIntentForPackage(
                                        "com.whatsapp.w4b"
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val launchIntent = Intent(Intent.ACTION_VIEW)
                                launchIntent.data =
                                    Uri.parse("market://details?id=com.whatsapp.w4b")
                                activity.startActivity(launchIntent)
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                    else -> {
                        // This branch has no install check and no store fallback; any exception
                        // from starting the launch intent is printed.
                        try {
                            activity.startActivity(
                                activity.packageManager.getLaunchIntentForPackage(
                                    "com.gbwhatsapp"
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Set after every branch above, whether or not an activity actually started.
                HomeActivity.launchedExternally = true
            }

            4 -> {
                binding.toolbar.toolbarLanguageSelection.icShare.hideViewDelayedLong()
                runToolbarAction(activity, 4)
            }

            5 -> {
                binding.toolbar.toolbarLanguageSelection.icRepost.hideViewDelayedLong()
                runToolbarAction(activity, 3)
            }

            6 -> {
                binding.toolbar.toolbarSelection.icShare.hideViewDelayedLong()
                binding.toolbar.toolbarSelection.icDelete.hideViewDelayedLong()
                runToolbarAction(activity, 8)
            }

            7 -> {
                binding.toolbar.toolbarSelection.icShare.hideViewDelayedLong()
                binding.toolbar.toolbarSelection.icDelete.hideViewDelayedLong()
                binding.toolbar.toolbarSelection.backArrow.hideViewDelayedLong()
                runToolbarAction(activity, 6)
            }

            // Logs fo_premium before opening ActivityRemoveAds; launchedExternally is not set on
            // this path.
            8 -> {
                logEvent("fo_premium", "fo_premium")
                binding.toolbar.btnPremium.hideViewDelayedLong()
                activity.startActivity(Intent(activity, ActivityRemoveAds::class.java))
            }

            // Builds a cancelable, untitled dialog from RowItemBinding with three option rows,
            // each formed by a view, a text and an icon.
            9 -> {
                logEvent("fo_status_type", "fo_status_type")
                binding.toolbar.ivFilter.hideViewDelayedLong()
                val dialog = AlertDialogHolder(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                val dialogNativeBinding = RowItemBinding.inflate(LayoutInflater.from(activity))
                dialog.setContentView(dialogNativeBinding.root)
                // adRetryCount receives savedTabIndex before the dialog is built; currentSelection
                // holds the same value for choosing the highlighted row below.
                activity.adRetryCount = activity.savedTabIndex
                val currentSelection = activity.savedTabIndex
                val ivGbWhatsapp = dialogNativeBinding.badge
                val tvGbWhatsapp = dialogNativeBinding.detail
                val ivBusinessWhatsapp = dialogNativeBinding.thumbnail
                val tvBusinessWhatsapp = dialogNativeBinding.subtitle
                val ivWhatsapp = dialogNativeBinding.arrow
                val tvWhatsapp = dialogNativeBinding.footnote
                val viewGbWhatsapp = dialogNativeBinding.spacer
                val viewBusinessWhatsapp = dialogNativeBinding.divider
                val viewWhatsapp = dialogNativeBinding.underline
                // savedTabIndex 1, 2 and 3 highlight the WhatsApp, business and GB row
                // respectively and reset the other two; any other value leaves all three rows as
                // inflated.
                if (currentSelection == 1) {
                    DialogUtils.highlightSelected(
                        activity,
                        viewWhatsapp,
                        tvWhatsapp,
                        ivWhatsapp,

                        )
                    DialogUtils.resetUnselected(
                        activity,
                        Triple(viewBusinessWhatsapp, tvBusinessWhatsapp, ivBusinessWhatsapp),
                        Triple(viewGbWhatsapp, tvGbWhatsapp, ivGbWhatsapp)
                    )
                } else if (currentSelection == 2) {
                    DialogUtils.highlightSelected(
                        activity,
                        viewBusinessWhatsapp,
                        tvBusinessWhatsapp,
                        ivBusinessWhatsapp,

                        )
                    DialogUtils.resetUnselected(
                        activity,
                        Triple(viewWhatsapp, tvWhatsapp, ivWhatsapp),
                        Triple(viewGbWhatsapp, tvGbWhatsapp, ivGbWhatsapp)
                    )
                } else if (currentSelection == 3) {
                    DialogUtils.highlightSelected(
                        activity,
                        viewGbWhatsapp,
                        tvGbWhatsapp,
                        ivGbWhatsapp,

                        )
                    DialogUtils.resetUnselected(
                        activity,
                        Triple(viewWhatsapp, tvWhatsapp, ivWhatsapp),
                        Triple(viewBusinessWhatsapp, tvBusinessWhatsapp, ivBusinessWhatsapp)
                    )
                }
                // labelText goes to ClickDispatcher with code 1 and this dialog, while each row
                // gets its own DialogOptionClickListener.
                dialogNativeBinding.labelText.setOnClickListener(
                    ClickDispatcher(1, activity, dialog)
                )
                // Row indexes here are one below the matching savedTabIndex: the WhatsApp row is 0
                // where its highlight value is 1, business is 1 versus 2, and GB is 2 versus 3.
                viewWhatsapp.setOnClickListener(
                    DialogOptionClickListener(
                        activity, dialogNativeBinding, 0
                    )
                )
                viewBusinessWhatsapp.setOnClickListener(
                    DialogOptionClickListener(
                        activity, dialogNativeBinding, 1
                    )
                )
                viewGbWhatsapp.setOnClickListener(
                    DialogOptionClickListener(
                        activity, dialogNativeBinding, 2
                    )
                )
                // Content, highlights and all listeners are attached before show, so taps are
                // handled from the dialog's first appearance.
                dialog.show()
            }

            else -> {
                // Default branch for any kind outside 0 to 9: it logs, hides the direct message
                // view, and emits media event 7 on an IO coroutine without the 500 ms delay used
                // by kind 3, then starts DirectMessageActivity.
                logEvent("fo_direct_message", "fo_direct_message")
                binding.toolbar.directMessage.hideViewDelayedLong()
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    DelayedPremiumCoroutine().run()
                }
                activity.startActivity(Intent(activity, DirectMessageActivity::class.java))
                // This second event is logged after the start call, so each tap records both
                // fo_direct_message and DirectMessage.
                logEvent("DirectMessage", "DirectMessage")
                HomeActivity.launchedExternally = true
            }
        }
    }
}
