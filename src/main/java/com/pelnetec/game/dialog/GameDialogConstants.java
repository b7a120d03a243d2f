/*
 * Holds integer codes that name the game table dialogs, so callers can pass and compare a dialog
 * type as a plain int. The values are not in numeric order, and no two constants in this class
 * share a value.
 */
package com.pelnetec.game.dialog;

public class GameDialogConstants {
    /**
     * Unlike the constants below, this field and the next are not final, so any code can reassign
     * them at runtime, and every later reader sees the new value.
     */
    public static int DIALOG_RUMMY_SCHOOL_LEAVE_TABLE = 73;
    public static int DIALOG_SHOW_PRACTICE_LEAVE_TABLE = 61;
    // Dialog types
    public static final int SHOW_CONFIRMATION_DIALOG = 1;
    public static final int DROP_GAME_DIALOG = 3;
    public static final int JOIN_BACK_DIALOG = 4;
    public static final int NEXT_GAME_DIALOG = 5;
    public static final int NEXT_GAME_CONFIRMATION_DIALOG = 6;
    public static final int CLOSE_GAME_TABLE_DIALOG = 7;
    public static final int CHALLENGE_NEXT_GAME_DIALOG = 8;
    public static final int REJOIN_DIALOG = 9;
    public static final int SEATED_OUT_DIALOG = 10;
    public static final int DROP_N_GO_SEATEDOUT_DIALOG = 11;
    public static final int WRONG_SHOW_DIALOG = 13;
    /**
     * 62 and 63 sit among the low codes in source order, so position in this list says nothing
     * about value.
     */
    public static final int DIALOG_CORRECT_SUBMIT_BUTTON = 62;
    public static final int DIALOG_WRONG_SUBMIT_BUTTON = 63;
    public static final int REJOINED_DIALOG = 15;
    public static final int TOPEN = 16;
    public static final int DECK_OVER = 17;
    public static final int LEAVE_TABLE = 18;
    public static final int CHANGEBET_DIALOG = 19;
    public static final int ELIMINATED_DIALOG = 20;
    public static final int NGC_DIALOG = 21;
    public static final int SCORES_TIE = 22;
    public static final int STATUS_ELIMINATED_DIALOG = 23;
    public static final int DISCARD_PROMPT_DIALOG = 24;
    public static final int EXTRA_TIME_DIALOG = 25;
    public static final int SAVE_BET_ENABLE_DISABLE = 26;
    public static final int IP_BLOCK = 27;
    public static final int PSEUDO_PLAYER_WON_DIALOG = 28;
    public static final int CLEAN_TABLE = 29;
    public static final int T_WAIT = 30;
    public static final int TOURNEY_GAME_START = 31;
    public static final int T_REBUY_OK = 32;
    public static final int T_REBUY_NO = 33;
    public static final int TOURNEY_REBUY = 34;
    public static final int PAN_UPDATE_DIALOG = 35;
    public static final int REFAILED_DIALOG = 36;
    public static final int LEVEL_CHANGE = 37;
    public static final int LOADING_GAME = 38;
    public static final int TOURNEY_COMPLETION_ALERT = 39;
    public static final int UPDATE_PROFILE_DIALOG = 40;
    public static final int OPTIONAL_REJOIN_REBUY = 41;
    public static final int PSEUDO_PLAYER_LOSE_DIALOG = 42;
    public static final int STATUS_ELIMINATED_DIALOG_HH = 43;
    /**
     * 46 follows 43 here; 45 is defined further down as STATUS_WON_DIALOG.
     */
    public static final int DIALOG_TYPE_LOGIN_BLOCK_STATUS_1 = 46;
    public static final int STATUS_ELIMINATED_DIALOG_SEATED_OUT = 47;
    public static final int SHOW_SUBMIT_WHEN_SHOW_PANEL_OFF = 50;
    public static final int GAME_PASS_EXPIRED = 51;
    public static final int DIALOG_TYPE_REMATCH_REQUEST_IN_PROCESS = 60;
    public static final int PT_LEAVE_TABLE = 64;
    public static final int DIALOG_GET_MIN_LEAVE_TABLE = 72;
    public static final int JOKER_DISCORD_ALERT_DIALOG = 82;
    public static final int WRONG_SHOW_ALERT_DIALOG = 83;
    public static final int JOKER_DRAGGED_DISCORD_ALERT_DIALOG = 84;
    public static final int JOIN_BACK_DIALOG_PRACTICE = 59;
    public static final int NEXT_GAME_FOR_PR = 87;
    public static final int AUTO_DROP = 67;
    public static final int SIT_OUT_MAX_COUNT_ALERT = 68;
    public static final int GAME_START_LEAVE_TABLE_DIALOG = 85;
    public static final int CONFIRM_OWN_JOKER_AND_SHOW_DIALOG = 86;
    public static final int SIT_OUT = 66;
    public static final int AUTO_SPIT_DIALOG = 88;
    public static final int STATUS_INSUFFICIENT_BALANCE = 89;
    public static final int STATUS_MULTIPLE_GAMES = 90;
    public static final int INSUFFICIENT_BALANCE = 91;
    public static final int REQUEST_REMATCH_GAMEPASS = 92;
    public static final int ADDCASH_CONFIRMATION = 93;
    public static final int REDEEM_CANCEL_ON_GAMETABLE = 94;
    /**
     * 95 to 102 form an unbroken run of values in this block.
     */
    public static final int DISCARD_INSTEAD_SHOW_WARNING_POPUP = 95;
    public static final int DISCARD_INSTEAD_SHOW_DRAGGED_WARNING_POPUP = 96;
    public static final int WRONG_SHOW_WHEN_SHOW_POSSIBLE_WARNING_POPUP = 97;
    public static final int WRONG_SHOW_WHEN_SHOW_NOT_POSSIBLE_WARNING_POPUP = 98;
    public static final int WRONG_DECLARATION_WHEN_USER_SUBMITTING = 99;
    public static final int WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_NON_1_ROUND_GAMES = 100;
    public static final int WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_1_ROUND_GAMES = 101;
    public static final int WRONG_SHOW_WHEN_SHOW_NOT_POSSIBLE_WARNING_POPUP_FOR_NON_1_ROUND_GAMES = 102;
    public static final int BREAKING_SET_OR_SEQUENCE_WARNING_POPUP = 103;
    public static final int REMATCH_GAMESTART_DIALOGUE = 104;
    public static final int NO_REDEEM_CANCEL_AVAILABLE = 105;
    public static final int INTERNET_NOT_AVAILABLE = 106;
    public static final int DIALOG_RUMMY_BASICS_LEAVE_TABLE = 107;
    public static final int AB_HIGHER_BET_FOR_POOL_GAMES = 108;
    /**
     * 76 to 80 are defined here, after the block of values above 100, while 74, 75 and 81 appear
     * near the end of the class.
     */
    public static final int FFF_NETWORK_DISCONNECTION = 76;
    public static final int TOURNEY_STRIKE_REMOVE = 77;
    public static final int PREVENTION_DISCARD = 78;
    public static final int PREVENTION_OPEN = 79;
    public static final int SEATED_OUT_DIALOG_SERVER = 80;
    public static final int AB_LOWER_BET = 109;
    public static final int SPLIT_DIALOG_NEW = 110;
    public static final int REDIRECT_TO_LOBBY_FOR_LOCATION_FETCH = 112;
    public static final int ADDCASH_POPUP_ON_TABLE = 113;
    public static final int REDIRECT_TO_LOBBY_SEGMENT_BET_FAILS = 114;
    public static final int SEGMENT_BET_FAILS = 115;
    public static final int AB_NEXT_GAME = 116;
    public static final int POOL_TOURNEY_REJOIN = 117;
    /**
     * The last five constants fill values below 100 that the earlier lists skip: 45, 74, 75, 81
     * and 70.
     */
    public static final int STATUS_WON_DIALOG = 45;
    public static final int DIALOGUE_SHOW_VALIDATOR_TIME_OUT = 74;
    public static final int OPEN_CARD_LIMIT_SHOW_VALIDATOR = 75;
    public static final int LOBBY_REDIRECT_DIALOG = 81;
    /**
     * SCORES_TIE_DIALOG (70) and SCORES_TIE (22) are distinct values, so a check against one does
     * not match the other.
     */
    public static final int SCORES_TIE_DIALOG = 70;
}
