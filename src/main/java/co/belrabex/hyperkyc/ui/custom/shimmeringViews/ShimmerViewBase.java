package co.belrabex.hyperkyc.ui.custom.shimmeringViews;

/** A text view that can shimmer: a light reflection sweeping across its text. */
public interface ShimmerViewBase {
    float getGradientX();

    void setGradientX(float gradientX);

    boolean isShimmering();

    void setShimmering(boolean isShimmering);

    boolean isSetUp();

    void setAnimationSetupCallback(ShimmerViewHelper.AnimationSetupCallback callback);
}
