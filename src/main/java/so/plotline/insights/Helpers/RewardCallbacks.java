/*
 * Keeps one listener per reward id in a shared singleton and calls it with true when that reward
 * is triggered. The target object is only weakly held, so a registration lapses once its target is
 * garbage collected.
 */
package so.plotline.insights.Helpers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RewardCallbacks {
    public static RewardCallbacks instance = new RewardCallbacks();

    public static RewardCallbacks getInstance() {
        return instance;
    }

    /**
     * register overwrites any earlier entry for the same id. A successful trigger leaves the entry
     * in place, so the same reward can fire again.
     */
    public Map<String, CallbackEntry> callbacks = new HashMap<>();

    public void triggerReward(String rewardId) {
        // let's call callback registered with the rewardId
        if (rewardId != null) {
            CallbackEntry entry = callbacks.get(rewardId);
            // If the entry is missing or its target was collected, the id is removed, so later
            // triggers only log until register is called again.
            if (entry != null && entry.getTarget().get() != null) {
                entry.getCallback().onResult(true);
            } else {
                DebugHelper.log("No callback registered or callback target has been garbage collected for rewardId " + rewardId );
                callbacks.remove(rewardId);
            }
        }
    }

    public void register(String rewardId, Object target, RewardListener callback) {
        callbacks.put(rewardId, new CallbackEntry(target, callback));
    }

    /**
     * RewardListener interface - notified when the reward registered under a rewardId is triggered.
     */
    public interface RewardListener {
        void onResult(boolean result);
    }

    public static class CallbackEntry {
        public WeakReference<Object> target;
        public RewardListener callback;

        public CallbackEntry(Object target, RewardListener callback) {
            this.target = new WeakReference<>(target);
            this.callback = callback;
        }

        public RewardListener getCallback() {
            return callback;
        }

        public WeakReference<Object> getTarget() {
            return target;
        }
    }
}
