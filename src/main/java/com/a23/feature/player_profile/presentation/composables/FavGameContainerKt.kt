/*
 * Draws one full-width row for a favourite-games entry: a filled, rounded pill with an icon and
 * title on the left and a second text pushed to the right by SpaceBetween. Callers pass the icon
 * resource, both strings and their colours. The background colour, paddings and font sizes come
 * from colour and dimension resources, while the shape and end padding can be overridden.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens

@Composable
fun FavGameContainer(
    iconRes: Int,
    iconTitle: String,
    iconTitleColor: Color,
    leadingText: String,
    leadingTextColor: Color,
    shape: RoundedCornerShape = CircleShape,
    endPaddingRes: Int = PlayerProfileDimens.player_profile_card_left_padding
) {
    // Modifier order matters here. The 1dp vertical padding and the end padding come before
    // background, so they act as outer margins the pill does not fill. The padding after
    // background insets the content inside the coloured shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .padding(end = dimensionResource(endPaddingRes))
            .background(
                color = colorResource(ColorResources.primary_theme),
                shape = shape
            )
            .padding(
                horizontal = dimensionResource(PlayerProfileDimens.fav_games_container_horizontal_padding),
                vertical = dimensionResource(PlayerProfileDimens.fav_games_container_vertical_padding)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextWithLeadingIcon(
            iconWidth = dimensionResource(PlayerProfileDimens.fav_games_container_image_size),
            iconHeight = dimensionResource(PlayerProfileDimens.fav_games_container_image_size),
            fontSize = dimensionResource(PlayerProfileDimens.fav_games_container_font_size).value.sp,
            iconRes = iconRes,
            color = iconTitleColor,
            leadingMargin = dimensionResource(PlayerProfileDimens.fav_games_container_margin_to_image),
            text = iconTitle,
            fontWeight = FontWeight.W700
        )

        // This right-hand text sits at the row's end because of SpaceBetween, and uses W500 weight
        // with its own font-size resource.
        Text(
            text = leadingText,
            color = leadingTextColor,
            fontSize = dimensionResource(PlayerProfileDimens.fav_games_leading_text_font_size).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = ContoFontFamily()
        )
    }
}
