/*
 * Shows a tournament confirmation sheet in Compose, either to register for a tourney or to cancel
 * a registration, chosen by isRegistrationCancel. The screen turns the optional status into a
 * TourneyGameDef through TourneyLobbyUtils and derives the prize, the run-time label, the entry
 * fee text and a (message, enabled) pair for each of the cash and point entry methods. Remembered
 * state holds the reminder checkbox value and the selected entry method. onRegisterClick receives
 * that checkbox value and an entry method string, while onDismissClick serves both the close icon
 * and the No button. The helpers at the end build the entry labels, using Black Points naming when
 * the app type is OEM and Ace Points otherwise.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnetec.GVHelper
import com.pelnetec.R
import com.pelnetec.composelobyy.model.TourneyGameDef
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus
import com.pelnetec.lobby.utils.TourneyReminderUtils
import com.pelnetec.startup.ConfigRummy
import java.util.Locale

@Composable
fun TourneyRegistrationConfirmationScreen(
    isRegistrationCancel: Boolean = false,
    tourneyGameDefStatus: TourneyGameDefStatus?,
    tnCText: String = "",
    onRegisterClick: (Boolean,String) -> Unit,
    onDismissClick: () -> Unit
) {
    // The config singleton is read on every recomposition. isOEM then drives every OEM-specific
    // branch below: gradient borders, colours, the points name and the AP/BP placeholder.
    val config = ConfigRummy.getInstance()
    // One flag decides both the visual theme and the wording, so an OEM build shows "Black
    // Points"/"BP" while other builds show "Ace Points"/"AP".
    val isOEM = config.rummyModel.appType.isOEM

    // Derive TourneyGameDef and display values from the status object
    val tDef = with(TourneyLobbyUtils) { tourneyGameDefStatus.toTourneyGameDef() }
    // prize and tourneyRunTime stay null when the status is null or cannot be converted. The
    // Register label check further down then falls back to "Register".
    val prize = if (tDef != null) TourneyLobbyUtils.formatPrizeMoney(tDef) else null
    // The false argument is passed straight to getTourneyStatusLabel. The result is compared only
    // against "Late Reg." to choose the Register button text.
    val tourneyRunTime = if (tDef != null) TourneyLobbyUtils.getTourneyStatusLabel(tDef, false) else null

    // A null tDef passes an empty name. The resulting flag feeds both the entry fee formatting and
    // whether the cancellation note is shown.
    val isGvTourney = GVHelper.hasTourney(tDef?.tourneyName ?: "")

    // entryFee is nullable and is used for the single-entry text and the "Free" check. The
    // unconditional call on the next line gives the string that is split into cash and point
    // parts.
    val entryFee = if (tDef != null) TourneyLobbyUtils.getEntryFeeText(tDef, isGvTourney) else null
    val entryFees = TourneyLobbyUtils.getEntryFeeText(tDef, isGvTourney)

    // entryFees holds "cash/acePoint" values when both entry methods exist
    var cashValue = if (entryFees.contains("/")) entryFees.split("/")[0] else "0"

    // For "100/50 AP", cashValue is "100" and acePointValue is "50 AP". Without a slash, both
    // default to "0". Only the first two parts are kept when more slashes appear.
    var acePointValue =  if (entryFees.contains("/")) entryFees.split("/")[1] else "0"
    // Each register pair carries an optional error message in first and an enabled flag in second.
    // The flag gates its radio button, and the message is shown under it.
    var cashRegister = TourneyLobbyUtils.getCashRegisterError(tDef)

    // The point-method message may hold the token "<ACE_OR_BLACK_POINTS>", which the line after
    // next replaces with the points name for this app type.
    var acePointRegister = TourneyLobbyUtils.getAcepointRegisterError(tDef)

    // acePointString goes into error messages. acePointPlaceholder goes into the cancellation
    // note.
    val acePointString = if(isOEM) "Black Points" else "Ace Points"
    val acePointPlaceholder = if(isOEM) "BP" else "AP"
    // The safe call keeps a null message null. The radio item later turns null into "", which
    // hides the error line.
    val acePointRegisterError = acePointRegister.first?.replace("<ACE_OR_BLACK_POINTS>",acePointString)
    // Example: entryFee "100" on a non-Acepoint tab gives "100 Cash". Entry "Free" stays "Free",
    // and a null entryFee gives "".
    val entryValue = formatEntryValue(entryFee, tDef, isOEM)
    // The lobby string may contain "<AP&BP>". The next line swaps that token for BP or AP and
    // turns a missing string into "", so the Text below never gets null.
    var cancelationNote = StringManager.getInstance().getLobbyString(LobbyStrings.TOURNEY_BOTTOM_SHEET_CANCELLATION_FRAG_NOTE)
    cancelationNote = cancelationNote?.replace("<AP&BP>",acePointPlaceholder) ?:""


    // Backs the "Remind me" checkbox and starts checked. Its value is the first argument of every
    // onRegisterClick call.
    val termAndConditionChecked = remember { mutableStateOf(true) }
    // Used only by the cancel-mode Yes button. A tab type equal to "Acepoint" in any case gives
    // "acePoint", and everything else, including a null status, gives "cash".
    val gateWayCash = if(tourneyGameDefStatus?.tourneyTabType.equals("Acepoint",true)) "acePoint" else "cash"
    // remember captures the enabled flags and the default selection only on first composition. A
    // later change in tDef for the same sheet instance does not re-enable or reselect a method.
    val gateWayCashEnable = remember { mutableStateOf(cashRegister.second) }
    val gateWayAPEnable = remember { mutableStateOf(acePointRegister.second) }
    // selectGateWay always holds "cash" or "acePoint". These exact strings are compared by the
    // radio items and passed to onRegisterClick, so they must stay in step.
    val selectGateWay = remember { mutableStateOf(getDefaultGateWay(gateWayCashEnable.value, gateWayAPEnable.value)) }

    // When true, the register layout shows the cash/points radio choice. Otherwise it shows a
    // single "Entry:" line with entryValue.
    val hasTwoEntries = TourneyLobbyUtils.hasTwoEntriesNotLateReg(tDef)

    // The backing box fills the parent, and the body box sits over it with 1dp top padding on OEM
    // builds. The gold gradient therefore shows only as a thin top edge. On other builds the
    // gradient is transparent and the padding is zero, so no edge appears.
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
                .background(
                    if (isOEM)
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF59462E),
                                Color(0xFFCFB88D),
                                Color(0xFF59462E)
                            )
                        )
                    else
                        Brush.horizontalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Transparent,
                                Color.Transparent
                            )
                        )
                ),
            contentAlignment = Alignment.Center
        ) {}

        // The body colour is drawn with the same top-rounded shape as the backing gradient so
        // their corners line up.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isOEM) 1.dp else 0.dp)
                .background(
                    colorResource(id = R.color.tourney_bottom_sheet_body_bg),
                    RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally)
            {
                // Header with title and close button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
                        .background(colorResource(id = R.color.settings_menu_bg_color)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two weight(1f) spacers share the free width equally, placing the title
                    // between the left edge and the close icon. The title's own start padding
                    // shifts it further right.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "Confirmation",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = A23FontFamily(),
                        color = colorResource(id = R.color.tourney_bottom_sheet_confirmation_txt_color),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 36.dp)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Tapping the close icon only calls onDismissClick. No state is changed here.
                    Image(
                        painter = painterResource(id = R.drawable.tourney_close),
                        contentDescription = "DismissImage",
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .clickable { onDismissClick() }
                    )
                }

                Column(
                    modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Cancel mode asks the cancellation question with the tourney description in
                    // bold. Register mode shows the description and the prize in highlighted
                    // spans.
                    if (isRegistrationCancel) {
                        // The !! means a missing cancellation text string throws during
                        // composition rather than rendering empty.
                        Text(
                            text = StringManager.getInstance().getLobbyString(LobbyStrings.TOURNEY_BOTTOM_SHEET_CANCELLATION_TEXT)!!,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            color = colorResource(id = R.color.tourney_bottom_sheet_body_text_color),
                            fontFamily = A23FontFamily(),
                        )
                        Text(
                            text = "for ${tourneyGameDefStatus?.tourneyDesc}?",
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            color = colorResource(id = R.color.tourney_bottom_sheet_body_text_color),
                            fontFamily = A23FontFamily(),
                        )

                    } else {
                        // Each span in this AnnotatedString sets its own size, weight, colour and
                        // font. The Text itself only adds lineHeight.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    color = colorResource(id = R.color.tourney_bottom_sheet_body_text_color),
                                    fontFamily = A23FontFamily()
                                )
                                ) {
                                    append("You're about to register ")
                                }
                                withStyle(SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = colorResource(id = R.color.tourney_bottom_sheet_body_spannable_text_color),
                                    fontFamily = A23FontFamily()
                                )
                                ) {
                                    append(tourneyGameDefStatus?.tourneyDesc.toString())
                                }
                            },
                            lineHeight = 18.97.sp
                        )
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    color = colorResource(id = R.color.tourney_bottom_sheet_body_text_color),
                                    fontFamily = A23FontFamily()
                                )
                                ) {
                                    append(" Prizes worth ")
                                }
                                withStyle(SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = colorResource(id = R.color.tourney_bottom_sheet_body_spannable_text_color),
                                    fontFamily = A23FontFamily()
                                )
                                ) {
                                    append(prize.toString())
                                }

                            },
                            lineHeight = 18.97.sp
                        )
                    }

                    // A top-to-bottom gradient shared by the No button and the Register button, so
                    // both keep the same look.
                    val buttonColors = listOf(
                        colorResource(id = R.color.generic_yes_button_top_color),
                        colorResource(id = R.color.generic_yes_button_bottom_color)
                    )

                    // The cancel layout offers Yes and No. Only the register layout reads the
                    // radio selection and the reminder checkbox.
                    if (isRegistrationCancel) {
                        Column(
                            modifier = Modifier.padding(top = 20.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row {
                                // Yes reports cancellation through onRegisterClick. It passes
                                // gateWayCash, derived from the tab type, instead of the radio
                                // selection, which is not shown in this mode.
                                Row(
                                    modifier = Modifier
                                        .clickable { onRegisterClick(termAndConditionChecked.value, gateWayCash) }
                                        .border(
                                            1.dp,
                                            colorResource(id = R.color.tourney_bottom_sheet_cancel_registration_btn_color),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 50.dp, vertical = 8.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "Yes",
                                        modifier = Modifier,
                                        color = colorResource(id = R.color.tourney_bottom_sheet_cancel_registration_btn_color),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = A23FontFamily()
                                    )
                                }
                                Spacer(modifier = Modifier.width(20.dp))
                                // As with the sheet itself, a light backing box sits behind a
                                // gradient row with 1dp top padding on OEM builds. The bottom
                                // padding drops from 8dp to 7dp there to offset that extra 1dp.
                                Box {
                                    Box(
                                        modifier = Modifier
                                            .matchParentSize()
                                            .clip(RoundedCornerShape(4.dp, 4.dp, 8.dp, 8.dp))
                                            .background(if (isOEM) Color(0xFFF0E9DC) else Color.Transparent),
                                        contentAlignment = Alignment.Center
                                    ) {}
                                    Row(
                                        modifier = Modifier
                                            .clickable { onDismissClick() }
                                            .align(Alignment.Center)
                                            .padding(top = if (isOEM) 1.dp else 0.dp)
                                            .background(
                                                brush = Brush.verticalGradient(buttonColors),
                                                shape = RoundedCornerShape(4.dp)
                                            )
                                            .padding(
                                                start = 50.dp,
                                                top = 8.dp,
                                                end = 50.dp,
                                                bottom = if (isOEM) 7.dp else 8.dp
                                            ),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = "No",
                                            modifier = Modifier,
                                            color = colorResource(id = R.color.generic_yes_button_txt_white_black_color),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = A23FontFamily()
                                        )
                                    }
                                }
                            }
                            // The note appears unless the entry fee equals "Free" in any case, or
                            // the tourney is a GV tourney. A null entryFee compares unequal to
                            // "Free", so the note still shows.
                            if (!entryFee.equals("Free", true) && !isGvTourney) {
                                Spacer(modifier = Modifier.height(12.dp))
                                Text(
                                    text = cancelationNote,
                                    color = colorResource(id = R.color.TOURNEY_BOTTOM_SHEET_CANCELLATION_FRAG_NOTE),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = A23FontFamily(),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    } else {
                        Column(
                            modifier = Modifier.padding(top = 20.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // In two-entry mode each radio item receives its split fee value and
                            // its error message. Clicks on a disabled method are ignored inside
                            // RadiobuttonItem.
                            if (hasTwoEntries) {
                                val titleColor = if (isOEM) Color(0xCCFFFDEA) else Color(0xCCF2F2F2)
                                Column(
                                    modifier = Modifier.padding(bottom = 20.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "Select Entry Method",
                                        modifier = Modifier
                                            .padding(bottom = 12.dp)
                                            .fillMaxWidth(),
                                        color = titleColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = A23FontFamily(),
                                        textAlign = TextAlign.Center
                                    )
                                    Column(modifier = Modifier.padding(top = 10.dp)) {
                                        // The label "Cash" gives the " Cash" suffix in
                                        // getEntryValueLabel. For example, a cashValue of "100"
                                        // displays as "100 Cash".
                                        RadiobuttonItem(
                                            selected = selectGateWay.value == "cash",
                                            onClick = { selectGateWay.value = "cash" },
                                            label = "Cash",
                                            enable = gateWayCashEnable.value,
                                            entryValue = cashValue,
                                            errorMsg = cashRegister.first ?: "",
                                            isOEM = isOEM
                                        )
                                        Spacer(modifier = Modifier.height(20.dp))
                                        // The label "acePoint" matches "acepoint" ignoring case in
                                        // getEntryValueLabel, so this row gets the Ace Points or
                                        // Black Points suffix.
                                        RadiobuttonItem(
                                            selected = selectGateWay.value == "acePoint",
                                            onClick = { selectGateWay.value = "acePoint" },
                                            label = "acePoint",
                                            enable = gateWayAPEnable.value,
                                            entryValue = acePointValue,
                                            errorMsg = acePointRegisterError ?: "",
                                            isOEM = isOEM
                                        )
                                    }
                                }
                            } else {
                                Column(
                                    modifier = Modifier.padding(bottom = 20.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Single-entry mode shows only the formatted entryValue. With
                                    // a null status this is "Entry: " followed by an empty string.
                                    Text(
                                        text = buildAnnotatedString {
                                            withStyle(SpanStyle(
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight(400),
                                                color = colorResource(id = R.color.tourney_bottom_sheet_body_text_color),
                                                fontFamily = A23FontFamily()
                                            )
                                            ) {
                                                append("Entry: ")
                                            }
                                            withStyle(SpanStyle(
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight(500),
                                                color = colorResource(id = R.color.tourney_bottom_sheet_body_spannable_text_color),
                                                fontFamily = A23FontFamily()
                                            )
                                            ) {
                                                append(entryValue)
                                            }
                                        }
                                    )
                                }
                            }

                            // The reminder row appears only when calendar permission is granted,
                            // the tab type is not "Sit&Go" in any case, the status is present and
                            // late registration is off. The same condition is repeated in the
                            // Register box padding below, so both must change together.
                            if (TourneyReminderUtils.getInstance().hasCalendarPermission(LocalContext.current)
                                && !tourneyGameDefStatus?.tourneyTabType.equals("Sit&Go", true)
                                && tourneyGameDefStatus != null && !tourneyGameDefStatus.isLateRegisterEnabled
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The checkbox is shrunk to 12dp with zero padding. Checked
                                    // and unchecked states share one outline colour, so only the
                                    // tick colour shows the difference.
                                    Checkbox(
                                        modifier = Modifier
                                            .padding(0.dp)
                                            .size(12.dp),
                                        checked = termAndConditionChecked.value,
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = colorResource(id = R.color.tourney_bottom_sheet_registration_checkboxcolor),
                                            uncheckedColor = colorResource(id = R.color.tourney_bottom_sheet_registration_checkboxcolor),
                                            checkmarkColor = colorResource(id = R.color.tourney_bottom_sheet_registration_checkbox_tick_color)
                                        ),
                                        onCheckedChange = { termAndConditionChecked.value = it }
                                    )
                                    Text(
                                        text = "Remind me",
                                        modifier = Modifier.padding(start = 12.dp),
                                        color = colorResource(id = R.color.tourney_bottom_sheet_registration_remind_me_txt_color),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = A23FontFamily()
                                    )
                                }
                            } else {
                                // When the row is hidden, the reminder flag is written false
                                // during composition. The Register click then reports no reminder
                                // even though the state started as true.
                                termAndConditionChecked.value = false
                            }

                            // Top padding is 16dp only when the reminder row is shown. Otherwise
                            // the button follows the entry text directly. The box is fixed at 253
                            // by 42dp.
                            Box(
                                modifier = Modifier
                                    .padding(
                                        top = if (TourneyReminderUtils.getInstance().hasCalendarPermission(LocalContext.current)
                                            && !tourneyGameDefStatus?.tourneyTabType.equals("Sit&Go", true)
                                            && tourneyGameDefStatus != null && !tourneyGameDefStatus.isLateRegisterEnabled
                                        ) 16.dp else 0.dp
                                    )
                                    .width(253.dp)
                                    .height(42.dp)
                            ) {
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .clip(RoundedCornerShape(4.dp, 4.dp, 8.dp, 8.dp))
                                        .background(if (isOEM) Color(0xFFF0E9DC) else Color.Transparent),
                                    contentAlignment = Alignment.Center
                                ) {}
                                // The row sends the current reminder flag and selectGateWay, which
                                // is either the default from getDefaultGateWay or the user's radio
                                // choice. Because fillMaxSize comes after the 1dp OEM padding, the
                                // backing box shows as a thin strip above the gradient.
                                Row(
                                    modifier = Modifier
                                        .clickable { onRegisterClick(termAndConditionChecked.value, selectGateWay.value) }
                                        .align(Alignment.Center)
                                        .padding(top = if (isOEM) 1.dp else 0.dp)
                                        .background(
                                            brush = Brush.verticalGradient(buttonColors),
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                        .fillMaxSize(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = if (tourneyRunTime.equals("Late Reg.", true)) "Late Register" else "Register",
                                        modifier = Modifier,
                                        color = colorResource(id = R.color.generic_yes_button_txt_white_black_color),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = A23FontFamily()
                                    )
                                }
                            }
                        }
                        // The terms text is shown only in register mode, below the button, and
                        // defaults to an empty string.
                        Text(
                            text = tnCText,
                            modifier = Modifier.padding(16.dp),
                            color = colorResource(id = R.color.TOURNEY_BOTTOM_SHEET_REGISTRATION_FRAG_NOTE),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = A23FontFamily(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview passes a null status. This exercises the null paths: no reminder row, an empty
 * "Entry:" value and the plain "Register" label.
 */
@Composable
@Preview
fun TourneyGameConfirmationBottomSheetPreview() {
    TourneyRegistrationConfirmationScreen(
        isRegistrationCancel = false,
        tourneyGameDefStatus = null,
        onRegisterClick = { _, _ -> },
        onDismissClick = {}
    )
}


/**
 * Draws one entry-method option: a radio button with its fee label and, when errorMsg is not
 * empty, an error line indented beneath it. The enable flag controls both clickability and the
 * dimmer colours.
 */
@Composable
fun RadiobuttonItem(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    enable: Boolean,
    entryValue:String,
    errorMsg: String,
    isOEM: Boolean
) {
    // Note that label is used as a type key here. "acePoint" in any case gets the points suffix,
    // and any other label gets " Cash".
    val entryValueLabel = getEntryValueLabel(entryValue, label, isOEM)

    // When disabled, the text keeps the same hue with the alpha byte lowered from FF to B3, so it
    // looks faded rather than recoloured.
    val textColor = if (isOEM)
        if (enable) Color(0xFFCFB88D) else Color(0xB3CFB88D)
    else
        if (enable) Color(0xFFEABF69) else Color(0xB3EABF69)
    // On OEM builds the disabled colours are a faded cream. On other builds they are grey.
    val radioButtonColors = if (isOEM) {
        RadioButtonDefaults.colors(
            selectedColor = Color(0xFFCFB88D),
            unselectedColor = Color(0xFFE9DFCE),
            disabledSelectedColor = Color(0xB3E9DFCE),
            disabledUnselectedColor = Color(0xB3E9DFCE)
        )
    } else {
        RadioButtonDefaults.colors(
            selectedColor = Color(0xFFEABF69),
            unselectedColor = Color(0xFFFFFDEA),
            disabledSelectedColor = Color(0xFFBABABA),
            disabledUnselectedColor = Color(0xFFBABABA)
        )
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.clickable {
                if (enable) onClick()
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.size(12.dp),
                enabled = enable,
                colors = radioButtonColors
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = textColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = A23FontFamily()
                        )
                    ) {
                        append(entryValueLabel)
                    }
                }
            )
        }

        // The caller passes "" for a null message, so this check alone decides whether an error
        // line is drawn.
        if (errorMsg.isNotEmpty()) {
            Text(
                text = errorMsg,
                modifier = Modifier.padding(start = 25.dp, top = 5.dp),
                color = Color(0xFFF0745C),
                fontSize = 10.sp,
                fontWeight = FontWeight(500),
                fontFamily = A23FontFamily()
            )
        }
    }

}

/**
 * Cash is the default whenever it is enabled. Points become the default only when cash is disabled
 * and points are enabled. For example, (true, true) gives "cash", (false, true) gives "acePoint",
 * and (false, false) still gives "cash".
 */
fun getDefaultGateWay(gateWayCashEnable: Boolean, gateWayAPEnable: Boolean): String {
    return if (gateWayCashEnable && gateWayAPEnable) "cash"
    else if (!gateWayCashEnable && gateWayAPEnable) "acePoint"
    else "cash"
}

// Appends the currency label for the entry type, dropping an existing AP/BP suffix
fun getEntryValueLabel(entry: String, type: String, isOEM: Boolean): String {
    // The suffix name depends on the isOEM argument, but the AP/BP placeholder on the next line
    // comes from the global config. Both agree only when the caller passes the config's own flag.
    val currencyLabel = if (type.equals("acepoint", ignoreCase = true)) {
        if (isOEM) " Black Points (BP)" else " Ace Points (AP)"
    } else " Cash"

    val acePointPlaceholder = if (ConfigRummy.getInstance().rummyModel.appType.isOEM) " BP" else " AP"
    // Any occurrence of the trimmed placeholder is removed, so "50AP" with type "acePoint" on a
    // non-OEM config becomes "50 Ace Points (AP)". A plain "50" with type "Cash" becomes "50
    // Cash".
    return if (entry.contains(acePointPlaceholder.trim())) {
        entry.replace(acePointPlaceholder.trim(), "") + currencyLabel
    } else {
        entry + currencyLabel
    }
}

// Format entry fee value with currency based on isOEM and tabType
// entryValue may be e.g. "100 AP" or just "100" or "Free"
fun formatEntryValue(entryValue: String?, tourneyGameDef: TourneyGameDef?, isOEM: Boolean): String {
    // The tab type is compared with "ACEPOINT" ignoring case, so any casing of "Acepoint" selects
    // the points suffix. A null definition or tab type selects " Cash".
    val tabType = tourneyGameDef?.tourneyTabType
    val currencyLabel = if (tabType.equals("Acepoint".uppercase(Locale.ROOT), ignoreCase = true)) {
        if (isOEM) " Black Points (BP)" else " Ace Points (AP)"
    } else " Cash"

    return if (entryValue != null) {
        val acePointPlaceholder = if (ConfigRummy.getInstance().rummyModel.appType.isOEM) " BP" else " AP"
        // "Free" in any casing is returned unchanged, without a currency suffix, and is checked
        // before placeholder stripping.
        if (entryValue.equals("free", ignoreCase = true)) {
            entryValue
        } else if (entryValue.contains(acePointPlaceholder.trim())) {
            entryValue.replace(acePointPlaceholder.trim(), "") + currencyLabel
        } else {
            entryValue + currencyLabel
        }
    } else {
        ""
    }
}
