package app.launch

import kotlinx.coroutines.flow.collectLatest
import app.navigation.navigate
import kotlinx.coroutines.flow.filterIsInstance
import app.navigation.ActionDirections
import app.status.MediaFlows
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.auth.HomeFragment

suspend fun HomeFragment.checkRecoverPrompt() {
    // Only Number values are taken from the flow.
    MediaFlows.refreshFlow.filterIsInstance<Number>().collectLatest {
        // Code 11 opens the recovery screen once, guarded by the "recover" preference
        if (it.toInt() == 11 && preferences.getBoolean("recover", true)) {
            navigate(ActionDirections(R.id.recoveryPermissionFragment))
            // With the flag cleared, later values of 11 skip the prompt.
            preferences.putBoolean("recover", false)
        }
    }
}
