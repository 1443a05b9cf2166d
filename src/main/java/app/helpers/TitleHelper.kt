package app.helpers

import android.widget.TextView

/**
 * Filter chips show their title only while selected: the chip is sized to [width] pixels and
 * shows [title] (an empty title leaves only the icon).
 */
object TitleHelper {
    fun setTitle(textView: TextView, width: Int, title: String) {
        textView.text = title
        textView.layoutParams?.let {
            it.width = width
            textView.layoutParams = it
        }
    }
}
