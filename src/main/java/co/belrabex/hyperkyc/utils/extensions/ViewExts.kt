package co.belrabex.hyperkyc.utils.extensions

import android.content.res.Resources

/**
 * Margins of a rendered component, in pixels.
 */
data class Margin(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)

/** This many dp in pixels. */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels. */
val Int.dp: Int
    @JvmName("dpToPixels") get() = getDp()

/** [value] dp in pixels. */
@JvmName("getDpOf")
fun getDp(value: Int): Int = value.getDp()

/** The given dp in pixels for this context's display. */
fun android.content.Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** The given dp (fractional) in pixels for this context's display. */
fun android.content.Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
