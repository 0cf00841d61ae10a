/*
 * Publishes whether any network is currently up as a flow. The init block registers one system
 * callback per instance, and that callback keeps its own set of networks reported as up. Each
 * onAvailable or onLost call writes AVAILABLE or LOST into the shared MutableStateFlow through
 * emitStatus. The flow starts at AVAILABLE before any callback arrives, and collectors see only
 * real changes because StateFlow skips equal values.
 */
package ru.briratec.superapp.ui.chat.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectivityManagerHelper(private val context: Context) {

    private val _networkStatusChanges = MutableStateFlow(NetworkStatus.AVAILABLE)
    val networkStatusChanges: Flow<NetworkStatus> = _networkStatusChanges

    /**
     * The safe cast gives null if the service is missing; nothing is registered then, and the flow
     * stays AVAILABLE.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    init {
        listenNetworkStatus()
    }

    private fun listenNetworkStatus() {
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().apply {
                // On Android 12 and later, the request also matches networks that belong to other
                // UIDs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setIncludeOtherUidNetworks(true)
            }.build(),
            object : ConnectivityManager.NetworkCallback() {

                // The set stops one loss from hiding another live network: with Wi-Fi and cellular
                // both up, losing Wi-Fi leaves one entry, so the status stays AVAILABLE.
                private val availableNetworks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    availableNetworks.add(network)
                    emitStatus(isAvailable = true)
                }

                override fun onLost(network: Network) {
                    availableNetworks.remove(network)
                    emitStatus(isAvailable = availableNetworks.isNotEmpty())
                }

            }
        )
    }

    private fun emitStatus(isAvailable: Boolean) {
        _networkStatusChanges.value =
            if (isAvailable) NetworkStatus.AVAILABLE else NetworkStatus.LOST
    }

}
