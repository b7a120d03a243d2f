/*
 * Immutable key/value text row with an optional value colour (transparent by default), a new-tag
 * flag and info text.
 */
package com.pelnetec.game.components

import androidx.compose.ui.graphics.Color

data class InfoDetailsModelForGameInfoPopup(
    val key: String,
    val value: String,
    val valueColor: Color = Color.Transparent,
    val showNewTag: Boolean = false,
    val infoText: String = ""
)
