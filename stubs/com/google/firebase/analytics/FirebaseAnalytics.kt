// Stand-in for Firebase Analytics (no registry serves it): one instance per process that keeps
// every logged event in memory, in order, in loggedEvents (read by tests), and the user properties
// set; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** Each logged event as (name, parameters), oldest first. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    var isAnalyticsCollectionEnabled: Boolean = true
        private set

    fun logEvent(name: String, params: Bundle?) {
        synchronized(loggedEvents) {
            loggedEvents.add(name to params)
        }
    }

    /** User properties by name, as last set. */
    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun setUserProperty(name: String, value: String?) {
        synchronized(userProperties) {
            userProperties[name] = value
        }
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isAnalyticsCollectionEnabled = enabled
    }

    companion object {
        internal val instance: FirebaseAnalytics by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
