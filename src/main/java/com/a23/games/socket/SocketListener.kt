/*
 * Receives the Netty client's callbacks for the lobby socket and turns them into app state, login
 * analytics events and outgoing protocol messages. Incoming text is moved to the main thread, its
 * first '#'-separated field is recorded as the latest protocol, and the whole message goes to
 * SocketResponseDecoder. On connect it counts the connection, posts the manager's logs, then sends
 * a reconnect or connect message followed by a heartbeat. On a state change or disconnect it
 * connects again through the bound client. setSocketClient must be called first, since
 * onStateChanged and onConnected do nothing without a client.
 */
package com.a23.games.socket

import android.os.Handler
import android.os.Looper
import com.lordetia.netty.client.listner.ClientInit
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.MLTLoggerHelper
import io.netty.channel.ChannelHandlerContext

class SocketListener : ClientInit {
    private var socketClient: SocketClient? = null
    val logTag = "PLSocket"
    /**
     * Defaults to true; when false, onDisconnected only logs and skips the analytics event, the
     * log post and the reconnect.
     */
    var isEnabled = true

    fun setSocketClient(socketClient: SocketClient) {
        this.socketClient = socketClient
    }


    override fun onSignalStrength(heartBeatCounter: Int) {
        AppHelper.getInstance().logDebug(
            logTag,
            "numberofHBFail Lobby : " + heartBeatCounter.toString()
        )
    }

    override fun onMessage2(message: String) {
        // Posting to the main looper runs decoding on the UI thread, in arrival order, rather than
        // on the network thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post { handleMessage(message) }
    }

    private fun handleMessage(message: String) {
        try {
            setLatestProtocol(message)
            AppHelper.getInstance().logDebug(logTag, "PRODPLSocket ,onMessage(receive):$message")
            SocketResponseDecoder.getInstance().decodeSocketMessage(message)
        } catch (e: Exception) {
            AppHelper.getInstance().logDebug(logTag, "readMessage socketListener : $e")
            e.printStackTrace()
        }
    }


    private fun setLatestProtocol(message: String) {

        try {
            val latestProtocol: String
            // Example: "LOGIN#abc#" gives ["LOGIN","abc"] once trailing empties are dropped, so
            // the protocol is "LOGIN". An empty message leaves an empty array, so array[0] throws
            // and is caught, and the stored protocol and time stay unchanged.
            val array =
                message.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            latestProtocol = array[0]
            AppHelper.getInstance().logDebug(logTag, "setLatestProtocol():$latestProtocol")
            AppDataContainer.getInstance().setLastProtocolTime(System.currentTimeMillis())
            AppDataContainer.getInstance().setLatestProtocol(latestProtocol)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Exception) {
        AppHelper.getInstance().logDebug(logTag, "Exception - $e")
    }

    override fun onStateChanged(isRetry: Boolean) {
        AppHelper.getInstance()
            .logDebug(logTag, "NIO connectionFailure socketListener: $isRetry")
        if (socketClient == null) {
            AppHelper.getInstance()
                .logDebug(
                    logTag,
                    "NIO connectionFailure socketListener returning"
                )
            return
        }
        var socketConnectionManager = SocketConnectionManager
        socketConnectionManager.setLastConnectTime(System.currentTimeMillis())
        // The second argument is null here, versus true after connecting and false after
        // disconnecting.
        AppDataContainer.getInstance().eventStore.post(
            socketConnectionManager.getLogs(), null
        )
        // The !! cannot fail: the null check above passed, and setSocketClient never stores null.
        // isRetry is passed on unchanged.
        socketClient!!.connect(isRetry)
    }

    override fun onConnected(channelHandlerContext: ChannelHandlerContext) {
        if (socketClient == null) {
            return
        }
        SocketConnectionManager.addLog("channelConnected")
        AppDataContainer.getInstance().setChannelConnectTime(System.currentTimeMillis())
        val userEvent: MutableMap<String, String> = HashMap()
        userEvent["eventName"] = "socketChannelConnected"
        // Both times are read as stored in AppDataContainer; for example, 1500 and 1200 give
        // "300".
        userEvent["timeDiff"] =
            "" + (AppDataContainer.getInstance().connectEndTime - AppDataContainer.getInstance()
                .connectStartTime)
        // Incremented before it is logged, so a counter starting at 0 reports "1" on the first
        // connection.
        AppDataContainer.getInstance()
            .setSocketConnectCounter(AppDataContainer.getInstance().socketConnectCounter + 1)
        userEvent["counter"] = "" + AppDataContainer.getInstance().socketConnectCounter
        AppDataContainer.getInstance().socketConnected = true
        MLTLoggerHelper.logUserLoginEvent(userEvent)
        AppDataContainer.getInstance().eventStore.post(SocketConnectionManager.getLogs(), true)
        // Resuming needs all three: the socket session id, a user session and its user id. If any
        // is missing, the plain connect message is sent instead.
        if (SocketDataContainer.getInstance().sessionId != null && AppDataContainer.getInstance().userSession != null && AppDataContainer.getInstance().userSession.userId != null) {
            val reconnectProtocol = SocketApiEncoder.getInstance().reConnectProtocol2
            AppHelper.getInstance().logDebug(logTag, "Reconnect - $reconnectProtocol")
            AppDataContainer.getInstance().socketManager.sendMessage2(reconnectProtocol)
        } else {
            val connectProtocol = SocketApiEncoder.getInstance().connectProtocol2
            AppHelper.getInstance().logDebug(logTag, "Connect - $connectProtocol")
            AppDataContainer.getInstance().socketManager.sendMessage2(connectProtocol)
        }
        // Sent after the connect or reconnect message, through the app's socketManager rather than
        // this client.
        AppDataContainer.getInstance()
            .socketManager.sendMessage2(SocketApiEncoder.getInstance().getHeartbeatProtocol()) //sendHBRequest
    }

    override fun onDisconnected() {
        // Ignore disconnects of a client that is bound to another listener
        if (socketClient != null && socketClient!!.clientInit != null && this != socketClient!!.clientInit) {
            return
        }
        if (!isEnabled) {
            AppHelper.getInstance().logDebug(
                logTag,
                "channelDisconnected socketListener returned"
            )
            return
        }
        AppDataContainer.getInstance().setSocketEventTime(System.currentTimeMillis())
        val userEvent: MutableMap<String, String> = HashMap()
        userEvent["eventName"] = "socketChannelDisconnected"
        MLTLoggerHelper.logUserLoginEvent(userEvent)
        AppHelper.getInstance().logDebug(logTag, "channelDisconnected socketListener")
        var socketConnectionManager = SocketConnectionManager
        SocketConnectionManager.addLog("channelDisconnected")
        AppDataContainer.getInstance().eventStore.post(
            socketConnectionManager.getLogs(), false
        )
        // This always asks for a retry; an unbound listener has no client to reconnect.
        socketClient?.connect(true)
    }
}
