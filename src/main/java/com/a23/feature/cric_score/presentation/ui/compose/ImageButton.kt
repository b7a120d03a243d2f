/*
 * Draws a drawable resource as a clickable image that has the button role and no ripple or other
 * press indication, passing scale, color filter and content description straight through to Image.
 */
package com.a23.feature.cric_score.presentation.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role

@Composable
fun ImageButton(
    @DrawableRes resId: Int,
    onClick: ()->Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter:ColorFilter? = null,
    color: Color = Color.Unspecified,
    contentScale:ContentScale = ContentScale.Fit,
    enabled: Boolean = true,
) {
    // Remembered so the same interaction source is kept across recompositions instead of a new one
    // being created each time.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val painter: Painter = painterResource(id = resId)
    // When enabled is false the clickable modifier ignores taps, but the image is still drawn.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
