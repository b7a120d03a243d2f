package com.a23.games.login.SocialLogin;

import com.google.gson.annotations.SerializedName;

import com.facebook.AccessToken;

import java.util.ArrayList;

/**
 * Holds one Facebook login's profile and token. Most fields start as "" so callers can use
 * equalsIgnoreCase without a null check. accessToken and provider start as null.
 */
public class FbDataModel {
    public AccessToken accessToken;
    public String bio = "";
    public String userId = "";
    public String profileId = "";
    public String firstName = "";
    public String lastName = "";
    /**
     * Can be set to null by parseProfile when age_range is absent.
     */
    public String ageMin = "";
    /**
     * Written by setBio. The bio field itself is never assigned by any setter here.
     */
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
    /**
     * Written by setLocationName, which parseProfile always calls with "".
     */
    public String location = "";
    public String state = "";
    /**
     * Set to true by FacebookLoginHelper only when the parsed email is not empty.
     */
    public boolean loggedIn = false;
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

    public void setAgeMin(String str) {
        this.ageMin = str;
    }

    public void setBirthday(String str) {
        this.birthday = str;
    }

    /**
     * Assigns bio2, not bio.
     */
    public void setBio(String str) {
        this.bio2 = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setLoggedIn(boolean z) {
        this.loggedIn = z;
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

    public void setGender(String str) {
        this.gender = str;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setLastName(String str) {
        this.lastName = str;
    }

    public void setLocationName(String str) {
        this.location = str;
    }

    public void setLocale(String str) {
        this.locale = str;
    }


    public void setProvider(String provider) {
        this.provider = provider;
    }


    public void setState(String str) {
        this.state = str;
    }

    public void setTimezone(String str) {
        this.timezone = str;
    }

    public void setUpdatedTime(String str) {
        this.updatedTime = str;
    }

    public void setVerified(String str) {
        this.verified = str;
    }

    @SerializedName("age")
    private String age;

    public String getAge() {
        return age;
    }
}
