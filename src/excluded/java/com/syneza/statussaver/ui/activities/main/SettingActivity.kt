/*
 * Settings screen hosted in HomeActivity. It hides the home bottom bar while it is shown, connects
 * its buttons and two switches to listener objects, and starts or stops MediaObserverService to
 * match those switches. Each listener receives this fragment. The public methods stopObservers,
 * shareApp and showLanguageDialog have no callers inside the class. onResume brings the service in
 * line with the switch states every time the screen comes back, and onStop shows the bar again.
 */
package com.syneza.statussaver.ui.activities.main

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import com.bumptech.glide.d_2
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.ui.service.MediaObserverService
import databinding.DialogLanguageBinding
import databinding.SettingBinding
import id.MediaViewModel
import listeners.ActionClickListener
import listeners.LanguageOptionListener
import listeners.SettingClickListener
import listeners.SwitchCheckedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import statussaver.statusdownloader.savevideostatus.downloadstatus.R

class SettingActivity : BaseFragment<SettingBinding>(SettingBinding::inflate) {
    private val viewModel: MediaViewModel by viewModel()
    private val isWhatsappMain = true
    /**
     * Public flags read in onResume. A true value re-checks the matching switch, while false
     * leaves that switch as it is.
     */
    var statusSwitchOn = false
    var downloadSwitchOn = false
    var flagSet = true

    override fun onViewCreated() {
        (activity as HomeActivity).setBottomBarVisible(false)
        binding?.apply {
            // Each button gets its own listener instance holding this fragment and a distinct
            // integer from 0 to 4.
            toolbar.backButton.setOnClickListener(SettingClickListener(this@SettingActivity, 0))
            shareButton.setOnClickListener(SettingClickListener(this@SettingActivity, 1))
            titleText.setOnClickListener(SettingClickListener(this@SettingActivity, 2))
            privacyButton.setOnClickListener(SettingClickListener(this@SettingActivity, 3))
            feedbackButton.setOnClickListener(SettingClickListener(this@SettingActivity, 4))
            titleText.text = getString(
                if (isWhatsappMain) R.string.whatsapp_status_saver else R.string.ba_whatsapp_status_saver
            )
            // Here `this` is the SettingBinding receiver of apply, so the switch listeners get the
            // binding, this fragment, and 0 for status or 1 for download.
            statusSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this, this@SettingActivity, 0))
            downloadSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this, this@SettingActivity, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).setBottomBarVisible(false)
        // All service handling runs only when d_2.j(this) returns true. Otherwise resuming just
        // hides the bar.
        if (d_2.j(this)) {
            // If the switch was off, setting isChecked to true fires the checked-change listener
            // attached in onViewCreated. A flag never unchecks a switch.
            if (statusSwitchOn) {
                binding?.statusSwitch?.isChecked = true
            }
            if (downloadSwitchOn) {
                binding?.downloadSwitch?.isChecked = true
            }

            val serviceIntent = Intent(requireContext(), MediaObserverService::class.java)

            // binding!! throws if the binding has been cleared. If status and download are both
            // off, the service is stopped and the method returns. One switch on is enough to go
            // on.
            if (!binding!!.statusSwitch.isChecked && !binding!!.downloadSwitch.isChecked) {
                requireContext().stopService(serviceIntent)
                return
            }

            // The service is started only when d_2.V returns false. From API 26 (O) onward,
            // ContextCompat.startForegroundService is used because background starts are
            // restricted there. Older versions use startService.
            if (!d_2.V(requireContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(requireContext(), serviceIntent)
                } else {
                    requireContext().startService(serviceIntent)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as HomeActivity).setBottomBarVisible(true)
    }

    fun stopObservers() {
        // The running service is stopped through the context, so its own observers are released.
        requireContext().stopService(Intent(requireContext(), MediaObserverService::class.java))
    }

    fun shareApp() {
        // Builds an ACTION_SEND plain-text intent and wraps it in a chooser, so the user picks the
        // target app each time.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, "https://www.share-link.example"
        )
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Share link using:"))
    }

    fun showLanguageDialog() {
        // A new dialog and binding are created on every call. Being cancelable, the dialog closes
        // on back.
        val dialog = Dialog(requireContext(), R.style.dialog_Bg_theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val binding = DialogLanguageBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)

        binding.container.setBackgroundResource(R.drawable.corner_round_dialog)

        val whatsAppButton = binding.whatsappRadio
        val businessButton = binding.businessRadio
        // Exactly one radio button is checked from isWhatsappMain before the listeners are
        // attached.
        if (isWhatsappMain) {
            whatsAppButton.isChecked = true
            businessButton.isChecked = false
        } else {
            whatsAppButton.isChecked = false
            businessButton.isChecked = true
        }

        // The option listeners get the dialog binding and this fragment, with 0 and 1. The close
        // listener also gets the dialog, with code 2.
        binding.whatsappOption.setOnClickListener(LanguageOptionListener(binding, this, 0))
        binding.businessOption.setOnClickListener(LanguageOptionListener(binding, this, 1))
        binding.closeButton.setOnClickListener(ActionClickListener(this,2, dialog))
        dialog.show()
    }
}
