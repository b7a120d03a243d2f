/*
 * An extension on BoxScope, callable only inside a Box content lambda.
 */
package com.a23.feature.cric_score.presentation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty padded box used as the arrow popup's content
 */
@Composable
fun BoxScope.arrowPopupContent() {
    // With an empty lambda, the box takes up only its 16 dp padding, and TopStart has nothing to
    // place.
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
    }
}
