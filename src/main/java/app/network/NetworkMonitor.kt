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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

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

    /** Online or not, as a state that starts from [isOnline] and follows [connectivity] while collected. */
    @get:JvmName("isOnlineState")
    val isOnline: StateFlow<Boolean> by lazy {
        connectivity.map { it == ConnectivityStatus.ONLINE }
            .stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed(5_000), isOnline())
    }
}
