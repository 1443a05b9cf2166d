/*
 * Callback whose work depends on mode: mode 0 applies new search text to the adapter, mode 1
 * updates the empty-state picture, and other modes finish a message deletion.
 */
package app.sylano

import app.status.StatusFiles.showSnackbar
import app.support.setViewVisible
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity

/**
 * Typed as Function1<Any?, Any> so one class can serve as three different callbacks; invoke always
 * returns Unit.
 */
class SylaNoCallback(
    private val mActivity: SylaNoActivity,
    private val mode: Int
) : Function1<Any?, Any> {

    /**
     * p1 is cast by mode: a String for mode 0, a Boolean for mode 1, and a Throwable or null otherwise. A
     * value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val text = p1 as String
                val adapter = mActivity.recoveryAdapter
                adapter.selection = text
                // Rebinds every row, since any row may now match or stop matching the new text.
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val it = p1 as Boolean
                // A true value changes nothing; on false the picture is shown only when messages
                // is null or empty.
                if (!it) {
                    when {
                        mActivity.messages.isNullOrEmpty() -> {
                            mActivity.binding?.emptyRecoveryMessageImage?.setViewVisible(true)
                        }
                        else -> {
                            mActivity.binding?.emptyRecoveryMessageImage?.setViewVisible(false)
                        }
                    }
                }
            }
            else -> {
                // Only a null value counts as success; a non-null error returns at once, with no
                // snackbar and the toolbars left as they are.
                val exc = p1 as Throwable?
                if (exc != null) return Unit
                mActivity.binding?.root?.let { view ->
                    showSnackbar(
                        mActivity.getString(R.string.message_deleted_successfully),
                        view,
                        false
                    )
                }
                // After a successful delete the selection toolbar is hidden and the default
                // toolbar comes back.
                mActivity.binding?.toolbarSelection?.setViewVisible(false)
                mActivity.binding?.toolbarDefault?.setViewVisible(true)
            }
        }
        return Unit
    }
}
