/*
 * Keeps one lobby socket connection under the key "Lobby" and a rolling log of up to ten
 * timestamped connection events. createLobbyConnection builds a SocketClient and its
 * SocketListener, links them both ways, stores the client and only then connects. closeConnections
 * stops and removes that entry, and reconnectLobby restarts or resets its heartbeat.
 * SocketListener calls addLog and getLogs, so the map and the log list are shared between the two
 * classes.
 */
package com.a23.games.socket

import com.lordetia.netty.client.conf.Configuration
import com.lordetia.netty.client.conf.ConfigurationInfo
import com.lordetia.netty.client.io.NettyClientHandler
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.MLTLoggerHelper
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Locale

object SocketConnectionManager {
    /**
     * Typed as HashMap but backed by LinkedHashMap, so the map text logged after creation lists
     * entries in insertion order.
     */
    private val connections: HashMap<String, NettyClientHandler> = LinkedHashMap()
    private val logs: MutableList<String> = ArrayList()
    private val formatter: SimpleDateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH)
    private var lastConnectTime: Long = 0

    fun getConnections(): HashMap<String, NettyClientHandler> {
        return connections
    }

    fun closeConnections() {
        if (connections.isNotEmpty()) {
            addLog("closeIO")
            // Only the "Lobby" entry is stopped and removed; an entry under any other key stays in
            // the map.
            val client: NettyClientHandler? = connections["Lobby"]
            if (client != null) {
                client.stopConnection()
            }
            connections.remove("Lobby")
        }
    }

    @Throws(URISyntaxException::class)
    fun createLobbyConnection(from: String) {
        // A repeated call while the entry exists does nothing, so at most one lobby client is
        // held.
        if (!connections.containsKey("Lobby")) {
            AppHelper.getInstance().logDebug("NettyWebUtil", "Creating new PL Lobby Connection from $from")
            AppDataContainer.getInstance().setSocketEventTime(System.currentTimeMillis())
            val userEvent: MutableMap<String, String> = HashMap()
            userEvent["eventName"] = "socketConnectionInit"
            userEvent["from"] = from
            MLTLoggerHelper.logUserLoginEvent(userEvent)
            val configuration = Configuration()
            configuration.configureWeb(AppDataContainer.getInstance().serverConfig.url, null)
            configuration.stepUpMillisMaxCon = 10000
            configuration.readTimeout = 30
            configuration.heartBeatSentTime = 5
            configuration.stepUpMillisMaxRecon = 10000
            configuration.numberOfHeartBeatCounts = 6
            configuration.setConfigurationInfo(HeartbeatConfigInfo())
            val socketListener = SocketListener()
            var client: SocketClient = SocketClient(configuration, socketListener)
            // The listener needs this reference before connect, because its onStateChanged and
            // onConnected return early while it is null.
            socketListener.setSocketClient(client)
            AppHelper.getInstance().logDebug("NettyWebUtil", "createPLobbyConnection : $client")
            // Stored before connecting, so a repeated call made during the connect attempt is
            // stopped by the containsKey check.
            connections["Lobby"] = client
            AppHelper.getInstance()
                .logDebug("NettyWebUtil", "ioMap details after createPLobbyConnection : $connections")
            client.connect(false)
        }
    }

    fun reconnectLobby() {
        try {
            if (connections.isNotEmpty() && connections["Lobby"] != null) {
                // A failed cast or any error from the heartbeat calls is caught below and only
                // printed.
                val client: SocketClient = connections["Lobby"] as SocketClient
                if (client.heartBeatThread == null) {
                    client.startHeartBeat()
                } else {
                    client.resetHeartBeatCounter()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun addLog(callbackValue: String) {
        // Caps the list at ten: at size 10 the oldest entry is dropped first, so the 11th call
        // removes the 1st.
        if (logs.size >= 10) {
            logs.removeAt(0)
        }
        logs.add(
            formatter.format(System.currentTimeMillis()) + ": " + callbackValue
        )
    }

    /**
     * Returns a copy with a "Last Run: HH:mm:ss.SSS" header, so callers cannot change the stored
     * list and the header never enters it.
     */
    fun getLogs(): List<String> {
        val logs1: MutableList<String> = ArrayList()
        logs1.addAll(logs)
        logs1.add(
            0,
            "Last Run: " + formatter.format(System.currentTimeMillis())
        )
        return logs1
    }

    fun setLastConnectTime(currentTimeMillis: Long) {
        this.lastConnectTime = currentTimeMillis

    }

    /**
     * Set on every lobby configuration; the library reads its name as the heartbeat text.
     */
    class HeartbeatConfigInfo : ConfigurationInfo {
        override fun getName(): String {
            // Each time the heartbeat text is requested, the heartbeat time is stamped.
            AppDataContainer.getInstance().setHeartbeatTime(System.currentTimeMillis())
            return SocketApiEncoder.getInstance().getHeartbeatProtocol()
        }
    }
}
