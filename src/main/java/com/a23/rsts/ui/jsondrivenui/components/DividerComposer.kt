/*
 * Draws Material 3 horizontal and vertical dividers styled by a template: each takes its modifier
 * and its line color from the same contents.
 */
package com.a23.rsts.ui.jsondrivenui.components

import android.graphics.Color.parseColor
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
fun composeHorizontalDivider(templateContents: TemplateContents) {
    // parseColor accepts strings like #RRGGBB and throws IllegalArgumentException on an
    // unrecognized one, so a malformed template color fails here.
    HorizontalDivider(
        modifier = customModifier(templateContents),
        color = Color(parseColor(templateContents.background.backgroundColor))
    )
}

@Composable
fun composeVerticalDivider(templateContents: TemplateContents) {
    // Vertical counterpart, with the same color rule.
    VerticalDivider(
        modifier = customModifier(templateContents),
        color = Color(parseColor(templateContents.background.backgroundColor))
    )
}
