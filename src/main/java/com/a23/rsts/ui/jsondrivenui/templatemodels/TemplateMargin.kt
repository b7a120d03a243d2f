package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Insets in dp; an absent side stays null and is drawn as 0.
 */
data class TemplateMargin(
    @SerializedName("left")
    val left: Int?,
    @SerializedName("top")
    val top: Int?,
    @SerializedName("right")
    val right: Int?,
    @SerializedName("bottom")
    val bottom: Int?,
) : Serializable
