/*
 * Surveys every socket when its timer finishes and decides whether to keep watching. It gathers
 * the lobby IO handlers and the game IO clients of tables that are not closed. It then splits them
 * into connected and disconnected. If all are connected, it stops the observer. If none are, it
 * restarts the observer. In the mixed case, it sends at most one state report when a disconnected
 * game client's disconnect count reaches a nonzero multiple of 5, and then restarts. Each restart
 * clears IOUtil.isThreadActive first, so startSocketObserver adds a timer again.
 */
package com.pelnetec.lobby.io

import androidx.compose.runtime.internal.StabilityInferred
import com.lordetia.client.context.ApplicationContext
import com.lordetia.clinet.threads.BaseTimerThread
import com.lordetia.netty.client.io.NettyClientHandler
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.domain.Table
import com.pelnetec.game.io.GameAttachment
import com.pelnetec.game.io.GameIOClient
import com.pelnetec.game.io.GameIOListener
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.logging.RummyLogger

@StabilityInferred(parameters = 1)
class SocketDisconnectionObserverThread(time: Int, timeUnitMilliSeconds: Int) :
    BaseTimerThread(time, timeUnitMilliSeconds) {
    override fun onTick(l: Int) {

    }


    override fun onFinish() {
        // isAtLeastOne turns true on any connected client, and isAll turns false on any
        // disconnected one. With no clients, isAll stays true, and the observer is stopped below.
        var isAtLeastOne = false
        var isAll = true
        RummyLogger.logMessage("IO Util Thread - Process Start")
        val applicationContainer = ApplicationContext
            .getInstance().getAbstractContainer() as ApplicationContainer

        val nettyClients: MutableList<NettyClientHandler?> = ArrayList()

        //Add LobbyIO
        nettyClients.addAll(
            applicationContainer.getIoMap().values
        )

        //Add All GameIO
        val set: Set<MutableMap.MutableEntry<String, Table?>> =
            applicationContainer.getGameTablesMap()
                .entries

        for ((_, value) in set) {
            // The !! throws if the map holds a null table.
            if (!value!!.isClosed) {
                nettyClients.add(value.getGameIOClient())
            }
        }

        //Checking for DisConnected to Reconnect
        for (nettyClient in nettyClients) {
            // A null handler counts as disconnected.
            var isConnected = nettyClient?.isConnected ?: false

            if (nettyClient is GameIOClient) { //GameIO
                val isActive = nettyClient.connectionActive
                // A game client whose connection is not active is counted as connected, so it
                // never blocks the all-connected outcome.
                if (!isActive) {
                    isConnected = true
                }
                RummyLogger.logMessage("IO Util Thread - Checking Game Conn: $isConnected")
            } else { //LobbyIO
                RummyLogger.logMessage("IO Util Thread - Checking Lobby Conn: $isConnected")
            }
            if (isConnected) { //not disconnected
                isAtLeastOne = true
            } else {
                isAll = false
            }
        }
        RummyLogger.logMessage("IO Util Thread - Sockets - All: $isAll, atLeastOne: $isAtLeastOne")
        // Example: with three clients, two connected and one not, isAll is false and isAtLeastOne
        // is true, so control reaches the mixed branch.
        if (isAll || !isAtLeastOne) { //All Connected OR All DisConnected
            if (isAll) {
                RummyLogger.logMessage("IO Util Thread - All Connected - Ignore")
                IOUtil.stopSocketObserver()
            } else {
                RummyLogger.logMessage("IO Util Thread - Oops - Checking")
                // Without clearing the flag, startSocketObserver would see it still true and add
                // nothing.
                IOUtil.isThreadActive = false
                IOUtil.startSocketObserver()
            }
        } else { //Few Connected
            RummyLogger.logMessage("IO Util Thread - Checking Sockets")
            var isProtocolWritten = false
            for (nettyClient in nettyClients) {
                var gameIOListener: GameIOListener? = null
                var isMyConn = false
                if (nettyClient is GameIOClient) { //GameIO
                    isMyConn = true
                    val gameIOClient = nettyClient as GameIOClient
                    gameIOListener = gameIOClient.clientInit as GameIOListener
                }
                if (isMyConn) {
                    // Only disconnected game clients with a nonzero count are considered. Counts
                    // of 5 or 10 trigger a report; a count of 3 does not.
                    if (!nettyClient!!.isConnected && (gameIOListener!!.disconnectCount != 0)) {
                        RummyLogger.logMessage("IO Util Thread - Disconnection! - " + gameIOListener.disconnectCount)
                        if (gameIOListener.disconnectCount % 5 == 0) {
                            // Limits the pass to one report even when several clients hit the
                            // threshold.
                            if (!isProtocolWritten) {
                                RummyLogger.logMessage("IO Util Thread - At Threshold")
                                reportSocketStates(applicationContainer, nettyClients)
                                isProtocolWritten = true
                            }
                        }
                    }
                }
            }
            // The flag is cleared for the same reason as above, so the restart is not skipped.
            IOUtil.isThreadActive = false
            RummyLogger.logMessage("IO Util Thread - ReStarting")
            IOUtil.startSocketObserver()//Re Start Timer ... if Status Continues
        }
    }

    override fun onActionReached() {

    }


    /**
     * Builds one entry per handler, with lobby entries moved to the front, and sends the result as
     * a lobby message. Any exception while building replaces the list with the exception text, so
     * a message is still sent.
     */
    fun reportSocketStates(applicationContainer: ApplicationContainer,
                           gameClients: List<NettyClientHandler?>) {
        RummyLogger.logMessage("IO Util Thread - Writing Protocol")
        val protocol = try {
            val states: MutableList<String> = ArrayList()
            for (nettyClient in gameClients) {
                if (nettyClient == null) {
                    // Null handlers are recorded instead of skipped.
                    states.add("#NullGameIO")
                } else if (nettyClient is GameIOClient) { //GameIO
                    val gameIOListener =
                        nettyClient.clientInit as GameIOListener
                    val tableName = nettyClient.tableName
                    // The table is null when its name is missing from the map; the safe calls then
                    // print "null" in those fields.
                    val table =
                        applicationContainer.gameTablesMap[tableName]
                    states.add(
                        ("#TableID=" + table?.getTableId()
                                .toString() + " GameID=" + table?.getGameDefStatus()?.gameDefID +
                                " GameIP=" + table?.getGameDefStatus()?.gameIP
                                + " GamePort=" + table?.getGameDefStatus()
                            ?.gamePort +
                                " isConnected=" + nettyClient.isConnected
                                + " Count=" + gameIOListener.disconnectCount
                                + " DNSFailCount=" + gameIOListener.failCountForDNS
                                + " thresholdForSocketDNSErrors=" + applicationContainer.clientConfigsModel.thresholdForSocketDNSErrors
                                + " isFallbackUsed=" + gameIOListener.isFallbackUsed
                                + " Attachment=" + nettyClient.attachment?.toString()
                                + " GameAttachment=" + (nettyClient.attachment as? GameAttachment)?.describe()
                                + " HeartBeat=" + nettyClient.heartBeatThread
                                + " HeartBeatCount=" + nettyClient.heartBeatThread?.counter
                                + " HeartBeatAlive=" + (nettyClient.heartBeatThread?.isAlive)
                                + " Exceptions=" + gameIOListener.exceptions
                        )
                    )
                } else if (nettyClient is LobbyIOClient) { //LobbyIO
                    // Inserting at index 0 places the lobby state ahead of all game entries.
                    states.add(0, "LobbyConnected=" + nettyClient.isConnected)
                }
            }
            // The list's toString yields a bracketed, comma-separated string.
            states.toString()
        } catch (exception: Exception) {
            RummyLogger.logException(exception)
            "Exception: $exception"
        }
        // Prefixes the report so the lobby message is tagged as a client disconnection record.
        val pojo = "DB#Client_Discon#$protocol"
        val sendHandler = MessageSendHandler
            .getInstance()
        sendHandler.sendLobbyMessage("Lobby", pojo)
    }


}
