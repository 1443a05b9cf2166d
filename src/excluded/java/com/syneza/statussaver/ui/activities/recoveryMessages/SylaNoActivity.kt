package com.syneza.statussaver.ui.activities.recoveryMessages

import app.gallery.ui.MessageAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import callbacks.MessageClickCallback
import sylano.BackPressedCallbacks
import sylano.ChatClickListener
import com.bumptech.glide.Glide
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.models.notifcation.SaveSbnModel
import com.syneza.statussaver.ui.service.NotificationListener
import com.syneza.statussaver.databinding.ActivityChatPreviewBinding as ChatRecoveryBinding
import com.syneza.statussaver.databinding.DeleteDialogBinding
import dialogs.AppDialog
import keyboard.showKeyboard
import keyboardevents.FilteredLifecycleCallback
import keyboardevents.KeyboardLayoutListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.KeyboardWatcherCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import textwatchers.TextChangeWatcher
import unregistrars.ActivityLifecycleWatcherCallback
import app.utils.AppHelpers.hideKeyboard
import app.utils.loadImageRes as loadByRes
import app.recovery.HomeViewModel
import app.support.AppUtils.Companion.setViewVisible

class SylaNoActivity : BaseBindingActivity<ChatRecoveryBinding>(ChatRecoveryBinding::inflate) {

    val message: MessageRecovery by lazy { extras() }
    /**
     * Falls back to 0 when the intent has no NOTIFICATION_ID extra.
     */
    val notificationId: Int by lazy { extraValue(NOTIFICATION_ID, 0) }

    val mainViewModel: HomeViewModel by viewModel()
    val messages = ArrayList<MessageRecovery>()
    var isCheckbox: Boolean = false
    lateinit var recoveryAdapter: MessageAdapter
    var menuItem: MenuItem? = null
    var oldMessages: MessageRecovery = MessageRecovery()
    val copy = ArrayList<SaveSbnModel>()

    /**
     * Any exception here silently skips every remaining setup step, including back handling,
     * search and keyboard insets.
     */
    override fun initViews() {
        try {
            val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isNight = nightMode == Configuration.UI_MODE_NIGHT_YES
            setupRecycler()
            observeMessages()
            binding?.apply {
                // Handle search icon click
                ivSearch.setOnClickListener {
                    setSearchVisible(true)
                }
                var name = message.sender_name.toString()
                val profileImage = message.profileIcon
                // Load user profile image
                Glide.with(this@SylaNoActivity)
                    .load(profileImage)
                    .placeholder(R.drawable.ic_recoveredprofileplaceholer)
                    .into(imgProfile)
                // Display truncated name if necessary
                ChatHeaderText.text = if (name.length > 24) "${name.substring(0, 24)}..." else name
                setSupportActionBar(toolbar)
                supportActionBar?.let { actionBar ->
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.show()
                }
                ivSendMessage.setOnClickListener(ChatClickListener(this, this@SylaNoActivity))
                // Apply background based on theme
                if (isNight) ivChatBackground.loadByRes(R.drawable.chat_recovery_dark)
                else ivChatBackground.loadByRes(R.drawable.chat_recovery_light)
            }
            onBackPressedDispatcher.addCallback(this, BackPressedCallbacks(this))
            lifecycleScope.launch(Dispatchers.Main) {
                mainViewModel.getPreviousMessage(message)
            }
            setupSearch()
            setupKeyboardInsets()
        } catch (e: Exception) {
            // Silent catch to prevent potential crashes
        }
    }

    companion object {
        const val DEFAULT = 0
    }

    fun setupSearch() {
        binding?.apply {
            imgSearch.setOnClickListener {
                setSearchVisible(true)
            }
            val onSearchTextChanged: (String) -> Unit = { text ->
                recoveryAdapter.search(text)
            }
            etSearchText.addTextChangedListener(TextChangeWatcher(onSearchTextChanged, 2))
            ivBack.setOnClickListener {
                setSearchVisible(false)
            }
            ivMenu.setOnClickListener {
                etSearchText.setText("")
            }
        }
    }

    /**
     * True marks every message selected. False clears them all and leaves selection mode, so the
     * title count is always either the full list size or 0.
     */
    fun setIsMultiSelect(flag: Boolean) {
        messages.forEach { it.isSelected = flag }
        menuItem?.setIcon(if (flag) R.drawable.ic_check_all_selected else R.drawable.ic_check_all)
        // isSelected is changed in place on the shared items, so the adapter has to be told to
        // rebind every row.
        recoveryAdapter.notifyItemRangeChanged(0, messages.size)
        val size = messages.count { it.isSelected }
        binding?.toolbar?.title = "$size ${getString(R.string.selected)}"
        if (!flag) {
            isCheckbox = false
            binding?.selectionBar?.let { setViewVisible(it, false) }
            binding?.searchBar?.let { setViewVisible(it, true) }
        }
    }

    fun observeMessages() {
        val tag = message.tag
        val notificationId = notificationId
        // The latest message is requested before collecting state, and the collector then picks up
        // whatever state is current.
        mainViewModel.getLatestMessage(tag, notificationId)
        // Observe home state
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED and restarts on return,
            // so finish() is only triggered from a visible screen.
            mainViewModel.state.flowWithLifecycle(lifecycle).collect { values ->
                // Update adapter list
                recoveryAdapter.submitList(values.getCurrentList())
                recoveryAdapter.updateFontSize(values.currentFontSize)
                // Close when deletion mode increases
                if (oldMessages.deletionMode < values.newMessage.deletionMode) {
                    finish()
                }
                // This remembers the latest message so the next emission is compared only against
                // it.
                oldMessages = values.newMessage
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            mainViewModel.updateMessageList(tag)
        }
        // Copy the active notifications
        val notificationValid = NotificationListener.savedNotifications
        if (notificationValid != null) {
            copy.clear()
            copy.addAll(notificationValid)
            binding?.let { binding ->
                val sbnFound = copy.map { it.tag }.any { it == message.tag }
                // Show/hide send button and editor based on notification validity
                setViewVisible(binding.cardViewRoot, sbnFound)
                setViewVisible(binding.ivSendMessage, sbnFound)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_chat_recovery, menu)
        menuItem = menu?.findItem(R.id.actionSelectAll)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                binding?.selectionBar?.let { setViewVisible(it, false) }
                binding?.searchBar?.let { setViewVisible(it, true) }
                setIsMultiSelect(false)
                isCheckbox = false
            }
            R.id.actionSelectAll -> {
                // This counts unselected messages, not selected ones. If any are unselected, every
                // message is selected; otherwise all are cleared. For example, with 3 of 5
                // selected, the count is 2, so all 5 become selected.
                val selectedCount = messages.count { !it.isSelected }
                setIsMultiSelect(selectedCount > 0)
            }

            R.id.actionDelete -> {
                val onSuccess: () -> Unit = {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The selection is read when deletion is confirmed, not when the dialog
                        // opens. With nothing selected, the view model is not called, but
                        // selection mode is still cleared on the main thread.
                        val changes = messages.filter { it.isSelected }
                        if (changes.isNotEmpty()) {
                            mainViewModel.deleteRecoveredMessages(changes)
                        }
                        withContext(Dispatchers.Main) {
                            setIsMultiSelect(false)
                        }
                    }
                }
                val dialogBinding = DeleteDialogBinding.inflate(LayoutInflater.from(this))
                val dialog = AppDialog(this, R.style.DialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(dialogBinding.rootLayout as ConstraintLayout)
                // The dialog is shown before its texts and click listeners are filled in, then
                // shown again after setup.
                dialog.show()
                (dialogBinding.tvTitle as AppCompatTextView).text =
                    "${getString(R.string.delete_selected_messages)} ${messages.count { it.isSelected }} ${getString(R.string.messages)}"
                (dialogBinding.tvMessage as AppCompatTextView).text =
                    getString(R.string.deleted_messages_cannot_be_recovered)
                (dialogBinding.tvCancel as TextView).setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.btnDelete.setOnClickListener {
                    onSuccess()
                    dialog.dismiss()
                }
                dialog.show()
            }
            R.id.actionCopy -> {
                // Each selected message becomes "[date] : message", and messages are joined one
                // per line in list order.
                val changes = messages.filter { it.isSelected }.map { "[${it.date}]" + " : " + it.message }
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", changes.joinToString("\n"))
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                setIsMultiSelect(false)
            }
        }
        // Every branch, including home, still falls through to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    fun setupKeyboardInsets() {
        val contentView = KeyboardWatcherCallback(this)
        val softInputMode = window.attributes.softInputMode
        // Validate SOFT_INPUT_ADJUST_NOTHING flag
        require(
            (softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) !=
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        ) {
            "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
        }
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val layoutListener = KeyboardLayoutListener(this, contentView)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Register keyboard watcher for activity lifecycle
        val lifecycleCallbacks = ActivityLifecycleWatcherCallback(this, layoutListener)
        application.registerActivityLifecycleCallbacks(
            FilteredLifecycleCallback(lifecycleCallbacks, this, this)
        )
    }

    fun setupRecycler() {
        // Initialize the adapter with the message click callback
        recoveryAdapter = MessageAdapter(MessageClickCallback(this, 17))

        binding?.recyclerView?.adapter = recoveryAdapter
        recoveryAdapter.submitList(messages)

        // The delay gives the list time to lay out before jumping to the last index, which is the
        // newest message.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.recyclerView?.scrollToPosition(messages.size - 1) // Scroll to the bottom
        }, 200)
    }

    fun setSearchVisible(show: Boolean) {
        binding?.apply {
            if (!show) {
                // Reset adapter and hide keyboard
                recoveryAdapter.searchQuery = null
                recoveryAdapter.notifyDataSetChanged()
                etSearchText.setText("")
                hideKeyboard(this@SylaNoActivity)

                // Handle send button and editor visibility based on notification validity
                if (copy.isNotEmpty()) {
                    val sbnFound = copy.map { it.tag }.any { it == message.tag }
                    if (sbnFound) {
                        setViewVisible(cardViewRoot, true)
                        setViewVisible(ivSendMessage, true)
                    } else {
                        setViewVisible(cardViewRoot, false)
                        setViewVisible(ivSendMessage, false)
                    }
                } else {
                    setViewVisible(cardViewRoot, false)
                    setViewVisible(ivSendMessage, false)
                }
            } else {
                // Show keyboard and set visibility of send button/editor
                etSearchText.requestFocus()
                etSearchText.showKeyboard()
                // Reply controls are always hidden while searching and are restored from the
                // notification copy when search closes.
                setViewVisible(cardViewRoot, false)
                setViewVisible(ivSendMessage, false)
            }

            // Toggle visibility of search layout and header views
            etSearchText.requestFocus()
            setViewVisible(layoutSearch, show)
            setViewVisible(imgProfile, !show)
            setViewVisible(imgSearch, !show)
            setViewVisible(ChatHeaderText, !show)
        }
    }
}
