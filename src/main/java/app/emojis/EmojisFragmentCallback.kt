/*
 * Handles taps on emoji packs and the add-pack activity result for an EmojisFragment. onItemAction
 * stores the tapped position and the emojis_packs source, then either adds the pack or opens its
 * detail page in the parent StickersFragment. Adding needs only an internet connection and does
 * not check for an installed app. It launches addEmojisPack and EmojiPackSyncCoroutine side by
 * side and shows the progress dialog. onActivityResult hides the dialog again and, on success,
 * redraws the row at selectedPosition.
 */
package app.emojis

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import app.status.StickerPackHelper
import app.utils.AppHelpers
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmojisFragmentCallback(private val fragment: EmojisFragment) : ActivityResultCallback<ActivityResult>,
    ActionCallback {

    override fun onActivityResult(result: ActivityResult) {
        fragment.toggleProgressDialog(false)
        if (result.resultCode == Activity.RESULT_CANCELED) {
            result.data?.let {
                // A cancelled result logs its validation_error extra, or the text null, when the
                // intent has data.
                Log.e("validationError", it.getStringExtra("validation_error").toString())
            }
        }
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.adapter.notifyItemChanged(fragment.selectedPosition)
        }
    }


    override fun onItemAction(position: Int, action: Any?) {
        val actionType = action as String
        fragment.selectedPosition = position
        StickerPackHelper.source="emojis_packs"
        if (actionType.equals("add", ignoreCase = true)) {
            // Throws ClassCastException if the item at this position is not a StickerPack.
            val pack = fragment.items[position] as StickerPack
            if (!AppHelpers.isInternetConnected(fragment.requireContext())) {
                AppHelpers.showSnackbar(
                    fragment.binding!!.recyclerView,
                    fragment.getString(2132017838)
                )
            } else {
                fragment.lifecycleScope.launch {
                    addEmojisPack(
                        pack,
                        fragment
                    )
                }
                fragment.toggleProgressDialog(true)
                // The sync coroutine runs on Main, while the animation path copies files on IO.
                fragment.lifecycleScope.launch(Dispatchers.Main){EmojiPackSyncCoroutine(pack,fragment)}

            }
        } else {
            // false is passed to openDetail here, where the animation callback passes true.
            if (fragment.parentFragment is StickersFragment) {
                (fragment.parentFragment as StickersFragment?)!!.openDetail(
                    fragment.items[position] as StickerPack,
                    false
                )
            }
        }
    }


}
