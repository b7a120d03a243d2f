/*
 * Compose UI pieces for the game settings dialog: a labelled toggle row, a gradient "NEW" badge,
 * and a report-a-problem section. ReportProblemLayout drives that section: it holds the expanded
 * flag, a scroll flag and a draft text, and shows either ProblemReportedAck or ProblemEditText.
 * Which one it shows depends on the AckType value and on isOtherAssistState. ProblemEditText keeps
 * its own copy of the draft, filters each edit and reports changes and submits upward. The
 * parent's copy lets the draft survive collapsing and re-expanding. After each expand from the
 * title row, the caller's scroll callback runs once.
 */
package com.pelnetec.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.startup.ConfigRummy
import androidx.compose.runtime.LaunchedEffect

/**
 * Settings row with the label at the left edge and a toggle at the right edge. It holds no toggle
 * state itself: currentToggleState comes from the caller, and every value ToggleButton reports is
 * forwarded unchanged to onToggleStateChanged.
 */
@Composable
fun GameSettingsLayoutRowItem(
    key: String,
    currentToggleState: Boolean,
    onToggleStateChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._16sdp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = key,
            color = colorResource(R.color.game_info_dialog_default_value_color),
            fontSize = dimensionResource(R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily()
        )

        ToggleButton(currentToggleState) { onToggleStateChanged(it) }
    }
}

/**
 * Badge sized to its own text, with a four-colour left-to-right gradient behind it, 2-unit rounded
 * corners and 2 units of horizontal padding.
 */
@Composable
fun NewTag() {
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            colorResource(R.color.new_tag_color_1),
            colorResource(R.color.new_tag_color_2),
            colorResource(R.color.new_tag_color_3),
            colorResource(R.color.new_tag_color_4),
        )
    )
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .background(gradient, RoundedCornerShape(dimensionResource(R.dimen._2sdp)))
            .padding(horizontal = dimensionResource(R.dimen._2sdp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "NEW",
            color = Color(0xFF080D1A),
            fontSize = dimensionResource(R.dimen._8sdp).value.sp,
            fontWeight = FontWeight.W700,
            lineHeight = dimensionResource(R.dimen._10sdp).value.sp,
            fontFamily = A23FontFamily()
        )
    }
}

// Editor for the problem report text: a rounded text box with a character
// counter and a submit button that is enabled once the trimmed text is longer
// than 7 characters.
@Composable
fun ProblemEditText(problemText: String, onTextChange: (String) -> Unit, onSubmit: (String) -> Unit) {
    // remember has no key, so problemText is read only on first composition; later changes to the
    // argument do not reset the field, and the caller hears about the text only through
    // onTextChange.
    var text by remember { mutableStateOf(problemText) }
    val enabledGradient = Brush.verticalGradient(
        colors = listOf(
            colorResource(id = R.color.report_problem_submit_btn_enabled_color_1),
            colorResource(id = R.color.report_problem_submit_btn_enabled_color_2)
        )
    )
    val disabledGradient = Brush.verticalGradient(
        colors = listOf(
            colorResource(id = R.color.report_problem_submit_btn_disabled_color_1),
            colorResource(id = R.color.report_problem_submit_btn_disabled_color_2)
        )
    )

    // The same rule, trimmed length above 7, is checked for the button colour, the label colour,
    // the click handler and the IME send action, so a new threshold must be set in all four. For
    // example, "  hello  " trims to 5 and stays disabled, while "hello world" has 11 characters
    // and enables submit.
    val submitBtnGradient =
        if (text.trim().length > 7) enabledGradient else disabledGradient

    // Each typed character is turned into a one-character string and looked up in this set, so
    // only single-character symbols can be excluded.
    val excludeSymbols = remember { setOf("#", ":", "$", "^", "/", "*") }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen._103sdp))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen._7sdp)))
            .background(colorResource(id = R.color.report_problem_box_bg))
            .padding(dimensionResource(id = R.dimen._7sdp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val editTextStyle = TextStyle(
            color = Color.White,
            fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = A23FontFamily()
        )
        // weight(1f) gives the field all the column height left over after the counter row, inside
        // the fixed 103-unit box.
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            value = text,
            textStyle = editTextStyle,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(
                onSend = {
                    if (text.trim().length > 7) {
                        // Send submits only when the rule holds, but focus is cleared either way,
                        // which drops the keyboard. The text is passed to onSubmit before it is
                        // cleared, and the empty value is then reported so the parent's draft
                        // resets too.
                        onSubmit(text)
                        text = ""
                        onTextChange(text)
                    }
                    focusManager.clearFocus()
                }
            ),
            cursorBrush = SolidColor(Color.White),
            onValueChange = { value ->
                if (value.length <= 500) {
                    // An edit that would exceed 500 characters is dropped whole, not truncated,
                    // and the check runs before symbols are removed. If the filtered value equals
                    // the current text, nothing changes and onTextChange is not called. For
                    // example, typing "#" after "abc" gives "abc#", which filters back to "abc".
                    val textFilter = value.filter { character -> character.toString() !in excludeSymbols }
                    if (textFilter != text) {
                        text = textFilter
                        onTextChange(text)
                    }
                }
            },
            decorationBox = { innerTextField ->
                // placeholder shown while the field is empty, drawn beneath the text field
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder vanishes as soon as text holds any character, even only
                    // spaces, which still leave submit disabled.
                    if (text.isEmpty()) {
                        Text(
                            text = "Please type your problem here...",
                            color = Color(0xFFFFFFFF).copy(alpha = 0.6f),
                            fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = A23FontFamily()
                        )
                    }
                    innerTextField()
                }
            },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen._18sdp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The counter shows the untrimmed, already filtered length, the same length the 500
            // limit in onValueChange is checked against.
            Text(
                text = "${text.length}/ 500 characters",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = A23FontFamily()
            )
            // A handler is attached only while the rule holds, so a disabled button has no click
            // target at all rather than one that ignores taps.
            var clickableModifier: Modifier = Modifier
            if (text.trim().length > 7) {
                clickableModifier = clickableModifier.noRippleClickable {
                    onSubmit(text)
                    text = ""
                    onTextChange(text)
                }
            }
            // then(clickableModifier) follows background and padding, so the clickable area covers
            // the whole padded button.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .background(brush = submitBtnGradient, shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp)))
                    .padding(horizontal = dimensionResource(R.dimen._10sdp), vertical = dimensionResource(R.dimen._3sdp))
                    .then(clickableModifier),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Submit",
                    color = if (text.trim().length > 7) Color.White else colorResource(
                        id = R.color.report_problem_submit_btn_text_disabled_color
                    ),
                    fontSize = dimensionResource(id = R.dimen._8sdp).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = A23FontFamily()
                )
            }
        }
    }
}

/**
 * Reads and writes the value of the state object directly. A write triggers recomposition of any
 * composable that reads that state.
 */
fun getStateText(state: MutableState<String>): String {
    return state.value
}

fun setStateText(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Any value other than ACK_FOR_FAILED, including ACK_FOR_SUCCESS and values not in AckType, shows
 * the thanks message in one colour. Only ACK_FOR_SUCCESS adds the tick icon.
 */
@Composable
fun ProblemReportedAck(rapAck: Int) {
    val whiteColor = Color(0xFFFFFFFF)
    val blueColor = Color(0xFF91CFDE)

    Row(
            modifier =
            Modifier.fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen._3sdp)),
            horizontalArrangement =
                    Arrangement.spacedBy(dimensionResource(id = R.dimen._7sdp)),
            verticalAlignment = Alignment.Top
    ) {
        val textAnnotated =
            if (rapAck != AckType.ACK_FOR_FAILED) {
                // The as String cast throws if the game data has no entry for the key or the entry
                // is not a String; the failure message below is read the same way.
                val string = StringManager.getInstance().getGameData()[GameStrings.REPORT_A_PROB_THANKS_MSG] as String

                val mstring = string

                val formattedString = buildAnnotatedString {
                    append(mstring)
                    addStyle(style = SpanStyle(color = colorResource(id = R.color.report_problem_ack_text_color)),
                        start = 0,
                        end = mstring.length)
                }
                formattedString
            } else {
                // Both values come from the registered callbacks and replace the <SUPPORTEMAIL>
                // and <SUPPORT_NUMBER> markers in the template text.
                val supportNumberText = ConfigRummy.getInstance().getRummyCallbacks().getSupportNumber()
                val supportEmailText = ConfigRummy.getInstance().getRummyCallbacks().getSupportEmail()
                val gstring =
                    StringManager.getInstance().getGameData()[GameStrings.REPORT_A_PROB_MSG] as String
                val modifiedString =
                    gstring.replace("<SUPPORTEMAIL>", supportEmailText)
                        .replace("<SUPPORT_NUMBER>", supportNumberText)
                // The five style ranges assume the email appears before the number and both are
                // found in the message. For example, with a 5-character email and a 3-character
                // number in "Mail EEEEE or call NNN", start=5, end=10, start1=19 and end1=22. That
                // gives white 0–5, blue 5–10, white 10–19, blue 19–22 and white from 22 to the
                // end.
                val start = modifiedString.indexOf(supportEmailText)
                val end = start + supportEmailText.length

                val start1 = modifiedString.indexOf(supportNumberText)
                val end1 = start1 + supportNumberText.length

                // The support e-mail and number are highlighted, the rest of the message stays white
                val annotatedString = buildAnnotatedString {
                    append(modifiedString)
                    addStyle(style = SpanStyle(color = whiteColor), start = 0, end = start)
                    addStyle(style = SpanStyle(color = blueColor), start = start, end = end)
                    addStyle(style = SpanStyle(color = whiteColor), start = end, end = start1)
                    addStyle(style = SpanStyle(color = blueColor), start = start1, end = end1)
                    addStyle(style = SpanStyle(color = whiteColor), start = end1, end = modifiedString.length)
                }

                annotatedString
            }
        // With spacedBy in the row, the text starts 7 units after the tick when it is shown and at
        // the row's left padding otherwise.
        if (rapAck == AckType.ACK_FOR_SUCCESS) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_blue_tick),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen._12sdp))
            )

        }
        Text(
            text = textAnnotated,
            fontSize = dimensionResource(id = R.dimen._8sdp).value.sp, fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily(),
            lineHeight = dimensionResource(id = R.dimen._12sdp).value.sp,
        )
    }
}

/**
 * Int codes compared with rapAck in ProblemReportedAck, and passed in as showReportAProblemAck by
 * callers of ReportProblemLayout.
 */
object AckType {
    const val ACK_FOR_SUCCESS = 1
    const val ACK_FOR_FAILED = 2
}

/**
 * Shows the "Report a problem" title and, depending on [showReportAProblemAck],
 * either the acknowledgement content or an expandable problem input.
 */
@Composable
fun ReportProblemLayout(
    showReportAProblemAck: Int,
    inProblemText: String,
    onProblemTextChange: (String) -> Unit,
    scrollOnShow: suspend () -> Unit,
    onSubmit: (text: String) -> Unit
) {
    // Both flags change only inside rowClicked and the scroll effect. isScrolled starts true, so
    // no scroll runs on first composition.
    var isExpanded by remember { mutableStateOf(false) }
    var isScrolled by remember { mutableStateOf(true) }
    // Holds the draft while collapsed. Collapsing removes ProblemEditText from composition and
    // loses its remembered text, and on re-expand it is seeded again from this value.
    var problemText by remember {
        mutableStateOf(inProblemText)
    }
    // Keyed on showReportAProblemAck so the lambda is rebuilt when the state changes, while
    // isExpanded is read through its state delegate and is always current. Expanding sets
    // isScrolled to false, which adds the scroll effect; collapsing sets it to true, so no scroll
    // runs.
    val rowClicked: () -> Unit = remember(showReportAProblemAck) {
        {
            if (isOtherAssistState(showReportAProblemAck)) {
                isExpanded = !isExpanded
                isScrolled = !isExpanded
            }
        }
    }
    Column(
        Modifier.fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._10sdp)),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title text and the icon carry rowClicked; taps elsewhere in the row do nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._16sdp)),
            verticalAlignment = Alignment.CenterVertically, // Center content vertically
            horizontalArrangement = Arrangement.Start // Align content to the left
        ) {
            // Title text on the left
            Text(
                text = "Report a problem",
                modifier = Modifier
                    .noRippleClickable(onClick = rowClicked),
                color = colorResource(R.color.game_info_dialog_default_value_color),
                fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W500,
                fontFamily = A23FontFamily()
            )

            // Conditional icon on the right
            if (isOtherAssistState(showReportAProblemAck)) {
                // Show collapse or expand icon based on expansion state
                val iconResId = if (isExpanded) {
                    R.drawable.icon_collapse
                } else {
                    R.drawable.icon_expand
                }

                Image(
                    imageVector = ImageVector.vectorResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen._13sdp)).noRippleClickable(
                        onClick = rowClicked
                    )
                )
            }
        }
        // When isOtherAssistState is false the body shows whatever isExpanded holds, so the
        // acknowledgement needs no expand; in the other state the body follows isExpanded.
        if (isExpanded || !isOtherAssistState(
                showReportAProblemAck
            )
        ) {
            if (!isOtherAssistState(showReportAProblemAck)) {
                ProblemReportedAck(showReportAProblemAck)
            } else {
                // Shadows the parameter of the same name, so ProblemEditText is seeded from the
                // locally kept draft rather than the caller's initial value.
                val inProblemText = problemText
                ProblemEditText(
                    inProblemText,
                    {
                        // The local draft is updated before forwarding so both copies stay equal.
                        // onSubmit is passed through unchanged, and after a submit ProblemEditText
                        // reports the cleared text through this lambda.
                        problemText = it
                        onProblemTextChange(it)
                    },
                    onSubmit
                )
            }
        }
        // Run the scroll callback once each time the scroll flag is cleared
        if (!isScrolled) {
            // The effect is keyed on Unit but only enters composition on the recomposition where
            // isScrolled was false, so each expand from the row click launches one new scroll; the
            // flag is set again once the scroll has finished, so the next recomposition removes
            // the effect without cancelling it.
            LaunchedEffect(Unit) {
                scrollOnShow.invoke()
                isScrolled = true
            }
        }
    }
}
