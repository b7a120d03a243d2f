/*
 * Builds a practice-game win popup in Compose, layering a content card, a trophy image and a
 * looping Lottie animation inside one fixed-size Box. PracticeGameWinDialogUI decides once whether
 * the bonus strip appears, requiring both the flag and a non-blank message. It hands that result
 * to ContentView and uses the same result to choose the Box height, so the card and its container
 * stay in step. ContentView lays out the close icon, winner texts, action button and, when
 * allowed, BonusTextStrip. The close and button callbacks are only passed through and run from
 * no-ripple click handlers.
 */
package com.pelnetec.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

/**
 * Draws a fixed-height strip in three layers: the gradient background first, then a drawable
 * painted over it in drawBehind, then the centered one-line text on top.
 */
@Composable
fun BonusTextStrip(bonusMsg: String) {
    // The context is read here because the drawBehind lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // The color stops are symmetric: both edges use color 1 and the middle half, from 0.25 to
    // 0.75, uses color 2, so the strip fades the same way at each end.
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen._17sdp))
            .background(
                brush =
                    Brush.horizontalGradient(
                        colorStops =
                            arrayOf(
                                0f to colorResource(R.color.practice_popup_bonus_text_bg_color_1),
                                0.25f to colorResource(R.color.practice_popup_bonus_text_bg_color_2),
                                0.75f to colorResource(R.color.practice_popup_bonus_text_bg_color_2),
                                1f to colorResource(R.color.practice_popup_bonus_text_bg_color_1),
                            ),
                    ),
            ).drawBehind {
                // The drawable is fetched again on every draw pass. If getDrawable returns null,
                // the ?.apply block is skipped and only the gradient shows.
                ContextCompat.getDrawable(context, R.drawable.bonus_strip_bg_practice_game_win_popup)?.apply {
                    // The bounds are set to the strip's pixel size, with float sizes cut down by
                    // toInt, so the drawable stretches over the whole box.
                    updateBounds(0, 0, size.width.toInt(), size.height.toInt())
                    draw(drawContext.canvas.nativeCanvas)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // With maxLines of 1 and a fixed strip height, a long bonus message is clipped instead of
        // making the strip taller.
        Text(
            text = "Get a bonus of ${bonusMsg}",
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen._20sdp),
                    vertical = 0.dp,
                ),
            maxLines = 1,
            style =
                TextStyle(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                colorResource(R.color.practice_popup_bonus_text_color_1),
                                colorResource(R.color.practice_popup_bonus_text_color_2),
                                colorResource(R.color.practice_popup_bonus_text_color_3),
                            ),
                        ),
                    fontSize = dimensionResource(R.dimen._8sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = A23FontFamily(),
                    lineHeight = dimensionResource(R.dimen._12sdp).value.sp,
                ),
        )
    }
}

/**
 * Builds the dialog card as a Column that wraps its content height, with all children centered
 * horizontally unless they set their own alignment.
 */
@Composable
fun ContentView(
    modifier: Modifier = Modifier,
    showBonusStrip: Boolean,
    chipsWon: String,
    bonusMsg: String,
    btnText: String,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Because paint comes before padding, the FillBounds background also covers the bottom
    // padding, so the image stretches to the card's full wrapped height.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .paint(
                    painterResource(id = R.drawable.practice_game_win_popup_bg),
                    contentScale = ContentScale.FillBounds,
                ).padding(bottom = dimensionResource(R.dimen._14sdp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding comes before size and the click handler comes after it, so only the icon's
        // sized area responds to taps and the padding gaps do not.
        Image(
            painter = painterResource(id = R.drawable.cross_svg_symbol),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(
                        top = dimensionResource(id = R.dimen._8sdp),
                        end = dimensionResource(id = R.dimen._9sdp),
                    ).size(dimensionResource(id = R.dimen._7sdp))
                    .noRippleClickable { onCloseClick() },
        )

        // This tall spacer keeps the title below the area where the parent Box draws the trophy
        // image over the card.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._32sdp)))
        // The vertical brush shades the title from winner color 1 at the top to color 2 at the
        // bottom.
        Text(
            text = "WINNER!",
            style =
                TextStyle(
                    fontSize = dimensionResource(id = R.dimen._20sdp).value.sp,
                    fontWeight = FontWeight.W900,
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                colorResource(id = R.color.practice_popup_winner_text_color_1),
                                colorResource(id = R.color.practice_popup_winner_text_color_2),
                            ),
                        ),
                    fontFamily = A23FontFamily(),
                    lineHeight = dimensionResource(R.dimen._28sdp).value.sp,
                ),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._4sdp)))

        // chipsWon is inserted as given, with no formatting, so a caller passing "1000" gets "You
        // have won 1000 chips in this game."
        Text(
            text = "You have won ${chipsWon} chips in this game.",
            color = colorResource(R.color.RejoinGameAlert_text2_color),
            fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W400,
            fontFamily = A23FontFamily(),
            lineHeight = dimensionResource(R.dimen._13sdp).value.sp,
        )

        // The text keeps its leading space, and its line height is larger than the line above it,
        // which widens the gap before the button row.
        Text(
            text = " Why not win real money?",
            color = colorResource(R.color.RejoinGameAlert_text2_color),
            fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
            fontWeight = FontWeight.W500,
            fontFamily = A23FontFamily(),
            lineHeight = dimensionResource(R.dimen._21sdp).value.sp,
        )

        // The Row takes the full width and centers the button, so the button stays centered
        // whatever the length of btnText.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen._5sdp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The gradient background is applied before padding, so it fills the padded pill
            // shape. The click modifier is applied after padding, so it covers only the inner text
            // area.
            Text(
                text = btnText,
                modifier =
                    Modifier
                        .background(
                            brush =
                                Brush.verticalGradient(
                                    listOf(
                                        colorResource(id = R.color.practice_popup_btn_color_1), // Start color
                                        colorResource(id = R.color.practice_popup_btn_color_2), // End color
                                    ),
                                ),
                            shape =
                                RoundedCornerShape(
                                    dimensionResource(R.dimen._3sdp),
                                ),
                        ).padding(
                            horizontal = dimensionResource(id = R.dimen._13sdp),
                            vertical = dimensionResource(id = R.dimen._5sdp),
                        ).noRippleClickable { onButtonClick() },
                color = colorResource(id = R.color.generic_yes_button_txt_white_black_color),
                fontSize = dimensionResource(id = R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W700,
                fontFamily = A23FontFamily(),
                textAlign = TextAlign.Center,
            )
        }

        // By this point showBonusStrip already includes the non-blank check made by
        // PracticeGameWinDialogUI, so the strip is never drawn with an empty message.
        if (showBonusStrip) {
            val whyItsNull = "entered here - $bonusMsg"
            println(whyItsNull)
            // The spacer sits inside the condition, so when the strip is hidden the card ends at
            // the button row with no extra gap.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._8sdp)))
            BonusTextStrip(bonusMsg)
        }
    }
}

/**
 * Loads a Lottie composition from a raw resource and loops it forever. Until loading finishes the
 * composition is null, and LottieAnimation then draws nothing.
 */
@Composable
fun MyComposeLottieAnimation(
    rawRes: Int,
    modifier: Modifier,
) {
    // The composition is remembered for each resource ID, so it does not reload on recomposition
    // unless rawRes changes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // Progress is handed to LottieAnimation as a lambda, so the animation reads each new frame
    // value as it draws.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    // FillBounds stretches the animation to the caller's modifier size without keeping its aspect
    // ratio.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Practice Game Win Dialog.
 */
@Composable
fun PracticeGameWinDialogUI(
    showBonusStrip: Boolean,
    chipsWon: String,
    bonusMsg: String,
    btnText: String,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Example: with showBonusStrip true but bonusMsg set to " ", this is false, so the strip is
    // hidden and the shorter height is used.
    val getShowBonusStrip = showBonusStrip && bonusMsg.isNotBlank()

    // The Box draws its children in order: the card at the bottom, the trophy over it, and the
    // Lottie animation, shifted up by a negative offset, over both.
    Box(
        modifier =
            Modifier
                .width(dimensionResource(id = R.dimen._274sdp))
                .height(
                    if (getShowBonusStrip) {
                        // This taller height makes room for the spacer and strip, so the
                        // bottom-aligned card still leaves the same space above it for the trophy.
                        dimensionResource(id = R.dimen._252sdp)
                    } else {
                        // This shorter height applies whenever the strip is hidden, including when
                        // the flag is true but the message is blank.
                        dimensionResource(id = R.dimen._235sdp)
                    },
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content View at Bottom
        ContentView(
            modifier = Modifier.align(Alignment.BottomCenter),
            showBonusStrip = getShowBonusStrip,
            chipsWon = chipsWon,
            bonusMsg = bonusMsg,
            btnText = btnText,
            onCloseClick = onCloseClick,
            onButtonClick = onButtonClick,
        )
        // Trophy image above ContentView
        Image(
            painter = painterResource(id = R.drawable.practice_games_win_popup_trophy_image),
            contentDescription = null,
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen._83sdp))
                    .height(dimensionResource(R.dimen._73sdp))
                    .align(Alignment.TopCenter)
                    .absoluteOffset(y = dimensionResource(id = R.dimen._50sdp)), // move down
        )

        // Lottie Animation overlapping both
        MyComposeLottieAnimation(
            rawRes = R.raw.practice_game_winning_animation,
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen._265sdp))
                    .height(dimensionResource(R.dimen._214sdp))
                    .offset(y = dimensionResource(R.dimen._minus25sdp)) // negative offset
                    .align(Alignment.TopCenter),
        )
    }
}

/**
 * Shows the bonus-strip layout in the design preview, using sample values.
 */
@Preview
@Composable
fun PreviewPracticeGameWinDialogUI() {
    // Because bonusMsg is non-blank and the flag is true, the preview shows the taller dialog with
    // the strip.
    PracticeGameWinDialogUI(
        showBonusStrip = true,
        chipsWon = "1000",
        bonusMsg = "1000",
        btnText = "Play Now",
        onCloseClick = {},
        onButtonClick = {},
    )
}
