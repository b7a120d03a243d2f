package com.pelnetec.tracking

import android.net.Network

/**
 * Holds network state. Network, its type, its connection state.
 */
data class NetworkState(
    val networkConnectionState: NetworkConnectionState,
    var network: Network? = null,
    var type: String? = null
)
