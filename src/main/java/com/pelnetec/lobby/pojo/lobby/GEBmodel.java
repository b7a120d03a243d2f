/*
 * A mutable record of stake zone, arcade, game and user-status strings plus an image URL, bonus
 * code, valid date and click URL, all set through setters. Only imageurl and validDate have
 * getters here.
 */
package com.pelnetec.lobby.pojo.lobby;

public class GEBmodel {
    private String stakeZone;

    public void setStakeZone(String stakeZone) {
        this.stakeZone = stakeZone;
    }
    private String arcadeId;

    public void setArcadeId(String arcadeId) {
        this.arcadeId = arcadeId;
    }
    private String gameId;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    private String userStatus;

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * These four fields are package-private, so code in this package can read them directly; the
     * four private fields above can only be set.
     */
    String imageurl;
    String bonusCode;
    String validDate;
    String clickUrl;

    public String getImageurl() {
        return imageurl;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
