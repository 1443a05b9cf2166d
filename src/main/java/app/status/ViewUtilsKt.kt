/*
 * Extension helpers for views, text fields and tab layouts: toggling visibility, highlighting a
 * search term, showing the keyboard, formatting a file's size, appending tags and styling tabs.
 * The highlight runs in a new main-dispatcher coroutine, so its text is applied after the call
 * returns. appendTag depends on showKeyboard. Both tab stylers apply the same margins, height and
 * padding and differ only in the first tab's width.
 */
package app.status

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.utils.AppHelpers
import com.google.android.material.tabs.TabLayout
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Lets the fragment's window receive touches again. Does nothing when there is no activity or
 * window.
 */
fun Fragment.clearNotTouchableFlag() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Only a non-empty description is highlighted in the message (on the main thread); null or empty
 * sets the message directly.
 */
fun TextView.setLocalizedText(message: String, description: String?) {
    if (!description.isNullOrEmpty()) {
        CoroutineScope(Dispatchers.Main).launch {
            // Every case-insensitive occurrence of description is marked, as the search matches.
            val spannable = SpannableString(message)
            // After each match the search resumes at its end, so overlapping matches are skipped;
            // for example, "aa" in "aaa" marks only 0..2.
            var start = message.indexOf(description, 0, true)
            while (start >= 0) {
                spannable.setSpan(BackgroundColorSpan(Color.YELLOW), start, start + description.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = message.indexOf(description, start + description.length, true)
            }
            text = spannable
        }
    } else {
        text = message
    }
}

fun View.showKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Treats the string as a path; a missing file has length 0 and gives "0 B". For example, 1536
 * bytes gives 1536/1024.0 = "1.50 KB". The decimal separator follows the default locale.
 */
fun String.formatFileSize(): String {
    val file = File(this)
    val length: Long = file.length()
    return when {
        length <= 0 -> "0 B"
        length < 1024 -> "$length B"
        length < 1024 * 1024 -> "%.2f KB".format(length / 1024.0)
        else -> "%.2f MB".format(length / (1024.0 * 1024.0))
    }
}

fun EditText.appendTag(type: String) {
    // Any exception is swallowed, leaving the field in whatever state it had reached.
    try {
        val text = this.text.toString()
        val sb = StringBuilder(text)
        sb.append(" $type ")
        setText(sb.toString())
        setSelection(sb.length - 2)
        requestFocus()
        showKeyboard()
    } catch (ignored: Exception) {
    }
}

fun TabLayout.styleTabs() {
    // Selects the first tab explicitly before the custom background is applied to it.
    selectTab(getTabAt(0), true)

    val tabIndex = 0
    val tabToSelect = getTabAt(tabIndex)
    // drawable resource id
    tabToSelect?.customView?.setBackgroundResource(2131231924)

    for (i in 0 until tabCount) {
        // Assumes the layout's first child is the strip holding one view per tab, in tab order.
        // Each tab view's params must be MarginLayoutParams, or the cast throws.
        val tab = (getChildAt(0) as ViewGroup).getChildAt(i)
        val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
        // 4dp on each side leaves 8dp between neighbouring tabs.
        layoutParams.marginStart = AppHelpers.dpToPx(4)
        layoutParams.marginEnd = AppHelpers.dpToPx(4)
        layoutParams.height = AppHelpers.dpToPx(34)
        // Reassigning layoutParams makes the view apply the changed values.
        tab.layoutParams = layoutParams
        tab.setPadding(AppHelpers.dpToPx(18), 0, AppHelpers.dpToPx(18), 0)
    }
}

fun TabLayout.styleTabsFirstWide() {
    selectTab(getTabAt(0), true)

    val tabIndex = 0
    val tabToSelect = getTabAt(tabIndex)
    // drawable resource id
    tabToSelect?.customView?.setBackgroundResource(2131231924)

    for (i in 0 until tabCount) {
        val tab = (getChildAt(0) as ViewGroup).getChildAt(i)
        val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = AppHelpers.dpToPx(4)
        layoutParams.marginEnd = AppHelpers.dpToPx(4)
        layoutParams.height = AppHelpers.dpToPx(34)

        // Only the first tab gets a fixed 62dp width; the other tabs keep the width they already
        // had.
        if (i == 0) {
            layoutParams.width = AppHelpers.dpToPx(62)
        }
        tab.layoutParams = layoutParams

        tab.setPadding(AppHelpers.dpToPx(18), 0, AppHelpers.dpToPx(18), 0)
    }
}
