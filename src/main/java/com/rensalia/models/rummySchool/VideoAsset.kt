/*
 * Describes one localized video with its order, URL, title and version, with value equality from
 * the data class.
 */
package com.rensalia.models.rummySchool

data class VideoAsset(
    val languageCode: String,
    val order: Int,
    val videoUrl: String,
    val title: String,
    val version:Int
) {
    /**
     * Replaces the generated toString and prints the name VideoAssetModel instead of VideoAsset.
     */
    override fun toString(): String {
        return "VideoAssetModel(languageCode=$languageCode, order=$order, videoUrl=$videoUrl, title=$title, version=$version)"
    }
}
