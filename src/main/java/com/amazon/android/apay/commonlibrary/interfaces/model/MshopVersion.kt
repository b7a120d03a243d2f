/*
 * Holds the isMshop flag beside nullable major, release, patch and flavor numbers.
 */
package com.amazon.android.apay.commonlibrary.interfaces.model

class MshopVersion (
    val isMshop: Boolean,
    val majorVersion: Int?,
    val releaseNumber: Int?,
    val patchNumber: Int?,
    val flavorNumber: Int?
)
