/*
 * Draws an ace-level badge for a player profile: a background image stretched across a fixed-size
 * box, with the level's icon, name and spacing stacked from the bottom edge and centred
 * horizontally. Every image, colour and label comes from the given PlayerAceLevel, and all sizes
 * come from dimension resources unless the caller overrides them.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.R
import unnamed.PlayerAceLevel

/**
 * The defaults are read from dimension resources during composition, so a caller can pass other
 * sizes for the same badge.
 */
@Composable
fun AceLevelBadge(
    profileAceLevelLevel: PlayerAceLevel,
    leftPadding: Dp = dimensionResource(R.dimen.last_games_card_left_padding),
    height: Dp = dimensionResource(R.dimen.ace_level_background_image_height),
    width: Dp = dimensionResource(R.dimen.ace_level_background_image_width)
) {
    // The leftPadding value is applied as end padding, so it narrows the box's content area from
    // the trailing edge and leaves the overall width unchanged.
    Box(
        modifier = Modifier
            .height(height)
            .width(width)
            .padding(
                end = leftPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is drawn first so that the column composed after it sits on top;
        // FillBounds stretches it to the box's exact aspect ratio rather than keeping its own.
        Image(
            painter = painterResource(id = profileAceLevelLevel.background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Arrangement.Bottom packs the icon, name and spacers against the bottom, leaving any
        // extra height above the icon.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a fixed size and Crop trims it to fill that size without distortion.
            Image(
                painter = painterResource(id = profileAceLevelLevel.icon),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.ace_level_icon_image_height))
                    .width(dimensionResource(R.dimen.ace_level_icon_image_width)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen._4sdp)))
            // The font size takes the numeric value of a dp dimension and treats it as sp; for
            // example, 12dp becomes 12sp, so the text also follows the user's font scale.
            Text(
                text = profileAceLevelLevel.aceLevelName,
                modifier = Modifier,
                color = colorResource(profileAceLevelLevel.textColor),
                fontSize = dimensionResource(R.dimen.ace_level_text_font_size).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = ContoFontFamily()
            )
            // This spacer keeps the name above the badge's bottom edge.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.ace_level_text_bottom_margin)))
        }
    }
}
