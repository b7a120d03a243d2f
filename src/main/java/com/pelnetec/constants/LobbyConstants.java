/*
 * Holds integer codes for the lobby: small DIALOG_TYPE values that select a dialog, four-digit
 * codes in the 1014 to 1045 range, and a few other standalone values.
 */
package com.pelnetec.constants;

public class LobbyConstants {
    /**
     * Dialog types do not repeat among themselves, but DIALOG_TYPE_GENERIC shares the value 1 with
     * LOCKED_BET_FROM_LOBBY, so an int alone does not say which group it came from.
     */
    public static final int DIALOG_TYPE_GENERIC =1;
    public static final int DIALOG_TYPE_CANT_LOGOUT = 4;
    public static final int DIALOG_TYPE_LOGOUT_ACTIVE_GAMES = 5;
    public static final int DIALOG_TYPE_IP_BLOCK_ALERT = 7;
    public static final int DIALOG_TYPE_LOGIN_RESPONSE_ALERT = 8;
    public static final int DIALOG_TYPE_LEADER_BOARD_LIST = 28;


    /**
     * Within 1014 to 1045 no value is used twice, so the final ones can sit together as case
     * labels in one switch without clashing.
     */
    public final static int USER_ACCOUNT_BLOCKED_CONSTANT=1018;
    public final static int SELF_EXCLUDED_BLOCKED_CONSTANT=1019;
    public final static int VIP_CONSTANT=1020;
    public final static int ACE_LEVEL_CONSTANT=1021;
    public final static int MOBILE_VERIFY_CONSTANT=1022;
    public final static int MULTIPLE_GAMES_CONSTANT=1023;
    public final static int GAME_CLOSED_CONSTANT=1024;
    public final static int GAME_TABLE_FULL_CONSTANT=1025;
    public final static int PAN_NOT_VERIFIED_CONSTANT=1029;
    public final static int DIALOG_TYPE_TOURNEY_GIFT_VOUCHER = 17;
    public final static int DIALOG_TYPE_TOURNEY_GV_REGISTER_RESPONSE = 18;
    public final static int DIALOG_TYPE_LOGIN_BLOCK_STATUS_1 = 35;
    public static final int DIALOG_TYPE_FREEROLL_LIMIT_EXCEEDED = 52;
    public final static int DIALOG_TYPE_VERIFY_MOBILE = 51;
    public final static int DIALOG_TYPE_USER_NOT_HAVE_TOURNEY_GV = 53;

    public final static int REGULAR_QUICK_LOBBY_CONSTANT=1017;

    public final static int PSEUDO_MAX_BET_CONSTANT=1028;

    /**
     * PSEUDO_LOCK_BET sits among the four-digit codes but holds 26, a value in the dialog-type
     * range.
     */
    public final static int PSEUDO_LOCK_BET = 26;
    public final static int PSEUDOBETLOCKEDMESSAGE_CONSTANT=1014;
    public final static int USERBETLOCKEDMESSAGE_STAKE_CONSTANT=1015;
    public final static int USERBETLOCKEDMESSAGE_POOL_CONSTANT=1016;
    public final  static int LOW_BALANCE_GS_CONSTANT=1030;
    public final  static int LOW_BALANCE_CONSTANT=1027;
    public final  static int REDEEM_REQUEST_CONSTANT=1026;

    public static final int DIALOG_TYPE_PSEUDO_LOCKED_WINNINGS = 39;
    public static final int DIALOG_TYPE_REGULAR_PLAYER = 40;
    public final static int MULTIPLE_PLAY_GAMES_CONSTANT=1031;
    public static final int DIALOG_TYPE_LOW_BALANCE = 41;
    public final static int SCHEDULE_LOCK_BET_CONSTANT=1032;
    /**
     * 501 matches none of the dialog types and falls outside the four-digit range.
     */
    public final static int REWARDS_PSEUDO_LOCKED_USER = 501;
    /**
     * These three are not final, so they can be reassigned and are not constant expressions; a
     * switch cannot use them as case labels.
     */
    public static int CHECKS_PASSED = 1040;
    public static int START_GAME_REQ_FROM_OTHER_GAME = 1041;
    public static int LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET = 1043;
    public final static int SEGMENT_BET_UNAVAILABLE_CONSTANT=1045;
    public final static int PLAY_TABLE_CLOSE_CONSTANT=1044;
    public static final int LOCKED_BET_FROM_LOBBY=1;
    public static final int LOCKED_BET_FROM_MINI=2;
}
