/*
 * Holds one Facebook profile as filled by FacebookLoginData.parseProfile and enriched in
 * FacebookLoginHelper with provider, token and login state. String fields default to "", so unset
 * values read as empty. Most setters write the field of the same name, but setBio writes bio2 and
 * setLocationName writes location.
 */
package com.a23.games.login.SocialLogin;

import com.google.gson.annotations.SerializedName;

import com.facebook.AccessToken;

import java.util.ArrayList;

public class FbDataModel {
    public AccessToken accessToken;
    /**
     * No shown setter writes this field; setBio writes bio2 instead.
     */
    public String bio = "";
    public String userId = "";
    public String profileId = "";
    public String firstName = "";
    public String lastName = "";
    /**
     * May hold null when the profile had no age_range.
     */
    public String ageMin = "";
    public String bio2 = "";
    public String email = "";
    public String locale = "";
    public String timezone = "";
    public String updatedTime = "";
    public String verified = "";
    public ArrayList<?> friends = new ArrayList<>();
    public String gender = "";
    public String fullName = "";
    public String birthday = "";
    public String location = "";
    public String state = "";
    /**
     * Set to true only when the parsed profile has a non-empty email.
     */
    public boolean loggedIn = false;
    /**
     * Unlike the string fields, defaults to null until setProvider is called.
     */
    public String provider;

    public String getAgeMin() {
        return this.ageMin;
    }

    public String getEmail() {
        return this.email;
    }

    
    public String getProfileId() {
        return profileId;
    }

    public AccessToken getAccessToken() {
        return this.accessToken;
    }

    public void setAgeMin(String ageMin) {
        this.ageMin = ageMin;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBio(String bio) {
        this.bio2 = bio;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFriends(ArrayList<?> arrayList) {
        this.friends = arrayList;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocationName(String locationName) {
        this.location = locationName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }


    public void setProvider(String provider) {
        this.provider = provider;
    }


    public void setState(String state) {
        this.state = state;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    /**
     * Has no setter; getAge returns null unless this field is filled by deserialization under the
     * JSON key "age".
     */
    @SerializedName("age")
    private String age;

    public String getAge() {
        return age;
    }
}
