/*
 * One row of a game history score board: game id, result, bet amount, player count, a count, total
 * chips and a serial number, all as strings. Each field has a getter and setter that store and
 * return the value unchanged, and every field is null until set.
 */
package com.pelnetec.game.pojo;

public class HistoryScoreBoard {

    private String gameId,result,betAmt,no_of_players,count,totalChips,sNo;

    public String getBetAmt() {
        return betAmt;
    }

    public String getCount() {
        return count;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Reads the no_of_players field under a camel-case accessor name.
     */
    public String getNoOfPlayers() {
        return no_of_players;
    }

    public String getResult() {
        return result;
    }

    public String getTotalChips() {
        return totalChips;
    }

    public String getSNo() {
        return sNo;
    }

    public void setBetAmt(String betAmt) {
        this.betAmt = betAmt;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setNoOfPlayers(String no_of_players) {
        this.no_of_players = no_of_players;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTotalChips(String totalChips) {
        this.totalChips = totalChips;
    }

    public void setSNo(String sNo) {
        this.sNo = sNo;
    }
}
