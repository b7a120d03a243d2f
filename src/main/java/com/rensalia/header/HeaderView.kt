/*
 * Builds the app header as a ConstraintLayout that inflates its layout binding in either
 * constructor, sets typefaces on its texts, and then exposes the child views through getters that
 * read the binding on every call. Callers wire one shared click listener with setClickListeners,
 * push data through small setters that return without effect while the binding is uninitialized,
 * and restyle the logo, background, online count and wallet from one theme object with applyTheme.
 * applyCompactLayout swaps the top row for the home button and records the request in a flag that
 * initView checks.
 */
package com.rensalia.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.a23.fonts.TypefaceManager
import com.rensalia.header.databinding.HeaderBinding
import com.rensalia.header.databinding.WalletLayoutBinding
import com.rensalia.models.RummyTheme

class HeaderView : ConstraintLayout {
    constructor(context: Context, attrsSet: AttributeSet) : super(context, attrsSet) {
        initView(context, attrsSet)
    }

    constructor(context: Context, attrsSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrsSet,
        defStyleAttr
    ) {
        initView(context, attrsSet)
    }

    /**
     * Holds every inflated child view; all view getters below read through it, so using them
     * before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeaderBinding

    /**
     * Stores the theme last passed to applyTheme; reading it before then throws because it is
     * lateinit.
     */
    lateinit var rummyTheme: RummyTheme

    /** Set once applyCompactLayout() is requested, so it is applied again after inflation. */
    private var compactPending = false

    private fun initView(context: Context, attrsSet: AttributeSet) {
        // Passing this with attachToParent true makes the inflated layout a child of this header
        // view.
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)
        TypefaceManager.apply {
            binding.apply {
                // The add-cash button is passed 3 while the other four texts are passed 2, so the
                // button gets a different TypefaceManager setting.
                applyTypefaceToViews(includedAddCash.addCashButton, 3)
                applyTypefaceToViews(includedAddCash.amountText, 2)
                applyTypefaceToViews(tvOnlineCount, 2)
                applyTypefaceToViews(tvClubInfo, 2)
                applyTypefaceToViews(timeNow, 2)
            }
        }
        trackEvent("onCreate")
        if (compactPending) applyCompactLayout()
    }

    private fun trackEvent(clickedItem: String) {
    }

    fun setClickListeners(clickListener: OnClickListener) {
        // All five views share one listener, so the listener must tell clicks apart by the clicked
        // view, for example by its id.
        with(clickListener) {
            logo.setOnClickListener(this)
            notificationLayer.setOnClickListener(this)
            addCashView.setOnClickListener(this)
            walletLayer.setOnClickListener(this)
            homeButton.setOnClickListener(this)
        }
    }

    fun applyCompactLayout() {
        // The flag is set before the bound check, so a request made while unbound is still
        // recorded.
        compactPending = true
        if (!isBound) return
        logo.visibility = View.GONE
        clHeaderTop.visibility = View.GONE
        // A begin offset of 0 moves the guideline, and anything constrained to it, to the top edge
        // where the hidden rows were.
        binding.guidelineTopIcons.setGuidelineBegin(0)
        homeButton.visibility = View.VISIBLE
    }

    /**
     * True once initView has assigned binding; the setters below check it and return without
     * effect otherwise.
     */
    val isBound: Boolean get() = ::binding.isInitialized

    fun setLockVisible(showLock: Boolean) {
        if (!isBound) return
        // After this call exactly one of the lock and wallet icons is visible; the hidden one uses
        // GONE, so it takes no space.
        if (showLock) {
            includedAddCash.pseudoLock.visibility = View.VISIBLE
            includedAddCash.walletIcon.visibility = View.GONE
        } else {
            includedAddCash.pseudoLock.visibility = View.GONE
            includedAddCash.walletIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Reads always return null and assigned values are discarded.
     */
    @Suppress("UNUSED")
    var headerClickListener: HeaderClickListener?
        get() = null
        set(value) {}

    val logo: ImageView get() = binding.logo
    val clHeaderTop: Layer get() = binding.layerTopItems

    val notificationIcon: ImageView get() = binding.ivNotification
    val notificationLayer: Layer get() = binding.layerNotification
    val notificationNudgeIcon: ImageView get() = binding.ivNotificationTick
    /**
     * This and includedAddCash.walletIcon reach the same view through the same nested binding.
     */
    val walletImage: ImageView get() = binding.addCashLayout.walletIcon
    val walletText: TextView get() = binding.addCashLayout.amountText
    val addCashView: TextView get() = binding.addCashLayout.addCashButton
    val walletLayer: Layer get() = binding.addCashLayout.walletLayer
    val clChips: View get() = binding.addCashLayout.rootLayout
    val pseudoLockImage: ImageView get() = binding.addCashLayout.pseudoLock
    val onlineTextView: TextView get() = binding.tvOnlineCount
    val onlinePlayersLayer: Layer get() = binding.layerOnlineCount
    val onlineImageView: ImageView get() = binding.ivOnlineCountIcon
    val parentConstraintLayout: ConstraintLayout get() = binding.rootLayout

    val timeNowTextView: TextView get() = binding.timeNow
    val walletLine: View get() = binding.addCashLayout.walletLine
    val separator: View get() = binding.vLine
    fun setAddCashVisible(show: Boolean) {
        if (!isBound) return
        addCashView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setWalletAmount(value: String) {
        if (!isBound) return
        walletText.text = value
    }

    /**
     * A null text shows as empty, since TextView treats null as an empty string.
     */
    fun setOnlineText(text: String?) {
        if (!isBound) return
        onlineTextView.text = text
    }

    /**
     * Unlike the setters it does not check isBound, so the binding must already be inflated; every
     * colour, image and size comes from a resource id in the theme.
     */
    fun applyTheme(rummyTheme: RummyTheme) {
        this.rummyTheme = rummyTheme

        // ---------------- Logo ----------------
        val logo = binding.logo
        run {
            val lp = logo.layoutParams as LayoutParams
            // getDimension returns pixels as a float and toInt truncates, so a 40.7 px dimension
            // gives a 40 px height.
            lp.height = logo.resources
                .getDimension(rummyTheme.logoHeightRes)
                .toInt()
            // Reassigning the params makes the view lay out again with the new height.
            logo.layoutParams = lp
        }
        logo.setImageResource(rummyTheme.logoRes)

        // ---------------- Background ----------------
        parentConstraintLayout.setBackgroundResource(
            rummyTheme.backgroundRes
        )

        // ---------------- Online count ----------------
        onlineTextView.setTextColor(
            resources.getColor(rummyTheme.onlineTextColorRes)
        )

        onlineImageView.setImageResource(rummyTheme.onlineIconRes)

        // ---------------- Wallet ----------------
        walletImage.setImageResource(
            rummyTheme.walletIconRes
        )

        walletText.setTextColor(
            resources.getColor(rummyTheme.walletTextColorRes)
        )

        // Left icon for Add Cash
        with(
            ContextCompat.getDrawable(
                context, rummyTheme.addCashDrawableRes
            )
        ) {
            // Only the left slot is filled, sized to the drawable's intrinsic bounds; a null
            // drawable clears that slot.
            addCashView.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
        addCashView.setTextColor(
            resources.getColor(rummyTheme.addCashTextColorRes)
        )
        // The wallet line reuses the wallet text colour, so the two match after every theme
        // change.
        walletLine.setBackgroundColor(
            resources.getColor(rummyTheme.walletTextColorRes)
        )

        addCashView.setBackgroundResource(
            rummyTheme.addCashBackgroundRes
        )
    }

    fun setTime(time: String?) {
        if (!isBound) return
        timeNowTextView.text = time
    }

    val homeButton: Flow get() = binding.flowHome

    val includedAddCash: WalletLayoutBinding get() = binding.addCashLayout

    companion object

}
