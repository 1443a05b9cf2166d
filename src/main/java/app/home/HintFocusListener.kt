/*
 * Empties the hint of one input while it holds focus and restores the hint's string resource when
 * focus leaves. Action 0 serves codeInput and any other number serves messageText.
 */
package app.home

import android.view.View
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityDirectMessageBinding
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity

/**
 * Clears an input's hint while it has focus and restores it afterwards.
 */
class HintFocusListener(
    private val binding: ActivityDirectMessageBinding,
    private val activity: DirectMessageActivity,
    private val action: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (action) {
            0 -> {
                if (hasFocus) {
                    // Only the hint changes; the text the user typed is left as it is.
                    binding.codeInput.hint = ""
                } else {
                    binding.codeInput.hint = activity.getString(R.string.code_hint)
                }
            }
            else -> {
                if (hasFocus) {
                    binding.messageText.hint = ""
                } else {
                    binding.messageText.hint = activity.getString(R.string.message_hint)
                }
            }
        }
    }
}
