/*
 * Handles the result of an activity started for a progress fragment. For either type, a
 * RESULT_CANCELED code calls the fragment's c(), and every other result code is ignored.
 */
package app.dynamicfeature.progress

import android.app.Activity
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import app.activityresult.ResultCallback
import app.activityresult.ResultData

class FragmentProgressCallback(
    val fragment: AbstractProgressFragment,
    val type: Int
) : ResultCallback<ResultData> {

    override fun onResult(result: ResultData) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    fragment.c()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    fragment.c()
                }
            }
        }
    }
}
