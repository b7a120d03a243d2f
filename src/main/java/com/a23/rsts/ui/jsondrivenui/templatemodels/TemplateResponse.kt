package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName

/**
 * The "template_json" payload handed to the RSTS surfaces.
 */
data class TemplateResponse(
    @SerializedName("templateInfo")
    val templateInfo: TemplateInfo?,
)
