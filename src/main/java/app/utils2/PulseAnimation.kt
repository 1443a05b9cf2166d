package app.utils2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Grows and shrinks the view by 6% without end, to draw the eye to it (the premium dialog's buttons). */
fun ViewUtils.Companion.applyPulseAnimation(view: View) {
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f)
    ).apply {
        duration = 600
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
}
