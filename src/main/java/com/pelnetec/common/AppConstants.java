package com.pelnetec.common;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Ids of the table tooltips and FTUE steps (each id is its own name, like the literal ids that
 * TourToolTips compares them with), and the suggestion steps of the show-practice table.
 */
public final class AppConstants {

    private AppConstants() {
    }

    public static final String SUGGESTIONS_TOOLTIP = "SUGGESTIONS_TOOLTIP";
    public static final String CLOSED_TOOLTIP = "CLOSED_TOOLTIP";
    public static final String VIEW_TYPE_LOBBY_TOOLTIP = "VIEW_TYPE_LOBBY_TOOLTIP";
    public static final String GROUP_TOOLTIP = "GROUP_TOOLTIP";
    public static final String OPEN_TOOLTIP = "OPEN_TOOLTIP";
    public static final String SET_TOOLTIP = "SET_TOOLTIP";
    public static final String SET_CUT_JOKER_TOOLTIP = "SET_CUT_JOKER_TOOLTIP";
    public static final String OPPONENT_TOOLTIP = "OPPONENT_TOOLTIP";
    public static final String JOKER_TOOLTIP = "JOKER_TOOLTIP";
    public static final String JOKER_HINT_TOOLTIP = "JOKER_HINT_TOOLTIP";
    public static final String DISCARD_TOOLTIP = "DISCARD_TOOLTIP";
    public static final String CUT_JOKER_TOOLTIP = "CUT_JOKER_TOOLTIP";
    public static final String BG_FTUE_STEP2_TOOLTIP = "BG_FTUE_STEP2_TOOLTIP";
    public static final String TIPS_FTUE_STEP1_TOOLTIP = "TIPS_FTUE_STEP1_TOOLTIP";
    public static final String RELEASED_BONUS_BAR_TOOLTIP = "RELEASED_BONUS_BAR_TOOLTIP";
    public static final String PURESEQ_TOOLTIP = "PURESEQ_TOOLTIP";
    public static final String OWN_JOKER_CARD_TOOLTIP = "OWN_JOKER_CARD_TOOLTIP";
    public static final String NORMAL_BONUS_BAR_TOOLTIP = "NORMAL_BONUS_BAR_TOOLTIP";
    public static final String HIGHESTCARD = "HIGHESTCARD";
    public static final String GAME_TABLE_SHOW_HERE_TOOLTIP = "GAME_TABLE_SHOW_HERE_TOOLTIP";
    public static final String GAME_TABLE_OPEN_TOOLTIP = "GAME_TABLE_OPEN_TOOLTIP";
    public static final String GAME_TABLE_CLOSED_TOOLTIP = "GAME_TABLE_CLOSED_TOOLTIP";
    public static final String CHECK_LIST_TOOLTIP = "CHECK_LIST_TOOLTIP";
    public static final String SAVE_BET_TOOLTIP = "SAVE_BET_TOOLTIP";

    /** Step name to step number; the show-practice table fills it and starts from the first entry it iterates. */
    public static final HashMap<String, Integer> SUGGESTIONS_STEPS = new LinkedHashMap<>();
}
