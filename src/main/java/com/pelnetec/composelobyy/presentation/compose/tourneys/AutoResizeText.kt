/*
 * Fits one text to its space by trial layout. Each layout pass that reports overflow or an
 * ellipsized last line lowers the font by one step, which triggers recomposition and another pass.
 * The text stays invisible until a pass fits or the size reaches the minimum. FontSizeRange
 * supplies the start, floor and step, and both pieces of state start over whenever the text or the
 * range changes.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes AutoResizeText may use: it starts at max and steps down towards min.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp
)

/**
 * Text that shrinks its font, one step at a time from the range's max, until it fits its space or
 * reaches the range's min; it is drawn only once its size is settled.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    /**
     * Keyed on text and fontSizeRange, so a new string or range starts again from max rather than
     * from the size the last one shrank to.
     */
    var fontSizeValue by remember(text, fontSizeRange) { mutableFloatStateOf(fontSizeRange.max.value) }
    /**
     * Gates drawing: while this is false, drawWithContent skips drawContent, so the oversized
     * trial layouts are never shown.
     */
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSizeValue.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val lastLine = result.lineCount - 1
            val tooBig = result.hasVisualOverflow || (lastLine >= 0 && result.isLineEllipsized(lastLine))
            if (tooBig && !readyToDraw) {
                // Worked example: with max 20sp, min 12sp and step 1sp, the trials run 20, 19 and
                // so on down to 13. At 13 the next value, 12, is not above min, so the size is
                // pinned to 12 and drawn even if it still overflows. The lastLine >= 0 guard keeps
                // isLineEllipsized from being asked about a text with no lines.
                val next = fontSizeValue - fontSizeRange.step.value
                // Uses <= so that a step landing on or below min clamps to exactly min; for
                // example, 13.5 − 1 = 12.5 against min 13 becomes 13.
                if (next <= fontSizeRange.min.value) {
                    fontSizeValue = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    fontSizeValue = next
                }
            } else {
                // Also reached when readyToDraw is already true and a later layout still
                // overflows, so once drawing starts, no further shrinking happens.
                readyToDraw = true
            }
        }
    )
}
