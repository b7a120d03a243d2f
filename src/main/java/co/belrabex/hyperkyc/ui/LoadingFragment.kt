/*
 * Shows the loading screen used during API calls: a looping Lottie animation, customised title and
 * hint text, client logo, branding and background. It also collects the activity-scoped MainVM's
 * loading UI states for as long as the view exists. A string map of text configs comes in through
 * the fragment arguments. It is saved to instance state as two parallel lists (keys and values)
 * and restored from them. onViewCreated resolves these configs before starting observation, and
 * initViews sets up the views and the animation listener.
 */
package co.belrabex.hyperkyc.ui

import android.animation.ValueAnimator
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.databinding.HkFragmentLoadingBinding
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import co.belrabex.hypersnapsdk.utils.HyperSnapUIConfigUtil
import kotlinx.coroutines.launch

internal class LoadingFragment : BaseFragment(R.layout.hk_fragment_loading) {

    /**
     * Scoped to the host activity, so this fragment shares one MainVM instance with the activity
     * and its other fragments.
     */
    private val mainVM by activityViewModels<MainVM>()
    internal val binding by viewBinding(HkFragmentLoadingBinding::bind)
    /**
     * Stays null when neither the arguments nor the saved state hold a config map.
     */
    private var textConfigs: Map<String, String>? = null

    // Logs to HyperLogger and, for debug builds of co.belrabex apps, to Logcat
    private fun logCall(message: String, logPriority: Int = Log.DEBUG) {
        // Uses the simple class name of the frame that created the Throwable. For example,
        // "co.belrabex.hyperkyc.ui.LoadingFragment" becomes "LoadingFragment".
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: LoadingFragment::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        // Strips any part of the tag that matches ANON_CLASS_PATTERN.
        if (matcher.find()) tag = matcher.replaceAll("")
        // Logcat tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            // Reads the package name reflectively through AppGlobals, and runCatching swallows any
            // reflection failure.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(logPriority, tag, "$message ")
            }
        }
    }

    private fun observeLoadingUIStates() {
        logCall("observeLoadingUIStates() called")
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts collecting when the view lifecycle reaches CREATED and cancels collection
            // when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainVM.loadingUIStates.collectLoadingUIStates(this@LoadingFragment)
            }
        }
    }

    override fun initViews() {
        logCall("initViews() called")
        binding.run {
            hkLayoutTopBar.ivBack.visibility = View.INVISIBLE
            HyperSnapUIConfigUtil.getInstance()
                .customiseApiLoadingTitleText(binding.tvTitle)
            HyperSnapUIConfigUtil.getInstance()
                .customiseApiLoadingHintText(binding.tvDesc)
            uiConfigUtil.customiseBackButtonIcon(hkLayoutTopBar.ivBack)

            uiConfigUtil.customiseClientLogo(hkLayoutTopBar.hkClientLogo)
            uiConfigUtil.customiseBrandingColor(includeBranding.tvBranding)

            with(lottieAnimView) {
                playAnimation()
                // Runs on every animation frame. The check passes only on a frame whose fraction
                // is exactly 1 in RESTART mode, so initViewsCompletion may run once per finished
                // loop rather than once overall.
                addAnimatorUpdateListener { animation ->
                    if (animation.repeatMode == ValueAnimator.RESTART
                        && animation.animatedFraction == 1f
                    )
                        // Launched in the fragment's lifecycleScope, not the view's, so it can
                        // outlive a destroyed view until the fragment itself is destroyed.
                        lifecycleScope.launch {
                            initViewsCompletion(binding, this@LoadingFragment)
                        }
                }
            }
            includeBranding.llBrandingRoot.isVisible = this@LoadingFragment.mainVM.shouldShowBranding()
        }

        with(this@LoadingFragment.mainVM.uiConfigData) {
            // uiConfigData may be null, in which case loadBackground receives a null URL.
            loadBackground(this?.backgroundImageUrl)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logCall("onSaveInstanceState() called with: outState = $outState")
        // Both lists are taken from the same map, in its iteration order, so index i of the keys
        // pairs with index i of the values when they are restored.
        textConfigs?.let { map ->
            outState.putStringArrayList(TEXT_CONFIGS_KEYS, ArrayList(map.keys))
            outState.putStringArrayList(TEXT_CONFIGS_VALUE, ArrayList(map.values))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logCall(
            "onViewCreated() called with: view = $view, savedInstanceState = ${savedInstanceState}",
            Log.VERBOSE
        )
        // If the argument is missing or is not a Map, the safe cast yields null. toMap copies the
        // map into a new read-only map.
        textConfigs = arguments?.get(ARG_KEY_TEXT_CONFIGS).let { map -> (map as? Map<String, String>)?.toMap() }

        // Saved state is consulted only when the arguments supplied no map.
        if (textConfigs == null && savedInstanceState != null) {
            val keys = savedInstanceState.getStringArrayList(TEXT_CONFIGS_KEYS)
            val values = savedInstanceState.getStringArrayList(TEXT_CONFIGS_VALUE)
            if (keys != null && values != null)
                // zip pairs entries by index and stops at the shorter list.
                textConfigs = keys.zip(values).toMap()
        }
        super.onViewCreated(view, savedInstanceState)
        observeLoadingUIStates()
    }

    companion object {
        const val ARG_LOADING_MSG = "loading_message"

        const val ARG_KEY_TEXT_CONFIGS = "textConfigs"
        private const val TEXT_CONFIGS_KEYS = "textConfigKeys"
        private const val TEXT_CONFIGS_VALUE = "textConfigValues"
    }
}
