/*
 * Pairs a colour string and an integer font weight with text that may be null.
 */
package com.pelnetec.game.pojo

data class HighlightedText(val color: String, val text: String?, val fontWeight: Int)
