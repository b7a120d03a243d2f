/*
 * Delivers fastest-fingers-first data for a table to that table's game service. The payload is
 * split on '#', with the table name first. When the VolleyCommand asks to run on the UI thread,
 * the work is posted to the Android main looper and the service gets a null model. Otherwise the
 * second segment is parsed from JSON into a FastestFingersFirstModel and handled on the calling
 * thread. In both cases the service is chosen from the table's own game type and cash-game flag.
 * Errors on the calling thread are printed, and the method always returns null.
 */
package com.pelnetec.game.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.commands.VolleyCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.game.service.GameServiceInt;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class FFFSetsDataHandler implements HandlerInt {

  private static final String TAG = "FFFSetsDataHandler";

  /**
   * {@inheritDoc}
   *
   * @see HandlerInt#handle(Command)
   */
  @Override
  public UIModel handle(Command command) {
    try {
      final ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
      DisplayUtils.getLogger().log(TAG, "Command " + command.getData());
      // A command that is not a VolleyCommand fails this cast, which the outer catch prints.
      final VolleyCommand volleyCommand = (VolleyCommand) command;
      if (volleyCommand.isRunOnUi()) {
        try {
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              String tablename = volleyCommand.getData().split("#")[0];
              Table table = applicationContainer.getGameTablesMap().get(tablename);
              // On the UI path a table missing from the map is skipped without a call. On the
              // other path the same case throws and is caught below.
              if (table != null) {
                boolean isRealGame = table.getGameDefStatus().isCashGame();
                GameServiceInt gameServiceInt = applicationContainer.getGameService(table.getGameType(), isRealGame);
                gameServiceInt.handleFastestFingers(table, null);
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        // For data "t1#{...}" the table name is "t1" and the JSON parsed is the text after the
        // first '#'. With no '#' this index throws and the outer catch handles it.
        FastestFingersFirstModel model = new Gson().fromJson(command.getData().split("#")[1], FastestFingersFirstModel.class);
        String tablename = command.getData().split("#")[0];
        Table table = applicationContainer.getGameTablesMap().get(tablename);
        DisplayUtils.getLogger().log(TAG, "FFF model " + model.toString());
        boolean isRealGame = table.getGameDefStatus().isCashGame();
        GameServiceInt gameServiceInt = applicationContainer.getGameService(table.getGameType(), isRealGame);
        gameServiceInt.handleFastestFingers(table, model);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
