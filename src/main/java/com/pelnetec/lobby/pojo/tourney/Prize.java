/*
 * Pairs a position with its prize as text; toString, the only method, prints both quoted.
 */
package com.pelnetec.lobby.pojo.tourney;

public class Prize {
    private String position;
    private String prize;

    @Override
    public String toString() {
        return "Prize{" +
                "position='" + position + '\'' +
                ", prize='" + prize + '\'' +
                '}';
    }
}
