/*
 * Carries a text font description that Gson fills from a JSON font object.
 */
package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only weight and size are nullable; name and style are declared non-null.
 */
data class ContentFont(
    @SerializedName("name")
    val fontName: String,
    @SerializedName("weight")
    val fontWeight: Int?,
    @SerializedName("size")
    val fontSize: Int?,
    @SerializedName("style")
    val fontStyle: String
) : Serializable
