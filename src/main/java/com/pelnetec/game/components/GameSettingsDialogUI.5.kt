package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily

@Composable
private fun DropGameRadioButton(text: String, selected: Boolean, onSelect: () -> Unit) {
    // Unselected look by default; the selected state swaps icon and colours.
    var buttonIconId = R.drawable.radio_button_off
    var modifyPointsColor = Color(0xFF333333)
    var modifyDropTextColor =
        colorResource(id = R.color.game_info_dialog_default_value_color)

    if (selected) {
        buttonIconId = R.drawable.radio_button_on
        modifyPointsColor = colorResource(id = R.color.drop_turn_selected_radio_btn_border)
        modifyDropTextColor = colorResource(id = R.color.drop_turn_selected_radio_btn_border)
    }

    val radioButtonModify = Modifier
        .noRippleClickable { onSelect() }
        .height(dimensionResource(id = R.dimen._22sdp))
        .wrapContentWidth()

    // Built on radioButtonModify, so the click and the fixed height sit outside the clip, border
    // and padding: the tap area covers the full pill including its border.
    val radioButtonLayoutModify = radioButtonModify
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen._20sdp)))
        .border(
            width = dimensionResource(id = R.dimen._1sdp),
            color = modifyPointsColor,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen._20sdp)),
        )
        .background(color = Color(0xFF1A1A1A))
        .padding(vertical = dimensionResource(id = R.dimen._3sdp))
        .padding(
            start = dimensionResource(id = R.dimen._3sdp),
            end = dimensionResource(id = R.dimen._10sdp),
        )

    Row(
        modifier = radioButtonLayoutModify,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(buttonIconId),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen._13sdp)),
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._4sdp)))
        Text(
            text = text,
            color = modifyDropTextColor,
            fontSize = dimensionResource(id = R.dimen._9sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = a23FontFamily(),
        )
    }
}
