package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import components.ConnectivityStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Reports whether the device is online, from the system's default network. */
class NetworkMonitor(private val context: Context) {

    fun isOnline(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The current status first, then each change. */
    val connectivity: Flow<ConnectivityStatus> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        fun send() {
            trySend(if (isOnline()) ConnectivityStatus.ONLINE else ConnectivityStatus.OFFLINE)
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = send()
            override fun onLost(network: Network) = send()
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = send()
        }
        send()
        manager?.registerDefaultNetworkCallback(callback)
        awaitClose { manager?.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
