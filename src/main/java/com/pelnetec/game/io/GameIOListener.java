/*
 * Drives one game table's socket through the Netty client callbacks, using the GameIOClient and
 * game type set through its setters. onConnected sends a connect or reconnect handshake built by
 * the game's encoder, and onMessage2 routes each server line to the handler registered for its
 * first #-separated token. onDisconnected and onStateChanged each start a new connection. DNS
 * failures seen in onError can arm a fallback that, on a later reconnect, points the client's
 * configuration at the table's public server address. The public counters and exception list are
 * reset on each successful connect.
 */
package com.pelnetec.game.io;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.attachment.AttachmentHandler;
import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.listner.ClientInit;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.lobby.io.IOUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.tracking.Connectivity;

import io.netty.channel.ChannelHandlerContext;

import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class GameIOListener implements ClientInit {
     String TAG = getClass().getSimpleName();
    /**
     * The container is read once, when the listener is constructed, and every lookup of a table by
     * name below goes through it.
     */
    private ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private String gameType;

    private GameIOClient gameIOClient;

    /**
     * Counts calls to onStateChanged; onConnected sets it back to zero, and onDisconnected does
     * not add to it.
     */
    public int disconnectCount = 0;

    /**
     * Holds the text of each error passed to onError since the last connect, in arrival order;
     * onConnected clears it.
     */
    public List<String> exceptions = new ArrayList<>();

    /**
     * Counts UnknownHostException errors seen while the device reports a network; trackDnsFailure
     * compares it with the configured threshold, and onConnected resets it.
     */
    public int failCountForDNS = 0;

    /**
     * Set once the DNS failure threshold is reached. It only arms the fallback;
     * applyFallbackConfiguration carries it out on the next reconnect attempt.
     */
    private boolean shouldUseFallback = false;

    /**
     * True once the socket URI has been rewritten to the public address. While it stays true, both
     * trackDnsFailure and applyFallbackConfiguration return at once, so the rewrite is not
     * repeated.
     */
    public boolean isFallbackUsed = false;

    /**
     * The fallback is applied before reconnecting, so an armed fallback already affects this
     * attempt. startConnection is then called with cache true for a re-register and false
     * otherwise.
     */
    @Override
    public void onStateChanged(boolean isReRegister) {
        DisplayUtils.getLogger().logDebug(TAG, "NIO connectionFailure GameIOListener: "+isReRegister);
        disconnectCount++;
        if(isReRegister) {
            DisplayUtils.getLogger().logDebug(TAG, "JBTEST Connection Failure 1 " + this);
            applyFallbackConfiguration(gameIOClient);
            gameIOClient.startConnection(true);
        } else {
            DisplayUtils.getLogger().logDebug(TAG, "JBTEST Connection Failure 2 " + this);
            applyFallbackConfiguration(gameIOClient);
            gameIOClient.startConnection(false);
            // In the non-re-register case the table view is also redrawn on the activity's UI
            // thread. Any exception from the lookup or the scheduling is caught and dropped, and
            // the reconnect already requested is unaffected.
            try {
                Table table = container.getGameTablesMap().get(gameIOClient.getTableName());
                BaseGameFragment baseGameFragmentHandler = container.getGameActivityForTable(table).getFragmentForTable(table);
                if (baseGameFragmentHandler != null && container.getGameActivityForTable(table)!=null) {
                    container.getGameActivityForTable(table).runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    baseGameFragmentHandler.refreshTable(table);
                                }
                            }
                    );
                }
            } catch (Exception e) {
            }
        }
        // Both branches end here, starting the socket observer after the reconnect request.
        IOUtil.INSTANCE.startSocketObserver();
    }



    @Override
    public void onError(Exception exp) {
        // The DNS check runs before the error is recorded. It may arm the fallback but does not
        // touch the connection itself.
        trackDnsFailure(exp);
        exceptions.add(exp.toString());

    }

    @Override
    public void onMessage2(String mesg) {

        try {
            DisplayUtils.getLogger().logDebug(TAG,"Protocol from game server : "+mesg);

            // The first #-separated token names the command: "abc#1#2" selects the handler
            // registered as "abc", while the command's data keeps the whole line. A line without #
            // uses the whole line as the key.
            String[] splitMessage = mesg.split("#");
            HandlerInt handlerInt = ApplicationContext.getInstance().getAbstractContainer().getHandler(splitMessage[0]);
            String tableName = "";

            if (handlerInt != null) {
                GameCommand gameCommand = new GameCommand();
                gameCommand.setData(mesg);
                gameCommand.setCommandName(splitMessage[0]);

                // The table name comes from the channel's attachment, not from the message, and
                // this listener's game type is written back onto that attachment.
                GameAttachment gameAttachment = (GameAttachment) gameIOClient.getAttachment();
                gameAttachment.setGameType(gameType);
                tableName = gameAttachment.getTableName();
                gameCommand.setTableName(tableName);
                gameCommand.setGameType(gameType);
                handlerInt.handle(gameCommand);
            } else {
                DisplayUtils.getLogger().logDebug(TAG,"handlerInt not found : "+splitMessage[0]);
            }

            // The line is logged whether or not a handler was found; the table name is empty when
            // none was.
            MLTLoggerUtils.INSTANCE.logGameProtocol(mesg, tableName);
        } catch (Exception ex) {
            // Any failure while parsing or handling the line is logged here and not rethrown.
            DisplayUtils.getLogger().logDebug(TAG,"readMessage : "+ex);

            DisplayUtils.getLogger().logException(ClientApplication.getAppContext(),ex);
        }


    }

    @Override
    public void onSignalStrength(int signalStrength) {
        // Wraps the signal value as text (3 becomes "3") in a command named "numberofHBFail". It
        // adds the attachment's table name and this game type, then passes the command to the
        // handler registered under "showN/wSignal".
        GameCommand gameCommand = new GameCommand();
        gameCommand.setCommandName("numberofHBFail");
        gameCommand.setData(""+signalStrength);
        GameAttachment gameAttachment = (GameAttachment) gameIOClient.getAttachment();
        gameAttachment.setGameType(this.gameType);
        gameCommand.setTableName(gameAttachment.getTableName());
        gameCommand.setGameType(this.gameType);
        DisplayUtils.getLogger().logDebug(TAG,"this.gameType : "+this.gameType);

        HandlerInt handlerInt = ApplicationContext.getInstance().getAbstractContainer().getHandler("showN/wSignal");
        handlerInt.handle(gameCommand);
    }

    @Override
    public void onConnected(ChannelHandlerContext context) {


        try {
            DisplayUtils.getLogger().logDebug(TAG,"channelDisconnected p connected");
            // The failure counters and exception list are reset first, so they describe only the
            // time since this connect.
            disconnectCount = 0;
            failCountForDNS=0;
            exceptions.clear();
            // The table is found through the current attachment's name, before a reconnect
            // installs a new attachment below.
            GameAttachment gameAttachment = (GameAttachment) gameIOClient.getAttachment();
            final Table table = container.getGameTablesMap().get(gameAttachment.getTableName());
            // The encoder is chosen by this listener's game type and the table's cash-game flag,
            // the same pair the handlers use to pick a game service.
            GameEncoderInt activeGame = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(getGameType(), table.getGameDefStatus().isCashGame());
            DisplayUtils.getLogger().logDebug(TAG,"Game type at connected : "+activeGame + " | " + gameIOClient.isReConnected());

            String connectProtocol = "";
            if (gameIOClient.isReConnected()) {
                // A reconnect installs a fresh attachment on the new channel context, with status
                // "connected", the client's table name and this game type, so later reads of the
                // attachment see this table and type.
                GameAttachment userAttachment = new GameAttachment();
                userAttachment.setStatus("connected");
                userAttachment.setTableName(gameIOClient.getTableName());
                userAttachment.setGameType(getGameType());
                AttachmentHandler.getInstance().setAttachment(userAttachment, gameIOClient.getChannelHandlerContext());

                connectProtocol = activeGame.buildReconnectProtocol(gameIOClient.getTableName());
                DisplayUtils.getLogger().logDebug(TAG,"debug connectProtocol : " + connectProtocol);

            } else {
                gameIOClient.getGameDefStatus().getGameType();
                // A first connect picks one of three handshakes in order. It uses game-connect
                // when the table is flagged for it, and status only when both the status message
                // and its extra are set, so either one being null falls through. Otherwise it uses
                // the plain connect.
                if (table.isGameConnect()) {
                    connectProtocol = activeGame.buildGameConnectProtocol(gameIOClient.getGameDefStatus(), table.getActiveGame());
                } else if (table.getStatusMessage() != null && table.getStatusMessageExtra() != null) {
                    connectProtocol = activeGame.buildStatusProtocol(gameIOClient.getGameDefStatus(), table ,table.getStatusMessage());
                }
                else {
                    connectProtocol = activeGame.buildConnectProtocol(gameIOClient.getGameDefStatus(), table);
                }
                DisplayUtils.getLogger().logDebug(TAG,"debug connectProtocol : " + connectProtocol);
            }


            if (connectProtocol != null) {
                gameIOClient.sendMessage(connectProtocol);
                MLTLoggerUtils mltLoggerUtils = MLTLoggerUtils.INSTANCE;
                mltLoggerUtils.logGameProtocol(connectProtocol, table.getTableId());

                // A built handshake is followed by a DB# line giving the network type and whether
                // the fallback address is in use. Both lines are sent and logged under the table
                // id.
                String details = "DB#Network:" + Connectivity.INSTANCE.getCurrentNetworkType() + ",isFallbackUsed:" + isFallbackUsed;
                RummyLogger.logMessage("DB# on con#/rcon# - " + details);
                gameIOClient.sendMessage(details);
                mltLoggerUtils.logGameProtocol(details, table.getTableId());
            } else {
                // No handshake could be built, so a debug line goes to the lobby and the channel
                // is closed, which also clears connectionActive.
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 14 connectProtocol : " + connectProtocol);
                gameIOClient.closeChannel();


            }
        } catch (Exception ex) {
            DisplayUtils.getLogger().logDebug(TAG,"channelConnected Exception : "+ex);
            DisplayUtils.getLogger().logException(ClientApplication.getAppContext(),ex);
        }
    }

    @Override
    public void onDisconnected() {
        DisplayUtils.getLogger().logDebug(TAG,"NIO attachment at status unreg 1:  " + hashCode());
        DisplayUtils.getLogger().logDebug(TAG,"NIO attachment at statusinuneg 2 : " + this);

        // The view is looked up here, off the UI thread, but refreshed on the main looper. A
        // table without an activity leaves the view lookup on the next line empty.
        final Table table = container.getGameTablesMap().get(gameIOClient.getTableName());
        final BaseGameFragment baseGameFragmentHandler = container.getGameActivityForTable(table) != null ? container.getGameActivityForTable(table).getFragmentForTable(table) : null;

        DisplayUtils.getLogger().logDebug(TAG,"JBTEST channelDisconnected p b4");
        // The refresh and switch notices are only posted to the main looper, so the reconnect
        // below is started without waiting for them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DisplayUtils.getLogger().logDebug(TAG,"channelDisconnected p mid");

                // A table name missing from the map gives null, which skips both the view refresh
                // and the switch callbacks.
                if (table != null) {
                    try {
                        if (baseGameFragmentHandler != null) {
                            baseGameFragmentHandler.refreshTable(table);
                        }
                        // Only switches that implement GameIOCallBack are told. An exception from
                        // one stops the rest of the loop and is logged.
                        for (GameSwitchInt gameSwitchInt : table.getGameSwitchList()) {
                            if (gameSwitchInt instanceof GameIOCallBack) {
                                ((GameIOCallBack) gameSwitchInt).onDisconnected();
                            }
                        }
                    } catch (Exception ex) {
                        DisplayUtils.getLogger().logException(null, ex);
                    }
                }
            }
        });
        DisplayUtils.getLogger().logDebug(TAG,"JBTEST Game Io Client reconnected1 " + this + " | " + gameIOClient);
        applyFallbackConfiguration(gameIOClient);
        // This reconnect always passes cache true and is not counted in disconnectCount.
        gameIOClient.startConnection(true);
        DisplayUtils.getLogger().logDebug(TAG,"JBTEST Game Io Client reconnected2 " + this + " | " + gameIOClient);

    }


    // Points the socket at the table's public server address once the fallback has been triggered.
    public void applyFallbackConfiguration(GameIOClient gameIOClient) {
        // Together with the next guard, this returns before any lookup. Nothing happens until
        // trackDnsFailure has armed the fallback, or once it has been applied.
        if (isFallbackUsed) return;
        if (!shouldUseFallback) return;
        try {
            Configuration configuration = gameIOClient.getConfiguration();
            final Table table = container.getGameTablesMap().get(gameIOClient.getTableName());
            // A missing or closed table leaves both the URI and isFallbackUsed unchanged, so a
            // later reconnect can try again.
            if (table != null && !table.isClosed()) {
                String publicServerIp = table.getGameDefStatus().getPublicServerIp();
                if(publicServerIp!=null && !publicServerIp.isEmpty() && !publicServerIp.equalsIgnoreCase("null") && !publicServerIp.equalsIgnoreCase("NA")){
                    try{
                        configuration.setSocketUri("http://" + publicServerIp + ":" + table.getGameDefStatus().getGamePort());
                        RummyLogger.logMessage("changeConfiguration: ");
                        isFallbackUsed = true;
                    } catch (URISyntaxException uriException){
                        // A bad URI is rethrown as a RuntimeException, which the outer catch logs,
                        // so isFallbackUsed stays false.
                        throw new RuntimeException(uriException);
                    }

                }
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Only an UnknownHostException that arrives while Connectivity reports a connection is
     * counted, so failures while offline are ignored. With thresholdForSocketDNSErrors at 3, the
     * third counted failure sets shouldUseFallback. A threshold of 0 never arms it, because the &
     * also requires a non-zero threshold.
     */
    public final void trackDnsFailure(Exception exception) {
        try {
            if (isFallbackUsed) return;

            boolean isChecked = Connectivity.INSTANCE.isConnected();

            if (isChecked && exception instanceof UnknownHostException) {
                failCountForDNS++;
            }

            boolean isThresholdExceeded = false;

            // The counter goes on rising after the fallback is armed, but the threshold is not
            // checked again.
            if (shouldUseFallback) return;

            int threshold = container.getClientConfigsModel().thresholdForSocketDNSErrors;

            isThresholdExceeded = (failCountForDNS >= threshold) & (threshold != 0);

            if (isThresholdExceeded) {
                shouldUseFallback = true;
            }

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }


    public GameIOClient getGameIOClient() {
        return gameIOClient;
    }

    public String getGameType() {
        return gameType;
    }

    /**
     * Each callback reads the client from this field, so it is expected to be set before the first
     * connection.
     */
    public void setGameIOClient(GameIOClient gameIOClient) {
        this.gameIOClient = gameIOClient;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

}
