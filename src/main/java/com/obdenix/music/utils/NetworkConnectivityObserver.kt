/*
 * Turns ConnectivityManager's default-network callbacks into a cold flow of network availability.
 * Each collector registers its own callback and first receives the state at the moment it starts.
 * The callback is unregistered when collection ends. distinctUntilChanged drops repeats, such as
 * the true from onAvailable that follows an initial true.
 */
package com.obdenix.music.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkConnectivityObserver(
    private val context: Context,
) {
    /** Whether a network is available: the current state first, then each change. */
    val networkStatus: Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // Sent before registering, so the first value shows the current state even if no callback
        // fires.
        trySend(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
