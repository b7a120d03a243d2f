package so.plotline.insights.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.PlotlinePush;
import so.plotline.insights.PlotlineStyles;

/**
 * Helper transparent activity that is used by:
 * 1. Android permission prompt (T+)
 * 2. Notifications and deep links - to open the link or the app when clicked
 */
public class PlotlinePushActivity extends AppCompatActivity {
    // Asks for the notification permission on Android 13+, otherwise just refreshes the stored status
    public final void requestNotificationPermission() {
        // Should only be used for T+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Before Android 13 no runtime prompt exists, so only the stored status is refreshed
            // and the activity closes at once.
            PlotlinePush.refreshPermissionStatus(this);
            finish();
            return;
        }

        // Actually ask
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            // request for permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);

            // The counter is bumped when the prompt is requested, before any answer arrives, so
            // dismissed prompts count too.
            PlotlinePush.incrementPushPermissionCount(this);

            // The result arrives in onRequestPermissionsResult, which finishes this activity
        } else {
            // User seems to have already granted it!
            // Set that we're good
            PlotlinePush.refreshPermissionStatus(this);
            // Finish
            finish();
        }
    }

    /**
     * Tracks a click only for bundles flagged isPlotline. It then opens the URL, or the app when
     * the URL is empty, and always finishes. A null url would throw at isEmpty, so callers pass a
     * non-null string.
     */
    public final void handleNotificationIntent(String url, Bundle notificationData) {
        if (notificationData.getBoolean("isPlotline")) {
            String nid = notificationData.getString("notificationId");
            String cid = notificationData.getString("campaignId");

            // Handle custom data if any
            PlotlinePush.getInstance().parseCustomData(notificationData);

            // Track action here
            BackendApi.trackPushNotification(this, nid, cid, "click");
        }

        // Don't go to view unless this is valid
        if (!url.isEmpty()) {
            // Simulate a View call. opens up browser or the app for links
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the view target start in its own task, separate from this transparent
            // helper that finishes right away.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            // No deeplink
            // Simply just launch normally
            Intent pm = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
            // The launch intent can be null if the package has no launcher activity.
            startActivity(pm);
        }

        // Actually done
        finish();
    }

    @Override
    public void finish() {
        // Passing 0,0 after finishing suppresses the exit animation, so the transparent activity
        // leaves without a visible flash.
        super.finish();

        // Disable all exit animations when done
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the window is created transparent.
        setTheme(PlotlineStyles.plotline_activity_transparent);
        super.onCreate(savedInstanceState);

        // Unpack bundle
        Bundle transparentBundle = getIntent().getBundleExtra("bundle");

        // We must have a bundle
        if (transparentBundle == null) {
            // Without the extras bundle there is no work to do, so the activity closes at once.
            finish();
            return;
        }

        // What are we doing?
        String deeplink = transparentBundle.getString("deepLink");
        // A deep link takes priority over the permission request. If neither is present, the
        // activity stays open without finishing.
        boolean askUser = transparentBundle.getBoolean("requestPermission");

        // Start
        if (deeplink != null) {
            // We have a deeplink so need to deal with that
            handleNotificationIntent(deeplink, transparentBundle);
        } else if (askUser) {
            // No deeplink, so show the permission dialog
            requestNotificationPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This is the permissions prompt callback
        if (requestCode == 1) {
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated as denied.
            boolean state = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);

            // Update push state
            PlotlinePush.updatePushPermissionState(this, state);

            // The returned value is discarded, so only side effects of this call matter here.
            PlotlinePush.getInstance().getPushListenerValue();
        }

        // Always finish after the prompt
        finish();
    }
}
