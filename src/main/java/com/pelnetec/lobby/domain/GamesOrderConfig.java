/*
 * Gson-mapped game ordering for the lobby, split into cash and fun sections, each holding category
 * lists for the quick, advanced and two mini lobby views. getGameTypeInfos returns the advanced
 * cash list. appendSuffix builds joker-variant keys in the same way as GameType.getSuffix, but
 * only for points-rummy names. Equality of the inner classes compares toString text.
 */
package com.pelnetec.lobby.domain;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GamesOrderConfig {

    /**
     * The field shares its type's name; in expressions such as return CashGames, Java resolves the
     * name to the field.
     */
    @SerializedName("CashGames")
    private CashGames CashGames;
    @SerializedName("FunGames")
    private FunGames FunGames;

    private boolean forceRefreshConfig=false;

    /**
     * The name is matched case-insensitively against three spellings; any other name comes back
     * unchanged. For example, ("RealStake", true, false) gives "RealStake-RUN" and ("PointsRummy",
     * false, false) gives "PointsRummy-NJ". name must be non-null.
     */
    public static String appendSuffix(String name, boolean isOwnJoker, boolean isJoker) {
        String result = name;
        if (name.equalsIgnoreCase("Points Rummy") || name.equalsIgnoreCase("PointsRummy") || name.equalsIgnoreCase("RealStake")) {
            if (isOwnJoker)
                result += "-RUN";
            else {
                if (isJoker)
                    result += "";
                else
                    result += "-NJ";
            }
        } else {
            result = name;
        }
        return result;
    }

    /**
     * Throws NullPointerException if the parsed config has no CashGames or no gamesConfig under
     * it.
     */
    public List<GameTypeInfo> getGameTypeInfos() {
        return getCashGames().getGamesConfig().getAdvancedLobby();
    }

    public CashGames getCashGames() {
        return CashGames;
    }


    @Override
    public String toString() {
        return "GamesOrderConfig{" +
                "CashGames=" + CashGames +
                ", FunGames=" + FunGames +
                '}';
    }

    public class CashGames {
        private boolean isShowToggle;
        private GamesConfig gamesConfig;

        public GamesConfig getGamesConfig() {
            return gamesConfig;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Two instances are equal when isShowToggle and gamesConfig print identically.
            if (!(obj instanceof CashGames)) {
                return false;
            }

            CashGames other = (CashGames) obj;

            return this.toString().contentEquals(other.toString());
        }

        @Override
        public int hashCode() {
            return Objects.hash(isShowToggle, gamesConfig);
        }

        @Override
        public String toString() {
            return "CashGames{" +
                    "isShowToggle=" + isShowToggle +
                    ", gamesConfig=" + gamesConfig +
                    '}';
        }
    }

    /**
     * Holds fun-game settings with no accessors or equals; only toString exposes them.
     */
    public class FunGames {
        private boolean isShowToggle;
        private GamesConfig gamesConfig;

        @Override
        public String toString() {
            return "FunGames{" +
                    "isShowToggle=" + isShowToggle +
                    ", gamesConfig=" + gamesConfig +
                    '}';
        }
    }

    /**
     * The four lists are the category orders for the quick, advanced, mini and miniLobbyForLb
     * views.
     */
    public class GamesConfig {
        private List<GameTypeInfo> quickLobby;
        private List<GameTypeInfo> advancedLobby;
        private List<GameTypeInfo> miniLobby;
        private List<GameTypeInfo> miniLobbyForLb;

        public List<GameTypeInfo> getAdvancedLobby() {
            return advancedLobby;
        }

        public List<GameTypeInfo> getMiniLobby() {
            return miniLobby;
        }

        public List<GameTypeInfo> getMiniLobbyForLb() {
            return miniLobbyForLb;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof GamesConfig)) {
                return false;
            }

            GamesConfig other = (GamesConfig) obj;

            // Equality compares all four lists as printed text.
            return this.toString().contentEquals(other.toString());
        }

        @Override
        public int hashCode() {
            // The hash covers only the quick and advanced lists, not the mini lists.
            return Objects.hash(quickLobby, advancedLobby);
        }

        @Override
        public String toString() {
            return "GamesConfig{" +
                    "quick=" + quickLobby +
                    ", advanced=" + advancedLobby +
                    ", miniLobby=" + miniLobby +
                    ", miniLobbyForLb=" + miniLobbyForLb +
                    '}';
        }
    }

    /**
     * One lobby category with its ordered game types; both boolean flags default to false when the
     * JSON omits them.
     */
    public class GameTypeInfo {

        @SerializedName("gameCategory")
        private String gameCategory;
        @SerializedName("gameCategoryKey")
        private String gameCategoryKey;
        @SerializedName("gameTypes")
        private List<GameType> gameTypes;

        @SerializedName("showTag")
        private boolean showTag;
        @SerializedName("alignBackgroundLeft")
        private boolean alignBackgroundLeft;

        public String getGameCategory() {
            return gameCategory;
        }

        public String getCategoryKeyOrName() {
            // The key is preferred and the display name is the fallback; for example, a null key
            // with category "Pool" returns "Pool".
            return gameCategoryKey == null ? gameCategory : gameCategoryKey;
        }

        public List<GameType> getGameTypes() {
            return gameTypes;
        }

        public boolean isAlignBackgroundLeft() {
            return alignBackgroundLeft;
        }

        public boolean isShowTag() {
            return showTag;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof GameTypeInfo)) {
                return false;
            }

            GameTypeInfo other = (GameTypeInfo) obj;

            return this.toString().contentEquals(other.toString());
        }

        @Override
        public int hashCode() {
            return Objects.hash(gameCategory, gameCategoryKey, gameTypes, showTag);
        }

        @Override
        public String toString() {
            // Every GameTypeInfo prints as "Quick{...}", whichever lobby list it comes from.
            return "Quick{" +
                    "gameCategory='" + gameCategory + '\'' +
                    ", gameCategoryKey=" + gameCategoryKey +
                    ", gameTypes=" + gameTypes +
                    ", showTag=" + showTag +
                    '}';
        }
    }
}
