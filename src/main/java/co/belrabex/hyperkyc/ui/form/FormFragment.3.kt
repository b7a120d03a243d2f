package co.belrabex.hyperkyc.ui.form

import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.utils.extensions.logd
import co.belrabex.hyperkyc.utils.extensions.loge
import co.belrabex.hypersnapsdk.model.UIFont
import co.belrabex.hypersnapsdk.model.UIFontWeight

class FormFragment : BaseFragment() {
    private val binding by viewBinding(HkFragmentFormBinding::inflate)
    private lateinit var filePickedCallback: (List<Uri>) -> Unit

    private val moduleType by lazy {
        // Missing arguments fall back to the manual-address module, so a form opened without a
        // type still renders that flow.
        arguments?.getString(HVFormActivity.MODULE_TYPE_KEY) ?: WorkflowModule.MODULE_ID_MANUAL_ADDRESS
    }
    private val subType by lazy {
        arguments?.getString(HVFormActivity.SUB_TYPE_KEY) ?: ""
    }
    /**
     * Defaults to showing the back arrow when no arguments were supplied.
     */
    private val showBackButton by lazy {
        arguments?.getBoolean(HVFormActivity.SHOW_BACK_ARROW_KEY) ?: true
    }

    @Suppress("UNCHECKED_CAST")
    private val textConfigs by lazy {
        // A non-map value or a missing key yields an empty map rather than failing the cast.
        arguments?.getSerializable(HVFormActivity.TEXT_CONFIG_MODEL_KEY) as? Map<String, String> ?: mapOf()
    }

    companion object

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onFilePickerResult(list: List<Uri>?) {
        logd("filePickerLauncher callback() called with $list")
        // A null list means the picker returned nothing; the callback is skipped and only an error
        // is logged.
        list?.let {
            filePickedCallback(it)
        } ?: loge("error picking file")
    }

    // Hides the branding footer while the keyboard is shown
    private fun applyBrandingInsets(binding: HkFragmentFormBinding, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // Branding shows only when the keyboard is hidden and the main view model allows it.
        val showFeatureBranding = !keyboardVisible && mainVM.shouldShowBranding()
        binding.includeBranding.llBrandingRoot.visibility = when (showFeatureBranding) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Passes the insets on so the view's default inset handling still runs.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }

    private fun getFont(
        fontName: (UIFont) -> String,
        fontWeight: (UIFontWeight) -> String,
    ): Typeface {
        val uiConfig = uiConfigUtil.config

        return uiConfigUtil.getFont(
            fontName(uiConfig.font),
            fontWeight(uiConfig.fontWeight),
        )
    }

    private fun showDynamicForm() {
        logd("showDynamicForm() called")
        @Suppress("UNCHECKED_CAST")
        val sections: List<WorkflowModule.Properties.Section> =
            arguments?.getSerializable("sections")!! as List<WorkflowModule.Properties.Section>

        createSections(binding.llContent, sections)
    }
}
