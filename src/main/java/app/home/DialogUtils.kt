package app.home

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity

/** Rows of the status-type dialog (WhatsApp, Business, GB) and the stored choice. */
object DialogUtils {
    private const val SAVED_TAB_INDEX = "saved_tab_index"

    /** Stores the chosen status type (1 WhatsApp, 2 Business, 3 GB). */
    @JvmStatic
    fun saveMode(activity: HomeActivity, index: Int) {
        activity.getPreferences().putInt(SAVED_TAB_INDEX, index)
    }

    /** Marks one row as chosen: highlighted background, bold label, check icon shown. */
    @JvmStatic
    fun highlightSelected(activity: android.app.Activity, row: View, label: View, icon: View) {
        row.setBackgroundResource(R.drawable.bg_item_selected)
        (label as? TextView)?.setTypeface(null, Typeface.BOLD)
        icon.visibility = View.VISIBLE
    }

    /** Resets each (row, label, icon) to the unchosen look. */
    @JvmStatic
    fun resetUnselected(activity: android.app.Activity, vararg rows: Triple<View, View, View>) {
        for ((row, label, icon) in rows) {
            row.setBackgroundResource(R.drawable.bg_item_unselected)
            (label as? TextView)?.setTypeface(null, Typeface.NORMAL)
            icon.visibility = View.INVISIBLE
        }
    }
}
