package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile;

import air.com.ace2three.mobile.cash.R;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.BannerAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.MainActivity2;

import com.google.android.gms.ads.AdSize;

/**
 * Base of the cleaner screens: shows the layout that getLayoutId names and offers the helpers the
 * screens share. The hooks below let a screen switch off what the base does for it.
 */
public abstract class MyActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    /** Whether the base wires the layout's back button (R.id.back) to onBackPressed. */
    public boolean isFeatureEnabled() {
        return true;
    }

    /** Whether the title bar (R.id.title) shows the screen's label. */
    public boolean showsToolbar() {
        return true;
    }

    /** Whether the screen uses the cleaner's own theme (AppTheme2) instead of its manifest theme. */
    public boolean usesAppTheme() {
        return false;
    }

    /** Whether ads are off for this screen. */
    public boolean isAdsDisabled() {
        return false;
    }

    /** Whether the base loads the screen's bottom banner (R.id.bbottomad). */
    public boolean isBannerEnabled() {
        return true;
    }

    /** Whether this screen shows ads at all. */
    public boolean shouldShowAds() {
        return true;
    }

    /** A home screen shows its own ads, so the base banner is left out. */
    public boolean isHomeScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (usesAppTheme()) {
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (showsToolbar() && findViewById(R.id.title) instanceof TextView && getTitle() != null) {
            setTextString(R.id.title, getTitle());
        }
        if (isFeatureEnabled() && findViewById(R.id.back) != null) {
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (isBannerEnabled() && shouldShowAds() && !isAdsDisabled() && !isHomeScreen() && !MainActivity2.vipUnlocked
                && findViewById(R.id.bbottomad) != null) {
            new BannerAdLoader(this, "YOUR_BANNER_AD_UNIT_ID", R.id.bbottomad, AdSize.SMART_BANNER,
                    (ViewGroup) findViewById(R.id.bbottomad).getParent(), true).load();
        }
    }

    public void setTextString(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setTitleResource(int stringRes) {
        View view = findViewById(R.id.title);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringRes);
        }
    }

    /**
     * Shows the view with a circular reveal from its centre, telling the listener when it starts and
     * ends. A view that is not laid out yet is shown at once, with the same listener calls.
     */
    public void revealView(View view, Animator.AnimatorListener listener) {
        view.setClickable(true);
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setVisibility(View.VISIBLE);
        }
        int w = view.getWidth();
        int h = view.getHeight();
        if (!view.isAttachedToWindow() || w == 0 || h == 0) {
            view.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onAnimationStart(null);
                listener.onAnimationEnd(null);
            }
            return;
        }
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, w / 2, h / 2, 0, (float) Math.hypot(w, h) / 2);
        reveal.setDuration(500);
        if (listener != null) {
            reveal.addListener(listener);
        }
        view.setVisibility(View.VISIBLE);
        reveal.start();
    }

    public int compareLong(long a, long b) {
        return Long.compare(a, b);
    }
}
