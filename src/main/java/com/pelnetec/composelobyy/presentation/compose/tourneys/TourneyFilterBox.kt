/*
 * Draws a rounded, gradient-filled chip that works as the tourney list's filter or sort button.
 * The subtype picks the mode: a case-insensitive match on "Sit&Go" shows "Sort by" with a sort
 * icon, and anything else shows "Filter" with a filter icon. The icon gets the highlight tint only
 * when a filter is applied outside Sit&Go, and a tap anywhere on the chip calls onFilterClick.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

@Composable
fun TourneyFilterBox(onFilterClick: () -> Unit, tourneySubType : String = "", isFilterApplied :  Boolean = false) {

    // This vertical gradient is used only for the 1dp outline, with the first color at the top.
    val borderGradientList = listOf(Color(0xFF404757), Color(0xFF232936))
    val subCategoryBorderGrad =
        Brush.verticalGradient(
            colors = borderGradientList
        )


    // The fill gradient uses the same 30dp corner radius as the border, so the fill and the
    // outline follow the same curve.
    val tabBackGradientList = listOf(Color(0xFF313A4A), Color(0xFF181E2F))
    val backgroundGradientBrush =
        Brush.verticalGradient(
            tabBackGradientList,
        )

    // Padding is applied after background, border and clickable, so the fill and the touch area
    // cover the whole chip while only the label and icon are inset.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                brush = backgroundGradientBrush,
                shape = RoundedCornerShape(30.dp)
            )
            .border(width = 1.dp, brush = subCategoryBorderGrad, RoundedCornerShape(30.dp))
            .clickable {
                // This runs on every tap, whatever the subtype or applied state is.
                onFilterClick()
            }
            .padding(start = 8.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),

        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start


    ) {

        // Sit&Go tourneys are sorted rather than filtered
        val filterText = if (tourneySubType.equals("Sit&Go", true)) "Sort by" else "Filter"

        Text(
            text = filterText,
            color = colorResource(id = R.color.lobby_header_player_name),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = A23FontFamily(),
        )

        // The icon uses the same case-insensitive test as the label, so "sit&go" also gets the
        // sort icon. With isFilterApplied true and "Sit&Go", the tint stays the default color.
        Image(
            painter = painterResource(id = if (tourneySubType.equals("Sit&Go", true)) R.drawable.tourney_sort_icon else R.drawable.filter_icon),
            contentDescription = "filter_icon",
            modifier = Modifier.size(19.dp),
            colorFilter = ColorFilter.tint(
                colorResource(
                    id =
                    if (isFilterApplied && !tourneySubType.equals("Sit&Go", true)) R.color.lb_hourly_text
                    else R.color.filter_sort_icon_tint_color
                )
            )
        )
    }
}

@Preview
@Composable
fun preViewFun(){
    // An empty subtype gives the "Filter" label and the filter icon with the default tint.
    TourneyFilterBox({},"", isFilterApplied = false)
}
