package app.launch

import app.coroutine.collectLatestFlow
import app.navigation.navigate
import app.flow.FlowAdapter
import app.navigation.ActionDirections
import app.status.MediaFlows
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.auth.HomeFragment

suspend fun HomeFragment.checkRecoverPrompt() {
    // Every emitted value must be a Number, or the cast throws ClassCastException.
    FlowAdapter(MediaFlows.refreshFlow, 3).collectLatestFlow {
        // Code 11 opens the recovery screen once, guarded by the "recover" preference
        if ((it as Number).toInt() == 11 && preferences.getBoolean("recover", true)) {
            navigate(ActionDirections(R.id.recoveryPermissionFragment))
            // With the flag cleared, later values of 11 skip the prompt.
            preferences.setBoolean("recover", false)
        }
    }
}
