/*
 * Provides an observer whose annotated methods a Lifecycle calls for each of its six events once
 * the observer is added to it; every handler is empty, so observing does nothing beyond building
 * the tag.
 */
package com.pelnetec.tracking;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class MainLifecycleObserver implements LifecycleObserver {
    /**
     * Starts as a fixed prefix; the constructor appends the activity's simple class name, and any
     * exception there leaves only the prefix.
     */
    private String TAG = "LCO_";

    public MainLifecycleObserver(Activity activity) {
        try {
            TAG = TAG + activity.getClass().getSimpleName();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateEvent() {
    }
}
