/*
 * Describes one footer tab. A title, active and inactive icon URLs and a redirection string come
 * from JSON, while the redirection map and type key are filled through setters. The redirection
 * string can only be read, and the type key can only be written.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DynamicFooterModel implements UIModel {

    @Expose
    @SerializedName("tileText")
    private String footerTitle;

    @Expose
    @SerializedName("activeIcon")
    private String activeIconURL;

    @Expose
    @SerializedName("inActiveIcon")
    private String inActiveIconURL;

    @Expose
    @SerializedName("redirection")
    private String redirection;

    @SerializedName("typeKey")
    private String typeKey;

    private HashMap<String, String> redirectionMap;
    private boolean isTabClicked;

    public String getActiveIconURL() {
        return activeIconURL;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public String getInActiveIconURL() {
        return inActiveIconURL;
    }

    public String getRedirection() {
        return redirection;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it are seen by this model.
     */
    public HashMap<String, String> getRedirectionMap() {
        return redirectionMap;
    }

    public void setActiveIconURL(String activeIconURL) {
        this.activeIconURL = activeIconURL;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public void setInActiveIconURL(String inActiveIconURL) {
        this.inActiveIconURL = inActiveIconURL;
    }

    public void setRedirectionMap(HashMap<String, String> redirectionMap) {
        this.redirectionMap = redirectionMap;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * typeKey is left out of the printed text.
     */
    @Override
    public String toString() {
        return "DynamicFooterModel{" +
                "footerTitle='" + footerTitle + '\'' +
                ", activeIconURL='" + activeIconURL + '\'' +
                ", inActiveIconURL='" + inActiveIconURL + '\'' +
                ", redirection='" + redirection + '\'' +
                ", redirectionMap=" + redirectionMap +
                ", isTabClicked=" + isTabClicked +
                '}';
    }
}
