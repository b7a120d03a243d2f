/*
 * Missing outside library of the cleaner screens (a count badge), written from its callers: the
 * same badge as badge.view.widget under the names this variant uses.
 */
package widget.badge.core;

import android.view.View;

public interface BadgeBase {
    void setBadgeGravity(int gravity);

    /** Moves the badge from its gravity edge by these offsets, in dp when isDpValue is set. */
    void setBadgeMargin(float offsetX, float offsetY, boolean isDpValue);

    void setTargetView(View target);

    void setBadgeVisible(boolean visible);

    void setBadgeBackgroundColor(int color);

    /** Shows the count; 0 shows nothing. */
    void setBadgeCount(int count);

    void setBadgeText(String text);
}
