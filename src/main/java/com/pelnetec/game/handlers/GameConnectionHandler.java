/*
 * Handles a game connection message for a table. First it hands the command to the table's game
 * service through queueConnectionMessage. Next it marks the table's Netty client as reconnected
 * and clears the table's in-game flag. Then, on the Android main thread, it tells each game switch
 * on the table that is also a GameIOCallBack that the connection is back. All steps before the
 * post share one try block, so a failure at any step skips the steps after it.
 */
package com.pelnetec.game.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.io.GameIOCallBack;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GameConnectionHandler implements HandlerInt {
  String TAG = getClass().getSimpleName();

  /**
   * {@inheritDoc}
   *
   * @see {@link HandlerInt#handle(Command)}
   */
  @Override
  public UIModel handle(Command command) {
    UIModel uiModel = null;
    try {
      DisplayUtils.getLogger().log(TAG, "game connection handler ");
      ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      GameCommand gameCommand = (GameCommand) command;
      Table gameTable = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
      boolean isRealGame = gameTable.getGameDefStatus().isCashGame();
      GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
      gameServiceInt.queueConnectionMessage(gameCommand);
      // The table is read again into a final local so the posted Runnable can capture it. This is
      // the same map key as gameTable.
      final Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
      table.getGameIOClient().markReConnected();
      table.setInGame(false);
      // The callbacks run on the UI thread after handle has returned. An exception thrown inside
      // them is not caught by this method.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          for (GameSwitchInt gameSwitchInt : table.getGameSwitchList()) {
            if (gameSwitchInt instanceof GameIOCallBack) {
              ((GameIOCallBack) gameSwitchInt).onReconnected();
            }
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
    return uiModel;
  }
}
