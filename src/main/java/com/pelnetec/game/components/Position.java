/*
 * A mutable pair of int bounds, begin and end, both 0 until set, which toString prints as "begin -
 * end".
 */
package com.pelnetec.game.components;

public class Position {

    private int begin;

    private int end;

    public Position() {
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return getBegin() + " - " + getEnd();
    }
}
