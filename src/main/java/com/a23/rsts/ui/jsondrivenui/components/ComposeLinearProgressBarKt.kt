/*
 * Draws a rounded linear progress bar whose fill, bar color and track color come from a
 * TemplateContents; a missing progress value shows as 0f, an empty bar.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
fun composeLinearProgressBar(templateContents: TemplateContents) {
    LinearProgressIndicator(
        progress = { templateContents.progressValue ?: 0f },
        modifier = customModifier(templateContents),
        color = Color(android.graphics.Color.parseColor(templateContents.progressColor)),
        trackColor = Color(android.graphics.Color.parseColor(templateContents.trackColor)),
        strokeCap = StrokeCap.Round,
        gapSize = (-10).dp,
    )
}
