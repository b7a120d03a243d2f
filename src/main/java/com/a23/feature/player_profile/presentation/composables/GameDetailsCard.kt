/*
 * Renders a fixed-size rounded card for one past game, made of a header row, a divider and a
 * bottom row with the bet and the player count. The caller passes raw values plus
 * getDynamicString, which returns the templates for the badge, bet and player-count text; the bet
 * and count templates are filled with String.format. The hasWonLabel flag controls three linked
 * choices: whether the badge is drawn, which width resource the card uses, and which gap resource
 * separates the bottom-row items. The last two come from the helper functions at the end. The
 * showRupeeSymbol flag picks between a chip-icon bet label and a plain text label that carries the
 * rupee symbol.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.GameCard
import com.app.feature.player_profile.PlayerProfileDimens
import com.app.feature.player_profile.PlayerProfileDrawableIds
import com.a23.feature.player_profile.domain.ProfileTextKey

// Last games card (width depends on won flag)
@Composable
fun GameDetailsCard(
    gameType: String,
    bet: String,
    playerCount: Int,
    showRupeeSymbol: Boolean,
    hasWonLabel: Boolean,
    getDynamicString: (ProfileTextKey) -> String
) {
    // Width and height both come from dimension resources, so the card never sizes to its content.
    // Clip comes before background so the fill follows the rounded corners.
    Column(
        modifier = Modifier
            .width(
                dimensionResource(lastGamesCardWidth(hasWonLabel))
            )
            .height(dimensionResource(PlayerProfileDimens.last_games_card_height))
            .clip(RoundedCornerShape(dimensionResource(PlayerProfileDimens.last_games_card_radius)))
            .background(colorResource(ColorResources.primary_theme)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row 1: Bet Type + Won label
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(PlayerProfileDimens.last_games_card_left_padding))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // maxLines = 1 keeps the header to a single line, and longer game types are cut by the
            // default overflow.
            Text(
                text = gameType,
                color = colorResource(ColorResources.primary_contrast),
                fontSize = dimensionResource(PlayerProfileDimens.last_games_card_bet_type_font_size).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = ContoFontFamily(),
                textAlign = TextAlign.Left,
                lineHeight = dimensionResource(PlayerProfileDimens.last_games_card_bet_type_line_size).value.sp,
                maxLines = 1
            )
            // The row pads only its start and fills the width, and SpaceBetween pushes this badge
            // to the far end. With the column and row both aligned to the top, the badge sits
            // against the card's top and end edges. That is why only its bottomStart corner is
            // rounded.
            if (hasWonLabel) {
                // The badge text is a plain lookup with no formatting. Its color is the card's
                // background color, so it reads against the won_label_background fill.
                Text(
                    text = getDynamicString(ProfileTextKey.WonLabelText),
                    modifier = Modifier
                        .background(
                            color = colorResource(ColorResources.won_label_background),
                            shape = RoundedCornerShape(
                                bottomStart = dimensionResource(PlayerProfileDimens._3sdp)
                            )
                        )
                        .padding(dimensionResource(PlayerProfileDimens._2sdp)),
                    color = colorResource(ColorResources.primary_theme),
                    fontSize = dimensionResource(PlayerProfileDimens.fav_games_leading_text_font_size).value.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = ContoFontFamily(),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Horizontal padding on the divider insets the line itself from both card edges by the
        // same amount as the rows' start padding. The bottom padding spaces it from the bet row.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = dimensionResource(PlayerProfileDimens.last_games_card_left_padding))
                .padding(bottom = dimensionResource(PlayerProfileDimens._5sdp)),
            thickness = 1.dp,
            color = colorResource(ColorResources.divider_color)
        )
        // Row 2: Bet + Players
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(PlayerProfileDimens.last_games_card_left_padding)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bet template is expected to hold one string specifier. For example, with a
            // template "Bet %s" and bet "10", this branch shows "Bet 10" next to a chip icon. The
            // other branch passes the rupee symbol resource, a space and "10" as the single
            // argument. A template with more specifiers than arguments would make String.format
            // throw.
            if (!showRupeeSymbol) {
                TextWithLeadingIcon(
                    text = String.format(getDynamicString(ProfileTextKey.BetValueText), bet),
                    iconRes = PlayerProfileDrawableIds.fun_chip,
                    iconWidth = dimensionResource(PlayerProfileDimens.last_games_card_bottom_row_image_size),
                    iconHeight = dimensionResource(PlayerProfileDimens.last_games_card_bottom_row_image_size),
                    color = colorResource(ColorResources.primary_royal),
                    fontSize = dimensionResource(PlayerProfileDimens.last_games_bottom_row_font_size).value.sp,
                    fontWeight = FontWeight.W500,
                    leadingMargin = dimensionResource(PlayerProfileDimens._2sdp)
                )
            } else {
                // This branch draws no icon. The symbol is joined to the argument and not to the
                // template, so the same template serves both branches.
                Text(
                    text = String.format(
                        getDynamicString(ProfileTextKey.BetValueText),
                        stringResource(GameCard.rupeeSymbol) + " $bet"
                    ),
                    color = colorResource(ColorResources.primary_royal),
                    fontSize = dimensionResource(PlayerProfileDimens.last_games_bottom_row_font_size).value.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = ContoFontFamily(),
                    textAlign = TextAlign.Center
                )
            }
            // The gap comes from the same hasWonLabel flag as the card width, so the bottom row's
            // spacing changes together with the card's size.
            Spacer(
                modifier = Modifier.width(
                    dimensionResource(lastGamesBottomRowGap(hasWonLabel))
                )
            )
            // playerCount is turned into a string first, so the template's specifier must accept a
            // string (for example, 6 becomes "6"). Here iconColor tints the profile icon to match
            // the text, while the bet call passes no iconColor.
            TextWithLeadingIcon(
                text = String.format(
                    getDynamicString(ProfileTextKey.PlayerCountText),
                    playerCount.toString()
                ),
                iconRes = PlayerProfileDrawableIds.profile,
                iconWidth = dimensionResource(PlayerProfileDimens.last_games_card_bottom_row_image_size),
                iconHeight = dimensionResource(PlayerProfileDimens.last_games_card_bottom_row_image_size),
                color = colorResource(ColorResources.primary_contrast_almost),
                fontSize = dimensionResource(PlayerProfileDimens.last_games_bottom_row_font_size).value.sp,
                fontWeight = FontWeight.W500,
                leadingMargin = dimensionResource(PlayerProfileDimens._2sdp),
                iconColor = colorResource(ColorResources.primary_contrast_almost)
            )
        }
    }
}

// Gap between the bet and player count items in the bottom row
fun lastGamesBottomRowGap(hasWonLabel: Boolean): Int =
    if (hasWonLabel) PlayerProfileDimens.last_games_card_bottom_row_gap_with_win_label
    else PlayerProfileDimens.last_games_card_bottom_row_gap_without_win_label

/**
 * Returns a dimension resource id, not a size; the card resolves it with dimensionResource. Like
 * the gap helper, it switches on hasWonLabel alone.
 */
fun lastGamesCardWidth(hasWonLabel: Boolean): Int =
    if (hasWonLabel) PlayerProfileDimens.last_games_card_width_with_won_label
    else PlayerProfileDimens.last_games_card_width_without_won_label
