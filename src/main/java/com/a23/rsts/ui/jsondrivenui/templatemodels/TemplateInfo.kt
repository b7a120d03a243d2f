package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The root of a server-driven template: its own size, insets, background and style, and the
 * top-level contents laid out inside it. type "FAB" draws it as a floating button.
 */
data class TemplateInfo(
    @SerializedName("templateName")
    val templateName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("width")
    val width: Double?,
    @SerializedName("height")
    val height: Double?,
    @SerializedName("alignment")
    val alignment: String?,
    @SerializedName("arrangement")
    val arrangement: String?,
    @SerializedName("paddings")
    val paddings: TemplateMargin?,
    @SerializedName("background")
    val background: TemplateBackground?,
    @SerializedName("style")
    val style: TemplateBackground?,
    @SerializedName("elevation")
    val elevation: Int,
    @SerializedName("contents")
    val contents: List<TemplateContents>?,
    @SerializedName("action")
    val componentAction: ComponentAction?,
) : Serializable
