/*
 * Holds the values one rating cell needs and, on a tap, passes them with the tapped view to
 * RatingModal.handleRatingClick, which forwards them to the owning modal's highlightRating. All
 * fields are final, so each cell keeps the rating value, colors and step position it was created
 * with.
 */
package so.plotline.insights.Modal;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Listeners.StepResultListener;

public final class RatingClickListener implements View.OnClickListener {

    public final RatingModal owner;
    /**
     * The scale value this cell stands for, not its position in the row.
     */
    public final int index;
    public final TextView label;
    public final int textColor;
    public final int backgroundColor;
    public final boolean smiley;
    public final StepResultListener listener;
    public final Integer position;

    public RatingClickListener(RatingModal owner, int index, TextView label, int textColor,
                        int backgroundColor, boolean smiley, StepResultListener listener,
                        Integer position) {
        this.owner = owner;
        this.index = index;
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.smiley = smiley;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RatingModal.handleRatingClick(owner, index, label, textColor, backgroundColor,
                smiley, listener, position, view);
    }
}
