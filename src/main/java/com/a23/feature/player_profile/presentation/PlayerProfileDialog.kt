/*
 * Shows a full-height player profile panel: a header with a close action, then a body picked from
 * the view model's profile state, which is a spinner while loading, a scrolling list of player
 * cards on success, or an error view. The view model comes from Koin with the config and callbacks
 * as parameters, and its state is collected with lifecycle awareness, so each new emission
 * recomposes the body. Card actions and dynamic strings go back to the view model through method
 * references. A vertical gradient line is drawn along the left edge of the content column.
 */
package com.a23.feature.player_profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.a23.common.UiEvent
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens
import com.a23.feature.player_profile.domain.model.PlayerProfileConfig
import com.a23.feature.player_profile.presentation.composables.ErrorView
import com.a23.feature.player_profile.presentation.composables.Header
import com.a23.feature.player_profile.presentation.composables.PlayerProfileCard
import com.a23.feature.player_profile.presentation.viewmodel.PlayerProfileViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun PlayerProfileDialog(
    profileConfigurations: PlayerProfileConfig,
    onClose: () -> Unit,
    callbacks: PlayerProfileCallbacks?
) {
    // The config and the nullable callbacks are handed to the view model's Koin definition as
    // injection parameters.
    val viewModel = koinViewModel<PlayerProfileViewModel> {
        parametersOf(
            profileConfigurations, callbacks
        )
    }

    // Collection pauses while the lifecycle is below STARTED. The state is read through .value
    // further down, so recomposition follows each change.
    val screenState = viewModel.uiState.collectAsStateWithLifecycle()


    Surface(
        modifier = Modifier.fillMaxHeight()
    ) {
        // Gradient border colors
        val gradientBorderColors = listOf(
            colorResource(ColorResources.profile_border_color1),
            colorResource(ColorResources.profile_border_color2),
            colorResource(ColorResources.profile_border_color3)
        )
        // Colors and width are resolved here because resource lookups must run in composable
        // scope, not in the draw lambda. The width becomes pixels only at draw time through toPx.
        val borderWidth = dimensionResource(PlayerProfileDimens._2sdp)

        Column(
            modifier = Modifier
                .background(colorResource(ColorResources.dialog_background_color))
                .drawBehind {
                    // Left side only
                    val gradient = Brush.linearGradient(
                        colors = gradientBorderColors,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height)
                    )

                    // The gradient's start and end match the line, so the first border color sits
                    // at the top and the third at the bottom, whatever the column height.
                    drawLine(
                        brush = gradient,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = borderWidth.toPx()
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(PlayerProfileDimens._1sdp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Close only forwards to the caller's onClose. The panel never dismisses itself,
                // so the caller must remove it.
                Header(
                    onClose = { onClose() }, getDynamicString = viewModel::getString
                )
            }

            val playerProfileData = screenState.value.playerProfile
            when (playerProfileData) {
                is UiEvent.Loading -> {
                    // Fills the space left under the header so the spinner is centered in it.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is UiEvent.SuccessEvent -> {
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = dimensionResource(PlayerProfileDimens.dialog_horizontal_padding)),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(PlayerProfileDimens.lazy_column_vertical_gap)
                        )

                    ) {
                        // The list is re-read from the state rather than from playerProfileData.
                        // Null data or a null player list becomes an empty list, which shows no
                        // cards and no spacers.
                        itemsIndexed(screenState.value.playerProfile.data?.player.orEmpty()) { idx, player ->
                            val isFirstCard =
                                idx == 0
                            // With one player, index 0 is both first and last, so that card gets
                            // both spacers. With three players, the first flag is set at index 0
                            // and the last flag at index 2.
                            val isLastCard =
                                idx == screenState.value.playerProfile.data?.player.orEmpty().lastIndex

                            // The top spacer is placed inside the first item, so it scrolls away
                            // with the cards instead of staying fixed.
                            if (isFirstCard) {
                                Spacer(Modifier.fillMaxWidth().height(dimensionResource(PlayerProfileDimens.dialog_vertical_padding)))
                            }

                            // A missing won-label config falls back to Choice.No.
                            val wonLabelConfiguration =
                                screenState.value.wonLabelConfig ?: Choice.No
                            // Only the first card receives the current feedback state, and it
                            // falls back to None when that state is null. Every other card always
                            // gets None, so at most one feedback prompt shows.
                            PlayerProfileCard(
                                getDynamicString = viewModel::getString,
                                playerProfile = player,
                                feedbackChoice = if (isFirstCard) (screenState.value.feedBackCard
                                    ?: FeedbackChoice.None) else FeedbackChoice.None,
                                onFeedBackResponse = viewModel::handleFeedBackResponse,
                                onThankYouViewClose = viewModel::handleThankYouClose,
                                choice = wonLabelConfiguration
                            )

                            if (isLastCard) {
                                Spacer(Modifier.fillMaxWidth().height(dimensionResource(PlayerProfileDimens.dialog_vertical_padding)))
                            }
                        }
                    }
                }

                is UiEvent.ErrorEvent -> {
                    // The error view has no retry action.
                    ErrorView(getDynamicString = viewModel::getString)
                }
            }
        }
    }

}
