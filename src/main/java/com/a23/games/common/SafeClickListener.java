package com.a23.games.common;

import android.view.View;

/**
 * A click listener that passes a click on to {@link #onSafeClick(View)} only when its
 * {@link ClickGuard} allows it, and logs what onSafeClick throws.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private final ClickGuard guard;

    public SafeClickListener(ClickGuard guard) {
        this.guard = guard != null ? guard : ClickGuard.getInstance();
    }

    public abstract void onSafeClick(View v) throws Exception;

    @Override
    public final void onClick(View v) {
        if (!guard.allowClick()) {
            return;
        }
        try {
            onSafeClick(v);
        } catch (Exception e) {
            AppHelper.getInstance().logException(v != null ? v.getContext() : null, e);
        }
    }
}
