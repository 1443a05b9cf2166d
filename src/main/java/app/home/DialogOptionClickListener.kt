package app.home

import android.view.View
import app.bindings.RowItemBinding
import com.syneza.statussaver.ui.activities.main.HomeActivity

/**
 * A row of the status-type dialog: [index] 0 WhatsApp, 1 Business, 2 GB. The tap picks that type
 * (currentStatusTab counts from 1) and marks its row; ClickDispatcher kind 1 applies it.
 */
class DialogOptionClickListener(
    private val activity: HomeActivity,
    private val binding: RowItemBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        HomeActivity.currentStatusTab = index + 1
        val rows = listOf(
            Triple(binding.underline, binding.footnote as View, binding.arrow as View),
            Triple(binding.divider, binding.subtitle, binding.thumbnail as View),
            Triple(binding.spacer, binding.detail as View, binding.badge)
        )
        val chosen = rows[index]
        DialogUtils.highlightSelected(activity, chosen.first, chosen.second, chosen.third)
        DialogUtils.resetUnselected(activity, *rows.filterIndexed { i, _ -> i != index }.toTypedArray())
    }
}
