/*
 * Locks the rate-us dialog while its animation plays and restores it when the animation ends.
 * Start makes the dialog non-cancelable and disables its image, rating bar and button. End clears
 * the shared finished flag, resets the rating to zero, shows the rating bar in place of the
 * animation view and re-enables the controls.
 */
package app.ui.dialogs

import android.animation.Animator
import app.status.hideView
import app.status.showView
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog
import kotlin.jvm.internal.Ref

class RateUsAnimatorListener(private val dialog: RateUsDialog, private val finished: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
        this.dialog.isCancelable = false
        this.dialog.binding.imageView.isEnabled = false
        this.dialog.binding.simpleRatingBar.isEnabled = false
        this.dialog.binding.simpleRatingBar.setScrollable(false)
        this.dialog.binding.button.isEnabled = false
        this.dialog.binding.button.icon = null
    }

    override fun onAnimationEnd(p0: Animator) {
        // finished is a Ref shared with the code that started the animation, so clearing it here
        // is visible there.
        this.finished.element = false
        this.dialog.binding.simpleRatingBar.setRating(0.0f)
        this.dialog.binding.simpleRatingBar.showView()
        this.dialog.binding.anim.hideView()
        this.dialog.binding.button.setStateListAnimator(null)
        this.dialog.binding.imageView.setEnabled(true)
        this.dialog.binding.simpleRatingBar.setClickable(true)
        this.dialog.binding.simpleRatingBar.setEnabled(true)
        this.dialog.binding.button.setEnabled(true)
        this.dialog.binding.simpleRatingBar.setScrollable(true)
        this.dialog.isCancelable = true
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
