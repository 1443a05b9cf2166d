/*
 * A no-argument function whose result depends on a fixed index. Index 0 logs a debug line and
 * returns Unit, index 6 returns Unit, and every other index returns a new AppPreferences.
 */
package app.media.ui

import prefs.AppPreferences
import app.utils.AppHelpers

class NativeAdLambda(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                AppHelpers.logDebug("loadListStatusNativeAd onLoaded")
                Unit
            }
            6 -> Unit
            else -> {
                AppPreferences()
            }
        }
    }

    /**
     * Eight shared instances, for indexes 0 through 7.
     */
    companion object {
        val FIRST = NativeAdLambda(0)
        val SECOND = NativeAdLambda(1)
        val THIRD = NativeAdLambda(2)
        val FOURTH = NativeAdLambda(3)
        val FIFTH = NativeAdLambda(4)
        val SIXTH = NativeAdLambda(5)
        val SEVENTH = NativeAdLambda(6)
        val EIGHTH = NativeAdLambda(7)
    }
}
