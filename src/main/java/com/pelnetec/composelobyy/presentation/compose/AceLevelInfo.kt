/*
 * Pairs a drawable resource id with its level text, both defaulted when omitted.
 */
package com.pelnetec.composelobyy.presentation.compose

data class AceLevelInfo(
    val aceLevelDrawable: Int = 0,
    val aceLevelText: String = ""
)
