/*
 * Builds the player profile screen state from three sources started in init: cached strings,
 * dynamic strings fetched remotely, and the player profile fetch. All three write into one shared
 * state flow, which the screen observes and reads through getString. Cached and fetched strings
 * are merged with opposite precedence, so fetched values win whichever finishes first. The
 * feedback card starts as GetFeedBack or None from config, then moves to ThankYou and then None
 * through the two handler methods.
 */
package com.a23.feature.player_profile.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a23.common.UiEvent
import com.a23.player_profile.data.datastore.UIStringsProto
import com.a23.feature.player_profile.data.datastore.StringDataStore
import com.a23.feature.player_profile.data.logger.ApiResponseLogger
import com.a23.feature.player_profile.domain.ProfileTextKey
import com.a23.feature.player_profile.domain.model.PlayerProfileConfig
import com.a23.feature.player_profile.domain.model.PlayerProfiles
import com.a23.feature.player_profile.domain.usecase.GetDynamicStringsUseCase
import com.a23.feature.player_profile.domain.usecase.GetUserProfilesUseCase
import com.a23.feature.player_profile.presentation.Answer
import com.a23.feature.player_profile.presentation.Choice
import com.a23.feature.player_profile.presentation.FeedbackChoice
import com.a23.feature.player_profile.presentation.FeedbackChoice.GetFeedBack
import com.a23.feature.player_profile.presentation.FeedbackChoice.None
import com.a23.feature.player_profile.presentation.FeedbackChoice.ThankYou
import com.a23.feature.player_profile.presentation.PlayerProfileCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class PlayerProfileViewModel(
    private val getUserProfilesUseCase: GetUserProfilesUseCase,
    private val getDynamicStringsUseCase: GetDynamicStringsUseCase,
    private val stringDataStore: StringDataStore,
    private val playerProfileLogger: ApiResponseLogger,
    private val config: PlayerProfileConfig,
    private val playerProfileCallbacks: PlayerProfileCallbacks? = null,
) : ViewModel() {


    /**
     * Written by several coroutines, including some on the IO dispatcher, so the init loaders
     * change it only through update with the current value.
     */
    private val mutableState = MutableStateFlow(PlayerProfileScreenState())
    val uiState: StateFlow<PlayerProfileScreenState> = mutableState

    private val clientId:String = "client_player_profile"

    init {
        loadDefaultString()
        fetchUserProfiles()
        fetchStrings()
    }

    /**
     * Gives the initial feedback card from config; it is applied only while the card is still
     * null.
     */
    private fun getViewMode(): FeedbackChoice {
        return when (config.shouldShowFeedback) {
            true -> GetFeedBack
            false -> None
        }
    }

    private fun getLayoutMode(): Choice {
        return when (config.isWonLabelConfigEnabled) {
            true -> Choice.Yes
            false -> Choice.No
        }
    }

    private fun applyStringOverrides(
        result: UiEvent.SuccessEvent<PlayerProfiles>
    ) {
        // Mutates the player objects in place before they reach state; a name missing from urlMap
        // gets an empty URL.
        result.data?.player?.forEach { player ->
            player.profileImageUrl = config.urlMap[player.name] ?: ""
        }
    }

    private fun fetchStrings() {
        viewModelScope.launch(Dispatchers.IO) {
            // Merge fetched strings over the ones already loaded
            getDynamicStringsUseCase().collect { result ->
                if(result is UiEvent.SuccessEvent){
                    mutableState.update { current ->
                        current.copy(
                            dynamicString = current.dynamicString + (result.data ?: emptyMap())
                        )
                    }
                }
            }
        }
    }

    private fun fetchUserProfiles(){
        getUserProfilesUseCase.getUserProfiles(config.players,clientId,true, config.token)
            .onEach {
                // Logs only finished emissions that carry a response: "SuccessFul" for success,
                // otherwise "Error", and an error value only for ErrorEvent.
                if(it.first !is UiEvent.Loading && it.second!=null){
                    viewModelScope.launch(Dispatchers.IO) {
                        playerProfileLogger.logApiResponse(
                            it.second!!, if (it.first is UiEvent.SuccessEvent) "SuccessFul"
                            else "Error", (it.first as? UiEvent.ErrorEvent)?.error,config.gameId)
                    }
                }
            }
            .onEach {
                if(it.first is UiEvent.SuccessEvent){
                    val result = it.first

                    // Image URLs are filled in before the callback and the state update, so both
                    // see them.
                    applyStringOverrides(result as UiEvent.SuccessEvent<PlayerProfiles>)
                    try {
                        // Passes the first player, or null when the list is empty; an exception
                        // from the callback is printed and the state update below still runs.
                        playerProfileCallbacks?.onPlayerSelected(
                            (result as? UiEvent.SuccessEvent<PlayerProfiles>)?.data?.player?.getOrNull(0)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Every emission, including Loading and errors, replaces playerProfile, but the
                // card and label keep any non-null value, so a later emission does not undo
                // ThankYou or None.
                mutableState.update { currentState -> currentState.copy(
                    playerProfile = it.first,
                    feedBackCard =  currentState.feedBackCard ?: getViewMode(),
                    wonLabelConfig = currentState.wonLabelConfig ?: getLayoutMode()
                ) }
            }
            .launchIn(viewModelScope)
    }

    fun getString(key: ProfileTextKey): String {
        // Falls back to the key's default when no cached or fetched string has that key.
        return uiState.value.dynamicString[key.key] ?: key.defaultValue
    }

    fun handleFeedBackResponse(feedbackResponse: Answer) {
        viewModelScope.launch {
            // ThankYou is set before the callback runs.
            mutableState.value = mutableState.value.copy(
              feedBackCard = ThankYou
            )
            playerProfileCallbacks?.onFeedbackSubmitted(feedbackResponse.text)
        }
    }

    fun handleThankYouClose() {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(
                feedBackCard =  None
            )
        }
    }

    private fun loadDefaultString() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads a single snapshot of the cache; a null value gives an empty map.
            val defaults = stringDataStore.cachedStrings.first()?.stringsMap ?: emptyMap()
            mutableState.update { current ->
                current.copy(dynamicString = defaults + current.dynamicString)
            }
        }
    }
}
