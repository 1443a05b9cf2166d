package app.network

import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds

/**
 * Listener that NetworkManager holds for the remove-ads screen: once a network with internet
 * access appears, NetworkManager calls setupBilling() on target.
 */
class ConnectivityCallback(val target: ActivityRemoveAds)
