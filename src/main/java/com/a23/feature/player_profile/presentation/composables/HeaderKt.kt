/*
 * Draws a full-width header bar with a tinted profile icon, a fixed gap, a bold title and a close
 * icon, all vertically centred. The title text comes from the caller's getDynamicString lookup for
 * ProfileTextKey.Header rather than from a string resource. One header color is read once and
 * shared by all three visible elements. Tapping the close icon is the only interaction, and it
 * calls onClose.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.app.feature.player_profile.ColorResources
import com.app.feature.player_profile.PlayerProfileDimens
import com.app.feature.player_profile.PlayerProfileDrawableIds
import com.a23.feature.player_profile.domain.ProfileTextKey

@Composable
fun Header(
    onClose: () -> Unit,
    getDynamicString: (ProfileTextKey) -> String,
) {
    // Start padding uses its own left-padding dimension while end uses the dialog's horizontal
    // padding, so the two sides can differ. Top and bottom share one vertical value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(ColorResources.primary_theme))
            .padding(
                start = dimensionResource(PlayerProfileDimens.dialog_header_left_padding),
                top = dimensionResource(PlayerProfileDimens.dialog_header_vertical_padding),
                end = dimensionResource(PlayerProfileDimens.dialog_horizontal_padding),
                bottom = dimensionResource(PlayerProfileDimens.dialog_header_vertical_padding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read once and reused for the profile tint, the title color and the close icon tint, so
        // changing this single resource recolors all three together.
        val headerTextColor = colorResource(ColorResources.header_font_color)

        // The tint replaces the vector's own colors with the header color. Fit keeps the drawing's
        // aspect ratio inside the square size box. A null description leaves the icon unannounced
        // to accessibility services.
        androidx.compose.foundation.Image(
            imageVector = ImageVector.vectorResource(id = PlayerProfileDrawableIds.profile),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(PlayerProfileDimens.dialog_header_icon_size_profile)
            ),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(headerTextColor)
        )
        Spacer(modifier = Modifier.width(dimensionResource(PlayerProfileDimens.dialog_header_to_title_gap)))
        // Whatever string the caller's lookup returns is shown as is, so an empty result leaves a
        // blank title while the layout keeps its place.
        val headerText = getDynamicString(ProfileTextKey.Header)

        // weight(1f) gives the title all width left after the two icons, which keeps the close
        // icon pinned to the end edge. A long title wraps inside that space instead of pushing the
        // icon out. The font size reuses the dimension's number as sp, so a 16dp resource becomes
        // 16.sp and follows the user's font scaling.
        Text(
            text = headerText,
            modifier = Modifier.weight(1f),
            color = headerTextColor,
            fontSize = dimensionResource(PlayerProfileDimens.dialog_header_text_size).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = ContoFontFamily()
        )

        // clickable is applied to the sized icon, so the tap area is exactly the close icon's size
        // box.
        Icon(
            painter = painterResource(id = PlayerProfileDrawableIds.close),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(PlayerProfileDimens.dialog_header_close_icon_size))
                .clickable(onClick = onClose),
            tint = headerTextColor
        )
    }
}
