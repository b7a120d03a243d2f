/*
 * Holds one location fix as plain strings, including coordinates and accuracy, so callers must
 * parse numbers themselves. Only some fields have accessors; the rest are set directly, and
 * toString prints all ten fields.
 */
package com.a23.games.permissions.model;

import com.google.gson.annotations.SerializedName;

public class LocationData {

    public String address;
    public String city;
    public String state;
    public String country;
    public String postalCode;
    public String knownName;
    public String accuracy;
    public String provider;
    /**
     * Longitude and latitude are stored as text exactly as set, with no range check.
     */
    public String longitude;
    public String latitude;

    public String getCountry() {
        return country;
    }
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example city='null'.
        return "LocationData{" +
                "address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", knownName='" + knownName + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", provider='" + provider + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }

    /** The provider of the fix (gps, network, fused). */
    public String getSource() {
        // Shares the provider field with setSource, so both names read and write the same value.
        return provider;
    }

    public void setSource(String source) {
        this.provider = source;
    }

    /** The place name shown for the fix. */
    public void setLocationName(String locationName) {
        // Writes knownName, which toString prints under that name.
        this.knownName = locationName;
    }
}
