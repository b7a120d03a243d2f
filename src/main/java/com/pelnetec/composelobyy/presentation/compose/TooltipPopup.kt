/*
 * Builds the lobby tooltip popups. TooltipPopup opens a non-focusable Popup at the anchor offset,
 * or above an inverted anchor point when the tooltip must flip, and hands its content to
 * TooltipPopupBoxContent. The flipped position subtracts a box height kept in a MutableState that
 * only getBoxHeight reads and only setBoxHeight (through updateBoxHeight) writes. The two
 * background helpers style the pointer tip and the rounded body, switching between a bordered look
 * and a plain fill on a boolean. The leaderboard and SNG bodies show a header and text, while the
 * tourney body lists prize rows with optional inline gift images.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.rememberAsyncImagePainter
import com.pelnetec.R
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.lobby.handlers.PrizeStructureInfo
import com.pelnetec.startup.ConfigRummy

/**
 * Returns the modifier for the pointer tip; invertedShape picks InvertedTriangleShape or
 * TriangleShape and, in the plain branch, also the fill colour. In the true branch the border
 * comes first in the chain, so it draws over the background that follows it, and both use the same
 * shape so the outline matches the fill.
 */
@Composable
fun ConditionalTipBG(conditionCheck: Boolean, invertedShape: Boolean): Modifier {
    return if (conditionCheck) {
        Modifier
            .border(
                0.5f.dp,
                Brush.linearGradient(
                    colors = listOf(Color(0xFF59462E), Color(0xFFCFB88D), Color(0xFF59462E))
                ),
                if (invertedShape) InvertedTriangleShape() else TriangleShape()
            )
            .background(
                color = Color(0xFF0F1014),
                shape = if (invertedShape) InvertedTriangleShape() else TriangleShape()
            )
    } else {
        Modifier.background(
            if (invertedShape) {
                Color(0xFFF3E2B7)
            } else {
                Color(0xFFFFFDEA)
            },
            if (invertedShape) InvertedTriangleShape() else TriangleShape()
        )
    }
}

/**
 * Body counterpart of ConditionalTipBG using an 8dp rounded rectangle: a gradient border over a
 * solid fill when conditionCheck is true, otherwise a vertical two-colour gradient fill with no
 * border.
 */
@Composable
fun ConditionalToolTipBG(conditionCheck: Boolean): Modifier {
    return if (conditionCheck) {
        Modifier
            .border(
                0.5f.dp,
                Brush.linearGradient(
                    colors = listOf(Color(0xFF59462E), Color(0xFFCFB88D), Color(0xFF59462E))
                ),
                RoundedCornerShape(8.dp)
            )
            .background(
                color = Color(0xFF0F1014),
                shape = RoundedCornerShape(8.dp)
            )
    } else {

        Modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color(0xFFFFFDEA),
                    Color(0xFFF3E2B7)
                )
            ),
            shape = RoundedCornerShape(8.dp)
        )
    }
}

/**
 * The header and the body text share one colour resource and differ only in weight. Only the body
 * width is capped, at parentWidth converted from pixels to dp: 900 px at density 3 gives a 300dp
 * maximum, beyond which the text wraps.
 */
@Composable
fun LeaderBoardLobbyTooltip(text: String, headerText: String, parentWidth: Int) {


    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            headerText,
            color = colorResource(R.color.tooltip_sng_tv_color),
            fontSize = 14.sp,
            fontFamily = A23FontFamily(),
            fontWeight = FontWeight.Bold
        )
        Text(
            text,
            modifier = Modifier.widthIn(max = pxToDp(parentWidth).dp),
            colorResource(R.color.tooltip_sng_tv_color),
            fontSize = 14.sp,
            fontFamily = A23FontFamily(),
            fontWeight = FontWeight.Normal,
        )
    }

}

/**
 * Preview of one prize row with long text to check wrapping; the empty gift URL makes the inline
 * image collapse.
 */
@Preview
@Composable
fun PreviewPrizeBre() {

    Box(
        Modifier
            .fillMaxWidth()
            .background(Color.White),
        Alignment.TopStart
    ) {
        TourneyPrizeBreakUpItem("Cash+Car jordan jordan jordan jordan sashuuhdsjfhsdjhf hdsfsdj ", "1", "")
    }

}

/**
 * Same text layout as LeaderBoardLobbyTooltip, preceded by a 46dp image with 10dp side padding.
 * The Column omits start padding because the image padding already separates them. The body width
 * cap is still the full converted parentWidth.
 */
@Composable
fun SNGLobbyTooltip(text: String, headerText: String, parentWidth: Int) {


    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.avatar_patteraj_popup),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .width(46.dp)
                .height(46.dp)
        )
        Column(
            modifier = Modifier.padding(
                top = 12.dp,
                end = 12.dp,
                bottom = 12.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                headerText,
                color = colorResource(R.color.tooltip_sng_tv_color),
                fontSize = 14.sp,
                fontFamily = A23FontFamily(),
                fontWeight = FontWeight.Bold
            )
            Text(
                text,
                modifier = Modifier.widthIn(max = pxToDp(parentWidth).dp),
                colorResource(R.color.tooltip_sng_tv_color),
                fontSize = 14.sp,
                fontFamily = A23FontFamily(),
                fontWeight = FontWeight.Normal
            )
        }
    }

}

/**
 * Renders the prize text with an optional gift image placed inline before it, at 24.6 by 12 to
 * match the placeholder size.
 */
@Composable
fun TextWithInlineImage(
    updatedPrizeText: String,
    offlineGiftUrl: String?,
) {

    val tooltipItemTextColor = colorResource(R.color.tourney_tooltip_item_text)


    // The placeholder collapses to zero size when there is no gift image to show.
    val myInlineContent = mapOf(
        "inlineImage" to InlineTextContent(
            Placeholder(
                width = if (offlineGiftUrl.isNullOrEmpty()) 0.sp else 24.6.sp,
                height = if (offlineGiftUrl.isNullOrEmpty()) 0.sp else 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The check is repeated inside the content lambda so that no image request is made
            // when there is no URL. The zero-size placeholder alone would only hide the image.
            if (!offlineGiftUrl.isNullOrEmpty()) {
                val painter =
                    rememberAsyncImagePainter(
                        model = offlineGiftUrl,
                        contentScale = ContentScale.FillBounds
                    )
                Image(
                    modifier = Modifier
                        .clip(RectangleShape)
                        .width(24.6.dp)
                        .height(12.dp),
                    painter = painter,
                    contentDescription = "image_gift",
                    contentScale = ContentScale.FillBounds
                )
            }
        })


    // The inline marker is always appended, and its id must equal the map key "inlineImage" or the
    // image never appears. The separating space is added only with a URL, so "500" with no gift
    // renders flush as "500", and with a gift it renders as the image, a space, then "500".
    val annotatedString = buildAnnotatedString {
        appendInlineContent(id = "inlineImage", alternateText = "[icon]")
        if (!offlineGiftUrl.isNullOrEmpty()) append(" ")
        append(updatedPrizeText)
    }

    Text(
        annotatedString,
        color = tooltipItemTextColor,
        fontSize = 10.sp,
        fontFamily = A23FontFamily(),
        fontWeight = FontWeight.Bold,
        inlineContent = myInlineContent
    )

}


/**
 * Pass invertedOffsetY as the y the popup should end at when flipped; the box height and 10dp
 * padding are subtracted from it. autoDismiss starts a dismiss timer in addition to the
 * outside-click dismissal.
 */
@Composable
fun TooltipPopup(
    text: String,
    headerText: String,
    offset: IntOffset,
    invertedOffsetY: Int,
    parentOffset: IntOffset,
    tourneyGameDef: TourneyGameDef? = null,
    autoDismiss: Boolean = false,
    onDismiss: () -> Unit,
) {
    // Show the tooltip above the anchor when the anchor sits in the lower half of the parent.
    val shouldInvertTooltip: Boolean = offset.y > parentOffset.y * 0.5
    // Starts at zero, so before a height is stored the flipped popup is placed with only the
    // padding subtracted. Because the Popup offset reads this state during composition, a later
    // write recomposes and moves the popup.
    val boxHeightIntOffset = remember { mutableStateOf(IntOffset(0, 0)) }
    // dpToPx gives a Float that toInt truncates: at density 2.75, 10dp is 27.5 and becomes 27 px.
    val paddingOffsetY = IntOffset(0, dpToPx(10.dp).toInt())
    val invertedOffset = IntOffset(offset.x, invertedOffsetY)
    val isOEM = ConfigRummy.getInstance().rummyModel.appType.isOEM
    // Passed to the content so it can shift by one dp toward the anchor, upward when flipped.
    val yOffset = if (shouldInvertTooltip) (-1).dp else 1.dp
    // When flipped the y is invertedOffsetY minus box height minus padding, e.g. 800 - 200 - 27 =
    // 573. The stored offset's x is subtracted too, so x stays at offset.x only while that x is 0.
    Popup(
        offset = if (shouldInvertTooltip) invertedOffset - getBoxHeight(boxHeightIntOffset) - paddingOffsetY else offset,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = false,
            dismissOnClickOutside = true,
        )
    ) {
        if (autoDismiss) {
            // Keyed on text, so changing the text cancels the pending coroutine and restarts the
            // delay. Leaving composition cancels it, so onDismiss is not called after the popup is
            // gone.
            LaunchedEffect(text) {
                dismissAfterDelay(onDismiss)
            }
        }

        BoxWithConstraints(Modifier.fillMaxWidth()) {
            with(TooltipPopupBoxContent(
                offset = offset,
                onDismiss = onDismiss,
                headerText = headerText,
                isOEM = isOEM,
                shouldInvertTooltip = shouldInvertTooltip,
                yOffset = yOffset,
                boxHeight = boxHeightIntOffset,
                text = text,
                tourneyGameDef = tourneyGameDef
            )) { invoke() }

        }

    }

}


/**
 * Reads .value so that callers in composition are subscribed to later height changes.
 */
fun getBoxHeight(boxHeightIntOffset: MutableState<IntOffset>): IntOffset {
    return boxHeightIntOffset.value
}


/**
 * Delegates to setBoxHeight; writing a different value triggers recomposition of TooltipPopup and
 * repositions the popup.
 */
fun updateBoxHeight(
    boxHeightIntOffset: MutableState<IntOffset>,
    boxHeight: IntOffset
) {
    setBoxHeight(boxHeightIntOffset, boxHeight)
}


fun setBoxHeight(
    boxHeightIntOffset: MutableState<IntOffset>,
    boxHeight: IntOffset
) {
    boxHeightIntOffset.value = boxHeight
}


/**
 * Shows a header pill, a Rank and Prize label row, and a lazily built list of prize rows. The
 * whole column is capped at 266dp, so rows beyond that scroll inside the LazyColumn while the
 * header stays fixed.
 */
@Composable
fun TourneyInfoTooltip(tourneyGameDef: TourneyGameDef?) {

    // The header background depends on the isOEM flag: a dedicated colour resource, or another
    // resource at 30 percent alpha.
    val tooltipHeaderBg =
        if (ConfigRummy.getInstance().rummyModel.appType.isOEM) colorResource(
            R.color.tourney_tooltip_header_bg
        ) else colorResource(R.color.cfs_player_color).copy(alpha = 0.3f)

    val tooltipHeaderText = colorResource(R.color.tourney_tooltip_header_text)
    val tooltipTxt = colorResource(R.color.tourney_tooltip_txt)

    Column(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)
            .heightIn(max = 266.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    tooltipHeaderBg,
                    RoundedCornerShape(40.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Prize Breakup",
                    modifier = Modifier,
                    color = tooltipHeaderText,
                    fontSize = 10.sp,
                    fontFamily = A23FontFamily(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }




        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                "Rank",
                color = tooltipTxt,
                fontSize = 10.sp,
                fontFamily = A23FontFamily(),
                fontWeight = FontWeight.Medium
            )
            Text(
                "Prize",
                color = tooltipTxt,
                fontSize = 10.sp,
                fontFamily = A23FontFamily(),
                fontWeight = FontWeight.Medium
            )
        }

        LazyColumn {
            // A null tourneyGameDef leaves the list empty, so only the header and labels show; an
            // empty prizeStructure does the same.
            if (tourneyGameDef != null) {
                val prizeStructure: List<PrizeStructureInfo> = tourneyGameDef.prizeStructure
                itemsIndexed(prizeStructure) { index, _ ->
                    TourneyPrizeBreakUpItem(
                        prizeStructure[index].prizeText,
                        prizeStructure[index].position,
                        prizeStructure[index].offlineGiftUrl
                    )
                }
            }
        }

    }


}

/**
 * Draws one prize row: a divider on top, then the position at weight 0.3 and the prize at weight
 * 1. The position therefore gets about 23 percent of the width and the right-aligned prize about
 * 77 percent. Because every row draws its own divider, a line also separates the first row from
 * the labels.
 */
@Composable
fun TourneyPrizeBreakUpItem(
    prizeText: String,
    position: String,
    offlineGiftUrl: String?
) {
    // The match ignores case, so "500 (rs)" becomes "500 ₹"; text without the token is unchanged.
    val updatedPrizeText = prizeText.replace("(RS)", "₹", ignoreCase = true)

    val isOem = ConfigRummy.getInstance().rummyModel.appType.isOEM
    val tooltipItemTextColor = colorResource(R.color.tourney_tooltip_item_text)
    // The isOEM flag picks a fixed colour, or a colour resource at 40 percent alpha.
    val dividerColor = if (isOem) Color(0xFF242A34)
    else colorResource(R.color.pending_email_color).copy(alpha = 0.4f)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HorizontalDivider(color = dividerColor)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                position,
                modifier = Modifier.weight(0.3f),
                color = tooltipItemTextColor,
                fontSize = 10.sp,
                fontFamily = A23FontFamily(),
                fontWeight = FontWeight.Medium
            )

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextWithInlineImage(updatedPrizeText, offlineGiftUrl)
            }
        }

    }

}


/**
 * Multiplies by the current density, so it must run in composition; 10dp at density 3 gives 30f.
 */
@Composable
fun dpToPx(dp: Dp): Float {
    val density = LocalDensity.current.density
    return dp.value * density
}


// Maps the horizontal position within the parent to the nearest guide line.
fun getCustomAlignment(xOffset: Float, parentWidth: Float): CustomAlignment {
    // Bands are half-open, so a ratio exactly on a boundary takes the next band: 0.2 gives
    // GuideLine15. The bands are not all the same width; for example, 330 of 600 gives 0.55 and
    // GuideLine50. With parentWidth 0, a positive x gives infinity and GuideLine100, a negative x
    // gives GuideLine0, and 0/0 gives NaN, which fails every comparison and falls to the else
    // branch. Any negative ratio gives GuideLine0.
    val ratio = xOffset / parentWidth
    return when {
        ratio < 0.1f -> CustomAlignment.GuideLine0
        ratio < 0.15f -> CustomAlignment.GuideLine5
        ratio < 0.2f -> CustomAlignment.GuideLine10
        ratio < 0.25f -> CustomAlignment.GuideLine15
        ratio < 0.3f -> CustomAlignment.GuideLine20
        ratio < 0.35f -> CustomAlignment.GuideLine25
        ratio < 0.4f -> CustomAlignment.GuideLine30
        ratio < 0.5f -> CustomAlignment.GuideLine40
        ratio < 0.6f -> CustomAlignment.GuideLine50
        ratio < 0.65f -> CustomAlignment.GuideLine70
        ratio < 0.7f -> CustomAlignment.GuideLine75
        ratio < 0.75f -> CustomAlignment.GuideLine80
        ratio < 0.8f -> CustomAlignment.GuideLine85
        ratio < 0.85f -> CustomAlignment.GuideLine90
        ratio < 0.9f -> CustomAlignment.GuideLine95
        ratio >= 0.9f -> CustomAlignment.GuideLine100
        else -> CustomAlignment.GuideLine100
    }
}


/**
 * Inverse of dpToPx: Int pixels divided by density as a Float, so 900 px at density 3 gives 300f
 * and 100 px at density 3 gives about 33.3f.
 */
@Composable
fun pxToDp(px: Int): Float {
    val density = LocalDensity.current.density
    return px / density
}
