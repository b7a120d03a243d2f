/*
 * Draws the play pass filter chip: a game pass icon and "Play Pass" label in a rounded row, tinted
 * and outlined when isSelected is true and greyed otherwise. A tap calls onClick without a ripple,
 * and the caller owns the selected state.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.common.compose.ui.extensions.pLabel

/**
 * The play pass filter chip of the games lobby: the game pass icon and label, outlined while the
 * filter is on. A tap toggles the filter through onClick.
 */
@Composable
fun playPassFilterView(isSelected: Boolean, onClick: () -> Unit) {
    // The selected border and the selected label use the same colour, so they change together. The
    // selected background has the same RGB with a lower alpha byte.
    val borderColor = if (isSelected) Color(0xFFEF6C00) else Color(0x66CDCED1)
    // Modifier order matters here: the outer 8dp padding lies outside the background and border.
    // The inner padding, applied after the click, widens both the fill and the tap area around the
    // content.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .background(if (isSelected) Color(0x1FEF6C00) else Color.Transparent, RoundedCornerShape(17.dp))
            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(17.dp))
            .noRippleClickable(onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .pLabel("PlayPass_Filter"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.game_pass),
            contentDescription = "play_pass_filter",
            modifier = Modifier.size(14.dp)
        )
        // Keeps the 14dp icon 4dp from the label.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "Play Pass",
            color = if (isSelected) Color(0xFFEF6C00) else Color(0xFFCDCED1),
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily()
        )
    }
}
