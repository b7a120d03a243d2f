/*
 * Holds a flat set of static String values, plus two int values, for other classes to read by
 * name; the class runs no logic, keeps no per-instance state and needs no call order. Nearly every
 * field is public static final with a literal initialiser, which makes it a compile-time constant
 * that the compiler copies into each class reading it, so a changed value reaches a caller only
 * after that caller is recompiled. A handful of fields are package-private and are reachable only
 * from this package. One public field lacks final and is the only shared mutable state here.
 * Several names carry identical text, while many neighbouring names differ only in case, spacing
 * or underscores.
 */
package com.pelnetec.clevertaputils;

/*
 * This class has constants for Events
 **/
@SuppressWarnings("unused")
public class CTEventConstants {

    /* Game End */
    public static final String CT_KEY_ROUND_NUMBER = "Rnd_No";
    /**
     * Every String here is matched by exact text wherever it is used with equals or as a map key,
     * so spelling, case, spaces and underscores are all part of the value. For example,
     * "Rummy_c_Score_Mismatch" and "Rummy_c_score_mismatch" are different strings, and a caller
     * compiled against the old text keeps sending it until that caller is rebuilt.
     */
    public static final String CT_EVENT_SCORE_MISMATCH = "Rummy_c_Score_Mismatch";
    public static final String CT_EVENT_ALGO_SCORE_FAIL = "Rummy_c_Algo_Score";
    /**
     * Holds "Game Type" with a capital T. CT_EVENT_KEY_GAME_TYPE holds "Game type",
     * CT_EVENT_CONST_NEW_GAME_TYPE holds "Gametype", CT_EVENT_CONST_GAME_TYPE holds "gametype" and
     * CT_KEY_GAME_TYPE holds "type": five distinct strings, so a lookup by one never finds an
     * entry stored under another.
     */
    public static final String CT_EVENT_GAME_TYPE_KEY = "Game Type";
    public static final String CT_EVENT_KEY_AMOUNT = "Amount";
    /**
     * Has the same text, "Activity name", as CT_EVENT_ACTIVITY_NAME. Because both are compile-time
     * constants with equal content, equals between them is true, and they cannot both be case
     * labels in one String switch, where the compiler rejects the duplicate label.
     */
    public static final String CT_EVENT_KEY_ACTIVITY_NAME = "Activity name";
    public static final String CT_EVENT_GAME_NUMBER_KEY = "Game Number";
    /**
     * "Game ID" with a space and capitals is a different string from "gameID" in CT_EVENT_GAME_ID;
     * pick the one whose exact text the receiving side expects.
     */
    public static final String CT_EVENT_KEY_GAME_ID = "Game ID";
    /**
     * Shares the exact text "Click TimeStamp" with the package-private CT_KEY_CLICK_TIMESTAMP, so
     * code outside the package can use this public field to reach the same key. It differs from
     * "Click timestamp" (CT_EVENT_CALENDAR_CLICK_TIME_STAMP), "Click_timestamp"
     * (CT_EVENT_CONSTANT_MISSION_CLICK_TIMESTAMP) and "clickTimestamp"
     * (CT_EVENT_MISSION_KEY_CLICK_TIMESTAMP).
     */
    public static final String CT_EVENT_CLICK_TIME_STAMP = "Click TimeStamp";
    /**
     * "click_action" is also the text of CT_click_action_const, so the two fields are
     * interchangeable, while CT_EVENT_CLICKACTION holds "ClickAction", which matches neither.
     */
    public static final String CT_EVENT_KEY_CLICK_ACTION = "click_action";
    /**
     * CT_VALUE_SINGLE, CT_VALUE_SPLIT and CT_VALUE_BONUS are capitalised words, and String
     * comparison is case-sensitive, so "split".equals(CT_VALUE_SPLIT) is false; use
     * equalsIgnoreCase only where the receiving side also ignores case.
     */
    public static final String CT_VALUE_SINGLE = "Single";
    public static final String CT_VALUE_SPLIT = "Split";
    public static final String CT_VALUE_BONUS = "Bonus";
    public static final String CT_KEY_WINNER_TYPE = "Winner_Type";
    public static final String CT_KEY_CLOSE_TYPE = "Close_Type";
    public static final String CT_EVENT_DECLARE_RESULT = "Rummy_c_tips_to_declare_results";
    public static final String CT_EVENT_JOKER_FAIL = "Rummy_c_Joker_Fail";

    /* Game Start*/
    public static final String CT_EVENT_GAME_ID = "gameID";
    /**
     * The name reads like a game-type key, but the text it carries is "redirect_from_gametype".
     * The plain "gametype" string lives in CT_EVENT_CONST_GAME_TYPE, so match on the value rather
     * than on the name.
     */
    public static final String CT_EVENT_GAME_TYPE = "redirect_from_gametype";
    public static final String CT_EVENT_ENTRY = "Entry";
    /**
     * One of several entry-amount spellings: "Entryamt" here, "Entry Amount"
     * (CT_EVENT_CONST_ENTRY_AMOUNT), "entryAmount" (CT_KEY_CONSTANT_ENTRY_AMOUNT), "entry_amount"
     * (CT_entry_amount_const) and "L4_EntryAmount" (CT_L4_entry_amount_const). Each is a separate
     * key text.
     */
    public static final String CT_AB_CURRENT_BET = "Entryamt";
    /**
     * The lower-case "acelevel" is distinct from "AceLevel" (CT_acelevel_const), "Acelevel"
     * (CT_EVENT_TOURNEY_ACELEVEL), "ace_level" (CT_KEY_ACE_LEVEL) and "Ace level"
     * (CT_Ace_Level_const). Swapping one for another changes the key text that is sent or looked
     * up.
     */
    public static final String CT_PROP_ACE_LEVEL = "acelevel";
    public static final String CT_PROP_GAME_IS_ACTIVE_TABLE = "isactivetable";
    public static final String CT_rummy_c_game_start_cfs = "Rummy_c_Gamestart_cfs";
    public static final String CT_ACEPOINTS = "Acepoints";
    public static final String CT_CONST_CASH = "Cash";
    public static final String CT_CONST_FUN = "Fun";
    /**
     * "Tourney" is singular and is not equal to "Tourneys", the text held by CT_EVENT_TOURNEY and
     * CT_FOOTER_VALUE_TOURNEYS.
     */
    public static final String CT_CONST_TOURNEY = "Tourney";
    public static final String CT_CONSTANT_DRAG = "Drag";
    /* Tools tips*/
    public static final String CT_CONSTANT_DISCARD_CTA = "Discard CTA";
    public static final String CT_EVENT_TIP_CLICK = "Rummy_c_tips_click";
    public static final String CT_EVENT_SUBMIT = "Rummy_c_Submits";
    public static final String CT_EVENT_DISCARD_EXECUTED = "Rummy_c_Discard";
    /**
     * One of only two int fields in the class. As a public static final primitive with a literal
     * value it is inlined into every class that reads it, so changing the 1 affects a caller only
     * once that caller is recompiled. Nothing in this class enforces or checks the limit itself.
     */
    public static final int CT_EVENT_DISCARD_EXECUTED_EVENT_LIMIT = 1;
    public static final String CT_EVENT_DISCARD_CLICK = "Game_Discard_Drawer_Click";
    public static final String CT_EVENT_GENERIC_EVENT = "Rummy_Generic_Event";
    /**
     * Fields without public are package-private and can only be read from
     * com.pelnetec.clevertaputils.
     */
    static final String CT_KEY_TYPE = "Type";
    /**
     * Package-private like CT_KEY_TYPE above it. Outside the package there is no public field in
     * this class carrying "Failed Reason", and the public CT_KEY_ERROR_REASON holds the different
     * text "error_reason".
     */
    static final String CT_KEY_FAILED_REASON = "Failed Reason";
    static final String CT_KEY_WINNERS_COUNT = "No. of Winners";
    public static final String CT_KEY_GENERIC_EVENT_REASON = "Reason";
    /**
     * "action_type" in lower case with an underscore is not equal to "Action_Type" in
     * CT_EVENT_KEY_SHOW_PLACED_ACTION_TYPE; a String switch may hold both as separate labels
     * because their text differs.
     */
    public static final String CT_KEY_GAME_ACTION_TYPE = "action_type";
    public static final String CT_EVENT_KEY_ALGOCARDS = "Algo_suggestion";
    public static final String CT_EVENT_KEY_CARDS = "Usercards";
    /**
     * The footer group pairs this key text, "Click_Name_CT", with the CT_FOOTER_VALUE_* strings
     * declared below. Those values are plain words, and two of them coincide with fields outside
     * the group, as noted at those fields.
     */
    public static final String CT_FOOTER_KEY_ITEM = "Click_Name_CT";
    public static final String CT_FOOTER_VALUE_HOME = "Home";
    /**
     * "Games" is also the exact text of CT_EVENT_RUNNING_GAMES_COUNT, so equals between the two is
     * true even though they sit in different groups.
     */
    public static final String CT_FOOTER_VALUE_GAMES = "Games";
    public static final String CT_FOOTER_VALUE_ACCOUNT = "Account";
    public static final String CT_FOOTER_VALUE_WALLET = "Wallet";
    public static final String CT_FOOTER_VALUE_MORE = "More";
    public static final String CT_FOOTER_VALUE_CARNIVAL = "Carnival";
    public static final String CT_FOOTER_VALUE_CUSTOM = "Custom";
    public static final String CT_FOOTER_VALUE_LB = "Leaderboard";
    public static final String CT_FOOTER_VALUE_LOYALTY = "Loyalty";
    public static final String CT_FOOTER_VALUE_MISSIONS = "Missions";
    /**
     * "Tourneys" is also the exact text of CT_EVENT_TOURNEY, while CT_CONST_TOURNEY holds the
     * singular "Tourney".
     */
    public static final String CT_FOOTER_VALUE_TOURNEYS = "Tourneys";
    public static final String CT_LOGIN_MISSION = "showLoginMissionScreen";
    public static final String CT_LOBBY_MISSION = "showTagUnlockScreen";
    public static final String CT_EVENT_GAME_Scenario = "Scenario";
    public static final String CT_EVENT_GAME_ViewResult = "ViewResult";

    /* Variation */
    public static final String CT_EVENT_CONST_GAME_TYPE = "gametype";
    public static final String CT_EVENT_CONST_VARIATION = "Variation";

    /* Login */
    public static final String CT_EVENT_KEY_REQ_TOTAL_SCORE = "totalScore";
    public static final String CT_EVENT_KEY_REQ_JOKER_CARD = "jokerCard";
    public static final String CT_EVENT_KEY_REQ_IS_DEAL_PLAYER = "DealPlayer";
    public static final String CT_EVENT_RUMMY_C_DEVICE_DETAILS = "Rummy_c_Device_details";
    /**
     * The second int field. Like CT_EVENT_DISCARD_EXECUTED_EVENT_LIMIT it is a compile-time
     * constant that is copied into callers at build time, so the 20 is fixed in each compiled
     * caller. No code here counts against it.
     */
    public static final int CT_EVENTS_GAME_LIMIT = 20;
    public static final String CT_Rummy_c_Tableclose_event = "Rummy_c_Tableclose";
    /**
     * Carries "Rummy_PlayNowClick", the same text as CT_EVENT_PLAY_NOW_CLICK_ACTION in the Lobby
     * group; the two fields are interchangeable, and both cannot be labels in the same String
     * switch.
     */
    public static final String CT_Play_now_click_event = "Rummy_PlayNowClick";
    public static final String CT_KEY_CLOSE_TABLE_CRASH = "close_table_crash";
    public static final String CT_KEY_GAME_DEF_NULL_CRASH = "Game_Def_null";
    public static final String CT_KEY_BUNDLE_NULL = "Game_Bundle_Null";
    public static final String CT_KEY_CLOSE_TABLE_NULL = "close_table_null";

    /*Exit Table*/
    public static final String CT_KEY_Exit_Description = "exitDescription";
    /**
     * "Game Variant" with a space is a different string from "game_variant" in
     * CT_game_variant_const.
     */
    public static final String CT_GameVariant_const = "Game Variant";
    public static final String CT_Ace_Level_const = "Ace level";
    /**
     * The lower-case "location" differs from "Location" in CT_EVENT_KEY_LOCATION by its first
     * letter alone, which is enough for equals and hash lookups to treat them as unrelated keys.
     */
    public static final String CT_Event_Key_location = "location";

    /*Table Configuration*/
    public static final String CT_EVENT_ACTIVITY_NAME = "Activity name";
    /**
     * Each spaced key in this group, such as "Tourney Name", has a camelCase partner whose field
     * name ends in _NEW, such as "tourneyName". The pairs are distinct strings, so writing under
     * one and reading under the other finds nothing.
     */
    public static final String CT_EVENT_CALENDAR_TOURNEY_NAME = "Tourney Name";
    public static final String CT_EVENT_CALENDAR_TOURNEY_ID = "Tourney Id";
    public static final String CT_EVENT_CALENDAR_TOURNEY_NAME_NEW = "tourneyName";
    public static final String CT_EVENT_CALENDAR_TOURNEY_ID_NEW = "tourneyId";
    public static final String CT_EVENT_TOURNEY_REG_START_DATE = "Tourney Reg. Opens Date";
    public static final String CT_EVENT_TOURNEY_REG_START_DATE_NEW = "tourneyRegOpensDate";
    /**
     * "Click timestamp" has a lower-case t and a space, which sets it apart from "Click TimeStamp"
     * (CT_EVENT_CLICK_TIME_STAMP) and "Click_timestamp"
     * (CT_EVENT_CONSTANT_MISSION_CLICK_TIMESTAMP).
     */
    public static final String CT_EVENT_CALENDAR_CLICK_TIME_STAMP = "Click timestamp";
    public static final String CT_EVENT_TOURNEY_START_TIME = "Tourney Start Date";
    public static final String CT_EVENT_TOURNEY_START_TIME_NEW = "tourneyStartDate";
    public static final String CT_EVENT_REMIND_ME = "Remind_me";
    public static final String CT_EVENT_ADD_TO_CALENDAR = "Add_to_my_calendar";
    public static final String CT_EVENT_ALLOW_CALENDAR_ACCESS = "Allow_calendar access";
    public static final String CT_EVENT_BEGINNER_YN = "beginner_YN";
    public static final String CT_EVENT_TOURNEY_YN = "tourney_YN";
    public static final String CT_EVENT_BET_OPEN_TIME_STAMP = "Bet_opentimestamp";
    public static final String CT_EVENT_CLICK_FORMAT_DROPDOWN = "Click_on_Format_Dropdown";
    public static final String CT_EVENT_CLICK_LEVELS_DROPDOWN = "Click_on_Levels_Dropdown";
    public static final String CT_EVENT_CLICK_PRIZE_DROPDOWN = "Click_on_Prize_Dropdown";
    /**
     * Holds "Action", which is also the text of the package-private CT_KEY_ACTION, so this public
     * field is how code outside the package reaches that same key. CT_action_const holds the
     * different lower-case "action".
     */
    public static final String CT_EVENT_KEY_ACTION = "Action";

    /*Deal History */
    public static final String CT_EVENT_SHOW_POPUP_VIEW = "Rummy_c_ShowPopUp_Views";
    public static final String CT_EVENT_SHOW_POPUP_CLICK = "Rummy_c_ShowPopUp_Clicks";
    public static final String CT_EVENT_SUBMIT_CLICK = "Rummy_c_SubmitPopUp_Clicks";
    public static final String CT_EVENT_KEY_ALGO_SCORE = "algoScore";

    /*Throw Card */
    public static final String CT_EVENT_DISCARD_ALERT_VIEW = "Rummy_c_DiscardAlert_View";
    public static final String CT_EVENT_PICKUP_ALERT_VIEW = "Rummy_c_PickupAlert_View";
    public static final String CT_EVENT_DISCARD_TOOLTIP_VIEW = "Rummy_c_DiscardTooltip_View";
    public static final String CT_EVENT_PICKUP_TOOLTIP_VIEW = "Rummy_c_PickupTooltip_View";
    public static final String CT_EVENT_KEY_BETTER_GROUPING_POSSIBLE = "Grouping_possible";
    public static final String CT_KEY_ACTION_TAKEN = "action_taken";
    public static final String CT_EVENT_BEST_GROUPING_ICON_CLICK = "Rummy_c_BestGroupingIcon_Click";
    public static final String CT_EVENT_BEST_GROUPING_ICON_VIEW = "Rummy_c_BestGroupingIcon_View";
    public static final String CT_EVENT_BEST_GROUPING_POPUP_VIEW = "Rummy_c_BestGroupingPopUp_View";
    public static final String CT_EVENT_KEY_FORMED_GROUP = "Formed Group";
    public static final String CT_EVENT_KEY_INITIAL_STATE = "Initial State";
    public static final String CT_EVENT_KEY_AUTO_DISMISS = "Auto_Dismiss";
    public static final String CT_EVENT_KEY_WARNING_TYPE = "Warning_Type";
    public static final String CT_EVENT_KEY_SHOW_POSSIBLE = "Show_Possible";
    public static final String CT_EVENT_KEY_DEAL_COUNT = "Deal_Count";
    public static final String CT_EVENT_KEY_PLACED_SHOW = "Placed Show";
    public static final String CT_EVENT_KEY_CLICKRESULT = "clickresult";
    /**
     * CT_EVENT_CONSTANT_USER through CT_EVENT_CONSTANT_OTHERS are capitalised words and phrases,
     * some with spaces such as "Not Formed" and "Opponent Show". Their exact text, spaces
     * included, is what any comparison checks.
     */
    public static final String CT_EVENT_CONSTANT_USER = "User";
    public static final String CT_EVENT_CONSTANT_OPPONENT = "Opponent";
    public static final String CT_EVENT_CONSTANT_YES = "Yes";
    public static final String CT_EVENT_CONSTANT_NO = "No";
    public static final String CT_EVENT_CONSTANT_NA = "NA";
    public static final String CT_EVENT_CONSTANT_NOT_FORMED = "Not Formed";
    public static final String CT_EVENT_CONSTANT_FORMED = "Formed";
    /**
     * The value is the four-letter string "Null", not a Java null reference:
     * CT_EVENT_CONSTANT_NULL.equals(null) is false, and a null field is not replaced by this text
     * unless code does so explicitly.
     */
    public static final String CT_EVENT_CONSTANT_NULL = "Null";
    public static final String CT_EVENT_CONSTANT_OPPONENT_SHOW = "Opponent Show";
    public static final String CT_EVENT_CONSTANT_OTHERS = "Others";
    public static final String CT_EVENT_KEY_SUCCESS_COUNT = "Success_Count";
    public static final String CT_EVENT_KEY_FAIL_COUNT = "Fail_Count";
    public static final String CT_EVENT_KEY_LEAST_DECLARE = "Least_Declared";
    public static final String CT_EVENT_KEY_DECK = "Deck";
    public static final String CT_EVENT_KEY_SHOW_CARD = "Show Card";
    /**
     * Package-private, but its text "Action" equals the public CT_EVENT_KEY_ACTION, so widening
     * its access would only add a second public name for the same key.
     */
    static final String CT_KEY_ACTION = "Action";
    public static final String CT_EVENT_CONSTANT_BEST_GROUPING = "Best Grouping";
    public static final String CT_EVENT_CONSTANT_TURN_CHANGE = "Turn Change";
    public static final String CT_EVENT_CONSTANT_AUTO_DISMISS_TURN = "Auto Dismiss Turn";
    public static final String CT_EVENT_CONSTANT_AUTO_DISMISS_DISC = "Auto Dismiss Disc";
    public static final String CT_EVENT_CONSTANT_DISCARD_ALERT = "Discard Alert";
    public static final String CT_EVENT_CONSTANT_PICKUP_ALERT = "Pickup Alert";
    public static final String CT_EVENT_CONSTANT_AUTO_GROUP = "Auto Group";
    public static final String CT_EVENT_KEY_STATUS = "Status";
    public static final String CT_EVENT_CONSTANT_CLICKTYPE = "click_type";
    public static final String CT_EVENT_CONSTANT_CLOSED_DECK = "Closed Deck";
    public static final String CT_EVENT_CONSTANT_TRY_AGAIN = "Try Again";
    public static final String CT_EVENT_CONSTANT_OPEN_DECK = "Open Deck";
    public static final String CT_EVENT_CONSTANT_SUBMIT_ANYWAY = "Submit Anyway";
    public static final String CT_EVENT_CONSTANT_SHOW_TOOLTIP = "Show Tooltip";
    public static final String CT_EVENT_CONSTANT_PICKUP_INTELLIGENCE = "Pickup Intelligence";
    /**
     * "Action_Type" is the capitalised form; CT_KEY_GAME_ACTION_TYPE holds "action_type", and the
     * two never compare equal.
     */
    public static final String CT_EVENT_KEY_SHOW_PLACED_ACTION_TYPE = "Action_Type";
    public static final String CT_EVENT_KEY_FEATURE = "Feature";
    public static final String CT_EVENT_KEY_ORDER = "Order";
    public static final String CT_EVENT_KEY_VIEW_TYPE = "View Type";
    public static final String CT_EVENT_KEY_VARIANT_TYPE = "Variant Type";
    public static final String CT_EVENT_KEY_TURBO = "Turbo";
    public static final String CT_EVENT_KEY_RAKE_VALUE = "Rake Value";
    public static final String CT_EVENT_KEY_RAKE_TYPE = "Rake Type";
    public static final String CT_EVENT_KEY_GROUPING_BROKEN = "Grouping Broken";
    public static final String CT_EVENT_KEY_HIGHLIGHTED_GROUPS = "highlighted groups";

    /*Score Board*/
    public static final String CT_EVENT_MISSION_CLAIM_CLICK = "Mission_Claim_Click";
    public static final String CT_EVENT_BUNDLE_MISSION_START = "Bundled_Mission_Start_Click";
    public static final String CT_EVENT_RUMMY_CLAIM_CLICK = "Rummy_c_GV_Claim_Click";
    public static final String CT_EVENT_LR_STEP_COMPLETED = "Rummy_c_RS_LR_stepcompleted";
    public static final String CT_EVENT_LR_GV_CLAIM_NOW_CLICK = "Rummy_c_RS_LR_GVclaimnowclick";

    public static final String CT_EVENT_GAME_END_RESULT_WINDOW = "Rummy_c_gameend_result_window";

    public static final String CT_GV_AMT = "GV_Amt";
    public static final String CT_GV_CLAIM_TYPE = "GV_Claim_Type";
    public static final String CT_GV_LEFT_TO_CLAIM = "GV_Left_to_Claim";
    public static final String CT_GV_TAG = "GV_Tag";
    public static final String CT_GV_TYPE = "GV_Type";
    public static final String CT_KEY_MAX_ICONS_COUNT = "Max_icons_count";
    public static final String CT_KEY_LAST_PLAYED_AVAILABLE = "last_played_available";
    public static final String CT_icon_clicked = "icon_clicked";
    public static final String CT_KEY_OPTION = "Option";
    /**
     * Package-private "Optin" is one of three opt-in spellings, alongside "opt-in"
     * (CT_EVENT_MISSION_KEY_OPTIN) and "Opt-In" (CT_EVENT_CONSTANT_MISSION_OPT_IN), and all three
     * are distinct strings.
     */
    static final String CT_KEY_OPT_IN = "Optin";
    public static final String CT_KEY_GPS_PERMISSION = "gps_permission";
    public static final String CT_KEY_FONT_SIZE = "Font size";
    public static final String CT_KEY_PIXEL_DENSITY = "pixel density";
    public static final String CT_KEY_DP_RESOLUTION = "Dp resolution";
    public static final String CT_KEY_SCREEN_SIZE = "Screen size";
    public static final String CT_KEY_SCREEN_RESOLUTION = "Screen Resolution";

    /*Common*/
    public static final String CT_USERID_const = "userID";
    public static final String CT_acelevel_const = "AceLevel";
    public static final String CT_KEY_DATE = "Date";
    public static final String CT_real_money_const = "real_money";
    public static final String CT_bonus_cash_const = "bonus_cash";
    public static final String CT_redeemable_balance_const = "Redeemable_balance";
    public static final String CT_locked_bonus_cash_const = "locked_bonus_cash";
    /**
     * Package-private "Username" sits beside the package-private "UserName"
     * (CT_KEY_USERNAME_CAMELCASE) and the public "userName" (CT_KEY_userName) and "username"
     * (CT_EVENT_KEY_USERNAME). Four keys differ only in case, and outside the package only the two
     * public ones are visible.
     */
    static final String CT_KEY_USERNAME = "Username";
    public static final String CT_device_brand_name = "device_brand_name";
    public static final String CT_device_model_name = "device_model_name";
    public static final String CT_KEY_ERROR_REASON = "error_reason";
    static final String CT_KEY_USERNAME_CAMELCASE = "UserName";
    static final String CT_KEY_CLICK_SOURCE = "Click_Source";
    /**
     * Package-private, but its text equals the public CT_EVENT_CLICK_TIME_STAMP, so both names
     * yield the same string.
     */
    static final String CT_KEY_CLICK_TIMESTAMP = "Click TimeStamp";
    /**
     * Package-private "Click Location" differs from "click_Location" (CT_click_Location_const) and
     * "clickLocation" (CT_click_location_const) in spacing, case and underscore, so each reaches a
     * different key.
     */
    static final String CT_KEY_CLICK_LOCATION = "Click Location";
    public static final String CT_KEY_CAMPAIGN = "Campaign";
    public static final String CT_KEY_BONUS_AVAILABLE = "bonus_available";
    public static final String CT_KEY_CHALLENGE_AVAILABLE = "Challenge_Available";
    public static final String CT_KEY_LB_AVAILABLE = "Lb_Available";
    public static final String CT_KEY_LB_OPTED = "Lb_Opted";
    /**
     * "LBID" is not the package-private "LB_ID" (CT_KEY_LB_ID), nor "LbID_Opted" (CT_lb_id_Opted);
     * the underscore and case make them three separate keys.
     */
    public static final String CT_KEY_LBID = "LBID";
    /**
     * The lower-case "timestamp" is distinct from "Timestamp" in CT_EVENT_TIME_STAMP, differing
     * only in its first letter.
     */
    public static final String CT_KEY_TIME_STAMP = "timestamp";
    public static final String CT_KEY_APP_VERSION = "App version";
    public static final String CT_EVENT_KEY_LANGUAGE_DISPLAYED = "Language_displayed";
    public static final String CT_EVENT_KEY_TOUNGUE_UI_DISPLAY = "Tongue_UI_displayed";
    public static final String CT_KEY_SUB_TAB_CLICKED = "subtabclicked";
    static final String CT_KEY_POOL_PRIZE = "Pool_Prize";
    /**
     * Package-private "Entry Fee" differs from the package-private "EntryFee" (CT_KEY_ENTRYFEE)
     * and from the public "Entry_fee" (CT_EVENT_TOURNEY_ENTRY_FEE); none of the three compare
     * equal.
     */
    static final String CT_KEY_ENTRY_FEE = "Entry Fee";
    static final String CT_KEY_ENROLL_TIMESTAMP = "Enroll_Timestamp";
    static final String CT_KEY_ENROLL_END_TIMESTAMP = "Enroll_endtimestamp";
    static final String CT_KEY_LB_ID = "LB_ID";
    static final String CT_KEY_LB_NAME = "LB_Name";
    static final String CT_KEY_START_TIMESTAMP = "Start_timestamp";
    static final String CT_KEY_END_TIMESTAMP = "End_timestamp";
    static final String CT_KEY_TAB = "Tab";
    /**
     * Package-private "Result" is not equal to the public "result" in CT_EVENT_KEY_RESULT, which
     * differs by case alone.
     */
    static final String CT_KEY_RESULT = "Result";
    public static final String CT_EVENT_CONST_ENTRY_AMOUNT = "Entry Amount";
    public static final String CT_EVENT_CONST_NEW_GAME_TYPE = "Gametype";
    /**
     * "user_id" is one of three user-identifier spellings, with "userID" (CT_USERID_const) and
     * "User ID" (CT_EVENT_CONSTANT_MISSION_USER_ID); each is its own key text.
     */
    public static final String CT_KEY_USER_ID = "user_id";
    public static final String CT_KEY_APP_RELAUNCH = "App_relaunch";

    /*Game Result*/
    public static final String CT_EVENT_KEY_RUMMY_C_RESULT_PAGE_VIEW = "Rummy_c_result_pageview";
    public static final String CT_EVENT_KEY_RUMMY_C_RESULT_BANNER_CLICK = "Rummy_c_result_bannerclick";
    public static final String CT_EVENT_KEY_RUMMY_C_RESULT_PRACTICE_AGAIN_CLICK = "Rummy_c_result_practiceagainclick";
    public static final String CT_EVENT_KEY_RUMMY_C_RESULT_LEAVE_TABLE_POPUP = "Rummy_c_result_leavetablepopup";
    public static final String CT_EVENT_KEY_RUMMY_C_RESULT_LEAVE_TABLE_CLICK = "Rummy_c_result_leavetableclick";
    public static final String CT_EVENT_KEY_RESULT = "result";
    public static final String CT_EVENT_KEY_RESULT_STATUS = "result_status";
    public static final String CT_EVENT_KEY_PLAYER_RESULT = "player_result";

    /*Game Question*/
    public static final String CT_EVENT_KEY_RUMMY_C_QUESTION_PAGEVIEW = "Rummy_c_Question_pageview";
    public static final String CT_EVENT_KEY_RUMMY_C_QUESTION_OPTION_SELECTED = "Rummy_c_Question_optionselected";
    public static final String CT_EVENT_KEY_RUMMY_C_QUESTION_CHANGE_LANG_CLICK = "Rummy_c_Question_changelangclick";
    public static final String CT_EVENT_KEY_RUMMY_C_QUESTION_CHANGE_LANG_CLOSE = "Rummy_c_Question_changelangclose";
    public static final String CT_EVENT_KEY_RUMMY_C_QUESTION_CHANGE_LANG_CONTINUE_CLICK = "Rummy_c_Question_changelangcontinue_click";
    public static final String CT_EVENT_KEY_OPTION_SELECTED = "optionselected";
    public static final String CT_EVENT_KEY_LANG_SELECTED = "lang_selected";


    /*Practice Result*/
    public static final String CT_Event_Rummy_c_PracticeResultPopUp_Click = "Rummy_c_PracticeResultPopUp_Click";
    public static final String CT_Event_Rummy_c_PracticeResultPopUp_View = "Rummy_c_PracticeResultPopUp_View";

    /*Home Page*/
    public static final String CT_KEY_ENTRY_SELECTED = "entryselected";
    public static final String CT_KEY_PROMOTION_TYPE = "Promotion type";
    public static final String CT_KEY_PROMOTION_VALUE = "Promotion value";
    public static final String CT_Key_Bonus_Shown = "Bonus Shown";
    public static final String CT_Key_CTA = "CTA";
    public static final String CT_KEY_Gamepass_applied = "Gamepass_applied";
    public static final String CT_KEY_gamepass_available = "Gamepass_available";
    public static final String CT_KEY_CHIPS_ADDED = "chips_added";
    public static final String CT_KEY_ENTRY_SORTING_ORDER_OVERALL = "entry_sorting_order_overall";
    public static final String CT_ENTRY_SORTING_ORDER_KEY = "entry_sorting_order";
    public static final String CT_KEY_DOWNSELL_LOWER = "Insufficient Balance";
    public static final String CT_KEY_TILE_TYPE = "Tile Type";
    public static final String CT_KEY_Cap_value = "Cap_value";
    public static final String CT_KEY_Discount_amount = "Discount_amount";
    public static final String CT_KEY_bonus_code = "BonusCode";
    public static final String CT_KEY_Voucher_code = "voucher_code";
    public static final String CT_KEY_bonus_code_displayed = "Bonus_code_displayed";
    public static final String CT_KEY_Voucher_type = "Voucher_type";
    public static final String CT_KEY_TIME_DIFFERENCE = "time_difference";
    public static final String CT_KEY_Segment_Name = "segmentName";
    public static final String CT_KEY_Segmented_Bet = "segmentedBet";
    public static final String CT_KEY_game_tabL1 = "game_tabL1";
    public static final String CT_KEY_game_tabL2 = "game_tabL2";
    public static final String CT_KEY_IMAGE_URL = "Image URL";

    /*Splash Screen*/
    static final String CT_KEY_CHANNEL = "Channel";
    public static final String CT_EVENT_ICON_NAME = "Icon_name";


    /*Screen Waiting Players*/
    public static final String CT_EVENT_PLAYER_NOT_FOUND_ACTION = "Rummy_c_playersnotfound_action";
    static final String CT_KEY_ENTRYFEE = "EntryFee";
    public static final String CT_EVENT_PLAYERS_FILTER_LOBBY_CLICK = "Rummy_c_PlayersFilterLobby";

    /*Form two vertical*/
    public static final String CT_EVENT_DYNAMIC_FOOTER_EVENT = "Floating_Footer";
    public static final String CT_EVENT_ROYAL_CLUB_ICON = "Rummy_c_click_Royale_Club_icon";
    public static final String CT_EVENT_ROYALE_CTA_CLICK = "Rummy_Go_to_Royale_Club_CTA_click";
    public static final String CT_EVENT_RUMMY_CLIENT_FOOTER_CONFIG = "Rummy_client_footer_config";
    public static final String CT_EVENT_RUMMY_CLIENT_TARGETED_UPGRADE = "Rummy_client_targeted_upgrade";

    /*Communication Event*/
    public static final String CT_EVENT_COMMUNICATION_CENTER_CLICK = "Communication_Center_Click";
    public static final String CT_EVENT_TILE_NAME = "Tile_Name";

    /*Winning Popup*/

    public static final String CT_EVENT_LOBBY = "pf_c_lobbyredirect";
    public static final String CT_WON_AMOUNT = "WonAmount";
    public static final String CT_KEY_ACE_LEVEL = "ace_level";
    public static final String CT_KEY_PROFILE_ACE_LEVEL = "ProfileAcelevel";
    public static final String CT_KEY_PROFILE_GAMES_WON = "ProfileGamesWon";
    public static final String CT_KEY_PROFILE_KYC_VERIFIED = "ProfileKYCVerified";
    public static final String CT_KEY_PROFILE_SEGMENT = "Segment";
    public static final String CT_KEY_PROFILE_USER_NAME = "ProfileUserName";
    public static final String CT_KEY_SELF_YN = "self_YN";
    /**
     * Shares its exact text "Trigger_Timestamp" with CT_KEY_PROFILE_TRIGGER_TIME_STAMP in the Game
     * bundle group. "Trigger_Timestamp_Local" and "m_Trigger_Timestamp" below are different
     * strings, because a suffix or prefix makes a new key.
     */
    public static final String CT_KEY_TRIGGER_TIMESTAMP = "Trigger_Timestamp";
    public static final String CT_EVENT_WIN_POPUP_SEEN = "Rummy_c_WinPopupSeen";
    public static final String CT_KEY_DEVICE_ID = "Device ID";
    public static final String CT_EVENT_WIN_POPUP_ACTION = "Rummy_c_WinPopupAction";
    public static final String CT_KEY_TRIGGER_TIMESTAMP_LOCAl = "Trigger_Timestamp_Local";
    public static final String CT_KEY_POPUP_TYPE = "Pop_up_Type";
    public static final String CT_KEY_M_TRIGGER_TIMESTAMP = "m_Trigger_Timestamp";

    /*LiveOffers*/
    public static final String CT_KEY_TRIGGER_SCENARIO = "trigger_scenario";
    public static final String CT_EVENT_KEY_REQUEST_ID = "Request_ID";

    /*Golden Ticket*/

    public static final String CT_VALUE_TARGET = "Target";
    public static final String CT_VALUE_CONTROL = "Control";
    public static final String CT_EVENT_KEY_FUNCHIPS_BALANCE = "Fun_Chip_balance";

    /*Compass*/
    public static final String CT_EVENT_KEY_GAME_TYPE = "Game type";
    public static final String CT_EVENT_KEY_GAME_TAG = "Game tag";
    public static final String CT_KEY_GENERIC = "Extra_Info";

    /*LoginMission*/

    public static final String CT_EVENT_MISSION_KEY_MISSION_ID = "missionID";
    public static final String CT_EVENT_MISSION_KEY_MISSION_NAME = "missionName";
    public static final String CT_EVENT_TOURNEY_TAG = "tag";
    public static final String CT_EVENT_MISSION_KEY_MISSION_TYPE = "MissionType";
    public static final String CT_EVENT_MISSION_KEY_CLICK_TIMESTAMP = "clickTimestamp";
    public static final String CT_EVENT_MISSION_KEY_TARGET_TIMESTAMP = "targetTimestamp";
    public static final String CT_EVENT_MISSION_KEY_CURRENT_TAG_NUMBER = "current_Tag_number";
    public static final String CT_EVENT_MISSION_KEY_NO_OF_TAGS = "No_of_Tags";
    public static final String CT_EVENT_MISSION_KEY_OPTIN = "opt-in";
    public static final String CT_EVENT_MISSION_KEY_PARENT_MISSION_ID = "Parent MissionID";
    public static final String CT_EVENT_MISSION_KEY_PERCENT_COMPLETED = "percentage_completed";
    public static final String CT_EVENT_MISSION_KEY_REWARD_TYPE = "Reward Type";
    public static final String CT_EVENT_MISSION_KEY_REWARD_VALUE = "Reward Value";
    public static final String CT_EVENT_MISSION_KEY_SUBTYPE = "Mission subtype";
    public static final String CT_EVENT_MISSION_KEY_UNLOCK_CRITERIA = "Unlocking criteria";
    public static final String CT_EVENT_MISSION_kEY_REWARD_AMOUNT = "Reward_Amount";
    public static final String CT_EVENT_MISSION_PLAY_NOW_CLICK = "Mission_PlayNow_Click";
    public static final String CT_EVENT_MISSION_START = "Mission_c_start_click";

    /*Happy Hours*/

    public static final String CT_KEY_HAPPY_HOUR_GAME = "Happy Hour Game";
    public static final String CT_KEY_HAPPY_HOUR_ID = "Happy Hour ID";
    public static final String CT_KEY_happy_hours = "Happy_hour";

    /*Tongue description Popup*/

    public static final String CT_KEY_PARENT_ID = "parent_id";
    public static final String CT_icons_const = "icons";

    /*Game bundle */
    public static final String CT_KEY_SCHEDULED_BET_AVAILABLE = "scheduled_bet_available";
    public static final String CT_KEY_BEGINNER_GAME_AVAILABLE = "beginner_game_available";
    /**
     * Same text as CT_KEY_TRIGGER_TIMESTAMP, so either field can be used and both give an equal
     * string. They cannot both be case labels in one String switch.
     */
    public static final String CT_KEY_PROFILE_TRIGGER_TIME_STAMP = "Trigger_Timestamp";
    public static final String CT_PROFILE_LOCK_YN = "profile_lock_YN";
    public static final String CT_KEY_DISTANCE_FROM_LAST_PLAYED = "distance_from_lastplayed";

    /*Mission Popup and Reward Screen*/

    public static final String CT_EVENT_CONSTANT_MISSION_STATUS = "Mission_status";
    /**
     * Many keys in this group parallel the LoginMission group with different spelling, for example
     * "Mission ID" against "missionID", "Mission name" against "missionName", "Mission_Type"
     * against "MissionType" and "Target_Timestamp" against "targetTimestamp". The two groups never
     * share a key by accident.
     */
    public static final String CT_EVENT_CONSTANT_MISSION_REWARD = "Rewards";
    public static final String CT_EVENT_CONSTANT_MISSION_NO_OF_PLAYERS = "No of players";
    public static final String CT_EVENT_CONSTANT_MISSION_CLICK_TIMESTAMP = "Click_timestamp";
    public static final String CT_EVENT_CONSTANT_MISSION_TARGET_TIMESTAMP = "Target_Timestamp";
    public static final String CT_EVENT_CONSTANT_MISSION_OPT_IN = "Opt-In";
    public static final String CT_EVENT_CONSTANT_MISSION_NO_OF_GAMES_COMPLETED = "No_of_games_completed";
    public static final String CT_EVENT_CONSTANT_MISSION_GAME_SUBTYPE = "Game subtype";
    public static final String CT_EVENT_CONSTANT_MISSION_BET_AMOUNT = "Bet amount";
    public static final String CT_EVENT_MISSION_KEY_NO_OF_MISSIONS = "No_of_Missions";
    public static final String CT_EVENT_CONSTANT_MISSION_USER_ID = "User ID";
    public static final String CT_EVENT_CONSTANT_MISSION_TYPE = "Mission_Type";
    public static final String CT_EVENT_CONSTANT_MISSION_ID = "Mission ID";
    public static final String CT_EVENT_CONSTANT_MISSION_NAME = "Mission name";
    public static final String CT_EVENT_CHECKLIST_CLICK = "Rummy_c_ChecklistClick";

    /*Tourney*/
    public static final String CT_KEY_TOURNEY_CHANGE_TAB_CRASH = "Tourney_Change_Tab";
    /**
     * Three tab spellings exist: "Tourney Tab" here, "Tourney_tab" (CT_EVENT_Tourney_tab) and
     * "tournament_tab" (CT_KEY_TOURNAMENT_TAB), and all are distinct.
     */
    public static final String CT_EVENT_TOUNEY_TAB_CLICK_EVENT = "Tourney Tab";
    public static final String CT_EVENT_Tourney_banner_click = "Tourney_banner_click";
    public static final String CT_EVENT_Tourney_tab = "Tourney_tab";
    /**
     * Carries "Tourneys", equal to CT_FOOTER_VALUE_TOURNEYS and unequal to the singular
     * CT_CONST_TOURNEY.
     */
    public static final String CT_EVENT_TOURNEY = "Tourneys";
    public static final String CT_EVENT_TOURNEY_ACELEVEL = "Acelevel";
    public static final String CT_EVENT_TOURNEY_CARD_REGISTER = "Rummy_c_TourneyCardRegister";
    public static final String CT_EVENT_TOURNEY_ENTRY_FEE = "Entry_fee";
    public static final String CT_EVENT_TOURNEY_ID = "Tourney_ID";
    public static final String CT_EVENT_TOURNEY_LEVEL = "Tourney_level";
    public static final String CT_EVENT_TOURNEY_NAME = "Tourney_Name";
    /**
     * Its text "Offline_Prize_Name" is what CT_KEY_OFFLINE_PRIZE_NAME holds at class load. Because
     * that field is not final, the two are equal only while no code has reassigned it.
     */
    public static final String CT_EVENT_TOURNEY_OFFLINE_PRIZE_NAME = "Offline_Prize_Name";
    public static final String CT_EVENT_TOURNEY_PLAYERS_JOINED = "Players_Joined";
    public static final String CT_EVENT_TOURNEY_REGISTRATION_END_TIME = "Registration_End_Time";
    public static final String CT_EVENT_TOURNEY_REGISTRATION_START_TIME = "Registration_Start_Time";
    public static final String CT_EVENT_TOURNEY_SHARE = "Share_Tourney";
    public static final String CT_EVENT_TOURNEY_SNGFORMAT = "sngFormat";
    public static final String CT_EVENT_TOURNEY_TYPE = "Tourney_Type";
    public static final String CT_EVENT_TOURNEY_WINNERS = "Winners";
    /**
     * Unlike every other field, this one is not final, so it is not a compile-time constant.
     * Readers fetch its current value at run time instead of having it inlined, any class can
     * assign a new string that every later reader sees, and it cannot serve as a case label in a
     * String switch.
     */
    public static String CT_KEY_OFFLINE_PRIZE_NAME = "Offline_Prize_Name";
    public static final String CT_KEY_TOURNAMENT_TAB = "tournament_tab";
    public static final String CT_KEY_REMIND_ME_STATUS = "remindMeStatus";
    public static final String CT_EVENT_KEY_PARENT_TOURNEY_ID = "ParentTourneyID";
    public static final String CT_EVENT_KEY_TOURNEY_LOBBY_DESCRIPTION = "lobbyDescription";
    public static final String CT_EVENT_KEY_TOURNEY_WINNING_AMOUNT = "winAmount";
    /**
     * Entirely lower case, including "rummy_c", whereas most event texts here begin with
     * "Rummy_c"; a case-sensitive comparison against "Rummy_c_tourney_end" would not match.
     */
    public static final String CT_EVENT_RUMMY_C_TOURNEY_END = "rummy_c_tourney_end";
    public static final String CT_EVENT_Rummy_c_Tourney_WinningsPopupView = "Rummy_c_Tourney_WinningsPopupView";
    public static final String CT_EVENT_Rummy_c_Tourney_registerctaclicked = "Rummy_c_Tourney_registerctaclicked";
    public static final String CT_EVENT_Rummy_c_User_elimination = "Rummy_c_Users_elimination";


    /*Rummy School or CFS*/
    public static final String CT_EVENT_USER_DROP = "Rummy_c_InitialDrop";
    public static final String CT_EVENT_LEVEL_UPGRADE = "Rummy_level_upgraded";
    public static final String CT_EVENT_RUMMY_SCHOOL_EVENT = "Rummy_School";

    /*Disconnection Alert*/
    public static final String CT_KEY_DISCONNECTION_ALERT_CRASH = "Disconnection_alert_crash";

    /*Splits and Single*/
    public static final String CT_EVENT_Rummy_c_manual_split_requested = "Rummy_c_manual_split_requested";
    public static final String CT_EVENT_Rummy_c_manual_split_confirmation = "Rummy_c_manual_split_confirmation";
    public static final String CT_VALUE_SPLIT_POPUP_CLICK_LOCATION = "Split Winner Pop-Up";

    /*Challenges*/
    public static final String CT_VALUE_DROP = "Drop";
    public static final String CT_VALUE_INITIAL_DROP = "Initial Drop";
    public static final String CT_VALUE_MIDDLE_DROP = "Middle Drop";

    /*CFS Practice Game*/
    public static final String CT_EVENT_PRACTICE_GAME = "Rummy_CFS_c_practicegames";

    /*PK Popup*/
    public static final String VERSION_TIME_OUT = "Version TimeOut";

    /*Version Error*/
    public static final String CT_EVENT_VERSION_ERROR = "Version_Error";
    public static final String CT_EVENT_UPGRADE_JSON_ERROR = "Upgrade_Json_Debug";
    /**
     * "DropType" and "drop_type" on the next line are separate keys, differing in case and
     * underscore.
     */
    public static final String CT_KEY_DROP_TYPE = "DropType";
    public static final String CT_KEY_DROP_TYPE_UNDERSCORED = "drop_type";

    //Generic
    public static final String CT_KEY_OPT_IN_TYPE = "Opt_in_type";
    /**
     * "tournament_id" is not equal to "Tourney_ID" (CT_EVENT_TOURNEY_ID), even though both name an
     * identifier.
     */
    public static final String CT_KEY_TOURNAMENT_ID = "tournament_id";
    public static final String CT_EVENT_BONUS_TIME_EVENT = "Rummy_c_BonusTimeAlert";

    /*Automatic download*/

    public static final String CT_EVENT_UPGRADE_STARTED = "PF_s_Downloadinitiated";
    public static final String CT_EVENT_UPGRADE_DOWNLOAD_COMPLETED = "PF_s_Downloadcompleted";
    public static final String CT_EVENT_UPGRADE_ALERT_CRASH = "Upgrade_Alert_Crash";
    public static final String CT_button_clicked_const = "button_clicked";

    /* Insufficient Balance */
    public static final String CT_EVENT_INSUFFICIENT_BALANCE = "Rummy_c_InsufficientBalance_clickaction";

    /*New Game Sort and Filter Event*/
    public static final String CT_KEY_userName = "userName";
    /**
     * CT_KEY_type and CT_KEY_GAME_TYPE on the next line both hold "type", so they are
     * interchangeable for lookups and cannot both be labels in one String switch. The
     * package-private CT_KEY_TYPE holds the different "Type".
     */
    public static final String CT_KEY_type = "type";
    public static final String CT_KEY_GAME_TYPE = "type";
    public static final String CT_EVENT_FLITER_SORT_CLICK = "Rummy_c_Filter&Sort";
    public static final String CT_EVENT_CHOOSE_GAME_NEXT_CLICK = "PF_c_RTN_GSV_NextClick";
    /**
     * "Option1" and "Option2" are distinct from "Option" (CT_KEY_OPTION); String equality gives no
     * prefix matching, so "Option".equals(CT_AB_OPTION_1) is false.
     */
    public static final String CT_AB_OPTION_1 = "Option1";
    public static final String CT_AB_OPTION_2 = "Option2";

    /*Entry Selected*/
    public static final String CT_EVENT_SELECT_ENTRY_PLAY_CLICK = "PF_c_RTN_GSV_PlayforClick";

    /*Dynamic Entry UI and Filter Sort Order*/
    public static final String CT_EVENT_KEY_USERNAME = "username";

    public static final String CT_KEY_ACTION_FOR = "action_for";
    static final String CT_KEY_INVITATION_CHANNEL = "Invitation Channel";

    public static final String CT_KEY_max_value_remaining = "max_value_remaining";

    /* KportKey*/

    public static final String CT_VALUE_GPS_PERMISSION_RESULT_ALLOWED = "allowed";
    /**
     * "denied" and the "allowed" just above are lower case, so comparing them with "Denied" or
     * "Allowed" fails unless the comparison ignores case.
     */
    public static final String CT_VALUE_GPS_PERMISSION_RESULT_DENIED = "denied";

    public static final String CT_OFFER_ID = "OfferID";

    /*KEY DROP*/
    public static final String CT_KEY_max_cap_type = "max_cap_type";
    public static final String RUMMY_C_DISCARD_DRAWER_CLICK = "Rummy_c_discarddrawer_click";

    /*Segmentation Profile*/
    public static final String CT_KEY_PROFILE_FEEDBACK_OPTION_SELECTED_SEGMENT = "OptionSelected";
    public static final String CT_EVENT_PROFILE_FEEDBACK_SHOWN = "PlayerProfile_FeedbackForm_Shown";
    public static final String CT_EVENT_PROFILE_FEEDBACK_SUBMITTED = "PlayerProfile_FeedbackForm_FeedbackSubmitted";

    /*Last Game Popup*/
    public static final String Rummy_c_LastGamePopup_Action = "Rummy_c_LastGamePopup_Action";
    public static final String CT_EVENT_LAST_GAME = "Last Game";
    public static final String CT_EVENT_KEY_LAST_GAME_STATUS = "updated_state";

    /*Empty form*/
    public static final String Rummy_c_segmentExit = "Rummy_c_segmentExit ";
    public static final String Rummy_c_segmentTargeted = "Rummy_c_segmentTargeted ";

    /*AB testing*/
    public static final String CT_TERMS_AND_CONDITIONS_CLICK_EVENT = "PF_c_TermsAndConditions_click";

    /*Rebuy cost Constants*/
    public static final String CT_KEY_REBUY_COST = "rebuy_cost";
    public static final String CT_KEY_REBUY_REMAINING = "rebuy_remaining";
    public static final String CT_VALUE_REBUY_SUCCESS = "Rebuy Success";

    /*Discard Drawer Close*/
    public static final String CT_EVENT_DISCARD_CLOSED = "Discard_Drawer_Closed";

    /*CFS rummy*/
    public static final String CT_EVENT_TOURNAMENT_DROP_BUTTON_INTERACTION = "tournament_drop_button_interaction";
    public static final String CT_EVENT_TOURNAMENT_DROP_BUTTON_ACTION_TAKEN = "tournaments_drop_button_action_taken";
    public static final String CT_EVENT_TOURNAMENT_REBUY_OFFERED = "tournament_rebuy_offered";
    public static final String CT_EVENT_TOURNAMENT_REBUY_ACTION_TAKEN = "tournament_rebuy_action_taken";
    public static final String CT_EVENT_TOURNAMENT_INSUFFICIENT_BALANCE_ACTION_TAKEN = "tournament_insufficient_balance_action_taken";
    public static final String CT_EVENT_TOURNAMENT_ERROR_POPUPSHOWN = "tournament_Error_popupshown";
    public static final String CT_KEY_CHALLENGE_ID = "Challenge_id";
    public static final String CT_EVENT_PLAY_TYPE = "Play_type";
    public static final String CT_AB_UPSELLING_DIALOG_LOADING = "Rummy_c_upsellbannerload";
    public static final String CT_AB_UPSELLING_DIALOG_MINIMISED = "Rummy_c_upsellbannerminimise";

    public static final String CT_Language_Present  = "Language present";
    public static final String CT_Language_Selected  = "Language selected";
    public static final String CT_L1_rummytype_const  = "L1_RummyType";
    public static final String CT_L2_rummyvariant_const  = "L2_RummyVariant";
    public static final String CT_L3_numberOfPlayers_const  = "L3_NumberOfPlayer";
    public static final String CT_L4_entry_amount_const  = "L4_EntryAmount";

    // Game Card Click Events
    public static final String CT_EVENT_LB_CARD_CLICK = "LB_c_CardClick";

    public static final String CT_EVENT_INSUFFICIENT_BALANCE_TRIGGER = "Rummy_c_InsufficientBalance_trigger";

    public static final String CT_EVENT_EXIT_TABLE_CLICK = "Rummy_c_ExitTable_Click";

    public static final String CT_EVENT_KEY_CLIENT_TYPE = "Client Type";

    public static final String CT_banner_click_event = "PF_c_Bannerclick";
    public static final String CT_click_Location_const = "click_Location";
    public static final String CT_banner_number_const = "bannerNumber";

    // SCHOOL EVENT
    public static final String CT_WELCOME_NUDGE_AVAILABLE = "Welcome_nudge_available";
    public static final String CT_KEY_CHALLENGE_GAME = "Challenge Game";

    public static final String CT_KEY_KYC_VERIFICATION_STATUS = "kyc_verification_status";

    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_NAV_CLICK = "Rummy_c_RS_rummybasics_navigateclick";

    public static final String CT_EVENT_RS_MODULE_PLAY_CLICK = "Rummy_c_RS_module_play_click";

    //RS Events
    public static final String CT_EVENT_RS_MOCK_TABLE_LAUNCH = "Rummy_c_RS_mocktablelaunch";
    public static final String CT_EVENT_RS_BACKCLICK = "Rummy_c_RS_backclick";
    /**
     * Holds "Rummy_c_RS_mocktablelaunch", the same text as CT_EVENT_RS_MOCK_TABLE_LAUNCH, so the
     * two names produce equal strings.
     */
    public static final String CT_EVENT_KEY_RUMMY_C_RS_MOCK_TABLE_LAUNCH = "Rummy_c_RS_mocktablelaunch";
    public static final String CT_EVENT_KEY_RUMMY_C_RS_MOCK_TABLE_COMPLETED_VIEW = "Rummy_c_RS_mocktable_completedview";
    public static final String CT_EVENT_KEY_RUMMY_C_RS_MOCK_TABLE_GOTO_LOBBY_CLICK = "Rummy_c_RS_mocktable_gotolobby_click";
    public static final String CT_EVENT_KEY_RUMMY_C_RS_MOCK_TABLE_LEAVE_OPTION_CLICK = "Rummy_c_RS_mocktable_leaveoption_click";
    public static final String CT_EVENT_KEY_RUMMY_C_PRACTICE_RS_CLICK = "Rummy_c_practice_RSclick";
    public static final String CT_EVENT_KEY_RUMMY_C_PRACTICE_RS_CLOSE = "Rummy_c_practice_rsclose";
    public static final String CT_EVENT_KEY_PRACTICE_LOCATION = "Practice location";
    public static final String CT_EVENT_SHOW_PRACTICE = "Show_validator";
    public static final String CT_EVENT_STEP = "step";

    public static final String CT_EVENT_RS_SUBMIT = "Rummy_c_RS_submit";

    public static final String CT_EVENT_LB_ICON_CLICK = "LB_c_lbicon_click";

    public static final String CT_EVENT_INSTALLATION_YES = "PF_c_Downloadcompletedclick";
    public static final String CT_EVENT_INSTALLATION_POPUP = "PF_c_Downloadcompletedpopupview";

    public static final String CT_EVENT_CFS_SKIPPED = "is_CFS_animation_skipped";

    public static final String CT_EVENT_GPS_LOCATION_POPUP_CLICK = "pf_c_gps_location_popup_click";
    public static final String CT_EVENT_GPS_LOCATION_POPUP_VIEW = "pf_c_gps_location_popup_view";

    public static final String CT_EVENT_GPS_TOAST_MESSAGE_VIEW_START = "pf_c_gps_toast_message_view_start";
    public static final String CT_EVENT_GPS_TOAST_MESSAGE_VIEW_END = "pf_c_gps_toast_message_view_end";

    public static final String CT_EVENT_GPS_POPUP_CLOSE_CLICK = "pf_c_gps_popup_close_click";

    /**
     * The three gps and location keys here are lower case with underscores, and the
     * CT_VALUE_LOCATION_* strings below are lower-case words, one hyphenated as "non-blocked". All
     * of them match by exact text.
     */
    public static final String CT_KEY_GPS_POPUP_TYPE = "gps_popup_type";
    public static final String CT_KEY_GPS_PERMISSION_TYPE = "gps_permission_type";
    public static final String CT_KEY_LOCATION_CHECK_TYPE = "location_check_type";
    public static final String CT_VALUE_LOCATION_BLOCKED = "blocked";
    public static final String CT_VALUE_LOCATION_NON_BLOCKED = "non-blocked";
    public static final String CT_VALUE_LOCATION_TYPE_LIVE = "live";
    public static final String CT_VALUE_LOCATION_TYPE_PASSIVE = "passive";

    /**
     * The capitalised "Location" differs from CT_Event_Key_location's "location" by one letter's
     * case, which is enough to make them separate keys.
     */
    public static final String CT_EVENT_KEY_LOCATION = "Location";


    public static final String CT_HOME_PAGE_DYNAMIC_UPDATE = "homePageDynamicUpdate";
    public static final String CT_HOME_PAGE = "homepage";

    public static final String CT_EVENT_FUN_CHIPS_RELOAD = "Rummy_c_FunChipsReload";

    // Upgrader alert events
    public static final String CT_EVENT_APP_UPGRADE_SHOWN = "PF_c_upgradepopupview";
    public static final String CT_EVENT_APP_UPGRADE_POPUP_TRIGGER_LOCATION = "Trigger_Location";
    public static final String CT_EVENT_APP_UPGRADE_POPUP_OPTION_CLICK = "PF_c_ugradepopupclick";

    public static final String CT_EVENT_TABLE_SETTINGS_CHANGE = "Rummy_c_Table_Settings_Change";
    public static final String CT_EVENT_SETTINGS_TIMER_INFO_CLICKED = "Rummy_c_Settings_TimerInfo_Clicked";
    public static final String CT_EVENT_SETTINGS_TOOLTIP_SHOWN = "Rummy_c_Settings_Tooltip_Shown";

    //Practice Mode Changes
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_CONTINUE_PAGEVIEW = "Rummy_c_RS_rummybasics_continue_pageview";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_PICK_OPENDECKCARD_CLICK = "Rummy_c_RS_rummybasics_pickopendeckcard_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_PICK_CLOSEDDECKCARD_CLICK = "Rummy_c_RS_rummybasics_pickcloseddeckcard_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_SHOWCARD_CLICK = "Rummy_c_RS_rummybasics_showcard_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_DISCARD_CLICK = "Rummy_c_RS_rummybasics_discard_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_GROUP_CLICK = "Rummy_c_RS_rummybasics_group_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_CONTINUE_CLICK = "Rummy_c_RS_rummybasics_continuebutton_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_SHOWBUTTON_CLICK = "Rummy_c_RS_rummybasics_showbutton_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_SUBMITBUTTON_CLICK = "Rummy_c_RS_rummybasics_submitbutton_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_CONGRATS_PAGEVIEW = "Rummy_c_RS_rummybasics_congrats_pageview";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_LEARNAGAIN_CLICK = "Rummy_c_RS_rummybasics_learnagain_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_NEXT_CLICK_STATUS = "Rummy_c_RS_rummybasics_nextclickstatus";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_AUDIO_ON_OFF_CLICK = "Rummy_c_RS_rummybasics_audioOnOffclick";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_CHANGE_LANG_SELECT = "Rummy_c_RS_rb_changelangselect";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_BACK_CLICK_STATUS = "Rummy_c_RS_rummybasics_backclickstatus";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_PLAYFREEPRACTICEGAMESCLICK = "Rummy_c_RS_rummybasics_playfreepracticegames_click";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_GET_STARTED_VIEW = "Rummy_c_RS_rb_getstartedview";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_GET_STARTED = "Rummy_c_RS_rummybasics_getstartedclick";
    public static final String CT_EVENT_RUMMY_C_RS_RUMMYBASICS_DISC_JOINBACK_CLICK = "Rummy_c_RS_rummybasics_discjoinback_click";

    public static final String CT_EVENT_EXIT_TABLE_POPUP_CLICK = "Rummy_c_ExitTablePopUp_Click";

    public static final String CT_EVENT_RUMMY_C_AVATAR_CLICK = "Rummy_c_avatar_click";

    public static final String CT_EVENT_Rummy_c_Table_Header_Click = "Rummy_c_Table_Header_Click";

    // Rummy_c_Pickup_Intel
    public static final String CT_EVENT_Rummy_c_Pickup_Intel = "Rummy_c_Pickup_Intel";

    public static final String CT_EVENT_KEY_PLAYER_GPS = "Player_gps";
    public static final String CT_EVENT_KEY_NUMBER_OF_PLAYERS = "Number of Players";
    public static final String CT_EVENT_KEY_BANNER_DETAILS = "Banner_details";
    public static final String CT_EVENT_KEY_LOGIN_TYPE = "Login_type";
    public static final String CT_EVENT_REGISTER_TYPE = "Register_type";
    public static final String CT_EVENT_KEY_NUDGE_SHOWN = "Nudge Shown";
    public static final String CT_EVENT_KEY_BETTER_GROUPING = "Better Grouping";
    public static final String CT_EVENT_KEY_BET_AMOUNT = "Bet Amount";

    public static final String CT_EVENT_RUMMY_GAME_ICON_OVERLAP_WITH_MY_A23 = "Rummy_c_game_icon_overlap_with_myA23";

    public static final String CT_game_rule_click_event = "Rummy_c_click_gamerule";
    public static final String CT_game_description_pageview_event = "Rummy_c_gamedescription_pageview";
    public static final String CT_my_a23_clicks = "Rummy_c_click_myA23";
    public static final String CT_bonusbar_my_A23_click = "Rummy_c_click_bonusbar_myA23";
    public static final String CT_security_click_event = "PF_c_Security_click";
    public static final String CT_legalti_click_event = "PF_c_Legality_click";

    public static final String CT_EVENT_CLICKACTION = "ClickAction";
    public static final String CT_KEY_STATE_CHANGED_FROM = "state_changed_from";
    public static final String CT_KEY_STATE_STATUS = "state_status";
    public static final String CT_EVENT_COMMUNICATION_GAMEPASS_CLICK = "Rummy_c_Gamepass_Cardclick";

    // Upsell banner, strip, dialog events
    public static final String CT_EVENT_TRYNOW_CLICK = "Rummy_c_trynow_click";
    public static final String CT_EVENT_BANNER_DISPLAY_LOCATION = "Banner_Display_Location";
    public static final String CT_EVENT_COMM_BANNER_TYPE = "Banner_Type";
    public static final String CT_KEY_UPSELL_BANNER_HIGHER = "UpSellBanner-Higher";
    public static final String CT_KEY_UPSELL_BANNER_SAME = "UpSellBanner-Same";
    public static final String CT_KEY_UPSELL_STRIP_HIGHER = "UpSellStrip-Higher";
    public static final String CT_KEY_UPSELL_STRIP_SAME = "UpSellStrip-Same";

    public static final String CT_EVENT_NAME_SPIN_INFO = "Rummy_c_pastwinnerview";
    public static final String CT_EVENT_RUMMY_C_SETTING_CLICK = "Rummy_c_settings_click";
    public static final String CT_EVENT_RS_MOCKTABLE_LEAVE_POPUP_CONFIRMATION = "Rummy_c_RS_mocktable_leave_popup confirmation";

    public static final String CT_EVENT_RUMMY_C_CLICK_ICONS = "Rummy_c_click_Icons";
    public static final String CT_EVENT_RUMMY_C_CLICK_ICONSFEEDBACK = "Rummy_c_click_iconsfeedback";
    public static final String CT_EVENT_DROP = "Rummy_c_gamedrop";
    public static final String CT_EVENT_RUMMY_C_CHAT_CLICK = "Rummy_c_chat_click";
    public static final String CT_EVENT_RUMMY_C_DECK_CLICK = "Rummy_c_deck_click";

    public static final String CT_KEY_widgetLocation = "widgetLocation";

    public static final String CT_EVENT_PLAYER_PROFILE_CLICKED = "Rummy_c_Player_Profile_Clicked";
    public static final String CT_EVENT_PLAYER_PROFILE_TOOLTIP_SHOWN = "Rummy_c_PlayerProfile_Tooltip_Shown";

    public static final String CT_EVENT_RUMMY_C_TOURNEY_CARD_CLICK = "Rummy_c_Tourney_cardClick";

    public static final String CT_EVENT_Rummy_c_Tip_Click = "Rummy_c_Tip_Click";
    public static final String CT_EVENT_Rummy_c_Tip_Nudge = "Rummy_c_Tip_Nudge";
    public static final String CT_EVENT_RUMMY_C_TOURNEY_INFO_ICON_CLICK = "Rummy_c_Tourney_infoIconClick";
    public static final String CT_EVENT_LB_ENROLL_CLICK = "LB_c_ClickEnroll";
    public static final String CT_EVENT_LB_OPT_IN_CONFIRMATION = "LB_c_OptIn_confirmation_action";
    public static final String CT_EVENT_LB_WonBanner_Viewed = "LB_WonBanner_Viewed";

    public static final String CT_EVENT_SPLASH_ON_CREATE = "PF_c_Splashscreenloaded";

    public static final String CT_EVENT_PROMOTION_TILE = "PromotionTile";
    public static final String CT_EVENT_COMMUNICATION_DISPLAYED = "Rummy_c_Communication_Displayed";
    public static final String CT_EVENT_TAP_HERE = "PF_c_Taphere";



    //Rummy C Game Start CFS
    public static final String CT_KEY_CONSTANT_ENTRY_TYPE = "entryType";
    public static final String CT_KEY_CONSTANT_ENTRY_AMOUNT = "entryAmount";
    public static final String CT_KEY_IS_CASH = "isCash";
    public static final String CT_exit_confirmation_click_event = "Rummy_c_click_exit_confirmation";
    /**
     * Same text, "click_action", as CT_EVENT_KEY_CLICK_ACTION; either field works wherever that
     * key is needed.
     */
    public static final String CT_click_action_const = "click_action";

    /* Table tips and warnings */
    public static final String CT_EVENT_TIPS_TOGGLE_CLICK = "Rummy_c_TipsToggleClick";
    public static final String CT_EVENT_WINDOW_CLICK = "Rummy_c_tips_to_declare_windowclick";
    public static final String CT_EVENT_WSHOW_TIP = "Rummy_s_wrongshow_tip";
    public static final String CT_EVENT_WSHOW_WINDOW_TOGGLE = "Rummy_c_tips_window_toggle";
    public static final String CT_EVENT_WARNING_POPUP_CLICK = "Rummy_c_WarningPopUp_Click";
    public static final String CT_EVENT_WARNING_POPUP_VIEW = "Rummy_c_WarningPopUp_View";
    public static final String CT_EVENT_Rummy_c_BreakingSeqSetWarning_Click = "Rummy_c_BreakingSeqSetWarning_Click";
    public static final String CT_EVENT_Rummy_c_BreakingSeqSetWarning_View = "Rummy_c_BreakingSeqSetWarning_View";
    public static final String CT_EVENT_Rummy_c_DiscardInsteadofShow_Click = "Rummy_c_DiscardInsteadofShow_Click";
    public static final String CT_EVENT_Rummy_c_DiscardInsteadofShow_View = "Rummy_c_DiscardInsteadofShow_View";
    public static final String CT_EVENT_Rummy_c_WrongDeclare_Click = "Rummy_c_WrongDeclare_Click";
    public static final String CT_EVENT_Rummy_c_WrongDeclare_View = "Rummy_c_WrongDeclare_View";
    public static final String CT_EVENT_Rummy_c_WrongShowWarning_Click = "Rummy_c_WrongShowWarning_Click";
    public static final String CT_EVENT_Rummy_c_WrongShowWarning_View = "Rummy_c_WrongShowWarning_View";
    public static final String CT_EVENT_Rummy_c_Show_Handholding = "Rummy_c_Show_Handholding";
    public static final String CT_EVENT_Rummy_c_pool_rejoin_confirmation = "Rummy_c_pool_rejoin_confirmation";
    public static final String CT_EVENT_Rummy_c_Gamepass_filter = "Rummy_c_Gamepass_filter";
    public static final String CT_EVENT_Rummy_CricketWidget_Click = "Rummy_CricketWidget_Click";

    /* Table and game values */
    public static final String CT_EVENT_KEY_ACE_LEVEL = "Player_Type";
    public static final String CT_EVENT_KEY_ACTIVE_TABLES = "Number of active table";
    /**
     * "Number Of Players" with a capital O is not equal to "Number of Players"
     * (CT_EVENT_KEY_NUMBER_OF_PLAYERS), "number_of_players" (CT_number_of_players) or "No of
     * players" (CT_EVENT_CONSTANT_MISSION_NO_OF_PLAYERS).
     */
    public static final String CT_EVENT_KEY_NO_OF_PLAYERS = "Number Of Players";
    public static final String CT_EVENT_KEY_LEAVE_TIME_STAMP = "Leave_Timestamp";
    public static final String CT_EVENT_KEY_ERROR_MSG = "Error Message";
    public static final String CT_EVENT_KEY_EXPERT_ADD_CASH_CLICK = "Addcashclick";
    public static final String CT_EVENT_KEY_DEEPLINK_LOCATION = "deeplink_location";
    public static final String CT_EVENT_KEY_NAVIGATION = "navigatetype";
    public static final String CT_EVENT_KEY_REDEEM_OPTION = "RedeemOption";
    public static final String CT_EVENT_KEY_SCREENNAME = "screen_name";
    /**
     * "MaxPlayers" differs from "max players" in CT_maxplayers_const by case and by the space.
     */
    public static final String CT_EVENT_MAXPLAYERS = "MaxPlayers";
    /**
     * "roundNumber" is a different key from "Rnd_No", held by CT_KEY_ROUND_NUMBER.
     */
    public static final String CT_EVENT_ROUND_NO = "roundNumber";
    /**
     * "Games" here equals CT_FOOTER_VALUE_GAMES, so equals between them is true despite the
     * different names.
     */
    public static final String CT_EVENT_RUNNING_GAMES_COUNT = "Games";
    public static final String CT_EVENT_COUNT = "Count";
    /**
     * The capitalised "Timestamp" is not equal to "timestamp" in CT_KEY_TIME_STAMP.
     */
    public static final String CT_EVENT_TIME_STAMP = "Timestamp";
    public static final String CT_EVENT_CLOSED_OR_OPEN = "closed_or_open";
    public static final String CT_EVENT_SELECTED_OPTION = "selected_option";
    public static final String CT_EVENT_link_to = "link_to";
    public static final String CT_EVENT_VOUCHER_CLICK_FROM = "click_from";
    public static final String CT_EVENT_VOUCHER_TYPE = "voucher_type";
    public static final String CT_KEY_selected_status = "selected_status";
    /**
     * The CT_VALUE_* fields from here to CT_VALUE_PLAY_AGAIN are plain phrases with spaces and
     * mixed case, such as "Game Winner Pop-Up" and "Lower bet". The hyphens and capitals are part
     * of each value.
     */
    public static final String CT_VALUE_AB_NEXT_GAME_CLICK_LOCATION = "Game Winner Pop-Up";
    public static final String CT_VALUE_SEATED_OUT_POPUP_CLICK_LOCATION = "Seated Out Pop-Up";
    public static final String CT_VALUE_CANCEL = "Cancel";
    public static final String CT_VALUE_CANCEL_REDEEM = "Cancel Redeem";
    public static final String CT_VALUE_CLOSE = "Close";
    public static final String CT_VALUE_LEAVE_TABLE = "Leave Table";
    public static final String CT_VALUE_LOWER_BET = "Lower bet";
    public static final String CT_VALUE_PLAY_AGAIN = "Play Again";

    /* Lobby */
    public static final String CT_DOWNLOAD_A23_GAMES_CLICK = "PF_c_DownloadA23Games_click";
    public static final String CT_DOWNLOAD_A23_POKER_CLICK = "PF_c_DownloadA23Poker_click";
    public static final String CT_EVENT_BONUS_CLICK = "P_c_Gamebonusclick";
    public static final String CT_EVENT_EASY_LOBBY_INFO_CLICK_ACTION = "Rummy_InfoIconClick";
    /**
     * Same text as CT_Play_now_click_event, "Rummy_PlayNowClick"; likewise
     * CT_EVENT_PLAY_NOW_CONFIRMATION_ACTION on the next line equals
     * CT_play_now_confirmation_click_event.
     */
    public static final String CT_EVENT_PLAY_NOW_CLICK_ACTION = "Rummy_PlayNowClick";
    public static final String CT_EVENT_PLAY_NOW_CONFIRMATION_ACTION = "Rummy_PlayNowConfirmation";
    public static final String CT_EVENT_PR_SUBTAB_CLICK = "Rummy_c_PR_subtab_click";
    public static final String CT_EVENT_RUMMY_C_SCHEDULE_BET_NOTIFY = "Rummy_c_scheudledbet_notify";
    public static final String CT_EVENT_RUMMY_C_SCHEDULE_BET_STOP_NOTIFY = "Rummy_c_scheudledbet_stopnotify";
    public static final String CT_action_const = "action";
    public static final String CT_add_table_event = "Rummy_c_Addtable_Click";
    /**
     * The lower-case "channel" is distinct from the package-private "Channel" (CT_KEY_CHANNEL) and
     * from "Invitation Channel" (CT_KEY_INVITATION_CHANNEL).
     */
    public static final String CT_channel_const = "channel";
    /**
     * "clickLocation" is the camelCase variant; "click_Location" (CT_click_Location_const) and
     * "Click Location" (CT_KEY_CLICK_LOCATION) are separate strings.
     */
    public static final String CT_click_location_const = "clickLocation";
    public static final String CT_click_notification_icon_event = "PF_c_click_notificationicon";
    public static final String CT_clicklevel_const = "Click_level";
    public static final String CT_communication_type_const = "communication_type";
    public static final String CT_coupon_code_available_const = "couponcode_available";
    /**
     * "entry_amount" is separate from "Entry Amount", "entryAmount", "Entryamt" and
     * "L4_EntryAmount" elsewhere in the class.
     */
    public static final String CT_entry_amount_const = "entry_amount";
    public static final String CT_entry_amount_sort_click = "Rummy_c_click_sorts_entryamount";
    public static final String CT_exit_conformation_pop_up_view_event = "Rummy_c_exit_confirmation_popupview";
    public static final String CT_first_login = "first_login";
    public static final String CT_footer_icon_click_event = "PF_c_click_footer_icon";
    public static final String CT_fun_cash_game_type_select_event = "Rummy_c_select_gametype_funcash";
    /**
     * "game_variant" differs from "Game Variant" (CT_GameVariant_const) and from "L2_RummyVariant"
     * (CT_L2_rummyvariant_const).
     */
    public static final String CT_game_variant_const = "game_variant";
    public static final String CT_index_cont = "index";
    public static final String CT_lb_id_Opted = "LbID_Opted";
    public static final String CT_lb_name = "LBname";
    public static final String CT_lb_opted = "Opted";
    public static final String CT_maxplayers_const = "max players";
    public static final String CT_no_of_fav_games_const = "Number_of_fav_games_present";
    public static final String CT_number_of_players = "number_of_players";
    public static final String CT_option_selected_const = "option_selected";
    public static final String CT_order_selected_const = "Order_selected";
    public static final String CT_play_now_confirmation_click_event = "Rummy_PlayNowConfirmation";
    public static final String CT_players_on_game = "players_on_game";
    public static final String CT_quick_advanced_toggle_click_event = "Rummy_c_click_toggle_quickadvanced";
    public static final String CT_rummy_c_game_end_event = "Rummy_c_gameend";
    public static final String CT_rummy_c_game_setting_click = "Rummy_c_GameSetting_click";
    public static final String CT_rummy_c_playerSeated_event = "Rummy_c_Playerseated";
    public static final String CT_rummy_c_rummy_lobby_load_event = "Rummy_c_Rummylobbyload";
    public static final String CT_rummy_c_rummy_school_event = "Rummy_c_Rummy School_click";
    public static final String CT_rummy_school_action_click_event = "Rummy_c_click_action_rummy_school";
    public static final String CT_subscription_type_const = "subscription_type";
    public static final String CT_view_details_click_event = "PF_c_ViewDetailsClick";
    public static final String CT_view_type_const = "view_type";
    public static final String CT_wallet_balance_const = "wallet_balance";
    /**
     * Every field with a literal initialiser is a constant variable that needs no other field to
     * compute, so new fields can go anywhere in the class without any initialisation-order effect.
     * Keep new fields final so that they stay inlinable and usable as switch labels.
     */
    public static final String CT_win_loose_status_cont = "WinLoseStatus";

}
