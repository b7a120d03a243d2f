/*
 * Tab label and two display flags, all mutable var properties with defaults.
 */
package com.pelnetec.composelobyy.presentation

data class TabState(
    var displayName: String = "",
    var showTag: Boolean = false,
    var alignBackgroundLeft: Boolean = true
)
