/*
 * Draws a lobby tooltip as a full-width ConstraintLayout that holds a content box and a small
 * arrow box. The anchor's horizontal pixel offset and the available width are turned into a
 * guideline alignment. That alignment decides how TooltipAnchorConstraints places the box and
 * whether the box is shifted sideways. During layout the box writes its window position into the
 * shared boxHeight state, so the caller can read it after composition. The header text picks which
 * tooltip body is drawn inside the box.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.lobby.uiutils.DisplayUtils

/**
 * offset is in pixels and is converted to dp before use. yOffset moves only the arrow. boxHeight
 * receives the content box's window position (x, y), not a height.
 */
internal class TooltipPopupBoxContent(private val offset: IntOffset,
                                      private val onDismiss: () -> Unit,
                                      private val headerText: String, private val isOEM: Boolean,
                                      private val shouldInvertTooltip: Boolean, private val yOffset: Dp,
                                      private val boxHeight: MutableState<IntOffset>, private val text: String,
                                      private val tourneyGameDef: TourneyGameDef?) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Tooltip width is a share of the available width, smaller on tablets
        val parentWidth = ((constraints.maxWidth) *
                if (DisplayUtils.getInstance().isTablet()) 0.5 else 0.7).toInt()

        // Both the anchor x and the max width are converted from px to dp before the alignment is
        // chosen. The result is compared with GuideLine40 and GuideLine50 further down.
        val guidelinePrev = getCustomAlignment(pxToDp(offset.x), pxToDp(constraints.maxWidth))

        // A tap anywhere in the full-width layout calls onDismiss. The tooltip box and the arrow
        // each carry their own no-op click handler.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .noRippleClickable { onDismiss.invoke() }) {
            val (arrowRef, boxRef) = createRefs()
            // Guidelines sit at 5% steps of the layout width. The start one, the 25% one and the
            // 70–95% ones are passed to TooltipAnchorConstraints.
            val guidelineStart = createGuidelineFromStart(0.05f)
            val guidelineStart2 = createGuidelineFromStart(0.10f)
            val guidelineStart3 = createGuidelineFromStart(0.15f)
            val guidelineStart4 = createGuidelineFromStart(0.20f)
            val guidelineStart5 = createGuidelineFromStart(0.25f)
            val guidelineStart6 = createGuidelineFromStart(0.30f)
            val guidelineStart7 = createGuidelineFromStart(0.35f)
            val guidelineStart8 = createGuidelineFromStart(0.40f)
            val guidelineStart9 = createGuidelineFromStart(0.45f)
            val guidelineStart10 = createGuidelineFromStart(0.50f)
            val guidelineStart11 = createGuidelineFromStart(0.55f)
            val guidelineStart12 = createGuidelineFromStart(0.60f)
            val guidelineStart13 = createGuidelineFromStart(0.65f)
            val guidelineStart14 = createGuidelineFromStart(0.70f)
            val guidelineStart15 = createGuidelineFromStart(0.75f)
            val guidelineStart16 = createGuidelineFromStart(0.80f)
            val guidelineStart17 = createGuidelineFromStart(0.85f)
            val guidelineStart18 = createGuidelineFromStart(0.90f)
            val guidelineStart19 = createGuidelineFromStart(0.95f)

            // This is the maximum width of the box. Example for a tablet with maxWidth 2000 px:
            // parentWidth is 1000, so the cap is pxToDp(550) dp. On a phone with maxWidth 1000 px,
            // parentWidth is 700 and the cap is pxToDp(700) dp, unless the header starts with
            // "Tourney" in any case, which uses the fixed dimension resource.
            val width = if (DisplayUtils.getInstance().isTablet()) {
                (pxToDp((parentWidth * 0.55).toInt())).dp
            } else if (headerText.startsWith("Tourney",
                    ignoreCase = true)
            ) {
                dimensionResource(id = R.dimen._208sdp)
            } else {
                pxToDp(parentWidth).dp
            }

            Box(
                modifier = ConditionalToolTipBG(isOEM)
                    .onGloballyPositioned { coordinates ->
                        coordinates.positionInWindow().let {
                            // The window position is rounded to whole pixels and stored again on
                            // every layout pass.
                            boxHeight.value = IntOffset(it.x.toInt(), it.y.toInt())
                        }
                    }
                    .widthIn(max = width)

                    .constrainAs(boxRef,
                        TooltipAnchorConstraints(shouldInvertTooltip,
                            arrowRef,
                            guidelineStart5,guidelinePrev,guidelineStart,
                            guidelineStart14,guidelineStart15,guidelineStart16,
                            guidelineStart17,guidelineStart18,guidelineStart19))
                    .offset(
                        x = if(guidelinePrev == CustomAlignment.GuideLine40 || guidelinePrev == CustomAlignment.GuideLine50)
                        pxToDp(offset.x).dp else 0.dp,0.dp)
                    .noRippleClickable(NoOpActionA),
                contentAlignment = Alignment.TopStart
            ) {

                // The header must match exactly and case-sensitively. Any other header leaves the
                // box empty.
                when (headerText) {
                    "Sit&Go Game" -> {
                        SNGLobbyTooltip(text, headerText, parentWidth)
                    }

                    "leaderboard" -> {
                        LeaderBoardLobbyTooltip(text, headerText, parentWidth)
                    }

                    "Tourney" -> {
                        TourneyInfoTooltip(tourneyGameDef)
                    }
                }
            }

            // The arrow's vertical anchoring flips with shouldInvertTooltip. It is moved right by
            // the anchor x converted to dp and down by yOffset.
            Box(modifier = Modifier
                .constrainAs(arrowRef, InvertedVerticalAnchors(shouldInvertTooltip))
                .offset(x = pxToDp(offset.x).dp, y = yOffset)
                .wrapContentSize()
                .noRippleClickable(NoOpActionB)) {
                // ConditionalTipBG picks the arrow's background from the OEM flag and the
                // inversion flag. The arrow is drawn in a fixed 20×10 dp area.
                Box(
                    modifier = ConditionalTipBG(isOEM,shouldInvertTooltip)
                        .size(20.dp, 10.dp))
            }

        }
    }
}
