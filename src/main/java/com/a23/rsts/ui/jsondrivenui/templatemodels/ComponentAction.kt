package com.a23.rsts.ui.jsondrivenui.templatemodels

import com.google.gson.annotations.SerializedName

/**
 * ComponentAction is Serializable, so a TemplateContents holding a non-null action can be
 * Java-serialized as TemplateContents declares Serializable.
 */
data class ComponentAction(
    var actionLabel: String?,
    var title: String?,
    val initialState: String?,
    val finalState: String?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("rsts")
    val rsts: Boolean?,
    @SerializedName("ct")
    val ct: Boolean?,
    @SerializedName("mixpannel")
    val mixpannel: Boolean?,
    @SerializedName("eventName")
    val eventName: String?,
    @SerializedName("eventProperties")
    val eventProperties: List<String>?,
    @SerializedName("deeplinkData")
    val deepLinkData: HashMap<String,String>?,
) : java.io.Serializable
