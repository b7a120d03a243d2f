/*
 * Contract for reacting to an activity being paused and resumed.
 */
package com.pelnetec.game.listners;

public interface ActivityLifeCycleListener {
    void onActivityPause();
    void onActivityResume();
}
