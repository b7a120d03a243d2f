/*
 * Styles the SDK's views from the UI config held by the HyperSnapSDK singleton, through one shared
 * instance of this class. Each customise method reads the config again, parses one hex color from
 * it and applies it to the given view. A color that fails to parse leaves the view as its layout
 * set it. getFont turns a weight name into the plain or bold style of a named font family.
 */
package co.belrabex.hypersnapsdk.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.model.UIConfig

/** Applies the SDK's UI config (HyperSnapSDK's uiConfig) to the SDK's views. */
class HyperSnapUIConfigUtil private constructor() {

    /**
     * Read on every access, so a config replaced on HyperSnapSDK takes effect at the next
     * customise call; a null uiConfig falls back to the default colors, such as "#000000" for
     * titles.
     */
    val config: UIConfig
        get() = HyperSnapSDK.getInstance().hyperSnapSDKConfig.uiConfig ?: UIConfig()

    /**
     * Null for a null or unparseable string: "#554ef1" gives an opaque color, while "554ef1"
     * without its hash makes parseColor throw, so the caller sets nothing.
     */
    private fun color(hex: String?): Int? = hex?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    fun customiseApiLoadingTitleText(view: TextView) {
        color(config.colors.titleTextColor)?.let(view::setTextColor)
    }

    fun customiseApiLoadingHintText(view: TextView) {
        color(config.colors.descriptionTextColor)?.let(view::setTextColor)
    }

    fun customiseTitleTextView(view: TextView) {
        color(config.colors.titleTextColor)?.let(view::setTextColor)
    }

    fun customiseDescriptionTextView(view: TextView) {
        color(config.colors.descriptionTextColor)?.let(view::setTextColor)
    }

    fun customiseBackButtonIcon(view: ImageView) {
        color(config.colors.backButtonIconColor)?.let { view.imageTintList = ColorStateList.valueOf(it) }
    }

    /** The UI config names no client logo: the logo stays as the layout sets it. */
    @Suppress("UNUSED_PARAMETER")
    fun customiseClientLogo(view: ImageView) {
    }

    fun customiseBrandingColor(view: TextView) {
        color(config.colors.brandingTextColor)?.let(view::setTextColor)
    }

    fun customisePrimaryButton(button: Button) {
        // The two colors are applied separately, so a bad background color still lets the text
        // color through.
        color(config.colors.primaryButtonBackgroundColor)?.let { button.backgroundTintList = ColorStateList.valueOf(it) }
        color(config.colors.primaryButtonTextColor)?.let(button::setTextColor)
    }

    fun customiseSecondaryButton(button: Button) {
        color(config.colors.secondaryButtonTextColor)?.let(button::setTextColor)
    }

    /** The typeface of [fontName] in [fontWeight] ("bold", "medium"… make it bold). */
    fun getFont(fontName: String, fontWeight: String): Typeface {
        // "Medium" lowercases to "medium" and gives BOLD, while "regular" or an unknown weight
        // gives NORMAL.
        val style = when (fontWeight.lowercase()) {
            "bold", "semibold", "medium" -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        return Typeface.create(fontName, style)
    }

    companion object {
        private val sharedInstance by lazy { HyperSnapUIConfigUtil() }

        @JvmStatic
        fun getInstance(): HyperSnapUIConfigUtil = sharedInstance
    }
}
