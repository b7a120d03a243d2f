/*
 * Holds one composable lambda that draws a white add icon with 8 dp end padding; its receiver
 * type, AnimatedVisibilityScope, means it can only run as the content of an AnimatedVisibility
 * block.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Being a Kotlin object, this is created once on first access, so callers reuse the same lambda
 * instance.
 */
object ComposableSingletons {
    /**
     * Adds no state; callers use the full ComposableSingletons.ComposeButtonKt.infoIconLambda
     * path.
     */
    object ComposeButtonKt {
        // White "add" icon shown inside the button's AnimatedVisibility block
        val infoIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {

        Icon(
            Icons.Filled.Add, contentDescription = "Info Icon",

            modifier = Modifier
            .padding(end = 8.dp),

            tint = Color.White
        )
        }
    }
}
