/*
 * Holds fixed delays in milliseconds, plus one session timeout given in seconds, which needs
 * multiplying by 1000 for a millisecond API (10800 becomes 10,800,000).
 */
package com.pelnetec.constants;

public class TimerConstants {

    // TIMER IN MILLI SECONDS
    public static final int TIMER_HALF_SEC = 500;
    public static final int TIMER_1SEC = 1000;
    public static final int TIMER_2SEC = 2000;
    public static final int TIMER_3SEC = 3000;
    public static final int TIMER_4SEC = 4000;
    public static final int TIMER_5SEC = 5000;
    public static final int TIMER_6SEC = 6000;
    public static final int TIMER_7SEC = 7000;
    public static final int TIMER_10SEC = 10000;
    /**
     * Declared long while most values are int, so it passes straight to APIs that take a long
     * delay; the int values widen to long automatically.
     */
    public static final long GAME_SWITCH_BTN_DISABLE_TIME = 1000;

    /**
     * Holds the same 1000 milliseconds as TIMER_1SEC.
     */
    public static final int TOURNEY_LEVEL_TIMER = 1000;
    public static final long DELAY_TIMER_CLICK_EVENT = 300; // milliseconds
    public static final long DELAY_TIMER_CLICK_EVENT_GAME = 200; // milliseconds
    public static final long DELAY_TIMER_CLICK_EVENT_LONG = 500; // milliseconds

    // APPLICATION SESSION TIMEOUT
    public static final int APP_SESSION_TIME_OUT_UINT_SECONDS = 10800; // 3 Hours

}
