/*
 * Groups a tournament's status strings (level change time, rebuy count and level, status, prize,
 * entry and offline gift URL) with two nested detail objects. The nested PoolTourneyDetails and
 * TourneyLevelInfo are created with each instance and exposed only through getters, so callers
 * change them in place rather than replacing them.
 */
package com.pelnetec.game.pojo;

public class TourneyInformation {
    private String levelChangedAt;
    private String rebuyCount;
    private String rebuyingLevel;
    private String status;
    /**
     * Starts empty while tourneyEntry starts null, so callers see "" for an unset gift URL but
     * null for an unset entry.
     */
    private String offlineGiftURL = "";
    private String tourneyEntry = null;
    private String prize;
    private PoolTourneyDetails poolTourneyDetails = new PoolTourneyDetails();

    public String getLevelChangedAt() {
        return levelChangedAt;
    }

    public String getOfflineGiftURL() {
        return offlineGiftURL;
    }

    public PoolTourneyDetails getPoolTourneyDetails() {
        return poolTourneyDetails;
    }

    public String getPrize() {
        return prize;
    }

    public String getRebuyCount() {
        return rebuyCount;
    }

    public String getRebuyingLevel() {
        return rebuyingLevel;
    }

    public String getStatus() {
        return status;
    }
    public void setLevelChangedAt(String levelChangedAt) {
        this.levelChangedAt = levelChangedAt;
    }

    public void setOfflineGiftURL(String offlineGiftURL) {
        this.offlineGiftURL = offlineGiftURL;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setRebuyCount(String rebuyCount) {
        this.rebuyCount = rebuyCount;
    }

    public void setRebuyingLevel(String rebuyingLevel) {
        this.rebuyingLevel = rebuyingLevel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTourneyEntry(String tourneyEntry) {
        this.tourneyEntry = tourneyEntry;
    }

    /**
     * Built eagerly like poolTourneyDetails, so getTourneyLevelInfo returns an object rather than
     * null without any set call first.
     */
    private TourneyLevelInfo tourneyLevelInfo = new TourneyLevelInfo();

    public String getTourneyEntry() {
        return tourneyEntry;
    }

    public TourneyLevelInfo getTourneyLevelInfo() {
        return tourneyLevelInfo;
    }
}
