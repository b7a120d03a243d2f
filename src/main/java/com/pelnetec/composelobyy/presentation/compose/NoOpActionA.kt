/*
 * Singleton no-argument action whose invocation does nothing at all.
 */
package com.pelnetec.composelobyy.presentation.compose

internal object NoOpActionA : () -> Unit  {
	override fun invoke() = Unit

}
