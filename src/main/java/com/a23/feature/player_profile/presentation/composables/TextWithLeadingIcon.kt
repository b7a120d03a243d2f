/*
 * Draws a single row with a fixed square slot holding an icon, then a gap, then a text label. The
 * icon is centred in its slot, and the row responds to taps only when a click handler is passed.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import com.app.feature.player_profile.PlayerProfileDimens

@Composable
fun TextWithLeadingIcon(
    iconWidth: Dp = 12.dp,
    iconHeight: Dp = 12.dp,
    text: String,
    color: Color = Color(0xFFBABABA),
    fontSize: TextUnit = 12.sp,
    leadingMargin: Dp = dimensionResource(id = PlayerProfileDimens.text_with_leading_icon_default_text_left_margin),
    fontWeight: FontWeight? = FontWeight.W500,
    @DrawableRes iconRes: Int,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    iconColor: Color = Color.Unspecified,
) {
    // Clicking is enabled only when onClick is non-null, so with no handler the row shows no
    // ripple and exposes no click action.
    Row(
        modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // size() sets both width and height, so the slot is iconWidth square while the icon uses
        // iconHeight square; for example, 16.dp and 12.dp give a 12x12 icon centred in a 16x16
        // slot.
        Box(
            modifier = Modifier
                .size(iconWidth),
            contentAlignment = Alignment.Center,
        ) {
            // With the default Color.Unspecified tint, Icon applies no tint and draws the drawable
            // in its own colours.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(iconHeight),
                tint = iconColor,
            )
        }
        // The gap width comes from leadingMargin.
        Spacer(Modifier.width(leadingMargin))
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = ContoFontFamily(),
        )
    }
}
