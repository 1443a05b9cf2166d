/*
 * Routes many click handlers through one View.OnClickListener: the constructor's kind picks a
 * branch in onClick, and target and argument are cast to the types that branch expects. A
 * mismatched pairing fails with a ClassCastException only when the view is clicked. Branches
 * switch the status source tab, apply a chosen language, hand a sticker pack to an external app,
 * copy a recovered media file to public Pictures, and delete a previewed status. Others dismiss
 * dialogs, serve the permission and empty-state buttons of the status list fragments, or open a
 * recovered message preview. Any kind without its own branch, negative ones included, runs the
 * message adapter branch.
 */
package app.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import androidx.recyclerview.widget.RecyclerView

import app.dialog.AlertDialogHolder as AppAlertDialog
import app.bindings.LanguageBinding
import app.bindings.MediaItemBinding
import app.bindings.RefreshListBinding
import app.bindings.StickerDetailBinding
import app.callbacks.BooleanCallback
import app.config.ConfigLoader
import coroutines.CoroutineLauncher
import app.dialog.AlertDialogHolder
import app.gallery.ui.MessageAdapter
import app.home.DialogUtils
import app.home.HomeTaskRunnable
import prefs.AppPreferences
import app.preview.IdleStepCoroutine
import app.preview.NoTranslationPageTransformer
import app.preview.ProgressStepCoroutine
import app.preview.SingleStepCoroutine
import app.preview.StatusPreviewCallback
import app.recovery.ModeSwitchTask
import app.recovery.ui.MessageRecoveryViewHolder
import app.status.StatusFiles
import app.utils.AppHelpers
import app.analytics.logEvent
import app.analytics.setUserProperty
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * The three constructor values are never reassigned, so every click on one instance runs the same
 * branch on the same objects. The order of target and argument depends on kind: kind 1 takes the
 * activity first and the dialog second, while kind 2 takes the binding first and the activity
 * second.
 */
class ClickDispatcher(private val kind: Int, private val target: Any, private val argument: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 and 6 return without doing anything.
        when (kind) {

            // Kind 0 was InMobi's own click handler, merged in by R8; the app never builds it.
            0 -> Unit

            1 -> {
                val activity = target as HomeActivity
                val dialog = argument as AlertDialogHolder
                // The static tab is read before any branch below rewrites it, and the same static
                // value is read again further down.
                val running = HomeActivity.currentStatusTab

                // switch tab
                if (running == 1) { HomeActivity.currentStatusTab = 1
                  // Returning here skips saving the mode, the restart and the dismiss, so the
                  // dialog stays open after the toast.
                  if(!AppHelpers.isWhatsAppInstalled(activity))   {
                      StatusFiles.showToast(activity, activity.getString(R.string.no_app_installed))
                      return
                  }
                } else if (running == 2) { HomeActivity.currentStatusTab = 2
                  if(!AppHelpers.isWhatsAppBusinessInstalled(activity))   {
                      StatusFiles.showToast(activity, activity.getString(R.string.no_app_installed))
                      return
                  }
                } else { HomeActivity.currentStatusTab = 3
                  // Tab 3 is checked by whether StatusFiles.gbMediaDir exists on disk, not by an
                  // installed-app check.
                  if(!StatusFiles.gbMediaDir.exists())   {
                      StatusFiles.showToast(activity, activity.getString(R.string.no_app_installed))
                      return
                  }
                }

                // Tabs 1 and 3 store the index and restart the activity; tab 2 does neither and
                // instead signals deleteResult, then runs HomeTaskRunnable.
                if (HomeActivity.currentStatusTab != 2) {

                    // The "whatsapp" preference key holds the tab index, 1 or 3 here.
                    activity.getPreferences().putInt("whatsapp", HomeActivity.currentStatusTab)

                    val viewModel = activity.getPreviewViewModel()
                    val tabIndex = HomeActivity.currentStatusTab
                    // ModeSwitchTask runs in the view model's scope, so it is cancelled if that
                    // view model is cleared.
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, ModeSwitchTask(tabIndex, viewModel, null), 3)
                    activity.restartAfterDelay()
                } else {
                    (activity.getPreviewViewModel().deleteResult as MutableLiveData<Any?>).value = true
                    // HomeTaskRunnable with argument 2 runs on the main thread 150 ms later, after
                    // the live data update above has been dispatched.
                    Handler(Looper.getMainLooper()).postDelayed(HomeTaskRunnable(activity, 2), 150L)
                }

                // Only tab 3 logs the "GBType" event.
                if (HomeActivity.currentStatusTab == 3) logEvent("GBType", "GBType")

                // The activity field and DialogUtils.saveMode both receive the same index for all
                // three tabs.
                activity.savedTabIndex = HomeActivity.currentStatusTab
                DialogUtils.saveMode(activity, activity.savedTabIndex)
                // Dismiss is guarded so an exception there, for example from a dialog whose window
                // is gone, is only printed.
                try { dialog.dismiss() } catch (e: Exception) { e.printStackTrace() }
            }

            2 -> {
                val binding = target as LanguageBinding
                val activity = argument as LanguageActivity
                AppHelpers.hideViewDelayedLong(binding.imgDone)

                logEvent("fo_language_done", "fo_language_done")
                val lang = Locale.getDefault().language
                // The stored language code falls back to the device language when nothing has been
                // saved yet.
                val code = AppPreferences.getDefault(activity.applicationContext)
                    .getString("Locale.Helper.Selected.Language", lang).toString()
                val selected = activity.languages.firstOrNull { it.isSelected }

                // If no language is selected, selected?.code is null, the equality fails and the
                // else branch runs. A stored "en" against a selected "EN" counts as unchanged and
                // skips the locale update.
                if (code.equals(selected?.code, ignoreCase = true)) {
                    // When the language is unchanged, a screen opened from the splash goes on to
                    // home, while one opened elsewhere simply closes.
                    if (activity.fromSplash) {
                        if (activity.selectionChanged) {
                            val chosen = activity.languages.firstOrNull { it.isSelected }
                            logEvent("fo_lang_selected", "language: ${chosen?.countryName}")
                        }
                        activity.goToHome()
                    } else {
                        activity.finish()
                    }
                } else {
                    try {
                        // The else branch reads the language at selectedPosition rather than the
                        // one flagged isSelected. Any exception in this block is caught and
                        // ignored, leaving the screen open.
                        val langCode = activity.languages[activity.selectedPosition].code
                        // The event name comes from matching the code against string resources. A
                        // code outside these six logs no event but is still set as the "language"
                        // user property.
                        if (langCode == activity.getString(R.string.hindi))           logEvent("Hindi", "Hindi")
                        else if (langCode == activity.getString(R.string.indonesia))  logEvent("Indonesia", "Indonesia")
                        else if (langCode == activity.getString(R.string.urdu))       logEvent("Urdu", "Urdu")
                        else if (langCode == activity.getString(R.string.en))         logEvent("English Default", "English Default")
                        else if (langCode == activity.getString(R.string.gu))         logEvent("Gujarati", "Gujarati")
                        else if (langCode == activity.getString(R.string.mr))         logEvent("Marathi", "Marathi")
                        setUserProperty(activity, "language", activity.languages[activity.selectedPosition].code)

                        // Persist the chosen language and apply it as the default locale
                        val context = activity.applicationContext
                        val newCode = activity.languages[activity.selectedPosition].code
                        val editor = AppPreferences.getDefault(context).edit()
                        // apply() writes asynchronously, but the in-memory preferences already
                        // return the new code to the next reader.
                        editor.putString("Locale.Helper.Selected.Language", newCode)
                        editor.apply()
                        val locale = Locale(newCode)
                        // Locale.setDefault changes the default for the whole process, not just
                        // this activity.
                        Locale.setDefault(locale)
                        val configuration = context.resources.configuration
                        // The shared resources configuration gets both the locale and its layout
                        // direction, so right-to-left languages flip the layout.
                        configuration.setLocale(locale)
                        configuration.setLayoutDirection(locale)
                        context.createConfigurationContext(configuration)

                        // The selection event is logged only on the first run from the splash, and
                        // only when the user changed the choice.
                        if (activity.fromSplash && activity.selectionChanged) {
                            logEvent("fo_lang_selected", "language: ${activity.languages[activity.selectedPosition].countryName}")
                        }
                        activity.goToHome()
                    } catch (e: Exception) { }
                }
            }

            3 -> {
                val binding = target as StickerDetailBinding
                val activity = argument as StickersDetailActivity
                AppHelpers.hideViewDelayedLong(binding.layoutAddWhatsapp)
                // Until the stickers have finished loading, the click only shows a "downloading"
                // toast.
                if (activity.stickersLoaded) {
                    // Offline, the snackbar is anchored to the thumbnail list; if the binding or
                    // list is null, nothing is shown.
                    if (!AppHelpers.isInternetConnected(activity)) {
                        val listBinding = activity.binding
                        listBinding?.rvCompressedThumb?.let {
                            StatusFiles.showSnackbar(activity.getString(R.string.please_check_internet_connection), it, false)
                        }
                    } else {
                        val intent = Intent()
                        // The intent carries the pack id, this app's sticker content provider
                        // authority and the pack name. A null stickerPack sends null extras.
                        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                        intent.putExtra("sticker_pack_id", activity.stickerPack?.identifier)
                        intent.putExtra("sticker_pack_authority", "com.syneza.statussaver.provider.StickerContentProvider")
                        intent.putExtra("sticker_pack_name", activity.stickerPack?.name)
                        // Read URI permission is granted so the receiving app can query the
                        // sticker provider.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // Launching through resultLauncher delivers the outcome to the activity's
                        // registered callback. ActivityNotFoundException means no app handles the
                        // action, which shows the not-installed toast.
                        try { activity.resultLauncher.launch(intent) } catch (e: ActivityNotFoundException) {
                            StatusFiles.showToast(activity, activity.getString(R.string.no_app_installed))
                        }
                    }
                } else {
                    StatusFiles.showToast(activity, activity.getString(R.string.downloading_stickers))
                }
            }

            4 -> {
                val activity = target as PreviewRecoveryMediaActivity
                val binding = argument as MediaItemBinding
                // A null media item makes the click do nothing.
                activity.media?.let { item ->
                    val onSuccess = BooleanCallback(1, binding, activity, v)
                    try {
                        val sourceFile = File(item.recoverImage)
                        // The source is opened through a FileProvider URI and the content
                        // resolver, not by reading the path directly.
                        val fileUri = AppHelpers.getFileProviderUri(activity, sourceFile)

                        // Destination: public Pictures/RecoverMedia
                        val mediaDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).toString() + "/RecoverMedia"

                        // mkdirs creates Pictures and any missing parents before the copy.
                        if (!File(mediaDir).exists()) File(mediaDir).mkdirs()

                        val dest = File(mediaDir, item.recoverImageName)
                        // An existing file with the same name is never overwritten; the callback
                        // then receives false.
                        if (!dest.exists()) {
                            val input = activity.contentResolver.openInputStream(fileUri)
                            try {
                                // The copy moves 1024 bytes per read; a 2500-byte file takes reads
                                // of 1024, 1024 and 452, then read returns -1.
                                FileOutputStream(dest).use { output ->
                                    val buf = ByteArray(1024)
                                    var len = input!!.read(buf)
                                    while (len != -1) {
                                        output.write(buf, 0, len)
                                        len = input.read(buf)
                                    }
                                    output.flush()
                                }
                            } catch (e: Exception) {
                                // A partly written file is deleted before rethrowing, so a later
                                // click finds no destination and tries again. The rethrow lands in
                                // the outer catch, which only prints it, and the callback is not
                                // invoked.
                                dest.delete()
                                throw e
                            } finally {
                                input?.close()
                            }
                            // The media scan registers the new file so gallery apps list it.
                            MediaScannerConnection.scanFile(activity, arrayOf(dest.toString()), null, null)
                            onSuccess.invoke(true)
                        } else {
                            onSuccess.invoke(false)
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }

            5 -> {
                val activity = target as StatusPreviewActivity
                val dialog = argument as AlertDialogHolder
                // Without lazyFlag nothing is deleted, but the dialog below is still dismissed.
                if (activity.lazyFlag) {
                    // The file deletion reports through StatusPreviewCallback; the list updates
                    // below run at once and do not wait for it.
                    StatusFiles.deleteDownloadedStatus(activity.currentMedia, StatusPreviewCallback(activity, 0))
                    val binding = activity.binding
                    val mediaList = activity.mediaList
                    val viewPager = binding?.pager
                    // Being on page 0 selects index-based removal; on any later page the current
                    // media object is removed and the pager steps back.
                    if (binding != null && viewPager != null && viewPager.currentItem == 0) {
                        // A list of exactly one item closes the preview; with three items,
                        // position 0 is removed and two pages remain.
                        if (mediaList.size == 1) {
                            activity.finish()
                            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.Main)) { ProgressStepCoroutine.run() }
                        } else {
                            mediaList.removeAt(activity.position)
                            // The no-translation transformer is installed before the adapter
                            // refresh so the remaining pages do not slide into place.
                            activity.binding?.pager?.setPageTransformer(NoTranslationPageTransformer())
                            activity.adapter.mediaList = mediaList
                            activity.binding?.pager?.adapter?.notifyDataSetChanged()
                            activity.binding?.root?.let {
                                StatusFiles.showSnackbar(activity.getString(R.string.media_deleted_successfully), it, true)
                            }
                            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.Main)) { SingleStepCoroutine.run() }
                        }
                    } else {
                        // Removal is by object, and the pager then moves back one page without
                        // animation, for example from item 3 to 2.
                        mediaList.remove(activity.currentMedia)
                        activity.binding?.pager?.let {
                            it.setCurrentItem(it.currentItem - 1, false)
                        }
                        activity.adapter.mediaList = mediaList
                        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.Main)) { IdleStepCoroutine.run() }
                        activity.binding?.root?.let {
                            StatusFiles.showSnackbar(activity.getString(R.string.media_deleted_successfully), it, true)
                        }
                        // The title is refreshed only on this path, because the list and current
                        // page changed while the activity stays open.
                        activity.updateTitle()
                    }
                }
                try { dialog.dismiss() } catch (e: Exception) { e.printStackTrace() }
            }

            // Kind 6 was an ad SDK's click tracker merged in by R8; the app never builds it.
            6 -> Unit

            7 -> {
                val animationRunning = target as Ref.BooleanRef
                val dialog = argument as RateUsDialog
                // The rate dialog closes only once the shared animation flag is false; clicks
                // during the animation are ignored.
                try { if (!animationRunning.element) dialog.dismiss() } catch (e: Exception) { e.printStackTrace() }
            }

            8 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as AllWBMediaFragment
                // On the business status lists, Allow reports the permission screen to the
                // WBStatusFragment parent; under any other parent it only hides the view.
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is WBStatusFragment) {
                    (fragment.parentFragment as WBStatusFragment).trackPermissionScreen()
                }
            }

            9 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as SavedBusinessStatusFragment
                try {
                    // The empty-state button opens settings through the navigation graph; a
                    // navigation failure is printed.
                    AppHelpers.hideViewDelayedLong(binding.saveEmpty.understand)
                    NavHostFragment.findNavController(fragment).navigate(R.id.settingsFragment, null, null)
                } catch (e: Exception) { e.printStackTrace() }
            }

            10 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as WBImagesFragment
                // Same as kind 8, for the business images list.
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is WBStatusFragment) {
                    (fragment.parentFragment as WBStatusFragment).trackPermissionScreen()
                }
            }

            11 -> {
                val binding = target as RefreshListBinding
                // Same as kind 8, for the business video list.
                val fragment = argument as WbVideoFragment
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is WBStatusFragment) {
                    (fragment.parentFragment as WBStatusFragment).trackPermissionScreen()
                }
            }

            12 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as AllWhatsAppMediaFragment
                // On the regular status lists, Allow asks the StatusFragment parent to request
                // permissions; under any other parent it only hides the view.
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is StatusFragment) {
                    (fragment.parentFragment as StatusFragment).allowPermissions()
                }
            }

            13 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as AudioFragment
                // Same as kind 12, for the audio list.
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is StatusFragment) {
                    (fragment.parentFragment as StatusFragment).allowPermissions()
                }
            }

            14 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as ImagesFragment
                // Same as kind 12, for the images list.
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is StatusFragment) {
                    (fragment.parentFragment as StatusFragment).allowPermissions()
                }
            }

            15 -> {
                val binding = target as RefreshListBinding
                val fragment = argument as VideosFragment
                // Same as kind 12, for the videos list.
                AppHelpers.hideViewDelayedLong(binding.layoutNoPermission.tvAllow)
                if (fragment.parentFragment is StatusFragment) {
                    (fragment.parentFragment as StatusFragment).allowPermissions()
                }
            }

            16 -> {
                val dialog = target as AppAlertDialog
                val chainTask = argument as ConfigLoader
                // The dialog closes before ConfigLoader.load runs, so the load does not happen
                // while the dialog is still shown.
                dialog.dismiss()
                chainTask.load()
            }

            else -> {
                val adapter = target as MessageAdapter
                val holder = argument as RecyclerView.ViewHolder
                try {
                    // The holder's adapterPosition and the action "preview" are forwarded to the
                    // adapter's listener. A holder of another type fails the cast, which is caught
                    // and printed.
                    adapter.listener.onItemAction((holder as MessageRecoveryViewHolder).adapterPosition, "preview")
                } catch (e: Exception) { e.printStackTrace() }
            }

        }
    }
}
