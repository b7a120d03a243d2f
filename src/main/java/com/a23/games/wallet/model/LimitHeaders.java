/*
 * Holds a limit, a period and a used amount as Strings read through getters after Gson parsing.
 * There are no setters or numeric types, so callers must parse limit and used before comparing
 * them.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class LimitHeaders {

    @SerializedName("limit")
    String limit;

    @SerializedName("period")
    String period;

    @SerializedName("used")
    String used;

    public String getLimit() {
        return limit;
    }

    public String getPeriod() {
        return period;
    }

    public String getUsed() {
        return used;
    }

    @Override
    public String toString() {
        return "LimitHeaders{" +
                "limit='" + limit + '\'' +
                ", period='" + period + '\'' +
                ", used='" + used + '\'' +
                '}';
    }
}
