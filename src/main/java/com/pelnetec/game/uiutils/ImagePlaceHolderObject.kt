package com.pelnetec.game.uiutils

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Dp

/**
 * Represents a placeholder object that will be replaced with an image inside a text.
 *
 * It's encapsulate the necessary details for placing an image in place of a text placeholder,
 * including the placeholder text, the drawable resource ID, the size of the placeholder,
 * and its vertical alignment.
 */
data class ImagePlaceHolderObject(
    val placeHolder : String,
    @DrawableRes val imageDrawableId : Int,
    val placeHolderSize : Dp,
    val placeholderVerticalAlign: PlaceholderVerticalAlign
) {
    /**
     * Returns this placeholder text
     *
     * @return the placeholder text
     */
    fun getPlaceHolderText() : String {
        return placeHolder
    }
}
