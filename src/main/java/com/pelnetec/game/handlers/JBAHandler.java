/*
 * Decides, on the Android main thread, whether to show a seated-out drop warning for the table of
 * the currently visible game activity. It finds the logged-in player at that table and checks the
 * conditions below. If they pass, it adds a GameDialogModel with constant 80, the table, and a
 * localized message from the game strings to the data repository. Only client-side state is used;
 * the command itself is not consulted. The method returns null before the posted work runs.
 */
package com.pelnetec.game.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.GameDialogModel;
import com.pelnetec.game.utils.TableUtil;

public class JBAHandler implements HandlerInt {

  public JBAHandler() {
  }

  /**
   * {@inheritDoc}
   *
   * @see HandlerInt#handle(Command)
   */
  @Override
  public UIModel handle(Command command) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {

        // Any failure, such as no visible activity or the player not being found at the table, is
        // printed inside the Runnable. The caller never sees it, because handle has already
        // returned.
        try {
          ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
          Table table = applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable();
          GamePlayer player = TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getUserName(), table);

          // The dialog is shown only for a player with status 102 while a join is pending and at least two players are active
          if (player.getStatus() != 102 || !table.hasPendingJoin() || TableUtil.getInstance().getActivePlayerCount(table) < 2) {
            return;
          }
          // A new dialog model is built each time the conditions pass, so repeated commands can
          // add more than one dialog.
          GameDialogModel gameDialogModel = new GameDialogModel();
          gameDialogModel.setGameDialogConstant(80);
          gameDialogModel.setTable(table);
          gameDialogModel.setMessage(StringManager.getInstance().getGameData().get(GameStrings.SEATED_OUT_DROP_DISCONNECTION));
          DataRepository.INSTANCE.addAppDialog(gameDialogModel);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    return null;
  }
}
