package ui

import android.app.Activity
import android.graphics.Typeface
import android.widget.TextView

/** Text styling the permission dialogs apply to their message line. */
object TextStyles {

    /** Sets the message line in bold so the folder it asks for stands out. */
    fun applyStyle(activity: Activity, textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
