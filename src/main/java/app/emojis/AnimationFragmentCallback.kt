/*
 * Handles taps on animated sticker packs and the result of the add-pack activity for an
 * AnimationFragment. onItemAction stores the tapped position and the animations_packs source. An
 * "add" action checks connectivity and that WhatsApp or WhatsApp Business is installed, then
 * starts the pack download and either copies missing sticker files in the background or hands the
 * pack straight to StickerPackHelper.addStickerPack. Any other action opens the pack's detail page
 * in the parent StickersFragment. When the launched activity returns, onActivityResult hides the
 * progress dialog and redraws the row at the stored selectedPosition, so that position must be set
 * before the launcher fires.
 */
package app.emojis

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import app.status.savedPath
import app.status.StatusFiles
import app.status.StickerPackHelper
import app.utils.AppHelpers
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AnimationFragmentCallback(private val fragment: AnimationFragment) :
    ActivityResultCallback<ActivityResult>,
    ActionCallback {

    override fun onActivityResult(result: ActivityResult) {
        // The progress dialog is hidden whatever the result code is.
        fragment.toggleProgressDialog(false)
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result may carry a validation_error extra, which is only logged; a
            // missing extra logs as the text null.
            result.data?.let {
                val validationError = it.getStringExtra("validation_error")
                Log.e("validationError", validationError.toString())
            }
        }
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the row recorded by onItemAction when the add began is rebound.
            fragment.adapter.notifyItemChanged(fragment.selectedPosition)
        }
    }

    override fun onItemAction(position: Int, action: Any?) {
        // action must be a String; any other type, including null, throws ClassCastException.
        val actionType = action as String
        fragment.selectedPosition = position
        // The shared source is set on every tap, including taps that only open details.
        StickerPackHelper.source = "animations_packs"
        // Only "add", in any letter case, starts the add flow; every other action goes to the
        // detail branch.
        if (actionType.equals("add", ignoreCase = true)) {
            val pack = fragment.items[position] as StickerPack
            // Without a connection, a snackbar on the recycler view shows a string resource and
            // nothing is started.
            if (!AppHelpers.isInternetConnected(fragment.requireContext())) {
                AppHelpers.showSnackbar(
                    fragment.binding!!.recyclerView,
                    fragment.getString(2132017838)
                )
            } else if ((fragment.requireContext().packageManager.getLaunchIntentForPackage(
                    "com.whatsapp"
                ) == null) and
                (fragment.requireContext().packageManager.getLaunchIntentForPackage("com.whatsapp.w4b") == null)
            ) {
                // Neither WhatsApp nor WhatsApp Business is installed
                StatusFiles.showSnackbar(
                    fragment.getString(R.string.no_app_installed),  fragment.binding!!.recyclerView,
                    false
                )
            } else {
                // The download is launched without waiting for it, so the code below runs at once.
                fragment.lifecycleScope.launch {
                    addAnimationPack(
                        pack,
                        fragment
                    )
                }
                // Counts the files already under savedPath/<identifier>; a missing directory makes
                // listFiles return null, which counts as 0.
                val outputDirectory =
                    File(savedPath + "/" + pack.identifier)
                outputDirectory.listFiles()
                val files = outputDirectory.listFiles()
                val currentSize = (files ?: emptyArray()).size
                fragment.toggleProgressDialog(true)
                // Example: a 30-sticker pack with 12 files on disk gives 12 < 30, so
                // PackCopyCoroutine runs on the IO dispatcher; with 30 or more files the pack is
                // added directly.
                if (currentSize < pack.stickers.size) {
                    fragment.lifecycleScope.launch(
                        Dispatchers.IO
                    ){PackCopyCoroutine(pack,fragment)}
                }
                else {

                    // The null check on context skips the add if the fragment is no longer
                    // attached; the outcome returns through activityResultLauncher to
                    // onActivityResult.
                    fragment.context?.let { StickerPackHelper.addStickerPack(it, pack, fragment.activityResultLauncher) }

                }
            }
        } else {
            // Nothing happens unless the parent is a StickersFragment; this callback passes true
            // to openDetail, where the emoji callback passes false.
            if (fragment.parentFragment is StickersFragment) {
                (fragment.parentFragment as StickersFragment?)!!.openDetail(
                    fragment.items[position] as StickerPack,
                    true
                )
            }
        }
    }
}
