/*
 * Game-limits section of the limits reply. It holds three string-to-string maps for example, FAQ
 * and intro text, plus a LimitsTable. Gson fills each map from a JSON object, and a missing key
 * leaves its getter returning null.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GameLimits
{
    @SerializedName("example")
    HashMap<String,String> example;

    @SerializedName("FAQ")
    HashMap<String,String> faq;

    @SerializedName("intro")
    HashMap<String,String> intro;
    /**
     * The field name limitsConfig, the JSON key gameLimitsConfig and the toString label
     * limitsTable all refer to this one object.
     */
    @SerializedName("gameLimitsConfig")
    LimitsTable limitsConfig;

    public HashMap<String,String> getExample()
    {
        return example;
    }

    public HashMap<String,String> getFaq()
    {
        return faq;
    }

    public LimitsTable getLimitsConfig()
    {
        return limitsConfig;
    }

    public HashMap<String,String> getIntro()
    {
        return intro;
    }

    @Override
    public String toString()
    {
        return "GameLimits{" +
                "example=" + example +
                ", FAQ=" + faq +
                ", intro=" + intro +
                ", limitsTable=" + limitsConfig +
                '}';
    }
}
