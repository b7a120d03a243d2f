/*
 * Gson model holding one package-private location string read from the location key.
 */
package com.a23.games.login.model;

import com.google.gson.annotations.SerializedName;

public class RedirectionModel {
    @SerializedName("location")
    String location;
}
