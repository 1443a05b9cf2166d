/*
 * Handles one integer result from the refresh flow. Values that match neither check do nothing,
 * and because the two checks are independent, no single value triggers both.
 */
package mediaactions

import app.status.StatusFiles
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.FragmentMediaBinding
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment

/** Rescans saved media on 0 or 8 and shows a snackbar on 4. */
internal suspend fun collectDeleteResult(
    deleteResult: Int,
    fragment: SavedBusinessStatusFragment,
    binding: FragmentMediaBinding,
) {
    when (deleteResult) {
        0, 8 -> fragment.viewModel.scanMedia()
    }
    if (deleteResult == 4) {
        StatusFiles.showSnackbar(
            fragment.getString(R.string.media_deleted_successfully),
            binding.root,
            false,
        )
    }
}
