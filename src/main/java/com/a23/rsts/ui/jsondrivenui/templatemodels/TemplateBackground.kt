/*
 * Describes a component's background, including its fill color or gradient, corner radii, border,
 * alpha and elevation. Gson fills it, and it is Serializable so a TemplateContents that holds it
 * can be Java-serialized.
 */
package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable. gradientColors is read from the JSON key gradientColor as a list of
 * string-to-float maps.
 */
data class TemplateBackground(
    @SerializedName("gradient")
    val gradient: Boolean?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("cornerRadius")
    val cornerRadius: TemplateBGCornerRadius?,
    @SerializedName("borderWidth")
    val borderWidth: Int?,
    @SerializedName("borderColor")
    val borderColor: String?,
    @SerializedName("gradientType")
    val gradientType: String?,
    @SerializedName("alpha")
    val alpha: Float?,
    @SerializedName("gradientOrientation")
    val gradientOrientation: String?,
    @SerializedName("gradientColor")
    val gradientColors: List<Map<String,Float>>?,
    @SerializedName("elevation")
    val elevation: Int?
): Serializable
