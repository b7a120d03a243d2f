/*
 * Lists the game protocol's message prefixes as strings, each ending in '#'. Most acknowledgements
 * add an A before the '#', as in Deck# and DeckA#, but NG# and PS# do not. Letter case also
 * differs between entries, as in refresh# and PTCLOSE#, so every match must use the exact text.
 */
package com.pelnetec.constants;

/**
 * Contains all game protocol constants
 */
public class GameProtocolConstants {
    public static final String DECK = "Deck#";
    public static final String DISCARD = "Disc#";
    public static final String SHOW = "Show#";
    public static final String JB = "JB#";
    public static final String DROP = "Dr#";
    /**
     * A check with contains or endsWith("Dr#") would also match "TDr#", and the same holds for
     * Close# inside TClose#. Equality or startsWith keeps each pair apart.
     */
    public static final String TDR = "TDr#"; //timer based drop
    public static final String LAST_GAME = "LastGame#";
    public static final String SHOWINITIATOR = "ShowInitiator#";
    public static final String EVALUATE = "Eval#";
    public static final String TIMER_EVALUATE = "TEval#"; // timer based eval
    public static final String OPEN = "Open#";
    public static final String CLOSE = "Close#";
    public static final String T_CLOSE = "TClose#";

    public static final String PT_CLOSE = "PTCLOSE#";

    public static final String PTRP = "PTRP#";
    public static final String PTSTART = "PTStart#";
    public static final String SIT_OUT = "Sitout#";
    public static final String REBUY = "ReBuy#";
    public static final String REFRESH = "refresh#";
    public static final String ABUSE = "Abuse#";
    public static final String CHALLENGE_REQUEST = "creq#";
    public static final String CHALLENGE_ACCEPT = "caccept#";
    public static final String CHALLENGE_REJECT = "creject#";
    public static final String GSD = "GSD#";
    public static final String GAME_ASSIST = "GameAssist#"; // game assist request protocol

    public static final String REJOIN_ACK = "RejoinA#";
    public static final String REJOIN_OK = "RejoinOk#";
    public static final String REJOIN_NO = "RejoinNo#";
    public static final String DECKA = "DeckA#";

    public static final String DISCARDACK = "DiscA#";
    public static final String KNOCKACK = "KnockA#";
    public static final String OPENACK = "OpenA#";
    public static final String STARTACK = "StartA#";
    public static final String NEXTGAME_ACK = "NG#";
    public static final String PRE_STRAT_ACK = "PS#";

}
