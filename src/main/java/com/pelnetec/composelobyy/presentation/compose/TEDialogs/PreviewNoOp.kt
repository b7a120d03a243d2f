/*
 * Do-nothing () -> Unit handler whose invocation only returns Unit.
 */
package com.pelnetec.composelobyy.presentation.compose.TEDialogs

private object PreviewNoOp : () -> Unit {
    override fun invoke() = Unit
}
