/*
 * Collects integer codes, two Android calendar permission names and a scale factor as static
 * fields, grouped by name prefix into separate code sets. Values are unique only inside a set, not
 * across sets. For example, 5 is both TOURNEY_REGISTRATION_CANCELLED and
 * START_GAME_REQ_FROM_TOURNEY_START, so a code has meaning only alongside the set it came from.
 */
package com.pelnetec.constants;

import android.Manifest;

public class Constants {
    /**
     * FROM_ROOT and FROM_RAP are both 0, and FROM_RESULT and FROM_ABUSE_ACK are both 1, so a
     * receiver given 0 or 1 cannot tell which member of the pair was meant.
     */
    public static final int FROM_ROOT = 0;
    public static final int FROM_RAP = 0;
    public static final int FROM_RESULT = 1;
    public static final int FROM_START = 2;
    public static final int FROM_SPIN_ANIMATION = 3;
    public static final int FROM_REFRESH = 4;
    public static final int FROM_ABUSE_ACK = 1;
    /**
     * Holds the permission name strings defined in android.Manifest rather than new values.
     */
    public static final String calendarWritePermission = Manifest.permission.WRITE_CALENDAR;
    public static final String calendarReadPermission = Manifest.permission.READ_CALENDAR;
    public static final int PERMISSION_REQUEST_CALENDAR = 2021;
    public static final int PERMISSION_REQUEST_CALENDAR_TEND = 2022;
    public static final int TOURNEY_REGISTERED_WITH_REMIND_ME = 1;
    public static final int TOURNEY_REGISTERED_WITHOUT_REMIND_ME = 2;
    public static final int TOURNEY_REGISTERED_WITH_TICKET_VOUCHER = 3;
    public static final int TOURNEY_REGISTERED_WITHOUT_CALENDAR_ACCESS = 4;
    public static final int CALENDAR_ACCESS_DIALOG = 9010;
    public static final int TOURNEY_REGISTRATION_CANCELLED = 5;
    public static final int TOURNEY_REGISTERED_WITH_TICKET_VOUCHER_FROM_HOME = 6;
    public static final int TOURNEY_CARD_TYPE_NORMAL = 1;
    public static final int TOURNEY_CARD_TYPE_BANNER = 2;
    public static final int TOURNEY_CARD_TYPE_PINNED = 3;

    public static final int TOURNEY_EDIT_VOUCHER = 1234;
    public static final int LOBBY_ALERT_NOCONNECTION=1;
    public static final int LOBBY_ALERT_DISCONNECTION=2;



    /**
     * FROM_LOBBY_PLAY and the other non-final ints here, such as REAL_GAMES_BLOCK,
     * RUMMY_SCHOOL_BLOCK and VERSION_COUNT, are not compile-time constants. They cannot be used as
     * switch case labels, and any code can overwrite them.
     */
    public static int FROM_LOBBY_PLAY=403;


    /**
     * The 4xx codes cover 403 and 405 to 414 with no repeats, counting GAME_NOT_AVAILABLE,
     * LOBBY_SEGMENT_EXIT and START_GAME_REQ_FROM_SEATED_OUT_DIALOG.
     */
    public static int REAL_GAMES_BLOCK = 405;
    public static int TOURNEYS_BLOCK =406;
    public static int PREMIUM_GAMES_WARNING =407;

    public static int SHOW_VALIDATOR_BLOCK =408;

    public static int SHOW_VALIDATOR_REACHED_MAX_LIMIT =409;
    public static final int GAME_NOT_AVAILABLE =412;
    public static final int LOBBY_SEGMENT_EXIT =413;





    public static int RUMMY_SCHOOL_BLOCK = 411;
    public static int RUMMY_SCHOOL_REACHED_MAX_LIMIT =410;





    public static final float BIG_SCALE = 1.0f;

    public static final int AB_INSUFFICIENT_BALANCE = 21;


    /**
     * Each START_GAME_REQ_FROM_ value is distinct: together they cover 1 to 26 except 9 and 21,
     * plus 414 for the seated-out dialog.
     */
    public static final int START_GAME_REQ_FROM_TOURNEY_START = 5;

    public static final int START_GAME_REQ_FROM_TOURNEY_JOIN = 6;
    public static final int START_GAME_REQ_FROM_CLOSE_OTHER_GAME = 7;
    public static final int START_GAME_REQ_FROM_ADVANCED_LOBBY = 8;
    public static final int START_GAME_REQ_FROM_EASY_LOBBY = 10;
    public static final int START_GAME_REQ_FROM_RECOMMENDATIONS = 11;
    public static final int START_GAME_REQ_FROM_LOBBY_DIRECT = 12;
    public static final int START_GAME_REQ_FROM_LOBBY_WELCOME = 13;

    public static final int START_GAME_REQ_FROM_QUICKLOBBY = 2;
    public static final int START_GAME_REQ_DEEP_LINK = 3;
    public static final int START_GAME_REQ_FROM_WRONGSHOW_POPUP = 14;
    public static final int START_GAME_REQ_FROM_DECLARATION_TIPS = 15;
    public static final int START_GAME_REQ_FROM_CHALLENGE_YES = 16;
    public static final int START_GAME_REQ_FROM_UPSELL_BANNER = 19;
    public static final int START_GAME_REQ_FROM_UPSELL_STRIP = 20;
    public static final int START_GAME_REQ_FROM_DROP = 22;
    public static final int START_GAME_REQ_FROM_AUTO_DROP = 23;
    public static final int START_GAME_REQ_FROM_DROP_MISSED_TURN_MAX_COUNT = 24;
    public static final int START_GAME_REQ_FROM_AB_NEXT_GAME = 25;
    public static final int START_GAME_REQ_FROM_SPLIT_WINNER = 26;
    public static final int START_GAME_REQ_FROM_RESULT = 1;

    public static final int START_GAME_REQ_FROM_REMATCH_ACCEPT = 17;
    public static final int START_GAME_REQ_FROM_COMMUNICATION_CENTER = 18;
    public static final int START_GAME_REQ_FROM_SEATED_OUT_DIALOG = 414;


    public static final int START_GAME_REQ_FROM_LACK = 4;
    /**
     * ForDiscard to ForCFS are numbered 1 to 4 and overlap with other sets in this class.
     */
    public static final int ForDiscard = 1;
    public static final int Forknock = 2;
    public static final int ForTimer = 3;
    public static final int ForCFS = 4;
    public static final int EDIT_REPORTAPROBLEM = 1;
    public static int VERSION_COUNT  = 3;



}
