/*
 * Holds a socket message parsed by Gson: protocol and type strings, plus eventProperties kept as a
 * raw JsonObject. All three are read through getters.
 */
package com.a23.games.common;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ReactSocketRequest {
    @SerializedName("socketProtocol")
    private String socketProtocol;

    @SerializedName("type")
    private String type;

    @SerializedName("eventProperties")
    private JsonObject eventProperties;

    public String getType() {
        return type;
    }

    /**
     * Returns the stored tree itself, so edits made through it change this request.
     */
    public JsonObject getEventProperties() {
        return eventProperties;
    }

    public String getSocketProtocol() {
        return socketProtocol;
    }
}
