/*
 * Handles the system back press for a target chosen by mode, and only the recovery chat screen's
 * branch acts: it first ends a loading or selection state and closes the activity only when
 * neither is shown.
 */
package app.sylano

import androidx.activity.OnBackPressedCallback
import app.support.AppUtils
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.mobizion.base.fragment.BaseFragment

// mode picks the back-press behaviour: 0 chat recovery screen, 1 fragment,
// 2 fragment manager, anything else navigation.
class BackPressCallback : OnBackPressedCallback {
    val mode: Int
    val target: Any

    /**
     * Starts disabled, so the dispatcher skips this callback until isEnabled is set to true.
     */
    constructor(target: Any, mode: Int) : super(false) {
        this.mode = mode
        this.target = target
    }

    constructor(fragment: BaseFragment<*, *>, z: Boolean) : super(z) {
        mode = 1
        target = fragment
    }

    constructor(activity: SylaNoActivity) : super(true) {
        mode = 0
        target = activity
    }

    override fun handleOnBackPressed() {
        when (mode) {
            0 -> {
                val activity = target as SylaNoActivity
                val binding = activity.binding
                // A visibility of 0 is View.VISIBLE, so while loading is shown back only leaves
                // selection mode. The !! throws if the binding is not yet set.
                if (binding?.loadingView!!.visibility == 0) {
                    activity.isSelectionMode = false
                } else {
                    val binding2 = activity.binding
                    if (binding2?.toolbarSelection!!.visibility == 0) {
                        activity.isSelectionMode = false
                        val binding3 = activity.binding
                        if (binding3 != null) {
                            val binding4 = binding3.toolbarSelection
                            AppUtils.setViewVisible(binding4, false)
                            val binding5 = binding3.toolbar
                            AppUtils.setViewVisible(binding5, true)
                            // Clearing the list first makes the adapter take the same messages
                            // list as new, so the rows redraw without their selection.
                            activity.recoveryAdapter.submitList(null)
                            activity.messages.map { it.isSelected = false }
                            activity.recoveryAdapter.submitList(activity.messages)
                            // Scrolls to the last message; with an empty list the position is -1.
                            binding3.recyclerView.scrollToPosition(activity.messages.size - 1)
                        }
                    } else {
                        // No loading or selection state is shown, so back closes the screen.
                        activity.finish()
                    }
                }
            }

            1 -> {
                (target as BaseFragment<*, *>).binding
            }

            // Mode 2 and the last branch were FragmentManager's and NavController's own back
            // callbacks merged into this class by R8; the app builds neither, so they keep no body.
            2 -> {
            }

            else -> {
            }
        }
    }
}
