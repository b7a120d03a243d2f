/*
 * Stacks a player's name, an optional KYC badge row and a playing-since row in a left-aligned
 * column. Whether the badge is shown decides two things: which gap resource spacingBelowName picks
 * under the name, and whether an extra gap follows the badge. Both row labels come from the
 * caller's getDynamicString. The playing-since label is used as a format template that receives
 * playingSince.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens
import com.app.feature.player_profile.PlayerProfileDrawableIds
import com.a23.feature.player_profile.domain.ProfileTextKey

@Composable
fun PlayerDetails(
    playerName: String,
    showKyc: Boolean,
    playingSince: String,
    getDynamicString: (ProfileTextKey) -> String
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = playerName,
            color = colorResource(ColorResources.primary_contrast),
            fontSize = dimensionResource(PlayerProfileDimens.player_profile_card_username_font_size).value.sp,
            fontFamily = ContoFontFamily(),
            fontWeight = FontWeight.Medium
        )

        // With showKyc true, this gap is kyc_badge_top_margin. With false, it is
        // playing_since_top_margin_to_username, so the playing-since row can sit at a different
        // distance when it follows the name directly.
        Spacer(
            modifier = Modifier.height(
                dimensionResource(
                    spacingBelowName(showKyc)
                )
            )
        )
        if (showKyc) {
            // The first two positional arguments both pass the badge size. The tap handler is
            // empty, and the description is a fixed literal rather than a looked-up string.
            TextWithLeadingIcon(
                dimensionResource(PlayerProfileDimens.player_profile_kyc_badge_size),
                dimensionResource(PlayerProfileDimens.player_profile_kyc_badge_size),
                text = getDynamicString(ProfileTextKey.KycText),
                iconRes = PlayerProfileDrawableIds.kyc,
                fontSize = dimensionResource(PlayerProfileDimens.player_profile_kyc_text_font_size).value.sp,
                contentDescription = "Kyc",
                onClick = {},
            )
            // This gap exists only alongside the badge, so without KYC the playing-since row
            // follows the name gap alone.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        PlayerProfileDimens.player_profile_playing_since_top_margin_to_kyc
                    )
                )
            )
        }

        // The badge size is reused as the first size argument of the playing-since row so it
        // matches the KYC row, while the second argument uses the dot size.
        val iconSize = dimensionResource(PlayerProfileDimens.player_profile_kyc_badge_size)
        val playingSinceText = getDynamicString(ProfileTextKey.PlayingSince)
        // String.format uses the default locale and places playingSince into the template's first
        // placeholder. A template with no placeholder is shown unchanged, while one needing more
        // arguments throws MissingFormatArgumentException.
        TextWithLeadingIcon(
            iconSize,
            dimensionResource(PlayerProfileDimens.player_profile_playing_since_dot_size),
            text = String.format(playingSinceText, playingSince),
            iconRes = PlayerProfileDrawableIds.online,
            fontSize = dimensionResource(PlayerProfileDimens.player_profile_playing_since_font_size).value.sp,
            contentDescription = "Playing since $playingSince",
            onClick = {},
        )
    }
}

// Dimension resource for the gap below the player name, depending on whether the KYC badge follows.
fun spacingBelowName(showKyc: Boolean): Int =
    if (showKyc) PlayerProfileDimens.player_profile_kyc_badge_top_margin else PlayerProfileDimens.player_profile_playing_since_top_margin_to_username
