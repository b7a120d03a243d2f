/*
 * Holds per-corner background radii that Gson reads from a cornerRadius JSON object.
 */
package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any corner may be absent and stay null.
 */
data class TemplateBGCornerRadius(
    @SerializedName("topStart")
    val topStart: Int?,
    @SerializedName("topEnd")
    val topEnd: Int?,
    @SerializedName("bottomStart")
    val bottomStart: Int?,
    @SerializedName("bottomEnd")
    val bottomEnd: Int?,
) : Serializable
