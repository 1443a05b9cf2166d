package listeners

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog
import com.willy.ratingbar.BaseRatingBar
import kotlin.jvm.internal.Ref

/**
 * The rate-us dialog's rating bar listener (kind 6). While the intro animation runs the change is
 * ignored; afterwards the rate button is tinted green from one star up and grey below.
 */
class RatingChangeListener(
    private val kind: Int,
    private val animationRunning: Ref.BooleanRef,
    private val dialog: RateUsDialog
) : BaseRatingBar.OnRatingChangeListener {

    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        if (animationRunning.element) return
        dialog.setTintColor(if (rating >= 1.0f) R.color.green_btn else R.color.filter_unselected_tint)
    }
}
