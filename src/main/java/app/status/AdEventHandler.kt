/*
 * A function object with three fixed instances. The load instance casts its argument to NativeAd
 * and publishes it to a shared holder, clearing that holder to null first. The others only cast
 * their argument to Boolean.
 */
package app.status

import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.app.StatusSaver

class AdEventHandler private constructor(private val loaded: Int) : (Any?) -> Unit {
    companion object {
        val ON_AD_LOADED = AdEventHandler(0)
        val ON_SHOWN_FLAG = AdEventHandler(1)
        val ON_CLICKED_FLAG = AdEventHandler(2)
    }

    override fun invoke(p1: Any?) {
        when (loaded) {
            0 -> {
                val ad = p1 as NativeAd
                StatusSaver.savedStatusesLiveData.value = null
                StatusSaver.savedStatusesLiveData.value = ad
            }

            else -> {
                p1 as Boolean
            }
        }
    }

}
