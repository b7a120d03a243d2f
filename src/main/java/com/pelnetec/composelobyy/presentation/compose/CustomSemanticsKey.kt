package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Semantics keys the lobby sets on its nodes; Rendered marks a tag image that was drawn.
 */
object CustomSemanticsKey {
    val Rendered = SemanticsPropertyKey<Boolean>("Rendered")
}
