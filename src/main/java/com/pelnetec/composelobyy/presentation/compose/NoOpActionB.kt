/*
 * Stateless singleton action; invoking it has no effect and returns Unit.
 */
package com.pelnetec.composelobyy.presentation.compose

internal object NoOpActionB : () -> Unit {
	override fun invoke() = Unit
}
