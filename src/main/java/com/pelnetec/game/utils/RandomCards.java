package com.pelnetec.game.utils;

import android.content.Context;

import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Class which contains all the cards combinations which we can load form text file,select random combination and deliver the Combination to users.
 */
public class RandomCards {


    /**
     * One instance per mode so each keeps its own loaded list; SHOW_VALIDATOR and any unknown type
     * share this one.
     */
    private static final RandomCards ourInstance = new RandomCards();
    private static RandomCards getMinInstance = new RandomCards();
    private static RandomCards fffInstance = new RandomCards();

    List<String> validSetsArray = new ArrayList<>();
    /**
     * Set by getInstance on the returned instance, so it decides the file and score parsing for
     * that instance only.
     */
    private String gameType;
    private FastestFingersFirstModel fffModel;




    /**
     * returns instance of this class
     *
     * @param gameType
     * @return RandomCards instance
     */
    public static RandomCards getInstance(final String gameType) {

        // The type is stored on the picked instance, so a later call with another type does not
        // change how an already returned instance behaves.
        RandomCards instance;

        if (gameType.equalsIgnoreCase("SHOW_VALIDATOR")) {
            instance = ourInstance;
        } else if (gameType.equalsIgnoreCase("GET_MINIMUM")) {
            instance = getMinInstance;
        } else if (gameType.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
            instance = fffInstance;
        } else {
            instance = ourInstance;
        }
        instance.gameType = gameType;
        return instance;
    }

    /**
     * Get the valid sets data to bundle for the show dialog.
     *
     * @param context the activity context.
     * @return the valid set info bundle.
     */
    public ValidSetInfo getRandomValidSetInfo(Context context) {
        // Loads lazily once per instance; if the asset read fails the list stays empty and the
        // lookup below throws.
        if (validSetsArray.size() == 0)
            loadValidSets(context);


        // The index comes from a list already known to be non-empty.
        int random = randomIndex();
        // Each line is "cards@joker" or "cards@joker@score"; cards are comma separated, e.g.
        // "h1,h2,h3@s5@12".
        String[] validSetData = validSetsArray.get(random).trim().split("@");
        final ValidSetInfo validSetInfo = new ValidSetInfo();
        ArrayList<String> vSet = validSetInfo.getValidSetArray();
        vSet.addAll(Arrays.asList(validSetData[0].split(",")));
        // Shuffled so the same stored combination is not always shown in the same order.
        Collections.shuffle(validSetInfo.getValidSetArray());

        // Needs an '@' in the line, otherwise index 1 is out of range.
        validSetInfo.setJokerCard(validSetData[1]);

        // The check allows a two-field line, so index 2 can be missing; the catch below then
        // leaves the score at 0.
        if (gameType.equalsIgnoreCase("GET_MINIMUM") && validSetData.length >= 2) {
            int finalPossibleScore = 0;
            try {
                finalPossibleScore = Integer.parseInt(validSetData[2]);
            } catch (Exception e) {

            }
            validSetInfo.setBestPossibleScore(finalPossibleScore);

        }

        return validSetInfo;
    }

    /**
     * Copies the model's cards into a new info object; hand cards feed both handCards and the
     * shuffled validSetArray.
     */
    public ValidSetInfo buildValidSetInfo(FastestFingersFirstModel fffModel) {
        final ValidSetInfo validSetInfo = new ValidSetInfo();
        validSetInfo.setOpenCard(fffModel.getOpenCard().trim());
        validSetInfo.setBestCount(fffModel.getBestCount());
        validSetInfo.setJokerCard(fffModel.getJokerCard().trim());
        // Arrays.asList keeps a fixed-size view backed by the model's array, unlike validSetArray
        // which is copied.
        validSetInfo.setHandCards(Arrays.asList(fffModel.getHandCards()));


        for (int i = 0; i < fffModel.getDeckCards().length; i++) {
            validSetInfo.getDeckCards().add(fffModel.getDeckCards()[i]);
        }

        for (int j = 0; j < fffModel.getHandCards().length; j++) {
            validSetInfo.validSetArray.add(fffModel.getHandCards()[j]);
        }
        Collections.shuffle(validSetInfo.getValidSetArray());
        return validSetInfo;
    }

    /**
     * Generate the random index based on the size of list.
     *
     * @return the random index
     */
    public int randomIndex() {
        // The bound is the list size, so every line can be picked; split drops trailing empty
        // lines after a final newline.
        return new Random().nextInt(validSetsArray.size());
    }

    /**
     * Load valid sets from the file
     *
     * @param context the activity context.
     */
    public void loadValidSets(Context context) {
        try {


            // FASTEST_FINGERS_FIRST and unknown types fall back to this default file.
            String fileName = "validsets.txt";

            if (gameType.equalsIgnoreCase("SHOW_VALIDATOR")) {
                fileName = "validsets.txt";
            } else if (gameType.equalsIgnoreCase("GET_MINIMUM")) {
                fileName = "GetMinimumWithScore.txt";
            } else if (gameType.equalsIgnoreCase("FASTEST_FINGERS_FIRST")) {
                // keeps the default file
            }

            DisplayUtils.getInstance().logError("RandomCards", "getValidSetsData file name:" + fileName);

            InputStream is = context.getAssets().open(fileName);
            // available() is taken as the whole asset size, and a single read() fills the buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String str = new String(buffer);
            // Arrays.asList gives a fixed-size list; it replaces the list rather than adding to
            // it, so a reload never duplicates entries.
            validSetsArray = Arrays.asList(str.split("\n"));
            DisplayUtils.getInstance().logError("RanC", "validSetsArray : " + validSetsArray.size());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * This is the Info class of Valid Set that will hold the card information.
     */
    public class ValidSetInfo {
        /**
         * Holds the cards handed to the player, in shuffled order.
         */
        ArrayList<String> validSetArray = new ArrayList<String>();
        String jokerCard = "";
        private int bestPossibleScore;//Best possible score for next Get Minimum Phase
        List<String> handCards = new ArrayList<String>();
        ArrayList<String> deckCards = new ArrayList<String>();

        String openCard = "";

        /**
         * "-" stays when no best count is set, as in the valid-set path.
         */
        String bestCount = "-";

        public String getBestCount() {
            return bestCount;
        }

        public int getBestPossibleScore() {
            return bestPossibleScore;
        }

        public ArrayList<String> getDeckCards() {
            return deckCards;
        }

        /**
         * Get the Joker Card.
         */
        public String getJokerCard() {
            return jokerCard;
        }

        public String getOpenCard() {
            return openCard;
        }

        /**
         * Get the valid sets array.
         */
        public ArrayList<String> getValidSetArray() {
            return validSetArray;
        }

        public void setBestCount(String bestCount) {
            this.bestCount = bestCount;
        }

        public void setBestPossibleScore(int bestPossibleScore) {
            this.bestPossibleScore = bestPossibleScore;
        }

        public void setHandCards(List<String> handCards) {
            this.handCards = handCards;
        }

        /**
         * Set the Joker card
         */
        public void setJokerCard(String jokerCard) {
            this.jokerCard = jokerCard;
        }

        public void setOpenCard(String openCard) {
            this.openCard = openCard;
        }

        @Override
        public String toString() {
            return "ValidSetInfo{" +
                    "validSetArray=" + validSetArray +
                    ", jokerCard='" + jokerCard + '\'' +
                    ", bestPossibleScore=" + bestPossibleScore +
                    "'}";
        }
    }

}
