/*
 * Collects fixed text shared across the app: yes/no labels in three casings, user-facing messages,
 * status codes held as strings, and short keys and fragments that get joined into other strings.
 */
package com.pelnetec.constants;

public class LabelConstants {
    /**
     * Yes/no appear here in upper case, in title case below and in lower case further down;
     * String.equals is case-sensitive, so use the casing the other side sends or use
     * equalsIgnoreCase.
     */
    public static final String TEXT_YES = "YES";
    public static final String TEXT_NO = "NO";
    public static final String TEXT_CCASE_YES = "Yes";
    public static final String TEXT_CCASE_NO = "No";
    public static final String SIT_OUT_TOOL_TIP_TEXT = "When you sit out, you will be auto-dropped on your turn till you come back or get eliminated.";
    public static final String SIT_OUT_MAX_COUNT_ALERT = "You already availed maximum sit-outs permitted in the tourney";
    /**
     * The rupee sign is a non-ASCII character, so the source must be compiled with an encoding
     * that keeps it, such as UTF-8.
     */
    public static final String RUPEE = "₹";
    /**
     * Status codes are held as text, so compare them with equals rather than ==, which checks
     * identity and can fail for strings built at run time.
     */
    public static final String CODE_TSTATUS_UPDATE_ONLY_PROFILE_ = "790";
    public static final String CODE_TSTATUS_VERIFY_EMAIL_OR_PHONE = "791";
    public static final String CODE_TSTATUS_UPDATE_PROFILE = "900";
    public static final String CODE_TSTATUS_PROFILE_EMAIL_PHONE = "789";
    public static final String CODE_TSTATUS_BUY_REALCHIPS_TO_PLAY = "1119700";
    public static final String CODE_TSTATUS_BUY_REALCHIPS_TO_ACCESS = "1119800";
    public static final String CODE_TSTATUS_VERIFY_MAIL_COMPLETE_PROFILE = "1119900";
    public static final String CODE_TSTATUS_VERIFY_EMAIL = "1119";
    public static final String CODE_TSTATUS_BUY_CHIPS = "700";
    /**
     * Fields without final, here and below, can be reassigned at run time, so a reader gets
     * whatever value was last stored rather than the literal shown.
     */
    public static String ACTIVE_GAME = "ActiveGame";
    public static final String GV_CLAIM = "Claim";
    public static String GDID = "GDID";
    public static String TRNY = "TRNY";
    /**
     * The leading space in ASC, QUERY_QUESTIONMARK and NR lets them be appended straight after a
     * word, e.g. GDID + QUERY_QUESTIONMARK gives "GDID = ?".
     */
    public static String ASC = " ASC";
    public static String IS_TOURNEY = "isTourney";
    public static String PR = "PR";
    public static String QUERY_QUESTIONMARK = " = ?";
    public static String GAME_DEF_STATUS = "gameDefStatus";
    public static String EMPTY = "empty";
    public static String DROPPED = "Dropped";
    public static String IS_LACK = "isLack";
    public static String NUMBER_1 = "1";
    public static String YES = "yes";
    public static String TBA = "TBA";
    public static String BET_AMT = "betamt";
    public static String NR = " - NR";
    public static final String GLOW = "glow";
    public static final String CFS_GLOW = "cfs_glow";
    public static final String DECKCARD = "deckcard";
    public static final String DECKCARD_STACKED = "deckcard_stacked";
    public static final String DECKCARD_DISABLED = "deckcard_disabled";
    public static final String FROM_TOURNEY_REG = "Tourney";
    public static String NO = "no";
    public static String ALPHA = "alpha";
    public static String GAME_JOIN_PARAMS = "gamejoinparams";
    public static String TEMP_TABLE_ID = "tempTableID";
}
