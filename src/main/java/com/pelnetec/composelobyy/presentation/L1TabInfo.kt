package com.pelnetec.composelobyy.presentation

/**
 * Title and icon of a lobby tab.
 */
data class L1TabInfo(
    private val title: String,
    private val icon: Int
)
