package com.pelnetec.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.a23FontFamily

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
    var isExpanded by remember { mutableStateOf(false) }
    var isScrolled by remember { mutableStateOf(true) }
    // Seeded from inProblemText only on first composition; later changes to the parameter are
    // ignored, so edits are kept here and also pushed out through onProblemTextChange.
    var problemText by remember {
        mutableStateOf(inProblemText)
    }
    // Keyed on showReportAProblemAck so the captured state check uses the current value; without
    // the key a stale lambda could keep toggling after the state changes.
    val rowClicked: () -> Unit = remember(showReportAProblemAck) {
        {
            if (isOtherAssistState(showReportAProblemAck)) {
                isExpanded = !isExpanded
                // Expanding clears isScrolled, which triggers scrollOnShow below; collapsing sets
                // it back to true so no scroll runs.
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
                fontFamily = a23FontFamily()
            )

            // Conditional icon on the right
            if (isOtherAssistState(showReportAProblemAck)) {
                // Show collapse or expand icon based on expansion state
                val iconResId = if (isExpanded) {
                    R.drawable.icon_collapse
                } else {
                    R.drawable.icon_expand
                }

                // Both the icon and the title share rowClicked, so either one toggles the input.
                Image(
                    imageVector = ImageVector.vectorResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen._13sdp)).noRippleClickable(
                        onClick = rowClicked
                    )
                )
            }
        }
        // Outside the other-assist state the acknowledgement is always shown, whatever isExpanded
        // holds; in that state content appears only while expanded.
        if (isExpanded || !isOtherAssistState(
                showReportAProblemAck
            )
        ) {
            if (!isOtherAssistState(showReportAProblemAck)) {
                showProblemReportedAck(showReportAProblemAck)
            } else {
                // Shadows the parameter with the locally edited text so the field shows what the
                // user typed.
                val inProblemText = problemText
                problemEditText(
                    inProblemText,
                    {
                        problemText = it
                        onProblemTextChange(it)
                    },
                    onSubmit
                )
            }
        }
        // Run the scroll callback once each time the scroll flag is cleared
        if (!isScrolled) {
            isScrolled = true
            // The effect is keyed on Unit but only enters composition on the recomposition where
            // isScrolled was false, so each expand from the row click launches one new scroll; the
            // flag is reset first so the next recomposition removes the effect again.
            LaunchedEffect(Unit) {
                scrollOnShow.invoke()
            }
        }
    }
}
