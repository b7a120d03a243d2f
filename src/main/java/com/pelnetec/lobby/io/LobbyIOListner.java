/*
 * Receives the lobby socket's connection events and routes them. Incoming text is split on '#' and
 * dispatched by its first token to a handler from the application container. A new connection
 * sends a login or connect message chosen by the player's login state. Disconnects and failures
 * post a Disconnected status on the main thread and start a reconnect. setLobbyIOClient must link
 * the client before it connects, because onConnected and the non-failure branch of onStateChanged
 * use it without a null check. Connection timing is shared through ConnectionTimingManager:
 * reconnect marks the start, and reportConnectionJourney reads and clears it after connect.
 */
package com.pelnetec.lobby.io;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.listner.ClientInit;
import com.pelnetec.commands.LobbyCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.Network;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.ConnectionTimingManager;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LobbyIOListner implements ClientInit {
  private String TAG = getClass().getSimpleName();
  private LobbyIOClient lobbyIOClient;
  /**
   * Captured once when the listener is built; retryConnection re-reads it from ApplicationContext
   * before using its client configs.
   */
  private ApplicationContainer container =
      (ApplicationContainer)
          ApplicationContext.getInstance().getAbstractContainer();
  /**
   * Starts true; when cleared, onDisconnected returns before posting status or reconnecting.
   */
  private boolean registered;

  public LobbyIOListner() {
    registered = true;
  }

  public boolean isRegistered() {
    return registered;
  }

  public void setRegistered(boolean registered) {
    this.registered = registered;
  }

  @Override
  public void onStateChanged(boolean connectionFailure) {
    DisplayUtils.getInstance().log(TAG, "NIO connectionFailure LobbyIOListener: " + connectionFailure);
    // A failure reconnects with connect(true); any other state change calls connect(false) and
    // announces a disconnection on the main thread.
    if (connectionFailure) {
      reconnect();
    } else {
      lobbyIOClient.connect(false);
      try {
        // Posting to the main looper runs the status update and the NETWORK_DISCONNECTION
        // notification on the UI thread, whichever thread raised the event.
        new Handler(Looper.getMainLooper())
            .post(
                new Runnable() {
                  @Override
                  public void run() {
                    DataRepository.INSTANCE.postNetworkStatus(Network.Disconnected);
                    container.notifyIoCallBacks(StringConstants.NETWORK_DISCONNECTION);
                  }
                });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Runs on both branches, after the reconnect or connect call has been issued.
    IOUtil.INSTANCE.startSocketObserver();
  }

  @Override
  public void onError(Exception exception) {
  }

  @Override
  public void onMessage2(String message) {
    try {
      DisplayUtils.getInstance().log(TAG, "Protocol from Lobby server : " + message);
      // The first '#'-separated token is the handler key, e.g. "ABC#1#2" looks up "ABC", and a
      // message with no '#' uses the whole string as the key; the handler still receives the full
      // message, not the remainder.
      String[] commandString = message.split("#");
      HandlerInt handlerInt =
          ApplicationContext.getInstance()
              .getAbstractContainer()
              .getHandler(commandString[0]);
      if (handlerInt != null) {
        Command command = new LobbyCommand();
        command.setData(message);
        handlerInt.handle(command);
      } else {
        DisplayUtils.getInstance().log(TAG, "handlerInt not found : " + commandString[0]);
      }
    } catch (Exception e) {
      DisplayUtils.getInstance().log(TAG, "readMessage LobbyIOListner : " + e);
      e.printStackTrace();
    }
  }

  @Override
  public void onSignalStrength(int numberofHBFail) {
    DisplayUtils.getInstance().log(TAG, "numberofHBFail Lobby : " + numberofHBFail);
  }

  @Override
  public void onConnected(ChannelHandlerContext ctx) {
    // The background report reads the time since reconnect marked the start, then clears that
    // mark.
    logJourneyInBackground();
    // Despite its name, disableHeartbeat turns off step-up reconnection, the mode that
    // retryConnection turns on, so a successful connect leaves that mode off.
    disableHeartbeat();
    DisplayUtils.getInstance().log(TAG, "channelConnected fired");

    LobbyEncoder lobbyEncoder =
        (LobbyEncoder)
            EncoderLocator.getInstance()
                .getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
    PlayerRepository playerRepo = PlayerRepository.INSTANCE;
    String  message ;
    // Each login state maps to one message: FULL sends the connect message, PLATFORM the
    // app-switch message, and SILENT_LOGIN a JWT login built with true. Any other state, including
    // null, gets a JWT login built with false, which is also reported through the RummyCallbacks
    // log.
    if (playerRepo.getLoginState() == LoginState.FULL) {
      message = lobbyEncoder.buildConnectMessage();
      CommonMethods.log("Sending message to Lobby server : " + message);
      lobbyIOClient.sendMessage(message);
    } else if(playerRepo.getLoginState() == LoginState.PLATFORM){
        message = lobbyEncoder.buildAppSwitchMessage();
        CommonMethods.log("Sending message to Lobby server : " + message);
        lobbyIOClient.sendMessage(message);
    } else if (playerRepo.getLoginState() == LoginState.SILENT_LOGIN) {
      message = lobbyEncoder.buildJwtLoginMessage(true);
      CommonMethods.log("Sending message to Lobby server : " + message);
      lobbyIOClient.sendMessage(message);
    } else {
      message = lobbyEncoder.buildJwtLoginMessage(false);
      CommonMethods.log("Sending message to Lobby server : " + message);
      ConfigRummy.getInstance().getRummyCallbacks().logMessage("loginProtocol sent", "userLogin");
      lobbyIOClient.sendMessage(message);
    }
    // The PL socket observer starts only after the login message has been handed to the client.
    IOUtil.INSTANCE.startPLSocketObserver();
  }

  @Override
  public void onDisconnected() {
    // Ignore disconnects of a client that is now bound to another listener.
    if (lobbyIOClient != null
        && lobbyIOClient.getClientInit() != null
        && !equals(lobbyIOClient.getClientInit())) {
      return;
    }
    // An unregistered listener only logs the disconnect: no status post and no reconnect.
    if (!isRegistered()) {
      DisplayUtils.getInstance().log(TAG, "channelDisconnected returned");
      return;
    }

    DisplayUtils.getInstance().log(TAG, "channelDisconnected LobbyIOListner");
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              public void run() {
                try {
                  DataRepository.INSTANCE.postNetworkStatus(Network.Disconnected);
                  container.notifyIoCallBacks(StringConstants.NETWORK_DISCONNECTION);
                } catch (Exception e) {
                  DisplayUtils.getInstance()
                      .log(TAG, "channelDisconnected Exception LobbyIOListner");
                }
              }
            });

    // Marked DISCONNECTED here; reconnect below overwrites it with RECONNECTION after
    // connect(true), and that is the type the next journey report names.
    ConnectionTimingManager.getInstance()
        .setConnectionType(ConnectionTimingManager.CONNECTION_TYPE.DISCONNECTED);

    reconnect();
  }

  /**
   * Failures, including a client not yet set, are printed and swallowed so onConnected continues
   * to send its login message.
   */
  public final void disableHeartbeat() {
    try {
      lobbyIOClient.getConfiguration().setUseStepUpRecon(false);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Does nothing without a client. The start mark is set before connect(true), so the elapsed time
   * later read by reportConnectionJourney spans the whole connection attempt.
   */
  public final void reconnect() {
    if (lobbyIOClient != null) {
      ConnectionTimingManager.getInstance()
          .markConnectionStart(
              "Lobby");
      lobbyIOClient.connect(true);
      ConnectionTimingManager.getInstance()
          .setConnectionType(ConnectionTimingManager.CONNECTION_TYPE.RECONNECTION);
    }
  }

  /**
   * Enables step-up reconnection with the configured lobby interval, then calls the client's
   * onConnectComplete with true and a null second argument. It returns early when no client
   * configs exist or the interval is zero or negative; an interval of 0, for example, leaves the
   * configuration untouched. Any exception goes to RummyLogger.
   */
  public final void retryConnection() {
    try {
      if (lobbyIOClient != null) {
        int retryInterval;
        container = (ApplicationContainer)
                ApplicationContext.getInstance().getAbstractContainer();
        if (container.getClientConfigsModel() != null) {
          if (container.getClientConfigsModel().getLobbyReconnectionTime() <= 0) {
            return;
          }
          retryInterval = container.getClientConfigsModel().getLobbyReconnectionTime();
        } else {
          return;
        }
        Configuration configuration = lobbyIOClient.getConfiguration();
        configuration.setStepUpMillisRecon(retryInterval);
        configuration.setUseStepUpRecon(true);
        lobbyIOClient.onConnectComplete(true, null);
      }
    } catch (Exception e) {
      RummyLogger.logException(e);
    }

  }

  public final void logJourneyInBackground() {
    try {
      if (ConfigRummy.getInstance().isConnectionTimeTrackingEnabled()) {
        // A fresh single-thread executor per call; shutdown right after execute still lets the
        // submitted report run, then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
          reportConnectionJourney();
        });
        executor.shutdown();
      }
    } catch (Exception e) {
      RummyLogger.logException(e);
    }

  }

  /**
   * Reads the elapsed time for the "Lobby" key and removes the start mark. It then sends a Journey
   * message with the connection type name only when that time is positive, so 0 ms sends nothing.
   */
  public static void reportConnectionJourney() {
    try {
      long totalConnectionTime =
          ConnectionTimingManager.getInstance().getElapsedTime("Lobby");
      ConnectionTimingManager.getInstance()
          .removeConnectionStart("Lobby");
      if (totalConnectionTime > 0L) {
        JSONObject response =
            LobbyUtils.getInstance()
                .buildConnectionInfo(
                    totalConnectionTime,
                    ConnectionTimingManager.getInstance()
                        .getConnectionTypeName());
        ConfigRummy.getInstance()
            .getRummyCallbacks()
            .handleServerMessage(response, "RummyLobbySocketConnection", "Journey");
      }
    } catch (Exception e) {
      RummyLogger.logException(e);
    }

  }

  public void reconnectIfNeeded(boolean isServer) {
      try {

          // Retries only when isServer is false and the client reports no connection; a null
          // client throws into the catch and is just printed.
          if (!isServer && !lobbyIOClient.isConnected()) {
              retryConnection();
          }

      } catch (Exception e) {
          e.printStackTrace();
      }

  }

  /**
   * Replacing the client makes later reconnects, retries and login sends go through the new one.
   */
  public void setLobbyIOClient(LobbyIOClient lobbyIOClient) {
    this.lobbyIOClient = lobbyIOClient;
  }
}
