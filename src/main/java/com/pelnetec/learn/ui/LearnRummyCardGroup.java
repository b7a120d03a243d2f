/*
 * LinearLayout that shows one card set as overlapping card image views. setCardSets stores the set
 * and removes the old views, then createCardViews builds one LearnRummyCardView per card and
 * layoutCards sizes and adds them. Last, it puts a green border on the group only when set
 * highlighting is on and the set's text has no '#'. The highlight flags are read while card views
 * are built, so they take effect on the next setCardSets; only setJokerHighlight triggers that
 * rebuild itself.
 */
package com.pelnetec.learn.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnetec.R;
import com.pelnetec.learn.model.LearnRummyCard;
import com.pelnetec.learn.model.LearnRummyCardSet;

import java.util.ArrayList;

/**
 * It is Card Group view, as per number of sets
 */
public class LearnRummyCardGroup extends LinearLayout {
    public LearnRummyCardSet cardSet;
    private ArrayList<LearnRummyCardView> cards = new ArrayList<>();
    private float visibleCardFraction = 0.5f;
    private boolean isJokerHighlight = false;
    private boolean isInvalidCardHighlight = false;
    private boolean isValidSetHighlight = false;


    public LearnRummyCardGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnRummyCardGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Cards keep a 113:148 width-to-height ratio, so a 148 px height gives a 113 px width. When
     * the group wraps content in both directions, the height comes from the quiz_intro_card_height
     * dimension. Otherwise it is the current measured height, which depends on a measure pass
     * having run. The group must already have layout params, because getLayoutParams() is
     * dereferenced.
     */
    public final void layoutCards() {
        int cardwidth;
        for (int index = 0; index < cards.size(); index++) {
            LayoutParams params;
            if (this.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
                    && this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int height = (int) getResources().getDimension(R.dimen.quiz_intro_card_height);
                cardwidth = height * 113 / 148;
                params = new LayoutParams(cardwidth, height);
            } else {
                cardwidth = getMeasuredHeight() * 113 / 148;
                params = new LayoutParams(cardwidth, getMeasuredHeight());
            }
            // cards overlap, leaving only the visible fraction of each previous card
            if (index != 0) {
                // Example with width 113 and fraction 0.5: each card after the first gets margin
                // -(113 * 0.5) = -56.5, cast to -56, so 57 px of the previous card stays visible.
                params.setMarginStart((int) -(cardwidth * (1 - visibleCardFraction)));
            }
            // Z equal to the index draws each later card above the earlier ones where they
            // overlap.
            cards.get(index).setZ(index);
            cards.get(index).setLayoutParams(params);
            this.addView(cards.get(index));
        }
    }

    public final void createCardViews() {
        // getCards() parses the comma-separated text again on each call, so each view receives a
        // freshly built card object. View ids are the 0-based positions.
        for (int index = 0; index < this.cardSet.getCards().size(); index++) {
            LearnRummyCardView card = new LearnRummyCardView(this.getContext(), isInvalidCardHighlight, isJokerHighlight);
            card.setCard(this.cardSet.getCards().get(index));
            card.setId(index);
            cards.add(card);
        }
    }

    public void setCardSets(LearnRummyCardSet cardset) {
        this.cardSet = cardset;
        // Clearing both the list and the child views before rebuilding keeps repeated calls from
        // stacking duplicate cards.
        cards.clear();
        this.removeAllViews();
        createCardViews();
        layoutCards();

        if (isValidSetHighlight) {
            if (!cardset.hasInvalidCard()) {
                this.setBackgroundResource(R.drawable.green_transparent_border_highlight);
            } else {
                this.setBackground(null);
            }
        } else {
            this.setBackground(null);
        }
        this.requestLayout();
    }

    public void setInvalidCardHighlight(boolean invalidCardHighlight) {
        isInvalidCardHighlight = invalidCardHighlight;
    }

    public void setJokerHighlight(boolean isJokerHighlight) {
        // Rebuilds the current set so the new flag reaches freshly built card views. Before any
        // set is assigned, it only stores the flag.
        this.isJokerHighlight = isJokerHighlight;
        if (cardSet != null) {
            setCardSets(cardSet);
        }
    }


    public void setVisibleCardFraction(float percentage) {
        visibleCardFraction = percentage;
    }
}
