/*
 * Awaits Firebase's fetchAndActivate task, returning its Boolean result or throwing the task's
 * failure.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

internal class FetchAndActivateJob(
    private val remoteConfig: FirebaseRemoteConfig,
    ) {
        suspend operator fun invoke() =
             remoteConfig.fetchAndActivate().await()
    }
