/*
 * Wraps a single public joker string, readable directly or through getJoker; toString quotes it
 * for logging.
 */
package com.pelnetec.game.pojo;

public class SetJokerModel {
    public String joker;

    public String getJoker() {
        return joker;
    }

    @Override
    public String toString() {
        return "SetJokerModel{" +
                "joker='" + joker + '\'' +
                '}';
    }
}
