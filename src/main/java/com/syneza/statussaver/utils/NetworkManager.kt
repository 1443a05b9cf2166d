/*
 * Receives broadcasts and checks whether the active network reports internet capability. If it
 * does and removeAdsListener is set, it calls setupBilling on the listener's target.
 */
package com.syneza.statussaver.utils

import app.network.ConnectivityCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds

class NetworkManager() : BroadcastReceiver() {

    /**
     * Stays null until a caller attaches it; while it is null, broadcasts are checked but cause
     * nothing.
     */
    var removeAdsListener: ConnectivityCallback? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Stays false when there is no active network or its capabilities cannot be read.
            var isConnected = false
            cm.activeNetwork?.let {
                val networkCapabilities = cm.getNetworkCapabilities(it)
                networkCapabilities?.let {
                    // This capability means the network claims internet access, not that access
                    // has been validated.
                    isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
            if (isConnected){
                removeAdsListener?.let {
                        // Runs on every qualifying broadcast, so setupBilling can be called more
                        // than once while connected.
                        cb -> cb.target.setupBilling()
                }
            }
        }
    }
}
