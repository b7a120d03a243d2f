package com.pelnetec.composelobyy.presentation.compose

/**
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
internal object NoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}
