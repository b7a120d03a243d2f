/*
 * Renders template-driven column layouts in Jetpack Compose from a TemplateContents tree and hands
 * each child to composeChildItems. Two variants lay out childList directly, one eagerly in a
 * Column and one lazily in a LazyColumn. The list variant reuses a single itemView template for
 * every row. For each row it fills that shared tree with the row's values through
 * applyListItemData and composes it immediately, so each fill must stay paired with its compose.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateListItem

@Composable
fun composeColumnWithBackGround(
    templateContents: TemplateContents,
    listener: ComponentActionListener?
) {

    val scrollState = rememberScrollState()

    Column(
        verticalArrangement = toVerticalArrangement(templateContents.arrangement.orEmpty()),
        horizontalAlignment = toHorizontalAlignment(templateContents.alignment.orEmpty()),
        modifier = customModifier(templateContents)
    ) {
        templateContents.childList?.forEach {
            composeChildItems(it, listener)
        }
    }

}

@Composable
fun composeLazyColumnList(
    templateContents: TemplateContents,
    listener: ComponentActionListener?
) {

    // Rows are emitted eagerly inside a plain Column, so every listItem is composed at once.
    Box(modifier = customModifier(templateContents), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty or null listItems composes nothing. Otherwise itemView must be non-null, or
            // the !! calls throw. The visible flag is true for every row but the last: with three
            // items, indices 0 and 1 pass true and index 2 passes false.
            templateContents
                .listItems
                .orEmpty()
                .forEachIndexed { index, it ->
                    // the shared item view is filled with this row's values before it is composed
                    applyListItemData(
                        templateContents.itemView!!,
                        it,
                        index < (templateContents.listItems.orEmpty().size - 1)
                    )
                    composeListItem(templateContents.itemView!!, listener)
                }
        }
    }
}

@Composable
fun composeLazyColumnWithBackGround(
    templateContents: TemplateContents,
    listener: ComponentActionListener?
) {

    val scrollState = rememberScrollState()

    LazyColumn(
        verticalArrangement = toVerticalArrangement(templateContents.arrangement.orEmpty()),
        horizontalAlignment = toHorizontalAlignment(templateContents.alignment.orEmpty()),
        modifier = customModifier(templateContents)
    ) {

        val list = templateContents
            .childList
            .orEmpty()

        // Children are addressed by index into the childList snapshot, so composeChildItems runs
        // only for positions the LazyColumn composes.
        items(list.size) {
            composeChildItems(list[it], listener)
        }
    }

}

@Composable
fun composeListItem(itemView: TemplateContents, listener: ComponentActionListener?) {
    composeChildItems(itemView, listener)

}


/**
 * Walks the template tree depth-first and overwrites it in place. Every child, container or leaf,
 * gets the visible flag, containers recurse, and leaves take values[key], with a null key reading
 * index 0.
 */
fun applyListItemData(templateContents: TemplateContents, listItem: TemplateListItem, visible: Boolean) {
    if (!templateContents.childList.isNullOrEmpty()) {
        templateContents.childList?.forEach { item ->
            item.visible = visible
            if (!item.childList.isNullOrEmpty())
                applyListItemData(item, listItem, visible)
            else {
                // Leaves whose type contains IMAGE receive the value as url, and all other leaves
                // receive it as text.
                if (item.type?.contains("IMAGE") == true) {
                    item.url = listItem.values[item.key ?: 0]
                } else
                    item.text = listItem.values[item.key ?: 0]
            }
        }
    }
}
