/*
 * A no-argument lambda that builds a new AppPreferences on each call.
 */
package app.status.callbacks

import prefs.AppPreferences

val ProviderLambda = { -> AppPreferences() }
