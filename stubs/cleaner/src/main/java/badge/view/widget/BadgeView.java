/*
 * Missing outside library of the cleaner screens (a count badge drawn over a target view), written
 * from its callers: a small round label added to the target container.
 */
package badge.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeView extends AppCompatTextView implements BadgeBase {
    public int badgeGravity = Gravity.END | Gravity.TOP;
    public float offsetX;
    public float offsetY;
    public boolean exactMode;
    public View target;
    public final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context) {
        super(context);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(9));
        background.setColor(0xFFE84E40);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth((int) dp(18));
        setMinHeight((int) dp(18));
        setPadding((int) dp(5), 0, (int) dp(5), 0);
        setVisibility(INVISIBLE);
    }

    public float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        applyLayout();
    }

    @Override
    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        applyLayout();
    }

    @Override
    public void bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.target = target;
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        if (host != null) {
            host.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity));
            applyLayout();
        }
    }

    public void applyLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
            p.gravity = badgeGravity;
            p.setMargins((int) offsetX, (int) offsetY, (int) offsetX, (int) offsetY);
            setLayoutParams(p);
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins((int) offsetX, (int) offsetY, (int) offsetX, (int) offsetY);
            setLayoutParams(params);
        }
    }

    @Override
    public void setShowShadow(boolean showShadow) {
        setElevation(showShadow ? dp(2) : 0);
    }

    @Override
    public void setExactMode(boolean exact) {
        exactMode = exact;
    }

    @Override
    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    public void setBadgeNumber(int number) {
        if (number == 0) {
            setBadgeText("");
        } else if (number > 99 && !exactMode) {
            setBadgeText("99+");
        } else {
            setBadgeText(String.valueOf(number));
        }
    }

    @Override
    public void setBadgeText(String text) {
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }
}
