/*
 * Banner campaign data: id, name, banner URL, tourney page and a string-to-string deep link map.
 * Every field starts non-null, the strings empty and the map empty, so getters return non-null
 * values unless a setter is given null.
 */
package com.pelnetec.lobby.model;

import java.util.HashMap;

public class TourneyBannerDetailsModel {

    String campaignId = "";
    String campaignName = "";
    String bannerUrl = "";
    private String tourneyPage = "";
    HashMap<String, String> deepLinkData = new HashMap<>();

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this model.
     */
    public HashMap<String, String> getDeepLinkData() {
        return deepLinkData;
    }

    public String getTourneyPage() {
        return tourneyPage;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * Stores the passed map reference without copying it.
     */
    public void setDeepLinkData(HashMap<String, String> deepLinkData) {
        this.deepLinkData = deepLinkData;
    }

    public void setTourneyPage(String tourneyPage) {
        this.tourneyPage = tourneyPage;
    }

    /**
     * Leaves deepLinkData out of the string form.
     */
    @Override
    public String toString() {
        return "TourneyBannerDetailsModel{" +
                "campaignId='" + campaignId + '\'' +
                ", campaignName='" + campaignName + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", tourneyPage='" + tourneyPage + '\'' +
                '}';
    }


}
