/*
 * Value object describing a lobby tab selection: a main tab name, a list of GameType entries and a
 * cash flag. Equality, hashing and the string form all use the same three fields, so two instances
 * with equal contents compare equal and hash alike.
 */
package com.pelnetec.lobby.model;

import com.pelnetec.lobby.domain.GameType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GameTabSelectionModel implements Serializable {


    private String mainTab;
    private List<GameType> subGameTypeDetailsList;
    private boolean isCash;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The instanceof test also returns false for null and accepts subclasses.
        if (!(object instanceof GameTabSelectionModel)) return false;
        GameTabSelectionModel landingPagerViewModel = (GameTabSelectionModel) object;
        // The list is compared with Objects.equals, so element order and element equality both
        // matter, and a null list only matches another null list.
        return isCash == landingPagerViewModel.isCash &&
                Objects.equals(mainTab, landingPagerViewModel.mainTab) &&
                Objects.equals(subGameTypeDetailsList, landingPagerViewModel.subGameTypeDetailsList);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always give equal hash
        // codes.
        return Objects.hash(mainTab, subGameTypeDetailsList, isCash);
    }


    @Override
    public String toString() {
        return "GameTabSelectionModel{" +
                "mainTab='" + mainTab + '\'' +
                ", subGameTypeDetailsList=" + subGameTypeDetailsList +
                ", isCash=" + isCash +
                '}';
    }
}
