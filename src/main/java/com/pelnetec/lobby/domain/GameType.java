/*
 * Gson-mapped description of one lobby game variant. A suffix built from the joker flags is
 * appended to gameDefKey to form the variant key. matchesKey tests an incoming key against that
 * variant key, a run-rummy alias and each deep-link key plus the suffix. Equality compares
 * toString text.
 */
package com.pelnetec.lobby.domain;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class GameType implements Serializable {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("gameDefKey")
    private String gameDefKey;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("serviceName")
    private String serviceName;
    /**
     * These initial values stay when the JSON omits the key, because Gson builds the object with
     * the default constructor.
     */
    @SerializedName("miniLobbyName")
    private String miniLobbyName="";
    @SerializedName("variantType")
    private String variantType="";
    @SerializedName("isJoker")
    private boolean isJoker = true;
    @SerializedName("isOwnJoker")
    private boolean isOwnJoker = false;
    @SerializedName("showTag")
    private boolean showTag = false;
    @SerializedName("alignBackgroundLeft")
    private boolean alignBackgroundLeft = true;
    @SerializedName("deepLinkKeys")
    private final ArrayList<String> deepLinkKeys = new ArrayList<>();

    public String getDisplayName() {
        return displayName;
    }

    public String getGameDefKey() {
        return gameDefKey;
    }

    public String getMiniLobbyName() {
        return miniLobbyName;
    }

    /**
     * gameDefKey must be non-null, or concat throws.
     */
    public String getKeyWithSuffix() {
        return gameDefKey.concat(getSuffix());
    }

    /**
     * isOwnJoker takes priority and gives "-RUN"; otherwise a joker game gets "" and a no-joker
     * game gets "-NJ". For example, gameDefKey "PointsRummy" with both flags false gives key
     * "PointsRummy-NJ".
     */
    public final String getSuffix() {
        String suffix = "";
        if (isOwnJoker) {
            suffix += "-RUN";
        } else {
            if (isJoker) {
                suffix += "";
            } else {
                suffix += "-NJ";
            }
        }
        return suffix;
    }


    @Override
    public boolean equals(@Nullable Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameType)) {
            return false;
        }
        GameType other = (GameType) obj;
        // Two types are equal when their toString output matches, so only the fields printed there
        // count.
        return this.toString().contentEquals(other.toString());
    }

    public boolean isAlignBackgroundLeft() {
        return alignBackgroundLeft;
    }

    public boolean isJoker() {
        return isJoker;
    }

    public boolean isOwnJoker() {
        return isOwnJoker;
    }

    /** A pool variant: its game-def key names a pool (the rule GameDef.isPool uses). */
    public boolean isPool() {
        return gameDefKey != null && gameDefKey.toLowerCase().contains("pool");
    }

    /** The cash points (stake) variant: game-def key "RealStake" (the rule GameDef.isRealStake uses). */
    public boolean isRealStake() {
        return "RealStake".equalsIgnoreCase(gameDefKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, gameDefKey, tagName, miniLobbyName, isJoker, deepLinkKeys);
    }

    /**
     * key must be non-null. Example: key "RunRummy" matches any type whose suffixed key contains
     * "run" in any case, such as "PointsRummy-RUN".
     */
    public boolean matchesKey(String key) {
        if (getKeyWithSuffix().equalsIgnoreCase(key))
            return true;

        else if (key.toLowerCase().contains("runrummy") && getKeyWithSuffix().toLowerCase().contains("run")) {
            return true;
        }


        for (String deepLinkKey : deepLinkKeys) {
            // Whitespace is removed from both sides, so deep-link key "Points Rummy" with suffix
            // "-NJ" matches "PointsRummy-NJ".
            if (removeWhitespace(deepLinkKey.concat(getSuffix())).equalsIgnoreCase(removeWhitespace(key))) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public final String removeWhitespace(String str) {
        String regex = "\\s";
        // \s matches spaces, tabs and line breaks alike.
        return str.replaceAll(regex, "");
    }

    @Override
    public String toString() {
        return "GameType{" +
                "displayName='" + displayName + '\'' +
                ", gameDefKey='" + gameDefKey + '\'' +
                ", tagName='" + tagName + '\'' +
                ", miniLobbyName='" + miniLobbyName + '\'' +
                ",isJoker='" + isJoker + '\'' +

                ", deepLinkKeys='" + deepLinkKeys + '\'' +
                ",isOwnJoker='" + isOwnJoker + '\'' +
                '}';
    }
}
