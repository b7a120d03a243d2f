package com.pelnetec.composelobyy.presentation.compose

/**
 * Another action that does nothing, separate from NoOpActionA.
 */
private object NoOpActionB : () -> Unit {
	override fun invoke() = Unit
}
