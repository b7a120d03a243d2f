/*
 * Shows a profile picture loaded from an optional URL, clipped to a circle with a coloured border
 * around it. Every size and colour has a resource-based default, and a bundled default avatar
 * stands in while the image loads and when it can't be shown.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.app.feature.player_profile.R

/**
 * The default size reads a Dp resource, takes its number and rebuilds it as dp, so the result is
 * the same value.
 */
@Composable
fun CircularImageViewWithBorder(
    imageUrl: String? = null,
    borderColor: Color = colorResource(R.color.profile_pic_border_color),
    borderWidth: Dp = 2.dp,
    size: Dp = dimensionResource(R.dimen.circular_image_view_size).value.dp
) {
    // Clipping comes before the border, so the border is drawn inside the circular outline and any
    // overflow is cut to the circle.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .border(borderWidth, borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // A null URL is replaced with an empty string, and the same default avatar is given as
        // placeholder, error and fallback, so every one of those states shows the same picture.
        AsyncImage(
            model = imageUrl ?: "",
            contentDescription = "Profile Image",
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.default_avatar),
            error = painterResource(id = R.drawable.default_avatar),
            fallback = painterResource(id = R.drawable.default_avatar),
            contentScale = ContentScale.Crop
        )
    }
}
