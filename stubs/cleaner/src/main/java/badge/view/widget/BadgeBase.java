/*
 * Missing outside library of the cleaner screens (a count badge drawn over a target view), written
 * from its callers.
 */
package badge.view.widget;

import android.view.View;

public interface BadgeBase {
    /** Where the badge sits inside its target, as android.view.Gravity flags. */
    void setBadgeGravity(int gravity);

    /** Moves the badge from its gravity edge by these offsets, in dp when isDpValue is set. */
    void setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Attaches the badge to the target view (a container gets the badge as a child). */
    void bindTarget(View target);

    void setShowShadow(boolean showShadow);

    /** When off, numbers above 99 show as "99+". */
    void setExactMode(boolean exact);

    void setBadgeBackgroundColor(int color);

    /** Shows the number; 0 shows nothing. */
    void setBadgeNumber(int number);

    /** Shows the text; an empty text shows nothing. */
    void setBadgeText(String text);
}
