package app.click

import android.view.View
import app.itemclick.ItemClickHelperImpl
import com.inmobi.media.N7_2
import com.inmobi.media.m7_2

/**
 * Branches of app.click.ClickDispatcher that R8 merged in from SDK internals (InMobi's click
 * handler, an ad SDK's click tracker), as the first commit wrote them. The app never constructs
 * these kinds; they stay out of the build.
 */
class ClickDispatcherLibraryCopies(private val kind: Int, private val target: Any, private val argument: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            0 -> N7_2.a(target as N7_2, argument as m7_2, v)

            6 -> {
                val impl = target as ItemClickHelperImpl
                (argument as View.OnClickListener).onClick(v)
                impl.notifyClick(1)
            }
        }
    }
}
