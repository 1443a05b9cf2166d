/*
 * Handles item taps and activity results for the all-stickers list on behalf of the fragment. An
 * "add" action on a pack shows a progress dialog and runs addStickerPack on the IO dispatcher when
 * online, and otherwise shows a message. Any other action opens the pack's detail in the parent
 * StickersFragment. The result callback closes the dialog and, on success, refreshes the row held
 * in selectedPosition, so onItemAction must record that position before the activity is launched.
 */
package app.emojis

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import app.status.StickerPackHelper
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AllStickersCallbacks(private val fragment: AllStickersFragment) : ActivityResultCallback<ActivityResult>, ActionCallback {
    override fun onItemAction(position: Int, action: Any?) {
        // The action must be a String, and any other type throws a ClassCastException here.
        val media = action as String
       fragment.apply {
            selectedPosition = position
            StickerPackHelper.source = "sticker_packs"

            if (media.equals("add", ignoreCase = true)) {
                val stickerPack = items.get(position) as StickerPack
                if (AppHelpers.isInternetConnected(requireContext())) {
                    toggleProgressDialog(true)
                    lifecycleScope.launch(Dispatchers.IO) { addStickerPack(fragment, stickerPack) }
                } else {
                        AppHelpers.showMessage(binding!!.recyclerView, getString(R.string.please_check_internet_connection))
                }
            } else if (parentFragment is StickersFragment) {
                        (parentFragment as StickersFragment).openDetail(items.get(position) as StickerPack, false)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        fragment.apply {
            toggleProgressDialog(false)
            // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. On a cancel, the validation_error
            // extra is only logged, if present.
            if (result.resultCode ==-1) {
                adapter?.notifyItemChanged(selectedPosition)
            }
            if (result.resultCode ==0) {
                val intent = result.data
                if (intent != null) {
                    val error: String? = intent.getStringExtra("validation_error")
                    Log.e("error", error.toString())
                }
            }
        }

    }
}
