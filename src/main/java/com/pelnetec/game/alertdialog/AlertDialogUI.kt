/*
 * Draws a two-button dialog card in Compose. The card has a header bar with a title and an
 * optional close icon, then a centered message, then two buttons, all placed in a
 * ConstraintLayout. Data enters only through parameters, and taps are reported through the
 * callbacks, so the composable holds no state of its own. When timerState.timerPosition names the
 * left or right button, a circular countdown is drawn over that button's top-end corner. Both
 * buttons are inset by half the timer size, so the layout is the same whether or not a timer is
 * shown.
 */
package com.pelnetec.game.alertdialog

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily
import unnamed.CountdownGradientCircularProgressBar

/**
 * A null onHeaderIconClick hides the close icon. The default message is an empty AnnotatedString.
 * The margin defaults are read from dimension resources, which works because default arguments of
 * a composable are evaluated in composition.
 */
@Composable
fun AlertDialogUI(
    titleText: String,
    leftButtonText: String,
    rightButtonText: String,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    message: AnnotatedString = AnnotatedString(""),
    onHeaderIconClick: (() -> Unit)? = null,
    messageMargin : Dp = dimensionResource(id = R.dimen._20sdp),
    buttonMargin : Dp = dimensionResource(id = R.dimen._20sdp),
    messageFontWeight : FontWeight? = FontWeight.W700,
    timerState : TimerState = TimerState(),
    messageInlineMap : Map<String,InlineTextContent> = mapOf()
) {

    // Both brushes are rebuilt from color resources on each recomposition. The border gradient
    // runs start, middle, start, so its two ends match.
    val rightBtnGradient = Brush.verticalGradient(listOf(colorResource(id = R.color.drop_game_dialog_btn_color_1), colorResource(id = R.color.drop_game_dialog_btn_color_2)))
    val borderCode1gradiant = Brush.horizontalGradient(listOf(colorResource(id = R.color.game_info_dialog_border_start_color),colorResource(id = R.color.game_info_dialog_border_middle_color), colorResource(id = R.color.game_info_dialog_border_start_color)))

    // bottomPadding serves twice: as the gap below the header and as the gap below the buttons.
    val bottomPadding = dimensionResource(id = R.dimen._13sdp)
    val topPadding = dimensionResource(id = R.dimen._17sdp)
    val gapBetweenButtons = dimensionResource(id = R.dimen._10sdp)
    val timerViewSize = dimensionResource(id = R.dimen._18sdp)
    // The timer text is a fixed 9sp rather than an sdp resource. The stroke width is converted to
    // pixels where the timer is drawn.
    val timerTextize = 9.sp
    val strokeWidthForTimer = 12.dp

    // Border and background share the same 7sdp corner radius, so the gradient outline follows the
    // filled shape exactly.
    ConstraintLayout(
        modifier = Modifier
            .border(dimensionResource(id = R.dimen._1sdp), borderCode1gradiant, RoundedCornerShape(dimensionResource(id = R.dimen._7sdp)))
            .background(colorResource(id = R.color.drop_game_dialog_bg), RoundedCornerShape(dimensionResource(id = R.dimen._7sdp)))
    ) {
        val (header, infoText, leftButton, rightButton, extraRef) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(header){
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the header across the full card, so its rounded
                    // top corners line up with the card's own corners.
                    width = Dimension.fillToConstraints
                }
                .background(
                    colorResource(id = R.color.drop_game_dialog_header_bg),
                    RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen._7sdp),
                        topEnd = dimensionResource(id = R.dimen._7sdp),
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(vertical = dimensionResource(id = R.dimen._10sdp)),
            contentAlignment = Alignment.TopEnd
        ) {
            // The full-width Row centers the title across the whole header. The close icon is a
            // sibling aligned TopEnd, so it overlays the Row instead of pushing the title
            // sideways.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = titleText,
                    color = colorResource(id = R.color.game_info_dialog_title_text_color),
                    fontWeight = FontWeight.W700,
                    fontSize = dimensionResource(id = R.dimen._12sdp).value.sp,
                    fontFamily = A23FontFamily(),
                    textAlign = TextAlign.Center
                )
            }
            // The close icon is composed only when a callback was supplied.
            onHeaderIconClick?.let { onClick ->
                Image(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(id = R.dimen._2sdp),
                            end = dimensionResource(R.dimen._15sdp),
                            bottom = 0.dp
                        )
                        .size(dimensionResource(id = R.dimen._9sdp))
                        .noRippleClickable { onClick() }
                )
            }
        }
        Text(
            text = message,
            color = colorResource(id = R.color.drop_game_dialog_text_color),
            fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(infoText){
                    // The message is inset by messageMargin twice, once by the constraint margins
                    // and once by the padding below. With the 20sdp default, the text starts 40sdp
                    // from each card edge.
                    top.linkTo(header.bottom, margin = bottomPadding)
                    start.linkTo(parent.start, margin = messageMargin)
                    end.linkTo(parent.end, margin = messageMargin)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = messageMargin),
            inlineContent = messageInlineMap,
            fontWeight = messageFontWeight
        )
        Box(
            modifier = Modifier
                .constrainAs(leftButton){
                    // The box starts topPadding plus half the timer below the message, which is 17
                    // + 9 = 26sdp with the defaults. The Text inside adds another 9sdp of top
                    // padding, so the visible button begins 35sdp down. A timer at the box's
                    // top-end corner then has room for its upper half.
                    top.linkTo(infoText.bottom, margin = topPadding + timerViewSize / 2)
                    bottom.linkTo(parent.bottom, margin = bottomPadding)
                    start.linkTo(parent.start, margin = buttonMargin)
                    // This link, together with the right box linking its start back to this box's
                    // end, forms a horizontal chain, so the two buttons are positioned together
                    // between the card margins.
                    end.linkTo(rightButton.start)
                },
            contentAlignment = Alignment.TopEnd
        ){
            Text(
                text = leftButtonText,
                modifier = Modifier
                    // Leaves room for the countdown timer drawn at the top-end corner
                    .padding(top = timerViewSize / 2, end = timerViewSize / 2)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .border(dimensionResource(id = R.dimen._1sdp), colorResource(id = R.color.drop_game_dialog_btn_color_1), RoundedCornerShape(dimensionResource(id = R.dimen._3sdp)))
                    .padding(horizontal = dimensionResource(id = R.dimen._13sdp), vertical = dimensionResource(id = R.dimen._5sdp))
                    .noRippleClickable {
                        onLeftButtonClick()
                    },
                color = colorResource(id = R.color.drop_game_dialog_btn_color_1),
                fontWeight = FontWeight.W700,
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                maxLines = 1,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
            // Drawn after the Text, the timer paints on top of it. Because the Text has half-size
            // end and top padding, the timer's center falls on the button's top-end corner.
            if (timerState.timerPosition == AlertDialogConstants.TimerPosition.LEFT_BUTTON){
                // The stroke width is passed in pixels via LocalDensity. activeTime and maxTime
                // are passed on as the current and total values.
                CountdownGradientCircularProgressBar(timerState.activeTime,timerViewSize,with(LocalDensity.current) { strokeWidthForTimer.toPx() }, textSize = timerTextize, total = timerState.maxTime)
            }
        }
        Box(
            modifier = Modifier
                .constrainAs(rightButton) {
                    // Pinning both the top and bottom to the left box keeps the two buttons
                    // vertically aligned.
                    top.linkTo(leftButton.top)
                    bottom.linkTo(leftButton.bottom)
                    // The left box already carries 9sdp of transparent end padding. A margin of 10
                    // - 9 = 1sdp therefore leaves a visible 10sdp gap between the two buttons.
                    start.linkTo(leftButton.end, margin = gapBetweenButtons - timerViewSize / 2)
                    end.linkTo(parent.end, margin = buttonMargin)
                },
            contentAlignment = Alignment.TopEnd
        ) {
            Text(
                text = rightButtonText,
                modifier = Modifier
                    .padding(top = timerViewSize / 2, end = timerViewSize / 2)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .background(
                        rightBtnGradient,
                        RoundedCornerShape(dimensionResource(id = R.dimen._3sdp))
                    )
                    .padding(horizontal = dimensionResource(id = R.dimen._13sdp), vertical = dimensionResource(id = R.dimen._5sdp))
                    .noRippleClickable { onRightButtonClick() },
                color = colorResource(id = R.color.drop_game_dialog_btn_text_color),
                fontWeight = FontWeight.W700,
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                maxLines = 1,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
            // This is the same overlay as on the left button, here anchored to the right button's
            // top-end corner.
            if (timerState.timerPosition == AlertDialogConstants.TimerPosition.RIGHT_BUTTON){
                CountdownGradientCircularProgressBar(timerState.activeTime,timerViewSize,with(LocalDensity.current) { strokeWidthForTimer.toPx() }, textSize = timerTextize, total = timerState.maxTime)
            }
        }
    }
}

/**
 * The preview uses only the required arguments, so it shows an empty message and no close icon,
 * and the timer's placement comes from the default TimerState.
 */
@Preview
@Composable
fun pre() {
    AlertDialogUI(
        titleText = "seated Out",
        leftButtonText = "Leave Table",
        rightButtonText = "Next Game",
        onLeftButtonClick = {},
        onRightButtonClick = {},
    )
}
