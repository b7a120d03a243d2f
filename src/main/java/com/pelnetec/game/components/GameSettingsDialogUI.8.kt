package com.pelnetec.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.pelnetec.GameSettingToggleItems
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.R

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
    // The deviceType string resource is compared case-insensitively, so "Tablet" and "tablet" both
    // select the tablet layout.
    val isTablet = context.resources.getString(R.string.deviceType).equals("tablet", true)
    val isFromLobby = from.equals("Lobby", true)

    val dialogWidth = dimensionResource(R.dimen._239sdp)

    // On a tablet opened from the lobby, equal side padding centres a dialog-width column on the
    // full screen; e.g. a 600dp screen and a 239dp dialog give 180.5dp per side. If the dialog is
    // wider than the screen this padding goes negative.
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

    // Order matters: the first background fills the whole width including the side padding, and
    // the second paints the content area after padding and sizing. Lobby mode fills the width;
    // in-game mode uses the fixed dialog width.
    val modifier = Modifier
        .background(backgroundColor)
        .padding(horizontal = horizontalPadding)
        .let { mod ->
            if (isFromLobby) mod.fillMaxWidth() else mod.width(dialogWidth)
        }
        .background(backgroundColor)
        .drawBehind {
            // The gradient line is drawn only on the left edge, from top to bottom of the content
            // area, as a one-sided border.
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

        // This can be null when no keyboard controller is available, hence the safe call in the
        // tap handler.
        val keyboardController = LocalSoftwareKeyboardController.current

        val spacingBetweenViews = dimensionResource(R.dimen._13sdp)
        // Padding is applied before verticalScroll, so the padding stays fixed while the items
        // scroll inside it.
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
                    // The tap detector sits on the scrolling column itself, so taps that child
                    // controls consume do not reach it.
                    detectTapGestures(onTap = {
                        keyboardController?.hide()
                    })
                },
            verticalArrangement = Arrangement.spacedBy(spacingBetweenViews),
            horizontalAlignment = Alignment.Start
        ) {

            // Sound
            gameSettingsLayoutRowItem(
                GameSettingToggleItems.SOUND.value(), AppDataPref.getInstance().isSoundEnabled, onSoundToggleStateChanged
            )

            Divider()

            // Vibration
            gameSettingsLayoutRowItem(
                GameSettingToggleItems.VIBRATION.value(), AppDataPref.getInstance().isVibrationEnabled, onVibrationToggleStateChanged
            )

            Divider()

            // Tips
            if (shouldShowTipsAssist) {
                gameSettingsLayoutRowItem(
                    GameSettingToggleItems.TIPS.value(), AppDataPref.getInstance().isTipsEnabled, onTipsToggleStateChanged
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
                // The non-null assertion throws if the wallet visibility value has not been set
                // yet; it is read once per composition, not observed.
                val isGameAssistOn: Boolean = PlayerRepository.getWalletVisibility().value!!

                gameAssistsLayout(isGameAssistOn, gameAssistContentList, gameAssistImagesList, onGameAssistToggleStateChanged)

                Divider()
            }

            // Table Theme
            if (!ConfigRummy.getInstance().rummyModel.config.isOEM) {
                TableThemesLayout(AppDataPref.getInstance().selectedTableThemeId, tableThemes, onTableThemeSelected)

                Divider()
            }

            // Report a Problem
            if (shouldShowReportProblem) {
                // The lambda scrolls to the current maxValue, the bottom of the content as
                // measured at that moment, so the report section can be brought fully into view.
                ReportProblemLayout(showReportAProblemAck, problemText, onProblemTextChange, {
                    scrollState.scrollTo(scrollState.maxValue)
                }, onSubmitProblemClicked)
            }
        }
    }
}
