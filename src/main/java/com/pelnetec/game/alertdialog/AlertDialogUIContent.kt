/*
 * Builds the body of a two-button alert dialog inside a ConstraintLayout scope. The body has a
 * header with the title and an optional close icon, a centred message, and a left and right
 * button, with a countdown ring drawn over whichever button the timer state names. Content first
 * marks the content as composed and records the composition source. It then resets the scope and
 * creates fresh references before placing any child. Each child's placement comes from a helper
 * builder, chaining header, then message, then left button, then right button. After composition a
 * SideEffect passes the scope, the start and end holders and the channel to
 * CaptureConstraintSetAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.pelnetec.game.alertdialog

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

import kotlinx.coroutines.channels.Channel

import unnamed.CountdownGradientCircularProgressBar

/**
 * Holds the dialog text, styling, callbacks and sizes, plus the state holders and channel shared
 * with the enclosing layout. Only Content reads them, and the shared holders are written only
 * through the steps inside it.
 */
class AlertDialogUIContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val end: MutableState<ConstraintSet?>,
    private val start: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>,
    private val titleText: String,
    private val message: AnnotatedString,
    private val onHeaderIconClick: (() -> Unit)?,
    private val leftButtonText: String,
    private val rightButtonText: String,
    private val rightBtnGradient: Brush,
    private val timerViewSize: Dp,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val buttonMargin: Dp,
    private val timerState: TimerState,
    private val gapBetweenButtons: Dp,
    private val onLeftButtonClick: () -> Unit,
    private val onRightButtonClick: () -> Unit,
    private val messageMargin: Dp,
    private val messageFontWeight: FontWeight,
    private val messageInlineMap: Map<String, InlineTextContent>,
    private val timerTextize: TextUnit,
    private val strokeWidthForTimer: Dp,
) {
    /**
     * Must run inside the ConstraintLayout content lambda that owns scope, because it writes state
     * during composition and places children with constrainAs.
     */
    @Composable
    fun Content() {
        // Let the surrounding ConstraintLayout know its content was composed
        contentTracker.value = Unit
        // Only an Unknown source is moved to Content; a value that is already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's earlier constraint state before createRefs, so each composition
        // builds its references anew rather than adding to those from the last pass.
        scope.reset()

        // Inside this block constrainAs and createRefs resolve against scope, so every child below
        // is laid out by this ConstraintLayout.
        with(scope) {
            // The fifth reference is created but not attached to any child
            val (
                header,
                infoText,
                leftBtn,
                rightBtn,
                extraRef
            )= createRefs()

            // Only the top corners are rounded, with _7sdp. TopEnd alignment pins the close icon
            // to the header's top-right corner while the Row below spans the full width.
            Box(
                modifier = Modifier
                    .constrainAs(header) {
                        ConstrainToParent(this)
                    }
                    .background(
                        color = colorResource(R.color.drop_game_dialog_header_bg),
                        shape = RoundedCornerShape(topStart = dimensionResource(R.dimen._7sdp), topEnd = dimensionResource(R.dimen._7sdp))
                    )
                    .padding(vertical = dimensionResource(R.dimen._10sdp)),
                contentAlignment = Alignment.TopEnd
            ) {
                // The Row fills the header width, so the title stays centred whether or not the
                // close icon is drawn over it.
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The dimension's dp number is reused as an sp number. For example, a _12sdp
                    // of 14dp gives a fontSize of 14.sp.
                    Text(
                        text = titleText,
                        color = colorResource(R.color.game_info_dialog_title_text_color),
                        fontSize = dimensionResource(R.dimen._12sdp).value.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = A23FontFamily(),
                        textAlign = TextAlign.Center,
                    )
                }
                
                // The close icon exists only when a callback is given. The check on this private
                // val smart-casts it, so invoke below needs no safe call.
                if (onHeaderIconClick != null) {
                    Image(
                        painter = painterResource(R.drawable.close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen._2sdp),
                                end = dimensionResource(R.dimen._15sdp)
                            )
                            .size(dimensionResource(R.dimen._9sdp))
                            .noRippleClickable {
                                onHeaderIconClick.invoke()
                            }
                    )
                }
            }

            // messageMargin is used twice: it is passed to the placement helper and also applied
            // as horizontal padding inside the constrained bounds.
            Text(
                text = message,
                modifier = Modifier
                    .constrainAs(infoText) {
                        // The helper returns a block, which is invoked here with the
                        // ConstrainScope receiver to apply its constraints to infoText.
                        ConstrainBelowTitle(header, bottomPadding, messageMargin)(this)
                    }
                    .padding(horizontal = messageMargin),
                color = colorResource(R.color.drop_game_dialog_text_color),
                fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                fontWeight = messageFontWeight,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.Center,
                inlineContent = messageInlineMap
            )

            // The left button's placement also depends on rightBtn, so the two buttons are
            // positioned as a pair under the message.
            Box(
                modifier = Modifier.constrainAs(leftBtn) {
                    ConstrainInfoText(infoText, topPadding, timerViewSize, bottomPadding, buttonMargin, rightBtn)(this)
                },
                contentAlignment = Alignment.TopEnd
            ) {
                // The top and end padding equal half the timer diameter, so the ring placed at the
                // box's top-right is centred on the button's corner. For example, a 24dp timer
                // insets the button by 12dp, and the ring's centre lands exactly on the button's
                // top-right corner.
                Text(
                    text = leftButtonText,
                    modifier = Modifier
                        .padding(top = timerViewSize / 2f, end = timerViewSize / 2f)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .border(
                            dimensionResource(R.dimen._1sdp),
                            colorResource(R.color.drop_game_dialog_btn_color_1),
                            RoundedCornerShape(dimensionResource(R.dimen._3sdp))
                        )
                        .padding(horizontal = dimensionResource(R.dimen._13sdp), vertical = dimensionResource(R.dimen._5sdp))
                        .noRippleClickable(onLeftButtonClick),
                    color = colorResource(R.color.drop_game_dialog_btn_color_1),
                    fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = A23FontFamily(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                
                // The ring is drawn only when the timer is set to this button. The half-diameter
                // inset above is kept even when no ring is shown.
                if (timerState.timerPosition == AlertDialogConstants.TimerPosition.LEFT_BUTTON) {
                    // The progress bar takes its stroke width as a pixel float, so the Dp value is
                    // converted with the current density.
                    CountdownGradientCircularProgressBar(
                        remaining = timerState.activeTime,
                        diameter = timerViewSize,
                        strokeWidth = with(LocalDensity.current) { strokeWidthForTimer.toPx() },
                        textSize = timerTextize,
                        total = timerState.maxTime,
                    )
                }
            }
            
            // The right button is placed from leftBtn, gapBetweenButtons and timerViewSize, so any
            // change to the left button's constraints moves this one as well.
            Box(
                modifier = Modifier.constrainAs(rightBtn) {
                    ConstrainLeftButton(leftBtn, gapBetweenButtons, timerViewSize, buttonMargin)(this)
                },
                contentAlignment = Alignment.TopEnd
            ) {
                // This button uses the same half-diameter inset as the left one, but fills the
                // text area with rightBtnGradient where the left button draws a border.
                Text(
                    text = rightButtonText,
                    modifier = Modifier
                        .padding(top = timerViewSize / 2f, end = timerViewSize / 2f)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .background(
                            brush = rightBtnGradient,
                            shape = RoundedCornerShape(dimensionResource(R.dimen._3sdp))
                        )
                        .padding(horizontal = dimensionResource(R.dimen._13sdp), vertical = dimensionResource(R.dimen._5sdp))
                        .noRippleClickable(onRightButtonClick),
                    color = colorResource(R.color.drop_game_dialog_btn_text_color),
                    fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = A23FontFamily(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                
                // This is the mirror of the left-button check. If timerPosition names neither
                // button, no countdown ring is shown at all.
                if (timerState.timerPosition == AlertDialogConstants.TimerPosition.RIGHT_BUTTON) {
                    CountdownGradientCircularProgressBar(
                        remaining = timerState.activeTime,
                        diameter = timerViewSize,
                        strokeWidth = with(LocalDensity.current) { strokeWidthForTimer.toPx() },
                        textSize = timerTextize,
                        total = timerState.maxTime,
                    )
                }
            }

            // SideEffect runs only after a composition has been applied, so the capture sees every
            // constrainAs call made above in this pass.
            SideEffect {
                // The action is built and invoked at once with the shared scope, the start and end
                // holders and the channel.
                CaptureConstraintSetAction(scope, start, end, channel)()
            }
        }
    }
}
