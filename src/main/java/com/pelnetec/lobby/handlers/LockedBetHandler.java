package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.lobby.decoder.LobbyDecoder;

import java.util.ArrayList;

/*
Updating the locked Bets in the DB.
 */
public class LockedBetHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        try {
            // Any parse or DB failure is logged and the handler returns null.
            ArrayList<Integer> lockedGameExpiredGameIDTO = LobbyDecoder.getInstance().parsePlayerGameIds(command.getData());
            RummyDBAccess.INSTANCE.getGameDefDao().setLockedBetStatus(lockedGameExpiredGameIDTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
