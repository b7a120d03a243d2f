package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One row of a list group; each leaf of the item view takes the value at its key.
 */
data class TemplateListItem(
    @SerializedName("values")
    val values: List<String>,
) : Serializable
