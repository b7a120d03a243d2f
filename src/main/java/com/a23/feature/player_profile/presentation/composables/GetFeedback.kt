/*
 * Draws a fixed-height feedback card with a question line and a decorative image, followed, only
 * when feedbackType is FeedbackChoice.GetFeedBack, by a negative and a positive option. Every
 * visible string comes from the caller's getDynamicString lookup by ProfileTextKey. A tap on an
 * option is only forwarded to onFeedBackResponse as Answer.No or Answer.Yes. The card holds no
 * state, so whether the options show is decided entirely by the feedbackType passed on each
 * recomposition.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.a23.feature.player_profile.presentation.Answer
import com.a23.feature.player_profile.presentation.FeedbackChoice

/**
 * Hiding the options after a reply relies on the caller passing a different feedbackType; this
 * function only reports which option was tapped.
 */
@Composable
internal fun GetFeedBack(
    onFeedBackResponse: (answer: Answer) -> Unit,
    feedbackType: FeedbackChoice,
    getDynamicString: (ProfileTextKey) -> String
) {
    // Modifier order matters here: clip comes before background so the fill follows the rounded
    // corners, the border is drawn with its own shape, and padding is applied last so content is
    // inset inside the border. With a fixed height and centred arrangement, the one or two rows
    // sit in the vertical middle of the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(PlayerProfileDimens.feedback_height))
            .clip(RoundedCornerShape(dimensionResource(PlayerProfileDimens._4sdp)))
            .background(colorResource(ColorResources.text_box_color))
            .border(
                dimensionResource(PlayerProfileDimens._1sdp),
                colorResource(ColorResources.divider_color),
                RoundedCornerShape(dimensionResource(PlayerProfileDimens._5sdp))
            )
            .padding(horizontal = dimensionResource(PlayerProfileDimens.feedback_card_left_padding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The font size reuses a dimension resource's numeric value as sp, so a dimen of 14dp
            // yields 14.sp. The size is still defined in dimens while it scales with the user's
            // font setting.
            Text(
                text = getDynamicString(ProfileTextKey.GetFeedbackQuestion),
                color = colorResource(ColorResources.primary_contrast),
                fontSize = dimensionResource(PlayerProfileDimens.feedback_card_font_size).value.sp,
                fontFamily = ContoFontFamily(),
                fontWeight = FontWeight.W500
            )

            // Horizontal gap separating the question text from the image.
            Spacer(modifier = Modifier.width(dimensionResource(PlayerProfileDimens.feedback_stars_start_margin)))

            // A tint of Color.Unspecified keeps the drawable's own colours. A null
            // contentDescription leaves the image out of accessibility announcements. Only its
            // height is fixed, and the width follows the drawable's aspect.
            Icon(
                painter = painterResource(id = PlayerProfileDrawableIds.feedback),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(PlayerProfileDimens.feedback_stars_height))
                    .wrapContentWidth(),
                tint = Color.Unspecified
            )
        }
        // The yes/no options are only shown while feedback is being asked for
        if (feedbackType == FeedbackChoice.GetFeedBack) {
            // Modifier.size sets both dimensions, but inside the Column only its height acts as
            // the gap below the question row.
            Spacer(
                modifier = Modifier.size(dimensionResource(PlayerProfileDimens.feedback_question_bottom_margin))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The negative option is placed first, on the left, and a tap reports Answer.No.
                TextWithLeadingIcon(
                    iconWidth = dimensionResource(PlayerProfileDimens.feedback_thumbs_size),
                    iconHeight = dimensionResource(PlayerProfileDimens.feedback_thumbs_size),
                    text = getDynamicString(ProfileTextKey.GetFeedbackNegativeOption),
                    color = colorResource(ColorResources.primary_no),
                    fontSize = dimensionResource(PlayerProfileDimens.feedback_card_font_size).value.sp,
                    leadingMargin = dimensionResource(PlayerProfileDimens._2sdp),
                    fontWeight = FontWeight.W500,
                    iconRes = PlayerProfileDrawableIds.thumb_down,
                    onClick = {
                        onFeedBackResponse(Answer.No)
                    }
                )
                // Fixed gap that keeps the two options apart.
                Spacer(
                    modifier = Modifier
                        .width(dimensionResource(PlayerProfileDimens.feedback_yes_no_horizontal_gap))
                )
                // The positive option is styled like the negative one apart from its colour, icon
                // and text, and a tap reports Answer.Yes.
                TextWithLeadingIcon(
                    iconWidth = dimensionResource(PlayerProfileDimens.feedback_thumbs_size),
                    iconHeight = dimensionResource(PlayerProfileDimens.feedback_thumbs_size),
                    text = getDynamicString(ProfileTextKey.GetFeedbackPositiveOption),
                    color = colorResource(ColorResources.primary_yes),
                    fontSize = dimensionResource(PlayerProfileDimens.feedback_card_font_size).value.sp,
                    leadingMargin = dimensionResource(PlayerProfileDimens._2sdp),
                    fontWeight = FontWeight.W500,
                    iconRes = PlayerProfileDrawableIds.thumbs_up_feedback,
                    onClick = {
                        onFeedBackResponse(Answer.Yes)
                    }
                )
            }
        }
    }
}
