/*
 * Gathers string keys as public static fields that are not final, so any code can reassign them at
 * runtime and every reader sees the change.
 */
package com.pelnetec.constants;

public class ArrayStrings {


    public static String game_avatar_text_rotation_challenge_reject = "game_avatar_text_rotation_challenge_reject";
    public static String game_avatar_text_rotation = "game_avatar_text_rotation";
    public static String game_avatar_text_rotation_oem = "game_avatar_text_rotation_oem";
    /**
     * The stored value is "fast_finger", not the field name.
     */
    public static String fastest_finger = "fast_finger";
    /**
     * This is show validator key added in array strings
     */
    public static String show_validator = "show_validator";
    public static String get_minimumScore = "get_minscore";
    public static String plotline_event_key_array = "plotline_event_array_key";

}
