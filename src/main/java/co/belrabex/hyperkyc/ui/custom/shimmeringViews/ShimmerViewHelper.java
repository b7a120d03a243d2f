/*
 * Keeps a view's shimmer state and drives its text paint's shader. onSizeChanged builds a gradient
 * running from minus the view's width to zero, with primary, reflection and primary colours at 0,
 * 0.5 and 1. The first call marks the helper set up and tells the callback. setGradientX
 * invalidates the view, and onDraw shifts the gradient by twice gradientX. Colours set before
 * setup are only stored until the first size change.
 */
package co.belrabex.hyperkyc.ui.custom.shimmeringViews;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Draws the shimmer of a {@link ShimmerViewBase}: while shimmering, the text paint gets a gradient
 * (primary color, reflection color, primary color) shifted by gradientX across the view.
 */
public class ShimmerViewHelper {

    /** Told once the view is laid out and the gradient is set up, so an animation can start. */
    public interface AnimationSetupCallback {
        void onSetupAnimation(View target);
    }

    private final View view;
    private final Paint paint;
    /**
     * The sweep offset, doubled when drawn.
     */
    private float gradientX;
    /**
     * Null until the first onSizeChanged.
     */
    private LinearGradient linearGradient;
    private final Matrix linearGradientMatrix = new Matrix();
    private int primaryColor;
    private int reflectionColor;
    private boolean isShimmering;
    private boolean isSetUp;
    private AnimationSetupCallback callback;

    public ShimmerViewHelper(View view, Paint paint) {
        this.view = view;
        this.paint = paint;
    }

    public float getGradientX() { return gradientX; }

    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        view.invalidate();
    }

    public boolean isShimmering() { return isShimmering; }

    public void setShimmering(boolean isShimmering) { this.isShimmering = isShimmering; }

    public boolean isSetUp() { return isSetUp; }

    public void setAnimationSetupCallback(AnimationSetupCallback callback) { this.callback = callback; }

    public int getPrimaryColor() { return primaryColor; }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        // Before setup the colour is only stored; onSizeChanged builds the gradient with it.
        if (isSetUp) resetLinearGradient();
    }

    public int getReflectionColor() { return reflectionColor; }

    public void setReflectionColor(int reflectionColor) {
        this.reflectionColor = reflectionColor;
        if (isSetUp) resetLinearGradient();
    }

    private void resetLinearGradient() {
        // The gradient sits left of the text, and CLAMP extends the primary colour beyond it, so
        // unshifted text shows the primary colour.
        linearGradient = new LinearGradient(-view.getWidth(), 0, 0, 0,
                new int[]{primaryColor, reflectionColor, primaryColor},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    /**
     * The gradient is rebuilt on every size change, but the callback is told only the first time.
     */
    public void onSizeChanged() {
        resetLinearGradient();
        if (!isSetUp) {
            isSetUp = true;
            if (callback != null) callback.onSetupAnimation(view);
        }
    }

    /** Called before the view draws its text. */
    public void onDraw() {
        if (isShimmering) {
            // Restores the shader after a non-shimmering frame cleared it.
            if (paint.getShader() == null) paint.setShader(linearGradient);
            // For example, with width 200 and gradientX 100, the shift is 200, so the gradient
            // spans 0 to 200 and the reflection is centred at 100.
            linearGradientMatrix.setTranslate(2 * gradientX, 0);
            if (linearGradient != null) linearGradient.setLocalMatrix(linearGradientMatrix);
        } else {
            // Without a shader the text draws in the paint's plain colour.
            paint.setShader(null);
        }
    }
}
