/*
 * Adds a "title" string, read by getTitle, to the fields inherited from BaseResponce.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;

public class SocialLinkModel extends BaseResponce {

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
