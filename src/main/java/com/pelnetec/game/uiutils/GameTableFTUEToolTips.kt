/*
 * Builds a first-time tooltip from a layout, fills its texts by type, adds it to a parent
 * RelativeLayout and places it just below an anchor view. initialize must run first, because it
 * sets every lateinit and notNull property. It then applies fonts, binds texts, shows only the
 * arrow that matches the alignment, and finally attaches and positions the tooltip. LEFT and RIGHT
 * placement cap the horizontal shift near the window edges. When the shift is capped, they move
 * the visible arrow by margin so it stays centred under the anchor.
 */
package com.pelnetec.game.uiutils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelnetec.R
import com.pelnetec.common.CustomFontUtils
import kotlin.math.min
import kotlin.properties.Delegates

class GameTableFTUEToolTips {

    enum class ALIGNMENT {
        LEFT,
        RIGHT,
        CENTER
    }

    enum class TYPE {
        MISSED_TURN,
        PLAYER_PROFILE
    }

    lateinit var context: Context

    // Position of tooltip
    lateinit var alignment: ALIGNMENT

    lateinit var type: TYPE

    // To add tooltip
    lateinit var parentView: RelativeLayout

    // The view which we take as anchor to position tooltip
    lateinit var anchorView: View

    // The layout inflated here
    lateinit var tooltipLayout: RelativeLayout

    lateinit var arrowLeft: ImageView
    lateinit var arrowRight: ImageView
    lateinit var arrowMiddle: ImageView
    /**
     * Right-hand bound used by positionRight, in the same x coordinates as the anchor's window
     * location.
     */
    var maxWidth by Delegates.notNull<Int>()

    var defaultArrowWidth by Delegates.notNull<Int>()

    // Gap between the arrow's edge and the edge of the tooltip body
    var defaultGapOfArrowEdgeToBodyEdge by Delegates.notNull<Int>()

    // Bottom margin kept on the arrow when its horizontal margin is changed
    var defaultArrowBottomMargin by Delegates.notNull<Int>()

    lateinit var header: TextView
    lateinit var description: TextView
    lateinit var label: TextView

    /**
     * Any other method called before this throws, since the properties it reads are still unset.
     * Texts and fonts are applied before attachAndPosition so that measuring sees the final
     * content.
     */
    fun initialize(parentView: RelativeLayout, anchorView: View, type : TYPE, context: Context, alignment: ALIGNMENT, maxWidth: Int) {
        this.parentView = parentView
        this.anchorView = anchorView
        this.type = type
        this.context = context
        this.alignment = alignment
        this.maxWidth = maxWidth
        // Inflated with no root, so the parent's addView supplies default layout params.
        tooltipLayout = LayoutInflater.from(context).inflate(R.layout.game_table_ftue_tooltip_layout, null) as RelativeLayout
        arrowLeft = tooltipLayout.findViewById(R.id.arrow_left)!!
        arrowRight = tooltipLayout.findViewById(R.id.arrow_right)!!
        arrowMiddle = tooltipLayout.findViewById(R.id.arrow_middle)!!
        header = tooltipLayout.findViewById(R.id.header)!!
        description  = tooltipLayout.findViewById(R.id.description)!!
        label  = tooltipLayout.findViewById(R.id.label)!!

        defaultArrowWidth = context.resources.getDimensionPixelOffset(R.dimen.game_table_ftue_tooltip_arrow_width)
        defaultGapOfArrowEdgeToBodyEdge = context.resources.getDimensionPixelOffset(R.dimen.game_table_ftue_tooltip_arrow_margin)
        // Written back as the bottom margin whenever a position method rewrites an arrow's margins
        // with setMargins.
        defaultArrowBottomMargin = context.resources.getDimensionPixelOffset(R.dimen._minus1sdp)
        applyFonts()
        bindTypeTexts()
        updateArrowVisibility()
        attachAndPosition()
    }

    fun attachAndPosition() {
        // Added before positioning; the position methods set x and y and do not change layout
        // params.
        parentView.addView(tooltipLayout)
        when (alignment) {
            ALIGNMENT.RIGHT -> {
                positionRight()
            }

            ALIGNMENT.LEFT -> {
                positionLeft()
            }

            ALIGNMENT.CENTER -> {
                positionCenter()
            }
        }
    }

    fun positionCenter() {
        val anchorLocation = getWindowLocation(anchorView)
        val tooltipDimens = measureTooltipLayout()

        // Centres the body under the anchor: anchor x 100, width 40, tooltip 200 wide gives x =
        // 100 + 20 - 100 = 20.
        val x =
            (anchorLocation[0] + anchorView.width / 2 - tooltipDimens[0] / 2)
        val y = (anchorLocation[1] + anchorView.height)
        setTooltipPosition(x.toFloat(), y.toFloat())

    }

    fun positionLeft() {
        val anchorLocation = getWindowLocation(anchorView)
        // Left margin that would put the arrow's centre on the anchor's centre: anchor x 100,
        // width 40, arrow 20 gives 110.
        val defaultArrowXFromParentStart = anchorLocation[0] + anchorView.width / 2 - defaultArrowWidth / 2

        // How far left of the anchor the body starts so the left arrow, sitting gap pixels in, is
        // centred. Arrow 20, gap 10, anchor 40 gives 10 + 10 - 20 = 0.
        val horizontalDiff =
            (defaultArrowWidth / 2 + defaultGapOfArrowEdgeToBodyEdge).minus(anchorView.width / 2)
        val leftOverflow =
            (anchorLocation[0] - context.resources.getDimensionPixelOffset(R.dimen._1sdp))

        // The shift is capped at the anchor's x minus a small inset, so the body's left edge stops
        // near the window's left side.
        val correctedHorizontalDiff = min(horizontalDiff, leftOverflow)

        val x = (anchorLocation[0] - correctedHorizontalDiff)
        val y = (anchorLocation[1] + anchorView.height)
        setTooltipPosition(x.toFloat(), y.toFloat())

        // Only when the cap applied is the arrow moved off its default spot, using the margin
        // computed above.
        if (correctedHorizontalDiff != horizontalDiff) {
            val layoutParams = arrowLeft.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(defaultArrowXFromParentStart, 0, 0, defaultArrowBottomMargin)
            arrowLeft.layoutParams = layoutParams
        }
    }

    fun positionRight() {
        val anchorLocation = getWindowLocation(anchorView)
        val tooltipDimens = measureTooltipLayout()

        // Distance the body's right edge extends past the anchor's x. Arrow 20, gap 10, anchor 40
        // gives 40, so the right edge meets the anchor's right edge.
        val horizontalDiff =
            (defaultArrowWidth / 2 + defaultGapOfArrowEdgeToBodyEdge).plus(anchorView.width / 2)

        val rightOverflow =
            (maxWidth.minus(anchorLocation[0])).minus(context.resources.getDimensionPixelOffset(R.dimen._1sdp))

        // Capped by the room between the anchor's x and maxWidth, less the inset.
        val correctedHorizontalDiff = min(horizontalDiff, rightOverflow)
        val x = (anchorLocation[0] - tooltipDimens[0] + correctedHorizontalDiff)
        val y = (anchorLocation[1] + anchorView.height)
        setTooltipPosition(x.toFloat(), y.toFloat())

        if (correctedHorizontalDiff != horizontalDiff) {
            val layoutParams = arrowRight.layoutParams as RelativeLayout.LayoutParams

            // Right margin equals the distance from maxWidth to the anchor's centre minus half the
            // arrow, so the arrow stays centred under the anchor.
            layoutParams.setMargins(
                0,
                0,
                (maxWidth.minus(anchorLocation[0])).minus(anchorView.width / 2)
                    .minus(defaultArrowWidth / 2),
                defaultArrowBottomMargin
            )
            arrowRight.layoutParams = layoutParams
        }
    }

    fun updateArrowVisibility() {
        // INVISIBLE rather than GONE, so the hidden arrows still take their space in the layout.
        arrowLeft.visibility = if (alignment == ALIGNMENT.LEFT) View.VISIBLE else View.INVISIBLE
        arrowRight.visibility = if (alignment == ALIGNMENT.RIGHT) View.VISIBLE else View.INVISIBLE
        arrowMiddle.visibility = if (alignment == ALIGNMENT.CENTER) View.VISIBLE else View.INVISIBLE
    }

    fun setTooltipPosition(x: Float, y: Float) {
        tooltipLayout.x = x
        tooltipLayout.y = y
    }

    fun applyFonts() {
        CustomFontUtils.getInstance().applyFont(context, header, 2)
        CustomFontUtils.getInstance().applyFont(context, label, 3)
        CustomFontUtils.getInstance().applyFont(context, description, 2)
    }

    /**
     * Index 0 holds x and index 1 holds y, both relative to the window.
     */
    fun getWindowLocation(view:View):IntArray{
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }

    /**
     * AT_MOST lets the tooltip size to its content, up to the parent's current size. An unlaid-out
     * parent gives zero bounds.
     */
    fun measureTooltipLayout(): IntArray {
        tooltipLayout.measure(
            View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(parentView.height, View.MeasureSpec.AT_MOST)
        )
        val measuredWidth = tooltipLayout.measuredWidth
        val measuredHeight = tooltipLayout.measuredHeight
        return intArrayOf(measuredWidth, measuredHeight)
    }

    fun detachFromParentView() {
        parentView.removeView(tooltipLayout)
    }

    /**
     * Only header and description vary by type; label keeps whatever text the layout gives it.
     */
    fun bindTypeTexts() {
       when (type) {
           TYPE.MISSED_TURN -> {
                header.text = context.getString(R.string.missed_turns_ftue_header)
                description.text = context.getString(R.string.missed_turns_ftue_description)
           }
           TYPE.PLAYER_PROFILE -> {
                header.text = context.getString(R.string.player_profile_ftue_header)
                description.text = context.getString(R.string.player_profile_ftue_description)
           }
       }

    }

}
