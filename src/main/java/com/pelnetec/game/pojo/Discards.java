/*
 * Tracks each player's discarded cards in a LinkedHashMap keyed by lowercased player name, so
 * iteration follows insertion order. resetPlayers rebuilds the keys in seat order with empty
 * lists, and addDiscard appends a card and records who discarded last. undoLastDiscard and
 * removeDiscard take cards back out of that last player's list. clearDiscards empties every list
 * but keeps the players.
 */
package com.pelnetec.game.pojo;

import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

public class Discards extends LinkedHashMap<String, ArrayList<String>> {

    String TAG = getClass().getSimpleName();

    public String addDiscard(String userName, String card) {
        // Names are lowercased for every lookup, so "Alice" and "alice" share one list. A player
        // not yet in the map gets a new list placed at the end of the order.
        ArrayList<String> playerDiscards = get(userName.toLowerCase());
        if (playerDiscards == null) {
            playerDiscards = new ArrayList<>();
            put(userName.toLowerCase(), playerDiscards);
        }
        playerDiscards.add(card);
        setDiscardedPlayer(userName.toLowerCase());
        DisplayUtils.getInstance().logError(TAG, "discards add " + playerDiscards);
        return card;
    }

    public void resetPlayers(Table table) {
        clear();
        // Sorts a copy of the table's players by numeric seat, so the map keys follow seats: seats
        // "3", "1", "2" give keys ordered for seats 1, 2, 3. A seat that fails to parse is logged
        // and compared as equal.
        ArrayList<GamePlayer> players = new ArrayList<GamePlayer>(table.getPlayers());
        Collections.sort(players, new Comparator<GamePlayer>() {
            @Override
            public int compare(GamePlayer gamePlayer, GamePlayer gamePlayer2) {
                try {
                    int seatPos1 = Integer.parseInt(gamePlayer.getSeatPosition());
                    int seatPos2 = Integer.parseInt(gamePlayer2.getSeatPosition());
                    return (seatPos1 > seatPos2) ? 1 : -1;
                } catch (Exception ex) {
                    DisplayUtils.getInstance().logError(TAG, "compare " + ex.getMessage());
                    return 0;
                }
            }
        });

        for (GamePlayer player : players) {
            ArrayList<String> discard = new ArrayList<>();
            put(player.getPlayerName().toLowerCase(), discard);
        }
    }

    public void clearDiscards() {
        // Keeps every player key, so the seat order set by resetPlayers survives.
        for (ArrayList<String> discards : this.values()) {
            discards.clear();
        }
    }

    /**
     * Name of the player whose card was added last; it stays null until the first addDiscard or
     * setDiscardedPlayer.
     */
    private String discardedPlayer = null;

    public String getDiscardedPlayer() {
        // setDiscardedPlayer stores the name as given, so the getter lowercases it in place when
        // read.
        if (discardedPlayer != null)
            discardedPlayer = discardedPlayer.toLowerCase();
        return discardedPlayer;
    }

    public void setDiscardedPlayer(String discardedPlayer) {
        this.discardedPlayer = discardedPlayer;
    }

    /** Takes back the last card that the last discarding player put down; returns it, or null. */
    public String undoLastDiscard() {
        if (discardedPlayer == null) {
            return null;
        }
        // Lowercasing here means a name stored with capitals through setDiscardedPlayer still
        // finds its list.
        ArrayList<String> cards = get(discardedPlayer.toLowerCase());
        if (cards == null || cards.isEmpty()) {
            return null;
        }
        return cards.remove(cards.size() - 1);
    }

    /**
     * Looks up the key exactly as given. Keys are stored lowercased, so a mixed-case name finds
     * nothing and returns null.
     */
    public ArrayList<String> getPlayerDiscards(String discardedPlayer) {
        return this.get(discardedPlayer);
    }

    public String removeDiscard(String discardCard) {
        if (discardedPlayer != null) {
            ArrayList<String> fakeDiscards = get(discardedPlayer.toLowerCase());
            if (fakeDiscards != null) {
                // Removes only the last occurrence: removing "A" from [A, B, A] leaves [A, B]. The
                // card is returned whether or not it was found, and nothing changes while no
                // player has discarded.
                int rm = fakeDiscards.lastIndexOf(discardCard);
                if (rm > -1) {
                    fakeDiscards.remove(rm);
                } else {
                    fakeDiscards.remove(discardCard);
                }
            }
            DisplayUtils.getInstance().logError(TAG, "discards remove " + fakeDiscards);
        }
        return discardCard;
    }

}
