/*
 * Holds an ace level's name, points, number and info text, all as strings; every field has a
 * setter, but aceLevelInfo has no getter.
 */
package com.pelnetec.lobby.domain;

public class AceLevel {

    private String aceLevel;
    private String acePoints;
    private String aceLevelNumber;
    private String aceLevelInfo;

    public String getAceLevel() {
        return aceLevel;
    }

    public String getAceLevelNumber() {
        return aceLevelNumber;
    }

    public String getAcePoints() {
        return acePoints;
    }

    public void setAceLevel(String aceLevel) {
        this.aceLevel = aceLevel;
    }

    public void setAceLevelInfo(String aceLevelInfo) {
        this.aceLevelInfo = aceLevelInfo;
    }

    public void setAceLevelNumber(String aceLevelNumber) {
        this.aceLevelNumber = aceLevelNumber;
    }

    public void setAcePoints(String acePoints) {
        this.acePoints = acePoints;
    }
}
