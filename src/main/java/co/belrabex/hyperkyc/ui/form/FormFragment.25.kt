package co.belrabex.hyperkyc.ui.form

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.databinding.HkViewLoaderBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.DynamicFormUtils
import co.belrabex.hyperkyc.utils.extensions.logD

class FormFragment() : BaseFragment() {

    companion object

    internal val mainVM by activityViewModels<MainVM>()

    /**
     * Empty until set; config lookups use this id.
     */
    internal var moduleId = ""

    internal val dynamicFormUtils: DynamicFormUtils by lazy { DynamicFormUtils(requireContext()) }

    /** Form Components **************************************************************************/

    /** CompView base class taken from [WorkflowModule.Properties.Section.Component]
     * @param parent: Parent LinearLayout in which the component's view hierarchy is added to
     * @param component: [WorkflowModule.Properties.Section.Component] instance
     */
    abstract inner class CompView<VT: View, T>(open val parent: LinearLayout,
                                               open val component: WorkflowModule.Properties.Section.Component) {

        /**
         * Must be assigned from inflate() before any member reads it, or access throws.
         */
        lateinit var view: VT

        var value: T? = null

        /**
         * Tag joins category, type and id with underscores, e.g. "input_text_name".
         */
        val compLogTag = "${component.componentCategory}_${component.componentType}_${component.id}"

        abstract fun inflate(): VT

        open fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
        }
    }

    inner class Image(parent: LinearLayout,
                component: WorkflowModule.Properties.Section.Component
    ): CompView<ImageView, Any>(parent, component) {

        override fun inflate(): ImageView {
            logD("$compLogTag inflate() called")
            // Inflated with a null parent and attachToRoot false, so the caller adds the returned
            // view to parent itself.
            return layoutInflater.inflate(
                R.layout.hk_view_image, null, false) as ImageView
        }
    }

    inner class Loader(override val parent: LinearLayout,
                override val component: WorkflowModule.Properties.Section.Component
    ): CompView<ProgressBar, Any>(parent, component) {

        /**
         * The binding is created from view on first access, so view must already hold the inflated
         * ProgressBar before binding is read; reading it earlier throws because view is lateinit.
         */
        internal val binding: HkViewLoaderBinding by lazy { HkViewLoaderBinding.bind(view) }

        override fun inflate(): ProgressBar {
            logD("$compLogTag inflate() called")
            return layoutInflater.inflate(
                R.layout.hk_view_loader, null, false) as ProgressBar
        }

        override fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
            logD("updateView() called")
            // Clicks on the loader are disabled before styling; customisation is looked up per
            // module and component id and may receive null when no UI config is loaded.
            binding.hkFormLoader.isClickable = false
            dynamicFormUtils.customiseLoader(
                binding.hkFormLoader,
                mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            )
        }
    }
}
