/*
 * Runs a loading screen that checks the SDK configuration, fetches a remote configuration, and
 * then opens either HKWebCoreActivity or WorkflowLoadingActivity. onCreate builds the views and
 * assigns a new journey id. Only when validation passes and there is no saved state does it stop
 * the web-core prefetch and start the fetch. Each collected remote config goes to startFlow, which
 * launches the next activity through activityLauncher, and that activity's result code and data
 * become this activity's result. showRetry shows the retry controls, and the cancel button appears
 * once retry has been tapped three times.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.BaseActivity
import co.belrabex.hyperkyc.ui.WorkflowLoadingActivity
import co.belrabex.hyperkyc.utils.extensions.debug
import co.belrabex.hyperkyc.utils.extensions.getIsWebCoreSupported
import co.belrabex.hyperkyc.utils.extensions.isValidLangCode
import co.belrabex.hyperkyc.utils.extensions.loadBackgroundImage
import co.belrabex.hyperkyc.utils.extensions.nullIfBlank
import co.belrabex.hyperkyc.utils.extensions.saveToInternalStorage
import co.belrabex.hyperkyc.utils.extensions.setLoadingAnim
import co.belrabex.hyperkyc.utils.extensions.updateColor
import co.belrabex.hyperkyc.utils.extensions.withViews
import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hyperlogger.data.models.HyperLoggerConfig
import co.belrabex.hypersnapsdk.HyperSnapSDK
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.UUID
import kotlinx.coroutines.launch

internal class HKConfigLoadingActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: HkActivityWorkflowLoadingBinding by lazy {
        HkActivityWorkflowLoadingBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs when the launched activity returns: it resets prefetch data first, then passes the
        // result code and data through unchanged before finishing.
        NetworkRepo.resetPrefetchDataAndRawConfigJSONs()
        setResult(it.resultCode, it.data)
        finish()
    }
    /**
     * Held in a field because Picasso keeps Target only weakly, so a local object could be
     * collected before the bitmap arrives.
     */
    private lateinit var target: Target

    override fun onConfigurationChanged(newConfig: Configuration) =
        super.onConfigurationChanged(newConfig).also {
            debug { "onConfigurationChanged: newConfig = $newConfig" }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        debug { "onCreate() called with: savedInstanceState = $savedInstanceState" }
        initViews()

        // Assigned on every onCreate, including recreation, so a recreated activity gets a
        // different journey id.
        mainVM.journeyId = UUID.randomUUID().toString()

        // Validation runs first and finishes the activity on failure; the null saved-state check
        // keeps a recreated activity from fetching again.
        if (validateSdkConfig() && savedInstanceState == null) {
            NetworkRepo.stopWebCorePrefetch()
            loadRemoteConfig()
        }
    }

    private fun initViews() = debug { "initViews() called" }.also {
        // The counter rises on every tap, before the fetch starts, so showRetry sees the updated
        // count.
        binding.btnRetry.setOnClickListener {
            retryAttempts++
            lifecycleScope.launch { loadRemoteConfig() }
        }
        uiConfigUtil.customisePrimaryButton(binding.btnRetry)
        uiConfigUtil.customiseSecondaryButton(binding.btnCancel)
        // Clears the retry button's icon after both customisation calls.
        binding.btnRetry.icon = null
        loadBackground(
            HyperSnapSDK.getInstance().hyperSnapSDKConfig?.uiConfig?.backgroundImage
        )
        binding.lavWorkflowLoader.run {
            setLoadingAnim()
            // A blank color string becomes null, so the animation keeps its default colors instead
            // of being recolored.
            HyperSnapSDK.getInstance().hyperSnapSDKConfig.uiConfig?.colors?.animationPrimaryColor
                ?.nullIfBlank()?.let {
                    updateColor(
                        lottieAnimationView = this,
                        hexString = it
                    )
                }
        }
    }

    /**
     * Counts retry taps since creation; showRetry reads it to decide when cancel appears.
     */
    private var retryAttempts = 0

    internal fun loadRemoteConfig() {
        debug { "loadWorkflowConfig() called" }
        lifecycleScope.launch {
            // Every config the flow emits is passed to startFlow, which launches an activity each
            // time.
            mainVM.fetchRemoteConfig(hyperKycConfig).collect { remoteConfig ->
                startFlow(remoteConfig)
            }
        }
    }

    internal fun showRetry(
        show: Boolean,
        @StringRes retryTitleRes: Int? = null,
        errorCode: Int? = null,
        retryError: String? = null,
    ) = debug {
        "showRetry() called with: show = $show, retryTitleRes = $retryTitleRes, retryError = $retryError"
    }.also {
        // The listener is set again on each call, so cancel finishes with the latest errorCode and
        // retryError.
        binding.btnCancel.setOnClickListener {
            lifecycleScope.launch { finishWithResult("error", null, errorCode, retryError) }
        }

        retryTitleRes?.let { binding.tvRetryTitle.setText(it) }
        // Runs after the resource title, so a retryError message wins when both are given.
        retryError?.let { binding.tvRetryTitle.text = it }
        withViews(
            binding.tvRetryTitle,
            binding.btnRetry
        ) { it.visibility = if (show) View.VISIBLE else View.GONE }
        // Cancel is only ever made visible here, never hidden: after the third retry tap
        // retryAttempts is 3, so the next showRetry(true) shows it.
        if (retryAttempts >= 3 && show) binding.btnCancel.visibility = View.VISIBLE
    }

    internal fun startFlow(remoteConfig: HSRemoteConfig = HSRemoteConfig()) = debug {
        "proceedToWorkflowLoadingActivity() called"
    }.also {
        // The logger id joins appId and transactionId with an underscore; for example, appId "a1"
        // and transactionId "t9" give "a1_t9".
        HyperLogger.getInstance().setup(
            filesDir = applicationContext.filesDir,
            hyperLoggerConfig = HyperLoggerConfig(
                "${hyperKycConfig.appId}_${hyperKycConfig.transactionId}"
            )
        )

        // Both conditions must hold: if the remote flag is on but the device check fails, the flow
        // falls back to WorkflowLoadingActivity.
        val useWebCore = remoteConfig.getIsWebCoreEnabled() && getIsWebCoreSupported(applicationContext)

        val intent = Intent(
            /* packageContext = */ this,
            /* cls = */
            if (useWebCore) HKWebCoreActivity::class.java
            else WorkflowLoadingActivity::class.java
        )

        // If saveToInternalStorage returns null, the whole hyperKycConfig object is put in the
        // intent instead of the file path.
        val hyperKycConfigJson = mainVM.gson.toJson(hyperKycConfig)
        /**
         * Pass the path to the file instead of directly passing the [hyperKycConfig] because
         * it also has the accessToken and other sensitive params.
         */
        saveToInternalStorage(
            "hv/temp/configs/",
            "hyperKycConfig_cacheFilePath",
            hyperKycConfigJson
        )
            ?.let { intent.putExtra("hyperKycConfig_cacheFilePath", it) }
            ?: run { intent.putExtra("hyperKycConfig", hyperKycConfig) }

        // Only the web-core activity gets the request action and the remote config extra.
        if (useWebCore) {
            intent.action = "co.belrabex.hyperkyc.REQUEST"
            intent.putExtra("remoteConfig", remoteConfig)
        }

        activityLauncher.launch(intent)
        // Zero for both animations suppresses the transition between this screen and the next.
        overridePendingTransition(0, 0)
    }

    /**
     * With appId/appKey init, both fields must be non-blank; otherwise a non-blank accessToken
     * plus a non-blank appId are required. A blank workflowId or transactionId fails, and so does
     * a defaultLangCode that is present but not valid.
     */
    private fun validateSdkConfig(): Boolean {
        debug { "validateSdkConfig() called" }

        hyperKycConfig.debug { "validateSdkConfig() appId: ${hyperKycConfig.appId}" }

        if (hyperKycConfig.isAppIdAppKeyInit) {
            if (hyperKycConfig.appId.isNullOrBlank() || hyperKycConfig.appKey.isNullOrBlank()) {
                return finishWithError("appId or appKey cannot be empty")
            }
        }
        if (!hyperKycConfig.isAppIdAppKeyInit) {
            if (!hyperKycConfig.accessToken.isNullOrBlank()) {
                if (hyperKycConfig.appId.isNullOrBlank()) return finishWithError("invalid accessToken")
            } else {
                return finishWithError("accessToken cannot be empty")
            }
        }
        if (hyperKycConfig.workflowId.isBlank()) return finishWithError("workflowId cannot be empty")
        if (hyperKycConfig.transactionId.isBlank()) return finishWithError("transactionId cannot be empty")
        // A null defaultLangCode skips the language check entirely.
        if (hyperKycConfig.defaultLangCode != null
            && !isValidLangCode(hyperKycConfig.defaultLangCode)
        ) {
            return finishWithError(
                "defaultLangCode: '${hyperKycConfig.defaultLangCode}' is not a valid/supported language code"
            )
        }

        return true
    }

    /**
     * Finishes with code 101 and always returns false, so each "return finishWithError(...)" ends
     * validation with false.
     */
    private fun finishWithError(errorMsg: String?) = debug {
        "finishWithError() called with: errorMsg = $errorMsg"
    }.let { finishWithResult("error", null, 101, errorMsg, false) }.let { false }

    internal fun loadBackground(url: String? = null) {
        // A new Target replaces the field on each call, so only the latest load keeps a strong
        // reference.
        target = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                debug { "Background image load failed" }
                binding.workflowLoadingContent.background = null
            }

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                debug { "Background image loaded" }
                binding.workflowLoadingContent.background = BitmapDrawable(resources, bitmap)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                debug { "Background image loading" }
            }
        }
        // A null or empty url clears the background without starting a load.
        if (url.isNullOrEmpty()) {
            binding.workflowLoadingContent.background = null
        } else {
            binding.workflowLoadingContent.loadBackgroundImage(url, target)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        debug { "onBackPressed() called" }
        // Back press finishes with "user_cancelled" and code 103 instead of the default back
        // behavior.
        finishWithResult("user_cancelled", null, 103, null, false)
    }
}
