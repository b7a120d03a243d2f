/*
 * Custom button that shows a label normally and a looping Lottie animation with optional loading
 * text while busy. It dims itself during loading and swaps to a disabled drawable when it is not
 * clickable. The constructor reads XML attributes into fields, then applyInitialState pushes them
 * onto the inflated child layout. The clickable field keeps the XML setting, while the view's own
 * clickable flag follows the loading state. setLoadingState, setClickable and setOnClickListener
 * all rewrite the background, so their call order decides what is shown.
 */
package com.a23.games.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieDrawable
import com.example.games.ColorResources
import com.example.games.DimenIds
import com.example.games.DrawableIds
import com.example.games.RawResources
import com.example.games.Styleables
import com.app.games.databinding.ProgressButtonBinding

class ProgressButton @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    /**
     * These are defaults for the attribute fields; readAttributes overwrites each of them during
     * construction.
     */
    private var background: Drawable? = mContext.getDrawable(DrawableIds.pf_green_button_selector)
    private var text: String? = ""
    private var loadingText: String? = ""
    private var loading = false
    private var clickable = false
    private var textSize = mContext.resources.getDimension(DimenIds._5sdp)
    private var lottieResId: Int = RawResources.progress_loader

    /**
     * Inflates the layout and attaches it as a child of this view on first access, which happens
     * during init through applyInitialState.
     */
    private val binding by lazy {
        ProgressButtonBinding.inflate(
            LayoutInflater.from(mContext),
            this,
            true
        )
    }

    /**
     * Sizes are applied in raw pixels because getDimension has already converted the dimension to
     * px.
     */
    private fun setTextSizes(size: Float) {
        binding.firstText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            size
        )
        binding.secondText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            size
        )
        AppHelper.getInstance().logDebug("textSize after", "size: $size")
    }

    init {
        readAttributes(attrs, defStyleAttr)
        applyInitialState()
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        mContext.obtainStyledAttributes(attrs, Styleables.ProgressButton, defStyleAttr, 0)
            .apply {
                AppHelper.getInstance().logDebug("textSize before", "size: $textSize")
                background =
                    getDrawable(Styleables.ProgressButton_android_background)
                text = getString(Styleables.ProgressButton_android_text)
                loadingText = getString(Styleables.ProgressButton_loading_text)
                loading =
                    getBoolean(Styleables.ProgressButton_loading, false)
                clickable =
                    getBoolean(Styleables.ProgressButton_android_clickable, true)
                textSize =
                    getDimension(Styleables.ProgressButton_android_textSize, textSize)
                lottieResId =
                    getResourceId(Styleables.ProgressButton_lottie_resId, lottieResId)
            }.recycle()
    }

    /**
     * Order matters here. setClickable runs after the background is set, so a non-clickable button
     * ends on the disabled drawable. setLoadingState runs next, and for a loading button it
     * replaces that drawable with the stored background at half alpha.
     */
    private fun applyInitialState() {
        setBackgroundWithAlpha(background)
        setTextSizes(textSize)
        setClickable(clickable)
        setButtonText(text)
        setLoadingState(loading, loadingText)
        setLoadingLottie(lottieResId)
    }

    private fun setBackgroundWithAlpha(background: Drawable?, alpha: Float = 1f) {
        binding.root.alpha = alpha
        binding.root.background = background
    }

    fun setLoadingState(loading: Boolean, loadingText: String? = null) {
        // Loading always disables clicks; leaving loading re-enables them only when the XML
        // clickable value allows, and a non-clickable button keeps its disabled background.
        isClickable = !loading && clickable
        // Assigning isClickable above runs the overridden setClickable, which has already swapped
        // the drawable; this branch then dims the stored background to 0.5.
        if (loading) {
            setBackgroundWithAlpha(background, 0.5f)
            binding.firstText.visibility = View.GONE
            // Blank loading text leaves the second label's visibility as it was before.
            if (!loadingText.isNullOrBlank()) {
                binding.secondText.visibility = View.VISIBLE
                binding.secondText.text = loadingText
            }
            binding.animationView.visibility = View.VISIBLE
        } else {
            if (clickable) setBackgroundWithAlpha(background)
            binding.firstText.visibility = View.VISIBLE
            binding.animationView.visibility = View.GONE
            binding.secondText.visibility = View.GONE
        }
    }

    fun setButtonText(buttonText: String?) {
        binding.firstText.text = buttonText
        // The text color is reset to white on every call.
        binding.firstText.setTextColor(mContext.resources.getColor(ColorResources.white))
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        binding.root.isClickable = clickable
        // Each call also resets alpha to 1, undoing any loading dimming.
        if (!clickable) {
            setBackgroundWithAlpha(
                mContext.getDrawable(DrawableIds.disable_aadhaar_button_gradient)
            )
        } else {
            setBackgroundWithAlpha(background)
        }
    }

    fun setLoadingLottie(lottieRes: Int) {
        binding.animationView.apply {
            setAnimation(lottieRes)
            // The animation loops forever and starts at once, even while the view is hidden.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // View.setOnClickListener marks the view clickable through the overridden setClickable,
        // which would reset the drawable and alpha. Taking this snapshot first lets a disabled
        // button keep its look. For example, a non-clickable button keeps the disabled gradient
        // and stays non-clickable after a listener is set.
        val wasClickable = isClickable
        val rootAlpha = binding.root.alpha
        val rootBackground = binding.root.background
        super.setOnClickListener(listener)
        if (binding.root.isClickable)
            binding.root.setOnClickListener(listener)
        if (!wasClickable) {
            super.setClickable(false)
            binding.root.isClickable = false
            setBackgroundWithAlpha(rootBackground, rootAlpha)
        }
    }
}
