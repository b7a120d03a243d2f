package com.pelnetec.learn.model;

/**
 * This class represent any Card
 */
public class LearnRummyCard {
    private String card;
    private String cardData;
    private boolean isCutJokerCard;
    private boolean isValidCard;
    private boolean isJoker;

    /**
     * "@" marks a cut joker and "#" an invalid card. Both are stripped from the name but kept in
     * cardData for the flag checks.
     */
    public LearnRummyCard(String card) {
        this.cardData = card;
        this.card = card.replace("@", "").replace("#", "");

    }

    public String getCard() {
        return this.card.trim();
    }

    /**
     * This method is to know card has JOKER
     */
    public boolean isJoker() {
        if (this.card.equalsIgnoreCase("jb") || this.card.equalsIgnoreCase("jr")) {
            return true;
        }
        return false;
    }

    /**
     * To know card is CUT JOKER card
     */
    public boolean isCutJokerCard() {
        return this.cardData.contains("@");
    }

    /**
     * To know card is Invalid Card
     */
    public boolean isInvalidCard() {
        return this.cardData.contains("#");
    }
}
