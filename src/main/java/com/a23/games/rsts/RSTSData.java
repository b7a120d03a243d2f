/*
 * Top-level shape of a campaign payload that RSTSUtils.showRsts parses with Gson; only metadata
 * and template have getters, and showRsts also reads metadata directly from the same package.
 */
package com.a23.games.rsts;

import com.google.gson.annotations.SerializedName;

public class RSTSData
{
    @SerializedName("type")
    private String type;

    @SerializedName("rtcsProtocol")
    private RSTSProtocolData rtcsProtocol;

    @SerializedName("template")
    Template template;

    @SerializedName("metadata")
    Metadata metadata;

    @SerializedName("screenName")
    private String screenName;

    public Metadata getMetadata() {
        return metadata;
    }

    public Template getTemplate() {
        return template;
    }
}
