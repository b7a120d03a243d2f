package com.app.games.communication

import com.example.games.GamesApplication

/**
 * The build settings that the host app hands to GamesApplication.initialize: environment, channel
 * (which app of the family this is), version and the table-server URLs.
 */
class BuildModel(
    @JvmField val buildType: String,
    @JvmField val channelType: String,
    @JvmField val versionName: String,
    @JvmField val applicationId: String?,
    @JvmField val isDebug: Boolean,
    @JvmField val movingPJudisURL: String?,
    @JvmField val classicPJudisURL: String?,
    @JvmField val tableIds: Array<String>?
) {
    override fun toString(): String =
        "BuildModel(buildType=$buildType, channelType=$channelType, versionName=$versionName, applicationId=$applicationId, isDebug=$isDebug)"

    companion object {
        @JvmStatic
        fun create(
            buildType: GamesApplication.BuildType,
            channelType: String,
            versionName: String,
            applicationId: String?,
            isDebug: Boolean,
            movingPJudisURL: String?,
            classicPJudisURL: String?,
            tableIds: Array<String>?
        ): BuildModel = BuildModel(buildType.name, channelType, versionName, applicationId, isDebug, movingPJudisURL, classicPJudisURL, tableIds)
    }
}
