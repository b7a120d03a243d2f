/*
 * ImageView that draws one card as a LayerDrawable. setCard looks up a drawable resource named
 * after the card text, then buildLayerDrawable stacks the card face under a transparent layer or a
 * border highlight layer. The choice depends on whether the card is a cut joker, a joker or marked
 * invalid. Highlight flags come only from the three-argument constructor; the attribute
 * constructors leave them false.
 */
package com.pelnetec.learn.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnetec.R;
import com.pelnetec.learn.model.LearnRummyCard;
import com.pelnetec.lobby.uiutils.DisplayUtils;

/**
 * This class represent any Card View
 */
public class LearnRummyCardView extends AppCompatImageView {

    boolean isJokerHighlight;
    boolean isInvalidCardHighlight;
    boolean isCutJokerWithDeck;
    private LearnRummyCard card;

    public LearnRummyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnRummyCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LearnRummyCardView(Context context, boolean invalidCardHighlight, boolean jokerHighlight) {
        super(context);
        this.isInvalidCardHighlight = invalidCardHighlight;
        this.isJokerHighlight = jokerHighlight;
    }

    /**
     * Layer 0 is the card face. Layer 1 is the cut-joker overlay for cut jokers, or else a border
     * or transparent layer. Layer 2 exists only for cut jokers and holds the joker border. When
     * invalid highlighting is on and the card is neither a cut joker nor a joker, this reads the
     * card field, so setCard must have assigned it first.
     */
    public LayerDrawable buildLayerDrawable(int cardId, boolean isCutJoker, boolean isJoker) {

        Drawable[] layers;
        if (isCutJoker) {
            layers = new Drawable[3];
        } else {
            layers = new Drawable[2];
        }
        if (isCutJoker) {
            layers[1] = getResources().getDrawable(R.drawable.cut_joker_highlight);
            if (isJokerHighlight) {
                layers[2] = getResources().getDrawable(R.drawable.green_transparent_border_highlight);
            } else {
                layers[2] = new ColorDrawable(Color.TRANSPARENT);
            }
        } else {
            if (isJoker) {
                if (isJokerHighlight) {
                    layers[1] = getResources().getDrawable(R.drawable.green_transparent_border_highlight);
                } else {
                    layers[1] = new ColorDrawable(Color.TRANSPARENT);
                }
            } else if (this.isInvalidCardHighlight && card.isInvalidCard()) {
                layers[1] = getResources().getDrawable(R.drawable.red_transparent_border_highlight);
            } else {
                layers[1] = new ColorDrawable(Color.TRANSPARENT);
            }
        }

        layers[0] = getResources().getDrawable(cardId);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Insets are in pixels. With joker highlight on, the face sits 4 px in, the cut-joker
        // overlay 2 px in, and the green border fills the bounds, so each outer layer frames the
        // one inside it.
        if (isCutJoker) {
            if (isJokerHighlight) {
                layerDrawable.setLayerInset(0, 4, 4, 4, 4);
                layerDrawable.setLayerInset(1, 2, 2, 2, 2);
                layerDrawable.setLayerInset(2, 0, 0, 0, 0);
            } else {
                layerDrawable.setLayerInset(0, 2, 2, 2, 2);
                layerDrawable.setLayerInset(1, 0, 0, 0, 0);
                layerDrawable.setLayerInset(2, 0, 0, 0, 0);
            }
        } else {
            // The face is inset 2 px so the full-size layer 1 border can show around it.
            layerDrawable.setLayerInset(0, 2, 2, 2, 2);
            layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        }

        return layerDrawable;

    }


    public void setCard(LearnRummyCard card) {
        this.card = card;
        // The card text, with '@' and '#' removed and trimmed, must match a drawable resource name
        // in the app package.
        int cardId = getResources().getIdentifier(card.getCard(), "drawable", getContext().getPackageName());
        DisplayUtils.getInstance().log("CARD ID", card.getCard());
        LayerDrawable layerDrawable = buildLayerDrawable(cardId, card.isCutJokerCard(), card.isJoker());
        this.setImageDrawable(layerDrawable);

    }

    public void setCutJokerWithDeck(boolean isEnabled) {
        this.isCutJokerWithDeck = isEnabled;
    }
}
