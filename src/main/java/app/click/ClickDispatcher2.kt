/*
 * Routes one shared View.OnClickListener to many screens: each instance pairs a screen object with
 * an integer kind, and onClick casts the target to the class that kind expects and runs that
 * screen's click action. The actions include moving to recovery settings, calling openWhatsAppApp
 * from status tabs, dismissing dialogs and sheets, toggling video playback, retrying sticker
 * lists, leaving activities and handling a rating. Instances keep no state of their own.
 * Everything read or changed lives on the target, its view model, preferences or static flags. The
 * cast runs only when the listener fires, so a target of the wrong class for its kind fails at
 * click time, not when the listener is built.
 */
package app.click

import app.analytics.logEvent
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.bottomSheet.ExitAppBottomSheet
import com.syneza.statussaver.ui.fragments.bottomSheet.SelectThemBottomSheet
import com.syneza.statussaver.ui.fragments.dialogs.HowToRecoverDialog
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ActionDirections
import app.navigation.navigate
import prefs.AppPreferences
import app.preview.ExitAfterDelayCoroutine
import app.status.BooleanRef
import app.support.AppUtils
import app.utils.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

// Each kind selects the click action to run on the wrapped target.
class ClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * No branch reads the clicked view, so behaviour depends only on kind and target. A kind
     * without its own branch falls to else and does nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 14: if notification-listener access is missing, the user is sent to settings
            // through the parent RecoveryFragment and the method returns. The auto-start step
            // below therefore runs only once access has been granted.
            14 -> {
                val target2 = target as MessagesFragment
                with(target2) {
                    if (!AppHelpers.isNotificationListenerEnabled(this)) {
                        // The settings route is an action of RecoveryFragment, so navigation goes
                        // through the parent. Under any other parent, the click just returns.
                        if (parentFragment is RecoveryFragment) {
                            val parentFragment1 = parentFragment as RecoveryFragment
                            try {
                                // Any exception from navigation is printed and swallowed, so the
                                // click cannot crash the screen.
                                parentFragment1.navigate(ActionDirections(R.id.action_recoveryFragment_to_settingsFragment))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        return
                    }
                    val context1 = requireContext()
                    // The auto-start settings screen is opened, by explicit component, only when
                    // the manufacturer string lowercases to the checked value. Locale.ENGLISH
                    // keeps that lowercasing independent of the device language.
                    if ("xiaomi" == Build.MANUFACTURER.lowercase(Locale.ENGLISH)) {
                        val intent1 = Intent()
                        intent1.component = ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity"
                        )
                        try {
                            // If that component cannot be started, the exception is printed, but
                            // the flag below is still written.
                            context1.startActivity(intent1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The flag is written on every device that gets this far, whether or not a
                    // settings screen opened.
                    preferences.putBoolean("autoStart", true)
                }
            }

            23 -> {
                val target3 = target as SavedFragment
                with(target3) {
                    try {
                        // A null binding, pane or action view only skips the hide. A non-null
                        // action view that is not a MaterialButton throws here and is caught,
                        // which also skips the navigation.
                        val actionButton = binding?.pane?.actionView as MaterialButton?
                        if (actionButton != null) {
                            AppHelpers.hideViewDelayedLong(actionButton)
                        }
                        NavHostFragment.findNavController(this).navigate(R.id.savedToListFragment, null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Kinds 17, 18 and 16 pass the constant 2 to openWhatsAppApp. Kinds 24, 22, 21 and 20
            // instead pass a value read from their own fragment: currentPage, pageNumber,
            // pageIndex or spanCount.
            17 -> {
                val target4 = target as WBImagesFragment
                target4.openWhatsAppApp(2)
            }

            18 -> {
                val target5 = target as WbVideoFragment
                target5.openWhatsAppApp(2)
            }

            24 -> {
                val target6 = target as VideosFragment
                target6.openWhatsAppApp(target6.currentPage)
            }

            22 -> {
                val target7 = target as ImagesFragment
                target7.openWhatsAppApp(target7.pageNumber)
            }

            21 -> {
                val target8 = target as AudioFragment
                target8.openWhatsAppApp(target8.pageIndex)
            }

            20 -> {
                val target9 = target as AllWhatsAppMediaFragment
                target9.openWhatsAppApp(target9.spanCount)
            }

            16 -> {
                val target10 = target as AllWBMediaFragment
                target10.openWhatsAppApp(2)
            }

            // Kind 15 navigates to settings like kind 14 but skips the notification-access check.
            // Outside a RecoveryFragment parent, the click does nothing.
            15 -> {
                val target11 = target as RecoveryMediaFragment
                with(target11) {
                    if (parentFragment is RecoveryFragment) {
                        val parentFragment2 = parentFragment as RecoveryFragment
                        try {
                            parentFragment2.navigate(ActionDirections(R.id.action_recoveryFragment_to_settingsFragment))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Kind 12 posts a new BooleanRef to emptyState before dismissing, so observers of the
            // view model see it after the dialog closes. Setting value directly is valid because
            // click listeners run on the main thread, but emptyState must really be a
            // MutableLiveData or the cast throws.
            12 -> {
                val target12 = target as HowToRecoverDialog
                with(target12) {
                    (viewModel.emptyState as MutableLiveData<Any?>).value = BooleanRef()
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Kind 10 dismisses the exit sheet, clears StatusSaver.adLoaded and finishes the
            // hosting activity, in that order. If an earlier step throws, the later ones are
            // skipped and the error is printed.
            10 -> {
                val target13 = target as ExitAppBottomSheet
                with(target13) {
                    try {
                        dismiss()
                        StatusSaver.adLoaded = false
                        requireActivity().finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Kind 19 toggles playback. A playing video is paused through the shared helper. A
            // player in playbackState 4 is rewound to 0 and started here, with the pause icon set
            // directly. Any other state, including a null player, goes to playVideo.
            19 -> {
                val target14 = target as StatusViewerFragment
                with(target14) {
                    val player = player
                    if (player?.isPlaying == true) {
                        com.syneza.statussaver.ui.common.AppUtils.pauseVideo(this)
                    } else if (player?.playbackState == 4) {
                        val scopeGroup = player
                        scopeGroup?.let { it.seekTo(0L) }
                        player?.play()
                        binding?.playIcon?.setImageResource(
                            R.drawable.ic_pause_button
                        )
                    } else {
                        com.syneza.statussaver.ui.common.AppUtils.playVideo(this)
                    }
                }
            }

            // Kinds 26, 27 and 25 share one retry path: hide the empty-state layout, show the
            // animation, then ask stickersViewModel to refresh. A null binding skips only the view
            // changes, not the refresh.
            26 -> {
                val target16 = target as AnimationFragment
                with(target16) {
                    binding?.let {
                        AppUtils.setViewVisible(it.layoutStickerEmpty, false)
                        AppUtils.setViewVisible(it.animation, true)
                    }
                    stickersViewModel.refresh()
                }
            }

            27 -> {
                val target17 = target as EmojisFragment
                with(target17) {
                    binding?.let {
                        AppUtils.setViewVisible(it.layoutStickerEmpty, false)
                        AppUtils.setViewVisible(it.animation, true)
                    }
                    stickersViewModel.refresh()
                }
            }

            25 -> {
                val target18 = target as AllStickersFragment
                with(target18) {
                    binding?.let {
                        AppUtils.setViewVisible(it.layoutStickerEmpty, false)
                        AppUtils.setViewVisible(it.animation, true)
                    }
                    stickersViewModel.refresh()
                }
            }

            // Kinds 7, 8, 9, 28, 0, 1, 2 and else were click handlers of library internals
            // (Material text-field icons and date picker, AppLovin, InMobi) merged in by R8; the
            // app never builds them, so they do nothing.
            8 -> Unit

            7 -> Unit

            // Kind 6 logs the back event, then either finishes at once or launches
            // ExitAfterDelayCoroutine on the activity's lifecycleScope. That scope is cancelled
            // when the activity is destroyed. Any exception here is dropped without logging.
            6 -> {
                val target3 = target as StatusPreviewActivity
                target3.run {
                    try {
                        logEvent("fo_open_status_back", "fo_open_status_back")
                        if (backAdEnabled) {
                            target3.lifecycleScope.launch(Dispatchers.Main) { ExitAfterDelayCoroutine(target3).run() }
                        } else {
                            target3.finish()
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            // Kinds 5 and 3 only finish their activity, with no logging or checks.
            5 -> {
                val target4 = target as StickersDetailActivity
                target4.finish()
            }

            4 -> {
                val target5 = target as LanguageActivity
                with(target5) {
                    // From the splash flow, back goes on to home, as onBackPressed does.
                    if (fromSplash) {
                        logEvent("fo_language_backpress", "fo_language_backpress")
                        goToHome()
                    } else {
                        // Outside the splash flow, finishing returns to whatever activity started
                        // this one.
                        finish()
                    }
                }
            }

            3 -> {
                val target6 = target as DirectMessageActivity
                target6.finish()
            }

            28 -> Unit

            9 -> Unit

            // Nothing builds kind 11: the theme sheet confirms through its own title click
            // listener in SelectThemBottomSheet.onViewCreated.
            11 -> {
                // SelectThemBottomSheet.handleClick(target as SelectThemBottomSheet, view)
            }

            // Kind 13 sets the static isRateUsShown flag before the rating is checked, so the flag
            // is set even when the user is asked to pick a star.
            13 -> {
                val target4 = target as RateUsDialog
                with(target4) {
                    HomeActivity.isRateUsShown = true
                    // Ratings below 1 show a toast and leave the dialog open. For example, 0 stars
                    // writes nothing to preferences and does not dismiss.
                    if (binding.ratingBar.rating < 1.0f) {
                        Toast.makeText(context, getString(R.string.selectAtLeastOneStar), Toast.LENGTH_SHORT).show()
                    } else {
                        // sharedPreferences is force-unwrapped, so AppPreferences must be
                        // initialised before this dialog is used. apply() stores is_rated
                        // asynchronously.
                        val editor = AppPreferences.sharedPreferences!!.edit()
                        editor.putBoolean("is_rated", true)
                        editor.apply()

                        // The split is strictly above 3. For example, 3.5 or 4 stars call rateApp,
                        // while 1 to 3.0 take the feedback branch. Both paths then dismiss.
                        if (binding.ratingBar.rating > 3.0f) {
                            rateApp()
                        } else {
                            val ctx = context
                            // A dialog with no context skips the feedback step but is still
                            // dismissed below.
                            if (ctx != null) {
                                try {
                                    // Low ratings open a feedback e-mail instead of the store page.
                                    val emailIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("mailto:support@feedback.example")
                                    ).apply {
                                        putExtra(Intent.EXTRA_SUBJECT, "Feedback about Status Saver")
                                        putExtra(Intent.EXTRA_TEXT, "Feedback about Status Saver")
                                    }
                                    // If no installed app handles the mailto intent, startActivity
                                    // throws and the failure is ignored silently.
                                    ctx.startActivity(emailIntent)
                                } catch (_: Exception) {
                                }
                            }
                        }

                        // Dismissal runs for every rating of 1 or more, after the store or
                        // feedback step, whether or not that step succeeded.
                        try {
                            dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            0 -> Unit

            1 -> Unit

            2 -> Unit

            else -> Unit
        }
    }
}
