/*
 * Holds one composable lambda that renders TextWithDynamicShape with a fixed text.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.runtime.Composable

object ComposableSingletonsTextWithShapeKt {
    val `lambda-1`: @Composable () -> Unit = {
        TextWithDynamicShape("Arjun Verma")
    }
}
