package com.pelnetec.tracking

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.pelnetec.logging.RummyLogger

/**
 * Manages network connectivity status for the application.
 */
object Connectivity {

    private var isInit: Boolean = false

    private var networkState: NetworkState? = null

    private val networkStateLive: MutableLiveData<NetworkState?> =
        MutableLiveData(networkState)

    /**
     * Gets network state live.
     *
     * @return The network state live.
     */
    fun networkStateLive() = networkStateLive

    /**
     * Get network type name.
     *
     * @return Returns current network type name.
     */
    fun getCurrentNetworkType(): String {
        return getNetworkTypeName()
    }

    /**
     * Get network type name by network state.
     *
     * @param inNetworkState Network state that needs to be checked.
     * @return Network type name from {@link NetworkState}
     */
    fun getNetworkTypeName(inNetworkState: NetworkState? = networkState): String {
        inNetworkState?.let {
            it.type?.let { typeOfNetwork ->
                return typeOfNetwork
            }
        }
        return "Unknown"
    }

    /**
     * Updates network state by getting [NetworkCapabilities] and [WifiInfo].
     *
     * @param connectivityManager Connectivity manager to get required info.
     * @param wifiManager Wifi manager to get required info.
     * @param network Network to get state.
     */
    private fun updateNetworkState(
        connectivityManager: ConnectivityManager,
        wifiManager: WifiManager,
        network: Network
    ) {
        val networkState = NetworkState(NetworkConnectionState.CONNECTED)
        networkState.network = network

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(networkState.network)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkState.type = wifiManager.connectionInfo.ssid.removeSurrounding("\"")
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkState.type = "Cellular"
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                networkState.type = "Bluetooth"
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                networkState.type = ""
            } else {
                networkState.type = "Unknown"
            }
        }

        networkState.type += "_$network"

        setNetworkState(networkState)
    }

    /**
     * Returns true if the network is connected, false otherwise.
     *
     * @return True if network is connected, false otherwise.
     */
    fun isConnected(): Boolean {
        return networkState?.networkConnectionState == NetworkConnectionState.CONNECTED
    }

    /**
     * Registers the network callback once.
     */
    fun init(application: Application) {
        if (isInit) return
        isInit = true
        try {
            val connectivityManager =
                application.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifiManager =
                application.getSystemService(Application.WIFI_SERVICE) as WifiManager

            val networkCallback = getConnectivityManagerCallback(connectivityManager, wifiManager)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                connectivityManager.registerNetworkCallback(
                    getNetworkRequest(),
                    networkCallback
                )
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    private fun getConnectivityManagerCallback(
        connectivityManager: ConnectivityManager,
        wifiManager: WifiManager
    ): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                try {
                    updateNetworkState(connectivityManager, wifiManager, network)
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }

            override fun onLost(network: Network) {
                setNetworkState(NetworkState(NetworkConnectionState.DISCONNECTED))
            }
        }
    }

    private fun getNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
    }

    /**
     * Set new network state.
     *
     * @param networkState New network state.
     */
    private fun setNetworkState(networkState: NetworkState) {
        this.networkState = networkState
        RummyLogger.logMessage("Value Update - $networkState")
        networkStateLive.postValue(networkState)
    }
}
