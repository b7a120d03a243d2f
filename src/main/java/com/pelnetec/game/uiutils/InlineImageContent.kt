/*
 * Renders an image as the body of a Compose inline-content slot, taking the drawable, size and
 * content description from placeholderObj.
 */
package com.pelnetec.game.uiutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

class InlineImageContent : @Composable (String) -> Unit {
    /**
     * Must be assigned before the first composition; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placeholderObj : ImagePlaceHolderObject

    @Composable
    override fun invoke(alternateText: String) {
        renderImage(alternateText)
    }

    @Composable
    fun renderImage(placeHolder: String) {
        Image(
            painter = painterResource(id = placeholderObj.imageDrawableId),
            contentDescription = placeholderObj.placeHolder,
            modifier = Modifier.size(placeholderObj.placeHolderSize)
        )
    }
}
