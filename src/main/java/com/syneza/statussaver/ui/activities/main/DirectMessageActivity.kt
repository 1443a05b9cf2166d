/*
 * Lets the user pick a country code, type a phone number and a message, and then open a chat by
 * firing a view intent at a send URL inside a chosen app package. initViews builds the whole
 * screen once: a tutorial dialog shown until a stored flag is set, the premium button shown or
 * hidden, and click and focus listeners that each carry an integer marker. It also registers the
 * native-ad observer and, when allowed, launches the native-ad job. openWhatsApp joins the
 * picker's country code with the number, URL-encodes the message and starts the intent, showing a
 * toast if that fails. onResume re-checks premium status, and dispatchTouchEvent closes the
 * keyboard when the user taps outside the focused field.
 */
package com.syneza.statussaver.ui.activities.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.analytics.setUserProperty
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.getRemoteBoolean
import com.welsavel.adsmanager.advanced.isPremium
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import app.base.BaseBindingActivity
import com.syneza.statussaver.databinding.ActivityDirectMessageBinding
import app.bindings.SingleRootBinding
import app.callbacks.MultiplexCallback
import app.click.ClickDispatcher2
import app.home.DirectChatNativeAdJob
import app.home.DirectMessageBindingInflater
import app.home.FormatOptionClickListener
import app.home.HintFocusListener
import app.home.SendOptionClickListener
import app.status.StatusFiles
import app.status.hideView
import app.status.showView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observer.LiveDataObserver
import app.utils.PathUtils
import java.net.URLEncoder

class DirectMessageActivity : BaseBindingActivity<ActivityDirectMessageBinding>(DirectMessageBindingInflater) {

    /**
     * Runs before any child view gets the touch. On a press (ACTION_DOWN) outside the focused
     * EditText it drops focus and hides the soft keyboard; other actions and other focused views
     * pass straight through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // The field's visible bounds are tested against the raw touch position. A press
                // inside the field keeps focus and the keyboard stays open.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // Always delegates, even after clearing focus, so the press still reaches whatever view
        // was tapped.
        return super.dispatchTouchEvent(ev)
    }

    override fun initViews() {
        setUserProperty(this,"af_directmessage", "DirectMessage")
        binding?.apply {

            // The tutorial shows until the boolean under the is_tutorial key is true. Closing it
            // by the button, by tapping its root, or by any other dismissal sets that flag, so it
            // appears at most until the first close.
            val tinyDB = TinyDB(this@DirectMessageActivity)
            val key = getString(R.string.is_tutorial)
            val isShown = tinyDB.getBoolean(key)
            if (!isShown) {
                val dialogBinding = SingleRootBinding.inflate(layoutInflater)
                val dialogView = dialogBinding.root

                val alertDialog = AlertDialog.Builder(this@DirectMessageActivity, R.style.FullScreenDialog)
                    .setView(dialogView)
                    .create()

                val gradToInstall = getString(R.string.str_grad_to_install)
                val boldWord = getString(R.string.str_grad_to_bold)
                val italicWord = getString(R.string.str_grad_to_italic)

                val spannable = SpannableStringBuilder(gradToInstall)

                // Bold
                val boldStart = gradToInstall.indexOf(boldWord)
                // indexOf returns -1 when the word is absent, which gives an end of length - 1.
                // This is why spans are applied only when start >= 0. Example: text "Tap Install
                // now" with bold word "Install" gives start 4 and end 11, so characters 4 to 10
                // are styled.
                val boldEnd = boldStart + boldWord.length

                // Only the first occurrence of the word is styled. Both spans use exclusive
                // bounds, so text inserted at the edges does not inherit them.
                if (boldStart >= 0) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldStart,
                        boldEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@DirectMessageActivity, R.color.white)),
                        boldStart, boldEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Italic
                val italicStart = gradToInstall.indexOf(italicWord)
                val italicEnd = italicStart + italicWord.length

                // The italic word gets three spans (italic, white and underline) over the same
                // range, and only when it is found, by the same -1 rule as the bold word.
                if (italicStart >= 0) {
                    spannable.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        italicStart,
                        italicEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this@DirectMessageActivity, R.color.white)),
                        italicStart, italicEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        UnderlineSpan(),
                        italicStart, italicEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // A full-size window with a transparent background lets the dialog layout's own
                // root cover the screen. Tapping anywhere on that root (146) closes the dialog.
                alertDialog.window?.apply {
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setGravity(Gravity.CENTER)
                }

                dialogBinding.txtDescriptionTxt.text = spannable

                dialogBinding.btnAction.setOnClickListener {
                    tinyDB.putBoolean(key, true)

                    alertDialog.dismiss()
                }
                dialogBinding.root.setOnClickListener {
                    tinyDB.putBoolean(key, true)
                    alertDialog.dismiss()
                }

                // Covers dismissals that bypass both click handlers, such as back press, so the
                // flag is still stored.
                alertDialog.setOnDismissListener {
                    tinyDB.putBoolean(key, true)
                }

                alertDialog.show()
            }

            val isBuyPro: Boolean = isPremium(this@DirectMessageActivity)

            // Only hides the button here; onResume repeats the check and also handles showing it.
            if (isBuyPro) {
                btnPremium.hideView() // Hide the view

            }

            flag = false

            // ORs in the strike-through flag so the button's other paint flags are kept.
            btnFontStrike.paintFlags = btnFontStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The four send options and btnPremium share SendOptionClickListener and differ only
            // by the marker passed. Each listener gets the binding and the activity.
            cancelButton.setOnClickListener(
                SendOptionClickListener(
                    this,
                    this@DirectMessageActivity,
                    MARKER
                )
            )
            skipButton.setOnClickListener(
                SendOptionClickListener(
                    this,
                    this@DirectMessageActivity,
                    MARKER_0
                )
            )
            continueButton.setOnClickListener(
                SendOptionClickListener(
                    this,
                    this@DirectMessageActivity,
                    MARKER_1
                )
            )
            firstButton.setOnClickListener(
                SendOptionClickListener(
                    this,
                    this@DirectMessageActivity,
                    MARKER_2
                )
            )
            // ----------- CountryPicker Setup -----------
            countryPicker.registerCarrierNumberEditText(codeInput)
            backImage.setOnClickListener(ClickDispatcher2(this@DirectMessageActivity,MARKER_3))
            // The country code read later by openWhatsApp comes from this picker's selection.
            countryPicker.setAutoDetectedCountry(true)


            // Both inputs share HintFocusListener and are told apart by markers 0 and 1.
            codeInput.onFocusChangeListener = HintFocusListener(
                this,
                this@DirectMessageActivity,
                MARKER_4
            )
            phoneInput.onFocusChangeListener = HintFocusListener(
                this,
                this@DirectMessageActivity,
                MARKER_5
            )

            // The five formatting buttons share FormatOptionClickListener, which takes only the
            // binding and a marker from 0 to 4.
            logoImage.setOnClickListener(
                FormatOptionClickListener(
                    this,
                    MARKER_6
                )
            )
            secondButton.setOnClickListener(
                FormatOptionClickListener(
                    this,
                    MARKER_7
                )
            )
            primaryButton.setOnClickListener(
                FormatOptionClickListener(
                    this,
                    MARKER_8
                )
            )
            btnFontStrike.setOnClickListener(
                FormatOptionClickListener(
                    this,
                    MARKER_9
                )
            )
            secondaryButton.setOnClickListener(
                FormatOptionClickListener(
                    this,
                    MARKER_10
                )
            )
            btnPremium.setOnClickListener(
                SendOptionClickListener(
                    this,
                    this@DirectMessageActivity,
                    MARKER_11
                )
            )


        }
        // The observer is bound to this activity's lifecycle, so callbacks stop when it is
        // destroyed.
        StatusSaver.nativeAdIdLiveData.observe(
            this,
            LiveDataObserver(
            MultiplexCallback(this, 6)
            ))

        // The native ad loads only for non-premium users and only when the remote flag
        // "direct_native_show" is true. The job runs in a new main-dispatcher scope rather than
        // lifecycleScope.
        if (!isPremium(this) && getRemoteBoolean("direct_native_show")) {

            CoroutineScope(Dispatchers.Main).launch(
                block = DirectChatNativeAdJob(this, null) as suspend CoroutineScope.() -> Unit
            )


        }

    }



    /**
     * appPackage decides which app must handle the intent. Any exception from encoding or from
     * startActivity, such as no matching activity in that package, ends in a toast instead of a
     * crash.
     */
    fun openWhatsApp(number: String, message: String, appPackage: String) {
        // Throws if called while the binding is null.
        val binding = binding!!
        val countryCode = binding.countryPicker.selectedCountryCode
        val fullNumber = PathUtils.joinPhoneNumber(countryCode, number)

        val intent = Intent(Intent.ACTION_VIEW)

        try {
            // Encode the message to handle spaces and special characters
            val encodedMessage = URLEncoder.encode(message, "UTF-8")
            // Example: the message "hi there" is encoded as "hi+there", because URLEncoder turns
            // spaces into + and escapes &, so the text cannot break out of its parameter.
            val url = "https://api.whatsapp.com/send?phone=$fullNumber&text=$encodedMessage"
            // Restricting the intent to one package means that, if the package is not installed,
            // startActivity throws and the catch below shows no_app_installed.
            intent.setPackage(appPackage)
            intent.setData(Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage = getString(R.string.no_app_installed)
            StatusFiles.showToast(this, errorMessage)
        }

    }

    /**
     * Runs on every return to the screen, so a premium status change since the last resume updates
     * the button both ways.
     */
    override fun onResume() {
        super.onResume()
        binding?.apply {

            val isBuyPro: Boolean = isPremium(this@DirectMessageActivity)
            if (isBuyPro) {
                btnPremium.hideView() // Hide the view
            } else {
                btnPremium.showView()

            }
        }
    }

    /**
     * The markers are plain ints read by the listener each is passed to. Equal values (for example
     * 0 in MARKER, MARKER_4 and MARKER_6) go to different listener classes, so a value means
     * something only within its listener.
     */
    companion object {
        private const val MARKER = 0
        private const val MARKER_0 = 2
        private const val MARKER_1 = 3
        private const val MARKER_2 = 4
        private const val MARKER_3 = 3
        private const val MARKER_4 = 0
        private const val MARKER_5 = 1
        private const val MARKER_6 = 0
        private const val MARKER_7 = 1
        private const val MARKER_8 = 2
        private const val MARKER_9 = 3
        private const val MARKER_10 = 4
        private const val MARKER_11 = 1
    }
}
