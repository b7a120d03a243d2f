/*
 * Processes game ping messages for a table. After dropping any leading segment up to '#', it
 * starts or resets the heartbeat on the table's Netty client. It then dispatches on the payload
 * prefix. "2t@", "T", "R" and "SP" go to service callbacks. "2k@" and "K" carry a timer value that
 * either restarts the table's active timer or queues a missed turn or knock time, and then creates
 * or restarts a result-waiting timer kept in ThreadMonitors. Commands with no table name or an
 * unknown table skip all of this, and the method always returns null.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.google.gson.Gson;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.NewShowTimeModel;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.game.timers.ActiveTimer;
import com.pelnetec.game.timers.ResultWaitingTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GamePingHandler implements HandlerInt {
  String TAG = getClass().getSimpleName();

  public GamePingHandler() {
    super();
  }

  /**
   * {@inheritDoc}
   *
   * @see HandlerInt#handle(Command)
   */
  @Override
  public UIModel handle(Command command) {
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

    GameCommand gameCommand = (GameCommand) command;
    gameCommand.setConsumed(false);
    String game_ping = gameCommand.getData();

    String[] gamePing = game_ping.split("#");
    // For "x#K:15" the data becomes "K:15". Without '#' it is used as it is.
    if (gamePing.length > 1) {
      gameCommand.setData(gamePing[1]);
    }
    CommonMethods.log("GamePing Handler " + gameCommand.getData() + " : table name " + gameCommand.getTableName() + " --- " + gameCommand.getData().startsWith("K"));
    String tableName = gameCommand.getTableName();
    if (tableName != null) {
      Table table = applicationContainer.getGameTablesMap().get(tableName);
      CommonMethods.log("GamePing Handler table from container " + table);
      if (table != null) {
        NettyClientHandler nettyClientHandler = table.getGameIOClient();
        // The payload is saved here and written back after the heartbeat step, so the prefix
        // checks below read exactly this value.
        String gameCommandCopy = gameCommand.getData();
        if (nettyClientHandler != null) {
          // A client with no heartbeat thread gets one started. A client that already has one only
          // has its counter reset. A failure in either call is printed and the ping is still
          // dispatched.
          if (nettyClientHandler.getHeartBeatThread() == null) {
            try {
              DisplayUtils.getLogger().log(TAG, "Game heatBeat started");
              nettyClientHandler.startHeartBeat();
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            try {
              DisplayUtils.getLogger().log(TAG, "Game heatBeat Reset");
              nettyClientHandler.resetHeartBeatCounter();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        gameCommand.setData(gameCommandCopy);
        boolean isRealGame = table.getGameDefStatus().isCashGame();
        String realCommandString = gameCommand.getData();
        ApplicationContainer applicationContainer1 = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        GameServiceInt gameServiceInt = applicationContainer1.getGameService(gameCommand.getGameType(), isRealGame);
        // Only the first matching prefix is handled, and a payload that matches none of them is
        // dropped with no effect.
        if (realCommandString.startsWith("2t@")) {
          gameServiceInt.onTwoTTimer(gameCommand);
        } else if (realCommandString.startsWith("2k@")) {

          // The JSON after "2k@" supplies the max turn time stored on the table and the timer
          // value used for both timers below.
          NewShowTimeModel pickModel = new Gson().fromJson(
              gameCommand.getData().replace("2k@", ""), NewShowTimeModel.class);
          table.setTurnTime(pickModel.getMaxTime());
          GamePlayer player = TableUtil.getInstance().getGamePlayer(applicationContainer1.getPlayer().getUserName(), table);
          // 101 is the seated-in status
          if (player == null || (player.getStatus() != 101) || table.isGameRunning() || table.getPlayers().isEmpty()) {
            // This branch is taken when the player is absent, not at status 101, a game is running
            // or the table has no players. The ping then only restarts the active timer registered
            // under "<tableName>-activeTimer", if one exists.
            ActiveTimer aTimer = (ActiveTimer) ThreadMonitors.getInstance().getTimer(tableName + "-activeTimer");
            if (aTimer != null) {
              aTimer.restartWithTime(pickModel.getTimerValue());
            }
          } else {
            // In the other case the player is seated, no game is running and players exist. The
            // service then queues a missed turn and shows the extra-time tooltip only when the
            // model flags extra time.
            gameServiceInt.queueMissedTurn(gameCommand);
            if (pickModel.isExtraTime()) {
              gameServiceInt.onExtraTimeToolTip(gameCommand);
            }
          }
          // The result-waiting timer is created once per table id and updated on later pings with
          // 1000 ms ticks.
          ResultWaitingTimer resultWaitingTimer = (ResultWaitingTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
          // This timer is keyed by table id, while the active timer above is keyed by table name.
          if (resultWaitingTimer == null) {
            resultWaitingTimer = new ResultWaitingTimer(pickModel.getTimerValue(), 1000, table);
            ThreadMonitors.getInstance().addTimer(table.getTableId() + "-RESULT_WAITING_TIMER", resultWaitingTimer);
          } else {
            resultWaitingTimer.restartWithTime(pickModel.getTimerValue());
          }
        } else if (gameCommand.getData().startsWith("T")) {
          DisplayUtils.getLogger().log(TAG, "updatePlayerActiveTimer : " + gameCommand.getData());
          // The whole "T" payload is logged and handed to the service, which performs the
          // active-timer update.
          gameServiceInt.handleActiveTimerUpdate(gameCommand);
        } else if (gameCommand.getData().startsWith("K")) {
          CommonMethods.log("GamePing Handler inside K Check " + gameCommand.getData() + " : table name " + gameCommand.getTableName());
          GamePlayer player = TableUtil.getInstance().getGamePlayer(applicationContainer1.getPlayer().getUserName(), table);
          if (player == null || (player.getStatus() != 101) || table.isGameRunning() || table.getPlayers().size() == 0) {
            // The seconds are the text after the first ':', so "K:15" restarts the active timer at
            // 15. A payload without ':' throws ArrayIndexOutOfBoundsException and a non-number
            // throws NumberFormatException, and neither is caught in this method.
            String times = gameCommand.getData().split(":")[1];
            ActiveTimer aTimer = (ActiveTimer) ThreadMonitors.getInstance().getTimer(tableName + "-activeTimer");
            if (aTimer != null) {
              aTimer.restartWithTime(Integer.parseInt(times));
            }
          } else {
            // For a seated player at a table with no running game, the knock time is queued on the
            // service instead of restarting the active timer.
            gameServiceInt.queueKnockTime(gameCommand);
          }
          ResultWaitingTimer resultWaitingTimer = (ResultWaitingTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
          // The same seconds value is parsed again for the result-waiting timer, so "K:15" creates
          // or restarts it with 15.
          String seconds = gameCommand.getData().split(":")[1];
          if (resultWaitingTimer == null) {
            resultWaitingTimer = new ResultWaitingTimer(Integer.parseInt(seconds), 1000, table);
            ThreadMonitors.getInstance().addTimer(table.getTableId() + "-RESULT_WAITING_TIMER", resultWaitingTimer);
          } else {
            resultWaitingTimer.restartWithTime(Integer.parseInt(seconds));
          }
        } else if (gameCommand.getData().startsWith("R")) {
          // "R" and "SP" payloads go to their own service callbacks without being parsed here.
          gameServiceInt.onRTimer(gameCommand);
        } else if (gameCommand.getData().startsWith("SP")) {
          gameServiceInt.onSpTimer(gameCommand);
        }
      }
    }
    return null;
  }
}
