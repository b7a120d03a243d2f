/*
 * Draws a bottom-anchored tourney filter panel over a dimmed backdrop and keeps the user's choices
 * in a local copy until Apply is pressed. TourneyFilterUI copies the incoming items and lays them
 * out as group headers, title rows and checkbox or radio rows, then hands the copied list to
 * onApplyClick. The private helpers find siblings by itemGroupName alone, ignoring case, so every
 * matching row anywhere in the list counts as a sibling, whatever its position. Row taps and Clear
 * all change only the copied isSelected states, which Compose observes to redraw icons and the
 * header's Clear all link.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.model.TourneyFilterItemModel
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import com.pelnetec.startup.ConfigRummy

/**
 * Header row for a filter group: an optional icon and a label on the left, and an optional Clear
 * all link on the right that calls clearAllClick.
 */
@Composable
fun TourneyFilterHeaderItem(
    isClearAll: Boolean = true,
    filterIcon: Int = R.drawable.filter_icon,
    clearAllClick: () -> Unit,
    text: String = "Filter"
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(colorResource(id = R.color.tourney_filter_header_bg_color)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A filterIcon of 0 means no icon is drawn. The label's start padding then grows from
            // 5dp to 8dp, so the text keeps its distance from the row edge.
            if (filterIcon != 0) {
                Image(
                    painter = painterResource(id = filterIcon),
                    contentDescription = "filter_icon",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(19.dp)
                )
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 5.dp.takeIf { filterIcon != 0 } ?: 8.dp),
                color = colorResource(id = R.color.tourney_filter_header_item_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = A23FontFamily()
            )
        }
        // The caller decides visibility. TourneyFilterUI passes true only when the group supports
        // clearing and at least one of its options is selected.
        if (isClearAll) {
            Text(
                text = "Clear all",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clickable {
                        clearAllClick()
                    },
                color = colorResource(id = R.color.tourney_filter_item_clearall_tv_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = A23FontFamily()
            )
        }
    }
}

/**
 * One option row with a label and a state icon. Only the 15dp icon is clickable; tapping the label
 * does nothing.
 */
@Composable
fun TourneyFilterItem(
    checkBoxIcon: Int = R.drawable.tourney_filter_checkbox_unchecked,
    text: String = "Announced",
    onCheckBoxClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.tourney_filter_text_color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = A23FontFamily()
        )
        Image(
            painter = painterResource(id = checkBoxIcon),
            contentDescription = "check_box",
            modifier = Modifier
                .size(15.dp)
                .clickable {
                    onCheckBoxClick()
                }
        )
    }
}

/**
 * tourneySubType is compared ignoring case. "Cash" and "Custom" give the list a fixed height, and
 * "Custom" also changes how single-choice taps clear siblings.
 */
@Composable
fun TourneyFilterUI(onApplyClick: (List<TourneyFilterItemModel>) -> Unit, onDismiss: () -> Unit, tourneyFilterItems: List<TourneyFilterItemModel> = emptyList(), tourneySubType: String = "") {
    // Each item is copied with a new state holder, so toggles here never touch the caller's
    // isSelected states. The copies reach the caller only through onApplyClick. Because remember
    // has no key, the list is built on first composition only, and later changes to
    // tourneyFilterItems are ignored.
    val tourneyFilterItemList = remember { mutableStateListOf(*tourneyFilterItems.map { it.copy(isSelected = mutableStateOf(it.isSelected.value)) }.toTypedArray()) }

    // Covers 95% of the height with a translucent black layer, and any tap on it calls onDismiss.
    // The panel sits in the bottom-start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .noRippleClickable { onDismiss() }
            .background(Color.Black.copy(alpha = 0.6f)),
        contentAlignment = Alignment.BottomStart
    ) {
        val isOEM = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM
        // For OEM builds, the gradient is painted under an 8dp rounded shape and inset by 1dp. The
        // inner 7dp background therefore leaves a 1dp gradient border. Other builds get a plain
        // 8dp rounded background with no border.
        Column(modifier = (if (isOEM) Modifier.padding(start = 8.dp).width(200.dp).wrapContentHeight().background(brush = Brush.horizontalGradient(listOf(Color(0xFF59462E), Color(0xFFCFB88D), Color(0xFF59462E))), shape = RoundedCornerShape(8.dp)).padding(1.dp) else Modifier.padding(start = 8.dp).width(200.dp).wrapContentHeight())
            .background(
                colorResource(id = R.color.tourney_filter_items_bg_color),
                shape = RoundedCornerShape(if (isOEM) 7.dp else 8.dp)
            )
            // Consumes taps on the panel so they don't reach the dismiss handler
            .noRippleClickable {  },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For Cash and Custom the list is capped at 300dp and scrolls inside that height. For
            // other types it grows to fit all rows.
            LazyColumn(
                modifier = if (tourneySubType.equals("Cash", true) || tourneySubType.equals("Custom", true))
                    Modifier.height(300.dp).clip(RoundedCornerShape(8.dp))
                else
                    Modifier.wrapContentHeight().clip(RoundedCornerShape(8.dp))
            ) {
                items(tourneyFilterItemList.size) { index ->
                    val item = tourneyFilterItemList[index]
                    // Each row renders one of three ways: a group header, a title row
                    // (isFilterTabTitleText), or a selectable option followed by a divider.
                    if (item.isGroup) {
                        // Clear all appears only if the group supports it and a non-header row
                        // with the same group name is selected. Tapping it clears all such rows.
                        TourneyFilterHeaderItem(
                            isClearAll = item.isClearAllSupported && hasSelectedSiblings(index, tourneyFilterItemList),
                            filterIcon = item.headerFilterIcon,
                            clearAllClick = {
                                deselectSiblings(
                                    index,
                                    tourneyFilterItemList
                                )
                            },
                            text = item.itemGroupName
                        )
                    } else {
                        if (item.isFilterTabTitleText) {
                            TourneyStatusUI(
                                status = item.itemName
                            )
                        } else {
                            // The selection state picks the image and isCheckBox picks its style.
                            // For example, selected with isCheckBox false shows radio_active, and
                            // unselected with isCheckBox true shows the unchecked box.
                            TourneyFilterItem(
                                checkBoxIcon = if (item.isSelected.value)
                                    if (item.isCheckBox) R.drawable.tourney_filter_checkbox_checked else R.drawable.radio_active
                                else
                                    if (item.isCheckBox) R.drawable.tourney_filter_checkbox_unchecked else R.drawable.radio_inactive,
                                text = item.itemName,
                                onCheckBoxClick = {
                                    if (item.multiSelection) {
                                        item.isSelected.value = !item.isSelected.value
                                    } else {
                                        // The old state is read before the siblings are cleared,
                                        // because clearing also resets this item's own state.
                                        val wasSelected = item.isSelected.value
                                        // In Custom mode, siblings flagged multiSelection keep
                                        // their selection. Elsewhere, every selected option in the
                                        // group is cleared.
                                        if (tourneySubType.equals("Custom", true)) {
                                            deselectSiblingsForCustom(index, tourneyFilterItemList)
                                        } else {
                                            deselectSiblings(index, tourneyFilterItemList)
                                        }
                                        // Tapping an unselected row selects it. Tapping a selected
                                        // row deselects it only when canRemoveSelection is true.
                                        // Otherwise the row is reselected, so a group with
                                        // canRemoveSelection false always keeps one choice once a
                                        // choice is made.
                                        item.isSelected.value = !(item.canRemoveSelection && wasSelected)
                                    }
                                }
                            )
                            // The divider is drawn only under option rows, not under headers or
                            // title rows.
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 4.dp),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.filter_divider_color)
                            )
                        }
                    }
                }
            }
            val isOEM = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM

            val color =
                listOf(colorResource(R.color.generic_yes_button_top_color), colorResource(
                    R.color.generic_yes_button_bottom_color
                ))


            // The Apply button is built from two stacked layers of the same 80x30 size, with 20dp
            // of space above and below.
            Box(modifier = Modifier
                .padding(vertical = 20.dp)
                .width(80.dp)
                .height(30.dp),
                contentAlignment = Alignment.TopStart) {
                // Back layer: a solid fill for OEM builds and transparent otherwise, with larger
                // rounding on the bottom corners.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = 4.dp,
                                topEnd = 4.dp,
                                bottomEnd = 8.dp,
                                bottomStart = 8.dp
                            )
                        )
                        .background(Color(0xFFF0E9DC).takeIf { isOEM } ?: Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                }
                // Front layer: for OEM builds it is pushed down 1dp, so a thin strip of the back
                // layer shows above the gradient.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(top = if (isOEM) 1.dp else 0.dp)
                        .background(Brush.verticalGradient(color), shape = RoundedCornerShape(4.dp))
                        .clickable {
                            // Passes the local working list, so the caller receives the edited
                            // states, not its original items.
                            onApplyClick(tourneyFilterItemList)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Apply",
                        color = colorResource(id = R.color.generic_yes_button_txt_white_black_color),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = A23FontFamily()
                    )
                }
            }
        }
    }
}

/**
 * Clears every selected non-header row whose group name matches the item at position, ignoring
 * case. Header rows are left alone.
 */
private fun deselectSiblings(
    position: Int,
    items: List<TourneyFilterItemModel>
) {
    val groupName = items[position].itemGroupName
    items.forEachIndexed { i, model ->
        if (model.itemGroupName.equals(groupName, true) &&
            !model.isGroup &&
            model.isSelected.value
        ) {
            model.isSelected.value = false
        }
    }
}

/**
 * Same as deselectSiblings, except rows flagged multiSelection are skipped and keep their state.
 */
private fun deselectSiblingsForCustom(
    position: Int,
    items: List<TourneyFilterItemModel>
) {
    val groupName = items[position].itemGroupName
    items.forEachIndexed { i, model ->
        if (model.itemGroupName.equals(groupName, true) &&
            !model.isGroup &&
            model.isSelected.value &&
            !model.multiSelection
        ) {
            model.isSelected.value = false
        }
    }
}

/**
 * Returns true if any non-header row in the same group, matched by name and ignoring case, is
 * selected. An empty group gives false.
 */
private fun hasSelectedSiblings(
    position: Int,
    items: List<TourneyFilterItemModel>
): Boolean {
    val groupName = items[position].itemGroupName
    return items.any {
        it.itemGroupName.equals(groupName, true) &&
                !it.isGroup &&
                it.isSelected.value
    }
}

/**
 * Renders with the default empty item list, so only the backdrop, the empty panel and the Apply
 * button appear.
 */
@Preview
@Composable
fun TourneyFilterUIPreview() {
    TourneyFilterUI(
        onApplyClick = {}, onDismiss = {}
    )
}

/**
 * Bold title row inside the list, indented 10dp, used for items flagged isFilterTabTitleText. It
 * has no click action.
 */
@Composable
fun TourneyStatusUI(status: String = "Tourney Status") {
    Row(
        modifier = Modifier
            .height(30.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = status,
            modifier = Modifier.padding(start = 10.dp),
            color = colorResource(id = R.color.tourney_filter_status_tabname_color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = A23FontFamily()
        )
    }
}
