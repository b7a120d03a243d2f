/*
 * A Lottie animation view that takes its measured size from a weakly held reference view, copying
 * the reference's latest measured width and height. Without a reference, after it is
 * garbage-collected, or if anything throws, it measures normally from the parent's specs. The weak
 * reference keeps the mirror from holding the other view in memory.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public class MirrorLottieView extends LottieAnimationView {
    public WeakReference<View> referenceView;
    public MirrorLottieView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (referenceView != null) {
                View reference = referenceView.get();
                // If the reference has been collected, fall back to the default measurement.
                if (reference != null) {
                    setMeasuredDimension(reference.getMeasuredWidth(), reference.getMeasuredHeight());
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setReferenceView(View reference) {
        referenceView = new WeakReference<>(reference);
    }
}
