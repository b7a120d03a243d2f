/*
 * A launch screen that turns on full-screen flags, shows the appcard layout, then immediately
 * opens MainActivity2 without animation and finishes itself.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import air.com.ace2three.mobile.cash.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class EmptyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme2);
        // request a window without title bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flags are ORed into the current visibility: fullscreen from JELLY_BEAN, and
        // immersive sticky from JELLY_BEAN_MR2.
        int UI_OPTIONS = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                UI_OPTIONS |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                UI_OPTIONS |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
        setContentView(R.layout.appcard);

        Intent intent = new Intent(this, MainActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // overridePendingTransition(0, 0) is called both after starting MainActivity2 and after
        // finish, which suppresses both the opening and the closing animation.
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);

    }
}
