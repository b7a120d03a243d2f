/*
 * Join checks built around a limit of three open tables, plus builders for join-failure messages
 * taken from the lobby strings. hasMaxTables stops a launch in startGame once three tables exist,
 * while isRoomFull applies a stricter test that only runs when exactly three tables are open.
 */
package com.pelnetec.lobby.utils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;

import java.util.Iterator;

public class GameJoinValidations {

    private static GameJoinValidations gameJoinValidations = null;

    public static GameJoinValidations getInstance() {
        if (gameJoinValidations == null) {
            synchronized (GameJoinValidations.class) {
                gameJoinValidations = new GameJoinValidations();
            }
        }
        return gameJoinValidations;
    }

    /**
     * Full only when exactly three tables are open and all three are running or active, after a
     * status code of 1 or 414 discounts one of them. Example: three running tables give 3, which
     * is full for status 0, but the count drops to 2, not full, for status 414.
     */
    public boolean isRoomFull(int statusCode) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (appContainer.getGameTablesMap().size() == 3) {
            int showing = 0;
            for (Iterator<Table> it = appContainer.getGameTablesMap().values().iterator(); it.hasNext(); ) {
                Table table = it.next();
                if (table.getGameDefStatus().isRun() || table.isActiveTable()) {
                    showing++;
                }
            }
            if (statusCode == 1 || statusCode == 414) {
                showing--;
            }
            if (showing == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills <ACELEVEL> with "Elite club" when the player is level 0 and that level is not allowed,
     * and otherwise with the text LobbyUtils gives for the allowed levels; a missing message is
     * returned as null.
     */
    public String getJoinFailLevelMessage(GameDef gameDef) {
        String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_JOIN_FAIL_ACELEVEL);
        int playerLevel = PlayerRepository.INSTANCE.getAceLevel().getAceLevel().getLevel();
        boolean joinAllowed = gameDef.getAllowedAceLevelList().contains(playerLevel);
        if (playerLevel == 0 && !joinAllowed) {
            if (message != null) {
                message = message.replace("<ACELEVEL>", "Elite club");
            }
            return message;
        } else {
            if (message != null) {
                message = message.replace("<ACELEVEL>", LobbyUtils.getInstance().getAceLevelInfo(gameDef.getAllowedAceLevelList()).getAcelevelText());
            }

            return message;
        }

    }

    /**
     * Returns the message with <VIP_CLUB> filled in at index 0 and the club name itself at index
     * 1; the message string must be present, since replace is called on it.
     */
    public String[] getJoinFailVipMessage(GameDef gameDef) {
        String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_JOIN_FAIL_VIP);
        String vipClubType = "VIP Club";
        message = message.replace("<VIP_CLUB>", vipClubType);
        String[] vipClassificationArray = new String[2];
        vipClassificationArray[0] = message;
        vipClassificationArray[1] = vipClubType;
        return vipClassificationArray;
    }

    public boolean hasMaxTables() {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        int count = applicationContainer.getGameTablesMap().size();
        // Three or more open tables count as the maximum.
        if (count >= 3) return true;
        return false;
    }
}
