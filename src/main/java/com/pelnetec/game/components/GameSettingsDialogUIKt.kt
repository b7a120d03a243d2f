package com.pelnetec.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

/**
 * One settings row: the label on the left and a toggle on the right, pushed to opposite ends by
 * SpaceBetween. The row holds no toggle state; it shows currentToggleState and reports changes
 * through onToggleStateChanged.
 */
@Composable
fun GameSettingsLayoutRowItem(
    key: String,
    currentToggleState: Boolean,
    onToggleStateChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._16sdp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = key,
            color = colorResource(R.color.game_info_dialog_default_value_color),
            fontSize = dimensionResource(R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily()
        )

        toggleButton(currentToggleState) { onToggleStateChanged(it) }
    }
}

@Composable
fun NewTag() {
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            colorResource(R.color.new_tag_color_1),
            colorResource(R.color.new_tag_color_2),
            colorResource(R.color.new_tag_color_3),
            colorResource(R.color.new_tag_color_4),
        )
    )
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .background(gradient, RoundedCornerShape(dimensionResource(R.dimen._2sdp)))
            .padding(horizontal = dimensionResource(R.dimen._2sdp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "NEW",
            color = Color(0xFF080D1A),
            fontSize = dimensionResource(R.dimen._8sdp).value.sp,
            fontWeight = FontWeight.W700,
            lineHeight = dimensionResource(R.dimen._10sdp).value.sp,
            fontFamily = A23FontFamily()
        )
    }
}
