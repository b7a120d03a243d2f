/*
 * Missing outside library of the cleaner screens (a count badge), written from its callers: the
 * badge.view.widget badge under the names this variant uses.
 */
package widget.badge.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class BadgeView extends badge.view.widget.BadgeView implements BadgeBase {
    public boolean badgeVisible = true;

    public BadgeView(Context context) {
        super(context);
    }

    @Override
    public void setBadgeMargin(float offsetX, float offsetY, boolean isDpValue) {
        setGravityOffset(offsetX, offsetY, isDpValue);
    }

    @Override
    public void setTargetView(View target) {
        bindTarget(target);
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
        setVisibility(visible && !TextUtils.isEmpty(getText()) ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setBadgeCount(int count) {
        setBadgeNumber(count);
    }

    @Override
    public void setBadgeText(String text) {
        super.setBadgeText(text);
        if (!badgeVisible) {
            setVisibility(INVISIBLE);
        }
    }
}
