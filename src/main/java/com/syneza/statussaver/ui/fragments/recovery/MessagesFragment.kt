/*
 * Shows recovered messages in a list and decides whether that list, an empty-state image or a
 * notification-permission panel is visible. onViewCreated builds the adapter, then wires the
 * activity-scoped view models, the flow collectors, the swipe refresh and the panel button.
 * updateEmptyState reruns on resume and on configuration change. It reads notification-listener
 * access, the "autoStart" preference and the device manufacturer. loadMessages keeps the adapter's
 * selection and messagesViewModel's recover list in step, and setMenuVisibility uses the
 * reloadPending flag to clear that selection.
 */
package com.syneza.statussaver.ui.fragments.recovery

import android.content.res.Configuration
import android.os.Build
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.gallery.ui.MessageAdapter
import app.bindings.FragmentMessagesBinding
import app.callbacks.MultiplexCallback
import app.click.ClickDispatcher2
import app.support.setViewVisible as setVisible
import app.gallery.RecoverViewModel
import observers.ActionObserver
import prefs.AppPreferences
import app.statussaver.recovery.FragmentMessagesBindingFactory
import app.statussaver.recovery.MessagesCallbacks
import app.statussaver.recovery.MessagesCollectContinuation
import app.statussaver.recovery.ViewModelFactory
import app.utils.AppHelpers.applyRtlMirror
import app.utils.AppHelpers.isNotificationListenerEnabled
import app.utils.AppHelpers.updateToolbarVisibility
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class MessagesFragment :
    BaseFragment<FragmentMessagesBinding>(FragmentMessagesBindingFactory) {


    /**
     * All three view models are scoped to the host activity, so RecoveryFragment's properties of
     * the same types get the same instances and their state outlives this fragment's view.
     */
    val sharedViewModel: HomeViewModel by activityViewModel()

    val statusViewModel: RecoveryViewModel by activityViewModel()

    val messagesViewModel: RecoverViewModel by activityViewModel()


    /**
     * Assigned only in onViewCreated; loadMessages checks isInitialized because setMenuVisibility
     * can call it before the view exists.
     */
    lateinit var recoveryAdapter: MessageAdapter

    val preferences: AppPreferences by lazy(ViewModelFactory.STANDARD)


    /**
     * Backing list handed to the adapter's select-all and to recoverMediaList; its emptiness picks
     * list versus empty image in updateEmptyState.
     */
    val messages =
        ArrayList<MessageRecovery>()


    /**
     * When true, the next setMenuVisibility call clears the selection; loadMessages(false) resets
     * it.
     */
    var reloadPending = false
    var pendingCount = 0

    override fun onViewCreated() {
        val activity = activity as HomeActivity
        updateToolbarVisibility(activity, true)
        // Must run before the list gets its adapter and before loadMessages can do anything.
        recoveryAdapter = MessageAdapter(MessagesCallbacks(this))

        binding?.recoveryMessage?.apply {
            adapter = recoveryAdapter
        }

        observe(sharedViewModel.actionLiveData, ActionObserver(5, this, sharedViewModel))

        // Collected on the IO dispatcher and tied to lifecycleScope, so collection stops when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            sharedViewModel.messagesFlow.collect { }
        }

        observe(statusViewModel.searchResults) { MultiplexCallback(this, 11).invoke(it) }

        lifecycleScope.launch {
            MessagesCollectContinuation(this@MessagesFragment, sharedViewModel).invokeSuspend()
        }

        binding?.apply {

            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            swipeRefresh.setOnRefreshListener(
                MessagesCallbacks(this@MessagesFragment))

            (permissionNotifications.firstView as MaterialButton).setOnClickListener(
                ClickDispatcher2(this@MessagesFragment, 14))
        }
    }



    /**
     * Marks every message selected or unselected in the adapter. true hands the whole messages
     * list to recoverMediaList, while false hands it an empty list and clears reloadPending.
     * Exceptions are printed, not rethrown.
     */
    fun loadMessages(isAllSelect: Boolean) {
        try {
            if (!this::
                    recoveryAdapter.isInitialized
            ) return
            recoveryAdapter.setAllSelected(
                messages,
                isAllSelect
            )

            if (isAllSelect) {
               messagesViewModel.
                recoverMediaList(
                    messages
                )
            } else {
                reloadPending = false
                messagesViewModel.
                recoverMediaList(
                    emptyList()
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Three-way choice. With notification access off, only the permission panel shows. With access
     * on, autoStart false and a manufacturer lowercasing to "xiaomi", the panel shows with
     * R.string.the_messages as its text. Otherwise the panel hides and messages.isEmpty() picks
     * the empty image over the list.
     */
    fun updateEmptyState() {

        val isNotificationEnabled = isNotificationListenerEnabled(
            this
        )

        // Locale.ENGLISH keeps the comparison independent of the device language's casing rules.
        val manufacturerName = Build.MANUFACTURER.lowercase(Locale.ENGLISH)

        val autoStart = preferences.getBoolean("autoStart", false)


        binding?.apply {

            if (!isNotificationEnabled) {
                permissionNotifications.root.setVisible(true)
                recoveryMessage.setVisible(false)
                emptyRecoveryMessageImage.setVisible(false)
            } else if (!autoStart && manufacturerName == "xiaomi") {

                // The empty-state image is left as it was in this branch.
                permissionNotifications.root.setVisible(true)
                recoveryMessage.setVisible(false)
                val text = getString(R.string.the_messages)
                (permissionNotifications.secondView as TextView).text = text
            } else {

                permissionNotifications.root.setVisible(false)
                if (messages.isEmpty()) {
                    recoveryMessage.setVisible(false)
                    emptyRecoveryMessageImage.setVisible(true)
                } else {
                    recoveryMessage.setVisible(true)
                    emptyRecoveryMessageImage.setVisible(false)
                }
            }

        }
    }

    /**
     * Any visibility change while reloadPending is set clears the selection and the recover list.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (reloadPending) {
            loadMessages(false)

        }
    }


    override fun onResume() {
        super.onResume()

        // Notification access can change while the screen is in the background, so the panels are
        // re-evaluated on every resume.
        updateEmptyState()
        binding?.root?.let {
            root ->
            applyRtlMirror(root)
        }

    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateEmptyState()

    }



}
