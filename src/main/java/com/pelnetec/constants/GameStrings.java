/*
 * Defines a flat set of public static String fields that other code reads by name; there are no
 * methods and no state beyond the fields. Most fields hold a value equal to their own name, such
 * as GAME_WON_MSG holding "GAME_WON_MSG", while the TOOL_TIP_TABLE_ block holds finished English
 * sentences, some with embedded newlines. Fields marked final are constant variables that javac
 * copies into every class reading them, so changing one needs those readers recompiled. The
 * non-final fields are read from this class at run time, and any code may reassign them. Every
 * initialiser is a literal and none refers to another field, so declaration order does not change
 * any value.
 */
package com.pelnetec.constants;

/**
 * Every member is static, so the class is used through its name, as in GameStrings.JOKER; its
 * implicit public constructor allows instances, but they carry no state of their own.
 */
public class GameStrings {
    /**
     * This field is final and set from a literal, which makes it a constant variable. javac copies
     * "GAME_WON_MSG_FUN" into each class that reads it, and it may serve as a switch case label.
     * An edit to the literal reaches already compiled readers only after they are rebuilt.
     */
    public static final String GAME_WON_MSG_FUN = "GAME_WON_MSG_FUN";
    /**
     * This field is non-final, so every read goes to it at run time and any class may assign it.
     * After GameStrings.JOKERS_GROUP_HINT = "X", all later readers in the same class loader see
     * "X". Non-final fields also cannot be used as switch case labels.
     */
    public static String JOKERS_GROUP_HINT = "JOKERS_GROUP_HINT";
    public static String GAME_WON_CHIPS_MSG = "GAME_WON_CHIPS_MSG";
    public static String JOKER_DISCARD_ALERT_MESSAGE = "JOKER_DISCARD_ALERT_MESSAGE";
    public static String ACTIVE_BONUS_MESSAGE = "ACTIVE_BONUS_MESSAGE";
    public static String NO_BONUS_MESSAGE = "NO_BONUS_MESSAGE";
    /**
     * SHOWPANELMESSAGEOPPONENT begins with this whole value, so s.startsWith(SHOWPANELMESSAGE) is
     * true for both keys. Only an exact equals comparison tells them apart.
     */
    public static String SHOWPANELMESSAGE = "SHOWPANELMESSAGE";
    public static String SHOWPANELMESSAGEOPPONENT = "SHOWPANELMESSAGEOPPONENT";
    /**
     * The key is spelled PRACTISE, while SHOW_PRACTICE_SHOWPANELMESSAGE and
     * SHOW_PRACTICE_LEAVE_TABLE_ALERT below use PRACTICE. These are separate strings, so a text
     * search for one spelling misses the other.
     */
    public static String SHOW_PANEL_MESSAGE_FOR_SHOW_PRACTISE = "SHOW_PANEL_MESSAGE_FOR_SHOW_PRACTISE";
    public static String OWN_JOKER_SHOW_PANEL_MESSAGE_OPPONENT = "OWN_JOKER_SHOW_PANEL_MESSAGE_OPPONENT";
    public static String OWN_JOKER_SHOW_PANEL_BOLD_TEXT_FOR_OPPONENT = "OWN_JOKER_SHOW_PANEL_BOLD_TEXT_FOR_OPPONENT";
    /**
     * CONFIRM_OWN_JOKER_AND_SHOW_MESSAGE and CONFIRM_WITHOUT_JOKER_AND_SHOW_MESSAGE are
     * independent keys. Nothing in this class picks between such pairs; that choice rests with
     * whatever code reads them.
     */
    public static String CONFIRM_OWN_JOKER_AND_SHOW_MESSAGE = "CONFIRM_OWN_JOKER_AND_SHOW_MESSAGE";
    public static String CONFIRM_WITHOUT_JOKER_AND_SHOW_MESSAGE = "CONFIRM_WITHOUT_JOKER_AND_SHOW_MESSAGE";
    public static String WRONG_SHOW_CONFIRM_MESSAGE = "WRONG_SHOW_CONFIRM_MESSAGE";
    /**
     * A mistyped key string still compiles, but a mistyped field name such as YOU_WON_GAME_MS does
     * not. Referring to the field instead of retyping "YOU_WON_GAME_MSG" keeps the compiler's
     * check.
     */
    public static String YOU_WON_GAME_MSG = "YOU_WON_GAME_MSG";
    public static String YOU_WON_GAME_HHY_MSG = "YOU_WON_GAME_HHY_MSG";
    public static String POOL_TOURNEY_WIN_MSG = "POOL_TOURNEY_WIN_MSG";
    public static String POOL_GAME_REMATCH_REQUEST = "POOL_GAME_REMATCH_REQUEST";
    public static String POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE = "POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE";
    public static String POOL_GAME_SPLIT_REQUEST_PRIZE_MESSAGE = "POOL_GAME_SPLIT_REQUEST_PRIZE_MESSAGE";
    public static String POOL_GAME_REJOIN_REQUEST = "POOL_GAME_REJOIN_REQUEST";
    public static String POOL_GAME_REJOIN_DIALOG = "POOL_GAME_REJOIN_DIALOG";
    public static String POOL_GAME_REJOIN_UPDATE_DIALOG_MESSAGE = "POOL_GAME_REJOIN_UPDATE_DIALOG_MESSAGE";
    /**
     * The value inserts GAME_ after POOL_, so it is "POOL_GAME_TOURNEY_REJOIN_ACEPOINT" and not
     * the field name. Code comparing against text must use this value.
     */
    public static String POOL_TOURNEY_REJOIN_ACEPOINT = "POOL_GAME_TOURNEY_REJOIN_ACEPOINT";
    public static String POOL_TOURNEY_ELIMINATED_HHY_MSG = "POOL_TOURNEY_ELIMINATED_HHY_MSG";
    public static String POOL_TOURNEY_REJOIN_DIALOG_HEADER = "POOL_TOURNEY_REJOIN_DIALOG_HEADER";
    public static String POOL_TOURNEY_REJOIN_DIALOG_MESSAGE = "POOL_TOURNEY_REJOIN_DIALOG_MESSAGE";
    public static String POOL_TOURNEY_REJOIN_DIALOG_RIGHT_BUTTON = "POOL_TOURNEY_REJOIN_DIALOG_RIGHT_BUTTON";
    public static String SHOW_PRACTICE_SHOWPANELMESSAGE = "SHOW_PRACTICE_SHOWPANELMESSAGE";
    public static String SHOW_PRACTICE_LEAVE_TABLE_ALERT = "SHOW_PRACTICE_LEAVE_TABLE_ALERT";
    /**
     * GAMEPASS is written as one word here, while RESULT_GAME_PASS_CONTINUE and the GAME_PASS_
     * keys further down split it. A search for either spelling misses the other family.
     */
    public static String REQUEST_REMATCH_GAMEPASS = "REQUEST_REMATCH_GAMEPASS";
    public static String PLACED_WRONG_SHOW = "PLACED_WRONG_SHOW";
    public static String OPPONENT_PLACED_WRONG_SHOW = "OPPONENT_PLACED_WRONG_SHOW";
    public static String SET_SHOW_VALIDATOR = "SET_SHOW_VALIDATOR";
    public static String ALGO_WRONG_SHOW_VALIDATOR = "ALGO_WRONG_SHOW_VALIDATOR";
    public static String WRONG_SHOW_VALIDATOR = "WRONG_SHOW_VALIDATOR";
    /**
     * SECOND_LIFE_SHOW_VALIDATOR1 is the value above with a bare 1 appended, and
     * PURE_LIFE_SHOW_VALIDATOR1 relates to PURE_LIFE_SHOW_VALIDATOR the same way. Each pair
     * differs only in that last character, and no further numbered entries exist.
     */
    public static String SECOND_LIFE_SHOW_VALIDATOR = "SECOND_LIFE_SHOW_VALIDATOR";
    public static String SECOND_LIFE_SHOW_VALIDATOR1 = "SECOND_LIFE_SHOW_VALIDATOR1";
    public static String PURE_LIFE_SHOW_VALIDATOR = "PURE_LIFE_SHOW_VALIDATOR";
    public static String PURE_LIFE_SHOW_VALIDATOR1 = "PURE_LIFE_SHOW_VALIDATOR1";
    public static String WELCOME_TO_SHOW_VALIDATOR = "WELCOME_TO_SHOW_VALIDATOR";
    public static String SHOW_VALIDATOR_LITTLE_TRICKIER = "SHOW_VALIDATOR_LITTLE_TRICKIER";
    public static String SHOW_VALIDATOR_NEXT_GAME = "SHOW_VALIDATOR_NEXT_GAME";
    public static String SHOW_VALIDATOR_TEXT_FOR_WRONG_SHOW = "SHOW_VALIDATOR_TEXT_FOR_WRONG_SHOW";
    public static String HH_END_MSG_NEW = "HH_END_MSG_NEW";
    /**
     * NOBALANCE in the next key has no underscore, and each value matches its field name exactly.
     * A search on "BALANCE" finds LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE, but a search on "NO_BALANCE"
     * finds nothing in this class.
     */
    public static String LOSE_NEW_MSG_FOR_PSEUDO = "LOSE_NEW_MSG_FOR_PSEUDO";
    public static String LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE = "LOSE_NEW_MSG_FOR_PSEUDO_NOBALANCE";
    public static String ELIMINATED_DIALOG_MESSAGE = "ELIMINATED_DIALOG_MESSAGE";
    /**
     * PLACE_DROP_MSG is a prefix of PLACE_DROP_MSG_FOR_LASTGAME, and LASTGAME is written as one
     * word. Lookups must use the full value to reach the longer key.
     */
    public static String PLACE_DROP_MSG_FOR_LASTGAME = "PLACE_DROP_MSG_FOR_LASTGAME";
    public static String PLACE_DROP_MSG = "PLACE_DROP_MSG";
    public static String PLEASE_WAIT_WHILE_GAME_STARTS = "PLEASE_WAIT_WHILE_GAME_STARTS";
    /**
     * The value ends in _IN_SECONDS, one word longer than the field name, so
     * "PLEASE_WAIT_WHILE_GAME_STARTS_IN" as typed text matches no field here.
     */
    public static String PLEASE_WAIT_WHILE_GAME_STARTS_IN = "PLEASE_WAIT_WHILE_GAME_STARTS_IN_SECONDS";
    public static String ELIMINATED_SAVEBET_MSG = "ELIMINATED_SAVEBET_MSG";
    public static String ALERT_SCORES_TIE = "ALERT_SCORES_TIE";
    public static String ELIMINATED_REJOIN_MSG = "ELIMINATED_REJOIN_MSG";
    public static String YOU_ARE_MISSING_TEXT = "YOU_ARE_MISSING_TEXT";
    public static String YOU_WILL_BE_SEATED_OUT = "YOU_WILL_BE_SEATED_OUT";
    public static String SUBMIT_MESSAGE_HINT = "SUBMIT_MESSAGE_HINT";
    public static String OPEN_CARD_LIMIT_TEXT = "OPEN_CARD_LIMIT_TEXT";
    public static String WRONG_SHOW_WHEN_SHOW_NOT_POSSIBLE_NON_1_ROUND_GAMES_TEXT = "WRONG_SHOW_WHEN_SHOW_NOT_POSSIBLE_NON_1_ROUND_GAMES_TEXT";
    public static String WRONG_SHOW_TEXT_FOR_STAKE_SPIN_GAMES = "WRONG_SHOW_TEXT_FOR_STAKE_SPIN_GAMES";
    public static String PROFILE_DETAILS_MASK_INFO = "PROFILE_DETAILS_MASK_INFO";
    public static String SPLIT_NEW_MESSAGE="SPLIT_NEW_MESSAGE";
    public static String AUTO_SPLIT_NEW_MESSAGE="AUTO_SPLIT_NEW_MESSAGE";
    /**
     * GAME_WON_MSG is non-final while GAME_WON_MSG_FUN is final, so only the latter is inlined by
     * the compiler. Assigning a new value to this field at run time works, but an assignment to
     * GAME_WON_MSG_FUN would not compile.
     */
    public static String GAME_WON_MSG = "GAME_WON_MSG";
    /**
     * SET_JOKER further down holds the same text "JOKER", and equal string literals share one
     * interned object. JOKER.equals(SET_JOKER) and JOKER == SET_JOKER are both true until code
     * reassigns one of these non-final fields.
     */
    public static String JOKER = "JOKER";
    public static String PURE_SEQUENCE_BG = "PURE_SEQUENCE_BG";
    public static String FORMING_SEQUENCE_OR_SET_TEXT_MSG = "FORMING_SEQUENCE_OR_SET_TEXT_MSG";
    public static String BG_FTUE_STEP2_TOOLTIP = "BG_FTUE_STEP2_TOOLTIP";
    public static String BG_FTUE_STEP3_TOOLTIP = "BG_FTUE_STEP3_TOOLTIP";
    public static String ALERT_VIEW_LOBBY = "ALERT_VIEW_LOBBY";
    public static String LOBBY_REDIRECT_MESSAGE = "LOBBY_REDIRECT_MESSAGE";
    public static String STATUS_TEXT_FOR_BOX_GAMES_SPLIT = "STATUS_TEXT_FOR_BOX_GAMES_SPLIT";
    public static String TDS_MSG_FOR_BOX_SPLIT_GAMES = "TDS_MSG_FOR_BOX_SPLIT_GAMES";
    public static String SELECT_A_CARD_TO_DISCARD = "SELECT_A_CARD_TO_DISCARD";
    public static String DISCARDED_CARDS = "DISCARDED_CARDS";
    public static String WINS_THE_CUT_FOR_SEAT = "WINS_THE_CUT_FOR_SEAT";
    public static String BO1_WINS_THE_CUT_FOR_SEAT = "BO1_WINS_THE_CUT_FOR_SEAT";
    public static String BO1_CFS_TOOLTIP = "BO1_CFS_TOOLTIP";
    public static String BO1_SCORE_REPLACEMENT = "BO1_SCORE_REPLACEMENT";


    public static String ALERT_CLEAN_TABLE = "ALERT_CLEAN_TABLE";
    public static String ALERT_TOPEN = "ALERT_TOPEN";
    public static String ALERT_SAVEBET_ENABLE = "ALERT_SAVEBET_ENABLE";
    public static String ALERT_SAVEBET_DISABLE = "ALERT_SAVEBET_DISABLE";
    public static String ALERT_SAVEBET_HELP_TEXT = "ALERT_SAVEBET_HELP_TEXT";

    public static String LB_TOOLTIP_ON_GAME_START = "LB_TOOLTIP_ON_GAME_START";
    public static String NOTE_CHECK_LEADER_BOARD_SECTION = "NOTE_CHECK_LEADER_BOARD_SECTION";
    public static String AUTO_DROP_LAST_GAME = "AUTO_DROP_LAST_GAME";
    public static String AUTO_EVALUATE_OPPONENT_MESSAGE = "AUTO_EVALUATE_OPPONENT_MESSAGE";
    /**
     * These keys write TOURNEYEND as one word, while the later family starting at
     * TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO separates TOURNEY and END. The two families share no
     * values, so a prefix search on one misses the other.
     */
    public static String TOURNEYEND_RANK = "TOURNEYEND_RANK";
    public static String TOURNEYEND_REALCHIPS_EXPIRY = "TOURNEYEND_REALCHIPS_EXPIRY";
    public static String TOURNEYEND_GV_NOTEXPIRED = "TOURNEYEND_GV_NOTEXPIRED";
    public static String TOURNEYEND_GV_EXPIRY = "TOURNEYEND_GV_EXPIRY";
    public static String TOURNEYEND_REALCHIPS_WON = "TOURNEYEND_REALCHIPS_WON";
    public static String TOURNEYEND_AUTOREGISTRATION_CASH = "TOURNEYEND_AUTOREGISTRATION_CASH";
    public static String TOURNEYEND_AUTOREGISTRATION_NEW = "TOURNEYEND_AUTOREGISTRATION_NEW";
    public static String GAME_WON_AMOUNT_MSG = "GAME_WON_AMOUNT_MSG";
    public static String TOURNEYEND_CASH_WINNINGS_NEW = "TOURNEYEND_CASH_WINNINGS_NEW";
    public static String TOURNEYEND_USEOFFER = "TOURNEYEND_USEOFFER";
    public static String TOURNEYEND_ADDCASH_FROM_A23 = "TOURNEYEND_ADDCASH_FROM_A23";

    public static String TEXT_LB_ELIGIBLE_ENROLL = "TEXT_LB_ELIGIBLE_ENROLL";
    public static String TEXT_LB_NOT_ELIGIBLE_LB_ENROLL = "TEXT_LB_NOT_ELIGIBLE_LB_ENROLL";
    public static String TEXT_LB_ENROLLED_LIVE_LB_ELIGIBLE = "TEXT_LB_ENROLLED_LIVE_LB_ELIGIBLE";
    public static String TEXT_LB_ENROLLED_LIVE_LB_INELIGIBLE = "TEXT_LB_ENROLLED_LIVE_LB_INELIGIBLE";
    public static String TEXT_LB_BUFFER = "TEXT_LB_BUFFER";
    public static String TEXT_LB_ENROLLED_UPCOMING_LB = "TEXT_LB_ENROLLED_UPCOMING_LB";
    public static String TEXT_LB_NOT_ENROLLED_UPCOMING_LB = "TEXT_LB_NOT_ENROLLED_UPCOMING_LB";
    public static String NO_LEADER_BOARDS = "NO_LEADER_BOARDS";
    /**
     * The three instruction keys are numbered with words, not digits. Building a key as
     * "LB_INSTRUCTIONS_" + 1 gives "LB_INSTRUCTIONS_1", which equals none of ONE, TWO or THREE.
     */
    public static String LB_INSTRUCTIONS_ONE = "LB_INSTRUCTIONS_ONE";
    public static String LB_INSTRUCTIONS_TWO = "LB_INSTRUCTIONS_TWO";
    public static String LB_INSTRUCTIONS_THREE = "LB_INSTRUCTIONS_THREE";
    public static String NO_MIDDLE_DROP_MSG_IN_HUD = "NO_MIDDLE_DROP_MSG_IN_HUD";

    public static String SEATED_OUT_MSG = "SEATED_OUT_MSG";
    public static String DONT_SHOW_MSG = "DONT_SHOW_MSG";
    /**
     * Despite TIMER in its name, this field holds only its own name as text and stores no
     * duration. START_GAME_POST_ANIMATION_TIMER below is the same: a key string, not a number.
     */
    public static String WALLET_DEDUCTION_MSG_DISPLAY_TIMER = "WALLET_DEDUCTION_MSG_DISPLAY_TIMER";
    public static String SEATED_OUT_DROP_WITHOUT_DISCONNECTION = "SEATED_OUT_DROP_WITHOUT_DISCONNECTION";
    public static String SEATED_OUT_WRONGSHOW = "SEATED_OUT_WRONGSHOW";
    public static String SEATED_OUT_DROP_DISCONNECTION = "SEATED_OUT_DROP_DISCONNECTION";
    public static String SHOW_VALIDATION_ALERT = "SHOW_VALIDATION_ALERT";
    /**
     * These two keys use digit suffixes after an underscore.
     * "POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_" + n gives a matching value for n equal to 1 or 2,
     * and for no other n.
     */
    public static String POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_1 = "POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_1";
    public static String POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_2 = "POOL_GAME_AUTO_SPLIT_WINNING_MESSAGE_2";
    public static String START_GAME_POST_ANIMATION_TIMER = "START_GAME_POST_ANIMATION_TIMER";
    /**
     * SEGMENT_EXIT_MESSAGE and FASTEST_FINGERS_FIRST_TEXT are final among mostly non-final
     * neighbours. Their literals are inlined into callers at compile time, while the fields beside
     * them are read live.
     */
    public static final String SEGMENT_EXIT_MESSAGE = "SEGMENT_EXIT_MESSAGE";


    public static String MOVED_FROM_WALLET_TO_TABLE = "MOVED_FROM_WALLET_TO_TABLE";

    public static String DROP_CONFIRMATION_DIALOG_HEADER = "DROP_CONFIRMATION_DIALOG_HEADER";
    public static String DROP_CONFIRMATION_DIALOG_LEFT_BUTTON = "DROP_CONFIRMATION_DIALOG_LEFT_BUTTON";
    public static String DROP_CONFIRMATION_DIALOG_RIGHT_BUTTON = "DROP_CONFIRMATION_DIALOG_RIGHT_BUTTON";
    public static String RUMMY_SCHOOL_LEAVE_TABLE_ALERT = "RUMMY_SCHOOL_LEAVE_TABLE_ALERT";
    public static String RUMMY_BASICS_LEAVE_TABLE_ALERT = "RUMMY_BASICS_LEAVE_TABLE_ALERT";
    public static String SHOW_POSSIBLE = "SHOW_POSSIBLE";
    public static String LEAVE_TABLE_DESCRIPTION_DEFAULT = "LEAVE_TABLE_DESCRIPTION_DEFAULT";
    public static String LEAVE_TABLE_DESCRIPTION_POINTS = "LEAVE_TABLE_DESCRIPTION_POINTS";
    public static String LEAVE_TABLE_DESCRIPTION_TOURNEY = "LEAVE_TABLE_DESCRIPTION_TOURNEY";
    public static String LEAVE_TABLE_ALERT = "LEAVE_TABLE_ALERT";
    public static String RESULT_GAME_PASS_CONTINUE = "RESULT_GAME_PASS_CONTINUE";
    public static String RESULT_GAME_PASS_INVALID = "RESULT_GAME_PASS_INVALID";
    public static String SEQUENCE = "SEQUENCE";
    public static String SET = "SET";
    /**
     * These tooltip fields hold key text ending in TOOLTIP, unlike the TOOL_TIP_TABLE_ constants
     * lower down whose values are whole sentences. Which form a reader receives depends only on
     * which field it names.
     */
    public static String CLOSED_DECK_TOOLTIP = "CLOSED_DECK_TOOLTIP";
    public static String DISCARD_TURN_TOOLTIP = "DISCARD_TURN_TOOLTIP";
    public static String ACTIVE_TURN_TOOLTIP = "ACTIVE_TURN_TOOLTIP";
    public static String OPEN_DECK_TOOLTIP = "OPEN_DECK_TOOLTIP";
    public static final String FASTEST_FINGERS_FIRST_TEXT = "FASTEST_FINGERS_FIRST_TEXT";
    public static String SHOW_HERE_TOOLTIP = "SHOW_HERE_TOOLTIP";
    public static String CUT_JOKER_TOOLTIP = "CUT_JOKER_TOOLTIP";
    public static String JOKER_HINT_TOOLTIP = "JOKER_HINT_TOOLTIP";
    public static String DECLARED_JOKER_TOOLTIP_MESSAGE = "DECLARED_JOKER_TOOLTIP_MESSAGE";
    public static String OWN_JOKER_CARD_TOOLTIP = "OWN_JOKER_CARD_TOOLTIP";
    public static String BG_SHOW_POSSIBLE = "BG_SHOW_POSSIBLE";
    public static String BG_SHOW_POSSIBLE_HEADER = "BG_SHOW_POSSIBLE_HEADER";
    public static String BG_UNAVAILABLE_HEADER = "BG_UNAVAILABLE_HEADER";
    public static String BG_UNAVAILABLE_MESSAGE = "BG_UNAVAILABLE_MESSAGE";
    public static String TIPS_ICON_TIP_AVAILABLE_NUDGE_TOOLTIP_TEXT = "TIPS_ICON_TIP_AVAILABLE_NUDGE_TOOLTIP_TEXT";
    public static String TIPS_ICON_SHOW_AVAILABLE_NUDGE_TOOLTIP_TEXT = "TIPS_ICON_SHOW_AVAILABLE_NUDGE_TOOLTIP_TEXT";
    /**
     * GOOD and NETWORK_STATUS_GOOD are different values, as are DISCONNECTED and
     * NETWORK_STATUS_DISCONNECTED. No unprefixed field exists for NORMAL or WEAK, so those two
     * states are only reachable through their NETWORK_STATUS_ keys.
     */
    public static String GOOD = "GOOD";
    public static String NETWORK_STATUS_GOOD = "NETWORK_STATUS_GOOD";
    public static String NETWORK_STATUS_NORMAL = "NETWORK_STATUS_NORMAL";
    public static String NETWORK_STATUS_WEAK = "NETWORK_STATUS_WEAK";
    public static String NETWORK_STATUS_DISCONNECTED = "NETWORK_STATUS_DISCONNECTED";
    public static String DISCONNECTED = "DISCONNECTED";
    public static String FFF_NETWORK_DISCONNECTION_MSG = "FFF_NETWORK_DISCONNECTION_MSG";
    public static String DECLARE_WITH_LEAST_COUNT = "DECLARE_WITH_LEAST_COUNT";
    public static String CONGRATS_GAME_WON_MSG = "CONGRATS_GAME_WON_MSG";
    public static String PSEUDO_GAME_WON_MSG = "PSEUDO_GAME_WON_MSG";
    public static String EXTRA_TIMER_EXHAUSTED_GAME = "EXTRA_TIMER_EXHAUSTED_GAME";
    public static String EXTRA_TIMER_EXHAUSTED = "EXTRA_TIMER_EXHAUSTED";
    public static String EXTRA_TIMER_INFO_TEXT = "EXTRA_TIMER_INFO_TEXT";
    public static String TDS_WINNING_MSG = "TDS_WINNING_MSG";
    public static String TDS_WINNING_MSG_PLAY = "TDS_WINNING_MSG_PLAY";
    public static String SPLIT_WINNINGS_MSG = "SPLIT_WINNINGS_MSG";
    public static String SPLIT_WINNINGS_PLAY_MSG = "SPLIT_WINNINGS_PLAY_MSG";
    public static String TDS_WINNING_MSG_STAKE = "TDS_WINNING_MSG_STAKE";
    public static String TDS_30PERCENT_MSG = "TDS_30PERCENT_MSG";
    public static String TDS_30PERCENT_HHY_MSG = "TDS_30PERCENT_HHY_MSG";
    public static String TDS_30PERCENT_PLAY_MSG = "TDS_30PERCENT_PLAY_MSG";
    public static String AUTO_SPLIT_WON_PLAY_MSG = "AUTO_SPLIT_WON_PLAY_MSG";
    public static String AUTO_SPLIT_TDS_WINNINGS_MSG = "AUTO_SPLIT_TDS_WINNINGS_MSG";
    public static String AUTO_SPLIT_TDS_WINNINGS_PLAY_MSG = "AUTO_SPLIT_TDS_WINNINGS_PLAY_MSG";
    public static String PHYSICAL_GIFTS_SPLIT_TEXT = "PHYSICAL_GIFTS_SPLIT_TEXT";
    public static String SPLIT_TDS_WINNINGS_MSG = "SPLIT_TDS_WINNINGS_MSG";
    public static String SPLIT_TDS_WINNINGS_PLAY_MSG = "SPLIT_TDS_WINNINGS_PLAY_MSG";
    public static String RESULT_AUTO_SPIT_TEXT_POOL = "RESULT_AUTO_SPIT_TEXT_POOL";
    public static String RESULT_AUTO_SPIT_TEXT_DEALS = "RESULT_AUTO_SPIT_TEXT_DEALS";
    public static String RESULT_WINDOW_WRONG_SHOW = "RESULT_WINDOW_WRONG_SHOW";
    public static String RESULT_YOU_ELIMINATED = "RESULT_YOU_ELIMINATED";
    public static String FREEROLL_ADD_CASH_JOIN_MORE_TOURNEY_TEXT = "FREEROLL_ADD_CASH_JOIN_MORE_TOURNEY_TEXT";
    public static String FREEROLL_CLAIM_AND_JOIN_MORE_TOURNEY_TEXT = "FREEROLL_CLAIM_AND_JOIN_MORE_TOURNEY_TEXT";
    public static String INSUFFICIENT_BALANCE = "INSUFFICIENT_BALANCE";
    public static String INSUFFICIENT_BALANCE_REDEEM_CANCEL = "INSUFFICIENT_BALANCE_REDEEM_CANCEL";
    public static String ADD_BALANCE_REDEEM_CANCEL_STRING = "ADD_BALANCE_REDEEM_CANCEL_STRING";
    public static String INSUFFICIENT_BALANCE_TEXT_FOR_FUN_GAMES = "INSUFFICIENT_BALANCE_TEXT_FOR_FUN_GAMES";
    public static String INSUFFICIENT_BALANCE_TEXT_FOR_CASH_GAMES = "INSUFFICIENT_BALANCE_TEXT_FOR_CASH_GAMES";
    public static String POOL_GAME_SAVE_ENTRY_UPDATE_DIALOG_TITLE = "POOL_GAME_SAVE_ENTRY_UPDATE_DIALOG_TITLE";
    public static String INSUFFICIENT_BALANCE_WRONG_SHOW_STAKE = "INSUFFICIENT_BALANCE_WRONG_SHOW_STAKE";

    public static String GAME_ASSISTANT_JOKER_TEXT = "GAME_ASSISTANT_JOKER_TEXT";
    public static String PHYSICAL_GIFTS = "PHYSICAL_GIFTS";

    public static String MOVE_TO_NEW_TABLE = "MOVE_TO_NEW_TABLE";
    public static String SAVE_ENTRY = "SAVE_ENTRY";
    /**
     * The value repeats the field name exactly, including the digit 0 after N. A lookup typed with
     * the letter O, "NO_CUT_JOKER_TEXT", matches no field in this class.
     */
    public static String N0_CUT_JOKER_TEXT = "N0_CUT_JOKER_TEXT";
    public static String TBANNER_ELIMINATED_MSG = "TBANNER_ELIMINATED_MSG";
    public static String LOADING_GAME_ALERT = "LOADING_GAME_ALERT";
    public static String REFAILED = "REFAILED";
    public static String MESSAGE_FOR_GS_IN_HUD = "MESSAGE_FOR_GS_IN_HUD";

    public static String RESULT_DROPPED_FROM_GAME = "RESULT_DROPPED_FROM_GAME";
    public static String RESULT_WELL_PLAYED_LOSE_CASE = "RESULT_WELL_PLAYED_LOSE_CASE";
    public static String RESULT_WRONG_SHOW_CASE = "RESULT_WRONG_SHOW_CASE";
    public static String RESULT_NEXT_ROUND_START = "RESULT_NEXT_ROUND_START";
    public static String RESULT_WAITING_FOR_OPPONENT_TO_REJOIN = "RESULT_WAITING_FOR_OPPONENT_TO_REJOIN";
    public static String RESULT_PRACTICE_WINNER = "RESULT_PRACTICE_WINNER";
    public static String RESULT_TIE_BREAKER = "RESULT_TIE_BREAKER";
    public static String RESULT_TIE_BREAKER_START_IN = "RESULT_TIE_BREAKER_START_IN";
    public static String RESULT_POOL_GAME_REJOIN = "RESULT_POOL_GAME_REJOIN";
    public static String RESULT_PLAY_POOL_GAME_REJOIN = "RESULT_PLAY_POOL_GAME_REJOIN";
    public static String RESULT_ROUND_COMPLETED_FOR_POOL_GAMES = "RESULT_ROUND_COMPLETED_FOR_POOL_GAMES";
    public static String RESULT_ROUND_COMPLETED_FOR_DEALS_GAMES = "RESULT_ROUND_COMPLETED_FOR_DEALS_GAMES";
    public static String RESULT_NOTE_GUNSHOT = "RESULT_NOTE_GUNSHOT";
    public static String RESULT_WAITING_FOR_OPPONENT = "RESULT_WAITING_FOR_OPPONENT";


    //---------------------------------------------------------------CONSTANTS FOR TOOL TIP-------------------------------------------------

    public static final String TOOL_TIP_TABLE_DECK = "Tap here to draw a card";
    /**
     * From TOOL_TIP_TABLE_DECK onward, the final TOOL_TIP_TABLE_ fields hold literal English
     * sentences instead of keys. Editing one changes the wording itself, and because each is a
     * constant variable, readers compiled earlier keep the old sentence until rebuilt.
     */
    public static final String TOOL_TIP_TABLE_HIGHESTCARD = "You got the higher card, you will start first";
    public static final String TOOL_TIP_TABLE_CLOSEDDECK = "This is Close Deck, Tap here to draw a card";
    public static final String TOOL_TIP_TABLE_DISCARD = "Select the highlighted card to Discard";
    public static final String TOOL_TIP_TABLE_OPENCARD = "This is Open Deck, Discarded cards go here";
    public static final String TOOL_TIP_TABLE_DRAW = "Tap To draw a card";
    public static final String TOOL_TIP_TABLE_DRAWCARDS = "Draw card from here";
    public static final String TOOL_TIP_TABLE_CARD = "These are your cards";
    public static final String TOOL_TIP_TABLE_SORT = "Tap this button now to sort your cards";
    public static final String TOOL_TIP_TABLE_JOKER = "Cut joker";
    public static final String TOOL_TIP_TABLE_GROUP = "Select the highlighted cards to group them";
    public static final String TOOL_TIP_TABLE_SUBMIT = "Tap here to submit your cards";
    public static final String TOOL_TIP_TABLE_DRAW_CUTJOKER = "You have drawn a Cut Joker";
    /**
     * The number 13 in this sentence is fixed wording inside the literal. Nothing in the class
     * links it to any other value, so it changes only when the literal is edited.
     */
    public static final String TOOL_TIP_TABLE_13_CARDS = "These are your 13 cards";
    public static final String TOOL_TIP_TABLE_SET_CUTJOKER = "Well Done, You created a Set with Cut Joker";
    public static final String TOOL_TIP_TABLE_SET_DRAGCARD = "Drag the highlighted card or select the card & click on submit to place a show";
    public static final String TOOL_TIP_TABLE_PURESEQ = "This is your Pure Seq";
    public static final String TOOL_TIP_TABLE_SECONDSEQ = "This is your second Seq";
    /**
     * TOOL_TIP_TABLE_INFO breaks the surrounding pattern by holding its own name, not a sentence.
     * TOOL_TIP_HEADER_SPIN_SPLIT, TOOL_TIP_TABLE_ADD_ANOTHER and TOOL_TIP_WALLET_REBUY do the
     * same, so a TOOL_TIP_ prefix alone does not tell key from finished text.
     */
    public static final String TOOL_TIP_TABLE_INFO = "TOOL_TIP_TABLE_INFO";
    public static final String TOOL_TIP_HEADER_SPIN_SPLIT = "TOOL_TIP_HEADER_SPIN_SPLIT";
    public static final String TOOL_TIP_TABLE_YOUR_OPPONENT = "This is your opponent";
    public static final String TOOL_TIP_TABLE_YOU = "This is you";
    /**
     * The numeric suffixes in the MSG_ names run out of order in the file: 1, 2, 2_1, 7, 5, 4,
     * 1_1, 6, 4_1, 1_2, 8, 9, 9_1, 10. Nothing here indexes them, so a field's position has no
     * effect on its value.
     */
    public static final String TOOL_TIP_TABLE_MSG_1 = "Great! You have got Pure Sequence";
    /**
     * The \n splits the text into "Great! You have formed a " with a trailing space and "Sequence"
     * on the next line. Trimming or reflowing the string changes both lines.
     */
    public static final String TOOL_TIP_TABLE_MSG_2 = "Great! You have formed a \nSequence";
    /**
     * Single quotes need no escaping inside a Java string literal, so 'Group' keeps its quote
     * marks in the stored text.
     */
    public static final String TOOL_TIP_TABLE_MSG_2_1 = "Select 'Group' to make Sequence.";
    public static final String TOOL_TIP_TABLE_MSG_7 = "Opponent's Turn.";
    public static final String TOOL_TIP_TABLE_MSG_5 = "Great! You have formed a Set.";
    public static final String TOOL_TIP_TABLE_MSG_4 = "You can make a set.\nSelect the highlighted cards.";
    /**
     * Spaces surround this \n, so the first line ends with "from " and the second line starts with
     * " 'Open Deck'". Any layout that measures line width counts those spaces.
     */
    public static final String TOOL_TIP_TABLE_MSG_1_1 = "Let's Pick a card from \n 'Open Deck'";
    public static final String TOOL_TIP_TABLE_MSG_6 = "Now discard an unwanted card.\nSelect the highlighted card.";
    public static final String TOOL_TIP_TABLE_MSG_4_1 = "Select 'Group' to make \nSet.";
    public static final String TOOL_TIP_TABLE_MSG_1_2 = "You can make a Sequence.\nSelect the highlighted cards.";
    public static final String TOOL_TIP_TABLE_MSG_8 = "Let's pick a card from\n'Closed deck'";
    public static final String TOOL_TIP_TABLE_MSG_9 = "You can make one more sequence.\nSelect the highlighted cards.";
    public static final String TOOL_TIP_TABLE_MSG_9_1 = "Great! You have formed a Sequence.";
    /**
     * The literal contains the token <CARD> verbatim. Nothing in this class substitutes it, so the
     * stored text always shows the angle-bracketed word until some reader replaces it.
     */
    public static final String TOOL_TIP_TABLE_MSG_10 = "Show available!. Select <CARD> and \nplace a show to win";
    public static final String TOOL_TIP_TABLE_SET = "Well Done, You created a Set";
    public static final String TOOL_TIP_TABLE_ADD_ANOTHER = "TOOL_TIP_TABLE_ADD_ANOTHER";
    public static final String TOOL_TIP_TABLE_PURE_SEQUENCE = "Well Done, You created a Pure Sequence using cards of same suit";
    public static final String TOOL_TIP_TABLE_SEQUENCE_WITH_JOKER = "Well Done, You created a Sequence with Joker, it is also called Impure Sequence";
    public static final String TOOL_TIP_WALLET_REBUY = "TOOL_TIP_WALLET_REBUY";
    /**
     * These FFF fields are final like the tooltip sentences around them, but each holds only its
     * own name. They are inlined into callers as key text, not wording.
     */
    public static final String CORRECT_SHOW_FFF = "CORRECT_SHOW_FFF";
    public static final String WRONG_SHOW_MESSAGE_FFF = "WRONG_SHOW_MESSAGE_FFF";
    public static final String WELCOME_MESSAGE_FFF = "WELCOME_MESSAGE_FFF";
    public static final String DEAL_ANOTHER_SET_OF_CARDS_FFF = "DEAL_ANOTHER_SET_OF_CARDS_FFF";
    public static final String YOU_CAN_SUBMIT_TEXT = "YOU_CAN_SUBMIT_TEXT";

    public static final String ACE_CARD_JOKER_HINT = "ACE_CARD_JOKER_HINT";

    /**
     * The field holds text, not a number. Integer.parseInt(ROTATE_TEXT_START_INDEX) throws
     * NumberFormatException, so no index can be read from this value.
     */
    public static String ROTATE_TEXT_START_INDEX = "ROTATE_TEXT_START_INDEX";

    public static final String DIALOG_GET_MIN_CORRECT_SUBMIT_BUTTON = "DIALOG_GET_MIN_CORRECT_SUBMIT_BUTTON";
    /**
     * The value has two underscores between WRONG and SUBMIT, so it does not equal the field name.
     * Text compared against it must copy the value character for character.
     */
    public static final String DIALOG_GET_MIN_WRONG_SUBMIT_BUTTON = "DIALOG_GET_MIN_WRONG__SUBMIT_BUTTON";
    /**
     * DIALOG_WRONG_SUBMIT_BUTTON and the two fields after it are non-final, while the
     * DIALOG_GET_MIN_ fields around them are final. All read the same at run time, but only the
     * final ones are fixed into callers when those callers compile.
     */
    public static String DIALOG_WRONG_SUBMIT_BUTTON = "DIALOG_WRONG_SUBMIT_BUTTON";
    public static String DIALOG_CORRECT_SUBMIT_BUTTON = "DIALOG_CORRECT_SUBMIT_BUTTON";
    public static String DIALOG_CORRECT_SUBMIT_BUTTON_FFF = "DIALOG_CORRECT_SUBMIT_BUTTON_FFF";
    /**
     * The value drops the DIALOG_ prefix and is "GET_MIN_LEAVE_TABLE_ALERT". Prepending DIALOG_ to
     * that text gives a string no field here holds.
     */
    public static final String DIALOG_GET_MIN_LEAVE_TABLE_ALERT = "GET_MIN_LEAVE_TABLE_ALERT";

    public static final String GET_MINIMUM_TEXT = "GET_MINIMUM_TEXT";

    public static final String TDS_PERCENT = "TDS_PERCENT";

    public static String RESULT_YOU_HAVE_WON_CASH = "RESULT_YOU_HAVE_WON_CASH";
    public static String RESULT_YOU_HAVE_WON_FUN = "RESULT_YOU_HAVE_WON_FUN";
    public static String RESULT_YOU_HAVE_FINISHED = "RESULT_YOU_HAVE_FINISHED";

    public static String WRONG_DECLARATION_WHEN_USER_SUBMITTING_TEXT = "WRONG_DECLARATION_WHEN_USER_SUBMITTING_TEXT";
    public static String WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_TEXT = "WRONG_DECLARATION_WHEN_OPPONENT_SUBMITTING_TEXT";

    public static String PICK_A_CARD_TIP_TEXT = "PICK_A_CARD_TIP_TEXT";

    public static String PICK_A_OPEN_CARD_TIP_TEXT = "PICK_A_OPEN_CARD_TIP_TEXT";

    public static String REFER_LB_SECTION = "REFER_LB_SECTION";

    public static String ALREADY_HAVE_SHOW = "ALREADY_HAVE_SHOW";

    /**
     * INSUFFICIENT_TCHIPS_MSG and INSUFFICIENT_CHIPS_MSG differ by a single T.
     * TBANNER_INSUFFICIENT_TCHIPS_MSG near the end of the class is a third, separate value.
     */
    public static String INSUFFICIENT_TCHIPS_MSG = "INSUFFICIENT_TCHIPS_MSG";
    public static String INSUFFICIENT_CHIPS_MSG = "INSUFFICIENT_CHIPS_MSG";
    public static String INSUFFICIENT_CHIPS_SEATED_OUT = "INSUFFICIENT_CHIPS_SEATED_OUT";

    public static String BREAKING_SEQUENCE_OR_SET_TEXT_MSG = "BREAKING_SEQUENCE_OR_SET_TEXT_MSG";
    public static String BREAKING_SEQUENCE_OR_SET_STILL_WANT_TO_DISCARD_TEXT_MSG = "BREAKING_SEQUENCE_OR_SET_STILL_WANT_TO_DISCARD_TEXT_MSG";
    public static String ALREADY_BEST_GROUPING_AFTER_SHOW = "ALREADY_BEST_GROUPING_AFTER_SHOW";
    public static String ALREADY_BEST_GROUPING = "ALREADY_BEST_GROUPING";
    public static String BETTER_GROUPING_POSSIBLE = "BETTER_GROUPING_POSSIBLE";
    public static String BEST_GROUPING_POSSIBLE = "BEST_GROUPING_POSSIBLE";
    public static String BEST_GROUPING = "BEST_GROUPING";

    public static String PICK_OPEN_CARD_ERROR_MESSAGE = "PICK_OPEN_CARD_ERROR_MESSAGE";
    public static String DISCARD_THE_OPEN_CARD_ERROR_MESSAGE = "DISCARD_THE_OPEN_CARD_ERROR_MESSAGE";

    public static String SHARE_WITH_FRIENDS = "SHARE_WITH_FRIENDS";
    public static String SHARE_YOUR_WIN_WITH_FRIENDS = "SHARE_YOUR_WIN_WITH_FRIENDS";

    public static String NO_CARD_DISCARDED = "NO_CARD_DISCARDED";
    /**
     * Unlike the field name, the value joins CUT and JOKER with a hyphen: "NO_CUT-JOKER". Text
     * matched against it must use the hyphen, and "NO_CUT_JOKER" with an underscore equals no
     * field here.
     */
    public static String NO_CUT_JOKER = "NO_CUT-JOKER";
    public static String CHOOSE_JOKER_PANEL_MESSAGE = "CHOOSE_JOKER_PANEL_MESSAGE";
    public static String SELECT_OWN_JOKER_TEXT = "SELECT_OWN_JOKER_TEXT";
    
    public static String CHALLENGE_REJECT_MSG = "CHALLENGE_REJECT_MSG";
    public static String CHALLENGE_REQUEST_GAME_WON_MSG_PLAY = "CHALLENGE_REQUEST_GAME_WON_MSG_PLAY";
    public static String CHALLENGE_REQUEST_GAME_WON_MSG = "CHALLENGE_REQUEST_GAME_WON_MSG";
    public static String CHALLENGE_REQUEST_GAME_LOST_MSG = "CHALLENGE_REQUEST_GAME_LOST_MSG";
    public static String CHALLENGE_REJECT_DISCONNECTION_MSG = "CHALLENGE_REJECT_DISCONNECTION_MSG";
    public static String RESHUFFLING_DECK = "RESHUFFLING_DECK";

    public static String GS_NO_OPP_MSG = "GS_NO_OPP_MSG";
    public static String OPPONENTS_FOUND = "OPPONENTS_FOUND";
    public static String GS_RANDOM_PLAYER_COUNT = "GS_RANDOM_PLAYER_COUNT";
    public static String GS_PLAYERS_AUTO_PLAY = "GS_PLAYERS_AUTO_PLAY";
    public static String GS_PLAYERS_INIT_DROP = "GS_PLAYERS_INIT_DROP";
    public static String LB_OPT_IN_ERROR_MESSAGE = "LB_OPT_IN_ERROR_MESSAGE";

    public static String WITHHELD_WINNINGS_MSG = "WITHHELD_WINNINGS_MSG";

    public static String PANUPDATE_WITHHELD_WINNINGS = "PANUPDATE_WITHHELD_WINNINGS";


    public static String WINNINGS_ADDED_TO_THE_WALLET = "WINNINGS_ADDED_TO_THE_WALLET";

    public static String REFERRAL_CODE_DETAILS_MSG = "REFERRAL_CODE_DETAILS_MSG";
    public static String BONUS_CODE_DETAILS_MSG = "BONUS_CODE_DETAILS_MSG";

    /**
     * The value drops OR: "SELECTED_PLAY_PASS_EXPIRED_UTILISED". PLAY_PASS_EXPIRED_OR_UTILISED
     * further down keeps OR, so prefixing SELECTED_ to that later value gives a string that
     * matches neither field.
     */
    public static String SELECTED_PLAY_PASS_EXPIRED_OR_UTILISED = "SELECTED_PLAY_PASS_EXPIRED_UTILISED";

    public static String AB_TESTING_CONFIRMATION_TEXT = "AB_TESTING_CONFIRMATION_TEXT";
    public static String AB_TESTING_CONFIRMATION_TEXT_WITH_PLAYPASS = "AB_TESTING_CONFIRMATION_TEXT_WITH_PLAYPASS";
    public static String AB_TESTING_WINNING_AMOUNT = "AB_TESTING_WINNING_AMOUNT";
    public static String AB_TESTING_NEXT_GAME_MESSAGE = "AB_TESTING_NEXT_GAME_MESSAGE";

    public static String RUMMY_RULES_DIALOG_HEADER = "RUMMY_RULES_DIALOG_HEADER";
    /**
     * This field is named and valued in camel case, unlike its neighbours. String.equals is case
     * sensitive, so "CASHADDEDBACKMSG" does not match.
     */
    public static String cashAddedBackMsg = "cashAddedBackMsg";
    public static String PLAY_MORE_WIN_MORE_MSG = "PLAY_MORE_WIN_MORE_MSG";

    public static String LB_WINNINGS_GENERIC = "LB_WINNINGS_GENERIC";
    public static String LB_WINNINGS_BETTER_LUCK = "LB_WINNINGS_BETTER_LUCK";
    public static String LB_WINNINGS_TOOLTIP = "LB_WINNINGS_TOOLTIP";

    /**
     * The three THEME_NAME_ fields are final and hold their own names. Callers therefore get these
     * keys inlined and can use them as switch case labels.
     */
    public static final String THEME_NAME_ROYAL_RED = "THEME_NAME_ROYAL_RED";
    public static final String THEME_NAME_NOBLE_BLUE = "THEME_NAME_NOBLE_BLUE";
    public static final String THEME_NAME_GREEN_CLASSIC = "THEME_NAME_GREEN_CLASSIC";
    /**
     * TOURNEY_REBUY_LIMITED is final and shares the TOURNEY_REBUY_ prefix with the non-final
     * TOURNEY_REBUY_DIALOG_ keys at the end of the class. Because of that prefix,
     * startsWith("TOURNEY_REBUY") matches all of them.
     */
    public static final String TOURNEY_REBUY_LIMITED = "TOURNEY_REBUY_LIMITED";

    public static String AB_LOW_BET_HEADER_MESSAGE = "AB_LOW_BET_HEADER_MESSAGE";
    public static String AB_LOW_BET_DIALOG_MESSAGE = "AB_LOW_BET_DIALOG_MESSAGE";
    public static String AB_LOW_BET_RESULT_FOOTER_MESSAGE = "AB_LOW_BET_RESULT_FOOTER_MESSAGE";

    /**
     * Each message is split into FIRST_LINE and SEC_LINE keys. The second-line suffix is SEC, so a
     * key built as "..._FOR_SECOND_LINE" matches none of these four values.
     */
    public static String DISCARD_INSTEAD_SHOW_CONTENT_FOR_FIRST_LINE = "DISCARD_INSTEAD_SHOW_CONTENT_FOR_FIRST_LINE";
    public static String DISCARD_INSTEAD_SHOW_CONTENT_FOR_SEC_LINE = "DISCARD_INSTEAD_SHOW_CONTENT_FOR_SEC_LINE";
    public static String WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_FIRST_LINE = "WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_FIRST_LINE";
    public static String WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_SEC_LINE = "WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_SEC_LINE";

    public static String COMM_CENTER_DEFAULT_TEXT = "COMM_CENTER_DEFAULT_TEXT";
    public static String REMATCH_DEFAULT_TEXT = "REMATCH_DEFAULT_TEXT";
    public static String TO_WAIT_MESSAGE = "TO_WAIT_MESSAGE";
    public static String WAITING_SNG = "WAITING_SNG";
    public static String TO_WAIT_MESSAGE_SNG = "TO_WAIT_MESSAGE_SNG";

    public static String NGC_ALERT_TEXT = "NGC_ALERT_TEXT";

    /**
     * From here to the end of the class, field names run in ascending String.compareTo order,
     * where '_' sorts after letters and digits. For example, PICKUP_INTELLIGENCE_TOOLTIP_TEXT
     * comes before PICK_CARD_TOOLTIP, and LB_OPTED_ comes before LB_OPT_IN_.
     */
    public static String ABOUT_TO_START = "ABOUT_TO_START";
    /**
     * Each of the four ACE_TOURNEY_ keys here has a partner without ACE_ in the TOURNEY_ dialog
     * group at the end of the class. Prefixing ACE_ to TOURNEY_REBUY_DIALOG_MESSAGE, for instance,
     * gives exactly ACE_TOURNEY_REBUY_DIALOG_MESSAGE.
     */
    public static String ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE = "ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE";
    public static String ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY = "ACE_TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY";
    public static String ACE_TOURNEY_REBUY_DIALOG_MESSAGE = "ACE_TOURNEY_REBUY_DIALOG_MESSAGE";
    public static String ACE_TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL = "ACE_TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL";
    /**
     * Despite COUNT in the name, this final field is text. It is inlined into callers as
     * "ACTIVATE_CHALLENGE_ANIM_COUNT" and carries no number.
     */
    public static final String ACTIVATE_CHALLENGE_ANIM_COUNT = "ACTIVATE_CHALLENGE_ANIM_COUNT";
    public static String ADD_TABLE = "ADD_TABLE";
    public static String BONUS_TIME_TOOLTIP_MESSAGE = "BONUS_TIME_TOOLTIP_MESSAGE";
    public static String DISCARD_TIP_MESSAGE = "DISCARD_TIP_MESSAGE";
    public static String ELITE_LB_EXCLUDE_MSG = "ELITE_LB_EXCLUDE_MSG";
    public static String ENROLL_CONFIRMATION_MSG = "ENROLL_CONFIRMATION_MSG";
    public static String ENROLL_FAILURE_MSG = "ENROLL_FAILURE_MSG";
    public static String GAME_ASSIST_SCORE_TEXT = "GAME_ASSIST_SCORE_TEXT";
    public static String GAME_ASSIST_VALID_TEXT = "GAME_ASSIST_VALID_TEXT";
    public static String GAME_AUTOPLAY_MODE = "GAME_AUTOPLAY_MODE";
    public static String GAME_PASS_DISCOUNT_AT_DROP = "GAME_PASS_DISCOUNT_AT_DROP";
    public static String GAME_PASS_DISCOUNT_AT_RESULT = "GAME_PASS_DISCOUNT_AT_RESULT";
    public static String GAME_PASS_HEADER_GAME_ALERT = "GAME_PASS_HEADER_GAME_ALERT";
    public static String GAME_PASS_RESULT_DISCOUNT_TEXT = "GAME_PASS_RESULT_DISCOUNT_TEXT";
    public static String GS_LEAVE_MSG = "GS_LEAVE_MSG";
    public static String GS_NO_OPP_TIMER_MSG = "GS_NO_OPP_TIMER_MSG";
    /**
     * Suffixes such as _POOL, _STAKE, _TOURNEY, _FOR_2P and _W_NEXT_TABLE are part of each stored
     * value. Nothing in this class maps a table kind to one of them, so every combination a reader
     * needs must already exist as its own field.
     */
    public static String HAND_AUTO_DROP_TEXT_PLAY_STAKE = "HAND_AUTO_DROP_TEXT_PLAY_STAKE";
    public static String HAND_AUTO_DROP_TEXT_POOL = "HAND_AUTO_DROP_TEXT_POOL";
    public static String HAND_AUTO_DROP_TEXT_POOL_TOURNEY = "HAND_AUTO_DROP_TEXT_POOL_TOURNEY";
    public static String HAND_AUTO_DROP_TEXT_STAKE = "HAND_AUTO_DROP_TEXT_STAKE";
    public static String HAND_AUTO_DROP_TEXT_STAKE_TOURNEY = "HAND_AUTO_DROP_TEXT_STAKE_TOURNEY";
    public static String HAND_AUTO_DROP_TEXT_STAKE_W_NEXT_TABLE = "HAND_AUTO_DROP_TEXT_STAKE_W_NEXT_TABLE";
    public static String HAND_DROP_INITIAL_POOL = "HAND_DROP_INITIAL_POOL";
    public static String HAND_DROP_INITIAL_STAKE = "HAND_DROP_INITIAL_STAKE";
    public static String HAND_DROP_INITIAL_STAKE_FOR_2P = "HAND_DROP_INITIAL_STAKE_FOR_2P";
    public static String HAND_DROP_MIDDLE_POOL = "HAND_DROP_MIDDLE_POOL";
    public static String HAND_DROP_MIDDLE_STAKE = "HAND_DROP_MIDDLE_STAKE";
    public static String HAND_DROP_MIDDLE_STAKE_FOR_2P = "HAND_DROP_MIDDLE_STAKE_FOR_2P";
    public static String HAND_DROP_TEXT = "HAND_DROP_TEXT";
    public static String HAND_DROP_TEXT_2_PLAYER = "HAND_DROP_TEXT_2_PLAYER";
    public static String HAND_DROP_TEXT_TOURNEY = "HAND_DROP_TEXT_TOURNEY";
    public static String HAND_DROP_TEXT_W_NEXT_TABLE_SPIN = "HAND_DROP_TEXT_W_NEXT_TABLE_SPIN";
    public static String LB_ACTIVE_CHALLENGE_SCORE_MSG = "LB_ACTIVE_CHALLENGE_SCORE_MSG";
    public static String LB_AUTO_OPTIN_MESSAGE = "LB_AUTO_OPTIN_MESSAGE";
    public static String LB_CANCELLED_TEXT = "LB_CANCELLED_TEXT";
    public static String LB_GAME_DEF_CHECK_NO = "LB_GAME_DEF_CHECK_NO";
    public static String LB_GAME_DEF_CHECK_YES = "LB_GAME_DEF_CHECK_YES";
    public static String LB_MORE = "LB_MORE";
    public static String LB_NO_RAKE_FEE_MESSAGE = "LB_NO_RAKE_FEE_MESSAGE";
    public static String LB_NO_RAKE_FEE_MESSAGE_CONFIRMATION = "LB_NO_RAKE_FEE_MESSAGE_CONFIRMATION";
    public static String LB_OPTED_FOOTER_ADD_TABLE_MESSAGE = "LB_OPTED_FOOTER_ADD_TABLE_MESSAGE";
    public static String LB_OPTED_FOOTER_MESSAGE = "LB_OPTED_FOOTER_MESSAGE";
    public static String LB_OPT_IN_MESSAGE = "LB_OPT_IN_MESSAGE";
    public static String LB_OPT_IN_SUCCESS_MESSAGE = "LB_OPT_IN_SUCCESS_MESSAGE";
    public static String LB_RAKE_FEE_MESSAGE = "LB_RAKE_FEE_MESSAGE";
    public static String LB_RAKE_FEE_MESSAGE_CONFIRMATION = "LB_RAKE_FEE_MESSAGE_CONFIRMATION";
    public static String LB_SUCCESSFULLY_OPTED = "LB_SUCCESSFULLY_OPTED";
    public static String NEXT_GAME_START_TIMER_MSG = "NEXT_GAME_START_TIMER_MSG";
    public static String NEXT_GAME_START_TIMER_SEC = "NEXT_GAME_START_TIMER_SEC";
    public static String NEXT_ROUND_START_TIMER_MSG = "NEXT_ROUND_START_TIMER_MSG";
    public static String OPPONENTS_DETAILS_VISIBILITY = "OPPONENTS_DETAILS_VISIBILITY";
    public static String PICKUP_INTELLIGENCE_TOOLTIP_TEXT = "PICKUP_INTELLIGENCE_TOOLTIP_TEXT";
    public static String PICK_CARD_TOOLTIP = "PICK_CARD_TOOLTIP";
    public static String PLACE_SHOW_MSG = "PLACE_SHOW_MSG";
    public static String PLAYER_ORDER_DESCRIPTION = "PLAYER_ORDER_DESCRIPTION";
    public static String PLAY_PASS_EXPIRED_OR_UTILISED = "PLAY_PASS_EXPIRED_OR_UTILISED";
    public static String PSEUDOBETLOCKEDMESSAGE = "PSEUDOBETLOCKEDMESSAGE";
    public static String PSEUDOBETLOCKEDQLMESSAGE_POOL = "PSEUDOBETLOCKEDQLMESSAGE_POOL";
    /**
     * This value contains a space, "PURE SEQ", not an underscore, so it does not equal the field
     * name.
     */
    public static String PURE_SEQ = "PURE SEQ";
    /**
     * The value reverses the word order of the name: it reads "NEED PURE SEQUENCE" and uses
     * spaces, so nothing derived from the name PURE_SEQUENCE_NEED matches it.
     */
    public static String PURE_SEQUENCE_NEED = "NEED PURE SEQUENCE";
    public static String RANK_UPDATE_MESSAGE = "RANK_UPDATE_MESSAGE";
    public static String REPORT_A_PROB_MSG = "REPORT_A_PROB_MSG";
    public static String REPORT_A_PROB_THANKS_MSG = "REPORT_A_PROB_THANKS_MSG";
    public static String RESULT_WAITING_IN_SECS = "RESULT_WAITING_IN_SECS";
    public static String SELECT_YOUR_CASH_TABLE = "SELECT_YOUR_CASH_TABLE";
    /**
     * The field holds text, not a flag. Boolean.parseBoolean(SEND_TIME_STAMP_IN_PROTOCOL) returns
     * false because the string is not "true", whatever the name suggests.
     */
    public static String SEND_TIME_STAMP_IN_PROTOCOL = "SEND_TIME_STAMP_IN_PROTOCOL";
    /**
     * This field repeats the value of JOKER. A reader comparing against either field cannot tell
     * which one a string came from.
     */
    public static String SET_JOKER = "JOKER";
    public static String SIT_OUT_ALERT_MESSAGE = "SIT_OUT_ALERT_MESSAGE";
    public static String SIT_OUT_FOOTER_MESSAGE = "SIT_OUT_FOOTER_MESSAGE";
    public static String SIT_OUT_MAX_COUNT_ALERT = "SIT_OUT_MAX_COUNT_ALERT";
    public static String SIT_OUT_TOOL_TIP_TEXT = "SIT_OUT_TOOL_TIP_TEXT";
    public static String SPLIT_CONGRATULATIONS_TEXT = "SPLIT_CONGRATULATIONS_TEXT";
    public static String SPLIT_PLAYERS_DATA = "SPLIT_PLAYERS_DATA";
    public static String STATUS_ELIMINATED_HHY_MSG = "STATUS_ELIMINATED_HHY_MSG";
    /**
     * The plural SUGGESTIONS_ keys and the SUGGESTION_..._TEXT keys are distinct.
     * SUGGESTIONS_PURE_SEQUENCE and SUGGESTION_PURE_SEQUENCE_TEXT differ both in the S and in the
     * _TEXT ending. Only the impure variant carries _1 and _2 suffixes.
     */
    public static String SUGGESTIONS_IMPURE_SEQUENCE = "SUGGESTIONS_IMPURE_SEQUENCE";
    public static String SUGGESTIONS_LIFE_OR_SET = "SUGGESTIONS_LIFE_OR_SET";
    public static String SUGGESTIONS_PURE_SEQUENCE = "SUGGESTIONS_PURE_SEQUENCE";
    public static String SUGGESTION_IMPURE_SEQUENCE_TEXT_1 = "SUGGESTION_IMPURE_SEQUENCE_TEXT_1";
    public static String SUGGESTION_IMPURE_SEQUENCE_TEXT_2 = "SUGGESTION_IMPURE_SEQUENCE_TEXT_2";
    public static String SUGGESTION_LIFE_OR_SET_TEXT = "SUGGESTION_LIFE_OR_SET_TEXT";
    public static String SUGGESTION_PURE_SEQUENCE_TEXT = "SUGGESTION_PURE_SEQUENCE_TEXT";
    public static String TBANNER_INSUFFICIENT_TCHIPS_MSG = "TBANNER_INSUFFICIENT_TCHIPS_MSG";
    public static String TBANNER_REACHED_MAX_SCORE_MSG = "TBANNER_REACHED_MAX_SCORE_MSG";
    public static String TIMER_INCREASED_ANOTHER_PLAYER = "TIMER_INCREASED_ANOTHER_PLAYER";
    public static String TIMER_INCREASED_FOR_EXTRATIME_USER = "TIMER_INCREASED_FOR_EXTRATIME_USER";
    public static String TIPS_FTUE_STEP1_TOOLTIP = "TIPS_FTUE_STEP1_TOOLTIP";
    /**
     * Each TOURNEY_END_ value lists its parts, such as CASH, TICKET, OFFLINE_GIFT, ONHOLD or
     * ON_HOLD, PSEUDO, EXPIRY and AUTO_REG, in a fixed order within the name. A key assembled from
     * parts must follow an existing order: TOURNEY_END_CASH_TICKET_AUTO_REG exists here, but
     * TOURNEY_END_TICKET_CASH_AUTO_REG does not.
     */
    public static String TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO = "TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO";
    public static String TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO_EXPIRY = "TOURNEY_END_AUTO_REG_PARENT_CASH_PSEUDO_EXPIRY";
    public static String TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD = "TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD";
    public static String TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD_PSEUDO = "TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD_PSEUDO";
    public static String TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD_PSEUDO_EXPIRY = "TOURNEY_END_AUTO_REG_PARENT_CASH_TICKET_ON_HOLD_PSEUDO_EXPIRY";
    public static String TOURNEY_END_CASH = "TOURNEY_END_CASH";
    /**
     * TOURNEY_END_CASH_ONHOLD and TOURNEY_END_CASH_ON_HOLD are two different values that differ
     * only by one underscore. Both spellings recur across this family, so the exact field must be
     * chosen by name.
     */
    public static String TOURNEY_END_CASH_ONHOLD = "TOURNEY_END_CASH_ONHOLD";
    public static String TOURNEY_END_CASH_ON_HOLD = "TOURNEY_END_CASH_ON_HOLD";
    public static String TOURNEY_END_CASH_ON_HOLD_PSEUDO = "TOURNEY_END_CASH_ON_HOLD_PSEUDO";
    public static String TOURNEY_END_CASH_ON_HOLD_PSEUDO_EXPIRY = "TOURNEY_END_CASH_ON_HOLD_PSEUDO_EXPIRY";
    public static String TOURNEY_END_CASH_PSEUDO = "TOURNEY_END_CASH_PSEUDO";
    public static String TOURNEY_END_CASH_PSEUDO_EXPIRY = "TOURNEY_END_CASH_PSEUDO_EXPIRY";
    public static String TOURNEY_END_CASH_TICKET = "TOURNEY_END_CASH_TICKET";
    public static String TOURNEY_END_CASH_TICKET_AUTO_REG = "TOURNEY_END_CASH_TICKET_AUTO_REG";
    public static String TOURNEY_END_CASH_TICKET_OFFLINE_GIFT = "TOURNEY_END_CASH_TICKET_OFFLINE_GIFT";
    public static String TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_AUTO_REG = "TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_AUTO_REG";
    public static String TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD = "TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD";
    public static String TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD_AUTO_REG = "TOURNEY_END_CASH_TICKET_OFFLINE_GIFT_ONHOLD_AUTO_REG";
    public static String TOURNEY_END_CASH_TICKET_ONHOLD = "TOURNEY_END_CASH_TICKET_ONHOLD";
    public static String TOURNEY_END_CASH_TICKET_ONHOLD_AUTO_REG = "TOURNEY_END_CASH_TICKET_ONHOLD_AUTO_REG";
    public static String TOURNEY_END_FREEROLL_ON_HOLD = "TOURNEY_END_FREEROLL_ON_HOLD";
    public static String TOURNEY_END_GV_VOUCHER = "TOURNEY_END_GV_VOUCHER";
    public static String TOURNEY_END_GV_VOUCHER_ONHOLD = "TOURNEY_END_GV_VOUCHER_ONHOLD";
    public static String TOURNEY_END_OFFLINE_GIFT = "TOURNEY_END_OFFLINE_GIFT";
    public static String TOURNEY_END_OFFLINE_GIFT_CASH = "TOURNEY_END_OFFLINE_GIFT_CASH";
    public static String TOURNEY_END_OFFLINE_GIFT_CASH_ONHOLD = "TOURNEY_END_OFFLINE_GIFT_CASH_ONHOLD";
    public static String TOURNEY_END_OFFLINE_GIFT_TICKET = "TOURNEY_END_OFFLINE_GIFT_TICKET";
    public static String TOURNEY_END_OFFLINE_GIFT_TICKET_AUTO_REG = "TOURNEY_END_OFFLINE_GIFT_TICKET_AUTO_REG";
    public static String TOURNEY_END_ON_HOLD = "TOURNEY_END_ON_HOLD";
    public static String TOURNEY_END_REAL_CHIPS_AMT = "TOURNEY_END_REAL_CHIPS_AMT";
    public static String TOURNEY_END_REGULAR_CASH = "TOURNEY_END_REGULAR_CASH";
    public static String TOURNEY_END_REGULAR_CASH_OFFLINE_GIFT = "TOURNEY_END_REGULAR_CASH_OFFLINE_GIFT";
    public static String TOURNEY_END_REGULAR_OFFLINE_GIFT = "TOURNEY_END_REGULAR_OFFLINE_GIFT";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT = "TOURNEY_END_SPLIT_OFFLINE_GIFT";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH = "TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_ONHOLD = "TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_ONHOLD";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET = "TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_AUTO_REG = "TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_AUTO_REG";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD = "TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD_AUTO_REG = "TOURNEY_END_SPLIT_OFFLINE_GIFT_CASH_TICKET_ONHOLD_AUTO_REG";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET = "TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET";
    public static String TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET_AUTO_REG = "TOURNEY_END_SPLIT_OFFLINE_GIFT_TICKET_AUTO_REG";
    public static String TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT = "TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT";
    public static String TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH = "TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH";
    public static String TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH_ONHOLD = "TOURNEY_END_SPLIT_REGULAR_OFFLINE_GIFT_CASH_ONHOLD";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET = "TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD = "TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD_PSEUDO = "TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD_PSEUDO";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD_PSEUDO_EXPIRY = "TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_ON_HOLD_PSEUDO_EXPIRY";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_PSEUDO = "TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_PSEUDO";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_PSEUDO_EXPIRY = "TOURNEY_END_STRIKE_AUTO_REG_CASH_TICKET_PSEUDO_EXPIRY";
    public static String TOURNEY_END_STRIKE_AUTO_REG_CASH_WINNINGS = "TOURNEY_END_STRIKE_AUTO_REG_CASH_WINNINGS";
    public static String TOURNEY_END_STRIKE_AUTO_REG_TEXT_CONSTANT = "TOURNEY_END_STRIKE_AUTO_REG_TEXT_CONSTANT";
    public static String TOURNEY_END_STRIKE_AUTO_REG_TEXT_NEW = "TOURNEY_END_STRIKE_AUTO_REG_TEXT_NEW";
    public static String TOURNEY_END_TICKET = "TOURNEY_END_TICKET";
    public static String TOURNEY_END_TICKET_AUTO_REG = "TOURNEY_END_TICKET_AUTO_REG";
    public static String TOURNEY_LEVEL_END_MSG = "TOURNEY_LEVEL_END_MSG";
    public static String TOURNEY_LEVEL_END_MSG_HHY = "TOURNEY_LEVEL_END_MSG_HHY";
    public static String TOURNEY_NEXT_GAME_START_TIMER_MSG = "TOURNEY_NEXT_GAME_START_TIMER_MSG";
    /**
     * The OPTIONAL_REBUY and REBUY dialog groups both use the HEADER, LEFT_BUTTON, MESSAGE and
     * RIGHT_BUTTON suffixes. Their extra MESSAGE variants differ: WITHOUT_REBUY in the optional
     * group and WITHOUT_PRIZE_POOL in the other.
     */
    public static String TOURNEY_OPTIONAL_REBUY_DIALOG_HEADER = "TOURNEY_OPTIONAL_REBUY_DIALOG_HEADER";
    public static String TOURNEY_OPTIONAL_REBUY_DIALOG_LEFT_BUTTON = "TOURNEY_OPTIONAL_REBUY_DIALOG_LEFT_BUTTON";
    public static String TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE = "TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE";
    public static String TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY = "TOURNEY_OPTIONAL_REBUY_DIALOG_MESSAGE_WITHOUT_REBUY";
    public static String TOURNEY_OPTIONAL_REBUY_DIALOG_RIGHT_BUTTON = "TOURNEY_OPTIONAL_REBUY_DIALOG_RIGHT_BUTTON";
    public static String TOURNEY_REBUY_DIALOG_HEADER = "TOURNEY_REBUY_DIALOG_HEADER";
    public static String TOURNEY_REBUY_DIALOG_LEFT_BUTTON = "TOURNEY_REBUY_DIALOG_LEFT_BUTTON";
    public static String TOURNEY_REBUY_DIALOG_MESSAGE = "TOURNEY_REBUY_DIALOG_MESSAGE";
    public static String TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL = "TOURNEY_REBUY_DIALOG_MESSAGE_WITHOUT_PRIZE_POOL";
    public static String TOURNEY_REBUY_DIALOG_RIGHT_BUTTON = "TOURNEY_REBUY_DIALOG_RIGHT_BUTTON";
    public static String TOURNEY_STRIKE_REMOVE_TEXT = "TOURNEY_STRIKE_REMOVE_TEXT";
    /**
     * TWAIT_MSG sorts last in the ordered run that starts at ABOUT_TO_START. A new name sorting
     * after it belongs below it, and the compiler does not enforce that ordering.
     */
    public static String TWAIT_MSG = "TWAIT_MSG";

}
