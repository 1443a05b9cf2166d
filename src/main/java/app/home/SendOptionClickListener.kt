/*
 * Turns taps on the direct message screen's action buttons into outgoing actions, the
 * constructor's action number choosing the branch. Each branch first passes its own button to
 * AppHelpers.hideViewDelayedLong. Every branch except action 1 then reads codeInput and stops with
 * a toast when it is empty. Actions 0 and 2 and the default branch pass the code and message to
 * openWhatsApp, each with a different package name. Action 3 builds a share link, and action 1
 * opens ActivityRemoveAds.
 */
package app.home

import app.analytics.logEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import app.utils.AppHelpers
import app.status.StatusFiles.showToast
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityDirectMessageBinding
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds

/**
 * Handles the send, share link and premium buttons of the direct message screen,
 * selected by [action].
 */
class SendOptionClickListener(
    private val binding: ActivityDirectMessageBinding,
    private val activity: DirectMessageActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AppHelpers.hideViewDelayedLong(binding.btnWhatsapp)
                val code = binding.codeInput.text.toString()
                // Only emptiness is checked, so a code made of spaces or letters still goes on to
                // openWhatsApp.
                if (code.isEmpty()) {
                    showToast(activity, activity.getString(R.string.please_enter_phone_number))
                } else {
                    val message = binding.messageText.text.toString()
                    activity.openWhatsApp(code, message, "com.whatsapp")
                }
            }
            1 -> {
                AppHelpers.hideViewDelayedLong(binding.btnPremium)
                val intent = Intent(activity, ActivityRemoveAds::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                AppHelpers.hideViewDelayedLong(binding.btnGbWhatsapp)
                val code = binding.codeInput.text.toString()
                if (code.isEmpty()) {
                    showToast(activity, activity.getString(R.string.please_enter_phone_number))
                } else {
                    val message = binding.messageText.text.toString()
                    activity.openWhatsApp(code, message, "com.gbwhatsapp")
                }
            }
            3 -> {
                AppHelpers.hideViewDelayedLong(binding.btnShareLink)
                val code = binding.codeInput.text.toString()
                if (code.isEmpty()) {
                    showToast(activity, activity.getString(R.string.please_enter_phone_number))
                } else {
                    val message = binding.messageText.text.toString()
                    // The number comes from countryPicker.fullNumber, not from the codeInput text
                    // checked above. The message is percent-encoded, so "hi there" becomes
                    // "hi%20there" in the query.
                    val linkText = "https://api.whatsapp.com/send?phone=${activity.binding!!.countryPicker.fullNumber}&text=${Uri.encode(message)}"
                    // If starting the chooser throws, the exception is printed and a no-app toast
                    // is shown instead.
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, linkText)
                        // Start the activity to share the link
                        activity.startActivity(Intent.createChooser(shareIntent, "Share link"))

                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(activity, activity.getString(R.string.no_app_installed))
                    }
                    // The sharelink event is logged whether or not the chooser started.
                    logEvent("sharelink", "sharelink")
                }
            }
            else -> {
                AppHelpers.hideViewDelayedLong(binding.btnBusinessWhatsapp)

                val code = binding.codeInput.text.toString()
                if (code.isEmpty()) {
                    showToast(activity, activity.getString(R.string.please_enter_phone_number))
                } else {
                    val message = binding.messageText.text.toString()
                    activity.openWhatsApp(code, message, "com.whatsapp.w4b")
                }
            }
        }
    }
}
