package so.plotline.insights;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the host app's activities: the resumed one becomes the current activity and its screen
 * is viewed; nudges for the current screen can be rechecked at any time.
 */
public class ActivityCallback implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** Makes the activity the current one and starts a screen view for it. */
    public void registerActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        Plotline.startScreenView(activity.getClass().getSimpleName(), activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public List<Fragment> getFragments() {
        Activity activity = currentActivity.get();
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        }
        return new ArrayList<>();
    }

    /** Shows the current flow step if the current screen and its elements now allow it. */
    public static void checkNudges() {
        Plotline plotline = Plotline.getInstance();
        Activity activity = plotline.getCurrentActivity();
        if (activity != null && plotline.getSessionData() != null) {
            plotline.getSessionData().maybeShowFlow(activity, null, false);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (currentActivity.get() != activity) {
            registerActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
