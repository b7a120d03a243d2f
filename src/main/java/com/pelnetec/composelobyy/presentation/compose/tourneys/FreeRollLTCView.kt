/*
 * Shows a full-screen dimmed overlay with a card at the bottom that holds a caller-supplied
 * description and a green "Cash" button. The composable keeps no state of its own, so the caller
 * decides when to show it. The only event it passes out is onAddCashClick, which fires when the
 * button row is tapped. Taps anywhere else on the overlay are absorbed without effect.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

/**
 * Reads only its two parameters and remembers nothing, so showing, hiding and the text are all
 * controlled by the caller.
 */
@Composable
fun FreeRollLTCView(
    freeRollDescriptionText: String,
    onAddCashClick: () -> Unit,
) {

    // This is a plain list of two colors; it becomes a brush only in the button row below, where a
    // vertical gradient runs from the lighter green at the top to the darker green at the bottom.
    val gradientBrush =
        listOf(
            Color(0xFF42BE40),
            Color(0xFF196A29)
        )

    // Padding comes after background, so the 60% black scrim fills the whole screen while the 24
    // dp inset applies only to the card, which is pinned to the bottom center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Swallows taps so they do not reach the content behind the overlay
            .noRippleClickable { }
            .background(color = Color.Black.copy(alpha = 0.6f))
            .padding(all = 24.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Border and fill share the same 4 dp corner radius so the outline matches the fill; the
        // 10 dp padding sits inside both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color(0xFFEABF69)
                    ),
                    shape = RoundedCornerShape(
                        size = 4.dp
                    )
                )
                .background(
                    color = Color(0xFF032146),
                    shape = RoundedCornerShape(
                        size = 4.dp
                    )
                )
                .padding(all = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The text and the button share one Box and are aligned to opposite ends, so capping
            // the text at 75% of the card width keeps long descriptions clear of the button on the
            // right.
            Text(
                text = freeRollDescriptionText,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(fraction = 0.75f),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = A23FontFamily()
            )
            // Clickable comes before padding, so the whole padded area is the tap target and shows
            // the default ripple, unlike the scrim's handler.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = gradientBrush,
                        ),
                        shape = RoundedCornerShape(size = 4.dp)
                    )
                    .clickable { onAddCashClick() }
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 8 by 10 dp size and white tint override the drawable's own size and
                // colors.
                Icon(
                    painter = painterResource(id = R.drawable.add_symbol),
                    contentDescription = "add icon",
                    modifier = Modifier
                        .size(
                            width = 8.dp,
                            height = 10.dp
                        ),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = "Cash",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = A23FontFamily()
                )
            }
        }
    }
}
