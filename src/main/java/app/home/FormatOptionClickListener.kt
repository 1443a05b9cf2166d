/*
 * Reacts to taps on the direct message screen's formatting controls, the constructor's action
 * number picking the branch. Action 0 toggles the option row, actions 1 to 3 pass a marker string
 * to appendTag on messageText, and any other number inserts a backtick block directly. Every
 * branch logs an analytics event.
 */
package app.home

import app.analytics.logEvent
import android.view.View
import app.status.appendTag
import app.status.showKeyboard
import com.syneza.statussaver.databinding.ActivityDirectMessageBinding

/**
 * Handles the text formatting buttons of the direct message screen, selected by [action].
 */
class FormatOptionClickListener(
    private val binding: ActivityDirectMessageBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Show or hide the format options
            0 -> {
                // The bold button's visibility stands for the state of the whole option row. The
                // row is shown when that button is currently hidden or gone, and hidden otherwise.
                val isVisible = binding.btnFontBold.visibility == View.VISIBLE
                binding.setFlag(!isVisible)
                if (!isVisible) {
                    logEvent("formattextopen", "formattextopen")
                } else {
                    logEvent("formattextclose", "formattextclose")
                }
            }

            // Bold
            1 -> {
                logEvent("bold", "bold")
                binding.messageText.showKeyboard()
                binding.messageText.appendTag("**")
                binding.messageText.requestFocus()
            }

            // Italic
            2 -> {
                logEvent("italic", "italic")
                binding.messageText.showKeyboard()
                binding.messageText.appendTag("__")
                binding.messageText.requestFocus()
            }

            // Strikethrough
            3 -> {
                logEvent("strikethrough", "strikethrough")
                binding.messageText.showKeyboard()
                binding.messageText.appendTag("~~")
                binding.messageText.requestFocus()
            }

            // Monospace
            else -> {
                // Any exception raised while rewriting the text or placing the cursor is
                // swallowed, and the click then does nothing further.
                try {
                    logEvent("monospace", "monospace")
                    val inputView = binding.messageText
                    val t = inputView.text.toString()
                    // With the text "hi" the result is "hi `````` " of length 10, so the cursor
                    // lands at 6, right after the third backtick.
                    val sb = StringBuilder(t)
                    // Wrap with backticks
                    sb.append(" `````` ")
                    // Update the text
                    inputView.setText(sb.toString())
                    // Put the cursor inside the backticks
                    val cursorPos = sb.length - 4
                    inputView.setSelection(cursorPos)
                    inputView.showKeyboard()
                    inputView.requestFocus()
                } catch (_: Exception) {
                }
            }
        }
    }
}
