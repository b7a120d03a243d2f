/*
 * UIModel with a single statusCode string, which Gson maps from the JSON key of the same name.
 */
package com.pelnetec.game.uimodel;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

public class RefailedModel implements UIModel {

    @SerializedName("statusCode")
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
