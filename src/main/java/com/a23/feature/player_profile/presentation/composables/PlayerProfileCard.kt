/*
 * Renders a player's profile card as a Compose layout. A bordered, rounded column holds the avatar
 * and details row, optional favourite-game and wins rows, and the last-played games list. A
 * feedback prompt or thank-you view may follow, and an ace-level badge sits over the top-end
 * corner. All text comes through getDynamicString lookups keyed by ProfileTextKey, while colors
 * and sizes come from resources. The hasWins extension decides whether the wins row appears and
 * how both rows' corners are shaped, so the two rows join into one rounded block when both show.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens
import com.app.feature.player_profile.PlayerProfileDrawableIds
import com.a23.feature.player_profile.domain.ProfileTextKey
import com.a23.feature.player_profile.domain.model.Player
import com.a23.feature.player_profile.presentation.Answer
import com.a23.feature.player_profile.presentation.Choice
import com.a23.feature.player_profile.presentation.FeedbackChoice
import unnamed.PlayerAceLevel

/**
 * Holds no state: which feedback view appears depends only on the feedbackChoice passed in, so
 * callers change it and let the card recompose. With the default None, or null, neither feedback
 * view is shown, because only equality checks against GetFeedBack and ThankYou are made. The
 * choice value and both callbacks are passed on unchanged to the child composables.
 */
@Composable
internal fun PlayerProfileCard(
    getDynamicString: (ProfileTextKey) -> String,
    playerProfile: Player,
    feedbackChoice: FeedbackChoice? = FeedbackChoice.None,
    onFeedBackResponse: (Answer) -> Unit,
    onThankYouViewClose: () -> Unit,
    choice: Choice? = Choice.No
) {
    // Resolved once so the favourite-game and wins rows build their shapes from the same radius
    // and their edges line up.
    val containerRadius = dimensionResource(PlayerProfileDimens.fav_games_container_radius)

    // TopEnd alignment applies to every child, but only the badge is smaller than the card.
    // Because the badge is the last child, it is drawn above the card's top-right corner.
    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        Column() {
            // Modifier order matters here. The 4dp top padding comes before clip, border and
            // background, so it stays outside the painted card. The later paddings come after
            // background, so they inset the content inside it.
            Column(
                modifier = Modifier
                    .padding(
                        top = 4.dp
                    )
                    .clip(
                        RoundedCornerShape(dimensionResource(PlayerProfileDimens._5sdp))
                    )
                    .border(
                        width = dimensionResource(PlayerProfileDimens._1sdp),
                        color = colorResource(ColorResources.divider_color),
                        shape = RoundedCornerShape(dimensionResource(PlayerProfileDimens._5sdp))
                    )
                    .background(
                        color = colorResource(ColorResources.profile_card_background_color),
                        shape = RoundedCornerShape(dimensionResource(PlayerProfileDimens._5sdp))
                    )
                    .padding(
                        start = dimensionResource(id = PlayerProfileDimens.player_profile_card_left_padding)
                    )
                    .padding(
                        top = dimensionResource(id = PlayerProfileDimens.player_profile_card_top_padding),
                        bottom = dimensionResource(id = PlayerProfileDimens.player_profile_card_bottom_padding)
                    )
            ) {
                // The end padding reuses the left-padding dimension because the outer column pads
                // only its start, so this keeps the row's two sides even.
                Row(
                    modifier = Modifier
                        .height(dimensionResource(id = PlayerProfileDimens.player_profile_card_user_details_row_height))
                        .padding(
                            end = dimensionResource(id = PlayerProfileDimens.player_profile_card_left_padding)
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularImageViewWithBorder(
                        imageUrl = playerProfile.profileImageUrl
                    )

                    Spacer(
                        modifier = Modifier
                            .width(
                                dimensionResource(id = PlayerProfileDimens.player_profile_card_username_left_margin)
                            )
                    )

                    PlayerDetails(
                        playerName = playerProfile.name,
                        showKyc = playerProfile.isKycVerified,
                        playingSince = playerProfile.playingSince,
                        getDynamicString = getDynamicString
                    )
                }

                Spacer(
                    modifier = Modifier
                        .height(
                            dimensionResource(id = PlayerProfileDimens.player_profile_card_user_details_bottom_margin)
                        )
                )

                // Shape example: with favGame non-empty and lastXWins of 3, this row rounds only
                // its top corners and the wins row only its bottom ones, forming one block. If
                // only one of the two rows is present, it rounds all four corners.
                if (playerProfile.favGame.isNotEmpty()) {
                    FavGameContainer(
                        iconRes = playerProfile.favouriteGameAssets.icon,
                        iconTitle = playerProfile.favGame,
                        iconTitleColor = colorResource(id = ColorResources.primary_contrast),
                        leadingText = getDynamicString(ProfileTextKey.FavGameLeadingText),
                        leadingTextColor = colorResource(id = ColorResources.primary_dull_contrast),
                        shape = if (playerProfile.hasWins()) RoundedCornerShape(
                            topStart = containerRadius,
                            topEnd = containerRadius
                        ) else RoundedCornerShape(containerRadius)
                    )
                }

                if (playerProfile.hasWins()) {
                    // The strings fetched for these keys are used as format patterns, so each must
                    // hold one specifier that accepts lastXWins and lastXDays respectively. An
                    // incompatible specifier throws during composition.
                    FavGameContainer(
                        iconRes = PlayerProfileDrawableIds.wins,
                        iconTitle = String.format(
                            getDynamicString(
                                ProfileTextKey.NumOfWinsIconDescription
                            ),
                            playerProfile.lastXWins
                        ),
                        iconTitleColor = colorResource(id = ColorResources.primary_royal),
                        leadingText = String.format(
                            getDynamicString(ProfileTextKey.NumOfWinsLeadingText),
                            playerProfile.lastXDays
                        ),
                        leadingTextColor = colorResource(id = ColorResources.primary_dull_contrast),
                        shape = if (playerProfile.favGame.isNotEmpty()) RoundedCornerShape(
                            bottomEnd = containerRadius,
                            bottomStart = containerRadius
                        ) else RoundedCornerShape(containerRadius)
                    )
                }

                // The gap before the last-games section is added only when at least one of the two
                // rows above was drawn, so an empty card does not leave a blank space.
                if (playerProfile.favGame.isNotEmpty() || playerProfile.hasWins()) {
                    Spacer(
                        modifier = Modifier
                            .height(
                                dimensionResource(id = PlayerProfileDimens.last_games_header_top_margin)
                            )
                    )
                }

                // Always rendered, whatever the favourite-game and wins data, with choice passed
                // straight through.
                LastPlayedGamesInfo(playerProfile.lastXGames, choice, getDynamicString)
            }

            // GetFeedBack and ThankYou can never both show, since feedbackChoice holds a single
            // value. Each gets the same gap above it.
            if (feedbackChoice == FeedbackChoice.GetFeedBack) {
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = PlayerProfileDimens.lazy_column_vertical_gap))
                )

                GetFeedBack(onFeedBackResponse, feedbackChoice, getDynamicString)
            }

            if (feedbackChoice == FeedbackChoice.ThankYou) {
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = PlayerProfileDimens.lazy_column_vertical_gap))
                )

                ThankYou(onThankYouViewClose, getDynamicString)
            }
        }

        // No badge is drawn for NONE, and any other level is passed to AceLevelBadge as it is.
        if (playerProfile.aceLevel != PlayerAceLevel.NONE) AceLevelBadge(
            playerProfile.aceLevel
        )
    }
}

/**
 * True only when lastXWins is strictly above zero, so a count of zero or less hides the wins row
 * and gives the favourite-game row full rounding.
 */
fun Player.hasWins(): Boolean {
    return lastXWins > 0
}
