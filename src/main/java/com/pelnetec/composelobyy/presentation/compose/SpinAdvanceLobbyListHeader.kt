/*
 * Draws the 40dp header row over a lobby list, with the column labels Entry, Win upto, Players and
 * Action on a horizontal gradient. Only the Entry label and its icon react to taps, passing the
 * current sort type of `sorting` to `onSortClick`. The icon comes from `sorting.iconRes`, and its
 * rotation eases toward `sorting.rotation`, so a caller that supplies a new `sorting` gets a
 * rotation animation. The top-level weights .21, .22, .05 and .52 add up to 1, so the columns
 * share the full width.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.dropShadow
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.common.filter.GridLobbyDescending
import com.pelnetec.common.filter.GridLobbySort
import com.pelnetec.common.filter.SortType
import com.pelnetec.composelobyy.model.DisplayGameDef

@Composable
fun SpinAdvanceLobbyListHeader(
    sorting: GridLobbySort<DisplayGameDef>,
    onSortClick: (SortType) -> Unit,
) {
    // Animates toward `sorting.rotation` whenever a new `sorting` arrives, instead of snapping to
    // it.
    val infiniteTransition =
        animateFloatAsState(targetValue = sorting.rotation, label = "")
    // The value is in degrees, because it is passed to `Modifier.rotate`.
    val animateColor: Float = getAnimatedFloat(infiniteTransition)
    // Modifier order matters here: the first 6dp padding insets the shadow and gradient from the
    // row's edges, and the later 12dp padding insets the labels inside the gradient.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .noRippleClickable {}
        .padding(horizontal = 6.dp)
        .dropShadow()
        .background(
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color(0xFF05152C), Color(0xFF051A39),
                    Color(0xFF06162D),
                )
            )
        )
        .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        /*Entry with sort icon*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.21f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(modifier = Modifier
                .noRippleClickable {
                    // Reports the current sort type; the header does not change its own state, so
                    // what is shown next depends on the `sorting` the caller passes back.
                    onSortClick(sorting.sortType)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = "Entry",
                    color = colorResource(R.color.label_color_in_advanced_lobby),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = A23FontFamily(),
                    maxLines = 1
                )
                // The default sort icon gets a 4dp gap and every other icon gets 8dp.
                Spacer(modifier = Modifier.width(if (sorting.iconRes==R.drawable.default_sort_icon) 4.dp else 8.dp))
                Image(
                    painter = painterResource(sorting.iconRes ), contentDescription = null,
                    modifier = Modifier.rotate(animateColor)
                )
            }

        }

        /*Win upto*/
        Text(
            text = "Win upto",
            modifier = Modifier
                .fillMaxWidth()
                .weight(.22f),
            color = colorResource(R.color.label_color_in_advanced_lobby),
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // Takes 5% of the width as empty space between Win upto and the Players/Action group.
        Spacer(modifier = Modifier.weight(0.05f))

        /*Players and Action*/
        Row(
            modifier = Modifier
                .weight(.52f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            // Inner weights are relative to this nested row: .13 and .39 give Players 13/52 = 25%
            // and Action 75% of the group's 52% share.
            Text(
                text = "Players",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(.13f),
                color = colorResource(R.color.label_color_in_advanced_lobby),
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Text(
                text = "Action",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(.39f),
                color = colorResource(R.color.label_color_in_advanced_lobby),
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
    }
}

/**
 * Reading `value` during composition subscribes the caller to the state, so the header recomposes
 * on each animation frame.
 */
fun getAnimatedFloat(infiniteTransition: State<Float>): Float =
    infiniteTransition.value

@Composable
@Preview
fun SpinPreviewAdvanceLobbyListHeader() {
    // Preview with a `GridLobbyDescending` sort and a click handler that does nothing.
    SpinAdvanceLobbyListHeader(GridLobbyDescending(true), {})
}
