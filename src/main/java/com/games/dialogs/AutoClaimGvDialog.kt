/*
 * Shows a full-screen, non-cancellable reward dialog for a GV amount and walks it through a chain
 * of animations that ends in a claim. The Lottie reward plays first, then a five-second progress
 * bar runs. In login GV mode the bar's end, or a tap on the footer, claims at once. Otherwise an
 * icon flies and shrinks into a wallet view, the wallet balance counts up with a spark effect, the
 * overlays hide and the claim runs. The constructor must pick the wallet views before showDialog
 * starts the chain, and each stage replaces the single animationJob so only one scheduled
 * coroutine step is live at a time.
 */
package com.games.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.games.databinding.AutoClaimGvBinding
import com.example.games.RawResources
import com.example.games.DimenIds
import com.a23.games.UIUtils.FontAssetDelegateImpl
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.BaseDialog
import com.a23.games.common.FontManager
import com.a23.games.login.loginpresenters.LoginPresenterImpl
import com.a23.games.preferences.PreferenceHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.example.pendo_plotline.PlotlineHelper
import java.io.IOException
import java.nio.charset.Charset
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The dialog sets itself up and shows itself from its constructor, so creating an instance is
 * enough to start the claim flow.
 */
@StabilityInferred(parameters = 0)
class AutoClaimGvDialog : BaseDialog {
    private val context: Context
    val source: String
    val gvAmount: String
    private val currencySymbol = "₹"
    private val logTag = "AutoClaimGV V2"
    /**
     * When true, no wallet view is set up, the fly-to-wallet and count-up stages are skipped, and
     * the progress stage claims directly.
     */
    private val isLoginGvMode = AppHelper.getInstance().isPokerPlatform
    /**
     * Selects the rlBottom / itemTwo wallet layout in setupWalletView; it is checked before
     * isNcashMode, so it wins when both are true.
     */
    val isLobbyMode =
        AppHelper.getInstance().isLobbyPlatform || AppHelper.getInstance().isHpsPlatform
    /**
     * Gates both the header wallet layout and the claim analytics event.
     */
    private val isNcashMode = AppHelper.getInstance().isApsFamily


    // lazy initilization for view binding
    private val binding by lazy { AutoClaimGvBinding.inflate(layoutInflater) }
    /**
     * Holds the one pending coroutine step; every stage cancels the previous job before launching
     * its own, and dismissAndCancel cancels whatever is left.
     */
    private var animationJob: Job? = null
    /**
     * Read once on first use; supplies balance_amount for the starting balance and locationX /
     * locationY for the wallet margins.
     */
    private val configMap: HashMap<String, String>? by lazy {
        AppDataContainer.getInstance().configMapData
    }
    /**
     * Assigned only in setupWalletView, so it stays uninitialized in login GV mode; every read of
     * it sits behind a non-login path.
     */
    private lateinit var balanceTV: TextView
    private lateinit var walletView: View


    constructor(mContext: Context, from: String, gvAmount: String) : super(
        mContext,
        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    ) {
        context = mContext
        source = from
        this.gvAmount = gvAmount

        try {
            AppHelper.getInstance().logDebug(logTag, "AutoClaimGV Called")

            // Stored on the shared container before any UI work, so it is set even if a later step
            // throws.
            AppDataContainer.getInstance().claimSource = from

            // The wallet views must exist before showDialog, because the animation it schedules
            // writes the starting balance into balanceTV.
            if (!isLoginGvMode) {
                setupWalletView()
            }
            sendClaimAnalytics()
            showDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads raw resource files and returns it's content as String
     */
    private fun readRawResource(lottie: Int): String? {
        // Sizes the buffer from available() and fills it with a single read call, then decodes the
        // bytes; an IOException is printed and yields null.
        return try {
            val inputStream = getContext().resources.openRawResource(lottie)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName("UTF-8")
            String(buffer, charset)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("SetTextI18n")
    fun playGvAnimation(GvAmount: String) {
        try {
            // Drops any earlier scheduled step so two reward animations are never configured
            // together.
            animationJob?.cancel()
            animationJob = CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The launch is dispatched on the main thread and delayed, so this body runs
                    // after showDialog has called show().
                    delay(50)
                    AppHelper.getInstance().logDebug(logTag, "inside playGVAnimation")
                    binding.lottieSecondary.apply {
                        setFontAssetDelegate(FontAssetDelegateImpl())

                        setAnimationFromJson(modifyLottieJson(RawResources.login_claim_gv))

                        // Replaces the text of the layer named GV_Amount; for an amount of "100"
                        // it shows "₹ 100".
                        addValueCallback(
                            KeyPath("GV_Amount"),
                            LottieProperty.TEXT,
                            LottieValueCallback(currencySymbol + " " + GvAmount)
                        )
                        addValueCallback(
                            KeyPath("GV_Subtext"),
                            LottieProperty.TEXT,
                            LottieValueCallback("Login Reward")
                        )

                        playAnimation()

                    }

                    // Seeds the wallet balance from config, e.g. "₹1234.5" becomes 1234.5 and is
                    // shown as "1234.50"; the count-up later starts from this text.
                    if (!isLoginGvMode) balanceTV.text =
                        DecimalFormat("0.00").format(configMap?.get("balance_amount")?.replace(currencySymbol, "")?.toDouble())
                    binding.lottieSecondary.visibility = View.VISIBLE
                    binding.viewDivider.visibility = View.VISIBLE
                    // When the reward animation finishes, control moves to the progress stage.
                    binding.lottieSecondary.addAnimatorListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            AppHelper.getInstance().logDebug(logTag, "animation end")
                            startOverlayProgress(GvAmount);

                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            AppHelper.getInstance().logDebug(logTag, e.toString())
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun playSparkAnimation(GvAmount: String) {
        try {
            val targetLocation = IntArray(2)
            walletView.getLocationInWindow(targetLocation)

            binding.ivIcon.visibility = View.GONE

            // Balance text "1234.50" with GvAmount "100" gives ofInt(1234, 1334); commas are read
            // as decimal points and the fraction is dropped, so the count ends at "1334.00".
            val amount = ValueAnimator.ofInt(
                balanceTV.text.toString().replace(currencySymbol, "").replace(",", ".").toDouble().toInt(),
                (GvAmount.toDouble() + balanceTV.text.toString().replace(currencySymbol, "")
                    .replace(",", ".").toDouble()).toInt()
            )
            // The count-up runs for 800 ms.
            amount.setDuration(500 + 300)
            amount.start()

            val sparkAnimationView = LottieAnimationView(context)
            val size =
                context.resources.getDimension(DimenIds._45sdp).toInt()
            val layoutParams = ConstraintLayout.LayoutParams(size, size)
            // Places the spark at the wallet's window position, shifted right by a sixth of the
            // wallet width, with margins measured from the parent's top and start.
            layoutParams.leftMargin = targetLocation[0] + walletView.width / 6
            layoutParams.topMargin = targetLocation[1]
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            sparkAnimationView.layoutParams = layoutParams
            sparkAnimationView.visibility = View.VISIBLE
            sparkAnimationView.setAnimation(RawResources.pf_spark)
            sparkAnimationView.playAnimation()
            sparkAnimationView.bringToFront()
            binding.clFooter.addView(sparkAnimationView)

            amount.addUpdateListener {
                updateBalanceText(it)
            }
            // Once counting finishes, waits 500 ms so the final value stays visible, then removes
            // the spark, hides every wallet overlay and claims.
            amount.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationJob?.cancel()
                    animationJob = CoroutineScope(Dispatchers.Main).launch {
                        try {
                            delay(500)
                            amount.cancel()

                            sparkAnimationView.cancelAnimation()
                            binding.clFooter.removeView(sparkAnimationView)

                            hideOverlays()

                            claimGv()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides the reward content and shows the icon, then animates it from its own position into the
     * wallet over 500 ms; the end hands off to playSparkAnimation.
     */
    fun playTranslateAndScaleAnimation(GvAmount: String) {
        try {
            binding.clBody.visibility = View.GONE
            binding.clContent.visibility = View.GONE
            binding.lottieSecondary.visibility = View.GONE

            binding.ivIcon.visibility = View.VISIBLE

            animationJob?.cancel()
            animationJob = CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Gives layout a chance to place the newly visible icon before its window
                    // position is measured.
                    delay(100)
                    val originalLocation = IntArray(2)
                    binding.ivIcon.getLocationInWindow(originalLocation)

                    // Get the view's location
                    val targetLocation = IntArray(2)
                    walletView.getLocationInWindow(targetLocation)

                    // Horizontal travel is the difference of window x positions, e.g. icon at 500
                    // and wallet at 40 gives translationX 0 to -460.
                    val translateX =
                        ObjectAnimator.ofFloat(
                            binding.ivIcon,
                            "translationX",
                            0f,
                            (targetLocation[0] - originalLocation[0]).toFloat()
                        )
                    // Vertical target also subtracts half the wallet height: icon y 900, wallet y
                    // 60, height 80 gives 60 - (900 + 40) = -880.
                    val translateY =
                        ObjectAnimator.ofFloat(
                            binding.ivIcon,
                            "translationY",
                            0f,
                            (targetLocation[1] - (originalLocation[1] + walletView.height / 2)).toFloat()
                        )
                    // Shrinks to nothing while it travels, so the icon vanishes as it reaches the
                    // wallet.
                    val scaleX = ObjectAnimator.ofFloat(binding.ivIcon, "scaleX", 1f, 0f)
                    val scaleY = ObjectAnimator.ofFloat(binding.ivIcon, "scaleY", 1f, 0f)

                    val animatorSet = AnimatorSet().apply {
                        playTogether(translateX, translateY, scaleX, scaleY)
                        duration = 500
                    }
                    animatorSet.start()

                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            playSparkAnimation(GvAmount)
                        }

                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * modifies the json from the raw resources
     */
    private fun modifyLottieJson(lottieJSON: Int): String? {
        try {
            val json = JSONObject(readRawResource(lottieJSON))
            val layers = json.getJSONArray("layers")

            // Adjust the font weight and size of the GV_Subtext text layer
            for (i in 0 until layers.length()) {
                val layer = layers.getJSONObject(i)
                val layerType = layer.getInt("ty")
                val layerName = layer.getString("nm")

                when {
                    // Only layers whose ty is 5 and whose name is exactly GV_Subtext are touched;
                    // all others pass through unchanged.
                    layerType == 5 && layerName == "GV_Subtext" -> {
                        // Only the style of the first keyframe, k[0], is edited; any later
                        // keyframes keep their original values.
                        val textData = layer.getJSONObject("t")
                            .getJSONObject("d")
                            .getJSONArray("k")
                            .getJSONObject(0)
                            .getJSONObject("s")

                        textData.put("fWeight", 1)
                        textData.put("s", 20)
                    }
                }
            }

            return json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Hides all three wallet containers, whichever one setupWalletView showed.
     */
    private fun hideOverlays() {
        binding.rlBottom.visibility = View.GONE
        binding.rlExtra.visibility = View.GONE
        binding.rlTop.visibility = View.GONE
    }

    /**
     * Sends the same event name and map to CleverTap and Plotline, only in Ncash mode.
     */
    private fun sendClaimAnalytics() {
        if (isNcashMode) {
            val eventData = HashMap<String, Any>()
            try {
                eventData["GV_Amt"] = gvAmount
                // These fields hold the literal text "null", not a missing value.
                eventData["GV_Tag"] = "null"
                eventData["ClickLocation"] = "loginGV"

                AppDataContainer.getInstance().getUserModel()?.username?.let {
                    eventData["Username"] = it
                }
                AppDataContainer.getInstance().getUserModel()?.subscriptionType?.let {
                    eventData["User_type"] = it
                }
                eventData["GV_Left_to_Claim"] = "null"

                // A remainingChunks of "2" gives MultiChunk and "0" gives SingleChunk; a
                // non-numeric value throws, is caught, and the event still goes out without
                // GV_Type or Auto.
                AppDataContainer.getInstance().loginGvData?.remainingChunks?.let {
                    if (it.toInt() > 0) eventData["GV_Type"] =
                        "MultiChunk" else eventData["GV_Type"] = "SingleChunk"
                }
                eventData["Auto"] = "Auto"

            } catch (e: Exception) {
                e.printStackTrace()
            }

            CleverTapEvents.getInstance()
                .sendAsyncEvent("Rummy_c_GV_Claim_Click", eventData)
            PlotlineHelper.getInstance().logEventWithData("Rummy_c_GV_Claim_Click", eventData)
        }
    }

    /**
     * The title feature is requested before setContentView; back presses and outside touches
     * cannot close the dialog, so only the animation chain or code ends it.
     */
    private fun showDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(binding.root)

        // Only schedules the reward animation; its body runs after show() below.
        playGvAnimation(gvAmount)

        show()

    }

    @SuppressLint("SetTextI18n")
    private fun updateClaimViews() {
        val loginGvData = AppDataContainer.getInstance().loginGvData
        if (loginGvData != null && !loginGvData.remainingChunks.equals("0", true)) {
            binding.clContent.visibility = View.VISIBLE

            //Timer
            if (loginGvData.nextChunkAvailableDate != null && !loginGvData.nextChunkAvailableDate.equals(
                    "",
                    true
                ) && !loginGvData.nextChunkAvailableDate.equals(
                    "null",
                    true
                )
            ) {
                binding.tvTitle.text = AppHelper.getInstance()
                    .getNextVoucherText(loginGvData.nextChunkAvailableDate)
            }

            //Message
            if (loginGvData.remainingChunks != null && !loginGvData.remainingChunks.equals(
                    "",
                    true
                ) && !loginGvData.remainingChunks.equals(
                    "0",
                    true
                ) && !loginGvData.remainingChunks.equals(
                    "null",
                    true
                )
            ) {
                // For remainingChunks "2" the subtitle reads "2 more surprise for you".
                binding.tvSubtitle.text =
                    "${loginGvData.remainingChunks} more surprise for you"
            }
            try {
                binding.lottieLoader.apply {
                    // The gift loader loops with no end, until the view is hidden or the dialog
                    // goes.
                    setAnimation(RawResources.gift)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateBalanceText(it: ValueAnimator) {
        // The animated Int is shown with two decimals, e.g. 1300 becomes "1300.00".
        balanceTV.text = DecimalFormat("0.00").format(it.animatedValue.toString().toDouble())
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun startOverlayProgress(GvAmount: String) {
        try {
            binding.clBody.visibility = View.VISIBLE
            val progressBar = binding.progressBar
            progressBar.max = 100
            // Starts from the bar's current progress, so a bar that already has progress fills
            // only the rest within the same five seconds.
            val progressAnimator = ObjectAnimator.ofInt(
                progressBar, "progress",
                progressBar.progress, progressBar.max
            ).apply {
                duration = 5000 // 5 seconds for the full progress

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        if (isLoginGvMode) {
                            claimGv()
                        } else {
                            playTranslateAndScaleAnimation(GvAmount)
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })
                addUpdateListener {
                    updateProgress(it)
                }
            }

            progressAnimator.start()

            binding.tvFooter.setOnClickListener {
                // A tap claims immediately; the progress listeners are removed before cancel so
                // the claim path runs only once.
                onClaimClick(GvAmount, progressAnimator, it)
            }
            // The next-reward panel is filled at the same moment the countdown begins.
            updateClaimViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateProgress(it: ValueAnimator) {
        binding.progressBar.progress = it.animatedValue as Int
    }

    /**
     * Runs the same mode choice as the progress end handler, then stops the bar.
     */
    private fun onClaimClick(GvAmount: String, progressAnimator: ObjectAnimator, it: View) {
        if (isLoginGvMode) {
            claimGv()
        } else {
            playTranslateAndScaleAnimation(GvAmount)
        }
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
    }

    /**
     * Every dismissal also closes the shared loading dialog and stops any pending animation step.
     */
    override fun dismiss() {
        super.dismiss()
        dismissAndCancel()
    }

    /**
     * Hides the divider, asks the wallet manager to refresh, and calls updatePassword with the
     * stored token and "login_GV", then closes the loading dialog and cancels pending work.
     */
    private fun claimGv() {
        binding.viewDivider.visibility = View.GONE
        AppDataContainer.getInstance().walletManager?.refreshWallet()

        LoginPresenterImpl.getInstance()
            .updatePassword(PreferenceHelper.getInstance().token, "login_GV")

        dismissAndCancel()
    }

    private fun dismissAndCancel() {
        // The loading dialog is shared app state; it is closed only when it exists and is showing.
        val loadingDialog = AppDataContainer.getInstance().loadingDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        animationJob?.cancel()
    }

    /**
     * Chooses exactly one of three wallet layouts by platform mode, makes it visible and records
     * its container and balance text for the later animations.
     */
    private fun setupWalletView() {
        if (isLobbyMode) {
            binding.rlBottom.visibility = View.VISIBLE
            binding.itemTwo.addCashTv.visibility = View.INVISIBLE

            walletView = binding.itemTwo.lobbyChipsRel
            balanceTV = binding.itemTwo.ffRealChipsTv
        } else if (isNcashMode) {
            binding.rlExtra.visibility = View.VISIBLE
            binding.headerInclude.walletIcon.visibility = View.VISIBLE
            binding.headerInclude.addCashButton.visibility = View.INVISIBLE

            walletView = binding.headerInclude.rootLayout
            balanceTV = binding.headerInclude.amountText
        } else {
            binding.rlTop.visibility = View.VISIBLE
            binding.itemOne.addCashTv.visibility = View.INVISIBLE

            walletView = binding.itemOne.lobbyChipsRel
            balanceTV = binding.itemOne.ffRealChipsTv
        }

        walletView.visibility = View.VISIBLE
        balanceTV.visibility = View.VISIBLE

        // The wallet container must use RelativeLayout params; locationX and locationY must be
        // present integers, or the exception reaches the constructor's catch and analytics and
        // showDialog never run.
        val params = walletView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(
            configMap?.get("locationX")?.toInt()!!,
            configMap?.get("locationY")?.toInt()!!,
            0,
            0
        ) // left, top, right, bottom
        walletView.layoutParams = params

        // The same font style, 3, is applied to the title, subtitle and footer.
        FontManager.getInstance().applyFont(context, binding.tvSubtitle, 3)
        FontManager.getInstance().applyFont(context, binding.tvTitle, 3)
        FontManager.getInstance().applyFont(context, binding.tvFooter, 3)
    }

}
