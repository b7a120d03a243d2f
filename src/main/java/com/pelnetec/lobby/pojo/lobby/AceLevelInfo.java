/*
 * Holds one int and two strings, all set once in the constructor; no setters exist, so an instance
 * keeps the values it was built with.
 */
package com.pelnetec.lobby.pojo.lobby;

public class AceLevelInfo {
    private int AcelevelDrawable;
    private String acelevelText;
    private String acelevelNameForCT;

    /**
     * The capitalised field has no shadowing parameter, so the assignment works without this.
     */
    public AceLevelInfo(int acelevelDrawable, String acelevelText, String acelevelNameForCT) {
        AcelevelDrawable = acelevelDrawable;
        this.acelevelText = acelevelText;
        this.acelevelNameForCT = acelevelNameForCT;
    }

    public int getAcelevelDrawable() {
        return AcelevelDrawable;
    }

    public String getAcelevelNameForCT() {
        return acelevelNameForCT;
    }

    public String getAcelevelText() {
        return acelevelText;
    }
}
