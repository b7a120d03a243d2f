/*
 * Describes one tournament tab as Gson parses it from tab configuration JSON: its name, tag,
 * active and inactive icon URLs, and three flag strings. The client sets int icon ids, a title and
 * an order afterwards through setters. The flags are returned as strings, so callers compare the
 * values themselves. Gson builds the object through the implicit no-argument constructor, so field
 * defaults survive a missing key.
 */
package com.pelnetec.lobby.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourneyTabConfig {

    @SerializedName("tabName")
    @Expose
    private String tourneyTabName;

    @SerializedName("tagName")
    @Expose
    private String tourneyTagName;

    /**
     * Remote icon URLs for the two tab states, separate from the int icon ids below that the
     * client assigns.
     */
    @SerializedName("activeIconUrl")
    @Expose
    private String tourney_tab_mobile_active_icon_url;

    @SerializedName("inActiveIconUrl")
    @Expose
    private String tourney_tab_mobile_inactive_icon_url;

    /**
     * The default "N" holds when the key is missing, for this flag and the next two. An explicit
     * JSON null replaces it with null, so callers comparing these values should guard for null.
     */
    @SerializedName("validInvalidSetsFlag")
    @Expose
    private String shouldValidateGroups = "N";

    @SerializedName("jokerFlag")
    @Expose
    private String shouldHightlightJoker = "N";

    @SerializedName("scoreFlag")
    @Expose
    private String shouldShowScore = "N";

    /**
     * Int icon ids that are not part of the JSON. They stay 0 until setTourneyTabActiveIcon and
     * setTourneyTabInactiveIcon run.
     */
    private int tourney_tab_active_icon;
    private int tourney_tab_inactive_icon;

    private String tabTitle;
    private int tabOrder;
    /**
     * These fields have no annotation and no setter in this class. They keep their defaults unless
     * Gson is configured to fill unannotated fields, which would use these Java names as keys.
     */
    private String tabLevel = "";
    private String showLeaderBoard = "N";
    private String showInfo = "N";
    private String showPrizes = "N";

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getTabOrder() {
        return tabOrder;
    }

    public void setTabOrder(int tabOrder) {
        this.tabOrder = tabOrder;
    }

    public String getTabLevel() {
        return tabLevel;
    }

    public String getShowLeaderBoard() {
        return showLeaderBoard;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public String getShowPrizes() {
        return showPrizes;
    }

    public String getTourneyTabName() {
        return tourneyTabName;
    }
    public String getTourneyTagName() {
        return tourneyTagName;
    }

    public int getTourneyTabActiveIcon() {
        return tourney_tab_active_icon;
    }

    public int getTourneyTabInactiveIcon() {
        return tourney_tab_inactive_icon;
    }

    public String getTourneyTabMobileActiveIconUrl() {
        return tourney_tab_mobile_active_icon_url;
    }

    public String getTourneyTabMobileInactiveIconUrl() {
        return tourney_tab_mobile_inactive_icon_url;
    }

    public String getShouldHightlightJoker() {
        return shouldHightlightJoker;
    }

    public String getShouldShowScore() {
        return shouldShowScore;
    }

    public String getShouldValidateGroups() {
        return shouldValidateGroups;
    }

    public void setTourneyTabName(String tourneyTabName) {
        this.tourneyTabName = tourneyTabName;
    }
    public void setTourneyTagName(String tourneyTagName) {
        this.tourneyTagName = tourneyTagName;
    }

    public void setTourneyTabActiveIcon(int icon) {
        this.tourney_tab_active_icon = icon;
    }

    public void setTourneyTabInactiveIcon(int icon) {
        this.tourney_tab_inactive_icon = icon;
    }

    public void setTourneyTabMobileActiveIconUrl(String url) {
        this.tourney_tab_mobile_active_icon_url = url;
    }

    public void setTourneyTabMobileInactiveIconUrl(String url) {
        this.tourney_tab_mobile_inactive_icon_url = url;
    }

    /**
     * Leaves out tabTitle, tabOrder, tabLevel and the three show fields.
     */
    @Override
    public String toString() {
        return "TourneyTabConfig{" +
                "tourneyTabName='" + tourneyTabName + '\'' +
                ", tourney_tab_active_icon=" + tourney_tab_active_icon +
                ", tourney_tab_inactive_icon=" + tourney_tab_inactive_icon +
                ", tourney_tab_mobile_active_icon_url='" + tourney_tab_mobile_active_icon_url + '\'' +
                ", tourney_tab_mobile_inactive_icon_url='" + tourney_tab_mobile_inactive_icon_url + '\'' +
                ", tourneyTagName='" + tourneyTagName + '\'' + ",jokerFlag = '" + shouldHightlightJoker
                + '\'' + ",validInvalidSetsFlag = '" + shouldValidateGroups + '\'' + ",scoreFlag = '"
                + shouldShowScore + '\'' +
                '}';
    }
}
