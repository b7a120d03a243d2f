/*
 * Draws one lobby row for a game definition. The row has a fixed-width stake column (RealStake
 * point value and entry, other cash entry, or free practice), a faded divider, a middle column
 * with player counts or an opening time, a tag-icon grid, and then either a play button or a
 * notify-me control. selectGradientColors and selectBorderColor choose the card colors using the
 * same priority order. A remembered MutableLongState is shared between the row's click handler and
 * the opening-time text: on a scheduled row, a tap writes a timestamp instead of calling onclick.
 * Tag images and the segment label are then drawn over the row inside the outer Box.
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.drawSegmentShape
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.common.compose.ui.extensions.shakeOnClick
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.GameDefValidationEnum
import com.pelnetec.composelobyy.presentation.compose.tourneys.AutoResizeText
import com.pelnetec.composelobyy.presentation.compose.tourneys.FontSizeRange
import com.pelnetec.composelobyy.utils.ComposeLobbyUtils
import com.pelnetec.db.DataRepository
import com.pelnetec.db.GameDef
import com.pelnetec.db.PlayerRepository
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.startup.ConfigRummy

import java.util.ArrayList

/**
 * Preview sample of a cash RealStake game with a bet of 0.05, so the entry line reads 4. Turbo,
 * SNG, 20-40 and leaderboard are set, giving at least four tags, which makes the icon grid wrap
 * onto a second row. Beginner is also set, so the beginner gradient and border are used.
 */
@Preview
@Composable
        fun previewNewLobbyGridIcons()
{
    NewLobbyGridItemWithIcons(
        displayGameDef = DisplayGameDef(GameDef().apply {
            bet = 0.05f
            isCashGame = true
            formattedBet
            gameType = "RealStake"
            isSNG = true
            isI20M40 = true
            isEligibleForAnyLB = true
            isTurbo = true
            isBeginner = true
        }),
        onIconClick = {},
        onclick = {},

        validationEnum = GameDefValidationEnum.PLAY,
        notifyMeClick = {},
        updateNotifyScheduledBets = {},
        onAddCashClick = {},
        rummyTheme = DataRepository.rummyTheme
    )
}

/**
 * Parameters: validationEnum picks the scheduled path (SCHEDULE_BET) or the play path for the tap
 * handler, the middle column and the trailing control. openAtGenericText is the line shown above
 * the opening time. index only feeds the row's pLabel label, so index 3 gives "Lobby_Item_3". The
 * callbacks all receive this row's GameDef.
 */
@Composable
fun NewLobbyGridItemWithIcons(
    displayGameDef: DisplayGameDef,
    onIconClick: (GameDef) -> Unit,
    onclick: (GameDef) -> Unit,
    validationEnum: GameDefValidationEnum,
    hideRegCount: Boolean = false,
    openAtGenericText: String? = "",
    notifyMeClick: (GameDef) -> Unit,
    updateNotifyScheduledBets: (GameDef) -> Unit,
    onAddCashClick: (GameDef) -> Unit,
    index: Int = 0,
    rummyTheme: RummyTheme
) {
    // Every color below comes from the passed theme through colorResource, so a theme change only
    // needs new resource ids.
    val gameDef = displayGameDef.gameDef
    // The default, last-played and beginner gradients have three stops, while the practice
    // gradient has two. Brush.horizontalGradient accepts either length.
    val defaultGradientColors = listOf(
        colorResource(rummyTheme.defaultGradientStart),
        colorResource(rummyTheme.defaultGradientMiddle),
        colorResource(rummyTheme.defaultGradientEnd)
    )
    val defaultBorderColor = colorResource(rummyTheme.defaultBorderColor)

    val nonCashGradientColors = listOf(
        colorResource(rummyTheme.nonCashGradientStart),
        colorResource(rummyTheme.nonCashGradientEnd)
    )
    val nonCashBorderColor = colorResource(rummyTheme.nonCashBorderColor)

    val lastPlayedGradientColors = listOf(
        colorResource(rummyTheme.lastPlayedGradientStart),
        colorResource(rummyTheme.lastPlayedGradientMiddle),
        colorResource(rummyTheme.lastPlayedGradientEnd)
    )
    val beginnerBorderColor = colorResource(rummyTheme.beginnerBorderColor)

    val beginnerGradientColors = listOf(
        colorResource(rummyTheme.beginnerGradientStart),
        colorResource(rummyTheme.beginnerGradientMiddle),
        colorResource(rummyTheme.beginnerGradientEnd)
    )
    val lastPlayedBorderColor = colorResource(rummyTheme.lastPlayedBorderColor)

    // The divider is transparent at both ends and colored in the middle, so it fades out toward
    // the top and bottom of the row.
    val gridDividerColors = listOf(
        Color.White.copy(alpha = 0f),
        colorResource(rummyTheme.verticalDividerColor),
        Color.White.copy(alpha = 0f)
    )

    val spacing = 8.dp
    // Holds the time of the last tap on a scheduled row and starts at 0 until the first tap.
    // Because it is remembered, the value survives recomposition. Each tap stores a new
    // millisecond value, and that value is what the opening-time text passes to shakeOnClick.
    val triggerTime = remember { mutableLongStateOf(0L) }

    // Keyed on the row's game, so a row slot that shows another game describes its bet. The value
    // only feeds the accessibility description, while the visible text reads gameDef.formattedBet directly.
    val betForDisplay: State<String> = remember(gameDef) {
        derivedStateOf {
            (gameDef.formattedBet).let {
                it

            }
        }
    }


    // Background gradient picked from the game's properties
    val gradient = Brush.horizontalGradient(
        colors = selectGradientColors(
            displayGameDef,
            defaultGradientColors,
            gameDef,
            beginnerGradientColors,
            lastPlayedGradientColors,
            nonCashGradientColors
        )
    )


    // Border color picked from the game's properties
    val selectedColor = selectBorderColor(
        displayGameDef,
        defaultBorderColor,
        gameDef,
        beginnerBorderColor,
        lastPlayedBorderColor,
        nonCashBorderColor
    )
    // Despite its name, this gradient paints the bet text for both RealStake and other cash games.
    val realStakePtValueColors = listOf(
        colorResource(rummyTheme.realStakeGradientStart),
        colorResource(rummyTheme.realStakeGradientEnd)
    )
    // The row is drawn first and the tag overlays after it, so the overlays sit on top. Each
    // overlay aligns itself TopCenter within this Box.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The source is paired with indication = null below, so tapping the row draws no visual
        // press feedback.
        val interactionSource = remember { NoRippleInteractionSource() }

        // The outer padding comes before background and border, so the 8dp gap lies outside the
        // card. The horizontal 12dp padding comes after them, so it insets the content inside the
        // card. There is no top padding, which leaves room for the overlays at the top edge.
        Row(
            modifier = Modifier
                .pLabel(
                    label = "Lobby_Item_$index",
                    parent = displayGameDef.pLabel,
                    isWidget = false
                )
                .padding(start = spacing, end = spacing, bottom = spacing)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(gradient, RoundedCornerShape(6.dp))
                .border(
                    BorderStroke(.5.dp, selectedColor),
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 12.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // On a scheduled row, a tap does not open the game. It only records the tap
                    // time, which changes the value read by the opening-time text.
                    if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                        onclick(gameDef)
                    } else {
                        triggerTime.setTriggerTime(System.currentTimeMillis())
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Exactly one of three left columns is drawn. A cash RealStake game shows the point
            // value plus the computed entry, any other cash game shows its entry amount, and a
            // practice game shows free entry.
            if (gameDef.isCashGame) {
                // The match ignores case, so "realstake" and "REALSTAKE" also take this branch.
                if (gameDef.gameType.equals("RealStake", ignoreCase = true)) {
                    Column(
                        modifier = Modifier
                            .width(88.dp)
                            .padding(vertical = spacing),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Pt. Value",
                            color = colorResource(rummyTheme.ptValueColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Both the visible text and the semantics describe the same bet, taken
                        // from formattedBet. For example, a formattedBet of "₹0.05" becomes the
                        // description "BetAmount - ₹0.05".
                        Text(
                            text = gameDef.formattedBet,
                            modifier = Modifier.semantics {
                                testTag = "bet_to_display"
                                contentDescription = "BetAmount - ${betForDisplay.value}"
                            },
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                brush = Brush.linearGradient(colors = realStakePtValueColors)
                            )
                        )
                        // gameDef.bet is a Float. Its toString gives the shortest decimal text,
                        // such as "0.05", and that text is what becomes the BigDecimal.
                        Spacer(Modifier.height(2.dp))
                        // Entry for RealStake is the point value times 80. For example, a bet of
                        // 0.05 gives 4.00, which goes through formatAmount. The bet's decimal
                        // text is multiplied as a decimal, so the entry carries no float rounding
                        // digits.
                        Text(
                            text = "Entry: ₹${ComposeLobbyUtils.stripTrailingZeros((gameDef.bet.toString().toBigDecimal() * 80.toBigDecimal()).toPlainString())}",
                            color = colorResource(rummyTheme.entryTextColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // Other cash games have no point value. Their formattedBet is shown as the
                    // entry itself, with no computed second line.
                    Column(
                        modifier = Modifier
                            .width(88.dp)
                            .wrapContentHeight()
                            .padding(vertical = spacing),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Entry",
                            color = colorResource(rummyTheme.ptValueColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = gameDef.formattedBet,
                            modifier = Modifier.semantics {
                                testTag = "bet_to_display"
                                contentDescription = "BetAmount - ${betForDisplay.value}"
                            },
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                brush = Brush.linearGradient(colors = realStakePtValueColors)
                            )
                        )
                    }
                }
            } else {
                // Practice rows show fixed text and never read the bet.
                Column(
                    modifier = Modifier
                        .width(88.dp)
                        .wrapContentHeight()
                        .padding(vertical = spacing),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Practice",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = A23FontFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(rummyTheme.practiceGradientStart),
                                    colorResource(rummyTheme.practiceGradientEnd)
                                )
                            )
                        )
                    )
                    Spacer(Modifier.height(2.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Entry:",
                            color = colorResource(rummyTheme.entryTextColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(Modifier.width(2.dp))
                        Text(
                            text = "Free",
                            color = colorResource(rummyTheme.entryTextColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // The divider sits between the fixed 88dp stake column and the flexible middle column.
            GradientVerticalDivider(colors = gridDividerColors)
            // weight(1f) gives this column whatever width is left after the two 88dp columns and
            // the trailing control, so long text here ellipsizes rather than pushing the button
            // off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Shown for every game type, including practice.
                Text(
                    text = "${gameDef.playerCount} Players",
                    color = colorResource(rummyTheme.entryTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Practice rows stop after the player count. Only cash rows get the second line,
                // either a live playing count or an opening time.
                if (gameDef.isCashGame) {
                    Spacer(Modifier.height(spacing))
                    // AutoResizeText may shrink the count between 12sp and 8sp so that it fits the
                    // remaining width on one line.
                    if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                modifier = Modifier.size(10.dp),
                                imageVector = ImageVector.vectorResource(R.drawable.person_online),
                                contentDescription = "person_online"
                            )
                            Spacer(Modifier.width(2.dp))
                            AutoResizeText(
                                modifier = Modifier.fillMaxWidth(),
                                fontSizeRange = FontSizeRange(min = 8.sp, max = 12.sp),
                                text = "${gameDef.runCount} Playing",
                                color = colorResource(rummyTheme.playingTextColor),
                                fontWeight = FontWeight.Normal,
                                fontFamily = A23FontFamily(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    } else {
                        // The prefix and the timestamp go on separate lines. With the default
                        // empty prefix, the first line is blank and the timestamp sits on the
                        // second. shakeOnClick receives the latest tap time written by the row's
                        // click handler.
                        Text(
                            text = "${openAtGenericText}\n${gameDef.gameOpenAtTimeStamp}",
                            modifier = Modifier.shakeOnClick(triggerTime.getTriggerTime()),
                            color = colorResource(R.color.lb_hourly_text),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily()
                        )
                    }
                }
            }

            // The tag column is fixed at 88dp whether or not the grid is drawn, so the button
            // stays in the same horizontal position on every row.
            Column(
                modifier = Modifier.width(88.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val gamePass: Boolean =
                    GamePassUtils.hasPassForGame(gameDef.gid, PlayerRepository.getGamePasses())

                // Must stay in step with the tags StaggeredIconGrid adds, or the grid is skipped
                // while tags exist, or an empty clickable column is drawn. This uses
                // displayGameDef.isPlayPassAvailable, the same flag from which the grid adds the
                // game-pass tag.
                val isRendered = gameDef.isTurbo
                        || gameDef.happyHoursStatus
                        || gameDef.isSNG
                        || gameDef.isI20M40
                        || gameDef.isEligibleForAnyLB
                        || displayGameDef.aceLevelInfo.aceLevelDrawable != 0
                        || displayGameDef.isPlayPassAvailable
                // When no flag is set, the column stays empty but still takes its 88dp.
                if (isRendered) {
                    StaggeredIconGrid(
                        displayGameDef = displayGameDef,
                        onclick = { onIconClick(gameDef) },
                        rummyTheme = rummyTheme
                    )
                }
            }
            // The trailing control follows the same SCHEDULE_BET split as the tap handler and the
            // middle column.
            if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                // The button reports its label. "Add Cash" in any case goes to onAddCashClick, but
                // only when this game's own gameDefValidationEnum is not REDEEM_REQUEST and add
                // cash is not blocked in the shared config. Every other label, including "Add
                // Cash" when either check fails, falls back to onclick. The first check reads
                // displayGameDef's enum, not the validationEnum parameter.
                PlayCustomButton(validationEnum, { text ->
                    if (text.equals("Add Cash", ignoreCase = true)
                        && displayGameDef.gameDefValidationEnum != GameDefValidationEnum.REDEEM_REQUEST
                        && !ConfigRummy.getInstance().rummyCallbacks.isAddCashBlocked
                    ) {
                        onAddCashClick(gameDef)
                    } else {
                        onclick(gameDef)
                    }
                }, rummyTheme)
            } else {
                val isMarkedScheduleToNotify = gameDef.isScheduledToNotify
                // When the game is marked for notification but the notify-me callback is off,
                // updateNotifyScheduledBets is called so the mark can be cleared. The button then
                // shows as not scheduled. This side effect runs from an effect keyed on gameDef,
                // so it runs once per game rather than on every recomposition.
                val isScheduledToNotify = if (isMarkedScheduleToNotify) {
                    // Read from the shared config on each composition. The result becomes the
                    // scheduled state that NotifyMe receives.
                    val notifyEnabled =
                        ConfigRummy.getInstance().rummyCallbacks.isPushEnabled
                    if (!notifyEnabled) {
                        LaunchedEffect(gameDef) {
                            updateNotifyScheduledBets(gameDef)
                        }
                    }
                    notifyEnabled
                } else {
                    false
                }
                // NotifyMe shows scheduled only when the game is marked and the push setting is
                // on. In every other case it receives false.
                NotifyMe({ notifyMeClick(gameDef) }, isScheduledToNotify, rummyTheme)
            }

        }
        // The beginner or last-played tag shows only when no segment label is set, so it never
        // overlaps the segment tag drawn below. When a game is both beginner and last played, the
        // icon and the description are the beginner ones.
        if ((gameDef.isBeginner || displayGameDef.isLastPlayed)
            && (displayGameDef.segmentLabel.isEmpty())
        ) {
            // Besides its content description, the tag carries CustomSemanticsKey.Rendered set to
            // true in its semantics.
            Image(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .semantics {
                        set(
                            CustomSemanticsKey.Rendered,
                            true
                        )
                    },
                imageVector = ImageVector.vectorResource(
                    if (gameDef.isBeginner)
                        rummyTheme.beginnerTagIcon
                    else
                        rummyTheme.lastPlayedTagIcon
                ),
                contentDescription = if (gameDef.isBeginner)
                    "Beginner Tag"
                else
                    "Last Played",
            )
        }
        // The segment tag needs a cash game, showSegmentedBet, and a non-empty label. The color
        // selectors test only the last two. So a practice game with a segment label gets the
        // default colors and no segment tag. Because its label is non-empty, it also gets no
        // beginner or last-played tag.
        if (gameDef.isCashGame
            && (displayGameDef.showSegmentedBet)
            && (displayGameDef.segmentLabel.isNotEmpty())
        ) {
            // Width is capped at 106dp. Together with one line and an ellipsis, this keeps a long
            // label from spreading across the row. drawSegmentShape receives five background
            // colors.
            Box(
                modifier = Modifier
                    .widthIn(max = 106.dp)
                    .align(Alignment.TopCenter)
                    .drawSegmentShape(
                        listOf(
                            colorResource(R.color.lobby_segmented_tag_bg_color_1),
                            colorResource(R.color.lobby_segmented_tag_bg_color_2),
                            colorResource(R.color.lobby_segmented_tag_bg_color_3),
                            colorResource(R.color.lobby_segmented_tag_bg_color_4),
                            colorResource(R.color.lobby_segmented_tag_bg_color_5),
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Shown in upper case, so a label of "popular" reads "POPULAR".
                Text(
                    text = displayGameDef.segmentLabel.uppercase(),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = colorResource(id = R.color.grid_lobby_bg),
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


/**
 * Picks the card gradient in priority order. An active segment label forces the default gradient.
 * Otherwise the order is beginner, then last played, then practice, then default. For example, a
 * practice game marked beginner gets the beginner gradient rather than the practice one, and a
 * last-played cash game gets the last-played gradient.
 */
private fun selectGradientColors(
    displayGameDef: DisplayGameDef,
    defaultGradientColors: List<Color>,
    gameDef: GameDef,
    beginnerGradientColors: List<Color>,
    lastPlayedGradientColors: List<Color>,
    nonCashGradientColors: List<Color>
): List<Color> {
    return if (displayGameDef.showSegmentedBet
        && displayGameDef.segmentLabel.isNotEmpty()
    ) {
        defaultGradientColors
    } else {
        when {
            gameDef.isBeginner -> beginnerGradientColors
            displayGameDef.isLastPlayed -> lastPlayedGradientColors
            !gameDef.isCashGame -> nonCashGradientColors
            else -> defaultGradientColors
        }
    }
}

/**
 * Uses the same priority as selectGradientColors, so the border always matches the gradient state.
 * The caller passes beginnerBorderColor as the beginnerGradientColor parameter.
 */
private fun selectBorderColor(
    displayGameDef: DisplayGameDef,
    defaultBorderColor: Color,
    gameDef: GameDef,
    beginnerGradientColor: Color,
    lastPlayedBorderColor: Color,
    nonCashBorderColor: Color
): Color {
    return if (displayGameDef.showSegmentedBet
        && displayGameDef.segmentLabel.isNotEmpty()
    ) {
        defaultBorderColor
    } else {
        when {
            gameDef.isBeginner -> beginnerGradientColor
            displayGameDef.isLastPlayed -> lastPlayedBorderColor
            !gameDef.isCashGame -> nonCashBorderColor
            else -> defaultBorderColor
        }
    }
}


/**
 * Small accessors for the tap-time state. The row's click handler writes through setTriggerTime,
 * and the opening-time text reads through getTriggerTime.
 */
fun MutableLongState.getTriggerTime(): Long = this.longValue
fun MutableLongState.setTriggerTime(time: Long) {
    this.longValue = time
}

/**
 * Builds a list of (testTag, drawable id) pairs from the game's flags in a fixed order: turbo,
 * happy hours, SNG, 20-40, game pass, ace level, leaderboard. The first three go in the top row
 * and the rest in a second row, so all seven flags give a 3 and 4 split. The flags checked here
 * must match isRendered in the row, which decides whether this grid is drawn at all.
 */
@Composable
fun StaggeredIconGrid(
    displayGameDef: DisplayGameDef,
    onclick: () -> Unit,
    rummyTheme: RummyTheme
) {
    // Insertion order decides which icons land in the top row, because the split below takes the
    // first three.
    val icons = ArrayList<Pair<String, Int>>()

    if (displayGameDef.gameDef.isTurbo) icons.add(Pair("turbo_tag", rummyTheme.turboTagIcon))
    if (displayGameDef.gameDef.happyHoursStatus) icons.add(
        Pair(
            "happyhours_tag",
            R.drawable.grid_hh
        )
    )
    if (displayGameDef.gameDef.isSNG) icons.add(Pair("sng_tag", rummyTheme.sngTagIcon))
    if (displayGameDef.gameDef.isI20M40) icons.add(
        Pair(
            "20_40_tag",
            rummyTheme.twentyFortyTagIcon
        )
    )
    // This flag comes from displayGameDef, not gameDef, just as it does in the row's isRendered
    // check.
    if (displayGameDef.isPlayPassAvailable) icons.add(Pair("gamepass_tag", R.drawable.game_pass))
    // A drawable id of 0 means there is no ace level icon, so only a non-zero id is added.
    if (displayGameDef.aceLevelInfo.aceLevelDrawable != 0) icons.add(
        Pair(
            "acelevel_tag",
            displayGameDef.aceLevelInfo.aceLevelDrawable
        )
    )
    if (displayGameDef.gameDef.isEligibleForAnyLB) icons.add(Pair("leaderboard_tag", R.drawable.grid_lb))

    // The whole grid is one click target with no press indication. Single icons are not clickable
    // on their own.
    val interactionSource = remember { NoRippleInteractionSource() }
    // For example, five tags give three icons on top and two below, while three or fewer tags give
    // a single row.
    val firstRowIcons = icons.take(3)
    val secondRowIcons = icons.drop(3)

    Column(modifier = Modifier
        .wrapContentWidth()
        .clickable(interactionSource = interactionSource, indication = null) {
            onclick()
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally)
    {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each icon is 14dp high and keeps its own width. Its test tag is the pair's first
            // value, and its description prefixes that value with "icons", such as
            // "iconsturbo_tag".
            firstRowIcons.forEachIndexed { index, icon ->
                Image(
                    painter = painterResource(id = icon.second),
                    contentDescription = "icons${icon.first}",
                    modifier = Modifier
                        .height(14.dp)
                        .wrapContentWidth()
                        .semantics {
                            testTag = icon.first
                        }
                )
                if (index != firstRowIcons.size - 1) { // Add a Spacer if this is not the last item
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }


        // Second row (remaining elements)
        if (secondRowIcons.isNotEmpty()) {
            // The 8dp gap between the rows is added only when a second row exists, so a single-row
            // grid keeps no empty space below it.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Laid out and tagged the same way as the top row, with 8dp spacers only between
                // icons.
                secondRowIcons.forEachIndexed { index, icon ->
                    Image(
                        painter = painterResource(id = icon.second),
                        contentDescription = "icons${icon.first}",
                        modifier = Modifier
                            .height(14.dp)
                            .wrapContentWidth()
                            .semantics {
                                testTag = icon.first
                            }
                    )
                    if (index != secondRowIcons.size - 1) { // Add a Spacer if this is not the last item
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                }
            }
        }
    }
}
