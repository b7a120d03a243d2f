package so.plotline.insights.Modal;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Listeners.StepResultListener;

/**
 * Holds one smiley cell's state so that a tap can forward it to SmileyModal.handleSmileyClick.
 * All fields are fixed when the listener is built.
 */
public final class SmileyClickListener implements View.OnClickListener {

    public final SmileyModal owner;
    public final int index;
    public final TextView label;
    public final int textColor;
    public final int backgroundColor;
    public final StepResultListener listener;
    /**
     * This is the question index passed back to the listener, not the rating value.
     */
    public final Integer position;

    public SmileyClickListener(SmileyModal owner, int index, TextView label, int textColor,
                        int backgroundColor, StepResultListener listener, Integer position) {
        this.owner = owner;
        this.index = index;
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SmileyModal.handleSmileyClick(owner, index, label, textColor, backgroundColor, listener, position, view);
    }
}
