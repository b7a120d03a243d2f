/*
 * Orders GameDef objects by their float bet through Float.compare, ascending by default; when
 * isDescendingOrder is set the two operands are swapped, which reverses the order.
 */
package com.pelnetec.lobby.utils;

import com.pelnetec.db.GameDef;

import java.util.Comparator;

class GameDefBetComparator implements Comparator<GameDef> {

    boolean isDescendingOrder;
    LobbyUtils lobbyUtils;

    @Override
    public int compare(GameDef gameDef, GameDef compareGameDef) {
        float bet = gameDef.getBet();
        float compareBet = compareGameDef.getBet();
        if (isDescendingOrder) {
            return Float.compare(compareBet, bet);
        } else {
            return Float.compare(bet, compareBet);
        }
    }
}
