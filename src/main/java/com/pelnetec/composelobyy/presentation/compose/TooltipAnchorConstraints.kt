/*
 * Builds the constraints for the tooltip body inside a ConstraintLayout. The body sits below the
 * triangle pointer, or above it when inverted. Its horizontal edge follows the alignment value, so
 * it either hugs a parent edge or guideline or is centred on the triangle. On tablets the start
 * edge always goes to guideLine25 and the alignment is ignored.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

import com.pelnetec.lobby.uiutils.DisplayUtils

internal class TooltipAnchorConstraints(
    private val shouldInvertTooltip: Boolean,
    private val triangleShape: ConstrainedLayoutReference,
    private val guideLine25: VerticalAnchor,
    private val xCoordinatePercent: CustomAlignment?,
    private val guideLine5: VerticalAnchor,
    private val guideLine70: VerticalAnchor,
    private val guideLine75: VerticalAnchor,
    private val guideLine80: VerticalAnchor,
    private val guideLine85: VerticalAnchor,
    private val guideLine90: VerticalAnchor,
    private val guideLine95: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Vertical placement is set before the tablet check, so it holds on tablets too.
            if (shouldInvertTooltip) {
                bottom.linkTo(triangleShape.top)
            } else {
                top.linkTo(triangleShape.bottom)
            }
            // The early return skips the alignment mapping, so xCoordinatePercent has no effect on
            // tablets.
            if (DisplayUtils.getInstance().isTablet) {
                start.linkTo(guideLine25)
                return
            }
            // Left-side positions pin the start edge, so the body extends rightward from the
            // parent start or guideLine5. Right-side positions pin the end edge, so it extends
            // leftward; for example, GuideLine80 ties the end edge to guideLine80.
            when (xCoordinatePercent) {
                CustomAlignment.GuideLine0          -> start.linkTo(parent.start)
                CustomAlignment.GuideLine5          -> start.linkTo(parent.start)
                CustomAlignment.GuideLine10         -> start.linkTo(guideLine5)
                CustomAlignment.GuideLine15         -> start.linkTo(guideLine5)
                CustomAlignment.GuideLine20         -> start.linkTo(guideLine5)
                CustomAlignment.GuideLine25         -> start.linkTo(guideLine5)
                CustomAlignment.GuideLine30         -> start.linkTo(guideLine5)
                // Linking both edges to the triangle's edges centres the body horizontally on the
                // pointer.
                CustomAlignment.GuideLine40         -> {
                    start.linkTo(triangleShape.start)
                    end.linkTo(triangleShape.end)
                }
                CustomAlignment.GuideLine50         -> {
                    start.linkTo(triangleShape.start)
                    end.linkTo(triangleShape.end)
                }
                CustomAlignment.GuideLine70         -> end.linkTo(guideLine70)
                CustomAlignment.GuideLine75         -> end.linkTo(guideLine75)
                CustomAlignment.GuideLine80         -> end.linkTo(guideLine80)
                CustomAlignment.GuideLine85         -> end.linkTo(guideLine85)
                CustomAlignment.GuideLine90         -> end.linkTo(guideLine90)
                CustomAlignment.GuideLine95         -> end.linkTo(guideLine95)
                // GuideLine100 and the else branch, which also receives a null alignment, both pin
                // the end edge to the parent's end.
                CustomAlignment.GuideLine100        -> end.linkTo(parent.end)
                else                                -> end.linkTo(parent.end)
            }
        }
    }
}
