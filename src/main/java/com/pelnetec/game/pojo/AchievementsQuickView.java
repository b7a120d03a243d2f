/*
 * Holds a player's display fields: gender, name, state, a float star count, player type and a
 * message.
 */
package com.pelnetec.game.pojo;

public class AchievementsQuickView {


    private String gender;
    private String userName;
    private String state;
    private float noOfStars;
    private String playerType;
    private String message;
}
