package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import co.belrabex.hyperkyc.core.hv.models.UIFont
import co.belrabex.hyperkyc.core.hv.models.UIFontWeight
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.DynamicFormUtils
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal class FormFragment : BaseFragment() {

    companion object

    internal val mainVM: MainVM by activityViewModels()
    internal val formVM: FormVM by activityViewModels()

    /**
     * This is lazy so formVM and the fragment are only used after the fragment is attached.
     */
    internal val dynamicFormUtils by lazy { DynamicFormUtils(formVM, this) }
    internal val moduleId by lazy {
        hyperKYCDelegate.getModuleId()
    }

    //<editor-fold desc="ui config overrides">
    internal val primaryBtnBgColor
        get() = Color.parseColor(uiConfigUtil.config.colors.primaryButtonBackgroundColor)
    internal val primaryButtonFont
        get() = getFont(
            UIFont::primaryButton,
            UIFontWeight::primaryButton
        )
    internal val titleTextFont
        get() = getFont(UIFont::title, UIFontWeight::title)
    internal val descTextFont
        get() = getFont(UIFont::desc, UIFontWeight::desc)
    internal val titleTextColor
        get() = Color.parseColor(uiConfigUtil.config.colors.titleTextColor)
    internal val subtitleTextColor
        get() = Color.parseColor(uiConfigUtil.config.colors.descriptionTextColor)

    //</editor-fold>
    //<editor-fold desc="setup">
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        logDebug(FormFragment::class.java, "initViews() called")
        with(binding) {

            // setup the branding layout
            includeBranding.llBrandingRoot.isVisible = mainVM.shouldShowBranding()
            // A module-specific branding color takes precedence over the global one. If both are
            // null or empty, the default branding styling is applied instead of parsing.
            val brandingColor = mainVM.uiConfigData?.getModuleBrandingColor(moduleId)
                ?: mainVM.uiConfigData?.brandingColor
            if (brandingColor.isNullOrEmpty()) uiConfigUtil.customiseBrandingColor(includeBranding.tvBranding)
            else {
                // Color.parseColor throws IllegalArgumentException for a malformed color string.
                val color = Color.parseColor(brandingColor)
                includeBranding.tvBranding.setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(
                    includeBranding.tvBranding,
                    ColorStateList.valueOf(color)
                )
            }

            hkLayoutTopBar.ivBack.isGone = !showBackButton
            hkLayoutTopBar.ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Any other module type falls through without building a form or finishing.
            when (moduleType) {
                "dynamicForm" -> {
                    showDynamicForm()
                }

                "form" -> {
                    showLegacyForm()
                }

                "dynamicFormV2" -> finishWithResult(
                    status = "error",
                    errorCode = 104,
                    errorMessage = "Please enable useWebForm to load dynamicFormV2"
                )
            }

            // This runs after the form is built, so the back icon and logo are customised whatever
            // the module type.
            uiConfigUtil.customiseBackButtonIcon(hkLayoutTopBar.ivBack)
            uiConfigUtil.customiseClientLogo(hkLayoutTopBar.hkClientLogo)

            /**
             * The window resizes for the keyboard (see [onCreate]), so the footer margin
             * is adjusted to the keyboard visibility.
             */
            if (llFooter.isVisible) {
                // The listener sits on the activity's decor view. The footer's bottom margin
                // follows the IME inset, so it is 0 when the keyboard is hidden. The insets are
                // returned unconsumed.
                ViewCompat.setOnApplyWindowInsetsListener(this@FormFragment.requireActivity().window.decorView) { view, insets ->
                    val marginBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    (llFooter.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        0, 0, 0, marginBottom
                    )
                    insets
                }
            }

            val bgUrl = mainVM.uiConfigData?.getModuleBackgroundImageUrl(moduleId)
            loadBackground(bgUrl)
        }
    }

    /**
     * Passing secure = false leaves the field's existing transformation and end icon untouched.
     */
    internal fun TextInputLayout.makeSecure(secure: Boolean, @IdRes etId: Int) {
        logDebug(this.javaClass, "${this}.makeSecure() called with: secure = $secure, etId = $etId")
        if (secure) {
            findViewById<TextInputEditText>(etId).transformationMethod =
                PasswordTransformationMethod.getInstance()
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
    }
    //</editor-fold>

    private var defaultSoftInputMode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the window's soft input mode as it was before this fragment changed it.
        defaultSoftInputMode = requireActivity().window.attributes.softInputMode
        // ADJUST_RESIZE makes the window shrink for the keyboard, which the footer insets listener
        // in initViews relies on.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroy() {
        logDebug(FormFragment::class.java, "onDestroy() called")
        // Timers are stopped before super.onDestroy, while the fragment's state is still intact.
        destroyRunningCountdownTimers()
        super.onDestroy()
    }

    // Logs to HyperLogger and, in debug builds of BelraBex packages, to logcat as well
    private fun logDebug(fallbackClass: Class<*>, message: String?) {
        HyperLogger.getInstance().log(
            HyperLogger.Level.DEBUG,
            "${callerTag(fallbackClass)} - ${message ?: "null "} "
        )
        if (!isRelease()) {
            // The package name is read through reflection. Any failure yields an empty string, so
            // nothing goes to logcat.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // Logcat output needs both a debug build and a package name containing co.belrabex.
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, callerTag(fallbackClass), "${message ?: "null "} ")
            }
        }
    }

    private fun callerTag(fallbackClass: Class<*>): String {
        // The Throwable is created here, so its first frame is this method and the tag is the
        // simple name of the enclosing class. The fallback class is used only when the stack trace
        // is empty.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: fallbackClass.canonicalName ?: "N/A"
        // Removes whatever ANON_CLASS_PATTERN matches, such as anonymous-class suffixes, from the
        // tag.
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        // log tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
        return tag
    }

}
