/*
 * Answers lobby questions about location-based blocking by reading the shared state of
 * DynamicLocationController: its per-feature result map, its pending, retrying, delayed and
 * permission flags, and its state. Two client-config flags gate most checks through
 * isLocationFeatureEnabled, and the happy hours in PlayerRepository also count in one check.
 * updateBlockConfigs is the only method here that writes the result map, so every check reflects
 * the configs it last received.
 */
package com.pelnetec.lobby.utils

import com.app.location.DynamicLocationController
import com.app.location.DynamicLocationState
import com.app.location.LocationConfig
import com.app.location.LocationFeature
import com.lordetia.client.context.ApplicationContext
import com.rensalia.models.LocationUpdatedConfigs
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.model.ClientConfigsModel
import com.pelnetec.startup.ConfigRummy

object LobbyDynamicLocationUtils {

    fun isBlockActive(blockType: LocationFeature): Boolean {
        // True only while the controller is retrying and the feature's entry in the result map is
        // true; a missing entry counts as false.
        return DynamicLocationController.isRetrying && isBlockEnabled(blockType)
    }

    fun shouldBlockGames(): Boolean {
        // Games are blocked when the config gate is on, the GAMES entry is false or missing, and
        // no games location check is pending; for example gate on, GAMES null and not pending
        // gives true.
        if (isLocationFeatureEnabled() &&
            DynamicLocationController.resultMap[LocationFeature.GAMES] != true &&
            !DynamicLocationController.isLocGamesPending
        ) {
            return true
        }
        return false
    }

    fun isNotRestricted(): Boolean {
        return !DynamicLocationController.isLocGamesPending
    }

    fun isGamesDisabled(): Boolean {
        return !isBlockEnabled(LocationFeature.GAMES)
    }

    fun isAllowedForPlayerType(
        isPlayerPremium: Boolean,
        clientConfigsModel: ClientConfigsModel
    ): Boolean {
        // Only the flag matching the player's type is consulted, so a premium player ignores the
        // non-premium flag and the other way round.
        return (isPlayerPremium && clientConfigsModel.isNoGpsPremiumPracticeGameAtTop) ||
                (!isPlayerPremium && clientConfigsModel.isNoGpsNonPremiumPracticeGameAtTop)
    }

    fun isLocationFeatureEnabled(): Boolean {
        val clientConfigsModel = (ApplicationContext.getInstance().abstractContainer as ApplicationContainer).clientConfigsModel
        // Both client-config flags must be true for the feature to count as enabled, and the gated
        // checks below depend on this result.
        return (clientConfigsModel.isNonPremiumPracticeGameAtTop &&
                clientConfigsModel.shouldWriteTourneyLogsToMLT())
    }

    fun isBlockEnabled(blockType: LocationFeature): Boolean {
        // A feature absent from the result map reads as false, the same as an explicit false.
        return DynamicLocationController.resultMap.get(blockType) ?: false
    }
    fun isBlockedForEmptyContainer(blockType: LocationFeature): Boolean {
        val playerContainer = (ApplicationContext.getInstance().abstractContainer as ApplicationContainer)
        // Counts the live happy hours, with a null list counting as zero; any live happy hour
        // keeps this check false.
        val isHappyHourLive = PlayerRepository.getHappyHours().happyHours.orEmpty().size
        return LocationConfig.passiveEnabled && (isHappyHourLive == 0) && shouldHideBlock(blockType)
    }
    fun shouldHideBlock(blockType: LocationFeature): Boolean {
        return isLocationFeatureEnabled() && !isBlockEnabled(blockType)
    }

    // The block is shown only when games are explicitly disabled and nothing else overrides it
    fun shouldShowLocationBlock(): Boolean {
        // With the gate on, an UNCHECKED state, or a FETCHING state with no games check pending,
        // also suppresses the block; with the gate off only a true COMPLIANCE entry does. GAMES
        // must be exactly false, so a missing entry never shows the block.
        return if (isLocationFeatureEnabled()) {
            DynamicLocationController.resultMap[LocationFeature.GAMES] == false &&
                    !(DynamicLocationController.resultMap[LocationFeature.COMPLIANCE] == true ||
                    DynamicLocationController.state == DynamicLocationState.UNCHECKED ||
                    (!DynamicLocationController.isLocGamesPending && DynamicLocationController.state == DynamicLocationState.FETCHING))
        } else {
            DynamicLocationController.resultMap[LocationFeature.GAMES] == false &&
                    !(DynamicLocationController.resultMap[LocationFeature.COMPLIANCE] == true)
        }
    }

    /**
     * Resets isPermissionRequested, which isLocationPermissionRequested reads.
     */
    fun clearLocationFlag() {
        DynamicLocationController.isPermissionRequested = false
    }

    fun isLocationPermissionRequested(): Boolean {
        return DynamicLocationController.isPermissionRequested
    }

    fun canSkipLocationCheck(): Boolean {
        // Either condition is enough: the always-show-loader config, or the controller not being
        // delayed.
        return (ApplicationContext.getInstance().abstractContainer as ApplicationContainer)
            .clientConfigsModel.isShowDynamicLocationLoaderAlways || !DynamicLocationController.isDelayed
    }

    fun updateBlockConfigs(locationUpdatedConfigs: LocationUpdatedConfigs) {
        // Replaces the whole map with a new mutable one holding just these four features, so
        // entries for any other feature are dropped.
        DynamicLocationController.resultMap = mapOf(
            LocationFeature.GAMES to locationUpdatedConfigs.locationGames,
            LocationFeature.ADD_CASH to locationUpdatedConfigs.locationAddcash,
            LocationFeature.REDEEM to locationUpdatedConfigs.locationRedeem,
            LocationFeature.COMPLIANCE to locationUpdatedConfigs.userLocationCompliance
        ).toMutableMap()
    }
}
