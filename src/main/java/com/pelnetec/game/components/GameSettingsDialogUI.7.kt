package com.pelnetec.game.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.pelnetec.GameSettingToggleItems
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.appFontFamily

@Composable
fun GameAssistViewPagerPage(
    @DrawableRes image: Int,
    text: String,
) {
    // Fixed height holds the text, the 8sdp gap and the 62sdp image inside the 10sdp top and 13sdp
    // bottom padding; longer text can be clipped.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._105sdp))
                .background(
                    colorResource(R.color.game_assist_bg),
                    shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)),
                ).padding(horizontal = dimensionResource(R.dimen._5sdp))
                .padding(
                    top = dimensionResource(R.dimen._10sdp),
                    bottom = dimensionResource(R.dimen._13sdp),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Text size is derived from a dimension resource so it scales with the same sdp units as
        // the layout instead of fixed sp.
        Text(
            text = text,
            color = colorResource(R.color.game_info_dialog_default_value_color),
            fontSize = dimensionResource(R.dimen._8sdp).value.sp,
            fontWeight = FontWeight.W400,
            fontFamily = appFontFamily(),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen._8sdp)))
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen._62sdp)),
        )
    }
}

@Composable
fun GameAssistsLayout(
    currentToggleState: Boolean,
    gameAssistContentList: List<String>,
    gameAssistImagesList: List<Int>,
    onToggleStateChanged: (isChecked: Boolean) -> Unit,
) {
    // Starts collapsed on every new composition; the state is local to this layout and is not
    // restored from currentToggleState, so expand/collapse is independent of the assist toggle.
    val gameAssistState: MutableState<Boolean> = remember { mutableStateOf(false) }
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._10sdp)),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen._16sdp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = GameSettingToggleItems.GAME_ASSIST.value(),
                color = colorResource(R.color.game_info_dialog_default_value_color),
                fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = appFontFamily(),
                modifier =
                    Modifier.noRippleClickable {
                        // Title and arrow both flip the same state, so tapping either one expands
                        // or collapses the pager; a change to one handler must be mirrored in the
                        // other.
                        gameAssistState.setExpanded(!gameAssistState.isExpanded())
                    },
            )
            Image(
                imageVector = ImageVector.vectorResource(if (gameAssistState.isExpanded()) R.drawable.icon_collapse else R.drawable.icon_expand),
                contentDescription = null,
                modifier =
                    Modifier.size(dimensionResource(R.dimen._13sdp)).noRippleClickable {
                        gameAssistState.setExpanded(!gameAssistState.isExpanded())
                    },
            )
            // Weight pushes the toggle to the row's trailing edge regardless of title width.
            Spacer(Modifier.weight(1f))
            // The switch reflects the caller's currentToggleState, not local state, so it only
            // changes when the caller updates that value from onToggleStateChanged.
            toggleButton(
                checked = currentToggleState,
                onCheckedChange = { onToggleStateChanged(it) },
            )
        }
        // The pager is only composed while expanded, so it is removed entirely when collapsed
        // rather than hidden.
        if (gameAssistState.isExpanded()) {
            GameAssistViewPager(contentList = gameAssistContentList, imagesList = gameAssistImagesList)
        }
    }
}

/**
 * Returns false only for 1 and 2; every other value, including 0 and negatives, yields true.
 */
fun isOtherAssistState(showReportAProblemAck: Int): Boolean =
    when (showReportAProblemAck) {
        2, 1 -> {
            false
        }

        else -> {
            true
        }
    }

/**
 * Thin accessors so callers read expanded state by intent rather than through the raw value.
 */
fun MutableState<Boolean>.isExpanded(): Boolean = value

fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}
