/*
 * Moves a game table to a new connection: switchTableConnection optionally stops timers and closes
 * the channel, resets the table's fragment, sets the connection type and restarts the channel. A
 * restart clears the table's ids, marks it open and, off the calling thread, reads the game
 * definition's match-making URL and sends a match-making request. The response either points the
 * IO configuration at the returned server, keeps the existing host, or refreshes the table view on
 * the main thread.
 */
package com.pelnetec.common

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.a23.matchmakingservice.domain.model.RetryConfig
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.constants.GameConstants
import com.pelnetec.db.RummyDBAccess
import com.pelnetec.game.domain.Table
import com.pelnetec.game.io.GameIOClient
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.pojo.lobby.GameDefStatus
import com.pelnetec.logging.RummyLogger

/**
 * Calls startConnection(false) on the IO client; the match-making callback ends both its success
 * and fallback branches here.
 */
fun disconnectTable(table: Table) {
    stopConnection(table);
}

/**
 * Views are reset, refreshed and updated first. Only then is the table marked invisible, its alert
 * dialog fetched with 36 dismissed, and the table removed from TableUtil.
 */
fun resetTableFragment(table: Table, from: Int, hideLastGame: Boolean) {
    (ApplicationContext.getInstance().abstractContainer as ApplicationContainer)
        .getGameActivityForTable(table)
        .getFragmentForTable(table)
        .let {

            it.resetTableViews()
            it.setTableFrom(table, from)
            it.hideTableViews(table)
            it.refreshTable()
            if (hideLastGame) {
                it.hideLastGameView()
            }
            it.updateTableView()
            TableUtil.getInstance().setTableVisible(false, table)
            TableUtil.getInstance()
                .getAlertDialog(table, 36)?.dismiss()
            TableUtil.getInstance().removeTable(table)
        }
}

fun closeChannel(table: Table) {
    table.getGameIOClient()?.closeChannel()
}

fun startChannel(table: Table) {
    startChannelInBackground(table)
}


fun switchTableConnection(
    table: Table,
    from: Int,
    conType: GameConstants.ConnectionType,
    removeTimers: Boolean,
    closeChannel: Boolean,
    shouldUpdateAtTableAmount: Boolean,
    hideLastGame: Boolean
) {
    // Exceptions are only printed, so steps already done stay done; for example, a closed channel
    // is not restarted.
    try {
        if (removeTimers) {
            stopTimers(table)
        }
        if (closeChannel) {
            closeChannel(table)
        }
        resetTableFragment(table, from, hideLastGame)
        table.setConnectionType(conType)
        if (shouldUpdateAtTableAmount) {
            TableUtil.getInstance().updateTableAmount(table)
        }
        startChannelInBackground(table)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun stopTimers(table: Table) {
    table.stopTimers();
}

fun stopTimersAndClose(table: Table) {
    stopTimers(table);
    closeChannel(table);
}

fun stopConnection(table: Table) {
    table.getGameIOClient()?.startConnection(false);
}


fun startChannelInBackground(table: Table) {
    val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
    val gameIoClient = table.getGameIOClient()
    val gameDefStatus: GameDefStatus = gameIoClient.getGameDefStatus()

    // Ids from the previous match are cleared; only a successful match-making response sets new
    // ones.
    table.setGameId(null)
    table.setTableId(null)
    // the table's channel opens again (closeGameChannel marked it closed)
    table.setClosed(false)
    val retryConfig = RetryConfig(
        container.clientConfigsModel.getMatchMakingAPIRetryLimit(), 1000
    )
    // AsyncTask.execute runs the database lookup and the request on AsyncTask's serial background
    // executor.
    AsyncTask.execute {
        startChannelFromApiResponse(
            gameDefStatus, retryConfig, table, container, gameIoClient
        )
    }

}

private fun startChannelFromApiResponse(
    gameDefStatus: GameDefStatus,
    retryConfig: RetryConfig,
    atTable: Table,
    container: ApplicationContainer,
    gameIO: GameIOClient
) {
    // If no game definition matches the parsed id, apply is skipped and nothing more happens.
    RummyDBAccess.gameDefDao
        .getGameById(Integer.parseInt(gameDefStatus.gameDefID))
        ?.apply {
            // The checks ignore case, so "na" or "Null" also stops the connection without sending
            // a request.
            if (matchMakingURL.isNullOrEmpty() || matchMakingURL.equals("null", true) || matchMakingURL.equals("NA", true)) {
                stopConnection(atTable)
                return
            }

            doMatchMakingRequest(
                matchMakingURL,
                retryConfig,
                atTable.getTableKey(),
                gameDefStatus.gameDefID.toInt(),
                atTable.getVoucherCode(),
                atTable.getConnectionType().getConType(),
                atTable.getGameId(),
                atTable.isGamePassApplied()
            ) { response ->
                atTable.setLoading(false)
                // Loading is cleared first; the response is then dropped if the table key left the
                // container's table map while the request ran.
                if (!container.gameTablesMap.containsKey(atTable.getTableKey())) {
                    return@doMatchMakingRequest
                }

                when {
                    response.isSuccessResponse -> {
                        atTable.setGameId(response.gameId)
                        atTable.setTableId(response.tableId)

                        try {
                            gameIO.getConfiguration().apply {
                                gameIO.getGameDefStatus().matchMakingURL = matchMakingURL
                                atTable.getGameDefStatus().matchMakingURL = matchMakingURL
                                setSocketUri(
                                    "http://${response.gameServerIp}:${response.gameServerPort}")
                            }
                            disconnectTable(atTable)
                        } catch (e: Exception) {
                            RummyLogger.logException(e)
                            // Posting to the main looper runs the view update on the UI thread,
                            // whatever thread this callback uses.
                            Handler(Looper.getMainLooper()).post {
                                container.gameViewUpdateService.updateTableView(atTable)
                            }
                        }
                    }

                    response.connectToGameDefIp -> {
                        try {
                            // A null configuration makes !! throw; the catch prints it and
                            // disconnectTable below still runs.
                            val host = atTable.getGameIOClient().getConfiguration()!!.host
                            val port = atTable.getGameIOClient().getConfiguration()!!.port
                            logFallbackResponse(host, port, atTable.getTableKey())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        disconnectTable(atTable)
                    }

                    else -> {
                        Handler(Looper.getMainLooper()).post {
                            container.gameViewUpdateService.updateTableView(atTable)
                        }
                    }
                }
            }
        }
}
