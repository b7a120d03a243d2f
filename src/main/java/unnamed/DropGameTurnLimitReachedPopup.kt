/*
 * Shows the card a player sees after being dropped from a round for missed turns. The message is
 * worded from the missed-turn count, and the card is a bordered column holding a header row with
 * the title and a body column with two lines of text and an Ok button. Only the Ok text reacts to
 * taps, and it hands control back through the callback. Nothing is remembered between
 * recompositions: each pass rebuilds the message and brushes from the arguments and resources.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.pelnetec.R
import com.pelnetec.common.compose.ui.extensions.noRippleClickable
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

/**
 * missedTurns affects only the wording of the first body line, and onGoToTableClick is the only
 * way the card reports user action.
 */
@Composable
fun DropGameMaxTurnMissedPopUpForMultipleRoundGames(
    missedTurns: Int,
    onGoToTableClick: () -> Unit
){

    // Counts above one get the plural sentence, so 3 gives "due to 3 missed turns."; 1, 0 and
    // negative values all fall to the singular "a missed turn" sentence.
    val message = if(missedTurns>1) "You've been dropped out of the round due to $missedTurns missed turns." else "You've been dropped out of the round due to a missed turn."

    // The border colours run start, middle, start from left to right, so both side edges share one
    // colour and the middle shows the other.
    val gradientGoldBrush = Brush.horizontalGradient(
        colors = listOf(colorResource(R.color.game_info_dialog_border_start_color),
            colorResource(R.color.game_info_dialog_border_middle_color),
            colorResource(R.color.game_info_dialog_border_start_color)),
    )

    // The top-to-bottom gradient used as the Ok button's fill.
    val orangeBannerGradient =  Brush.verticalGradient(
        colors = listOf(colorResource(R.color.drop_game_dialog_btn_color_1),
            colorResource(R.color.drop_game_dialog_btn_color_2))
    )

    // The 7sdp corner radius here matches the header's top corners and the body's bottom corners,
    // so the two filled backgrounds line up with the rounded border.
    Column(
        modifier = Modifier
            .width(dimensionResource(R.dimen._337sdp))
            .wrapContentHeight()
            .border(
                dimensionResource(R.dimen._1sdp),
                gradientGoldBrush,
                RoundedCornerShape(dimensionResource(R.dimen._7sdp))
            ), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // The header has a fixed 36sdp height and rounds only its top corners, leaving a square
        // edge where it meets the body.
        Row(
            modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen._36sdp))
                .background(
                    color = colorResource(R.color.drop_game_dialog_header_bg),
                    shape = RoundedCornerShape(topStart = dimensionResource(R.dimen._7sdp), topEnd = dimensionResource(
                        R.dimen._7sdp))
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Each font size takes the plain number of an sdp dimension and reads it as sp, so
            // text follows the same sizing resources as the layout.
            Text(
                text = "Dropped out",
                color = colorResource(R.color.game_info_dialog_title_text_color),
                fontSize = dimensionResource(R.dimen._12sdp).value.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                fontFamily = A23FontFamily()
            )
        }


        // Padding comes after background, so the padding sits inside the coloured area, and
        // spacedBy puts 17sdp between each of the three children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = colorResource(R.color.drop_game_dialog_bg),
                    shape = RoundedCornerShape(
                        bottomStart = dimensionResource(R.dimen._7sdp),
                        bottomEnd = dimensionResource(R.dimen._7sdp)
                    )
                )
                .padding(
                    start = dimensionResource(R.dimen._20sdp),
                    end = dimensionResource(R.dimen._20sdp),
                    top = dimensionResource(R.dimen._13sdp),
                    bottom = dimensionResource(R.dimen._20sdp)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._17sdp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = message,
                color = colorResource(R.color.drop_game_dialog_text_color),
                fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                fontFamily = A23FontFamily()
            )

            // The same style as the message above, but bold.
            Text(
                text = "Please wait for this round to end.",
                color = colorResource(R.color.drop_game_dialog_text_color),
                fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                fontFamily = A23FontFamily()
            )

            // The row spans the full width so the button centres horizontally.
            Row(modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center) {

                // Background is applied before padding, so the gradient fills the padded area
                // around the word.
                Text(
                    text = "Ok",
                    color = colorResource(R.color.drop_game_dialog_btn_text_color),
                    fontSize = dimensionResource(R.dimen._10sdp).value.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center,
                    fontFamily = A23FontFamily(),
                    modifier = Modifier.background(
                        orangeBannerGradient,
                        RoundedCornerShape(dimensionResource(R.dimen._3sdp))
                    )
                        .padding(
                            vertical = dimensionResource(R.dimen._5sdp),
                            horizontal = dimensionResource(R.dimen._13sdp),
                        )
                        .noRippleClickable {
                            // Nothing in this composable changes on tap, so whatever follows is
                            // left to the caller's callback.
                            onGoToTableClick()
                        }
                )
            }

        }
    }
}
