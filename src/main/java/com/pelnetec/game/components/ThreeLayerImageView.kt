/*
 * Card image view that paints up to three layers: a background chosen from joker state, the
 * ImageView's own image, and an optional foreground. setSourceCard stores the card name and joker
 * and decides whether a background is painted. setForegroundCompat picks the foreground, and
 * onDraw resolves the background again on every draw. A card matches the joker when both names
 * share the text after their first character, or when the joker starts with "j" and the card's
 * suffix is "1". Subclasses can switch either extra layer off through the two open methods.
 */
package com.pelnetec.game.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.pelnetec.R
import com.pelnetec.game.domain.Table

/**
 * Allows drawing the source card, overlay, and highlight image in
 * a way that the overlay card will be drawn behind the source card,
 * while the highlight card will be drawn over the source and overlay.
 */
open class ThreeLayerImageView : ImageView {
    private var bgDrawable: Drawable? = null
    private var foregroundDrawable: Drawable? = null
    private var source : String? = null
    private var joker : String? = null
    /**
     * Its joker card is used whenever setSourceCard received no non-empty joker.
     */
    var mtable:Table?=null
    /**
     * When false, no joker background is chosen, and a matching highlight becomes the empty
     * drawable.
     */
    var mIsShowHighlight:Boolean=true
    /**
     * Recomputed by every setSourceCard call; when false, onDraw paints no background.
     */
    var addBackground:Boolean=true

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    open fun isBackgroundEnabled():Boolean{
        return true
    }

    open fun isForegroundEnabled():Boolean{
        return true
    }

    /**
     * substring(1) expects both names to have at least one character.
     */
    fun getJokerOverlayResId(jokerCardName: String, sourceName: String): Int {
        if (sourceName.startsWith("jr") || sourceName.startsWith("jb")) {
            return R.drawable.white_card_bg_with_corner
        } else if ((jokerCardName.substring(1).equals(sourceName.substring(1), true)) || (jokerCardName.startsWith("j") && sourceName.substring(1).equals("1", true))) {
            // A match on the cutJokerId view gets the community overlay, and on any other view the
            // normal one. For example, joker "h5" and source "s5" match on suffix "5".
            return if (this.id == R.id.cutJokerId) {
                R.drawable.joker_overlay_community
            } else {
                R.drawable.joker_overlay_normal
            }
        }
        return R.drawable.white_card_bg_with_corner
    }
    /**
     * Returns null when the card does not match the joker, so callers fall back to another
     * drawable.
     */
    fun getJokerHighlightResId(jokerCardName: String, sourceName: String): Int? {
        return if ((jokerCardName.substring(1).equals(sourceName.substring(1), true)) ||
            (jokerCardName.startsWith("j") && sourceName.substring(1).equals("1", true))) {
            if (this.id == R.id.cutJokerId && mIsShowHighlight)
                R.drawable.joker_right_side_overlay
            else if (mIsShowHighlight)
                R.drawable.joker_left_side_overlay
            else
                R.drawable.empty
        } else {
            null
        }
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Only the foregroundCompat attribute is read, and the typed array is recycled even if
            // reading fails.
            val attr = context.obtainStyledAttributes(attrs, R.styleable.ThreeLayerImageView)
            try {
                foregroundDrawable = attr.getDrawable(R.styleable.ThreeLayerImageView_foregroundCompat)
            } finally {
                attr.recycle()
            }
        }
    }

    /**
     * Sets the drawable drawn over the card. For "empty", the joker highlight
     * matching the current joker and source is used when there is one.
     */
    fun setForegroundCompat(foregroundDrawable: Drawable?, emptyForeground: String?) {
        // The comparison is case-insensitive. A null value is not equal to "empty", so it takes
        // the else branch.
        if (emptyForeground.equals("empty",true)){
            // A joker passed to setSourceCard wins over mtable's joker card. With neither, no
            // highlight is looked up.
            val jokerName = when{
                 joker?.isNotEmpty() == true -> joker ?: ""
                 mtable?.getJokerCard()?.isNotEmpty()==true -> mtable?.getJokerCard() ?: ""
                else -> ""
            }
            val resId = if (jokerName.isEmpty()) null else getJokerHighlightResId(jokerName, source ?: "")
            // The given drawable is used whenever no highlight resource applies.
            this.foregroundDrawable = resId?.let { ResourcesCompat.getDrawable(resources, it, null) } ?: foregroundDrawable
        }else{
            this.foregroundDrawable = foregroundDrawable
        }
        invalidate()
    }

    open fun setSourceCard(drawable: Drawable?, resId: Int = -1, inSource: String? = "", inJoker: String? = null) {
        source = inSource
        joker = inJoker
        // Cleared because onDraw reloads the background on every draw.
        bgDrawable=null
        // A null name, or one containing deckcard, empty or glow, gets no background.
        addBackground = (inSource != null && inSource.indexOf("deckcard")==-1 && inSource.indexOf("deckcard_stacked")==-1 &&  inSource.indexOf("empty")==-1 && inSource.indexOf("glow")==-1)
        // A resource id other than -1 takes precedence over the drawable. With neither, the
        // current image stays.
        if (resId != -1)
            setImageResource(resId)
        else if (drawable != null)
            setImageDrawable(drawable)
    }

    override fun onDraw(canvas: Canvas) {
        var resId:Int = R.drawable.white_card_bg_with_corner
        if(addBackground) {
            // A null joker always gives the plain background, while an empty joker falls through
            // to mtable's joker card.
            if (joker==null) {
                resId = R.drawable.white_card_bg_with_corner
            } else if (joker?.isNotEmpty() == true && mIsShowHighlight && isBackgroundEnabled()) {
                resId = getJokerOverlayResId(joker ?: "", source ?: "")
            } else if (mtable?.getJokerCard()?.isNotEmpty()==true && mIsShowHighlight && isBackgroundEnabled()) {
                resId = getJokerOverlayResId(mtable?.getJokerCard() ?: "", source ?: "")
            } else {
                resId = R.drawable.white_card_bg_with_corner
            }
            // The background is loaded from resources and stretched to the whole view on each
            // draw.
            bgDrawable = ResourcesCompat.getDrawable(resources, resId, null)
            bgDrawable?.setBounds(0, 0, width, height)
            bgDrawable?.draw(canvas)
        }
        // This order produces the layering: background first, then the card image, then the
        // foreground on top.
        super.onDraw(canvas)
        if (foregroundDrawable != null && isForegroundEnabled()) {
            foregroundDrawable?.setBounds(0, 0, width, height)
            foregroundDrawable?.draw(canvas)
        }
    }
}
