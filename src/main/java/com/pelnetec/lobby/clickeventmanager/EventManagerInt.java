/*
 * Declares a begin step and an end step, both returning booleans.
 */
package com.pelnetec.lobby.clickeventmanager;

public interface EventManagerInt {
    public boolean tryBegin();
    public boolean endProcess(boolean finishTask);
}
