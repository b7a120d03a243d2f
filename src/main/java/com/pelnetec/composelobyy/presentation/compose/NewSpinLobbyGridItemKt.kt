/*
 * Renders one lobby grid card for a game definition: an entry bet, a win-up-to amount, a player
 * count with either the live playing count or an opening time, and an action button on the right.
 * Colours come from RummyTheme. Two private helpers pick the card's fill gradient and border
 * colour with the same priority order: segment label, beginner, last played, then cash versus
 * non-cash. A validationEnum of SCHEDULE_BET changes the whole card: a tap shakes the opening time
 * instead of calling onclick, and NotifyMe takes the place of PlayCustomButton. Tag overlays are
 * drawn after the row in the same outer Box, so they sit on top of the card.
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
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
import com.pelnetec.common.compose.ui.extensions.pLabel
import com.pelnetec.common.compose.ui.extensions.drawSegmentShape
import com.pelnetec.common.compose.ui.extensions.shakeOnClick
import com.pelnetec.composelobyy.model.DisplayGameDef
import com.pelnetec.composelobyy.presentation.GameDefValidationEnum
import com.pelnetec.composelobyy.presentation.compose.tourneys.AutoResizeText
import com.pelnetec.composelobyy.presentation.compose.tourneys.FontSizeRange
import com.pelnetec.db.DataRepository
import com.pelnetec.db.GameDef
import com.pelnetec.startup.ConfigRummy

/**
 * The GameDef inside displayGameDef is the value handed to every callback. The caller decides
 * which one runs: onclick for a card tap or the play button, notifyMeClick for the scheduled-bet
 * button, updateNotifyScheduledBets when a stored notify flag is out of date, and onAddCashClick
 * for a blocked add-cash tap. index only feeds the "Lobby_Item_$index" label, and rummyTheme
 * supplies every resource id that is not fixed.
 */
@Composable

fun NewSpinLobbyGridItem(
    displayGameDef: DisplayGameDef,
    hideRegCount: Boolean = false,
    openAtGenericText: String? = "",
    onclick: (GameDef) -> Unit,
    validationEnum: GameDefValidationEnum,
    notifyMeClick: (GameDef) -> Unit,
    updateNotifyScheduledBets: (GameDef) -> Unit,
    onAddCashClick: (GameDef) -> Unit,
    index: Int = 0,
    rummyTheme : RummyTheme
) {
    // Each card value and each callback argument below is read from this one GameDef, so the card
    // shows a single game throughout.
    val gameDef = displayGameDef.gameDef



    // colorResource turns the theme's resource ids into Colors during composition. These lists are
    // built on every call and passed whole to selectGradientColors, which returns one of them for
    // the horizontal fill.
    val gradientColorsSegmented = listOf(
        colorResource(rummyTheme.segmentedGradientColor1),
        colorResource(rummyTheme.segmentedGradientColor2),
        colorResource(rummyTheme.segmentedGradientColor3)
    )
    // Each border colour matches the fill list of the same category. selectBorderColor gets them
    // in the same argument order as selectGradientColors, so the fill and the border come from the
    // same branch.
    val gradientBorderColorSegmented = colorResource(rummyTheme.segmentedBorderColor)

    val gradientColorsDefault = listOf(
        colorResource(rummyTheme.defaultGradientColor1),
        colorResource(rummyTheme.defaultGradientColor2)
    )
    val gradientBorderColorDefault = colorResource(rummyTheme.defaultBorderColor)

    val gradientColorsLastPlayed = listOf(
        colorResource(rummyTheme.lastPlayedGradientColor1),
        colorResource(rummyTheme.lastPlayedGradientColor2),
        colorResource(rummyTheme.lastPlayedGradientColor3)
    )
    val gradientBorderColorBeginners = colorResource(rummyTheme.beginnerBorderColor)

    val gradientColorsBeginners = listOf(
        colorResource(rummyTheme.beginnerGradientColor1),
        colorResource(rummyTheme.beginnerGradientColor2),
        colorResource(rummyTheme.beginnerGradientColor3)
    )
    val gradientBorderColorLastPlayed = colorResource(rummyTheme.lastPlayedBorderColor)


    // The divider colours are transparent at both ends with the theme colour in the middle, so the
    // line fades out at its top and bottom.
    val dividerTopColor = listOf(
        Color.White.copy(alpha = 0f),
        colorResource(rummyTheme.dividerColor),
        Color.White.copy(alpha = 0f)
    )
    // These spacing values are shared by the card's padding, the column insets and the segment
    // label.
    val padding8 = 8.dp
    val padding12 = 12.dp
    val padding16 = 16.dp



    // Set on tap of a scheduled bet; drives the effect on the opening time text
    var trigger by remember { mutableLongStateOf(0L) }
    // Keyed on gameDef, so a new displayGameDef passed to this same slot recomputes the bet.
    // derivedStateOf also recomputes when snapshot state it reads changes.
    val betForDisplay by remember(gameDef) {
        derivedStateOf { gameDef.formattedBet }
    }

    // The outer Box only stacks layers. The Row is the card itself, and the tag images later in
    // the Box align TopCenter over its top edge.
    Box {

        // The modifier order matters here. The outer padding comes before background, so the
        // gradient is inset 8dp at the sides and bottom. The 6dp rounded shape is shared by the
        // fill and the border. The 12dp padding after the border insets the content inside the
        // card. Because clickable comes after that padding, the tap area is the inset content
        // region. indication = null means a tap shows no visual feedback.
        Row(
            modifier = Modifier
                .pLabel("Lobby_Item_$index", displayGameDef.pLabel)
                .padding(start = padding8, end = padding8, bottom = padding8)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = selectGradientColors(displayGameDef, gradientColorsSegmented, gameDef, gradientColorsBeginners, gradientColorsLastPlayed, gradientColorsDefault),
                    ),
                    shape = RoundedCornerShape(6.dp) // Rounded corners
                )
                .border(
                    BorderStroke(
                        0.5.dp,
                        selectBorderColor(displayGameDef, gradientBorderColorSegmented, gameDef, gradientBorderColorBeginners, gradientBorderColorLastPlayed, gradientBorderColorDefault)
                    ),
                    RoundedCornerShape(6.dp)
                )
                .padding(horizontal = padding12)
                .clickable(
                    interactionSource = remember { NoRippleInteractionSource() },
                    indication = null
                ) {
                    // Only scheduled-bet cards ignore the tap for navigation. They store the
                    // current time instead, so each tap writes a new value into trigger, and
                    // shakeOnClick on the opening-time text is keyed on that value.
                    if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                        onclick(gameDef)
                    } else {
                        trigger = System.currentTimeMillis()
                    }

                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The entry column is fixed at 80dp with one-line ellipsized text, so a long bet
            // string is cut off rather than widening the card.
            Column(
                modifier = Modifier
                    .width(80.dp)
                    .wrapContentHeight()
                    .padding(vertical = padding8),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Entry",
                    color = colorResource(rummyTheme.gridLabelTextColor),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The test tag and content description carry the bet text so UI tests can locate
                // the amount and read it.
                Text(
                    text = betForDisplay,
                    modifier = Modifier.semantics {
                        this.testTag = "bet_to_display_spin"
                        this.contentDescription = "BetAmount - $betForDisplay"
                    },
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        brush = Brush.linearGradient(
                            listOf(
                                colorResource(rummyTheme.betTextGradientColor1),
                                colorResource(rummyTheme.betTextGradientColor2),
                            )
                        )
                    )
                )
            }
            // This gradient divider separates the entry column from the win column.
            VerticalGradientDivider(colors = dividerTopColor)
            // The padding comes after width(80.dp), so the 16dp start inset is taken from inside
            // the 80dp. That leaves 64dp for the text.
            Column(
                modifier = Modifier
                    .width(80.dp)
                    .padding(start = padding16, top = padding8, bottom = padding8)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Win up to",
                    color = colorResource(rummyTheme.gridLabelTextColor),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(5.dp))
                // AutoResizeText is given a size range of 10 to 16sp, so a large winUpto value
                // shrinks within that range to fit the narrow column instead of needing a wider
                // one.
                AutoResizeText(
                    text = "\u20b9${gameDef.winUpto}",
                    fontSizeRange = FontSizeRange(
                        min = 10.sp,
                        max = 16.sp,
                    ),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(rummyTheme.gridValueTextColor),
                    fontWeight = FontWeight.Bold,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // weight(1f) makes this column take the width that remains once the fixed columns, the
            // divider and the action button have been measured.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = padding16, top = padding8, bottom = padding8)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "${gameDef.playerCount} Players",
                    color = colorResource(rummyTheme.gridValueTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = A23FontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(padding8))
                // This uses the same SCHEDULE_BET test as the tap handler. A scheduled card shows
                // its opening time here, and a card that can be played now shows an icon with
                // runCount.
                if (validationEnum != GameDefValidationEnum.SCHEDULE_BET) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.person_online),
                            contentDescription = "person_online",
                            modifier = Modifier.size(10.dp)
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        AutoResizeText(
                            text = "${gameDef.runCount} Playing",
                            fontSizeRange = FontSizeRange(
                                min = 8.sp,
                                max = 12.sp,
                            ),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = colorResource(rummyTheme.playingCountTextColor),
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // The prefix is simply joined to the timestamp. For example, "Opens at " plus
                    // "10:00" gives "Opens at 10:00", and the default empty prefix leaves only the
                    // timestamp.
                    Text(
                        text = "$openAtGenericText${gameDef.gameOpenAtTimeStamp}",
                        modifier = Modifier.shakeOnClick(trigger),
                        color = colorResource(id = R.color.lb_hourly_text),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = A23FontFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // This is the right-hand action area. Scheduled bets get a notify button, and every
            // other state gets PlayCustomButton driven by validationEnum.
            if (validationEnum == GameDefValidationEnum.SCHEDULE_BET) {
                // isScheduledToNotify starts as the stored flag and may be replaced below by the
                // push setting. It is a local var, so it changes only what NotifyMe shows here,
                // not the GameDef.
                var isScheduledToNotify = gameDef.isScheduledToNotify
                if (isScheduledToNotify) {
                    // Re-check the stored flag against the current notification setting
                    isScheduledToNotify = ConfigRummy.getInstance().rummyCallbacks.isPushEnabled
                    // Stored flag said scheduled but notifications are now disabled: reports the
                    // bet through updateNotifyScheduledBets so the stored state can follow. This
                    // runs in an effect, so it fires once per gameDef rather than on every
                    // recomposition while the mismatch lasts.
                    if (!isScheduledToNotify) {
                        LaunchedEffect(gameDef) {
                            updateNotifyScheduledBets(gameDef)
                        }
                    }
                }

                // NotifyMe receives the checked flag. A bet stored as scheduled while push is off
                // is therefore shown as not scheduled.
                NotifyMe(
                    { notifyMeClick(gameDef) },
                    isScheduledToNotify,
                    rummyTheme
                )
            } else {
                // The callback receives the button's text. The text must start with "Add Cash" in
                // any case, the item's own gameDefValidationEnum must not be REDEEM_REQUEST, and
                // the config must block add-cash, before the tap goes to onAddCashClick. For
                // example, "ADD CASH" on a non-redeem item with add-cash blocked goes to
                // onAddCashClick, and the same text with add-cash not blocked goes to onclick.
                // This check reads displayGameDef's enum, not the validationEnum parameter.
                PlayCustomButton(validationEnum, onclick = {
                    if (it.startsWith("Add Cash", ignoreCase = true) &&
                        displayGameDef.gameDefValidationEnum != GameDefValidationEnum.REDEEM_REQUEST &&
                        ConfigRummy.getInstance().rummyCallbacks.isAddCashBlocked
                    ) {
                        onAddCashClick(gameDef)
                    } else {
                        onclick(gameDef)
                    }
                }, rummyTheme)
            }

        }


        // The tag icon and the segment label share the TopCenter spot, so the icon is drawn only
        // when segmentLabel is empty. A beginner item that is also last played gets the beginner
        // icon and the "Beginner Tag" description, because both checks run in the same order.
        if((gameDef.isBeginner || displayGameDef.isLastPlayed) && displayGameDef.segmentLabel.isEmpty()) {
            // Icons only if segmentLabel is empty
            Image(
                imageVector = ImageVector.vectorResource(
                    if (gameDef.isBeginner) rummyTheme.beginnerTagIcon else rummyTheme.lastPlayedTagIcon
                ),
                contentDescription = if (gameDef.isBeginner) "Beginner Tag" else "Last Played",
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .semantics {
                        // Both icons use the same test tag, so tests can tell them apart only by
                        // their content description.
                        testTag = "banner_tag"
                    }
            )
        }   // Segmented bet tag if present
        // The segment tag also requires a cash game, which the colour helpers do not. A non-cash
        // item with a visible segment label still gets the segmented colours but shows neither
        // this tag nor a tag icon.
        if (gameDef.isCashGame && displayGameDef.showSegmentedBet && displayGameDef.segmentLabel.isNotEmpty()) {
            // These five colours come from fixed R.color ids, not from rummyTheme, so the segment
            // tag looks the same under every theme.
            val gradientColors = listOf(
                colorResource(id = R.color.lobby_segmented_tag_bg_color_1),
                colorResource(id = R.color.lobby_segmented_tag_bg_color_2),
                colorResource(id = R.color.lobby_segmented_tag_bg_color_3),
                colorResource(id = R.color.lobby_segmented_tag_bg_color_4),
                colorResource(id = R.color.lobby_segmented_tag_bg_color_5)
            )

            // widthIn caps the tag at 106dp. drawSegmentShape paints its background, and the Box
            // centres the label inside it.
            Box(
                modifier = Modifier
                    .widthIn(max = 106.dp)
                    .align(alignment = Alignment.TopCenter)
                    .drawSegmentShape(gradientColors)
                ,
                contentAlignment = Alignment.Center
            ) {
                // The label is uppercased for display, so "pro" shows as "PRO". One-line ellipsis
                // keeps it inside the 106dp cap.
                Text(
                    text = displayGameDef.segmentLabel.uppercase(),
                    modifier =  Modifier.padding(horizontal = padding12),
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
 * The first matching branch wins. A segment label counts only when showSegmentedBet is set and the
 * label is non-empty. A beginner item that was also last played gets the beginner colours. A plain
 * non-cash item gets the default colours, and a plain cash item falls back to the segmented
 * colours.
 */
private fun selectGradientColors(
    displayGameDef: DisplayGameDef,
    gradientColorsSegmented: List<Color>,
    gameDef: GameDef,
    gradientColorsBeginners: List<Color>,
    gradientColorsLastPlayed: List<Color>,
    gradientColorsDefault: List<Color>
): List<Color> {
    return when {
        displayGameDef.showSegmentedBet && displayGameDef.segmentLabel.isNotEmpty() -> gradientColorsSegmented
        gameDef.isBeginner -> gradientColorsBeginners
        displayGameDef.isLastPlayed -> gradientColorsLastPlayed
        else -> if (!gameDef.isCashGame) gradientColorsDefault else gradientColorsSegmented

    }
}

/**
 * The branch order and conditions must stay the same as in selectGradientColors. If they differ, a
 * card could pair the fill of one category with the border of another.
 */
private fun selectBorderColor(
    displayGameDef: DisplayGameDef,
    gradientBorderColorSegmented: Color,
    gameDef: GameDef,
    gradientBorderColorBeginners: Color,
    gradientBorderColorLastPlayed: Color,
    gradientBorderColorDefault: Color
): Color {

    return when {
        displayGameDef.showSegmentedBet && displayGameDef.segmentLabel.isNotEmpty() -> gradientBorderColorSegmented
        gameDef.isBeginner -> gradientBorderColorBeginners
        displayGameDef.isLastPlayed -> gradientBorderColorLastPlayed
        else -> if (!gameDef.isCashGame) gradientBorderColorDefault else gradientBorderColorSegmented
    }
}


/**
 * The preview renders a cash game in the SCHEDULE_BET state, so the opening-time text and NotifyMe
 * appear in place of the playing count and the play button. All callbacks are no-ops, and the
 * theme comes from DataRepository.rummyTheme.
 */
@Composable
@Preview
fun previewNewSpinGridView() {
    val item = GameDef().apply {
        isCashGame = true
        bet = 100f
        winUpto = 100000
        playerCount = 6
        runCount = 222
    }
    val displayGameDef = DisplayGameDef(gameDef = item)
    NewSpinLobbyGridItem(
        displayGameDef = displayGameDef,
        onclick = {},
        validationEnum = GameDefValidationEnum.SCHEDULE_BET,
        notifyMeClick = {},
        updateNotifyScheduledBets = {},
        onAddCashClick = {},
        rummyTheme = DataRepository.rummyTheme
    )
}
