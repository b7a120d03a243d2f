/*
 * Renders one tournament card from a TourneyGameDef, together with the register button and the two
 * colour helpers the card uses. TourneyItem takes display flags whose defaults come from the def.
 * It lays out a prize column and a details column, then draws tags and an optional banner over the
 * card's top edge inside the same outer Box. Clicks leave through three callbacks: the card body
 * sends a ToolTipDataModel to onInfoIconClick, the right column sends the def to onDetailsClick,
 * and the register button sends it to onRegisterClick. The tooltip position is state shared across
 * phases: the info icon's layout callback writes it and the card's tap handler reads it later, so
 * it holds a real position only after the icon has been composed and placed.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pelnetec.R
import com.pelnetec.common.CustomProgressBar
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.composelobyy.presentation.compose.buildAceLevelInfo
import com.pelnetec.composelobyy.presentation.compose.dpToPx
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.startup.ConfigRummy
import kotlin.math.roundToInt

/**
 * Draws a small bold single-line label button whose look is picked by two flags. greenBg gives a
 * vertical gradient fill, a transparent border and a light backing layer; otherwise the fill is
 * transparent with a thin gray border. tickMark changes the text colour and appends a tick image,
 * but greenBg takes priority for the colour, so with both true the label gets the green-state
 * colour and still shows the tick. Size and click handling come from the caller's modifier;
 * TourneyItem passes a 79dp width and its register callback.
 */
@Composable
fun CustomButton(text: String, modifier: Modifier = Modifier, greenBg: Boolean = false, tickMark: Boolean = false) {
    // Read on every recomposition; when true the gradient row is pushed down by 1dp, which exposes
    // a 1dp strip of the backing layer above the fill, visible only when greenBg paints that
    // layer.
    val isOEM = ConfigRummy.getInstance().rummyModel.appType.isOEM
    // Top and bottom stops of the filled state, fed to Brush.verticalGradient in the Row below.
    val greenBackground = listOf(
        colorResource(com.pelnetec.R.color.generic_yes_button_top_color),
        colorResource(R.color.generic_yes_button_bottom_color)
    )
    // Two transparent stops make the unfilled gradient invisible, leaving only the gray border to
    // outline the button.
    val nonGreenBackground = listOf(
        Color.Transparent,
        Color.Transparent
    )

    // The outer Box takes its size from the Row, and the backing Box uses matchParentSize so it
    // follows that size instead of driving it.
    Box(modifier = modifier) {
        // Backing layer with larger bottom corners (8dp against 4dp on top); it is painted only
        // for greenBg and is otherwise transparent.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(4.dp, 4.dp, 8.dp, 8.dp))
                .background(if (greenBg) Color(0xFFF0E9DC) else Color.Transparent), contentAlignment = Alignment.Center
        ) {
        }
        // The Row carries the visible fill and border; background comes after padding in the
        // chain, so with the OEM top padding the fill starts 1dp below the top of the button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isOEM) 1.dp else 0.dp)
                .background(if (greenBg) Brush.verticalGradient(greenBackground) else Brush.verticalGradient(nonGreenBackground), RoundedCornerShape(4.dp))
                .border(
                    width = 0.5.dp,
                    color = if (greenBg) Color.Transparent else colorResource(id = com.pelnetec.R.color.tourney_item_gray_color),
                    shape = RoundedCornerShape(4.dp)
                )
            ,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colour order is greenBg first, then tickMark: from TourneyItem, "Register" gets the
            // green-state colour, "Registered" the tick colour and any other text the gray colour.
            // Long labels are cut to one line with an ellipsis inside the caller's width.
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 4.dp),
                color = if (greenBg) {
                    colorResource(id = com.pelnetec.R.color.generic_yes_button_txt_white_black_color)
                } else if (!tickMark) {
                    colorResource(id = com.pelnetec.R.color.tourney_item_gray_color)
                } else {
                    colorResource(id = com.pelnetec.R.color.tourney_item_tick_mark_color)
                },
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = A23FontFamily(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The tick adds 5dp of spacing and a 12dp-wide image, which shrinks the room left for
            // the label inside a fixed-width button.
            if (tickMark) {
                Spacer(modifier = Modifier.width(5.dp))
                androidx.compose.foundation.Image(
                    painter = painterResource(id = R.drawable.tick_tourney),
                    contentDescription = "tick",
                    modifier = Modifier
                        .width(12.dp)
                        .height(9.dp),
                )
            }
        }
    }
}

/**
 * Builds one tournament card. The flag parameters default to values read from tourneyGameDef, so
 * callers normally pass only the def and callbacks; overriding a flag changes only that piece of
 * UI, while trWorth and the tap handler still read the def directly. By default the left tag shows
 * when customTabTag is non-empty, the right tag and the struck-through price share the condition
 * isGVAvailable && !lateRegisterEnabled, the late-entry label shows when its text is non-empty,
 * and isInfoIconShown mirrors isOfflineTourney. The info icon itself is composed only when that
 * last flag is false.
 */
@Composable
fun TourneyItem(
    tourneyGameDef: TourneyGameDef,
    onDetailsClick: (TourneyGameDef) -> Unit,
    onRegisterClick: (TourneyGameDef) -> Unit,
    isDelightTourney: Boolean = false,
    onInfoIconClick: (ToolTipDataModel) -> Unit ,
    isShowLeftTag: Boolean = tourneyGameDef.customTabTag.isNotEmpty(),
    isShowRightTag: Boolean = tourneyGameDef.isGVAvailable && !tourneyGameDef.lateRegisterEnabled ,
    isLateEntryTag: Boolean = tourneyGameDef.lateRegistrationLabelText.isNotEmpty(),
    isLineThroughText: Boolean = tourneyGameDef.isGVAvailable && !tourneyGameDef.lateRegisterEnabled,
    isInfoIconShown: Boolean = tourneyGameDef.isOfflineTourney
) {
    // Gradient stop pairs handed to getTourneyItemGradient, which picks one of the two by tourney
    // type.
    val premiumGradientTourneyItemBg = listOf(
        colorResource(id = com.pelnetec.R.color.premiumGradientTourneyItemBg_1),
        colorResource(id = com.pelnetec.R.color.premiumGradientTourneyItemBg_2)
    )
    val nonPremiumGradientTourneyItemBg = listOf(
        colorResource(id = com.pelnetec.R.color.nonPremiumGradientTourneyItemBg_1),
        colorResource(id = com.pelnetec.R.color.nonPremiumGradientTourneyItemBg_2)
    )
    // The dp constants are converted to pixels for the tooltip anchor maths, which works in raw
    // pixels from positionInWindow and positionInRoot.
    val constantOuterPadding = 10.dp
    val constantInnerPadding = 5.dp
    val horizontalMargin = dpToPx(constantOuterPadding).toInt()
    val verticalMargin = dpToPx(constantInnerPadding).toInt()
    // Updated from the info icon's layout callback and read when the card is clicked
    var offset by remember { mutableStateOf(IntOffset.Zero) }
    // Y value for a tooltip placed above the icon: the icon's root y minus the vertical margin. It
    // stays 0 until the icon is laid out and is written as a side effect of the same layout
    // callback that sets offset.
    var invertedToolTipOffsetY by remember { mutableStateOf(0) }
    // True exactly when the default right-tag condition is false, since !(isGVAvailable &&
    // !lateRegisterEnabled) equals !isGVAvailable || lateRegisterEnabled; it gates the delight
    // banner at the end. For example, isGVAvailable true with lateRegisterEnabled false gives
    // false here, so with default flags that card shows the right tag and no banner.
    val trWorth = !tourneyGameDef.isGVAvailable || tourneyGameDef.lateRegisterEnabled

    // Entry price text; it can be null, and each use below falls back to an empty string.
    val tournyReCount = tourneyGameDef.tourneyRegisterValue

    // Guards against a zero or negative max count so the ratio never divides by zero; for example
    // 5 registered of 10 gives 0.5, while a max of 0 gives 0. The value is recomputed whenever
    // the registration count or the max count changes.
    val progressValue by remember(tourneyGameDef.tourneyCurrentRegCount, tourneyGameDef.tourneyMaxCount) { derivedStateOf {   if (tourneyGameDef.tourneyMaxCount.toFloat() > 0) (tourneyGameDef.tourneyCurrentRegCount.toFloat() / tourneyGameDef.tourneyMaxCount.toFloat())  else 0F } }
    // Main Card Container
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = 2.dp, top = if (isDelightTourney) 17.dp else 4.dp, end = 2.dp, bottom = 4.dp), contentAlignment = Alignment.TopCenter
    )
    {

        // The card body: border, gradient background and tap handler all use the same 8dp rounded
        // shape, and a tap on the body goes to the tooltip callback rather than to details.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    width = 0.5.dp, // Thickness of the stroke
                    color = colorResource(id = com.pelnetec.R.color.TourneyItem_border_stroke),
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    brush = getTourneyItemGradient(tourneyGameDef.tourneyType, premiumGradientTourneyItemBg, nonPremiumGradientTourneyItemBg),
                    shape = RoundedCornerShape(8.dp)
                )
                .noRippleClickable {

                    // Cards with an empty prize structure ignore taps on the body. The
                    // ToolTipDataModel gets whatever offset and invertedToolTipOffsetY last held,
                    // which are still IntOffset.Zero and 0 if the info icon was never placed, as
                    // when isInfoIconShown is true.
                    if (tourneyGameDef.prizeStructure.isNotEmpty())
                        onInfoIconClick(
                            ToolTipDataModel(
                                offset,
                                invertedToolTipOffsetY, true,
                                tooltipHeaderContent = "Tourney",
                                tourneyGameDef = tourneyGameDef
                            )
                        )
                }

        )
        {
            // Top row splitting the card into the prize column and the details column.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // Takes 25% of the row width, with the same 22dp top padding as the details column
                // so both start at one height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.25F)
                        .padding(start = 12.dp, top = 22.dp)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // Coil loads offlineGiftURL into a 50dp-high slot; the default tourney icon is
                    // shown while loading and again if the request fails.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(tourneyGameDef.offlineGiftURL)
                            .build(),
                        contentDescription = "tourney_default_banner",
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = painterResource(R.drawable.new_tourney_icon),  // Default image
                        error = painterResource(R.drawable.new_tourney_icon)         // Default error image
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The label carries weight 0.9f and is the only weighted child, so it
                        // fills whatever width the spacer and icon leave over.
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
                            AutoResizeText(
                                text = "Prizes worth",
                                fontSizeRange = FontSizeRange(
                                    8.sp,
                                    12.sp
                                ),
                                color = colorResource(id = com.pelnetec.R.color.tourneyItem_prizeworth),
                                fontWeight = FontWeight.Medium,
                                fontFamily = A23FontFamily(),
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                modifier = Modifier.weight(0.9f)
                            )
                            // The info icon, and with it the tooltip anchor, exists only when
                            // isInfoIconShown is false.
                            if (!isInfoIconShown) {
                                Spacer(modifier = Modifier.width(4.dp))
                                // onGloballyPositioned fires when the icon's position in the
                                // window changes, so offset follows the card as it scrolls or
                                // moves.
                                androidx.compose.foundation.Image(
                                    painter = painterResource(id = R.drawable.tourney_price_info),
                                    contentDescription = "price info icon",
                                    modifier = Modifier
                                        .onGloballyPositioned { coordinates ->
                                            offset =
                                                if (DisplayUtils.getInstance().useWindowPosition()) {
                                                    // This branch mixes axes: x comes from the window
                                                    // position, while both y values come from the root
                                                    // position.
                                                    val windowPos = coordinates.positionInWindow()
                                                    val rootPos = coordinates.positionInRoot()
                                                    // Worked example: with root y 100 and verticalMargin
                                                    // 15, the inverted y is 85, a point 15px above the
                                                    // icon's top.
                                                    invertedToolTipOffsetY =
                                                        (rootPos.y.roundToInt() - verticalMargin)
                                                    // Anchor just below the icon, shifted left of its
                                                    // centre by the horizontal margin. With x 200, width
                                                    // 40 and horizontalMargin 30, x is 200 + (20 - 30) =
                                                    // 190; with y 100, height 40 and verticalMargin 15,
                                                    // y is 100 + 40 + 15 = 155.
                                                    IntOffset(
                                                        (windowPos.x.roundToInt() + ((coordinates.size.width * 0.5).roundToInt() - horizontalMargin)),
                                                        (rootPos.y.roundToInt() + coordinates.size.height + verticalMargin)
                                                    )
                                                } else {
                                                    // The same maths, with both axes taken from the root
                                                    // position.
                                                    val position = coordinates.positionInRoot()
                                                    invertedToolTipOffsetY =
                                                        (position.y.roundToInt() - verticalMargin)
                                                    IntOffset(
                                                        (position.x.roundToInt() + ((coordinates.size.width * 0.5).roundToInt() - horizontalMargin)),
                                                        (position.y.roundToInt() + coordinates.size.height + verticalMargin)
                                                    )
                                                }
                                        }
                                )
                            }
                        }
                        // Prize amount across the full column width, given a heavier 12 to 19 sp
                        // range than the label above.
                        AutoResizeText(
                            text = tourneyGameDef.tourneyPrize,
                            fontSizeRange = FontSizeRange(
                                12.sp,
                                19.sp
                            ),
                            color = colorResource(id = com.pelnetec.R.color.prize_value_color),
                            fontWeight = FontWeight.Black,
                            fontFamily = A23FontFamily(),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // Fills the width the prize column and gap leave. noRippleClickable sits before
                // padding in the chain, so taps on the padded area also send the def to
                // onDetailsClick.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { onDetailsClick(tourneyGameDef) }
                        .padding(top = 22.dp, end = 12.dp)
                        .wrapContentHeight()
                )
                {
                    // Title and date on the left; SpaceBetween pushes the "Details" link to the
                    // right end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.wrapContentHeight()
                        ) {
                            Row(
                                modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Capped at 128dp so the type icons after it stay in view; longer
                                // descriptions end in an ellipsis.
                                Text(
                                    text = tourneyGameDef.tourneyDesc,
                                    color = colorResource(id = com.pelnetec.R.color.tourney_description_color),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = A23FontFamily(),
                                    modifier = Modifier.widthIn(max = 128.dp),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // Each optional icon carries its own trailing spacer, so a hidden
                                // icon leaves no gap.
                                if (tourneyGameDef.isTourneyTurboEnabled) {
                                    androidx.compose.foundation.Image(
                                        painter = painterResource(id = R.drawable.turbo_tourney),
                                        contentDescription = "grid_turbo icon",
                                        modifier = Modifier
                                            .height(12.dp),
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                }
                                // Case-insensitive match, so "sit&go" or "SIT&GO" also show the
                                // icon; any other tab type shows none.
                                if (tourneyGameDef.tourneyTabType.equals("Sit&Go", true)) {
                                    androidx.compose.foundation.Image(
                                        painter = painterResource(id = R.drawable.sng_tourney),
                                        contentDescription = "sit_n_go icon",
                                        modifier = Modifier
                                            .height(12.dp),
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                }
                                // Android never issues 0 as a resource id, so the check below
                                // skips painterResource when buildAceLevelInfo reports 0.
                                val aceLevelInfo = buildAceLevelInfo(tourneyGameDef.allowedAceLevelList)
                                if (aceLevelInfo.aceLevelDrawable != 0) {
                                    androidx.compose.foundation.Image(
                                        painter = painterResource(id = aceLevelInfo.aceLevelDrawable),
                                        contentDescription = "price info icon",
                                        modifier = Modifier
                                            .height(12.dp),
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            // A null start date becomes an empty string; the text is capped at
                            // 171dp and ellipsised.
                            Text(
                                text = tourneyGameDef.tourneyStartDate ?: "",
                                color = colorResource(id = com.pelnetec.R.color.tourneyItem_tourneyStartDtae),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = A23FontFamily(),
                                modifier = Modifier.widthIn(max = 171.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // Resolved with ContextCompat here because the drawBehind lambda below
                        // runs in the draw phase, where composable calls such as colorResource
                        // cannot be made.
                        val lineColor = Color(
                            ContextCompat.getColor(
                                LocalContext.current,
                                R.color.tourneyItem_details_color
                            ))
                        // The hand-drawn underline spans the measured text width, which the later
                        // widthIn caps at 50dp, and it lies outside the text's own bounds, which
                        // works because drawBehind does not clip.
                        Text(
                            text = "Details",
                            color = colorResource(id = com.pelnetec.R.color.tourneyItem_details_color),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = A23FontFamily(),
                            modifier = Modifier
                                .drawBehind {
                                    val strokeWidth = 1.dp.toPx() // Set the stroke width in pixels
                                    val lineY =
                                        size.height + 2.dp.toPx() // Position below the text with a bit of space
                                    drawLine(
                                        color = lineColor,
                                        start = Offset(0f, lineY),
                                        end = Offset(
                                            size.width,
                                            lineY
                                        ), // Set the end to the width of the text
                                        strokeWidth = strokeWidth
                                    )
                                } // Apply the drawing behind the text
                                .widthIn(max = 50.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // The divider colour follows the tourney type through
                    // getTourneyItemDividerColor, as does the vertical divider below.
                    HorizontalDivider(Modifier, thickness = 1.dp, color = getTourneyItemDividerColor(tourneyGameDef.tourneyType))
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) {
                        // Fixed 60dp column for the winners label and count, so the seats area
                        // always starts at the same x.
                        Column(
                            modifier = Modifier
                                .width(60.dp)
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AutoResizeText(
                                text = "Winners",
                                fontSizeRange = FontSizeRange(8.sp, 12.sp),
                                color = colorResource(id = com.pelnetec.R.color.tourneyItem_tourneyStartDtae),
                                fontWeight = FontWeight.Medium,
                                fontFamily = A23FontFamily(),
                                modifier = Modifier.fillMaxWidth(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            AutoResizeText(
                                text = tourneyGameDef.tourneyWinners,
                                fontSizeRange = FontSizeRange(8.sp, 12.sp),
                                color = colorResource(id = com.pelnetec.R.color.prize_value_color),
                                fontWeight = FontWeight.Medium,
                                fontFamily = A23FontFamily(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 6.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // A 38dp-tall line with 1dp vertical padding separating the winners column
                        // from the seats and entry area.
                        VerticalDivider(
                            Modifier
                                .height(38.dp)
                                .padding(vertical = 1.dp), thickness = 1.dp, color = getTourneyItemDividerColor(tourneyGameDef.tourneyType))
                        Spacer(modifier = Modifier.width(12.dp))
                        // Weight 1f, so this area takes all the width left after the winners
                        // column, divider and spacer.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // "Seats" sits at the left and the entry label with its price is
                            // pushed to the right by SpaceBetween.
                            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = "Seats",
                                    color = colorResource(id = com.pelnetec.R.color.tourneyItem_tourneyStartDtae),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = A23FontFamily(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                                    // With a late-entry tag the colon-suffixed late-entry string
                                    // is used, otherwise the plain entry string.
                                    Text(
                                        text = stringResource(if (isLateEntryTag) R.string.late_entry_label_with_colon else R.string.entry_label),
                                        color = colorResource(id = com.pelnetec.R.color.tourneyItem_tourneyStartDtae),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = A23FontFamily(),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // With default flags this and the "Free" text below appear
                                    // together, giving the price struck through followed by
                                    // "Free".
                                    if (isLineThroughText) {
                                        Spacer(modifier = Modifier.width(4.dp))
                                        Text(
                                            text = tournyReCount ?: "",
                                            color = Color(0xFFBAD1DF),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = A23FontFamily(),
                                            textDecoration = TextDecoration.LineThrough, overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // isShowRightTag replaces the price with "Free"; otherwise the
                                    // price is shown, or an empty string when it is null.
                                    Text(
                                        text = if (isShowRightTag) "Free" else tournyReCount ?: "",
                                        color = colorResource(id = com.pelnetec.R.color.prize_value_color),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = A23FontFamily(),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(5.dp))
                            // Bottom-aligned so the progress bar and the register button line up
                            // on their lower edges.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // Column for the left-aligned text
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Bottom,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Raw registration and maximum counts joined by a slash, for
                                    // example "5/10" with the preview values.
                                    AutoResizeText(
                                        "${tourneyGameDef.tourneyCurrentRegCount}/${tourneyGameDef.tourneyMaxCount}",
                                        FontSizeRange(8.sp, 12.sp),
                                        color = colorResource(R.color.prize_value_color),
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = A23FontFamily(),
                                        maxLines = 1,
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                    Spacer(modifier = Modifier.height(2.dp))
                                    // Receives the ratio from progressValue; the outer track is
                                    // 73dp by 4dp, and the inner fill is inset 0.6dp on every
                                    // side, both rounded at 4dp.
                                    CustomProgressBar(
                                        progress = progressValue,
                                        outerProgressModifier = Modifier
                                            .width(73.dp)
                                            .height(4F.dp)
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(colorResource(R.color.tourneyItem_progressIndicator_track_color)),
                                        innerProgressModifier = Modifier
                                            .padding(0.60F.dp) // Add padding around progress fill
                                            .clip(RoundedCornerShape(4.dp))
                                            .clip(RoundedCornerShape(4.dp)) // Match the border radius for rounded corners
                                            .background(colorResource(R.color.tourneyItem_progressIndicator_bg_color)) // Progress color
                                    )

                                }
                                // The button's look depends on exact text matches that ignore
                                // case, so "REGISTERED" counts but "Registered!" does not; any
                                // text outside the five below gets the plain outline and gray
                                // label.
                                val registerText = tourneyGameDef.registerButtonText

                                val isRegistered = registerText.equals(
                                    "Registered",
                                    ignoreCase = true
                                )
                                // Four texts give the filled button. One string cannot equal two
                                // of these labels, so isYesBtnBg and isRegistered are never both
                                // true here.
                                val isYesBtnBg = registerText.equals(
                                    "Late Reg.",
                                    ignoreCase = true
                                ) || registerText.equals("Registering", ignoreCase = true) || registerText.equals("Register", ignoreCase = true) || registerText.equals(
                                    "Join Back",
                                    ignoreCase = true
                                )
                                //Green Button
                                CustomButton(tourneyGameDef.registerButtonText, Modifier
                                    .noRippleClickable { onRegisterClick(tourneyGameDef) }
                                    .width(79.dp), isYesBtnBg, isRegistered)
                            }
                        }
                    }
                    // Always composed: without a late-entry tag it holds empty text but keeps its
                    // 3dp vertical padding, and it is aligned to the right end of the column.
                    Text(
                        text = if (isLateEntryTag) tourneyGameDef.lateRegistrationLabelText else "",
                        color = colorResource(id = com.pelnetec.R.color.tourneyItemLateRegister_label_text),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = A23FontFamily(),
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(vertical = 3.dp)
                            .align(Alignment.End),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // Tags drawn over the top edge of the card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The left tag slot takes 28% of the row width and centres the tag horizontally.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.28F)
                    .wrapContentHeight()
                    .background(Color.Transparent),
                contentAlignment = Alignment.TopCenter
            ) {
                // "exclusive" overrides customTabTag when isInfoIconShown is true, and either text
                // is upper-cased; with default flags the tag still appears only when customTabTag
                // is non-empty.
                if (isShowLeftTag) {
                    TextWithDynamicShape(
                        (if (isInfoIconShown) "exclusive" else tourneyGameDef.customTabTag).uppercase()
                    )
                }
            }
            // The right slot fills the rest of the row and pins its tag to the top end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.Transparent),
                contentAlignment = Alignment.TopEnd
            ) {
                if (isShowRightTag) {
                    FreeForYouShapeText()
                }
            }
        }

        // Delight cards get 17dp of extra top padding on the outer Box, and this Box is offset by
        // -17dp. The 34dp banner therefore sits half above the card and half over its top edge,
        // centred by the outer Box's TopCenter alignment.
        if (isDelightTourney && trWorth) {
            Box(
                modifier = Modifier.offset(y = (-17).dp),
                contentAlignment = Alignment.Center
            ) {
                // pinnedTourneyInfo.first is used as a drawable resource id; FillHeight scales the
                // image to the 34dp height.
                Image(
                    painter = painterResource(id = tourneyGameDef.pinnedTourneyInfo.first),
                    contentDescription = "daily_delight",
                    modifier = Modifier.height(34.dp),
                    contentScale = ContentScale.FillHeight
                )
                // The label is shifted 17dp right of the image's centre and capped at 110dp.
                Text(
                    text = tourneyGameDef.pinnedTourneyInfo.second.uppercase(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = A23FontFamily(),
                    modifier = Modifier
                        .offset(x = 17.dp)
                        .widthIn(max = 110.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Preview with sample strings. The positional arguments fill onDetailsClick, onRegisterClick,
 * isDelightTourney = false and onInfoIconClick, then set isShowLeftTag, isShowRightTag and
 * isLateEntryTag all to true, while the remaining flags keep their def-based defaults. With these
 * counts progressValue is 5 / 10 = 0.5.
 */
@Preview
@Composable
fun TourneyItemPreview() {
    TourneyItem(
        TourneyGameDef(
            tourneyPrize = "\u20b950,000",
            tourneyStartDate = "Thursday 23 Feb, 01:10 PM",
            tourneyCurrentRegCount = "5",
            tourneyMaxCount = "10",
            tourneyDesc = "Wow Wednesdayq...",
            tourneyRegisterValue = "500"
        ),
        {}, {}, false, {}, true, true, true
    )
}

/**
 * "JUMBOFR", matched ignoring case, selects the freeroll divider colour; any other type, including
 * an empty string, gets the standard colour.
 */
@Composable
fun getTourneyItemDividerColor(tourneyType: String): Color {
    return if (tourneyType.equals("JUMBOFR", true)) {
        colorResource(id = com.pelnetec.R.color.tourney_item_horizontal_divider_freeroll)
    } else {
        colorResource(id = com.pelnetec.R.color.tourney_item_horizontal_divider)
    }
}

/**
 * Picks the stop list by tourney type and the brush by app type. "JUMBOFR", ignoring case, uses
 * the non-premium list and every other type the premium list. When isOEM is true the result is a
 * top-to-bottom vertical gradient; otherwise linearGradient with its default start and end runs
 * diagonally from the top-left corner to the bottom-right.
 */
@Composable
fun getTourneyItemGradient(
    tourneyType: String,
    premiumGradientTourneyItemBg: List<Color>,
    nonPremiumGradientTourneyItemBg: List<Color>
): Brush {
    val oem = ConfigRummy.getInstance().rummyModel.appType.isOEM
    val bgList = if (tourneyType.equals("JUMBOFR", true)) {
        nonPremiumGradientTourneyItemBg
    } else {
        premiumGradientTourneyItemBg
    }
    return if (oem) Brush.verticalGradient(bgList) else Brush.linearGradient(bgList)
}
