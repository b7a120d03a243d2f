// Stand-in for the payment-orchestration SDK's bridge context: the host's context, activity and hooks a bridge talks through.
package in.dortarix.hyper.core;

import android.app.Activity;
import android.content.Context;

public class BridgeComponents {
    private final Context context;
    private final Activity activity;
    private final FragmentHooks fragmentHooks;
    private final CallbackInvoker callbackInvoker;
    private final TrackerInterface trackerInterface;

    public BridgeComponents(Context context, Activity activity, FragmentHooks fragmentHooks,
                            CallbackInvoker callbackInvoker, TrackerInterface trackerInterface) {
        this.context = context;
        this.activity = activity;
        this.fragmentHooks = fragmentHooks;
        this.callbackInvoker = callbackInvoker;
        this.trackerInterface = trackerInterface;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public FragmentHooks getFragmentHooks() {
        return fragmentHooks;
    }

    public CallbackInvoker getCallbackInvoker() {
        return callbackInvoker;
    }

    public TrackerInterface getTrackerInterface() {
        return trackerInterface;
    }
}
