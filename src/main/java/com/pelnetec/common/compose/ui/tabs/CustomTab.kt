/*
 * Renders a segmented tab control: a rounded, bordered container filled with theme colors, holding
 * a selection indicator beneath a row of text tabs. The Box stacks its children, so the indicator
 * is drawn behind the labels. Each tab reports its own index through onClick. The selection is
 * held by the caller, so the highlight moves only when the caller passes the new index back as
 * selectedItemIndex.
 */
package com.pelnetec.common.compose.ui.tabs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rensalia.models.RummyTheme
import com.pelnetec.db.DataRepository

@Composable
fun CustomTab(
    selectedItemIndex: Int,
    items: List<String>,
    modifier: Modifier = Modifier,
    tabWidth: Dp = 40.dp,
    isPlayerSelectedByUser: Boolean = false,
    rummyTheme: RummyTheme,
    onClick: (index: Int) -> Unit
) {
    // Fill and border share the 17.dp shape so their corners line up, and the padding after the
    // border keeps the content 2.dp inside the outline.
    Box(
        modifier = modifier
            .background(
                color = colorResource(rummyTheme.segmentedTabBackgroundColor()),
                shape = RoundedCornerShape(17.dp)
            )
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = colorResource(rummyTheme.segmentedBorderColor())
                ),
                shape = RoundedCornerShape(17.dp)
            )
            .wrapContentSize()
            .padding(2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Emitted before the Row so it is drawn underneath the tab labels.
        TabIndicator(
            selectedItemIndex,
            rummyTheme,
            isPlayerSelectedByUser,
        )

        // Clipping with the container's 17.dp radius keeps tab content inside the rounded corners.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(17.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Only the item whose index equals selectedItemIndex is marked selected, so an
            // out-of-range index marks none; each lambda captures its own index.
            items.forEachIndexed { index, text ->
                TabItem(
                    isSelected = index == selectedItemIndex,
                    onClick = { onClick(index) },
                    text = text,
                    rummyTheme = rummyTheme
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomTab() {
    // With index 2, the "4P" tab is shown as selected.
    CustomTab(
        selectedItemIndex = 2,
        items = listOf("All", "2P", "4P", "6P"),
        rummyTheme = DataRepository.rummyTheme,
        onClick = {}
    )
}
