/*
 * Maps a per-game wager object keyed carrom, fantasy, poker, pool and rummy, where each game holds
 * an integer wagerRatio and wagerReleaseRatio. The five nested classes have the same two fields
 * but are separate types, and each game key binds to its own field. A game missing from the JSON
 * leaves that field null, and a missing ratio inside a present game reads 0.
 */
package com.a23.games.gstWallet;

import com.google.gson.annotations.SerializedName;

public class WagerReleaseRatio {

    @SerializedName("carrom")
    public Carrom carrom;
    @SerializedName("fantasy")
    public Fantasy fantasy;
    @SerializedName("poker")
    public Poker poker;
    @SerializedName("pool")
    public Pool pool;
    @SerializedName("rummy")
    public Rummy rummy;

    /**
     * Each game prints through its own toString, and a game absent from the JSON prints as null.
     */
    @Override
    public String toString() {
        return "WagerReleaseRatio{" +
                "carrom=" + carrom +
                ", fantasy=" + fantasy +
                ", poker=" + poker +
                ", pool=" + pool +
                ", rummy=" + rummy +
                '}';
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing WagerReleaseRatio; its
     * shape matches the other four game classes.
     */
    public class Carrom {

        @SerializedName("wagerRatio")
        public int wagerRatio;
        @SerializedName("wagerReleaseRatio")
        public int wagerReleaseRatio;

        @Override
        public String toString() {
            return "Carrom{" +
                    "wagerRatio=" + wagerRatio +
                    ", wagerReleaseRatio=" + wagerReleaseRatio +
                    '}';
        }
    }

    public class Fantasy {

        @SerializedName("wagerRatio")
        public int wagerRatio;
        @SerializedName("wagerReleaseRatio")
        public int wagerReleaseRatio;

        @Override
        public String toString() {
            return "Fantasy{" +
                    "wagerRatio=" + wagerRatio +
                    ", wagerReleaseRatio=" + wagerReleaseRatio +
                    '}';
        }
    }

    public class Poker {

        @SerializedName("wagerRatio")
        public int wagerRatio;
        @SerializedName("wagerReleaseRatio")
        public int wagerReleaseRatio;

        @Override
        public String toString() {
            return "Poker{" +
                    "wagerRatio=" + wagerRatio +
                    ", wagerReleaseRatio=" + wagerReleaseRatio +
                    '}';
        }
    }

    public class Pool {

        @SerializedName("wagerRatio")
        public int wagerRatio;
        @SerializedName("wagerReleaseRatio")
        public int wagerReleaseRatio;

        @Override
        public String toString() {
            return "Pool{" +
                    "wagerRatio=" + wagerRatio +
                    ", wagerReleaseRatio=" + wagerReleaseRatio +
                    '}';
        }
    }

    public class Rummy {

        @SerializedName("wagerRatio")
        public int wagerRatio;
        @SerializedName("wagerReleaseRatio")
        public int wagerReleaseRatio;

        @Override
        public String toString() {
            return "Rummy{" +
                    "wagerRatio=" + wagerRatio +
                    ", wagerReleaseRatio=" + wagerReleaseRatio +
                    '}';
        }
    }
}
