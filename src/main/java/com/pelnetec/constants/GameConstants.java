/*
 * Gathers values shared across game code: timer name strings, source and view labels, scores,
 * animation angles and a scale factor, numeric status and option codes, alert id lists, and three
 * enums. Strings are compared by value, so each must be matched exactly, case and spaces included.
 * ConnectionType is the only type here with behavior; it pairs each constant with a separate
 * string.
 */
package com.pelnetec.constants;

import java.util.ArrayList;
import java.util.Arrays;

public class GameConstants {
    /**
     * Ends in '#' like the message prefixes in GameProtocolConstants, whereas the related
     * ConnectionType.DropNgo string is "dag" with no '#'.
     */
    public static final String DROPNGO = "DAG#";

    /**
     * The final modifier fixes only the reference. The ArrayList copy of Arrays.asList can still
     * grow, shrink or change, and any change is seen by every user. Because the elements are
     * Integer, remove(5) deletes the item at index 5 rather than the value 5;
     * remove(Integer.valueOf(5)) removes the value.
     */
    public static final ArrayList<Integer> FOOTER_ALERT_ARRAY = new ArrayList<Integer>(Arrays.asList(9, 5, 28, 35, 23, 39, 7, 6, 8, 93,94, 108, 109));
    /**
     * Each of 5, 28 and 23 also appears in FOOTER_ALERT_ARRAY, so this list is a subset of it.
     */
    public static final ArrayList<Integer> FOOTER_ALERT_ARRAY_GAME_PASS = new ArrayList<Integer>(Arrays.asList(5,28,23));
    public static final String POWER_SAVER_DETECTION = "PowerSavingTimer";
    public static final String PICKUP_CARD_TOOLTIP = "pickUpCardToolTip";
    public static final String DISCARD_CARD_TOOLTIP = "discardCardToolTip";
    public static final String GAME_COMMAND_EXECUTOR = "GameCommandExecutor";
    public static final String RESULT_WINDOW_WRONG_SHOW = "WrongShow";
    public static final String GET_TOURNEY = "getTourney";

    public static final double MAX_SCORE = 0;
    public static final String AUTO_SUBMIT_TIMER = "AutoSubmitTimer";
    public static final String AUTO_DROP_TIMER = "AutoDropTimer";
    public static final int MOVE_TO_FUN_GAMES = 1;
    public static final float SCALE_FACTOR_FOR_ALGO_BACKGROUND_HIGHLIGHT_CARD = 1.2f;//scaling up when hightlighting algo recommendation card

    public static final float SHOW_AVAILABLE_ANIMATION_ANGLE = -90f;
    public static final float PICKUP_INTELLIGENCE_HAND_ANIMATION_ANGLE = -28f;
    public static final float ALGO_TIPS_BUTTON_CTA_HAND_ANIMATION_ANGLE = -57f;


    public static final String DISCARD_TIMER = "discardTimer";
    public static final String STATUS_TIMER = "statusTimer";
    public static final String STRAT_TIMER = "startTimer";
    public static final String DROP_TIMER = "dropTimer";
    public static final String DECK_TIMER = "deckTimer";
    public static final String OPP_DECK_TIMER = "oppDeckTimer";//When opp. player draws a card
    public static final String OPEN_TIMER = "openTimer";
    public static final String PLAYERREJOINTIMER = "playerRejoinTimer";
    public static final String PRACTICE_GAME = "Practice";
    public static final String GAME_START_TIMER = "gameStartTimer";
    public static final String DROPNGO_TIMER = "dropngoTimer";
    public static final String SHOW_TIMER = "showTimer";
    public static final String RESULT_TIMER = "resultTimer";
    public static final String ACTIVE_TIMER = "activeTimer";
    public static final String LEAVE_TABLE_TIMER = "LeaveTableTimer";
    public static final String RESERVED_SEAT_CANCEL_TIMER = "ReservedSeatCancelTimer";
    public static final String TOURNEY_LEVEL_TIMER = "tourneyLevelTimer";
    public static final String TOURNEY_NEXT_LEVEL_STARTS_IN_TIMER = "tourneyNextLevelTimer";
    public static final String TOURNEY_GAME_START_TIMER = "tourneyGameStartTimer";
    public static final String TOURNEY_REBUY_TIMER = "tourneyRebuyTimer";
    public static final String CUT_FOR_SEAT_TIMER = "cfs";
    public static final String RANDOM_PLAYERCOUNT_TIMER = "randomPlayerCountTimer";
    public static final String GAME_AVATAR_TIMER = "GAME_AVATAR_TIMER";
    public static final String RESULT_WAITING_TIMER = "RESULT_WAITING_TIMER";
    public static final String GAME_SWITCH_TIMER = "GAME_SWITCH_TIMER";
    /**
     * These are plain labels. Two of them, "ActiveTimer" and "TourneyRebuyTimer", differ from
     * ACTIVE_TIMER and TOURNEY_REBUY_TIMER only in letter case, so a case-insensitive comparison
     * would confuse the pairs.
     */
    public static final String GAME_SWITCH_TIMER_SOURCE_GAME_ALERT_DIALOG = "GameAlertDialog";
    public static final String GAME_SWITCH_TIMER_SOURCE_ACTIVE_TIMER = "ActiveTimer";
    public static final String GAME_SWITCH_TIMER_SOURCE_BASE_GAME_FRAGMENT = "BaseGameFragment";
    public static final String GAME_SWITCH_TIMER_SOURCE_TOURNEY_REBUY_TIMER = "TourneyRebuyTimer";
    public static final String GAME_SWITCH_TIMER_SOURCE_SPLIT_SAVE_BET_DIALOG = "SplitSaveBetDialog";
    public static final String GAME_SWITCH_TIMER_SOURCE_CHANGE_BET_DIALOG = "ChangeBetDialog";
    public static final String GAME_SWITCH_VIEWS_TYPE_GAME_TABLE = "GameTable";
    public static final String GAME_SWITCH_VIEWS_TYPE_LOBBY_ACTIVE_TABLES = "ActiveTables";
    public static final String GAME_SWITCH_VIEWS_TYPE_RESULT_DIALOG = "ResultDialog";
    public static final String GAME_SWITCH_VIEWS_TYPE_AUTO_DROP_DIALOG = "AutoDropDialog";
    /*
    Tags to identify the tab and its functionalities attached to it
     */
    public static final String GAME_SWITCH_TAG_STRING = "GSV_TAG";
    public static final String GAME_SWITCH_BUTTON_TAG_ADD_TABLE = "GSV_BUTTON_ADD_TABLE";
    public static final String GAME_SWITCH_BUTTON_TAG_GONE = "GSV_BUTTON_GONE";
    /**
     * Contains spaces and lower case, unlike CANCEL_LOCATION_COMPLIANCE; both are matched as exact
     * strings.
     */
    public static final String CANCEL_MIN_PLAYERS_NOT_FOUND = "min players not found";
    public static final String CANCEL_LOCATION_COMPLIANCE = "Location_Compliance";
    /**
     * The leading space is part of the value, so appending it straight after a number gives, for
     * example, "10 AP".
     */
    public static final String GAME_BET_ENTRY_AP = " AP";
    public static final int PLAYER_BONUS_TOOL_TIP_COUNT = 1;
    public static final int ALGO_TIPS_NUDGE_THRESHOLD = 5;
    public static final double MAX_SCORE_101 = 81;
    public static final double MAX_SCORE_201 = 176;
    public static final double MAX_SCORE_51 = 41;
    public static final String LAST_DISCARDED_PLAYER = "lastDiscardedPlayer";
    /**
     * RESULT, STARTANIMATION, GAMESWITCH and SPIN_ANIMATION take 1, 2, 3 and 5, while
     * Constants.FROM_SPIN_ANIMATION is 3, so values from the two classes are not interchangeable.
     */
    public static final int RESULT = 1;
    public static final int STARTANIMATION = 2;
    public static final int GAMESWITCH = 3;
    public static final int SPIN_ANIMATION = 5;


    /**
     * Each constant carries a string separate from its Java name; for example, DropNgo gives "dag"
     * and WrongShow gives "wrongShow". valueOf works on the Java name, so turning a received
     * string back into a constant needs a loop over values() that compares getConType().
     */
    public enum ConnectionType {

        Normal("normal"),
        DropNgo("dag"),
        Result("result"),
        NGC("ngc"),
        Lack("lack"),
        WrongShow("wrongShow"),
        MMRetry("mmRetry"),
        TurnLimitReachedDrop("turnLimitReachedDrop");


        /**
         * Set once in the constructor and final, so each constant's string cannot change.
         */
        private final String conType;

        ConnectionType(String conType) {
            this.conType = conType;
        }

        public String getConType() {
            return conType;
        }

    }

    public enum ProgressBarUpdateType {
        DO_NOT_UPDATE, // no need to update the progressbar used from onPause
        UPDATE_SPEED, //do not reset progress but only increase the speed
        RESET_PROGRESS //reset the progressbar
    }

    public enum Redirection
    {
        Lobby,
        Game,
        None
    }

    /**
     * Player status codes take 100 to 104, and CLOSE_OPTION below also uses 100, so the value 100
     * alone does not say which set it belongs to.
     */
    public static final int PLAYER_WAITING_STATUS = 100;
    public static final int PLAYER_PLAYING_STATUS = 101;
    public static final int PLAYER_DROP_STATUS = 102;
    public static final int PLAYER_SHOWINT_STATUS = 103;
    public static final int PLAYER_WRONGSHOW_STATUS = 104;
    public static final int QUICKLOBBY_JOIN = 4;
    public static final int MAXIMUM_AUTOMATIC_WRONG_SHOW_POP_UP_COUNT = 3;

    public static final int HINT_TEXT_TYPE_JOKER = 1;
    public static final int HINT_TEXT_TYPE_CLOSED_DECK = 2;
    public static final int HINT_TEXT_TYPE_OPEN_DECK = 3;

    public static final int HINT_TEXT_TYPE_SHOW_CARD = 4;
    public static final int TOTAL_ACTIVE_PLAY_GAMES = 1;
    public static final int TOTAL_ACTIVE_GAMES = 3;
    public static final int TOTAL_ACTIVE_REAL_GAMES = 3;


    /**
     * SIT_OUT_FROM_ codes step by 100 from 400 to 700, and the option codes below take 100, 200
     * and 300, so the two groups together fill 100 to 700 without clashing.
     */
    public static final int SIT_OUT_FROM_GAME_FOOTER = 400;
    public static final int SIT_OUT_FROM_EXIT = 500;
    public static final int SIT_OUT_FROM_RESULT = 600;
    public static final int SIT_OUT_FROM_T_WAIT_BREAK = 700;
    public static final int CLOSE_OPTION = 100;
    public static final int T_CLOSE_OPTION = 200;
    public static final int EXIT_OPTION = 300;

}
