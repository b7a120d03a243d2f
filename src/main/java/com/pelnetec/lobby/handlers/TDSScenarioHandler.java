/*
 * Sets the old-TDS flag in PlayerRepository from the message and then bumps the repository's
 * player update.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.db.PlayerRepository;

public class TDSScenarioHandler implements HandlerInt{

    @Override
    public UIModel handle(Command command){
        String serverResponse = command.getData();
        // "OldTDSScenario#true" strips to "true" and gives true. parseBoolean ignores case, and
        // any remainder other than "true" gives false.
        boolean isTdsOld = Boolean.parseBoolean(serverResponse.replaceFirst("OldTDSScenario#",""));
        PlayerRepository playerRepository = PlayerRepository.INSTANCE;
        playerRepository.setOldTdsApplicable(isTdsOld);
        playerRepository.bumpPlayerUpdate();
        return null;
    }
}
