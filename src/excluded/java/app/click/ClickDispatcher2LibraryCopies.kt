package app.click

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.inmobi.media.O6_2
import com.inmobi.media.k2_2
import com.inmobi.media.o8
import app.input.InputBar
import app.input.ListPanel
import app.input.PasswordField

/**
 * Branches of app.click.ClickDispatcher2 that R8 merged in from library internals (Material's
 * text-field end icons and date picker, AppLovin's native ad view, InMobi's click handlers), as the
 * first commit wrote them. The app never constructs these kinds; they stay out of the build.
 */
class ClickDispatcher2LibraryCopies(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            8 -> {
                (target as ListPanel).hide()
            }

            7 -> {
                val target2 = target as InputBar
                // Clearing and resetState both run only when editText is non-null.
                target2.editText?.let {
                    it.text?.clear()
                    target2.resetState()
                }
            }

            28 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }

            9 -> {
                val target2 = target as PasswordField
                with(target2) {
                    val input = editText ?: return@with
                    // Swapping transformationMethod re-sets the text and can move the caret, so
                    // the selection end is saved and restored. A negative value means there is no
                    // selection, and it is not restored.
                    val selEnd = input.selectionEnd
                    if (input.transformationMethod is PasswordTransformationMethod) {
                        input.transformationMethod = null
                    } else {
                        input.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selEnd >= 0) input.setSelection(selEnd)
                    refresh()
                }
            }

            0 -> {
                O6_2.a(target as O6_2, view)
            }

            1 -> {
                k2_2.a(target as k2_2, view)
            }

            2 -> {
                o8.a(target as o8, view)
            }

            else -> {
                (target as MaterialDatePicker<*>).c()
                throw NullPointerException()
            }
        }
    }
}
