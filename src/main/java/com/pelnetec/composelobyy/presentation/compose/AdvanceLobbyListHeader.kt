/*
 * Draws one fixed-height header bar for a lobby list, split into three equal columns: a sortable
 * label, then "Players" and "Action". The first column shows the caller's text beside an icon
 * chosen by the given sorting object. Tapping that label-and-icon group passes the sorting's
 * current sortType to onSortClick. The header keeps no sort state of its own: it redraws from
 * whatever sorting it receives, and the icon's rotation animates toward that sorting's rotation
 * value.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
fun AdvanceLobbyListHeader(
    text: String,
    sorting: GridLobbySort<DisplayGameDef>,
    onSortClick: (SortType) -> Unit
) {
    // A new sorting.rotation becomes the animation target, so the icon turns smoothly from its
    // previous angle instead of snapping; the empty label only affects tooling.
    val rotation by animateFloatAsState(targetValue = sorting.rotation, label = "")
    val gradientColors = listOf(
        Color(0xFF05152C),
        Color(0xFF051A39),
        Color(0xFF06162D)
    )

    // Modifier order matters here: the outer 6dp padding comes before the shadow and gradient, so
    // the coloured bar is inset, while the later 12dp padding spaces the content inside the
    // gradient.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .noRippleClickable { }
            .padding(horizontal = 6.dp)
            .dropShadow()
            .background(Brush.horizontalGradient(gradientColors))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each of the bar's three children has weight 1f, so they split the width into equal
        // thirds.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only this inner row carries the sort click, so tapping empty space to the right of
            // the icon in the first column does nothing.
            Row(
                modifier = Modifier
                    .noRippleClickable { onSortClick.invoke(sorting.sortType) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    color = colorResource(R.color.label_color_in_advanced_lobby),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = A23FontFamily(),
                    maxLines = 1
                )
                // The gap is 4dp when the default sort icon is shown and 8dp for any other icon.
                Spacer(modifier = Modifier.width(if (sorting.iconRes == R.drawable.default_sort_icon) 4.dp else 8.dp))
                Image(
                    painter = painterResource(sorting.iconRes),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation)
                )
            }
        }

        // Centred in the middle third, while "Action" below is aligned to the end of the last
        // third.
        Text(
            text = "Players",
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = colorResource(R.color.label_color_in_advanced_lobby),
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        Text(
            text = "Action",
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = colorResource(R.color.label_color_in_advanced_lobby),
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

@Composable
@Preview
fun PreviewAdvanceLobbyListHeader() {
    // Preview with a descending sorting, so the icon and its rotation can be checked.
    AdvanceLobbyListHeader(
        text = "Entry Amount",
        sorting = GridLobbyDescending(true), onSortClick = {}
    )
}
