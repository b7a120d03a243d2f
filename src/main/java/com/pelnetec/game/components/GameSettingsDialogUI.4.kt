package com.pelnetec.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

@Composable
private fun Divider() {
    // The first colour is repeated at the end, so both edges of the separator share the same
    // shade.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            colorResource(R.color.game_info_dialog_seperator_color_1),
            colorResource(R.color.game_info_dialog_seperator_color_2),
            colorResource(R.color.game_info_dialog_seperator_color_3),
            colorResource(R.color.game_info_dialog_seperator_color_1)
        )
    )
    // The empty Row only paints the gradient over its fixed height, with no children.
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen._1sdp))
            .background(gradientBrush),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

    }
}

@Composable
private fun DropGameLayout(
    dropTurnsList: List<Int>,
    currentDropCount: Int,
    onDropTurnSelected: (turns: Int) -> Unit,
    shouldShowViewTimerDetailsText: Boolean,
    onViewTimerDetailsClicked: () -> Unit
) {

    // The selection is seeded from currentDropCount only on first composition; a later change to
    // currentDropCount is not picked up unless this composable leaves the composition and comes
    // back.
    var selectedItem by remember { mutableIntStateOf(currentDropCount) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen._10sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Drop my game on missing",
                color = colorResource(id = R.color.game_info_dialog_default_value_color),
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily()
            )

            newTag()
        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen._27sdp))
                .padding(
                    horizontal = dimensionResource(id = R.dimen._3sdp),
                    vertical = dimensionResource(id = R.dimen._3sdp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

        // One radio button is drawn per list entry, spread with SpaceBetween across one
        // fixed-height row. An empty list draws an empty row, and a value that appears twice gives
        // two buttons that select together.
        dropTurnsList.forEach { turnsNo ->

            var turnsStr = "$turnsNo Turns"
            if (turnsNo == 1) {
                // dropLast(1) strips the trailing "s", so 1 gives "1 Turn" while 2 gives "2
                // Turns". This depends on the suffix ending in "s".
                turnsStr = turnsStr.dropLast(1) //turns to turn
            }

            DropGameRadioButton(
                text = turnsStr,
                selected = selectedItem == turnsNo
            ) {
                // The local state is updated before the callback so the radio button shows as
                // selected at once, without waiting for the caller to pass a new currentDropCount.
                selectedItem = turnsNo
                onDropTurnSelected(turnsNo)
            }

        }
    }

        Text(
            text = "A missed turn is when no card is picked by you from open deck or closed deck before timer runs out",
            color = colorResource(id = R.color.game_info_dialog_below_key_text_color),
            fontSize = dimensionResource(id = R.dimen._9sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily()
        )


        // The underlined "Timer Info" link appears only when the caller asks for it; otherwise the
        // layout ends after the explanation text.
        if (shouldShowViewTimerDetailsText) {
            Text(
                text = "Timer Info",
                modifier = Modifier.noRippleClickable {
                    onViewTimerDetailsClicked()
                },
                color = colorResource(id = R.color.timer_info_text_color),
                fontSize = dimensionResource(id = R.dimen._9sdp).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily(),
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
        }
    }


}
