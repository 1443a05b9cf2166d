/*
 * One-argument callback for the status preview activity whose behaviour is chosen by kind: 0
 * deletes the current media through the recover view model and 2 selects the media at a given
 * index inside a coroutine. Coroutines run in the activity's lifecycleScope, so they are cancelled
 * when the activity is destroyed.
 */
package app.preview

import androidx.lifecycle.lifecycleScope
import app.gallery.RecoverViewModel
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusPreviewCallback(
    private val activity: StatusPreviewActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Any Boolean argument leads to deletion; a non-Boolean throws ClassCastException
                // before anything is deleted.
                val userAction = p1 as Boolean

                val model = activity.recoverViewModel
                model.deleteMedia(activity.currentMedia)
            }

            1 -> {
                val action = p1 as Int
            }

            2 -> {
                // Casting through Number accepts Int, Long or Double indices; for example 2.9
                // becomes 2.
                val index = (p1 as Number).toInt()
                activity.lifecycleScope.launch {
                    selectMediaAtPosition(activity, index)
                }
            }

            else -> {
                val start = p1 as Boolean
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // Nothing constructs this kind (only kinds 0 and 2 are built), and the task it ran is
                    // not in the sources.
                    // HomeDelayedTask(activity, start)
                }
            }
        }
    }
}
