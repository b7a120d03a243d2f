package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Screen;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.pojo.lobby.HappyHoursGameEnd;

/*
Updating the HappyHourGameEnd data to game service and DB.
*/
public class HHEndHandler implements HandlerInt {
    /**
     * Runs on the caller's thread and blocks it for about 500 ms before anything else happens, so
     * every command queued behind this one waits too.
     */
    @Override
    public UIModel handle(Command command) {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Parsed before the delay so the same object is both applied to the table and saved for
        // later, whichever branch runs.
        final HappyHoursGameEnd happyHoursGameEnd = (HappyHoursGameEnd) LobbyDecoder.getInstance().parseHappyHoursEnd(command.getData());

        try {
            //slowing the processing of the command.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // May be null when no game activity is visible; the game-screen branch below then saves
        // the update for later.
        GameActivity gameActivity = container.getCurrentVisibleGameActivity();
        Screen currentScreen = DataRepository.INSTANCE.getCurrentScreen().getValue();

        if(currentScreen == Screen.Game1 || currentScreen == Screen.Game2 || currentScreen == Screen.Game3){
            // forward the command to the game service of the active table
            if(container.getGameTablesMap().size() >0 && gameActivity != null) {
                Table table = gameActivity.getCurrentActiveTable();
                GameCommand command2 = new GameCommand();
                command2.setSource("HHEndHandler");
                command2.setWaitForResponse(false);
                command2.setTableId(table.getTableId());
                command2.setGameType(table.getGameType());
                command2.setData(command.getData());
                boolean realMode = table.getGameDefStatus().isCashGame();
                container.getGameService(command2.getGameKey(), realMode).showHappyHoursIcon(command2);
                // The table is updated only after the game service has handled the command.
                table.applyHappyHoursEnd(happyHoursGameEnd);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> saveHappyHoursEnd(happyHoursGameEnd));
            }

        }else{
            // not on a game screen: store it on the main thread
            new Handler(Looper.getMainLooper()).post(() -> saveHappyHoursEnd(happyHoursGameEnd));
        }
        return null;
    }

    /*
    ##When the command cannot be handled then we need to save it for later Processing.
     */
    public static void saveHappyHoursEnd(HappyHoursGameEnd happyHoursGameEnd){
        try{
            DataRepository.INSTANCE.addAppDialog(happyHoursGameEnd);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
