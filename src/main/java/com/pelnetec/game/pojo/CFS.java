/*
 * Plain holder for a card string, a winner flag and a winner name, each with a getter and setter.
 * The flag is false and both strings are null until set.
 */
package com.pelnetec.game.pojo;

public class CFS {

    private String cfsCard;
    private boolean winner;
    private String winnerName;

    public String getCfsCard() {
        return cfsCard;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setCfsCard(String cfsCard) {
        this.cfsCard = cfsCard;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

}
