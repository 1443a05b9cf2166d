/*
 * Suspends while the status view model's UI state is collected into a kind 1
 * RecoveryFlowCollector.
 */
package app.home

import app.recovery.RecoveryFlowCollector
import com.syneza.statussaver.ui.activities.main.HomeActivity

suspend fun collectHomeFlows(activity: HomeActivity) {
    activity.statusViewModel.uiState.collect(RecoveryFlowCollector(activity, 1))
}
