/*
 * Records isMshopAvailable, the merchant id and the OS name, which are required, plus optional OS
 * release and SDK versions, Mshop version parts and superSDKVersion.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

internal class DeviceEnvironment (
    val isMshopAvailable: Boolean,
    val merchantId: String,
    val os: String,
    val osReleaseVersion: String?,
    val osSdkVersion: Int?,
    val mshopMajorVersion: Int?,
    val mshopReleaseNumber: Int?,
    val mshopPatchNumber: Int?,
    val mshopFlavorNumber: Int?,
    val superSDKVersion: String?
)
