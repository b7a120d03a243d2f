/*
 * Single shared click handler whose invoke does nothing at all.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

internal object NoOpClick : (() -> Unit) {
    override fun invoke() {}
}
