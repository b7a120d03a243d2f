/*
 * UI model for a tourney banner with four string fields: a final-level indicator, a banner image
 * URL, a bonus and a type. The fields are package-private with no defaults, so each is null until
 * its setter runs, and the final-level value stays a string for readers to interpret.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;

public class TourneyBannerModel implements UIModel {

    String isTourneyFinalLevel;
    String tourneyBannerImageUrl;
    String tourneyBonus;
    String tourneyType;

    public String getIsTourneyFinalLevel() {
        return isTourneyFinalLevel;
    }

    public String getTourneyBannerImageUrl() {
        return tourneyBannerImageUrl;
    }

    public String getTourneyBonus() {
        return tourneyBonus;
    }

    public String getTourneyType() {
        return tourneyType;
    }

    public void setIsTourneyFinalLevel(String isTourneyFinalLevel) {
        this.isTourneyFinalLevel = isTourneyFinalLevel;
    }

    public void setTourneyBannerImageUrl(String tourneyBannerImageUrl) {
        this.tourneyBannerImageUrl = tourneyBannerImageUrl;
    }

    public void setTourneyBonus(String tourneyBonus) {
        this.tourneyBonus = tourneyBonus;
    }

    public void setTourneyType(String tourneyType) {
        this.tourneyType = tourneyType;
    }
}
