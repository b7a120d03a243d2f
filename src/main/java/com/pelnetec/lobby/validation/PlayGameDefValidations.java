package com.pelnetec.lobby.validation;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.utils.GameJoinValidations;
import com.pelnetec.lobby.utils.LobbyUtils;

/**
 * Join checks for practice (fun chip) games, the counterpart of GameDefValidations for cash
 * games: the confirmation text, the entry the practice balance can cover, and the lock code.
 */
public class PlayGameDefValidations {

    /**
     * The same join text as cash games, with fun chips named and no TDS note.
     */
    public String getPracticeJoinMessage(GameDef gameDef) {
        return new GameDefValidations().buildJoinMessage(gameDef, true,
                StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_JOIN_MESSAGE),
                LobbyUtils.getInstance().getGameDefDisplayName(gameDef));
    }

    /**
     * Practice points games take 80 times the bet as entry, other practice games the bet itself.
     * Gives the entry when the practice balance covers it, otherwise "".
     */
    public String getAffordableStake(GameDefStatus gameDefStatus) {
        String gameType = gameDefStatus.getGameType();
        double entry = getEntry(gameType, Double.parseDouble(gameDefStatus.getBet()));
        if (getPracticeBalance() >= entry) {
            return isPointsGame(gameType) ? Integer.toString((int) entry) : gameDefStatus.getBet();
        }
        return "";
    }

    /**
     * A closed or full game, too many running tables, or a practice balance below the entry each
     * give their lock code; otherwise the checks pass.
     */
    public int getJoinValidationCode(GameDef gameDef, int requestCode) {
        if (gameDef.getGameCloseStatus().equalsIgnoreCase("close")) {
            return GameDefValidations.GameJoinValidationValue.closedGameLock.getLockValue();
        }
        if (gameDef.getGameCloseStatus().equalsIgnoreCase("full")) {
            return GameDefValidations.GameJoinValidationValue.gameFullLock.getLockValue();
        }
        if (GameJoinValidations.getInstance().isRoomFull(requestCode)) {
            return LobbyConstants.MULTIPLE_PLAY_GAMES_CONSTANT;
        }
        if (getPracticeBalance() < getEntry(gameDef.getGameType(), gameDef.getBet())) {
            return LobbyConstants.LOW_BALANCE_CONSTANT;
        }
        return LobbyConstants.CHECKS_PASSED;
    }

    private static boolean isPointsGame(String gameType) {
        return gameType.equalsIgnoreCase("PlayStake") || gameType.equalsIgnoreCase("PointsRummy");
    }

    private static double getEntry(String gameType, double bet) {
        return isPointsGame(gameType) ? bet * 80 : bet;
    }

    private double getPracticeBalance() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String balance = container.getPlayer().getPlayPlayerBalance();
        try {
            return balance == null ? 0 : Double.parseDouble(balance);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
