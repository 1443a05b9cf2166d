package app.splitinstall

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Tells on [view] that an update was downloaded; the Snackbar's action runs [action] (completes the update). */
object SplitViewHelpers {
    @JvmStatic
    fun runOnView(view: View, action: () -> Any?) {
        Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
            .setAction("RESTART") { action() }
            .show()
    }
}
