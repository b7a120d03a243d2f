/*
 * Takes the token query parameter from the link that opened it, marks the shared singleton as
 * subscribed with that token as its screen name, then starts the app's own launch activity and
 * finishes; without a token it finishes at once.
 */
package so.plotline.insights.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import so.plotline.insights.Plotline;
import so.plotline.insights.LayoutIds;

public class PlotlineActivity extends Activity {
    public String getToken(Uri uri) {
        if (uri != null) return uri.getQueryParameter("token");
        else return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_plotline);

        // Read the token from the opening link
        Uri data = getIntent().getData();

        String token = getToken(data);
        // Null here covers both a missing data URI and a URI that lacks the parameter.
        if (token == null) {
            finish();
            return;
        }

        Plotline.getInstance().setSubscribed(Boolean.TRUE);
        Plotline.getInstance().setScreenName(token);

        // Launch the app's main activity
        Intent pm = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
        startActivity(pm);

        // Done
        finish();
    }
}
