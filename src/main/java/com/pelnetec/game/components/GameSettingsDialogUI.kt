/*
 * Builds a Jetpack Compose settings panel that can be shown over a game table or as a lobby
 * screen. It has a header, toggle rows for sound, vibration and tips, a chooser for dropping the
 * game after missed turns, a game-assist section with an auto-advancing banner pager, a
 * table-theme pager and a report-a-problem area. GameSettingsDialogUI is the entry point: it reads
 * current values from AppDataPref, PlayerRepository and ConfigRummy and passes them to child
 * composables. The children seed their own remembered selection state from those values once,
 * update it at once on a tap, and then report the change upward through callbacks.
 */
package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import com.pelnetec.game.utils.TableUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import com.pelnetec.GameSettingToggleItems
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.pelnetec.db.PlayerRepository
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.startup.ConfigRummy

/**
 * Shows a title, a three-page pager of table previews and a row of three indicator dots, and
 * reports the chosen theme through onThemeSelected.
 */
@Composable
fun TableThemesLayout(
    currentThemeIndex: Int,
    tableThemes: List<TableUtil.TableTheme>,
    onThemeSelected: (TableUtil.TableTheme) -> Unit
) {
    // Page count is fixed at 3 and each page reads tableThemes[index], so tableThemes must hold at
    // least three entries. Example: for theme ids [5, 7, 9] and currentThemeIndex 7,
    // initialPageIndex is 1.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // Position of the theme whose id matches the current one, or the first theme if none does
    val initialPageIndex =
        tableThemes.indexOfFirst { it.id == currentThemeIndex }.let { if (it != -1) it else 0 }
    // Holds a page position, not a theme id. remember has no key, so a later change to
    // currentThemeIndex does not move the Applied badge; only taps do.
    var currentTheme by remember { mutableIntStateOf(initialPageIndex) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._7sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Table Themes",
            color = Color.White,
            fontSize = dimensionResource(R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily()
        )
        HorizontalPager(state = pagerState) { index ->
            val isThemeSelected = currentTheme == index
            // Each page compares its own index with currentTheme. A tap sets currentTheme first,
            // so the badge moves at once, and then hands the theme object to the caller.
            TableThemesViewPagerPage(
                isThemeSelected,
                tableThemes[index].iconRes,
                {
                    currentTheme = index
                    onThemeSelected(tableThemes[index])
                }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._2sdp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The dots follow settledPage, so the active dot changes only after a swipe has
            // finished, not while the user is dragging.
            repeat(3) { index ->
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (pagerState.settledPage == index)
                            R.drawable.pager_indicator_active
                        else
                            R.drawable.pager_indicator_inactive
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen._2sdp))
                        .padding(end = dimensionResource(R.dimen._2sdp)),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

/**
 * Stacks the carpet background, the table image from tableRes and an Apply/Applied pill. Only the
 * pill takes taps, and tapping it calls onThemeSelected even when the theme is already applied.
 */
@Composable
fun TableThemesViewPagerPage(isCurrentThemeSelected: Boolean, tableRes:Int, onThemeSelected:() -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen._116sdp))
        .padding(horizontal = dimensionResource(R.dimen._10sdp)), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.table_carpet_bg),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        /* table background*/
        Image(
            painter = painterResource(id = tableRes),
            contentDescription = null,
            modifier = Modifier.padding(dimensionResource(R.dimen._4sdp))
        )
        /* Apply - Applied button*/
        Row(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen._18sdp))
                .background(Color(0xFF000000).copy(alpha = 0.4f), shape = RoundedCornerShape(dimensionResource(id = R.dimen._17sdp)))
                .padding(horizontal = dimensionResource(id = R.dimen._3sdp))
                .noRippleClickable { onThemeSelected() },
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._3sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When selected, the pill shows a check icon and green "Applied". Otherwise it shows
            // grey "Apply", with extra horizontal padding in place of the missing icon.
            if (isCurrentThemeSelected){
                Image(
                    painter = painterResource(id = R.drawable.icon_selected),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen._12sdp)),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = "Applied",
                    color = Color(0xFF42BE40),
                    fontSize = dimensionResource(id = R.dimen._8sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = A23FontFamily()
                )
            }
            else{
                Text(
                    text = "Apply",
                    color = Color(0xFFBABABA),
                    fontSize = dimensionResource(id = R.dimen._8sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = A23FontFamily(),
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen._7sdp)),
                )
            }
        }
    }
}

/**
 * Draws an on/off switch image. checked is seeded once from currentToggleState, because remember
 * has no key. After that the switch follows only its own taps, not later changes to the parameter.
 */
@Composable
fun ToggleButton(currentToggleState: Boolean, onClick: (Boolean) -> Unit) {
    var checked by remember { mutableStateOf(currentToggleState) }
    Image(
        imageVector = if (checked) ImageVector.vectorResource(R.drawable.icon_new_toggle_on) else ImageVector.vectorResource(R.drawable.icon_new_toggle_off),
        contentDescription = null,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen._28sdp))
            .height(dimensionResource(id = R.dimen._17sdp))
            .noRippleClickable {

                // The state flips before onClick, so the callback receives the new value. Example:
                // tapping while off shows the on image and calls onClick(true).
                checked = !checked
                onClick(checked)

            },
    )
}

/**
 * Game-screen header: a menu icon, the "Settings" title and a close cross pushed to the far end.
 * Tapping the cross calls onCloseClicked.
 */
@Composable
internal fun DialogHeaderUIForGame(onCloseClicked: () -> Unit) {
    // The 1sdp start padding is applied before the background. This leaves an unpainted strip as
    // wide as the left border line that GameSettingsDialogUI draws behind its content, so the
    // header background does not cover that line.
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
            fontFamily = A23FontFamily()
        )
        // The weighted spacer takes all the width left over, which pins the close cross to the end
        // of the row.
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

/**
 * Lobby header: a full-width toolbar with a back arrow at the start and "Game Settings" centred
 * across the whole box. Tapping the arrow calls onCloseClicked.
 */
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
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Draws a 1sdp horizontal gradient line between sections. The first colour is used at both ends,
 * so the two edges of the line match.
 */
@Composable
private fun Divider() {
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            colorResource(R.color.game_info_dialog_seperator_color_1),
            colorResource(R.color.game_info_dialog_seperator_color_2),
            colorResource(R.color.game_info_dialog_seperator_color_3),
            colorResource(R.color.game_info_dialog_seperator_color_1)
        )
    )
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen._1sdp))
            .background(gradientBrush),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

    }
}

/**
 * Shows a title with a NewTag, one pill radio button for each entry in dropTurnsList, an
 * explanation text and an optional "Timer Info" link.
 */
@Composable
private fun DropGameLayout(
    dropTurnsList: List<Int>,
    currentDropCount: Int,
    onDropTurnSelected: (turns: Int) -> Unit,
    shouldShowViewTimerDetailsText: Boolean,
    onViewTimerDetailsClicked: () -> Unit
) {

    // Holds a turn count, not a list position, and is seeded once from currentDropCount. If
    // currentDropCount is not in dropTurnsList, no button shows as selected.
    var selectedItem by remember { mutableIntStateOf(currentDropCount) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen._10sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Drop my game on missing",
                color = colorResource(id = R.color.game_info_dialog_default_value_color),
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily()
            )

            NewTag()
        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen._27sdp))
                .padding(
                    horizontal = dimensionResource(id = R.dimen._3sdp),
                    vertical = dimensionResource(id = R.dimen._3sdp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

        // Each list value gets one button, and selection compares values. If the list holds a
        // value twice, both of its buttons show as selected together.
        dropTurnsList.forEach { turnsNo ->

            var turnsStr = "$turnsNo Turns"
            // Example: 3 gives "3 Turns", while 1 gives "1 Turns", which is trimmed to "1 Turn".
            if (turnsNo == 1) {
                turnsStr = turnsStr.dropLast(1) //turns to turn
            }

            DropGameRadioButton(
                text = turnsStr,
                selected = selectedItem == turnsNo
            ) {
                // The local selection is set before the callback, so the highlighted ring moves at
                // once, whatever the caller does with the value.
                selectedItem = turnsNo
                onDropTurnSelected(turnsNo)
            }

        }
    }

        Text(
            text = "A missed turn is when no card is picked by you from open deck or closed deck before timer runs out",
            color = colorResource(id = R.color.game_info_dialog_below_key_text_color),
            fontSize = dimensionResource(id = R.dimen._9sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily()
        )


        // The link appears only when the caller asks for it, and a tap on it is forwarded to
        // onViewTimerDetailsClicked.
        if (shouldShowViewTimerDetailsText) {
            Text(
                text = "Timer Info",
                modifier = Modifier.noRippleClickable {
                    onViewTimerDetailsClicked()
                },
                color = colorResource(id = R.color.timer_info_text_color),
                fontSize = dimensionResource(id = R.dimen._9sdp).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily(),
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
        }
    }


}

/**
 * Draws one pill-shaped option with a radio icon and a label. The selected flag only chooses the
 * icon and colours; the caller tracks which option is selected.
 */
@Composable
private fun DropGameRadioButton(text: String, selected: Boolean, onSelect: () -> Unit) {
    // Unselected look by default; the selected state swaps icon and colours.
    var buttonIconId = R.drawable.radio_button_off
    var modifyPointsColor = Color(0xFF333333)
    var modifyDropTextColor =
        colorResource(id = R.color.game_info_dialog_default_value_color)

    if (selected) {
        buttonIconId = R.drawable.radio_button_on
        modifyPointsColor = colorResource(id = R.color.drop_turn_selected_radio_btn_border)
        modifyDropTextColor = colorResource(id = R.color.drop_turn_selected_radio_btn_border)
    }

    // The click modifier comes first in the chain, so its hit area covers the whole pill,
    // including the border and the padding.
    val radioButtonModify = Modifier
        .noRippleClickable { onSelect() }
        .height(dimensionResource(id = R.dimen._22sdp))
        .wrapContentWidth()

    // The order is clip, then border, then dark fill, then padding. This draws the ring on the
    // rounded edge, fills inside it, and insets the content by 3sdp at the start and 10sdp at the
    // end.
    val radioButtonLayoutModify = radioButtonModify
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen._20sdp)))
        .border(
            width = dimensionResource(id = R.dimen._1sdp),
            color = modifyPointsColor,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen._20sdp)),
        )
        .background(color = Color(0xFF1A1A1A))
        .padding(vertical = dimensionResource(id = R.dimen._3sdp))
        .padding(
            start = dimensionResource(id = R.dimen._3sdp),
            end = dimensionResource(id = R.dimen._10sdp),
        )

    Row(
        modifier = radioButtonLayoutModify,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(buttonIconId),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen._13sdp)),
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._4sdp)))
        Text(
            text = text,
            color = modifyDropTextColor,
            fontSize = dimensionResource(id = R.dimen._9sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily(),
        )
    }
}

/**
 * Jumps, without animation, to the next page, going back to the first page after the last one. The
 * last index comes from the image list size, not from the pager's page count. Example: with three
 * images, page 0 goes to 1, 1 to 2 and 2 to 0. With an empty list, size − 1 is −1, so the target
 * is 0. An exception thrown by the scroll is printed, and the pager stays where it was.
 */
suspend fun gameAssistPagerScroll(state: PagerState, gameAssistBannerImagesLocal: List<Int>) {
    try {
        val nextPage = if (state.currentPage >= gameAssistBannerImagesLocal.size - 1)
            0 else state.currentPage + 1
        state.scrollToPage(nextPage)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows three game-assist banner pages, each with a text and an image, plus indicator dots, and
 * moves to the next page by itself after a pause.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GameAssistViewPager(
    gameAssistContentList: List<String>,
    gameAssistImagesList: List<Int>
) {
    // The page count is fixed at 3 and page i reads entry i from both lists, so each list must
    // hold at least three entries.
    val state = rememberPagerState(initialPage = 0) { 3 }

    val coroutineScope = rememberCoroutineScope()

    // Advances to the next page 10 seconds after the pager settles on a page
    LaunchedEffect(key1 = state.settledPage) {
        // The effect is keyed on settledPage. Any settle, whether from a swipe or from the
        // auto-scroll, cancels the pending wait and starts a new 10-second wait.
        yield()
        delay(10000)
        // The scroll runs in the composable's own scope, not in the effect's coroutine. So when
        // the scroll changes settledPage and the effect restarts, the scroll that is still running
        // is not cancelled.
        coroutineScope.launch {
            gameAssistPagerScroll(
                state = state,
                gameAssistBannerImagesLocal = gameAssistImagesList
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._10sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = state
        ) { i ->
            GameAssistViewPagerPage(
                image = gameAssistImagesList.get(i),
                text = gameAssistContentList.get(i)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._2sdp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // As with the theme pager, the active dot follows settledPage, not the page being
            // dragged.
            repeat(3) { i ->
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (state.settledPage == i)
                            R.drawable.pager_indicator_active
                        else
                            R.drawable.pager_indicator_inactive),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(dimensionResource(R.dimen._2sdp))
                        .padding(end = dimensionResource(R.dimen._2sdp)),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

/**
 * A fixed-height rounded card that shows the banner text above the drawable image, with both
 * centred horizontally.
 */
@Composable
fun GameAssistViewPagerPage(
    @DrawableRes image: Int,
    text: String,
) {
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
        Text(
            text = text,
            color = colorResource(R.color.game_info_dialog_default_value_color),
            fontSize = dimensionResource(R.dimen._8sdp).value.sp,
            fontWeight = FontWeight.W400,
            fontFamily = A23FontFamily(),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen._8sdp)))
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen._62sdp)),
        )
    }
}

/**
 * Shows a header row with a label, an expand/collapse icon and an on/off switch. The banner pager
 * appears below it only while the section is expanded. The switch reports through
 * onToggleStateChanged and does not depend on whether the section is expanded.
 */
@Composable
fun GameAssistsLayout(
    currentToggleState: Boolean,
    gameAssistContentList: List<String>,
    gameAssistImagesList: List<Int>,
    onToggleStateChanged: (isChecked: Boolean) -> Unit,
) {
    // Starts false, so the section opens collapsed each time it enters composition. The label and
    // the icon both flip it through the setExpanded and isExpanded helpers below.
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
                fontFamily = A23FontFamily(),
                modifier =
                    Modifier.noRippleClickable {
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
            Spacer(Modifier.weight(1f))
            ToggleButton(
                currentToggleState = currentToggleState,
                onClick = { onToggleStateChanged(it) },
            )
        }
        // On collapse, GameAssistViewPager leaves composition. Its auto-scroll effect is
        // cancelled, and its remembered pager state is dropped, so it opens again on page 0.
        if (gameAssistState.isExpanded()) {
            GameAssistViewPager(gameAssistContentList = gameAssistContentList, gameAssistImagesList = gameAssistImagesList)
        }
    }
}

/**
 * Returns false for 1 or 2 and true for any other value. Example: 0 gives true, 2 gives false, and
 * −1 gives true.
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
 * Reads the wrapped Boolean. The matching setter below writes it, and that write recomposes every
 * composable that read the value.
 */
fun MutableState<Boolean>.isExpanded(): Boolean = value

fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}

/**
 * Chooses the header from `from` and shows body sections according to the caller's flags. Sound,
 * vibration, tips and theme values are read from AppDataPref on each composition. The game-assist
 * value is read from PlayerRepository.
 */
@Composable
fun GameSettingsDialogUI(
    from: String,
    shouldShowDropTurnLayout: Boolean,
    shouldShowViewTimerDetailsText: Boolean,
    shouldShowTipsAssist: Boolean,
    shouldShowGameAssist: Boolean,
    shouldShowReportProblem: Boolean,

    problemText: String,
    onProblemTextChange: (String) -> Unit,

    showReportAProblemAck: Int,
    gameAssistContentList: List<String>,
    gameAssistImagesList: List<Int>,
    dropTurnsList: List<Int>,
    tableThemes: List<TableUtil.TableTheme>,
    currentDropCount: Int,

    onCloseClicked: () -> Unit,
    onSoundToggleStateChanged: (Boolean) -> Unit,
    onVibrationToggleStateChanged: (Boolean) -> Unit,
    onGameAssistToggleStateChanged: (Boolean) -> Unit,
    onTipsToggleStateChanged: (Boolean) -> Unit,
    onTableThemeSelected: (TableUtil.TableTheme) -> Unit,
    onDropTurnSelected: (Int) -> Unit,
    onSubmitProblemClicked: (String) -> Unit,
    onViewTimerDetailsClicked: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Both checks ignore case. The device type comes from a string resource, so the answer depends
    // on which resource set the device loads.
    val isTablet = context.resources.getString(R.string.deviceType).equals("tablet", true)
    val isFromLobby = from.equals("Lobby", true)

    val dialogWidth = dimensionResource(R.dimen._239sdp)

    // Only a tablet in the lobby gets side padding. It splits the spare width so that the content
    // ends up dialogWidth wide and centred. Example: an 800dp screen and a 400dp dialog give 200dp
    // on each side.
    val horizontalPadding = if (isTablet && isFromLobby) {
        (screenWidth - dialogWidth) / 2
    } else {
        0.dp
    }

    val strokeWidth = dimensionResource(R.dimen._1sdp)

    val borderBrush = Brush.verticalGradient(
        colors = listOf(
            colorResource(R.color.game_info_dialog_border_start_color),
            colorResource(R.color.game_info_dialog_border_middle_color),
            colorResource(R.color.game_info_dialog_border_start_color)
        )
    )
    val backgroundColor = colorResource(R.color.game_info_dialog_bg)

    // The background is set before the padding, so the padded sides are painted too. The lobby
    // then fills the width, while the game uses the fixed dialogWidth. drawBehind draws a 1sdp
    // vertical gradient line at the content's left edge, behind all children.
    val modifier = Modifier
        .background(backgroundColor)
        .padding(horizontal = horizontalPadding)
        .let { mod ->
            if (isFromLobby) mod.fillMaxWidth() else mod.width(dialogWidth)
        }
        .background(backgroundColor)
        .drawBehind {
            drawLine(
                brush = borderBrush,
                start = Offset(0f, 0f),
                end = Offset(0f, size.height),
                strokeWidth = strokeWidth.toPx()
            )
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // header
        if (!isFromLobby) {
            DialogHeaderUIForGame(onCloseClicked)
        } else {
            DialogHeaderUIForLobby(onCloseClicked)
        }

        // body
        val scrollState = rememberScrollState()

        // The controller can be null, so hiding the keyboard is skipped when no controller is
        // available.
        val keyboardController = LocalSoftwareKeyboardController.current

        val spacingBetweenViews = dimensionResource(R.dimen._13sdp)
        Column(
            modifier = Modifier
                .padding(
                    top = spacingBetweenViews,
                    bottom = spacingBetweenViews,
                    start = dimensionResource(R.dimen._17sdp),
                    end = dimensionResource(R.dimen._17sdp)
                )
                .verticalScroll(scrollState)
                // a tap anywhere in the body dismisses the keyboard
                .pointerInput(Unit) {
                    // The Unit key installs the tap detector once and keeps it across
                    // recompositions.
                    detectTapGestures(onTap = {
                        keyboardController?.hide()
                    })
                },
            verticalArrangement = Arrangement.spacedBy(spacingBetweenViews),
            horizontalAlignment = Alignment.Start
        ) {

            // Sound
            GameSettingsLayoutRowItem(
                GameSettingToggleItems.SOUND.value(), AppDataPref.getInstance().isGameSound, onSoundToggleStateChanged
            )

            Divider()

            // Vibration
            GameSettingsLayoutRowItem(
                GameSettingToggleItems.VIBRATION.value(), AppDataPref.getInstance().isGameVibration, onVibrationToggleStateChanged
            )

            Divider()

            // Tips
            if (shouldShowTipsAssist) {
                GameSettingsLayoutRowItem(
                    GameSettingToggleItems.TIPS.value(), AppDataPref.getInstance().isToolTipsOn, onTipsToggleStateChanged
                )

                Divider()
            }

            // Drop Turn
            if (shouldShowDropTurnLayout) {
                DropGameLayout(
                    dropTurnsList,
                    currentDropCount,
                    onDropTurnSelected,
                    shouldShowViewTimerDetailsText,
                    onViewTimerDetailsClicked
                )

                Divider()
            }

            // Assist
            if (shouldShowGameAssist) {
                // Reads the live data's current value directly. It must already hold a value when
                // this section is shown, because the !! throws on null.
                val isGameAssistOn: Boolean = PlayerRepository.getShowGameAssistLiveData().value!!

                GameAssistsLayout(isGameAssistOn, gameAssistContentList, gameAssistImagesList, onGameAssistToggleStateChanged)

                Divider()
            }

            // Table Theme
            if (!ConfigRummy.getInstance().rummyModel.appType.isOEM) {
                TableThemesLayout(AppDataPref.getInstance().themenumber, tableThemes, onTableThemeSelected)

                Divider()
            }

            // Report a Problem
            if (shouldShowReportProblem) {
                // The lambda passed here moves the body to scrollState.maxValue, its last scroll
                // position. scrollTo suspends, so it has to be called from a coroutine.
                ReportProblemLayout(showReportAProblemAck, problemText, onProblemTextChange, {
                    scrollState.scrollTo(scrollState.maxValue)
                }, onSubmitProblemClicked)
            }
        }
    }
}
