/*
 * Builds the tooltip popup inside a ConstraintLayoutScope as two boxes: a bubble holding one of
 * three tooltip bodies, and a small tip box that the bubble is linked to. Each call first writes
 * contentTracker, which the measure policy reads, and marks the composition source as Content if
 * it is still Unknown. The tip is pinned to the parent's top or bottom edge according to
 * shouldInvertTooltip. The bubble attaches below or above the tip and stretches between the 5% and
 * 95% guidelines. After every successful composition, a SideEffect runs ConstraintSetUpdate with
 * the shared start and end states and the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.lobby.uiutils.DisplayUtils

import androidx.compose.ui.layout.onGloballyPositioned

import kotlinx.coroutines.channels.Channel

internal class TooltipPopupConstraintLayoutContent(
    private val offset: IntOffset,
    private val isOEM: Boolean,
    private val tourneyGameDef: TourneyGameDef,
    private val text: String,
    private val headerText: String,
    private val boxHeight: MutableState<Float>,
    private val parentWidth: Int,
    private val xCoordinatePercent: CustomAlignment,
    private val channel: Channel<RawConstraintSet>,
    private val shouldInvertTooltip: Boolean,
    private val yOffset: Dp,

    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val scope: ConstraintLayoutScope,
) {
    @Composable
    operator fun invoke() {
        // TooltipPopupConstraintLayoutMeasurePolicy reads contentTracker during measure, so this
        // write ties each recomposition of this content to that read.
        contentTracker.value = Unit
        // The source moves from Unknown to Content only the first time; a value already set to
        // something else is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        with(scope) {
            // Clears the references and helpers made by the previous composition, so createRefs
            // and the guidelines below start from a fresh set on every recomposition.
            reset()

            // header is the small tip box and content is the bubble.
            val (header, content) = createRefs()

            // A vertical guideline at 5% of the layout width from the start edge. Together with
            // gl95_per it bounds the bubble's horizontal constraints.
            val gl5_per = createGuidelineFromStart(0.05f)

            createGuidelineFromStart(0.10f)

            createGuidelineFromStart(0.15f)

            createGuidelineFromStart(0.20f)

            createGuidelineFromStart(0.25f)

            createGuidelineFromStart(0.30f)

            createGuidelineFromStart(0.35f)

            createGuidelineFromStart(0.40f)

            createGuidelineFromStart(0.45f)

            createGuidelineFromStart(0.50f)

            createGuidelineFromStart(0.55f)
            createGuidelineFromStart(0.60f)

            createGuidelineFromStart(0.65f)
            createGuidelineFromStart(0.70f)

            createGuidelineFromStart(.75f)

            createGuidelineFromStart(.80f)

            createGuidelineFromStart(.85f)

            createGuidelineFromStart(.90f)

            val gl95_per = createGuidelineFromStart(0.95f)

            // Tablets get 55% of parentWidth, so 1000 px becomes 550 px before pxToDp converts it.
            // Otherwise a "Tourney" header, matched ignoring case, gets a fixed dimension, and
            // every other header gets the full parentWidth converted to dp.
            val allowedWidth = if (DisplayUtils.getInstance().isTablet())
                pxToDp((parentWidth * 0.55).toInt()).dp else if (headerText.equals("Tourney", ignoreCase = true)) {
                dimensionResource(R.dimen._208sdp)
            } else {
                pxToDp(parentWidth).dp
            }

            // onGloballyPositioned writes the bubble's height in pixels into boxHeight each time
            // it is positioned, so code holding that state can read the real size. widthIn then
            // caps the bubble at allowedWidth.
            val modifierChain = ConditionalToolTipBG(isOEM)
                .onGloballyPositioned { layoutCoordinates ->
                    boxHeight.value = layoutCoordinates.size.height.toFloat()
                }
                .widthIn(max = allowedWidth)
                .constrainAs(content) {
                    // When inverted, the bubble hangs below the tip; otherwise it sits above it.
                    if (shouldInvertTooltip) {
                        top.linkTo(header.bottom)
                    } else {
                        bottom.linkTo(header.top)
                    }
                    start.linkTo(gl5_per)
                    end.linkTo(gl95_per)

                }
                .offset(
                    x = when (xCoordinatePercent) {
                        // Only GuideLine40 and GuideLine50 shift the bubble sideways by offset.x,
                        // converted from px with pxToDp. Every other alignment leaves it where its
                        // constraints place it.
                        CustomAlignment.GuideLine40,
                        CustomAlignment.GuideLine50 -> {
                            pxToDp(offset.x).dp
                        }


                        else -> {
                            0.dp
                        }
                    },
                    y = 0.dp
                )
                .noRippleClickable {}

            Box(
                modifier = modifierChain
            ) {
                // The exact, case-sensitive header text chooses the body. Any other text leaves
                // the bubble empty but still styled and width-capped.
                when (headerText) {
                    "Sit&Go Game" -> SNGLobbyTooltip(text, headerText, parentWidth)
                    "Tourney" -> TourneyInfoTooltip(tourneyGameDef)
                    "leaderboard" -> LeaderBoardLobbyTooltip(text, headerText, parentWidth)
                }
            }

            // The tip sits at the parent's top or bottom edge. It is then shifted by offset.x,
            // converted to dp, and by yOffset.
            val modifierChain0 = Modifier
                .constrainAs(header) {
                    if (shouldInvertTooltip) {
                        top.linkTo(parent.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                }
                .offset(
                    x = pxToDp(offset.x).dp,
                    y = yOffset
                )
                .wrapContentSize()
                .noRippleClickable {}


            Box(
                modifier = modifierChain0
            ) {
                // A 20 by 10 dp box whose background, from ConditionalTipBG, depends on isOEM and
                // on whether the tooltip is inverted.
                Box(
                    modifier = ConditionalTipBG(isOEM, shouldInvertTooltip)
                        .size(20.dp, 10.dp)
                )
            }

            // Reports the measured layout state back after every successful composition.
            SideEffect(remember(scope, channel) {
                // Because the update is remembered with scope and channel as keys, the same
                // ConstraintSetUpdate instance is reused until either key changes.
                ConstraintSetUpdate(scope, start, end, channel)
            })
        }
    }
}
