/*
 * A second do-nothing handler that behaves the same as PreviewNoOp.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

private object PreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
