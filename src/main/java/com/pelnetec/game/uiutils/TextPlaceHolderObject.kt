package com.pelnetec.game.uiutils

/**
 * Represents a placeholder object used in text rendering and replacement.
 *
 * This object encapsulates the necessary details for replacing a placeholder in a text string
 * with a new value and applying specific styling to the new text, including font weight and color.
 *
 * @property placeHolder The placeholder text to be replaced.
 * @property replacement The new text to replace the placeholder.
 * @property styleConfig The styling configuration for the replacement text.
 */
data class TextPlaceHolderObject(
    val placeHolder : String,
    val replacement : String,
    val styleConfig : StyleConfig
)
