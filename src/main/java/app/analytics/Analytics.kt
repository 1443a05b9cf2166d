@file:JvmName("Analytics")

package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's analytics events: each event carries its value under its own name, as the callers
 * pass the event name twice or a short label.
 */
fun logEvent(name: String, value: String) {
    Firebase.analytics.logEvent(name, eventBundle(name, value))
}

fun logEvent(context: Context, name: String, value: String) {
    FirebaseAnalytics.getInstance(context).logEvent(name, eventBundle(name, value))
}

/** Logs from a fragment; nothing is logged once it is detached. */
fun logEvent(fragment: Fragment, name: String, value: String) {
    val context = fragment.context ?: return
    logEvent(context, name, value)
}

/** Records which features and language the user picked, as user properties. */
fun setUserProperty(context: Context, name: String, value: String?) {
    FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
}

private fun eventBundle(name: String, value: String): Bundle {
    val bundle = Bundle()
    bundle.putString(name, value)
    return bundle
}
