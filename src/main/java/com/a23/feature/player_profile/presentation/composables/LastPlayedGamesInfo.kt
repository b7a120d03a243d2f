/*
 * Renders the player-profile last-games section as a header, a fixed spacer, and then one of two
 * layouts. A non-empty list becomes a horizontally scrolling row with one card per game record. An
 * empty list becomes a single rounded placeholder box with centred text. Every visible string
 * comes from the getDynamicString lookup, which is also passed to each card. The choice parameter
 * only decides whether won games show a win label.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens
import com.a23.feature.player_profile.domain.ProfileTextKey
import com.a23.feature.player_profile.domain.model.GameRecord
import com.a23.feature.player_profile.presentation.Choice

/**
 * choice defaults to Choice.No and may be null, and both of these leave isChoiceYes false, so no
 * card then shows a won label.
 */
@Composable
internal fun LastPlayedGamesInfo(
    lastXGames: List<GameRecord>,
    choice: Choice? = Choice.No,
    getDynamicString: (ProfileTextKey) -> String
) {
    // Keyed on choice, so the comparison reruns only when choice changes; for example, Choice.Yes
    // gives true, and a record with isWon true then gets hasWonLabel true.
    val isChoiceYes = remember(choice) { choice == Choice.Yes }

    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = getDynamicString(ProfileTextKey.LastGamesHeader),
            color = colorResource(ColorResources.primary_dull_contrast),
            fontSize = (dimensionResource(PlayerProfileDimens.fav_games_leading_text_font_size).value.sp),
            fontFamily = ContoFontFamily(),
            fontWeight = FontWeight.W500
        )

        Spacer(
            modifier = Modifier
                .height(
                    dimensionResource(PlayerProfileDimens.last_games_header_bottom_margin)
                )
        )

        // Only a non-empty list reaches the LazyRow; three records, for instance, give three cards
        // separated by the horizontal spacing dimension.
        if (lastXGames.isNotEmpty())
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(PlayerProfileDimens.last_games_cards_horizontal_spacing)
                )
            ) {
                // Game type, bet and player count come from gameDef, the rupee symbol appears only
                // when isCashGame is true, and the won label needs both isChoiceYes and
                // record.isWon.
                items(lastXGames) { record ->
                    GameDetailsCard(
                        gameType = record.gameDef.gameType,
                        bet = record.gameDef.bet,
                        playerCount = record.gameDef.playerCount,
                        showRupeeSymbol = record.gameDef.isCashGame,
                        hasWonLabel = isChoiceYes && record.isWon,
                        getDynamicString = getDynamicString
                    )
                }
            }
        else {
            // Padding comes before clip and background, so the end padding stays outside the
            // rounded box, and clip comes before background so the fill follows the rounded
            // corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = dimensionResource(PlayerProfileDimens.player_profile_card_left_padding))
                    .clip(
                        shape = RoundedCornerShape(
                            dimensionResource(PlayerProfileDimens.last_games_card_radius)
                        )
                    )
                    .height(dimensionResource(PlayerProfileDimens.last_games_card_height))
                    .background(
                        color = colorResource(
                            ColorResources.text_box_color
                        )
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The colour is primary_contrast at 60% alpha, and the font size reuses the
                // playing-since dimension, taking its raw value as sp.
                Text(
                    text = getDynamicString(
                        ProfileTextKey.NoLastGamesText
                    ),
                    modifier = Modifier
                        .padding(8.dp),
                    color = colorResource(
                        ColorResources.primary_contrast
                    ).copy(alpha = 0.6f),
                    fontSize = dimensionResource(
                        PlayerProfileDimens.player_profile_playing_since_font_size
                    ).value.sp,
                    fontFamily = ContoFontFamily(),
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
