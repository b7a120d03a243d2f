/*
 * Draws a rounded, bordered sort chip whose icon and wording follow the given SortType, and
 * reports taps through onSortClick. The icon and label pair are chosen first from the type, then
 * laid out in a centered Row. Default shows only the icon and one label, while every other type
 * adds a tinted arrow and a second label. The chip does not change the sort itself; the caller
 * receives the current type and decides what comes next.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rensalia.models.RummyTheme
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.common.filter.SortType
import com.pelnetec.db.DataRepository

@Composable
fun SortLobbyUi(
    sortType: SortType,
    rummyTheme: RummyTheme,
    onSortClick: (SortType) -> Unit
) {
    // Ascending and Default get their own icons, and every other SortType falls through to the
    // descending icon.
    val sortIconRes =
        when (sortType) {
            SortType.Default -> rummyTheme.sortDefaultIcon()
            SortType.Ascending -> rummyTheme.sortAscendingIcon()
            else -> rummyTheme.sortDescendingIcon()
        }
    // Labels shown before and after the direction arrow
    val sortText =
        when (sortType) {
            // For Default only the first "Sort" is displayed, because the second label is skipped
            // by the check below.
            SortType.Default -> "Sort" to "Sort"
            SortType.Ascending -> "Low" to "High"
            else -> "High" to "Low"
        }

    // Background and border come before padding, so they cover the whole pill, while clickable
    // comes after padding and so covers only the inner content.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .background(
                colorResource(rummyTheme.sortBackgroundColor()),
                RoundedCornerShape(17.dp)
            )
            .border(
                BorderStroke(
                    1.dp,
                    colorResource(rummyTheme.sortBorderColor())
                ), RoundedCornerShape(17.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(
                interactionSource = remember { NoRippleInteractionSource() },
                indication = null,
                onClick = {
                    onSortClick(sortType)
                }
            )
            .pLabel("Sort_Main"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both images carry the same description "Sort_icon".
        Image(
            imageVector = ImageVector.vectorResource(sortIconRes),
            contentDescription = "Sort_icon"
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = sortText.first,
            color = colorResource(rummyTheme.sortTextColor()),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = A23FontFamily()
        )

        // Ascending, for example, renders icon, "Low", arrow and "High"; any other non-Default
        // type renders "High", arrow and "Low".
        if (sortType != SortType.Default) {
            Spacer(modifier = Modifier.width(2.dp))

            // The arrow is tinted with the text color so it matches both labels whatever colors
            // the arrow resource holds.
            Image(
                imageVector = ImageVector.vectorResource(rummyTheme.sortArrowIcon()),
                contentDescription = "Sort_icon",
                colorFilter = ColorFilter.tint(colorResource(rummyTheme.sortTextColor()))
            )
            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = sortText.second,
                color = colorResource(rummyTheme.sortTextColor()),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = A23FontFamily()
            )
        }
    }
}

@Preview
@Composable
fun SortLobbyUiPreview() {
    // Previews the Default state with a no-op click handler and the theme held by DataRepository.
    SortLobbyUi(SortType.Default, DataRepository.rummyTheme) {}
}
