/*
 * Shows one recovered chat and lets the user search, select, copy and delete its messages. The
 * chat comes from the intent extras, and a MessageAdapter is built over the shared messages list.
 * The view model's chatMessages flow is collected and each emission goes to RecoveryListUpdate,
 * while the load for the chat's tag runs on the IO dispatcher. The listener's saved notifications
 * are copied once, and the chat's tag is matched against them to decide whether the reply editor
 * and send button appear. setupRecycler must run before any search, selection or delete step,
 * because those use the lateinit recoveryAdapter.
 */
package com.syneza.statussaver.ui.activities.recoveryMessages

import app.gallery.ui.MessageAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.callbacks2.CallbackDispatcher
import app.sylano.BackPressCallback
import app.sylano.ChatPreviewClickListener
import app.sylano.ExtrasReader
import app.sylano.RecoveryListUpdate
import com.bumptech.glide.Glide
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.models.notifcation.SaveSbnModel
import com.syneza.statussaver.ui.service.NotificationListener
import com.syneza.statussaver.databinding.ActivityChatPreviewBinding as ChatRecoveryBinding
import com.syneza.statussaver.databinding.DeleteDialogBinding
import android.app.Dialog
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.utils.AppHelpers.hideKeyboard
import app.utils.loadImageRes as loadByRes
import app.recovery.HomeViewModel
import app.support.AppUtils.Companion.setViewVisible

class SylaNoActivity : BaseBindingActivity<ChatRecoveryBinding>(ChatRecoveryBinding::inflate) {

    /**
     * Read lazily from the object ExtrasReader returns for index 0; a null or a value of another
     * type makes the cast throw on first access, not at creation.
     */
    val message: MessageRecovery by lazy { ExtrasReader(this, 0).invoke() as MessageRecovery }
    /**
     * Falls back to 0 when the intent has no NOTIFICATION_ID extra.
     */
    val notificationId: Int by lazy { intent.getIntExtra(NOTIFICATION_ID, 0) }

    val mainViewModel: HomeViewModel by viewModel()
    /**
     * The same list instance goes to the adapter through submitList and is read by selection,
     * copy, delete and the scroll-to-bottom steps.
     */
    val messages = ArrayList<MessageRecovery>()
    /**
     * Selection-mode flag, also exposed as isSelectionMode; setIsMultiSelect(false) and the home
     * item reset it.
     */
    var isCheckbox: Boolean = false
    lateinit var recoveryAdapter: MessageAdapter
    var menuItem: MenuItem? = null
    /**
     * Holds the last message of the latest emission; an empty emission leaves the previous value
     * in place.
     */
    var oldMessages: MessageRecovery = MessageRecovery()
    /**
     * Snapshot of NotificationListener.savedNotifications, filled only in observeMessages;
     * setSearchVisible decides editor visibility from this snapshot, not from the live set.
     */
    val copy = ArrayList<SaveSbnModel>()

    /**
     * An exception in the view setup is logged, and back handling, search and keyboard insets
     * are still set up.
     */
    override fun initViews() {
        // setupRecycler and observeMessages run inside this try, so an exception in either skips
        // every later step of the block, including the listeners and the toolbar.
        try {
            // Masks the night bits out of uiMode; only UI_MODE_NIGHT_YES picks the dark chat
            // background below.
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
                // Must come before supportActionBar is read, and it makes the toolbar host the
                // menu from onCreateOptionsMenu; until that menu exists, findItem returns null and
                // the two selection icons do nothing.
                setSupportActionBar(toolbar)
                supportActionBar?.let { actionBar ->
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.show()
                }
                ivSendMessage.setOnClickListener(ChatPreviewClickListener(this, this@SylaNoActivity))
                // The selection toolbar's icons run the chat menu's Delete and Copy.
                statusViewWasteBinIcon.setOnClickListener { toolbar.menu.findItem(R.id.actionDelete)?.let { onOptionsItemSelected(it) } }
                statusViewIconCopy.setOnClickListener { toolbar.menu.findItem(R.id.actionCopy)?.let { onOptionsItemSelected(it) } }
                // Apply background based on theme
                if (isNight) ivChatBackground.loadByRes(R.drawable.chat_recovery_dark)
                else ivChatBackground.loadByRes(R.drawable.chat_recovery_light)
            }
        } catch (e: Exception) {
            // Logged to prevent potential crashes
            Log.e("SylaNoActivity", "Chat view setup failed", e)
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        setupSearch()
        try {
            // require inside setupKeyboardInsets throws IllegalArgumentException when the window
            // uses SOFT_INPUT_ADJUST_NOTHING; it is logged here, and no layout listener is added.
            setupKeyboardInsets()
        } catch (e: Exception) {
            Log.e("SylaNoActivity", "Keyboard insets setup failed", e)
        }
    }

    companion object {
        const val DEFAULT = 0
        const val DEFAULT_FLAGS = 0
        /** The intent extra of the notification a chat was opened from; absent, it reads 0. */
        const val NOTIFICATION_ID = "notification_id"
    }

    // The names the chat screen's handlers use for this screen's state.
    val viewModel: HomeViewModel
        get() = mainViewModel
    val chat: ArrayList<MessageRecovery>
        get() = messages
    val notifications: ArrayList<SaveSbnModel>
        get() = copy
    val selectionMenuItem: MenuItem?
        get() = menuItem
    var isSelectionMode: Boolean
        get() = isCheckbox
        set(value) {
            isCheckbox = value
        }
    var selectedMessage: MessageRecovery = MessageRecovery()

    /** The "type" extra: the app the chat list was filtered to (0 for all). */
    val type: Int by lazy { ExtrasReader(this, 2).invoke() as Int }

    /**
     * currentModel, currentRecovery and getCurrentChat all return the same chat read from the
     * extras.
     */
    fun currentModel(): MessageRecovery = message

    fun currentRecovery(): MessageRecovery = message

    fun getCurrentChat(): MessageRecovery = message

    fun setSearchMode(show: Boolean) = setSearchVisible(show)

    /** The search bar gives way to the selection toolbar while messages are selected. */
    fun updateMenuVisibility(visible: Boolean) {
        binding?.searchBar?.let { setViewVisible(it, visible) }
    }

    /**
     * Both imgSearch here and ivSearch in initViews open search. Every edit sends the full current
     * text to recoveryAdapter.search.
     */
    fun setupSearch() {
        binding?.apply {
            imgSearch.setOnClickListener {
                setSearchVisible(true)
            }
            val onSearchTextChanged: (String) -> Unit = { text ->
                recoveryAdapter.search(text)
            }
            etSearchText.doAfterTextChanged { onSearchTextChanged(it.toString()) }
            ivBack.setOnClickListener {
                setSearchVisible(false)
            }
            ivMenu.setOnClickListener {
                // Clearing the text fires doAfterTextChanged, so the adapter is searched again
                // with an empty string.
                etSearchText.setText("")
            }
        }
    }

    /**
     * Sets isSelected on every message to flag, swaps the select-all icon and redraws every row.
     * The title then counts selected messages: messages.size when true, 0 when false.
     */
    fun setIsMultiSelect(flag: Boolean) {
        messages.forEach { it.isSelected = flag }
        menuItem?.setIcon(if (flag) R.drawable.ic_check_all_selected else R.drawable.ic_check_all)
        recoveryAdapter.notifyItemRangeChanged(0, messages.size)
        val size = messages.count { it.isSelected }
        binding?.toolbar?.title = "$size ${getString(R.string.selected)}"
        // Passing true neither sets isCheckbox nor shows the selection bar; only false leaves
        // selection mode and brings the search bar back.
        if (!flag) {
            isCheckbox = false
            binding?.selectionBar?.let { setViewVisible(it, false) }
            binding?.searchBar?.let { setViewVisible(it, true) }
        }
    }

    fun observeMessages() {
        // The tag and id are captured before the coroutines start.
        val tag = message.tag
        val notificationId = notificationId
        // Observe home state
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the activity drops below STARTED and resumes
            // when it returns.
            mainViewModel.chatMessages.flowWithLifecycle(lifecycle).collect { values ->
                // Update adapter list
                RecoveryListUpdate(this@SylaNoActivity, values).run()
                // This remembers the latest message.
                values.lastOrNull()?.let { oldMessages = it }
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; its results reach the screen only through the
            // chatMessages collector above.
            mainViewModel.updateMessageList(tag)
        }
        // Copy the active notifications
        val notificationValid = NotificationListener.savedNotifications
        // When the listener has no saved set, copy stays as it was and the editor keeps its layout
        // visibility.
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
        // Kept for the icon swaps in setIsMultiSelect; a null menu leaves it null, and those
        // setIcon calls are skipped.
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
                // Counts unselected messages. With 5 messages and 3 selected, 2 remain, so all are
                // selected; with all 5 selected the count is 0 and everything is cleared. An empty
                // list also gives 0 and leaves selection mode.
                val selectedCount = messages.count { !it.isSelected }
                setIsMultiSelect(selectedCount > 0)
            }

            R.id.actionDelete -> {
                // Runs only from the dialog's delete button. The selected messages are gathered on
                // the IO dispatcher, and deleteRecoveredMessages is skipped when none are
                // selected.
                val onSuccess: () -> Unit = {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val changes = messages.filter { it.isSelected }
                        if (changes.isNotEmpty()) {
                            mainViewModel.deleteRecoveredMessages(changes)
                        }
                        // Switches back to Main because setIsMultiSelect changes views and the
                        // adapter.
                        withContext(Dispatchers.Main) {
                            setIsMultiSelect(false)
                        }
                    }
                }
                val dialogBinding = DeleteDialogBinding.inflate(LayoutInflater.from(this))
                val dialog = Dialog(this, R.style.DialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(dialogBinding.rootLayout)
                dialog.show()
                (dialogBinding.tvTitle as AppCompatTextView).text =
                    "${getString(R.string.delete_selected_messages)} ${messages.count { it.isSelected }} ${getString(R.string.messages)}"
                (dialogBinding.tvMessage as AppCompatTextView).text =
                    getString(R.string.deleted_messages_cannot_be_recovered)
                dialogBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.btnDelete.setOnClickListener {
                    onSuccess()
                    dialog.dismiss()
                }
                dialog.show()
            }
            R.id.actionCopy -> {
                // Each selected message becomes "[date] : message", one per line; with nothing
                // selected the clip is an empty string.
                val changes = messages.filter { it.isSelected }.map { "[${it.date}]" + " : " + it.message }
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", changes.joinToString("\n"))
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
                setIsMultiSelect(false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupKeyboardInsets() {
        val softInputMode = window.attributes.softInputMode
        // Validate SOFT_INPUT_ADJUST_NOTHING flag
        require(
            (softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) !=
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        ) {
            "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
        }
        // The first child of the content frame, so this activity's inflated layout.
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        // The keyboard counts as open when it hides more than 15% of the root view; when it opens,
        // the list jumps to the newest message. The listener goes with the view tree.
        var keyboardOpen = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            // With a root height of 2000 px, a visible frame of 1300 px hides 700 px, which is
            // more than 300 px, so the keyboard counts as open; a frame of 1900 px hides 100 px
            // and counts as closed.
            val open = rootView.rootView.height - visible.height() > rootView.rootView.height * 0.15
            // Scrolls only on a change from closed to open, not on every layout pass while the
            // keyboard stays up.
            if (open && !keyboardOpen) {
                binding?.recyclerView?.scrollToPosition(messages.size - 1)
            }
            keyboardOpen = open
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setupRecycler() {
        // Initialize the adapter with the message click callback
        recoveryAdapter = MessageAdapter(CallbackDispatcher(this, 17))

        binding?.recyclerView?.adapter = recoveryAdapter
        recoveryAdapter.submitList(messages)

        // Delayed 200 ms on the main looper; messages.size is read when the runnable runs, so
        // items that arrived meanwhile are counted.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.recyclerView?.scrollToPosition(messages.size - 1) // Scroll to the bottom
        }, 200)
    }

    /**
     * Switches the header between the search toolbar and the profile, name and search icon, and
     * sets the reply editor's visibility for each mode.
     */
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
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(etSearchText, InputMethodManager.SHOW_IMPLICIT)
                setViewVisible(cardViewRoot, false)
                setViewVisible(ivSendMessage, false)
            }

            // Toggle visibility of search layout and header views
            etSearchText.requestFocus()
            // The search toolbar and the three header views are always set opposite to each other.
            setViewVisible(searchToolbar, show)
            setViewVisible(imgProfile, !show)
            setViewVisible(imgSearch, !show)
            setViewVisible(ChatHeaderText, !show)
        }
    }
}
