package app.sylano

import androidx.lifecycle.Observer
import app.recovery.HomeViewModel
import app.recovery.RecoveryFlowCollector as MessageFlowCollector
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity

class RecoveryFlowCollector(val viewModel: HomeViewModel, val activity: SylaNoActivity) {
    /**
     * Observes the view model's live data and collects its flow for the activity.
     */
    suspend fun run() {
        // The observer is tied to the activity's lifecycle. It is registered before collect, which
        // suspends until the flow completes.
        viewModel.liveData.observe(activity, Observer<Boolean> { SylaNoCallback(activity, 1).invoke(it) })
        viewModel.flow.collect(MessageFlowCollector(activity, 2))
    }
}
