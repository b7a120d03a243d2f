package com.pelnetec.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily

// Editor for the problem report text: a rounded text box with a character
// counter and a submit button that is enabled once the trimmed text is longer
// than 7 characters.
@Composable
fun ProblemEditText(problemText: String, onTextChange: (String) -> Unit, onSubmit: (String) -> Unit) {
    // The initial problemText is read only on first composition; later changes to the parameter do
    // not reset the field, which owns its text from then on.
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

    // The enable rule counts trimmed length, so "   abcdefg  " (7 visible characters) stays
    // disabled while "abcdefgh" (8) enables. The same test guards the Send key, the click handler
    // and the label colour, and all four must change together.
    val submitBtnGradient =
        if (text.trim().length > 7) enabledGradient else disabledGradient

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
            fontFamily = a23FontFamily()
        )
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
                        // The untrimmed text is submitted; trimming is used only to decide whether
                        // submitting is allowed.
                        onSubmit(text)
                        // Clearing after submit and reporting the empty string keeps the caller's
                        // copy in step and brings back the placeholder.
                        text = ""
                        onTextChange(text)
                    }
                    focusManager.clearFocus()
                }
            ),
            cursorBrush = SolidColor(Color.White),
            onValueChange = { value ->
                if (value.length <= 500) {
                    // Keeps every character except the six symbols in excludeSymbols; a paste of
                    // "a#b:c" becomes "abc". The length check above runs on the unfiltered value,
                    // so a 500-character paste that holds symbols is rejected whole, not trimmed.
                    val textFilter = value.filter { character -> character.toString() !in excludeSymbols }
                    // onTextChange fires only when the filtered text differs, so typing an
                    // excluded symbol alone changes nothing and raises no callback.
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
                    // Checks the untrimmed text, so a field holding only spaces hides the
                    // placeholder.
                    if (text.isEmpty()) {
                        Text(
                            text = "Please type your problem here...",
                            color = Color(0xFFFFFFFF).copy(alpha = 0.6f),
                            fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = a23FontFamily()
                        )
                    }
                    // Drawn after the placeholder so the cursor and typed text sit on top of it.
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
            // Counts raw characters, spaces included, not the trimmed length used for enabling.
            Text(
                text = "${text.length}/ 500 characters",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = a23FontFamily()
            )
            // With no click handler attached, taps on a disabled button do nothing; the modifier
            // is rebuilt on each recomposition as the text changes.
            var clickableModifier: Modifier = Modifier
            if (text.trim().length > 7) {
                clickableModifier = clickableModifier.noRippleClickable {
                    onSubmit(text)
                    text = ""
                    onTextChange(text)
                }
            }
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
                    fontFamily = a23FontFamily()
                )
            }
        }
    }
}
