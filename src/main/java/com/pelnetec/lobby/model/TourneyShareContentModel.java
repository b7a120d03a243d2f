/*
 * Holds the text, link, tournament description and prize for a share message. Text and link can
 * only be set here, while description and prize also have getters.
 */
package com.pelnetec.lobby.model;

public class TourneyShareContentModel {
    private String shareText;

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
    private String shareLink;

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }


    private String tourneyDescription;
    private String tourneyPrize;

    public String getTourneyDescription() {
        return tourneyDescription;
    }

    public String getTourneyPrize() {
        return tourneyPrize;
    }

    public void setTourneyDescription(String tourneyDescription) {
        this.tourneyDescription = tourneyDescription;
    }

    public void setTourneyPrize(String tourneyPrize) {
        this.tourneyPrize = tourneyPrize;
    }
}
