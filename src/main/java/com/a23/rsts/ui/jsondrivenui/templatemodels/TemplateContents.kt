/*
 * Models one node of a JSON-described UI tree that Gson fills. Child nodes nest in childList, and
 * a single item template nests in itemView. Layout fields such as order, size, alignment, paddings
 * and background are shared, while the other fields are grouped by component kind: text, image,
 * list and progress indicator. An optional ComponentAction is attached last.
 */
package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only background and elevation are declared non-null. visible, text and url are var, so callers
 * can change them after parsing. elevation here is separate from the elevation inside
 * TemplateBackground.
 */
data class TemplateContents(
    @SerializedName("type")
    val type: String?,
    @SerializedName("order")
    val order: Int?,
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
    @SerializedName("key")
    val key: Int?,
    @SerializedName("childList")
    val childList: List<TemplateContents>?,
    @SerializedName("background")
    val background: TemplateBackground,
    @SerializedName("visible")
    var visible: Boolean?,
    //Text
    @SerializedName("textAlignment")
    val textAlignment: String?,
    @SerializedName("font")
    val font: ContentFont?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("underLine")
    val underLine: Boolean?,
    @SerializedName("text")
    var text: String?,
    //Image
    @SerializedName("url")
    var url: String?,
    //List
    @SerializedName("listItems")
    val listItems: List<TemplateListItem>?,
    @SerializedName("itemView")
    val itemView: TemplateContents?,
    //Progress indicator
    @SerializedName("trackColor")
    val trackColor: String?,
    @SerializedName("progressColor")
    val progressColor: String?,
    @SerializedName("progressValue")
    val progressValue:Float?,
    //Elevation
    @SerializedName("elevation")
    val elevation: Int,
    //Component Action
    @SerializedName("action")
    val action: ComponentAction?
) : Serializable
