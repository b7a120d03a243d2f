package com.pelnetec.tracking

/**
 * Different states of network state.
 */
enum class NetworkConnectionState {
    CONNECTED, DISCONNECTED
}
