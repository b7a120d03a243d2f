/*
 * Wraps a dismiss lambda as a function object that forwards each call.
 */
package com.pelnetec.composelobyy.presentation.compose

private class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
	override fun invoke() = onDismiss()
}
