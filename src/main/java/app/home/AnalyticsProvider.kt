/*
 * Resolves the FirebaseAnalytics instance from Koin through the given ComponentCallbacks whenever
 * it is invoked; every kind value leads to the same lookup.
 */
package app.home

import android.content.ComponentCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.get

class AnalyticsProvider(private val callbacks: ComponentCallbacks, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> callbacks.get<FirebaseAnalytics>()
            else -> callbacks.get<FirebaseAnalytics>()
        }
    }
}
