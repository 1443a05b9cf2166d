// Stand-in for Firebase Analytics' ktx entry point (no registry serves it): the same in-memory
// FirebaseAnalytics that FirebaseAnalytics.getInstance returns.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
