/*
 * Request body for a GPS location check. It carries the game id, state, coordinates, channel and
 * add-cash status, plus the isFromRegistration, value_ignore_gps, clientCode, from and firstCheck
 * values. Every field is private with a setter, and Gson writes each one under its serialized
 * name. LoginPresenter.verifyGpsResponse receives this model alongside a GPSCheckResponseModel.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class GPSCheckRequestModel {


    /**
     * Primitive int, so an unset game id is serialized as 0 rather than left out.
     */
    @SerializedName("gameId")
    private int gameId;


    @SerializedName("state")
    private String state;

    @SerializedName("addCashStatus")
    private String addCashStatus;

    @SerializedName("channel")
    private String channel;
    /**
     * lat and lng are Strings, so the caller converts coordinates to text and decides their
     * precision.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    /**
     * Has no getter; only setFromRegistration changes it, and a request that never calls it sends
     * false.
     */
    @SerializedName("isFromRegistration")
    private boolean isFromRegistration = false;


    public String getChannel() {
        return channel;
    }


    public int getGameId() {
        return gameId;
    }


    public String getLat() {
        return lat;
    }


    public String getLng() {
        return lng;
    }


    public String getState() {
        return state;
    }


    public String getAddCashStatus() {
        return addCashStatus;
    }

    public void setAddCashStatus(String addCashStatus) {
        this.addCashStatus = addCashStatus;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }


    /**
     * The setter drops the is prefix, but the field and its JSON key keep it as
     * isFromRegistration.
     */
    public void setFromRegistration(boolean fromRegistration) {
        isFromRegistration = fromRegistration;
    }


    public void setGameId(int gameId) {
        this.gameId = gameId;
    }


    public void setLat(String lat) {
        this.lat = lat;
    }


    public void setLng(String lng) {
        this.lng = lng;
    }


    public void setState(String state) {
        this.state = state;
    }


    /**
     * Leaves out value_ignore_gps, clientCode, from and firstCheck, and prints the boolean
     * isFromRegistration inside quotes.
     */
    @Override
    public String toString() {
        return "GPSCheckRequestModel{" +
                "gameId=" + gameId +
                ", state='" + state + '\'' +
                ", addCashStatus=" + addCashStatus +
                ", channel='" + channel + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", isFromRegistration='" + isFromRegistration + '\'' +
                '}';
    }

    /**
     * Has a setter but no getter, so the value leaves only through serialization.
     */
    @SerializedName("value_ignore_gps")
    private String value_ignore_gps;

    public void setValue_ignore_gps(String value_ignore_gps) {
        this.value_ignore_gps = value_ignore_gps;
    }

    @SerializedName("clientCode")
    private String clientCode;

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Primitive int, so a request that never calls setFrom sends 0.
     */
    @SerializedName("from")
    private int from;

    public void setFrom(int from) {
        this.from = from;
    }

    @SerializedName("firstCheck")
    private String firstCheck;

    public void setFirstCheck(String firstCheck) {
        this.firstCheck = firstCheck;
    }

    public String getClientCode() {
        return clientCode;
    }

    public int getFrom() {
        return from;
    }

    public String getFirstCheck() {
        return firstCheck;
    }
}
