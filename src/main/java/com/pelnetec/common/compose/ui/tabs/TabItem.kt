/*
 * Shows one clickable tab label whose text colour fades linearly between the theme's selected
 * colour and a dimmed unselected colour. Its shape, padding, font weight, family and size match
 * the transparent placeholder in TabIndicator, so the pill lines up under each label. Selection
 * state belongs to the caller, and this only forwards clicks through onClick.
 */
package com.pelnetec.common.compose.ui.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rensalia.models.RummyTheme
import com.pelnetec.composelobyy.presentation.compose.NoRippleInteractionSource
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

@Composable
fun TabItem(
    isSelected: Boolean,
    onClick: () -> Unit,
    text: String,
    rummyTheme: com.rensalia.models.RummyTheme,
) {
    val color =
        if (isSelected) {
            colorResource(id = rummyTheme.selectedTabTextColor())
        } else {
            // copy replaces the resource's own alpha with 0.8 rather than scaling it.
            colorResource(id = rummyTheme.unselectedTabTextColor()).copy(alpha = 0.8f)
        }
    // The animated state keeps the last colour, so flipping isSelected cross-fades over tween's
    // default 300 ms instead of snapping.
    val animatedColor =
        animateColorAsState(
            targetValue = color,
            label = "",
            animationSpec = tween(easing = LinearEasing),
        )

    // Clip comes before clickable so the press area follows the rounded shape, and the padding
    // comes after it so the padded area also responds to taps, with no ripple drawn.
    Text(
        modifier =
            Modifier
                .clip(RoundedCornerShape(17.dp))
                .clickable(
                    indication = null,
                    interactionSource = remember { NoRippleInteractionSource() },
                    onClick = { onClick() },
                ).wrapContentSize()
                .padding(horizontal = 13.dp, vertical = 4.dp),
        color = animatedColor.value,
        text = text,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.W700,
        fontFamily = A23FontFamily(),
        fontSize = 12.sp,
    )
}
