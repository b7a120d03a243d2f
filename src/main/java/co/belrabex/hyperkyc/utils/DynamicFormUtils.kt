/*
 * Applies a form component's styling config to its views. Config sizes are whole numbers of dp
 * turned into pixels, and colors are parsed strings; a value that is missing or doesn't parse
 * leaves that property as it was, or falls back to a preset. Fonts come from uiConfigUtil, both
 * for per-component text and for the global UI config's description font.
 */
package co.belrabex.hyperkyc.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.getDp
import com.google.android.material.textfield.TextInputLayout

/**
 * The dynamic form's styling helper, written from FormFragment's calls: margins and padding from a
 * component's [DynamicFormUIConfig] (the Margin and Padding functions of this package), and the
 * config's colors, font and gravity on each kind of component view.
 */
internal class DynamicFormUtils(private val context: Context) {

    /**
     * A digits-only string becomes pixels, e.g. "12" gives getDp(12); "12dp", "-4", "1.5", an
     * empty string or null give null, so the caller falls back.
     */
    private fun String?.toPx(): Int? = this?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.toInt()?.let { getDp(it) }

    /**
     * A string that Color.parseColor rejects gives null here instead of an exception.
     */
    private fun String?.toColor(): Int? = this?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    fun applyMargin(view: View, config: DynamicFormUIConfig?, margin: Margin?) {
        // Only views whose layout params are LinearLayout.LayoutParams get margins; others are
        // left unchanged.
        val lp = view.layoutParams as? LinearLayout.LayoutParams ?: return
        // Each side takes the config value in pixels first, then the given Margin, then the
        // current margin; e.g. config left "8" with Margin left 16 gives getDp(8).
        fun side(fromConfig: (DynamicFormUIConfig) -> String?, fromMargin: (Margin) -> Int?, current: Int) =
            config?.let(fromConfig).toPx() ?: margin?.let(fromMargin) ?: current
        lp.setMargins(
            side(MarginLeftFromConfig, MarginLeftFromMargin, lp.leftMargin),
            side(MarginTopFromConfig, MarginTopFromMargin, lp.topMargin),
            side(MarginRightFromConfig, MarginRightFromMargin, lp.rightMargin),
            side(MarginBottomFromConfig, MarginBottomFromMargin, lp.bottomMargin)
        )
        // Assigning the params back makes the view lay out again with the new margins.
        view.layoutParams = lp
    }

    fun applyPadding(view: View, config: DynamicFormUIConfig?) {
        // Without a config the padding stays; otherwise each side the config can't give keeps the
        // view's current padding.
        if (config == null) return
        view.setPadding(
            PaddingLeftFromConfig(config).toPx() ?: PaddingLeftFromView(view),
            PaddingTopFromConfig(config).toPx() ?: PaddingTopFromView(view),
            PaddingRightFromConfig(config).toPx() ?: PaddingRightFromView(view),
            PaddingBottomFromConfig(config).toPx() ?: PaddingBottomFromView(view)
        )
    }

    /**
     * The global primary button color, or a fixed preset when it is missing or doesn't parse; also
     * the default accent for radio rings and chips.
     */
    fun getPrimaryBtnBgColor(context: Context?): Int =
        uiConfigUtil.config.colors.primaryButtonBackgroundColor.toColor() ?: Color.parseColor("#554ef1")

    fun getDesTextFont(): Typeface = uiConfigUtil.config.let { uiConfigUtil.getFont(it.font.description, it.fontWeight.description) }

    private fun customiseText(view: TextView, config: DynamicFormUIConfig?) {
        config ?: return
        config.color.toColor()?.let { view.setTextColor(it) }
        // TextView's textSize setter takes the value in sp.
        config.fontSize?.toFloatOrNull()?.let { view.textSize = it }
        if (config.font != null || config.fontWeight != null)
            // When only one of font and weight is set, the other falls back to roboto or regular.
            view.typeface = uiConfigUtil.getFont(config.font ?: "roboto", config.fontWeight ?: "regular")
    }

    fun setLinearLayoutGravity(layout: LinearLayout, config: DynamicFormUIConfig?) {
        // Any other alignment, or none, leaves the layout's gravity as it is.
        when (config?.alignment) {
            "center" -> layout.gravity = Gravity.CENTER_HORIZONTAL
            "right" -> layout.gravity = Gravity.END
            "left" -> layout.gravity = Gravity.START
        }
    }

    /**
     * Styles the view itself when it is a TextView, or the first child of a LinearLayout when that
     * child is one; anything else is left unstyled.
     */
    fun customiseLabel(view: View, config: DynamicFormUIConfig?) {
        (view as? TextView ?: (view as? LinearLayout)?.getChildAt(0) as? TextView)?.let { customiseText(it, config) }
    }

    fun customiseTIL(layout: TextInputLayout, editText: EditText?, config: DynamicFormUIConfig?) {
        config ?: return
        editText?.let { customiseText(it, config) }
        // Only the outline's stroke color changes here; the text styling goes to the edit text
        // when there is one.
        config.borderColor.toColor()?.let { layout.boxStrokeColor = it }
    }

    fun customiseDropdown(layout: TextInputLayout, editText: EditText?, config: DynamicFormUIConfig?) =
        customiseTIL(layout, editText, config)

    fun customiseCheckBox(view: CheckBox, config: DynamicFormUIConfig?) = customiseText(view, config)

    fun customiseButton(view: TextView, config: DynamicFormUIConfig?) {
        customiseText(view, config)
        // Tinting keeps the button's background drawable and only recolors it.
        config?.backgroundColor.toColor()?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
    }

    fun customiseDivider(divider: View, label: TextView?, config: DynamicFormUIConfig?) {
        config?.color.toColor()?.let { divider.setBackgroundColor(it) }
        label?.let { customiseText(it, config) }
    }

    fun customiseContainer(view: View, config: DynamicFormUIConfig?) {
        config?.backgroundColor.toColor()?.let { view.setBackgroundColor(it) }
    }

    fun customiseImage(view: View, config: DynamicFormUIConfig?) {
        config?.backgroundColor.toColor()?.let { view.setBackgroundColor(it) }
    }

    fun customiseLoader(view: ProgressBar, config: DynamicFormUIConfig?) {
        config?.color.toColor()?.let { view.indeterminateTintList = ColorStateList.valueOf(it) }
    }

    fun customiseTimerLabel(view: TextView, config: DynamicFormUIConfig?) = customiseText(view, config)

    fun customiseRadioButton(view: RadioButton, config: DynamicFormUIConfig?) = customiseText(view, config)

    /**
     * A 20dp ring with a 2dp outline in the config's border color, or the primary button color.
     */
    fun createCustomRadioButtonDrawable(context: Context, config: DynamicFormUIConfig?): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(getDp(20), getDp(20))
            setStroke(getDp(2), config?.borderColor.toColor() ?: getPrimaryBtnBgColor(context))
        }

    fun customiseChip(context: Context, view: TextView, selected: Boolean, enabled: Boolean, config: DynamicFormUIConfig?) {
        customiseText(view, config)
        val color = config?.borderColor.toColor() ?: getPrimaryBtnBgColor(context)
        view.alpha = if (enabled) 1f else 0.5f
        // A selected chip is filled with the border or primary color, an unselected one with
        // white; disabled chips are drawn at half opacity.
        view.backgroundTintList = ColorStateList.valueOf(if (selected) color else Color.WHITE)
    }
}
