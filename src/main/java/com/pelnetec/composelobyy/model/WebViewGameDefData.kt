/*
 * Bundles an optional last-played game with recommended games, both empty by default.
 */
package com.pelnetec.composelobyy.model

data class WebViewGameDefData(
    val lastPlayed: WebGameDef? = null,
    val recommendedGames: List<WebGameDef> = emptyList(),
    val isDefault: Boolean = false
)
