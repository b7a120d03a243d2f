/*
 * Groups Mixpanel event names and property keys as static strings in two nested classes, Events
 * and Properties.
 */
package com.a23.games.analytics.mixpanel;

public class MixPanelConstants {

    public static class Events {
        public static String profileEditButtonClicked = "PokerProfileEditButtonClicked";


    }

    public static class Properties {
        public static String username = "Username";
        public static String timestampProperty = "Timestamp";

    }
}
