/*
 * Draws a circular countdown: a gradient ring that a dark arc covers clockwise from the top as the
 * elapsed share of `total` grows, with the `remaining` count centred on top. Each new `remaining`
 * or `total` recomputes the target fraction, and `animateFloatAsState` eases the arc from its
 * current sweep to the new one.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.A23FontFamily

@Composable
fun CountdownGradientCircularProgressBar(
    remaining: Int,
    diameter: Dp = dimensionResource(R.dimen._20sdp),
    strokeWidth: Float = 20f,
    textSize: TextUnit = 10.sp,
    durationMillis: Int = 1000,
    delayMillis: Int = 0,
    total: Int,
    colors: List<Color> = listOf(
        colorResource(R.color.circular_progress_bar_start_color),
        colorResource(R.color.circular_progress_bar_middle_color),
        colorResource(R.color.circular_progress_bar_end_color),
    )
) {
    // Elapsed fraction, e.g. total 10 and remaining 3 gives (10 - 3) / 10 = 0.7.
    val targetProgress = when {
        // A zero total would divide by zero, so it is drawn as fully elapsed.
        total == 0 -> 1f
        else -> (total.toFloat() - remaining) / total.toFloat()
    }

    // On each target change, this tweens from the value currently shown over `durationMillis`,
    // starting after `delayMillis`.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = delayMillis,
        ),
        label = "progress_animation",
    )

    // The circle clip also trims the children, so the half of each centred stroke lying outside
    // the canvas edge is hidden.
    Box(
        modifier = Modifier
            .size(diameter)
            .clip(CircleShape)
            .background(Color(0xFF2E2E2E))
            .border(1.dp, Color(0xFFCBCBCB), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.size(diameter)) {
            // Rotating the canvas also turns the sweep gradient, moving its colour seam from the 3
            // o'clock position to the top.
            rotate(degrees = -90f) {
                drawArc(
                    brush = Brush.sweepGradient(colors = colors),
                    startAngle = -90f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Square,
                    ),
                )
            }

            // Unrotated, so -90° is 12 o'clock; at progress 0.7 it sweeps 252° clockwise and
            // leaves the last 108° of gradient showing.
            drawArc(
                color = Color(0xFF333333),
                startAngle = -90f,
                sweepAngle = 360f * animatedProgress,
                useCenter = false,
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Square,
                ),
            )
        }

        // Shows the raw `remaining` value, not the animated fraction.
        Text(
            text = remaining.toString(),
            color = Color.White,
            fontSize = textSize,
            fontWeight = FontWeight.Bold,
            fontFamily = A23FontFamily(),
            textAlign = TextAlign.Center,
        )
    }
}
