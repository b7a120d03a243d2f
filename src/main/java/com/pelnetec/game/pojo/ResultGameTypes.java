/*
 * Pairs two ResultMessages sets read from the JSON keys "fun" and "real".
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ResultGameTypes {
    @SerializedName("fun")
    private ResultMessages fun;
    @SerializedName("real")
    private ResultMessages real;
}
