package co.belrabex.hyperkyc.ui.form

import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.DynamicFormUtils
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.d
import co.belrabex.hyperkyc.utils.extensions.dp

class FormFragment : BaseFragment(R.layout.hk_fragment_form) {
    companion object {
        const val ARG_MODULE_ID = "moduleId"
        const val ARG_SECTIONS = "sections"
        const val ARG_TYPE = "type"
        const val ARG_SUBTYPE = "subtype"
        const val ARG_KEY_TEXT_CONFIGS = "textConfigs"
        const val ARG_SHOW_BACK_BUTTON = "showBackButton"

        const val KEY_ENABLED = "enabled"
        const val KEY_VISIBLE = "visible"
        const val KEY_VALUE = "value"
        const val KEY_VALUE_HOURS = "valueHours"
        const val KEY_VALUE_MINUTES = "valueMinutes"
        const val KEY_VALUE_SECONDS = "valueSeconds"

        const val KEY_NUMBER_OF_FILES = "numberOfFiles"
        const val KEY_TOTAL_SIZE = "totalSize"
        const val KEY_TOTAL_SIZE_LABEL = "totalSizeLabel"

        const val KEY_REQUIRED = "required"

        const val KEY_STATE = "state"
        const val KEY_SELECTED = "selected"
        const val KEY_IS_VALID = "isValid"

        const val KEY_TYPE_PICKED_SUFFIX = "Picked"

        const val VT_ADD_FILES = 10
        const val VT_PICKED_FILE = 11

        const val DATE_FORMAT = "dd:MM:yyyy"
    }
    private lateinit var compViews: List<CompView<*, *>>
    private var defaultSoftInputMode: Int? = null

    private val mainVM: MainVM by activityViewModels()
    private val formVM: FormVM by activityViewModels()
    private val binding by viewBinding(HkFragmentFormBinding::bind)

    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { result ->
        if (result.isNullOrEmpty())
            return@registerForActivityResult

        this.filePickedCallback?.invoke(result)
        // The callback is cleared after one use, so each pick is delivered only to the request
        // that set it.
        this.filePickedCallback = null
    }

    /**
     * These lazy arguments throw on first access if the fragment was created without them.
     */
    private val moduleId by lazy { arguments?.getString(ARG_MODULE_ID)!! }
    private val moduleType by lazy { arguments?.getString(ARG_TYPE)!! }
    private val subType by lazy { arguments?.getString(ARG_SUBTYPE)!! }

    private val dynamicFormUtils by lazy { DynamicFormUtils(resources.displayMetrics) }
    private var countdownTimersMap = HashMap<String, CountDownTimer?>()
    @Suppress("UNCHECKED_CAST")
    private val textConfigs by lazy { (arguments?.get(ARG_KEY_TEXT_CONFIGS) as? Map<String, String>)?.toMap()!! }
    private val contentResolver by lazy { requireContext().contentResolver }

    private var filePickedCallback: ((List<Uri>) -> Unit)? = null

    private val showBackButton by lazy { arguments?.getBoolean(ARG_SHOW_BACK_BUTTON)!! }

    private fun LinearLayout.createSections(sections: List<WorkflowModule.Properties.Section>) {
        d("createSections() called with: sections = $sections")

        sections.forEach { section ->
            // Renders the views and, recursively, their child views
            fun render(views: List<CompView<*, *>>, margin: Margin, defTopOffset: Int = 0.dp) {
                views.forEach { compView ->
                    compView.render(margin.copy(top = if (compView is Text) 0.dp else defTopOffset))
                    compView.childCompViews?.let { childCompViews ->
                        when (compView.component.type) {
                            "vertical" -> render(childCompViews, Margin(bottom = 12.dp))
                            "horizontal" -> {
                                // Children of a horizontal row are pushed down by this offset only
                                // when one of them is a Text, so a row's inputs line up below a
                                // label sibling. Container types other than "vertical" and
                                // "horizontal" do not render their children.
                                val topOffset = compView.topOffset()
                                render(
                                    childCompViews,
                                    Margin(right = 12.dp),
                                    if (childCompViews.any { it is Text }) topOffset else 0.dp
                                )
                            }
                        }
                    }
                }
            }

            val (_, components, footer) = section

            // compViews is reassigned for each section, so after the loop it holds only the views
            // of the last section.
            compViews = createComponents(components).toMutableList()

            val footerViews: MutableList<CompView<*, *>>? = footer?.components?.let {
                binding.llFooter.visibility = View.VISIBLE
                binding.llFooter.createComponents(it).toMutableList()
            }

            // Body components get a 24dp bottom margin and footer components 12dp; footer views
            // are appended to compViews only after both lists are rendered, so compViews ends up
            // holding every view of the section.
            compViews.renderAll(margin = Margin(bottom = 24.dp))
            if (footerViews != null) {
                footerViews.renderAll(margin = Margin(bottom = 12.dp))
                compViews = (compViews + footerViews).toMutableList()
            }
        }
    }

    private fun destroyRunningCountdownTimers() {
        d("destroyRunningCountdownTimers() called")
        // Timers are cancelled but left in the map; null entries are skipped.
        countdownTimersMap.forEach {
            it.value?.cancel()
        }
    }
}
