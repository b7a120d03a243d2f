package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily

@Composable
internal fun DialogHeaderUIForGame(onCloseClicked: () -> Unit) {
    // Modifier order matters: the first start padding sits outside the background, leaving a strip
    // on the left the header colour doesn't cover, and the second padding then insets the content
    // inside the coloured area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen._33sdp))
        .padding(start = dimensionResource(R.dimen._1sdp))
        .background(colorResource(R.color.game_info_dialog_header_bg))
        .padding(
            start = dimensionResource(R.dimen._13sdp),
            top = dimensionResource(R.dimen._10sdp),
            end = dimensionResource(R.dimen._17sdp),
            bottom = dimensionResource(R.dimen._10sdp)
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.icon_new_game_menu),
            contentDescription = "game menu",
            modifier = Modifier
                .size(dimensionResource(R.dimen._12sdp))
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._10sdp)))
        Text(
            text = "Settings",
            color = colorResource(R.color.game_info_dialog_title_text_color),
            fontSize = dimensionResource(R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W700,
            fontFamily = a23FontFamily()
        )
        // The weighted spacer takes all width left over in the row, which pushes the close icon to
        // the end edge whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.cross_svg_symbol),
            contentDescription = "close icon",
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(R.dimen._2sdp)
                )
                .noRippleClickable {
                    onCloseClicked()
                }
        )
    }
}

@Composable
internal fun DialogHeaderUIForLobby(onCloseClicked: () -> kotlin.Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.common_activity_toolbar_height))
            .background(colorResource(R.color.game_info_dialog_header_bg))
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // This fixed-size box holds the back arrow at the start, vertically centred, while the
        // title is placed separately over it.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.common_screen_up_layout))
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.back_arrow),
                contentDescription = "back arrow",
                modifier = Modifier
                    .size(32.dp)
                    .padding(
                        vertical = dimensionResource(R.dimen._2sdp)
                    )
                    .align(Alignment.Center)
                    .noRippleClickable {
                        onCloseClicked()
                    }
            )
        }
        Text(
            text = "Game Settings",
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.game_info_dialog_title_text_color),
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            fontFamily = a23FontFamily(),
            textAlign = TextAlign.Start
        )
    }
}
