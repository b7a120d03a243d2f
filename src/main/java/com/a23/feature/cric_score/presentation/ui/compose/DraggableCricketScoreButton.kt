/*
 * Shows a floating score button over a full-screen layer and, while the view model's state says
 * the tooltip is visible, a popup beside it holding either a spinner or a carousel of matches. The
 * composable collects the view model's ui state and keeps the button's offset and its last root
 * bounds in remembered state. It passes those bounds and the measured container size to
 * computeTooltipPlacement, which picks the popup's side and top-left corner. Taps on the button or
 * on the overlay send ShowTooltip or HideTooltip events, and the visible flag comes back through
 * the state. Drawing order is fixed by zIndex: overlay, then button, then popup.
 */
package com.a23.feature.cric_score.presentation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.a23.feature.cric_score.DimenResourceIds
import com.a23.feature.cric_score.pLabel
import com.a23.feature.cric_score.presentation.model.CricketScoreEvent
import com.a23.feature.cric_score.presentation.viewmodel.CricketScoreViewModel
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

// Function to compute tooltip placement and auto flip logic
fun computeTooltipPlacement(
    buttonBounds: Rect,
    tooltipWidth: Float,
    tooltipHeight: Float,
    arrowSizePx: Float,
    screenWidthPx: Float,
    screenHeightPx: Float,
    safeAreaMarginPx: Float
): Triple<ArrowPosition, Float, Float> {
        // Free space on each side of the button after the safe margin. Vertical sides also reserve
        // room for the arrow; horizontal sides do not. A negative value means the button already
        // sits inside the margin on that side.
        val spaceTop = buttonBounds.top - safeAreaMarginPx - arrowSizePx
        val spaceBottom = screenHeightPx - buttonBounds.bottom - safeAreaMarginPx - arrowSizePx
        val spaceLeft = buttonBounds.left - safeAreaMarginPx 
        val spaceRight = screenWidthPx - buttonBounds.right - safeAreaMarginPx 

        // Sides are tried in fixed order: bottom, top, right, left. The first side whose space
        // fits the tooltip's height (vertical sides) or width (horizontal sides) wins. Example:
        // screen 1080x2000, margin 30, arrow 20, button spanning 100..200 by 450..550, tooltip
        // 600x200. Then spaceBottom = 2000 - 550 - 30 - 20 = 1400, so the tooltip goes below with
        // ArrowPosition.TOP.
        return when {
            // Prefer placing the tooltip below the button (arrow on top)
            spaceBottom >= tooltipHeight -> {
                // The tooltip is centred on the button and then kept inside the margins. In the
                // example, 150 - 300 = -150 is lifted to 30, and the upper bound is 1080 - 600 -
                // 30 = 450. coerceIn throws if that upper bound drops below the margin, which
                // happens when the tooltip plus two margins is wider than the screen.
                val x = (buttonBounds.center.x - tooltipWidth / 2).coerceIn(safeAreaMarginPx, screenWidthPx - tooltipWidth - safeAreaMarginPx)
                // The tooltip's top edge starts right at the button's bottom edge, with no arrow
                // offset added here.
                val y = buttonBounds.bottom
                Triple(ArrowPosition.TOP, x, y)
            }
            spaceTop >= tooltipHeight -> {
                val x = (buttonBounds.center.x - tooltipWidth / 2).coerceIn(safeAreaMarginPx, screenWidthPx - tooltipWidth - safeAreaMarginPx)
                // The y value is counted back from the button top. With top 450, tooltip 200 and
                // arrow 20, this gives y = 450 - (200 + 20) = 230.
                val y = buttonBounds.top - (tooltipHeight + arrowSizePx)
                Triple(ArrowPosition.BOTTOM, x, y)
            }
            spaceRight >= tooltipWidth -> {
                // To the right, the tooltip starts at the button's right edge and is centred
                // vertically on it, clamped the same way within the screen height.
                val x = buttonBounds.right
                val y = (buttonBounds.center.y - tooltipHeight / 2).coerceIn(safeAreaMarginPx, screenHeightPx - tooltipHeight - safeAreaMarginPx)
                Triple(ArrowPosition.START, x, y)
            }
            spaceLeft >= tooltipWidth -> {
                // To the left, the arrow size is subtracted as well, so the tooltip's right edge
                // ends arrowSizePx before the button's left edge.
                val x = buttonBounds.left - tooltipWidth - arrowSizePx
                val y = (buttonBounds.center.y - tooltipHeight / 2).coerceIn(safeAreaMarginPx, screenHeightPx - tooltipHeight - safeAreaMarginPx)
                Triple(ArrowPosition.END, x, y)
            }
            // Fallback: pick the side with most space
            else -> {
                // Reached only when no side fits. The largest space wins even if it is negative,
                // so the tooltip may run past the screen edge on that side. Ties go to bottom,
                // then right, then top, then left, the order of the branches below.
                val maxSpace = maxOf(spaceBottom, spaceRight, spaceTop, spaceLeft)
                when (maxSpace) {
                    spaceBottom -> {
                        val x = (buttonBounds.center.x - tooltipWidth / 2).coerceIn(safeAreaMarginPx, screenWidthPx - tooltipWidth - safeAreaMarginPx)
                        val y = buttonBounds.bottom
                        Triple(ArrowPosition.TOP, x, y)
                    }
                    spaceRight -> {
                        val x = buttonBounds.right
                        val y = (buttonBounds.center.y - tooltipHeight / 2).coerceIn(safeAreaMarginPx, screenHeightPx - tooltipHeight - safeAreaMarginPx)
                        Triple(ArrowPosition.START, x, y)
                    }
                    spaceTop -> {
                        val x = (buttonBounds.center.x - tooltipWidth / 2).coerceIn(safeAreaMarginPx, screenWidthPx - tooltipWidth - safeAreaMarginPx)
                        // Here y is the button top minus the tooltip height alone, without the
                        // arrow size used in the top branch above.
                        val y = buttonBounds.top - tooltipHeight
                        Triple(ArrowPosition.BOTTOM, x, y)
                    }
                    else -> { // spaceLeft
                        val x = buttonBounds.left - tooltipWidth - arrowSizePx
                        val y = (buttonBounds.center.y - tooltipHeight / 2).coerceIn(safeAreaMarginPx, screenHeightPx - tooltipHeight - safeAreaMarginPx)
                        Triple(ArrowPosition.END, x, y)
                    }
                }
            }
        }
}

/**
 * Button and tooltip positions are kept in pixels. buttonWidth, buttonHeight, topMargin and
 * startMargin are read as pixel values and converted to dp only where a size modifier needs them.
 * draggable only decides whether the drag detector is attached.
 */
@Composable
fun DraggableCricketScoreButton(
    viewModel: CricketScoreViewModel,
    draggable: Boolean = false,
    buttonWidth: Float,
    buttonHeight:Float,
    iconRes: Int,
    topMargin: Float,
    startMargin: Float,
) {
    // Each new uiState value recomposes this function, and matches, error and isTooltipVisible
    // below are all read from this snapshot.
    val state by viewModel.uiState.collectAsState()


    // Shared with the popup's clickable, and remembered so the same source survives recomposition.
    val source = remember { MutableInteractionSource() }


    // Top-left of the button in pixels relative to the container. A value of 0 is read as "not yet
    // placed" by the clamp further down.
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // Last bounds of the button in root coordinates. It is null until the first layout pass, and
    // the tooltip is not drawn while it is null.
    var buttonBounds by remember { mutableStateOf<Rect?>(null) }
     // Screen dimensions in pixels
   val config = LocalConfiguration.current
   val density = LocalDensity.current
   // Seeded from the configuration so the first composition has a size, then replaced by the
   // container's measured size in onSizeChanged.
   var screenW by remember { mutableFloatStateOf(with(density) { config.screenWidthDp.dp.toPx() }) }
   var screenH by remember { mutableFloatStateOf(with(density) { config.screenHeightDp.dp.toPx() }) }

    // Pre-convert dimensions in composition context
    val buttonWidthDp = with(density) { buttonWidth.toDp() }
    val buttonHeightDp = with(density) { buttonHeight.toDp() }
    // The round trip through dp leaves the value in pixels, so the margins stay in the same unit
    // as offsetX and offsetY.
    val topMarginPx = with(density) { topMargin.toDp().toPx() }
    val startMarginPx = with(density) { startMargin.toDp().toPx() }
    
    val buttonSizePx = with(density) { max(buttonWidthDp, buttonHeightDp).toPx() } // Use larger dimension when clamping the button inside the screen
    
    // Pre-calculate tooltip dimensions
    val tooltipWidth = with(density) { dimensionResource(id = DimenResourceIds.tooltip_width).toPx() }
    val tooltipHeight = with(density) { dimensionResource(id = DimenResourceIds.tooltip_height).toPx() }
    // The extra spacing is added to the tooltip height used for placement and for the arrow
    // fraction. It is 9dp when there is more than one match and 2dp otherwise, including when the
    // list is empty.
    val tooltipSpacing = with(density) { (if (state.matches.size > 1) 9.dp else 2.dp).toPx() }
    val totalTooltipHeight = tooltipHeight + tooltipSpacing
    val arrowSizePx = with(density) { dimensionResource(id = DimenResourceIds.arrow_icon_size).toPx() }
    
    // Pre-calculate margin values
    val marginPx = with(density) { dimensionResource(id = DimenResourceIds._10sdp).toPx() }




    // Full screen container; its measured size is used as the screen size
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { screenW = it.width.toFloat(); screenH = it.height.toFloat() },

        contentAlignment = Alignment.TopStart
    ) {
        // Tap-to-close overlay, drawn below the button and tooltip
        if (state.isTooltipVisible) {
            // Drawn only while the tooltip is open. Indication null gives no ripple, and a tap
            // anywhere off the button or popup sends HideTooltip.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(0f) // Below button and tooltip
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            viewModel.onEvent(CricketScoreEvent.HideTooltip)
                        }
                    )
            )
        }
        // Clamp initial position inside screen
        if (offsetX == 0f) {
            // Runs during composition: a zero offset is lifted to startMarginPx, so 0 becomes 24
            // when startMargin is 24. If startMargin is 0, the offset stays 0 and this check
            // repeats on every recomposition with the same result. coerceIn throws if the screen
            // is narrower than the button plus both margins.
            offsetX = offsetX.coerceIn(startMarginPx, screenW - buttonSizePx - startMarginPx)
        }
        if (offsetY == 0f) {
            // Same rule vertically, using topMarginPx.
            offsetY = offsetY.coerceIn(topMarginPx, screenH - buttonSizePx - topMarginPx)
        }

        // --- Make button draggable ---
        val buttonModifier = if (draggable) {
            // Keyed on Unit, so the gesture block starts once while attached. Offsets and screen
            // size are read through state and stay current, while marginPx and buttonSizePx keep
            // the values from when the block started.
            Modifier.pointerInput(Unit) {
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    val margin = marginPx
                    // Each drag step adds the finger movement and clamps to marginPx, not the
                    // start and top margins used for the first placement. With screenW 1080,
                    // button 150 and margin 30, x stays within 30..900.
                    offsetX = (offsetX + dragAmount.x).coerceIn(margin, screenW - buttonSizePx - margin)
                    offsetY = (offsetY + dragAmount.y).coerceIn(margin, screenH - buttonSizePx - margin)
                }
            }
        } else Modifier

        // Button
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .zIndex(1f)
                .onGloballyPositioned { coordinates ->
                    // Update button bounds whenever layout changes
                    buttonBounds = coordinates.boundsInRoot()
                }
                .then(buttonModifier),
            contentAlignment = Alignment.TopStart
        ) {
            // The callback gets the inverse of the current flag before the event is sent. Both
            // read state from this composition, so one tap flips visibility once from that
            // snapshot.
            ImageButton(
                resId = iconRes,
                onClick = {
                    viewModel.scoreWidgetCallbacks?.setToolTipVisible(!(state.isTooltipVisible))
                    // Toggle tooltip visibility
                    if (state.isTooltipVisible) {
                        viewModel.onEvent(CricketScoreEvent.HideTooltip)
                    } else {
                        viewModel.onEvent(CricketScoreEvent.ShowTooltip)
                    }
                },
                modifier = Modifier
                    .width(buttonWidthDp)
                    .height(buttonHeightDp).pLabel("GameTable_cricketScoreWidget"),
                contentDescription = "Cricket score button",
                color = Color.Gray
            )
        }

        // Tooltip overlay (Modal/Popup appearance)
        if (state.isTooltipVisible && buttonBounds != null) {
            // Always show tooltip when visible and bounds are available
            // Use auto flip logic
            val (arrowPosition, x, y) = computeTooltipPlacement(
                buttonBounds!!,
                tooltipWidth,
                totalTooltipHeight,
                arrowSizePx,
                screenW,
                screenH,
                marginPx
            )

            // Calculate dynamic arrow positions based on tooltip position
            val (arrowOffsetX, arrowOffsetY) = when (arrowPosition) {
                // The arrow fraction is the button centre's distance from the tooltip's left edge,
                // divided by the tooltip width. Centre 150 and x 30 with width 600 give 120 / 600
                // = 0.2. It is kept within 0.1..0.9 so the arrow stays off the corners, and the
                // cross axis is fixed at 0.5.
                ArrowPosition.TOP, ArrowPosition.BOTTOM -> {
                    val buttonCenterX = buttonBounds!!.center.x
                    val offsetX = (buttonCenterX - x) / tooltipWidth
                    Pair(offsetX.coerceIn(0.1f, 0.9f), 0.5f) // Allow some margin from edges
                }
                ArrowPosition.START, ArrowPosition.END -> {
                    val buttonCenterY = buttonBounds!!.center.y
                    // Side arrows divide by totalTooltipHeight, the same height passed to
                    // computeTooltipPlacement, so the fraction matches the height used for
                    // placement.
                    val offsetY = (buttonCenterY - y) / totalTooltipHeight
                    Pair(0.5f, offsetY.coerceIn(0.1f, 0.9f)) // Allow some margin from edges
                }
            }

            // Placed at the computed top-left with zIndex 2, so it draws over both the button and
            // the overlay.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .offset { IntOffset(x.roundToInt(), y.roundToInt()) }
                    .zIndex(2f),
                contentAlignment = Alignment.TopStart
            ) {
                // The empty onClick consumes taps on the popup so they do not fall through to the
                // dismiss overlay beneath.
                ArrowPopup(
                    modifier = Modifier.clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = { /* Prevent click propagation to parent */ }
                    ),
                    arrowPosition = arrowPosition,
                    arrowFractionX = arrowOffsetX,
                    arrowFractionY = arrowOffsetY,
                    arrowHeight = dimensionResource(id = DimenResourceIds.arrow_icon_size),
                    borderColor = Color(0xFF080D1A),
                    backgroundColor = Color(0xFF1E3964),
                    borderWidth = dimensionResource(id = DimenResourceIds._1sdp),
                    cornerRadius = dimensionResource(id = DimenResourceIds.border_radius)
                ) {
                    // Content: loading indicator or the match list
                    if (state.matches.isEmpty()) {
                        // With no matches, a spinner sized like the tooltip shows only while error
                        // is null or blank. With a non-blank error, the popup is left with no
                        // content.
                        if (state.error.isNullOrBlank()) {
                            androidx.compose.foundation.layout.Box(
                                modifier = Modifier
                                    .width(dimensionResource(id = DimenResourceIds.tooltip_width))
                                    .height(dimensionResource(id = DimenResourceIds.tooltip_height)),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = Color.LightGray)
                            }
                        }
                    } else {
                        // Show matches in the tooltip
                        IPLCardCarousel(state.matches)
                    }
                }
            }
        }
    }
}
