/*
 * Request body carrying user id, lbId, gameId, game, channel, screen name, enroll source, prize
 * pool, entry tax, deposit eligibility policy and two opt-in flags. Every field is private with a
 * setter and no getter, so values leave the object only through Gson serialization under their
 * serialized names.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class LBRequestModel {

    @SerializedName("userId")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("lbId")
    private String lbId;
    /**
     * gameId is a String here, unlike the int gameId of GPSCheckRequestModel, so callers convert
     * the number to text first.
     */
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("game")
    private String game;
    @SerializedName("channel")
    private String channel;
    /**
     * autoOpt and autoReOptIn are primitive booleans: an unset flag is sent as false, and there is
     * no way to leave the key out.
     */
    @SerializedName("autoOpt")
    private boolean autoOpt;


    public void setAutoOpt(boolean autoOpt) {
        this.autoOpt = autoOpt;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnrollSource(String enrollSource) {
        this.enrollSource = enrollSource;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setLbId(String lbId) {
        this.lbId = lbId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @SerializedName("screenName")
    private String screenName;
    @SerializedName("enrollSource")
    private String enrollSource;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * prizePool and entryTax are Strings, so the caller chooses their numeric formatting.
     */
    @SerializedName("prizePool")
    private String prizePool;

    public void setPrizePool(String prizePool) {
        this.prizePool = prizePool;
    }

    @SerializedName("autoReOptIn")
    private boolean autoReOptIn;

    public void setAutoReOptIn(boolean autoReOptIn) {
        this.autoReOptIn = autoReOptIn;
    }

    @SerializedName("entryTax")
    private String entryTax;

    public void setEntryTax(String entryTax) {
        this.entryTax = entryTax;
    }

    @SerializedName("depositEligibilityPolicy")
    private String depositEligibilityPolicy;

    public void setDepositEligibilityPolicy(String depositEligibilityPolicy) {
        this.depositEligibilityPolicy = depositEligibilityPolicy;
    }
}
