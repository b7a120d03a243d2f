package com.pelnetec.game.uiutils

/**
 * Represents a position in a string where a placeholder should be replaced with a given text component.
 *
 * This holds the start and end indices of the placeholder in the string, and the text component map that
 * will be used to replace the placeholder.
 */
data class ReplacementPositionsHolder(
    val startIndex : Int,
    val endIndex : Int,
    val stringMapping : TextPlaceHolderObject
)
