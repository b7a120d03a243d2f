/*
 * Renders a template node as a Material3 Card with per-corner radii and elevation taken from its
 * background settings, composing each child through composeChildItems inside it.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
public fun composeCard(
    templateContents: TemplateContents,
    listener: ComponentActionListener?
) {
    templateContents.run {
        val modifier = customModifier(this)
        // Each missing corner radius defaults to 0, giving a square corner.
        val topStart = background?.cornerRadius?.topStart ?: 0
        val topEnd = background?.cornerRadius?.topEnd ?: 0
        val bottomEnd = background?.cornerRadius?.bottomEnd ?: 0
        val bottomStart = background?.cornerRadius?.bottomStart ?: 0
        // Corner radii are given in pixels
        val cornerRadius = RoundedCornerShape(
            topStart = topStart.toFloat(),
            topEnd = topEnd.toFloat(),
            bottomEnd = bottomEnd.toFloat(),
            bottomStart = bottomStart.toFloat()
        )
        // Elevation is read as dp, unlike the pixel corner radii; a missing background gives no
        // elevation.
        val elevation = background?.elevation ?: 0

        Card(
            modifier = modifier,
            shape = cornerRadius,
            elevation = CardDefaults.cardElevation(
                defaultElevation = elevation.dp
            )
        ) {
            // this@run refers to the TemplateContents; a null childList leaves the card empty.
            this@run.childList?.forEach {
                composeChildItems(it, listener)
            }
        }
    }
}
