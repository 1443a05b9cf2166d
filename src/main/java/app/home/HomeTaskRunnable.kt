/*
 * Runs one of several home screen jobs chosen by the action number given at construction, so the
 * same class can be posted for different purposes. The branches work on state held by
 * HomeActivity: the current fragment's navigation, the billing view model, the tapAgainToExit and
 * pendingDeleteCheck flags, and the static currentStatusTab.
 */
package app.home

import app.support.AppUtils.Companion.setViewVisible
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.welsavel.adsmanager.advanced.setPremium
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tasks posted by the home screen, selected by [action].
 */
class HomeTaskRunnable(private val activity: HomeActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {//launchHomeRunnable
                // HomeViewPostJob is invoked as a suspending receiver lambda inside the activity's
                // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                activity.lifecycleScope.launch {
                    (HomeViewPostJob(null, activity) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            1 -> {//launchSavedRunnable
                // Moves to the saved tab only when the home fragment is showing. The false
                // argument switches the pager page without smooth scrolling.
                if (activity.getCurrentFragment() is HomeFragment) {
                    (activity.getCurrentFragment() as HomeFragment).binding?.bottomNavigation?.setSelectedItemId(
                        R.id.action_saved
                    )
                    (activity.getCurrentFragment() as HomeFragment).binding?.viewPager?.setCurrentItem(
                        0,
                        false
                    )
                }
            }
            2 -> {//launchInboxRunnable
                (activity.getCurrentFragment() as HomeFragment).binding?.bottomNavigation?.setSelectedItemId(
                    R.id.action_local
                )
                (activity.getCurrentFragment() as HomeFragment).binding?.viewPager?.setCurrentItem(
                    1,
                    false
                )
            }
            3 -> {//workOnSubscriptionCancel
                Log.e("none", "workOnSubscriptionCancel: binding not null")
                // SubscriptionCanceled
                activity.billingViewModel.refreshPremiumStatus()

                // After the refresh is requested, premium is forced to false in both the view
                // model and setPremium without waiting for the refresh result.
                activity.billingViewModel.premiumStatus.value = false
                setPremium(activity,false)
                // Each link of the chain is checked, so the animation view is made visible only
                // when the binding, the toolbar and the view all exist.
                if (activity.binding != null && activity.binding!!.toolbar != null && activity.binding!!.toolbar.animationView != null) {
                    setViewVisible(activity.binding!!.toolbar.animationView, true)
                }

                showTapTargetProForFeatures(activity)


            }
            4 -> {//releaseAdHandler
                activity.tapAgainToExit = false
            }
            else -> {//deleteAdHandler
                Log.e("deleteCheck", "deleteAdHandler: isScreenActive=${activity.isScreenActive}")
                // When the screen is inactive nothing happens, and pendingDeleteCheck and
                // currentStatusTab keep their values.
                if(activity.isScreenActive){
                    Log.e("deleteCheck", "showInterAdOnDeletionOfStatus: 2")
                    StatusSaver.interAdPrimary?.showAd(activity)
                    activity.setLoadingVisible(false)
                    activity.pendingDeleteCheck = false
                    HomeActivity.currentStatusTab = 1
                }
            }
        }
    }
}
