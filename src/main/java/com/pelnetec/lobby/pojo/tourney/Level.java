/*
 * Maps one tourney level from JSON through Gson's @Expose and @SerializedName. Three fields take
 * their value from keys with different names: reBuy from levelBuyInAmount, reLoad from
 * minChipsToEnter and time from duration. The class has no setters, so its values arrive only
 * through Gson's reflective field filling, and the getters then read them back.
 */
package com.pelnetec.lobby.pojo.tourney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Level {
    @Expose
    @SerializedName("bet")
    private int bet;
    @Expose
    @SerializedName("breakTime")
    private int breakTime;
    /**
     * Both late and re-registration times stay as the strings received and are never parsed here.
     */
    @Expose
    @SerializedName("lateOrReRegEndTime")
    private String lateOrReRegEndTime;
    @Expose
    @SerializedName("lateOrReRegStartTime")
    private String lateOrReRegStartTime;
    @Expose
    @SerializedName("lateRegAllowed")
    private boolean lateRegAllowed;
    @Expose
    @SerializedName("lateRegCount")
    private int lateRegCount;
    @Expose
    @SerializedName("lateRegEntryAmount")
    private int lateRegEntryAmount;
    @Expose
    @SerializedName("lateRegStartingStack")
    private int lateRegStartingStack;
    @Expose
    @SerializedName("levelName")
    private String levelName;
    private int qualify;
    /**
     * Filled from the levelBuyInAmount key, so getReBuy returns that amount.
     */
    @Expose
    @SerializedName("levelBuyInAmount")
    private int reBuy;
    /**
     * Filled from the minChipsToEnter key, so getReLoad returns that minimum.
     */
    @Expose
    @SerializedName("minChipsToEnter")
    private int reLoad;
    @Expose
    @SerializedName("reRegAllowed")
    private boolean reRegAllowed;
    @Expose
    @SerializedName("reRegEntryAmount")
    private int reRegEntryAmount;
    @Expose
    @SerializedName("reRegStartingStack")
    private int reRegStartingStack;
    @Expose
    @SerializedName("rebuyAllowed")
    private boolean rebuyAllowed;
    /**
     * Filled from the duration key, which getTime returns.
     */
    @Expose
    @SerializedName("duration")
    private int time;

    public int getBet() {
        return bet;
    }

    public int getBreakTime() {
        return breakTime;
    }

    public String getLateOrReRegEndTime() {
        return lateOrReRegEndTime;
    }

    public String getLateOrReRegStartTime() {
        return lateOrReRegStartTime;
    }

    public int getLateRegEntryAmount() {
        return lateRegEntryAmount;
    }

    public int getLateRegStartingStack() {
        return lateRegStartingStack;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getReBuy() {
        return reBuy;
    }

    public int getReLoad() {
        return reLoad;
    }

    public int getReRegEntryAmount() {
        return reRegEntryAmount;
    }

    public int getReRegStartingStack() {
        return reRegStartingStack;
    }

    public int getTime() {
        return time;
    }

    public boolean isLateRegAllowed() {
        return lateRegAllowed;
    }

    public boolean isReRegAllowed() {
        return reRegAllowed;
    }

    public boolean isRebuyAllowed() {
        return rebuyAllowed;
    }

    /**
     * Prints a subset of fields (name, time, bet, qualify, reBuy, reLoad, rebuyAllowed) and omits
     * all late and re-registration fields.
     */
    @Override
    public String toString() {
        return "Level{" +
                "levelName='" + levelName + '\'' +
                ", time='" + time + '\'' +
                ", bet='" + bet + '\'' +
                ", qualify='" + qualify+ '\'' +
                ", reBuy='" + reBuy + '\'' +
                ", reLoad='" + reLoad + '\'' +
                ", rebuyAllowed=" + rebuyAllowed +
                '}';
    }
}
