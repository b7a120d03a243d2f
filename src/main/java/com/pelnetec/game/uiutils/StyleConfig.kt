package com.pelnetec.game.uiutils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Configuration for styling a text component.
 *
 * It's encapsulate the styling properties for text, including the font weight
 * and text color.
 */
data class StyleConfig(
    val fontWeight: FontWeight = FontWeight.W400,
    val textColor : Color = Color.Unspecified

)
