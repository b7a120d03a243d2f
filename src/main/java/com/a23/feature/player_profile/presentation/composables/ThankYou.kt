/*
 * Draws a fixed-height rounded card that shows a close control along its top edge and, centered
 * vertically, a thank-you message followed by an image. The card keeps no state of its own. The
 * message text comes from the caller's getDynamicString for the PostFeedbackMessage key. A tap on
 * the top row is reported through onThankYouViewClose, so the caller decides whether the card
 * stays on screen. All sizes, colors and drawables are read from the feature's resource ids.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens
import com.app.feature.player_profile.PlayerProfileDrawableIds
import com.a23.feature.player_profile.domain.ProfileTextKey

/**
 * Stateless: it renders whatever text the lambda returns each time it recomposes, and it only
 * calls the close callback, never hiding itself.
 */
@Composable
internal fun ThankYou(
    onThankYouViewClose: () -> Unit, getDynamicString: (ProfileTextKey) -> String
) {
    // Modifier order matters here. Clip comes before background, so the fill gets the rounded
    // corners. Padding comes after the border, so the horizontal insets fall inside the border
    // line. The two Rows are stacked in this Box and overlap, not laid out one after the other.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = PlayerProfileDimens.feedback_height))
            .clip(RoundedCornerShape(dimensionResource(id = PlayerProfileDimens._4sdp)))
            .background(colorResource(id = ColorResources.text_box_color))
            .border(
                dimensionResource(id = PlayerProfileDimens._1sdp),
                colorResource(id = ColorResources.divider_color),
                RoundedCornerShape(dimensionResource(id = PlayerProfileDimens._5sdp))
            )
            .padding(
                start = dimensionResource(id = PlayerProfileDimens.feedback_card_left_padding),
                end = dimensionResource(id = PlayerProfileDimens.feedback_card_right_padding)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Close icon at the top end
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = PlayerProfileDimens.feedback_close_icon_top_padding))
                .clickable { onThankYouViewClose() },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The clickable sits on the full-width Row, so a tap anywhere across the top strip
            // triggers close, not just a tap on this icon. Unspecified tint keeps the drawable's
            // own colors, and the null description leaves it unlabeled for accessibility.
            Icon(
                painter = painterResource(PlayerProfileDrawableIds.close),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = PlayerProfileDimens.feedback_close_icon_size)),
                tint = Color.Unspecified
            )
        }

        // Thank you content, vertically centered in the available space
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dimension's dp number is reused as an sp size, so a 14dp resource gives 14.sp
            // text.
            Text(
                text = getDynamicString(ProfileTextKey.PostFeedbackMessage),
                color = colorResource(id = ColorResources.primary_contrast),
                fontSize = dimensionResource(id = PlayerProfileDimens.feedback_card_font_size).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = ContoFontFamily()
            )
            // Sets the horizontal gap between the message and the image.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(id = PlayerProfileDimens.feedback_stars_start_margin))
            )
            // The height comes from a fixed resource, and the width follows the painter's aspect
            // ratio through wrapContentWidth.
            Icon(
                painter = painterResource(PlayerProfileDrawableIds.feedback),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(id = PlayerProfileDimens.feedback_stars_height))
                    .wrapContentWidth(),
                tint = Color.Unspecified
            )
        }
    }
}
