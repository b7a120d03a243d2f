/*
 * Builds a Jetpack Compose side panel showing game details: a header with a close button, a list
 * of key/value rows, and a fixed strip of four icon badges. GameInfoDialogNewUI places
 * DialogHeaderUI above a scrolling column that holds GameInfoLayout and IconsLayout.
 * GameInfoLayout turns each InfoDetailsModelForGameInfoPopup into a GameInfoLayoutRowItem, which
 * draws the key, the value, optional info text and a Seperator. The file-level showIcon flag is
 * shared state: GameInfoDialogNewUI writes it from isCashGame during composition, and each row
 * reads it afterwards to decide whether "Point Value" and "Entry Amount" values get the chip icon.
 */
package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

/**
 * Written by GameInfoDialogNewUI on each composition and read by GameInfoLayoutRowItem. Rows
 * composed without that dialog see whatever value the last dialog left, which is false until a
 * dialog has run.
 */
private var showIcon = false;

/**
 * The first padding keeps the header background off the left 1sdp strip, where the parent column
 * draws its border line. The second padding insets the icon, title and close button inside the
 * coloured area.
 */
@Composable
fun DialogHeaderUI(
    onCloseClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._33sdp))
            .padding(start = dimensionResource(R.dimen._1sdp))
            .background(color = colorResource(R.color.game_info_dialog_header_bg))
            .padding(
                start = dimensionResource(R.dimen._13sdp),
                top = dimensionResource(R.dimen._10sdp),
                end = dimensionResource(R.dimen._17sdp),
                bottom = dimensionResource(R.dimen._10sdp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.icon_new_info),
            contentDescription = "info icon",
            modifier = Modifier.size(dimensionResource(R.dimen._12sdp))
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._10sdp)))
        TextItem(
            text = "Game Information",
            textColor = colorResource(R.color.game_info_dialog_title_text_color),
            fontWeight = FontWeight.Bold
        )
        // Takes all remaining width, which pushes the close icon to the right end of the header.
        Spacer(modifier = Modifier.weight(1f))
        // Only this icon is clickable, and tapping it calls onCloseClicked. The header has no
        // other way to close the dialog.
        Image(
            painter = painterResource(R.drawable.cross_svg_symbol),
            contentDescription = "close icon",
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen._2sdp))
                .size(dimensionResource(R.dimen._8sdp))
                .clickable { onCloseClicked() }
        )
    }
}


/**
 * The panel is a fixed 239sdp wide and fills the parent's height. The header stays in place while
 * only the inner column scrolls.
 */
@Composable
fun GameInfoDialogNewUI(
    gameInfoDetailsList: MutableList<InfoDetailsModelForGameInfoPopup>,
    isCashGame: Boolean,
    onCloseClicked: () -> Unit
) {
    // This must run before GameInfoLayout composes its rows, because each row reads showIcon. For
    // example, isCashGame=false sets showIcon=true, so an "Entry Amount" row shows the chip icon.
    showIcon = isCashGame == false;
    val borderWidth = dimensionResource(R.dimen._1sdp)
    // The start colour is listed at both ends, so the border fades to the middle colour at half
    // height and back again.
    val gradient = Brush.verticalGradient(
        colors = listOf(
            colorResource(R.color.game_info_dialog_border_start_color),
            colorResource(R.color.game_info_dialog_border_middle_color),
            colorResource(R.color.game_info_dialog_border_start_color)
        )
    )
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(dimensionResource(R.dimen._239sdp))
            .background(color = colorResource(R.color.game_info_dialog_bg))
            // Gradient line along the left edge only
            .drawBehind {
                drawLine(
                    brush = gradient,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = borderWidth.toPx()
                )
            }
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DialogHeaderUI(onCloseClicked)
        // rememberScrollState keeps the scroll position across recompositions. Padding is applied
        // before the scroll, so the 13sdp inset stays fixed and does not scroll with the content.
        Column(
            modifier = Modifier
                .padding(all = dimensionResource(R.dimen._13sdp))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GameInfoLayout(gameInfoDetailsList)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen._13sdp)))
            IconsLayout()
        }
    }
}

/**
 * An empty list gives an empty column with no separators, because nothing runs inside
 * forEachIndexed.
 */
@Composable
fun GameInfoLayout(list: MutableList<InfoDetailsModelForGameInfoPopup>) {
    val listSize = list.size
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen._3sdp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, it ->
            // The row's position decides whether it is last, so equal entries are told apart by
            // index and no lookup scans the list.
            val isLastItem = index == listSize - 1;
            // Color.Transparent is treated as "use the default", so a model never renders its
            // value invisibly. Any other colour, including a partly transparent one, is used as
            // given.
            var valueColor = it.valueColor
            if (valueColor == Color.Transparent) {
                valueColor = colorResource(R.color.game_info_dialog_default_value_color)
            }
            GameInfoLayoutRowItem(
                key = it.key,
                value = it.value,
                valueColor = valueColor,
                isLastItem = isLastItem,
                textInfo = it.infoText,
                showNewTag = it.showNewTag
            )
        }
    }
}


/**
 * Emits the key/value row, the optional info text and the separator as siblings with no wrapper.
 * They therefore stack only because GameInfoLayout calls this function inside a Column.
 */
@Composable
fun GameInfoLayoutRowItem(
    key: String,
    value: String,
    valueColor: Color,
    isLastItem: Boolean = false,
    textInfo: String = "",
    showNewTag: Boolean = false
) {
    // SpaceBetween keeps the key at the start and the value at the far end of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // With showNewTag, the key and NewTag sit together on the left, 5sdp apart and centred
        // vertically. Otherwise the key stands alone.
        if (showNewTag) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._5sdp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextItem(key, colorResource(R.color.game_info_dialog_key_text_color))
                NewTag()
            }
        } else {
            TextItem(key, colorResource(R.color.game_info_dialog_key_text_color))
        }

        // The key must match the whole text, ignoring case, and showIcon must be true. For
        // example, "entry amount" matches but "Entry Amount:" does not.
        if ((key.equals("Point Value", ignoreCase = true) || (key.equals("Entry Amount", ignoreCase = true))) && showIcon) {
            TextItemWithIcon(value, valueColor)
        } else {
            TextItem(value, valueColor)
        }
    }
    // Info text appears only when it has a non-whitespace character, so " " or "" shows nothing
    // and adds no 7sdp gap.
    if (!textInfo.isNullOrBlank() && textInfo.length > 0) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._7sdp)))
        Text(
            text = textInfo,
            color = colorResource(R.color.game_info_dialog_below_key_text_color),
            fontSize = dimensionResource(R.dimen._9sdp).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = A23FontFamily(),
            lineHeight = dimensionResource(R.dimen._13sdp).value.sp
        )
    }
    // The separator is skipped after the last row, so n rows get n-1 separators. For example,
    // three entries give two separators.
    if (!isLastItem) {
        Seperator()
    }
}


/**
 * All four badges carry weight 1f, so each takes a quarter of the row width. The "\n" in each
 * label splits it into two centred lines.
 */
@Composable
fun IconsLayout() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._65sdp))
            .background(
                color = colorResource(R.color.game_info_dialog_icon_layout_bg),
                shape = RoundedCornerShape(dimensionResource(R.dimen._5sdp))
            )
            .padding(
                vertical = dimensionResource(R.dimen._10sdp),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextIAndIconView(
            iconRes = R.drawable.icon_shield_check,
            modifier = Modifier.weight(1f),
            text = "100%\nSecure"
        )
        TextIAndIconView(
            iconRes = R.drawable.icon_no_bot,
            modifier = Modifier.weight(1f),
            text = "No Bot\nCertified"
        )
        TextIAndIconView(
            iconRes = R.drawable.icon_shake_hand,
            modifier = Modifier.weight(1f),
            text = "Fair\nGameplay"
        )
        TextIAndIconView(
            iconRes = R.drawable.icon_rng_certified,
            modifier = Modifier.weight(1f),
            text = "RNG\nCertified"
        )
    }
}

/**
 * The preview uses an empty list and isCashGame=true, so only the header and badge strip render,
 * and showIcon is set to false.
 */
@Preview
@Composable
fun MyPreview() {
    GameInfoDialogNewUI(arrayListOf(), true, {})
}


/**
 * A 27sdp-tall box centres a 1sdp gradient line, which gives the vertical spacing between rows.
 * The gradient starts and ends with colour 1.
 */
@Composable
fun Seperator() {
    val seperatorBrush = Brush.horizontalGradient(
        colors = listOf(
            colorResource(R.color.game_info_dialog_seperator_color_1),
            colorResource(R.color.game_info_dialog_seperator_color_2),
            colorResource(R.color.game_info_dialog_seperator_color_3),
            colorResource(R.color.game_info_dialog_seperator_color_1)
        )
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._27sdp)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._1sdp))
                .background(brush = seperatorBrush)
        ) {

        }
    }
}


/**
 * The caller's modifier comes first, so the weight from IconsLayout combines with this fixed 45sdp
 * height. The image has no content description, so screen readers rely on the text below it.
 */
@Composable
fun TextIAndIconView(iconRes: Int, text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.height(dimensionResource(R.dimen._45sdp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._5sdp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen._17sdp))
        )
        Text(
            text = text,
            color = colorResource(R.color.game_info_dialog_icon_info_text_color),
            fontSize = dimensionResource(R.dimen._8sdp).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The dimension's number is reused as an sp value. Text size therefore follows the sdp resource
 * and also scales with the user's font setting.
 */
@Composable
fun TextItem(text: String, textColor: Color, fontWeight: FontWeight = FontWeight.Medium) {
    Text(
        text = text,
        color = textColor,
        fontSize = dimensionResource(R.dimen._10sdp).value.sp,
        fontWeight = fontWeight,
        fontFamily = A23FontFamily(),
        lineHeight = dimensionResource(R.dimen._13sdp).value.sp
    )
}

/**
 * Uses the same style as TextItem, with a 7sdp chip vector and a 3sdp gap before the text.
 * GameInfoLayoutRowItem uses it only for the matching keys while showIcon is true.
 */
@Composable
fun TextItemWithIcon(text: String, textColor: Color, fontWeight: FontWeight = FontWeight.Medium) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = ImageVector.vectorResource(R.drawable.fun_chips_icon)
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen._7sdp))
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._3sdp)))
        Text(
            text = text,
            color = textColor,
            fontSize = dimensionResource(R.dimen._10sdp).value.sp,
            fontWeight = fontWeight,
            fontFamily = A23FontFamily(),
            lineHeight = dimensionResource(R.dimen._13sdp).value.sp
        )
    }
}
