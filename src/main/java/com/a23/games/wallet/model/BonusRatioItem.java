package com.a23.games.wallet.model;

/**
 * One row of a bonus release-ratio breakdown: the bonus type and its ratio text.
 */
public class BonusRatioItem {

    private final String name;
    private final String ratio;

    public BonusRatioItem(String name, String ratio) {
        this.name = name;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }
}
