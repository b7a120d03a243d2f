/*
 * Draws one lobby card for a GameDef wrapped in a DisplayGameDef. The card has a bet column, a
 * player-count column and an action control, with an optional beginner, last-played or segment tag
 * laid over its top edge. NewLobbyGridItem resolves theme colors and chooses the card gradient and
 * border through pickGradientColors and pickBorderColor. It then lays the content out in a Row
 * inside a Box, so the tags can overlap the card. The validationEnum argument decides the
 * right-hand side: SCHEDULE_BET shows NotifyMe and an open-at time, and any other value shows
 * PlayCustomButton. User actions leave only through the callback parameters, and the only local
 * state is a trigger timestamp for the scheduled-bet case.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rensalia.models.RummyTheme
import com.pelnetec.common.compose.ui.extensions.drawSegmentShape
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.common.compose.ui.extensions.shakeOnClick
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.GameDefValidationEnum
import com.pelnetec.composelobyy.utils.ComposeLobbyUtils
import com.pelnetec.db.DataRepository
import com.pelnetec.db.GameDef
import com.pelnetec.startup.ConfigRummy

/**
* Normal Game Item
* 1. Show bet, number of players playing and play button
* 2. Shows the game type tag status when true
**/

@Composable
@Suppress("LongMethod","CyclomaticComplexMethod")
fun NewLobbyGridItem(
    displayGameDef: DisplayGameDef,
    onIconClick: (GameDef) -> Unit,
    onclick: (GameDef) -> Unit,
    validationEnum: GameDefValidationEnum,
    hideRegCount: Boolean = false,
    openAtGenericText: String = "",
    notifyMeClick: (GameDef) -> Unit,
    updateNotifyScheduledBets: (GameDef) -> Unit,
    onAddCashClick: (GameDef) -> Unit,
    index: Int = 0,
    rummyTheme: RummyTheme
) {

    // Read once so the text, the color pickers and the callbacks all use the same GameDef
    // instance; every callback below receives this object, not the DisplayGameDef wrapper.
    val gameDef = displayGameDef.gameDef
    /// 1. Define Configuration & Colors
    val rGradientStart = colorResource(rummyTheme.gradientDefaultStart())
    // The r, l, b and lb sets are all resolved up front, even though only one set is used per
    // card, because colorResource is a composable read and the pickers below are plain functions
    // that cannot call it.
    val rGradientMid = colorResource(rummyTheme.gradientDefaultMid())
    val rGradientEnd = colorResource(rummyTheme.gradientDefaultEnd())
    val rBorder = colorResource(rummyTheme.borderDefault())
    val lGradientStart = colorResource(rummyTheme.gradientLastPlayedStart())
    val lGradientEnd = colorResource(rummyTheme.gradientLastPlayedEnd())
    val lBorder = colorResource(rummyTheme.borderLastPlayed())
    val bGradientStart = colorResource(rummyTheme.gradientBetStart())
    val bGradientMid = colorResource(rummyTheme.gradientBetMid())
    val bGradientEnd = colorResource(rummyTheme.gradientBetEnd())
    val bBorder = colorResource(rummyTheme.borderBet())
    val lbGradientStart = colorResource(rummyTheme.gradientLobbyStart())
    val lbGradientMid = colorResource(rummyTheme.gradientLobbyMid())
    val lbGradientEnd = colorResource(rummyTheme.gradientLobbyEnd())
    val lbBorder = colorResource(rummyTheme.borderLobby())

    // The two ends are fully transparent white, so the vertical gradient fades in to dividerMid at
    // the centre and back out, rather than drawing a hard-edged line.
    val dividerGradientColors = listOf(
        Color.White.copy(alpha = 0f),
        colorResource(rummyTheme.dividerMid()),
        Color.White.copy(alpha = 0f)
    )
    // Kept as a Float and turned into dp where used; the same 8 is used for the card's outer
    // start, end and bottom padding and for the gap above the online-status row.
    val defaultSpacing = 8f


    // Select colors by priority: segment tag, beginner, last played, practice, default
    var trigger by remember { mutableLongStateOf(0L) }
    // keyed on the row's game, so a row slot that shows another game (a tab change, a sort) shows its bet
    val betForDisplay by remember(gameDef) { derivedStateOf { gameDef.formattedBet } }
    // The order of the list arguments does not match the parameter names one to one, so check the
    // signature of pickGradientColors before editing; for example, the b list goes to the beginner
    // case and the lb list to the last-played case.
    val currentGradSelection = pickGradientColors(
        displayGameDef,
        listOf(rGradientStart, rGradientMid, rGradientEnd),
        gameDef,
        listOf(bGradientStart, bGradientMid, bGradientEnd),
        listOf(lbGradientStart, lbGradientMid, lbGradientEnd),
        listOf(lGradientStart, lGradientEnd)
    )
    // Uses the same decision order as the gradient picker, so a card's border always belongs to
    // the same state as its fill.
    val borderSelection = pickBorderColor(
        displayGameDef,
        rBorder,
        gameDef,
        bBorder,
        lbBorder,
        lBorder
    )

    // The outer Box lets the beginner, last-played and segment tags be drawn after the Row and
    // aligned TopCenter, so they paint on top of the card instead of taking layout space in it.
    Box(
        modifier = Modifier
    ) {
        // Modifier order matters here: the first padding lies outside the background and border
        // and makes the gap between cards. The rounded background and border are drawn next. The
        // 12dp horizontal padding comes after them, inside the border. clickable is applied last,
        // so it covers only the content area inside that 12dp inset.
        Row(
            modifier = Modifier
                .pLabel("Lobby_Item_" + index, displayGameDef.pLabel)
                .padding(start = defaultSpacing.dp, end = defaultSpacing.dp, bottom = defaultSpacing.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = Brush.horizontalGradient(currentGradSelection),
                    shape = RoundedCornerShape(6.dp)
                )
                .border(
                    BorderStroke(0.5.dp, borderSelection),
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 12.dp)
                .clickable(
                    interactionSource = remember { NoRippleInteractionSource() }, // Removes ripple
                    indication = null, // Prevents any visual feedback
                    onClick = {
                    if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                        // Any non-scheduled state sends a tap on the card body straight to
                        // onclick; the action button has its own click handling that can route to
                        // onAddCashClick instead.
                        onclick(gameDef)
                    } else {
                        // A scheduled bet cannot be opened. Instead, each tap stores a new
                        // timestamp, and that timestamp is passed as the key to shakeOnClick on
                        // the open-at text, so repeated taps give distinct values.
                        trigger = System.currentTimeMillis()
                    }
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            /// 2. Bet Amount & Status Display
            val sectionPadding = 8.dp
            // A fixed width keeps the divider and player-count column at the same horizontal
            // position on every card, whatever the bet text length.
            val betAmountWidth = 88.dp


            val polygonGradientColors = listOf(
                colorResource(rummyTheme.betTextStart()),
                colorResource(rummyTheme.betTextEnd())
            )
            val polygonGradientBrush = Brush.linearGradient(
                colors = polygonGradientColors
            )
            // Three layouts are possible: a cash game with gameType RealStake (compared ignoring
            // case) shows Pt. Value, the bet and a computed entry; any other cash game shows Entry
            // and the bet; a non-cash game shows Practice with a fixed "Entry: Free".
            if (gameDef.isCashGame) {
                if (gameDef.gameType.equals("RealStake", true)) {
                    Column(
                        modifier = Modifier
                            .width(betAmountWidth)
                            .padding(vertical = sectionPadding),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "Pt. Value",
                            color = colorResource(id = rummyTheme.ptValueColor()),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The testTag and contentDescription both depend on betForDisplay, so UI
                        // tests can find the bet text by tag and read its value from the
                        // description.
                        Text(
                            text = betForDisplay,
                            modifier = Modifier.semantics {
                                testTag = "bet_to_display"
                                contentDescription = "BetAmount - " + betForDisplay
                            },
                            style = TextStyle(
                                brush = polygonGradientBrush
                            ),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        // The entry is the point value times 80, passed through
                        // ComposeLobbyUtils.stripTrailingZeros. For example, bet 0.05f gives 0.05f
                        // * 80, which as a Float prints as "4.0" before the helper runs.
                        Text(
                            text = "Entry: ₹" + ComposeLobbyUtils.stripTrailingZeros((gameDef.bet * 80).toString()),
                            color = colorResource(id = rummyTheme.secondaryTextColor()),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // This branch has no entry line under the bet; here the bet text itself serves
                    // as the entry amount under the "Entry" heading.
                    Column(
                        modifier = Modifier
                            .width(betAmountWidth)
                            .wrapContentHeight()
                            .padding(vertical = sectionPadding),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "Entry",
                            color = colorResource(id = rummyTheme.ptValueColor()),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = betForDisplay,
                            modifier = Modifier.semantics {
                                testTag = "bet_to_display"
                                contentDescription = "BetAmount - " + betForDisplay
                            },
                            style = TextStyle(
                                brush = polygonGradientBrush
                            ),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                }
            } else {
                // Practice cards never read betForDisplay or gameDef.bet; every text in this
                // column is fixed.
                Column(
                    modifier = Modifier
                        .width(betAmountWidth)
                        .wrapContentHeight()
                        .padding(vertical = sectionPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        text = "Practice",
                        style = TextStyle(
                            brush = Brush.linearGradient(
                                listOf(
                                    colorResource(rummyTheme.practiceTextStart()),
                                    colorResource(rummyTheme.practiceTextEnd())
                                )
                            )
                        ),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = A23FontFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Entry:",
                            color = colorResource(id = rummyTheme.secondaryTextColor()),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = "Free",
                            color = colorResource(id = rummyTheme.secondaryTextColor()),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // Vertical Divider 1
            GradientVerticalDivider(
                colors = dividerGradientColors
            )
            // 3. Player Count and Online Status
            Spacer(modifier = Modifier.width(40.dp))
            // weight is read from the enclosing RowScope. This column takes whatever width is left
            // after the 88dp bet column, the divider, the 40dp spacer and the action control.
            val countSectionWeight = Modifier.weight(1f)
            val horizontalAlignment = Alignment.Start
            Column(
                modifier = countSectionWeight,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = horizontalAlignment
            ) {
                // Shown for every card type, including practice, and whatever the validation
                // state.
                val playersText = gameDef.playerCount.toString() + " Players"
                Text(
                    text = playersText,
                    color = colorResource(id = rummyTheme.secondaryTextColor()),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Practice cards show only the players line. Cash cards add either a live playing
                // count or the scheduled open time, depending on validationEnum.
                if (gameDef.isCashGame) {
                    Spacer(modifier = Modifier.height(defaultSpacing.dp))
                    if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                imageVector = ImageVector.vectorResource(com.pelnetec.R.drawable.person_online),
                                contentDescription = "person_online",
                                modifier = Modifier.size(10.dp)
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            Text(
                                text = gameDef.runCount.toString() + " Playing",
                                color = colorResource(id = rummyTheme.playingTextColor()),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = A23FontFamily(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    } else {
                        // openAtGenericText is put straight in front of gameOpenAtTimeStamp with
                        // no separator, so any spacing must come from the caller's text; with the
                        // default empty string, only the timestamp shows.
                        Text(
                            text = openAtGenericText + gameDef.gameOpenAtTimeStamp,
                            modifier = Modifier.shakeOnClick(trigger),
                            color = colorResource(id = com.pelnetec.R.color.lb_hourly_text),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            // This check uses the validationEnum parameter, not
            // displayGameDef.gameDefValidationEnum, so the caller decides whether the toggle or
            // the play button is shown.
            if (validationEnum == GameDefValidationEnum.SCHEDULE_BET) {
                var notifyState = gameDef.isScheduledToNotify
                if (notifyState) {
                    // A stored "scheduled to notify" flag is shown as on only while the rummy
                    // callbacks report that the callback will still fire. Otherwise the toggle is
                    // drawn off and the caller is told through updateNotifyScheduledBets. That
                    // call runs from a launched effect keyed on gameDef, so it runs once per game
                    // rather than on every recomposition.
                    notifyState = ConfigRummy.getInstance().getRummyCallbacks().isPushEnabled()
                    if (!notifyState) {
                        LaunchedEffect(gameDef) {
                            updateNotifyScheduledBets(gameDef)
                        }
                    }
                }
                // The toggle gets the possibly downgraded notifyState, not the stored flag, and a
                // tap only forwards the GameDef to notifyMeClick; the card never changes the flag
                // itself.
                NotifyMe({ notifyMeClick(gameDef) }, notifyState, rummyTheme)
            } else {
                // The button returns its own label. It goes to onAddCashClick only when that label
                // is "Add Cash" (ignoring case), the wrapper's gameDefValidationEnum is not
                // REDEEM_REQUEST, and the callbacks do not report add-cash as blocked. Every other
                // label, including a blocked "Add Cash", goes to onclick.
                PlayCustomButton(validationEnum, { buttonText ->
                    if (buttonText.equals(
                            "Add Cash",
                            true
                        ) && displayGameDef.gameDefValidationEnum != GameDefValidationEnum.REDEEM_REQUEST && !ConfigRummy.getInstance().getRummyCallbacks().isAddCashBlocked
                    ) {
                        onAddCashClick(gameDef)
                    } else {
                        onclick(gameDef)
                    }

                },rummyTheme)
            }
        }

        // The beginner or last-played tag shows only when there is no segment label. When both
        // flags are set, the beginner icon wins, and the content description follows the icon.
        if ((gameDef.isBeginner || displayGameDef.isLastPlayed) && displayGameDef.segmentLabel.isEmpty()) {
            // When isBeginner and isLastPlayed are both true, the beginner icon is picked, which
            // matches the beginner-first order of the color pickers.
            val typeTagRes =
                if (gameDef.isBeginner) rummyTheme.beginnerIconRes() else rummyTheme.lastPlayedIconRes()

            // Aligned TopCenter in the outer Box with no offset, so the icon's top edge lines up
            // with the card's top edge; the Row has no top padding.
            Image(
                imageVector = ImageVector.vectorResource(typeTagRes),
                contentDescription = if (gameDef.isBeginner) "Beginner Tag" else "Last Played",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .semantics { },
            )
        }
        // This tag also needs isCashGame. A practice game with a segment label therefore gets the
        // default colors from the pickers but shows no tag, because the condition above also hides
        // the beginner and last-played icon whenever a label is present.
        if (gameDef.isCashGame && displayGameDef.showSegmentedBet && displayGameDef.segmentLabel.isNotEmpty()) {

            // The five colors are handed in order to drawSegmentShape, which paints the tag
            // background behind the label.
            val segmentedColorList: List<Color> = listOf(
                colorResource(id = com.pelnetec.R.color.lobby_segmented_tag_bg_color_1),
                colorResource(id = com.pelnetec.R.color.lobby_segmented_tag_bg_color_2),
                colorResource(id = com.pelnetec.R.color.lobby_segmented_tag_bg_color_3),
                colorResource(id = com.pelnetec.R.color.lobby_segmented_tag_bg_color_4),
                colorResource(id = com.pelnetec.R.color.lobby_segmented_tag_bg_color_5)
            )

            // Container for the Custom Shape
            Box(
                modifier = Modifier
                    .widthIn(max = 106.dp)
                    .align(Alignment.TopCenter)
                    .drawSegmentShape(segmentedColorList),
                contentAlignment = Alignment.Center
            ) {
                // The label is uppercased here, so callers can pass it in any case. A long label
                // is cut with an ellipsis inside the 106dp maximum width, after 12dp padding on
                // each side.
                Text(
                    text = displayGameDef.segmentLabel.uppercase(),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = colorResource(id = com.pelnetec.R.color.grid_lobby_bg),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
// Conditionally swap gradient colors based on game state(currentGradSelection)
private fun pickGradientColors(
    displayGameDef: DisplayGameDef,
    rGradientColors: List<Color>,
    gameDef: GameDef,
    bGradientColors: List<Color>,
    lbGradientColors: List<Color>,
    lGradientColors: List<Color>
): List<Color> {
    // Cash status is not checked here, so a practice game with showSegmentedBet and a non-empty
    // label also gets the r colors.
    val startWithSegment = displayGameDef.showSegmentedBet && displayGameDef.segmentLabel.isNotEmpty()
    return if(startWithSegment){
        // A segmented card always uses the r colors, even when it is also a beginner or
        // last-played game.
        rGradientColors
    }else{
        when {
            // Checked before isLastPlayed, so a game that is both gets the b colors. The l list
            // has only two colors, while the others have three; a gradient accepts either count.
            gameDef.isBeginner -> bGradientColors

            displayGameDef.isLastPlayed -> lbGradientColors

            !gameDef.isCashGame -> lGradientColors

            else -> rGradientColors
        }
    }

}

// Conditionally swap border colors based on game state (currentBorderColor)
private fun pickBorderColor(
    displayGameDef: DisplayGameDef,
    rBorder: Color,
    gameDef: GameDef,
    bBorder: Color,
    lbBorder: Color,
    lBorder: Color
): Color {
    // Same segment test as in pickGradientColors, so fill and border always switch together.
    val startWithSegment = displayGameDef.showSegmentedBet && displayGameDef.segmentLabel.isNotEmpty()
    return if(startWithSegment){
        rBorder
    }else{
        when {
            gameDef.isBeginner -> bBorder
            displayGameDef.isLastPlayed -> lbBorder
            !gameDef.isCashGame -> lBorder
            else -> rBorder
        }
    }

}


/**
 * Draws a thin vertical gradient strip of fixed height. The vertical padding is applied before
 * height, so the 52dp strip sits inside 12dp of empty space above and below, and the divider takes
 * 76dp of height in total.
 */
@Composable
fun GradientVerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    colors: List<Color>
){

    // The brush is remembered against colors, so a later change to colors rebuilds it in an
    // already composed divider.
    val brush = remember(colors) { Brush.verticalGradient(
        colors = colors,
    )}
    // Draw the divider as a fixed-height Box filled with the gradient
    Box(
        modifier = modifier
            .padding(vertical = 12.dp)
            .height(52.dp)
            .width(thickness)
            .background(brush)

    )
}

/**
 * Renders a 64x28dp action button whose label, icon and look come from the triple returned for
 * validationEnum. The second value is the visible text. The third value is the key compared
 * against "Lock", "Play" and "Add Cash", and it is also what onclick receives.
 */
@Composable
fun PlayCustomButton(validationEnum: GameDefValidationEnum, onclick:  (String) -> Unit,rummyTheme: RummyTheme) {
    val noBorderBrush = listOf(Color.Transparent, Color.Transparent)
    val isEnabledBrush = listOf(
        colorResource(id = rummyTheme.playButtonStart()),
        colorResource(id = rummyTheme.playButtonEnd())
    )

    // The first value of the triple is not read anywhere in this button.
    val validationDrawable = ComposeLobbyUtils.getValidationDisplay(validationEnum)
    // Compared ignoring case. isLocked switches the backing layer and gradient to transparent,
    // adds a half-alpha grey border, and dims the text.
    val isLocked = validationDrawable.third.equals("Lock", true)

    // Two layers are stacked. The back Box is clipped with 8dp bottom corners and filled with a
    // fixed cream color unless locked. The front Row is padded at the top by a theme dimension
    // before its background is drawn, so that band of the cream layer shows above the gradient.
    Box {
        // Background container behind the button
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(28.dp)
                .clip(
                    RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 8.dp, bottomStart = 8.dp)
                )
                .background(if (isLocked) Color.Transparent else Color(0xFFF0E9DC)),
            contentAlignment = Alignment.Center
        ) {
        }
        // Button row handles the click
        Row(
            modifier = Modifier
                .width(64.dp)
                .height(28.dp)
                .semantics {
                    // The semantics are applied before the padding, so the tag and description
                    // cover the full 64x28dp area. clickable comes after the padding, so the tap
                    // area excludes the top padding band.
                    testTag = "action_icon"
                    contentDescription = "Action - " + validationDrawable.third
                }
                .padding(
                    top = dimensionResource(rummyTheme.buttonVerticalPaddingRes())
                )
                .background(
                    brush = Brush.verticalGradient(if (isLocked) noBorderBrush else isEnabledBrush),
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    BorderStroke(
                        1.dp,
                        if (isLocked) colorResource(id = com.pelnetec.R.color.unselected_header_text_color).copy(alpha = 0.5f) else Color.Transparent
                    ),
                    RoundedCornerShape(4.dp)
                )
                .clickable(
                    interactionSource = remember { NoRippleInteractionSource() },
                    indication = null
                ) { onclick(validationDrawable.third) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any label other than Play reserves a 12dp icon slot and a 4dp gap. A label that is
            // neither Add Cash nor locked gets an empty slot, so its text still shifts right by
            // 16dp.
            if (!validationDrawable.third.equals("Play", true)) {
                Box(
                    modifier = Modifier.size(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Add Cash is checked first, so a label that somehow matched both would show
                    // the plus icon.
                    if (validationDrawable.third.equals("Add Cash", true)) {
                        Image(
                            imageVector = ImageVector.vectorResource(com.pelnetec.R.drawable.add),
                            contentDescription = "add_symbol",
                            modifier = Modifier.size(8.dp)
                        )
                    } else if (isLocked) {
                        Image(
                            imageVector = ImageVector.vectorResource(com.pelnetec.R.drawable.pseudo_lock),
                            contentDescription = "lock",
                            modifier = Modifier
                                .width(7.5.dp)
                                .height(10.5.dp),
                            colorFilter = ColorFilter.tint(Color(0xFFBABABA).copy(alpha = 0.5f))
                        )
                    }
                }
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Only the text color reacts to isLocked; size, weight and centring stay the same in
            // every state.
            Text(
                text = validationDrawable.second,
                color = if (isLocked) colorResource(rummyTheme.lockedButtonTextColor()).copy(alpha = 0.5f)
                else colorResource(rummyTheme.playButtonTextColor()),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws the notify toggle image above a "notify me" caption, right-aligned in a 64dp box. The
 * whole Column is the tap target. isBetNotify only chooses the image and its description; the
 * click never reads it.
 */
@Composable
fun NotifyMe(notifyMeClick: () -> Unit, isBetNotify: Boolean = true,rummyTheme: RummyTheme) {
    Box(
        modifier = Modifier
            .width(64.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Remembered so the same no-ripple source survives recomposition; with indication set to
        // null, a tap shows no visual feedback.
        val interactionSource = remember { NoRippleInteractionSource() }

        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { notifyMeClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {

            // The enabled image comes from the theme, while the disabled image is a fixed
            // resource, so theming changes only the on state.
            Image(
                painter = painterResource(id = if (isBetNotify) rummyTheme.toggleEnableDrawable() else com.pelnetec.R.drawable.toogle_disable),
                contentDescription = if (isBetNotify) "toggle_enable" else "toggle_disable",
                modifier = Modifier.semantics { }
            )
            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(id = com.pelnetec.R.string.notify_me),
                color = colorResource(id = com.pelnetec.R.color.difficulty_text_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = A23FontFamily(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Preview of a RealStake cash card at bet 0.05 in the SCHEDULE_BET state. It exercises the Pt.
 * Value and entry lines, the open-at text (with an empty prefix) and the NotifyMe toggle, not the
 * play button.
 */
@Preview
@Composable
fun previewNewLobbyGrid() {
    // The GameDef is built with default values apart from the fields set here, so
    // isScheduledToNotify, isBeginner and the counts show whatever GameDef defaults to.
    val  gameDef= GameDef().apply {
        isCashGame = true
        bet = 0.05f
        formattedBet
        gameType = "RealStake"
    }
    // Every callback is a no-op, and the theme comes from DataRepository.rummyTheme, so the
    // preview depends on that repository value being available at preview time.
    NewLobbyGridItem(
        displayGameDef = DisplayGameDef(gameDef),
        onIconClick = {},
        onclick = {},
        validationEnum = GameDefValidationEnum.SCHEDULE_BET,
        hideRegCount = false,
        openAtGenericText = "",
        notifyMeClick = {},
        updateNotifyScheduledBets = {},
        onAddCashClick = {},
        index = 0,
        rummyTheme = DataRepository.rummyTheme
    )
}
