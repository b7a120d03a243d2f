/*
 * Groups ResultMessages maps by game variant, one map per JSON key from "BestOf2" through "51
 * Pool", each mapping string keys to a ResultMessages set. Every getter returns its map as stored,
 * or null when that variant's key is absent from the JSON.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ResultMessagesMap {
    @SerializedName("BestOf2")
    private Map<String, ResultMessages> bestOf2;
    @SerializedName("BestOf3")
    private Map<String, ResultMessages> bestOf3;
    @SerializedName("GunShot")
    private Map<String, ResultMessages> gunShot;
    @SerializedName("SpinDeal1")
    private Map<String, ResultMessages> spinDeal;
    @SerializedName("RUN")
    private Map<String, ResultMessages> runRummy;
    @SerializedName("PRNJ")
    private Map<String, ResultMessages> pointsNoJoker;
    @SerializedName("PR")
    private Map<String, ResultMessages> pointsRummy;
    @SerializedName("101 Pool")
    private Map<String, ResultMessages> _101Pool;
    @SerializedName("201 Pool")
    private Map<String, ResultMessages> _201Pool;
    @SerializedName("51 Pool")
    private Map<String, ResultMessages> _51Pool;


    public Map<String, ResultMessages> getBestOf2() {
        return bestOf2;
    }

    public Map<String, ResultMessages> getBestOf3() {
        return bestOf3;
    }

    public Map<String, ResultMessages> getGunShot() {
        return gunShot;
    }

    public Map<String, ResultMessages> getPointsNoJoker() {
        return pointsNoJoker;
    }

    public Map<String, ResultMessages> getPointsRummy() {
        return pointsRummy;
    }

    public Map<String, ResultMessages> getRunRummy() {
        return runRummy;
    }

    public Map<String, ResultMessages> getSpinDeal() {
        return spinDeal;
    }

    public Map<String, ResultMessages> get101Pool() {
        return _101Pool;
    }

    public Map<String, ResultMessages> get201Pool() {
        return _201Pool;
    }

    public Map<String, ResultMessages> get51Pool() {
        return _51Pool;
    }
}
