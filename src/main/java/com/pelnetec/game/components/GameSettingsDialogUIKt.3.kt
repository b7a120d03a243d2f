package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.startup.ConfigRummy

fun getStateText(state: MutableState<String>): String {
    return state.value
}

fun setStateText(state: MutableState<String>, s: String) {
    state.value = s
}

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
                // The `as String` cast throws if the key is absent or maps to a non-string value.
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
                val supportNumberText = ConfigRummy.getInstance().getRummyCallbacks().getSupportNumber()
                val supportEmailText = ConfigRummy.getInstance().getRummyCallbacks().getSupportEmail()
                val gstring =
                    StringManager.getInstance().getGameData()[GameStrings.REPORT_A_PROB_MSG] as String
                // Both placeholders are replaced everywhere they occur, so the offsets below come
                // from the finished text.
                val modifiedString =
                    gstring.replace("<SUPPORTEMAIL>", supportEmailText)
                        .replace("<SUPPORT_NUMBER>", supportNumberText)
                // indexOf finds the first occurrence, so if the number text also appears inside
                // the e-mail text, start1 points there instead.
                val start = modifiedString.indexOf(supportEmailText)
                val end = start + supportEmailText.length

                val start1 = modifiedString.indexOf(supportNumberText)
                val end1 = start1 + supportNumberText.length

                // The support e-mail and number are highlighted, the rest of the message stays white
                val annotatedString = buildAnnotatedString {
                    append(modifiedString)
                    // The five spans assume the e-mail comes before the number in the template
                    // (start <= end <= start1 <= end1). For example, in "Write to <SUPPORTEMAIL>
                    // or call <SUPPORT_NUMBER>." with a 9-character e-mail, the e-mail spans 9..18
                    // and the number starts at 27, after " or call ".
                    addStyle(style = SpanStyle(color = whiteColor), start = 0, end = start)
                    addStyle(style = SpanStyle(color = blueColor), start = start, end = end)
                    addStyle(style = SpanStyle(color = whiteColor), start = end, end = start1)
                    addStyle(style = SpanStyle(color = blueColor), start = start1, end = end1)
                    addStyle(style = SpanStyle(color = whiteColor), start = end1, end = modifiedString.length)
                }

                annotatedString
            }
        // The tick is shown only on success, so other non-failed codes get the thanks text without
        // an icon.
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
            fontFamily = a23FontFamily(),
            lineHeight = dimensionResource(id = R.dimen._12sdp).value.sp,
        )
    }
}

/**
 * These are the values ProblemReportedAck checks. Only ACK_FOR_FAILED selects the support-contact
 * message.
 */
object AckType {
    const val ACK_FOR_SUCCESS = 1
    const val ACK_FOR_FAILED = 2
}
