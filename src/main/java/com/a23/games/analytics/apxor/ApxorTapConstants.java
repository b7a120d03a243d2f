/*
 * Raw click-location and page codes paired with the display text that trackClickLocation reports
 * in their place.
 */
package com.a23.games.analytics.apxor;

public class ApxorTapConstants {

    //Header Constants
    public static final String PLATFORM_HEADER = "plHeader";
    public static final String PLATFORM_HEADER_TEXT = "Platform header";
    public static final String RUMMY_HEADER = "rummyHeader";
    public static final String RUMMY_HEADER_TEXT = "Rummy header";
    public static final String WRENCH_MENU= "Wrench Menu";
    public static final String WRENCH_MENU_TEXT= "Platform hamburger";
    public static final String SIDE_MENU= "sideMenu";
    public static final String SIDE_MENU_TEXT= "Rummy Hamburger";
    /**
     * The myA23 code keeps its text unchanged and is the only location whose page is also
     * reported.
     */
    public static final String MY_A23= "myA23";
    public static final String MY_A23_TEXT= "myA23";



    //Page constants
    public static final String A23_VOUCHERS = "A23Vouchers";
    /**
     * Page codes are compared case-insensitively, and a page outside these two adds no Page key.
     */
    public static final String A23_VOUCHERS_TEXT = "Reward";
    public static final String A23_BONUS= "A23Bonus";
    public static final String A23_BONUS_TEXT = "Myoffers";



}
