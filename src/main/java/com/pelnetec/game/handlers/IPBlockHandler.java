/*
 * Handles an IP block notice in one of two ways, depending on the command type. A GameCommand is
 * forwarded to onIpBlock on the game service for its table, on the calling thread. Any other
 * command has the segment after its first '#' queued as an app dialog on the Android main thread.
 * The method returns null either way.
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
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.GameServiceInt;

public class IPBlockHandler implements HandlerInt {

  public IPBlockHandler() {
    super();
  }

  /**
   * {@inheritDoc}
   *
   * @see {@link HandlerInt#handle(Command)}
   */
  @Override
  public UIModel handle(final Command command) {
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    if (command instanceof GameCommand) {
      GameCommand gameCommand = (GameCommand) command;
      Table table = applicationContainer.getGameTablesMap().get(gameCommand.getTableName());
      // A GameCommand must name a table present in the container's map. Otherwise this lookup
      // throws to the caller.
      boolean isRealGame = table.getGameDefStatus().isCashGame();
      GameServiceInt gameServiceInt = applicationContainer.getGameService(gameCommand.getGameType(), isRealGame);
      gameServiceInt.onIpBlock(gameCommand);
    } else {
      // The split happens inside the Runnable, so a payload without '#' throws on the main thread
      // and not in handle.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          String[] split = command.getData().split("#");
          String msg = split[1];
          DataRepository.INSTANCE.addAppDialog(msg);
        }
      });

    }
    return null;
  }
}
