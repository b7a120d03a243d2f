/*
 * Turns a rummy school configuration into one model per supported language, pairing each
 * language's video assets, titles, local file names and text messages. createLanguageModels first
 * calls initVideoList, which appends the order-1 videos for every language key into the shared
 * companion list videoAssets. It then walks supportedLanguages, building each model from the
 * config's video assets and the language's text entry. Missing URLs, titles, labels and messages
 * fall back to empty strings, so a model is always built. Equality and hashing are structural over
 * all six properties.
 */
package com.rensalia.models.rummySchool

class RummySchoolLanguageModel(
    val languageCode: String,
    val languageLabel: String,
    val videoAssetList: ArrayList<VideoAsset>,
    val videoTitles: ArrayList<String>,
    val filesList: ArrayList<String>,
    val textSource: RummySchoolTextSource
) {
    companion object {
        /**
         * Shared across all callers and only ever appended to here, so each call to initVideoList
         * or createLanguageModels adds another set of entries.
         */
        val videoAssets: ArrayList<VideoAsset> = arrayListOf()

        fun createLanguageModels(rummySchoolConfig: RummySchoolConfig): ArrayList<RummySchoolLanguageModel> {
            val languageModelList = arrayListOf<RummySchoolLanguageModel>()
            // This runs before the loop, so every call grows videoAssets even if
            // supportedLanguages is empty.
            initVideoList(rummySchoolConfig)
            for (value in rummySchoolConfig.supportedLanguages) {
                val currentLanguage = value
                // For each asset, the name joins the asset's order with the current language. For
                // example, order 2 and language "hi" give "a23_learn_rummy_o2_hi.mp4".
                val fileNames = arrayListOf<String>().apply {
                    for (assets in rummySchoolConfig.videoAssets.orEmpty()) {
                        add(
                            "a23_learn_rummy_o" + assets.order + "_" +
                                    "$currentLanguage.mp4"
                        )
                    }
                }
                // If videoRef has no entry for this language, the URL becomes an empty string
                // rather than the asset being skipped.
                val videoAssetList = rummySchoolConfig.videoAssets.orEmpty().map {
                    VideoAsset(
                        languageCode = currentLanguage,
                        order = it.order,
                        videoUrl = it.videoRef[currentLanguage] ?: "",
                        title = it.title ?: "",
                        version = it.version
                    )
                }
                val videoTitles = rummySchoolConfig.videoAssets.orEmpty().map { it.title ?: "" }
                // A null result here, from a missing map or a missing language, leads to the empty
                // label and the all-empty text source below.
                val textMessageLanguages =
                    rummySchoolConfig.textMessageLanguages?.get(currentLanguage)

                languageModelList.add(
                    RummySchoolLanguageModel(
                        languageCode = currentLanguage,
                        languageLabel = textMessageLanguages?.languageLabel ?: "",
                        videoAssetList = ArrayList(videoAssetList),
                        videoTitles = ArrayList(videoTitles),
                        filesList = ArrayList(fileNames),
                        textSource = textMessageLanguages?.messages
                            ?: RummySchoolTextSource(
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", "", "",
                                "", ""
                            )
                    )
                )
            }
            return languageModelList
        }

        /**
         * Only assets with order 1 are copied, one VideoAsset per videoRef entry. For example, a
         * single order-1 asset with "en" and "hi" refs adds two entries, tagged with those
         * language codes.
         */
        fun initVideoList(rummySchoolConfig: RummySchoolConfig) {
            val firstOrderVideoAssets = rummySchoolConfig.videoAssets.orEmpty().filter { videoAsset ->
                videoAsset.order == 1
            }
            for (videoAsset in firstOrderVideoAssets) {
                for ((key, videoRef) in videoAsset.videoRef) {
                    videoAssets.add(
                        VideoAsset(
                            languageCode = key,
                            order = 1,
                            videoUrl = videoRef,
                            title = videoAsset.title ?: "",
                            version = videoAsset.version
                        )
                    )
                }
            }
            // Logs the whole accumulated list, including entries from earlier calls.
            logD { "initVideoList: ${videoAssets.toString()}" }
        }

        /**
         * Nothing here assigns this besides its empty initial value, and it is separate from the
         * loop's local currentLanguage.
         */
        var currentLanguage: String = ""

        /**
         * Being inline, the message lambda is expanded at the call site. It is still evaluated on
         * every call, before being passed to the logger with the "RummySchool" tag.
         */
        private inline fun logD(message: () -> String) {
            com.a23.logger.Logger.logMessage(message(), "RummySchool")
        }
    }

    /**
     * Compares all six properties; the lists are compared element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RummySchoolLanguageModel) return false
        if (languageCode != other.languageCode) return false
        if (languageLabel != other.languageLabel) return false
        if (videoAssetList != other.videoAssetList) return false
        if (videoTitles != other.videoTitles) return false
        if (filesList != other.filesList) return false
        if (textSource != other.textSource) return false
        return true
    }

    /**
     * Combines the same six properties that equals compares, using the usual 31 multiplier, so
     * equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = languageCode.hashCode()
        result = 31 * result + languageLabel.hashCode()
        result = 31 * result + videoAssetList.hashCode()
        result = 31 * result + videoTitles.hashCode()
        result = 31 * result + filesList.hashCode()
        result = 31 * result + textSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "RummySchoolLanguageModel(languageCode=$languageCode, languageLabel=$languageLabel, videoAssetList=$videoAssetList, videoTitles=$videoTitles, filesList=$filesList, textSource=$textSource)"
    }
}
