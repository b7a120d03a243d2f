/*
 * An image view that, once given a reference view, reports the reference's most recent measured
 * width and height as its own, so it takes up the same space. The reference is held weakly, so the
 * mirror does not keep it alive. With no reference set, after the reference is collected, or if
 * measuring throws, normal ImageView measurement from the parent's specs applies.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class MirrorImageView extends AppCompatImageView {
    public WeakReference<View> referenceView;
    public MirrorImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (referenceView != null) {
                View reference = referenceView.get();
                // If the reference has been collected, the default measurement is used in this pass.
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
