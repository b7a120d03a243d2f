package com.pelnetec.lobby.handlers;

import android.os.AsyncTask;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.logging.RummyLogger;

import java.util.ArrayList;

/**
 * Saves the bets received in the i20m40 command to the DB in the background.
 */
public class I20M40Handler implements HandlerInt {
    private static final String TAG = "I20M40Handler";


    @Override
    public UIModel handle(Command command) {

        // An empty list skips the background task entirely, so nothing is written.
        ArrayList<Integer> expiredGameDef = LobbyDecoder.getInstance().parseCommaIntList(command.getData());
        if(expiredGameDef.size() > 0) {
            AsyncTask.execute(() -> saveBetsDelayed(expiredGameDef));
        }
        return null;
    }



    // runs on a background thread, after a short delay
    public static void saveBetsDelayed(ArrayList expiredGameDef){
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        RummyDBAccess.INSTANCE.getGameDefDao().setI20M40Status(expiredGameDef);
    }




}
