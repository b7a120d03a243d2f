/*
 * Draws a gradient pill behind the selected tab by sizing a box to an invisible tab label and
 * shifting it right by the measured width times the selected index. The measured width lives in
 * remembered state that starts at 40.dp. Each layout pass writes the real width back through
 * updateTabWidth, and composition reads it through getTabWidth, so a changed width recomposes the
 * indicator at the corrected offset. The offset slides when the user picked the tab and jumps
 * otherwise.
 */
package com.pelnetec.common.compose.ui.tabs

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rensalia.models.RummyTheme
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

@Composable
fun TabIndicator(
    selectedItemIndex: Int,
    rummyTheme: com.rensalia.models.RummyTheme,
    isPlayerSelectedByUser: Boolean,
) {
    // 40.dp is only used until the first layout pass reports the real width, so index 3 briefly
    // sits at 120.dp before correcting.
    val tabWidth = remember { mutableStateOf(40.dp) }
    // Density is read here because onGloballyPositioned reports pixels and runs outside
    // composition, where LocalDensity cannot be read.
    val density = LocalDensity.current

    // The colours come from the theme's resources and run top to bottom across the pill.
    val intrinsicGradient =
        Brush.verticalGradient(
            listOf(
                colorResource(id = rummyTheme.tabIndicatorStartColor()),
                colorResource(id = rummyTheme.tabIndicatorEndColor()),
            ),
        )
    // Offset assumes every tab is as wide as the indicator; index 2 with a 60.dp width gives
    // 120.dp.
    // The animation state is always kept so it tracks the previous offset between selections.
    val animatedOffset =
        animateDpAsState(
            targetValue = getTabWidth(tabWidth) * selectedItemIndex,
            label = "",
            animationSpec = tween(easing = LinearEasing),
        ).value
    val indicatorOffset =
        if (isPlayerSelectedByUser) {
            // Animation is shown only when the user picked the tab, sliding linearly from the
            // previous offset to the new one.
            animatedOffset
        } else {
            // Without a user pick the pill jumps straight to the target, while the animation state
            // still moves toward the same value unseen.
            getTabWidth(tabWidth) * selectedItemIndex
        }
    // The offset only moves where the pill is drawn, not its measured size, so the width written
    // back is the placeholder text plus its 26.dp of horizontal padding.
    Box(
        modifier =
            Modifier
                .wrapContentSize()
                .offset(x = indicatorOffset)
                .clip(CircleShape)
                .background(intrinsicGradient)
                .onGloballyPositioned { coordinates ->
                    updateTabWidth(tabWidth, with(density) { coordinates.size.width.toDp() })
                },
        contentAlignment = Alignment.TopStart,
    ) {
        // Invisible placeholder text that gives the indicator the size of a tab
        Text(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(17.dp))
                    .wrapContentSize()
                    .padding(horizontal = 13.dp, vertical = 4.dp),
            color = Color.Transparent,
            text = "All",
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W700,
            fontFamily = A23FontFamily(),
            fontSize = 12.sp,
        )
    }
}

/**
 * Reading the state during composition subscribes TabIndicator to later width changes.
 */
private fun getTabWidth(state: MutableState<Dp>): Dp {
    return state.value
}

private fun setTabWidth(
    state: MutableState<Dp>,
    width: Dp,
) {
    state.value = width
}

/**
 * Writing an equal Dp value does not trigger recomposition, because mutableStateOf compares values
 * structurally by default, so repeated layout passes settle.
 */
private fun updateTabWidth(
    state: MutableState<Dp>,
    width: Dp,
) {
    setTabWidth(state, width)
}
