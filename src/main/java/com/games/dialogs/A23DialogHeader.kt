/*
 * A title bar for dialogs. It is a ConstraintLayout that inflates its own title, back and close
 * views, reads header text, text size, background and button visibility from XML attributes, and
 * then pushes those values to the views. Construction runs loadAttributes first and bindViews
 * second. The setters can be called again later to change a live header. The hosting dialog
 * supplies the click listeners for the back and close buttons.
 */
package com.games.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.games.ColorResources
import com.example.games.DimenIds
import com.example.games.DrawableIds
import com.example.games.Styleables
import com.a23.games.common.AppHelper
import com.a23.games.common.FontManager
import com.app.games.databinding.DialogHeaderBinding

class A23DialogHeader @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * Inflated on first access with attachToRoot true, so the layout becomes this view's children.
     * The first access is bindViews during init.
     */
    private val binding: DialogHeaderBinding by lazy {
        DialogHeaderBinding.inflate(LayoutInflater.from(mContext), this, true)
    }

    private var background: Drawable? =
        AppCompatResources.getDrawable(mContext, DrawableIds.a23_player_details_header_bg)
    private var text: String? = ""
    private var backButtonVisible: Boolean = false
    private var closeButtonVisible: Boolean = true
    /**
     * These property initialisers run before the init block below, so this pixel value already
     * holds when loadAttributes uses it as the fallback for an unset android:textSize.
     */
    private var textSize: Float = mContext.resources.getDimension(DimenIds._13sdp)

    init {
        loadAttributes(attrs, defStyleAttr)
        bindViews()
    }

    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = mContext.obtainStyledAttributes(
            attrs, Styleables.A23DialogHeader, defStyleAttr, 0
        )

        AppHelper.getInstance().logDebug("textSize before", "size: $textSize")

        background =
            typedArray.getDrawable(Styleables.A23DialogHeader_android_background)
        text =
            typedArray.getString(Styleables.A23DialogHeader_android_text)
        backButtonVisible =
            typedArray.getBoolean(Styleables.A23DialogHeader_showBackButton, false)
        closeButtonVisible =
            typedArray.getBoolean(Styleables.A23DialogHeader_showCloseButton, true)
        textSize = typedArray.getDimension(Styleables.A23DialogHeader_android_textSize, textSize)
        // Recycling returns the TypedArray to its pool, so every attribute must be read before
        // this line.
        typedArray.recycle()
    }

    fun bindViews() {
        setBackgroundAlpha(background)
        setTextSize(textSize)
        setHeaderText(text)
        setBackButtonVisible(backButtonVisible)
        setCloseButtonVisible(closeButtonVisible)
    }

    /**
     * The alpha is set on the root, so it fades the title and both buttons along with the
     * background. The default 1.0 is fully opaque.
     */
    fun setBackgroundAlpha(background: Drawable?, alpha: Float = 1.0f) {
        binding.root.alpha = alpha
        binding.root.background = background
    }

    fun setBackButtonVisible(show: Boolean) {
        binding.headerBack.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun setCloseButtonVisible(show: Boolean) {
        binding.headerClose.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun setBackOnClickListener(listener: View.OnClickListener?) {
        binding.headerBack.setOnClickListener(listener)
    }

    fun setCloseOnClickListener(listener: View.OnClickListener?) {
        binding.headerClose.setOnClickListener(listener)
    }

    fun setHeaderText(buttonText: String?) {
        binding.headerTitle.text = buttonText
        // Colour and font are reapplied on every call, so text set later keeps the same white
        // styling.
        binding.headerTitle.setTextColor(mContext.resources.getColor(ColorResources.white))
        FontManager.getInstance().applyFont(mContext, binding.headerTitle, 3)
    }

    fun setTextSize(size: Float) {
        // Pixel units are used because getDimension has already converted the resource or
        // attribute to pixels. Passing the value as sp would scale it a second time.
        binding.headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
