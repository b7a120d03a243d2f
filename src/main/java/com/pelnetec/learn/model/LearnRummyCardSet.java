package com.pelnetec.learn.model;

import java.util.ArrayList;

/**
 * This class represents each set in Card Group
 */
public class LearnRummyCardSet {
    String cardSet;

    /**
     * Splits the comma-separated cardSet on every call, so each call returns new card objects. A
     * null cardSet throws.
     */
    public ArrayList<LearnRummyCard> getCards() {
        String[] cardStrings = cardSet.split(",");
        ArrayList<LearnRummyCard> builderCards = new ArrayList<>();

        for (String cardStr : cardStrings) {
            builderCards.add(new LearnRummyCard(cardStr));
        }
        return builderCards;
    }

    /**
     * To know Card Set has invalid card
     */
    public boolean hasInvalidCard() {
        return this.cardSet.contains("#");
    }
}
