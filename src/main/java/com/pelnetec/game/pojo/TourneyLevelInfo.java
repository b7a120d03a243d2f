/*
 * Stores one tournament level's figures as strings (current and max level, bet, chips needed for
 * the next level, prize count, players still playing, rebuy flag and amounts) together with a
 * drop-values model. Every string starts empty and the constructor builds the drop-values model,
 * so a fresh instance returns no null from its getters until a setter passes null in.
 */
package com.pelnetec.game.pojo;

public class TourneyLevelInfo {
    private String currentLevel = "", maxLevel = "", currentLevelBet = "", chipsForNextLevel = "", noOfPrizes = "";
    /**
     * rebuyAllowed and tourneyBuyInAmount are written by setters but have no getter in this class.
     */
    private String currentPlayingCount="",rebuyAllowed="", currentLevelRebuyAmount="",tourneyBuyInAmount="";
    private TourneyDropValuesModel tourneyDropValuesModel;

    /**
     * Creates the drop-values model up front so callers can fill it without a null check.
     */
    public TourneyLevelInfo() {
        tourneyDropValuesModel = new TourneyDropValuesModel();
    }

    public String getChipsForNextLevel() {
        return chipsForNextLevel;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentLevelBet() {
        return currentLevelBet;
    }

    public String getCurrentLevelRebuyAmount() {
        return currentLevelRebuyAmount;
    }

    public String getCurrentPlayingCount() {
        return currentPlayingCount;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public String getNoOfPrizes() {
        return noOfPrizes;
    }

    public TourneyDropValuesModel getTourneyDropValuesModel() {
        return tourneyDropValuesModel;
    }


    public void setChipsForNextLevel(String chipsForNextLevel) {
        this.chipsForNextLevel = chipsForNextLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentLevelBet(String currentLevelBet) {
        this.currentLevelBet = currentLevelBet;
    }

    public void setCurrentLevelRebuyAmount(String currentLevelRebuyAmount) {
        this.currentLevelRebuyAmount = currentLevelRebuyAmount;
    }

    public void setCurrentPlayingCount(String currentPlayingCount) {
        this.currentPlayingCount = currentPlayingCount;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setNoOfPrizes(String noOfPrizes) {
        this.noOfPrizes = noOfPrizes;
    }

    public void setRebuyAllowed(String rebuyAllowed) {
        this.rebuyAllowed = rebuyAllowed;
    }

    public void setTourneyBuyInAmount(String tourneyBuyInAmount) {
        this.tourneyBuyInAmount = tourneyBuyInAmount;
    }

    /**
     * Accepts any instance, including null, after which getTourneyDropValuesModel returns null
     * instead of the constructor's default.
     */
    public void setTourneyDropValuesModel(TourneyDropValuesModel tourneyDropValuesModel) {
        this.tourneyDropValuesModel = tourneyDropValuesModel;
    }
}
