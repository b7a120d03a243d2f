/*
 * Process-wide registry of actions held by weak reference, so registering does not keep an action
 * alive; notifyListeners runs each still-reachable action in the order it was added.
 */
package so.plotline.insights.Helpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ListenerHub {
    public static ListenerHub instance;
    public List<WeakReference<Action>> listeners = new ArrayList<>();

    public static ListenerHub getInstance() {
        if (instance == null) {
            instance = new ListenerHub();
        }
        return instance;
    }

    public void addListener(WeakReference<Action> newListener) {
        listeners.add(newListener);
    }

    public void notifyListeners() {
        try {
            // Cleared references are skipped but stay in the list, and an exception from one
            // action stops the rest from running.
            for (WeakReference<Action> listener : listeners) {
                Action flowView = listener.get();
                if (flowView != null) {
                    flowView.execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
