/*
 * The navigation-graph design of the form screen, kept out of the build: this FormFragment takes its
 * module from FormFragmentArgs (navArgs), reports through a Listener (next/previous) and holds the
 * WorkflowVM of the navigation graph, reads its module type and texts under HVFormActivity's keys and
 * builds its sections from the workflow's properties. FormFragment.kt is the design the workflow activities start
 * (arguments Bundle, activity view models); both declare the same class, so one copy is built.
 */
package co.belrabex.hyperkyc.ui.form

import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.custom.DynamicListGridLayout
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.getDp
import co.belrabex.hyperkyc.utils.extensions.onDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.DynamicFormUtils
import co.belrabex.hyperkyc.utils.extensions.d
import co.belrabex.hyperkyc.utils.extensions.dp
import android.graphics.Typeface
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.utils.extensions.logd
import co.belrabex.hyperkyc.utils.extensions.loge
import co.belrabex.hypersnapsdk.model.UIFont
import co.belrabex.hypersnapsdk.model.UIFontWeight
import android.app.Application
import android.os.Build
import android.text.Spanned
import android.util.Log
import androidx.core.text.HtmlCompat
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.resName
import co.belrabex.hyperlogger.HyperLogger
import kotlin.e_2
import co.belrabex.hyperkyc.utils.extensions.v
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import co.belrabex.hyperkyc.utils.extensions.logDebug
import co.belrabex.hyperkyc.utils.extensions.logVerbose
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import android.text.TextUtils
import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.utils.extensions.nullIfBlank
import java.util.regex.Pattern
import co.belrabex.hyperkyc.utils.extensions.isFragmentAdded
import co.belrabex.hyperkyc.utils.extensions.toJSONString
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Navigation
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import co.belrabex.hyperkyc.databinding.FormElFragNonScrollBinding
import co.belrabex.hyperkyc.databinding.FormElFragScrollBinding
import co.belrabex.hyperkyc.databinding.HvFragmentFormBinding
import android.widget.AutoCompleteTextView
import android.widget.EditText
import co.belrabex.hyperkyc.core.hv.getUiConfigUtil
import co.belrabex.hyperkyc.utils.extensions.toColorStateList
import co.belrabex.hyperkyc.utils.extensions.withAlpha
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.flow.MutableSharedFlow
import android.text.InputType
import android.text.method.LinkMovementMethod
import androidx.core.text.parseAsHtml
import co.belrabex.hyperkyc.core.hv.models.DynamicFormUIConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView
import com.google.android.material.textview.MaterialTextView
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import co.belrabex.hyperkyc.ui.custom.IMEAwareTextInputEditText
import co.belrabex.hyperkyc.ui.custom.blocks.BlockEditTextConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlockItemViewConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksContainerConfig
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksViewConfig
import co.belrabex.hyperkyc.ui.custom.blocks.ErrorTextViewConfig
import co.belrabex.hyperkyc.utils.extensions.textChangesFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import co.belrabex.hyperkyc.utils.extensions.setCheckedSilently
import co.belrabex.hyperkyc.utils.extensions.hideSoftInput
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.databinding.FileItemBinding
import co.belrabex.hyperkyc.databinding.FileUploadCompBinding
import co.belrabex.hyperkyc.databinding.FormFragmentBinding
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.buttonClickFlow
import co.belrabex.hyperkyc.utils.extensions.getProgressBarDrawable
import co.belrabex.hyperkyc.utils.extensions.setTintColor
import com.google.android.material.button.MaterialButton
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import co.belrabex.hyperkyc.ui.form.models.FormFilePickUIEvent
import co.belrabex.hyperkyc.utils.extensions.logHV
import co.belrabex.hypersnapsdk.utils.InternalToolUtils
import kotlinx.coroutines.flow.collectLatest
import co.belrabex.hyperkyc.databinding.HkViewFileUploadClBinding
import co.belrabex.hyperkyc.utils.extensions.asSizeLabel
import co.belrabex.hyperkyc.utils.extensions.colorOf
import java.io.File
import co.belrabex.hyperkyc.utils.extensions.getFileName
import co.belrabex.hyperkyc.utils.extensions.nullIf
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import co.belrabex.hyperkyc.databinding.HkRvItemFormAddFileBinding
import co.belrabex.hyperkyc.utils.extensions.removeAllItemDecorations
import android.widget.FrameLayout
import co.belrabex.hyperkyc.databinding.HkRvItemFormFileBinding
import co.belrabex.hyperkyc.databinding.HkViewDividerOptionalBinding
import co.belrabex.hyperkyc.utils.extensions.load
import android.view.MotionEvent
import co.belrabex.hyperkyc.databinding.HkViewImageBinding
import co.belrabex.hyperkyc.ui.custom.ClickableLinearLayout
import co.belrabex.hyperkyc.utils.extensions.log
import android.widget.ProgressBar
import co.belrabex.hyperkyc.databinding.HkViewLoaderBinding
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler
import co.belrabex.hyperkyc.databinding.HkViewTimerBinding
import co.belrabex.hyperkyc.utils.extensions.convertSecondsToHhMmSs
import co.belrabex.hyperkyc.utils.extensions.recursiveGet
import org.json.JSONObject
import co.belrabex.hyperkyc.utils.extensions.logWarn
import co.belrabex.hyperkyc.utils.extensions.onUI
import java.util.ArrayList
import org.json.JSONArray
import co.belrabex.hyperkyc.utils.extensions.compareListsAsString
import android.widget.RadioButton
import co.belrabex.hyperkyc.utils.extensions.dpToPx
import com.google.android.material.chip.Chip
import co.belrabex.hyperkyc.utils.extensions.w
import co.belrabex.hyperkyc.databinding.HkRvItemFormListBinding

/**
 * Builds a form screen from workflow sections and keeps each component's view in `components`,
 * keyed by component id. There are two build paths. fillContainer, createSectionView and
 * createComponentItemView inflate tagged layouts and register their CompViews. onViewCreated
 * instead creates components from the workflow's screens straight into binding.form. Later reloads
 * (setState, setInitialData) find registered views by id and refill them through
 * _fillComponentView and updateComponent. Button enablement in updateButtons combines the
 * navigation arguments with hasNext and hasPrevious. `binding` is assigned in onCreateView, so
 * every step that reads it must run after that.
 */
class FormFragment : BaseFragment() {

    /**
     * Scoped to the navigation_hv graph and built by mViewModelFactory, so every fragment in that
     * graph shares this same MainVM instance.
     */
    internal val mainVM by navGraphViewModels<MainVM>(R.id.navigation_hv) { mViewModelFactory }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HvFragmentFormBinding

    /**
     * Read through navArgs, so it needs the fragment's arguments Bundle; without one, the first
     * access throws.
     */
    private val args: FormFragmentArgs by navArgs()
    private val tag = FormFragment::class.java.simpleName

    /**
     * Maps component id to its CompView. A null entry is left out by getFormValues and counts as
     * valid in validateForm. Registering the same id twice keeps only the later view.
     */
    private val components: MutableMap<String, CompView<*, *>?> = mutableMapOf()
    /**
     * Filled by createButtons with navigation item ids as keys, and read by updateButtons to set
     * each button's enabled state.
     */
    private val buttons: MutableMap<String, Button> = mutableMapOf()
    private var listener: Listener? = null
    /**
     * Both flags start true and change only through setHasNext and setHasPrevious, each of which
     * recomputes the buttons straight away.
     */
    private var hasNext = true
    private var hasPrevious = true
    /**
     * The create* methods cast the result of inflating through this inflater with a non-null cast,
     * so it must be set before they run.
     */
    private var factory: LayoutInflater? = null

    /**
     * Drops null entries first, then pairs each remaining id with its view's current value. For
     * example, {"a" -> view holding 5, "b" -> null} yields {"a" -> 5}.
     */
    fun getFormValues(): Map<String, Any> =
        components.filterValues { it != null }
            .map { it.key to it.value!!.value }.toMap()    // todo remove !!

    /**
     * Walks every section of the new module's flow and every component in it. Only components
     * already in `components` are refilled. For an unregistered id, the elvis branch builds a pair
     * that is thrown away, so nothing happens.
     */
    private fun updateComponentsOnReload(newModule: WorkflowModule, reloadProps: Properties.Section.Component.Handler.ReloadProperties) {

        newModule.flow.forEachIndexed { _, section ->
            val childView = view!!.findViewWithTag<ViewGroup>(section.id)
            section.components.forEachIndexed { _, component ->

                components[component.id]?.apply {
                    // The view is refilled from the new component definition before the reload
                    // runs, so updateComponent works on the new properties.
                    _fillComponentView(component, section)
                    updateComponent(reloadProps)
                    // This is set once per registered component, so the last registered component
                    // in a section decides the visibility of the whole section.
                    childView.visibility = if (p(section, null).visible) View.VISIBLE else View.GONE
                    // Each component's own wrapper, tagged container_<id>, is shown or hidden from
                    // that component's visible flag evaluated against its section.
                    view!!.findViewWithTag<ViewGroup>("container_${component.id}").visibility =
                        if (component.p(section, null).visible) View.VISIBLE else View.GONE

                } ?: (null to (section.id))
            }
        }
    }

    /**
     * newModuleId is only logged. The reload turns on UI backpress and passes empty Data and State
     * sets.
     */
    fun setState(newModuleId: String, newModule: WorkflowModule) {
        hyperLogI("$tag setState() called: with newModuleId: $newModuleId")

        updateComponentsOnReload(
            newModule, Properties.Section.Component.Handler.ReloadProperties(
                ui = Properties.Section.Component.Handler.ReloadProperties.UI(backpress = true),
                data = Properties.Section.Component.Handler.ReloadProperties.Data(),
                state = Properties.Section.Component.Handler.ReloadProperties.State()
            )
        )
    }

    fun setInitialData(moduleId: String, formData: Map<String, Any>) {

        components.forEach { (key, compView) ->
            compView?.apply {
                // The value is looked up by the view's getId(), while the reload sets below use
                // the map key. Both are the same when the view was registered under its own id.
                val value = formData[this.getId()]
                if (value != null) {
                    // The value is stored as the component's default value, then the reload is
                    // limited to this key for load, default value and validate.
                    (this as CompView<*, Any?>).updateDefaultValue(value)
                    // For example, if formData holds "pan" -> "X1", only "pan" is reloaded, its
                    // default value is reapplied, and it is validated. Components without an entry
                    // in formData are left untouched.
                    updateComponent(
                        reloadProps = ReloadProperties(
                            ui = ReloadProperties.UI(load = mutableSetOf(key)),
                            data = ReloadProperties.Data(
                                defaultValue = mutableSetOf(
                                    key
                                )
                            ),
                            state = ReloadProperties.State(
                                validate = mutableSetOf(
                                    key
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
        updateButtons()
    }

    fun setHasPrevious(hasPrevious: Boolean) {
        this.hasPrevious = hasPrevious
        updateButtons()
    }

    /**
     * Runs for every stored button. It throws if args.navigation is null, or if no visible
     * navigation item matches a button's key.
     */
    private fun updateButtons() {
        buttons.forEach {
            // Each button's navigation item is the last visible item with its key, as createButtons
            // stores them; only Regular items have a nextId.
            val n = args.navigation!!.items.last { item -> item.visible && item.id == it.key }
            val nextId = (n as? Regular)?.nextId
            val hasAction: Boolean =
                (nextId == null && (n.actionOnNext != null)) ||
                        (nextId != null && (hasNext)) ||
                        (hasPrevious && n.type == Properties.Navigation.OperationType.BACKWARD)
            it.value.isEnabled = hasAction && (nextId != null || hasNext)
        }
    }

    /**
     * Calls validate on every registered view, with no early stop. Null views count as passed.
     */
    private fun validateForm(): Boolean {
        hyperLogI("$tag validateForm() called: $listener")
        val isValidationSuccess =
            components.map { compView -> compView.value?.validate() ?: true }.filter { !it } // todo inefficient

        // The list holds only the failed results. For example, the results [true, false,
        // null→true] leave [false], so the form is reported invalid.
        return isValidationSuccess.isEmpty()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The navigation argument picks the scrolling or the non-scrolling root. Either layout
        // must contain a LinearLayout tagged "container", which takes this view's form layout
        // (binding: the components' form and the back button).
        return when {
            // The returned view is the outer scroll or non-scroll root, so binding.root is a child
            // of it rather than the fragment's top view.
            args.isScrollable -> {
                FormElFragScrollBinding.inflate(inflater, container, false).root
            }
            else -> {
                FormElFragNonScrollBinding.inflate(inflater, container, false).root
            }
        }.also { binding = HvFragmentFormBinding.inflate(inflater, it.findViewWithTag("container"), true) }
    }

    /**
     * Requires the view created in onCreateView. If no "container" is found, it logs through
     * hyperLogS with exception = true and adds nothing.
     */
    private fun fillContainer() {

        val container = view?.findViewWithTag<LinearLayout>("container") ?: run {
            hyperLogS("$tag  form container not found", exception = true)
            return
        }

        // Sections are added in argument order, and the navigation row is added after all of them,
        // so the buttons always sit below the form.
        args.sections.forEachIndexed { _, section ->
            // TODO see if it can be done more efficiently?
            container.addView(createSectionView(section))
        }
        // When navigation is null, or none of its items is visible, createButtons returns null and
        // no row is added.
        args.navigation.let { nav ->
            createButtons(nav)?.let { navButtonsRow -> container.addView(navButtonsRow) }
        }
    }

    private fun createSectionView(section: Section): View {

        // Inflated without a parent, so layout params come from whatever parent the caller adds it
        // to.
        val view = factory?.inflate(R.layout.form_el_item_section, null, false) as LinearLayout

        // This tag is what updateComponentsOnReload uses to find the section again.
        view.tag = section.id

        // Title and subtitle are only switched on here, never hidden. When their flag is off, they
        // keep the visibility set in the layout.
        if (section.n.title.visible) {
            view.findViewWithTag<TextView>("title").apply {
                visibility = View.VISIBLE
                text = section.n.title.text
            }
        }

        if (section.n.subTitle.visible) {
            view.findViewWithTag<TextView>("subTitle").apply {
                visibility = View.VISIBLE
                text = section.n.subTitle.text
            }
        }

        view.findViewWithTag<LinearLayout>("content").apply {
            // TODO see if it can be done more efficiently?
            section.components.forEach { component ->

                val compView = createComponentItemView(component, section)
                // The view is registered before it is attached, so reloads and validation can
                // reach it by component id.
                components[component.id] = compView

                // The component view goes into the child tagged container_<id> under the section
                // view. This is the same tag updateComponentsOnReload shows or hides.
                view.findViewWithTag<LinearLayout>("container_${component.id}")
                    .addView(compView.view)
            }
        }

        return view
    }

    private fun createComponentItemView(
        component: Component<*>, section: Section,
    ): CompView<*, *> {

        // The item root is tagged with the component id. Text, Checkbox, Button and Image widgets
        // get that same tag, while Input and RadioGroup widgets are tagged content_<id>.
        val view = factory?.inflate(R.layout.form_el_item_component, null, false) as LinearLayout
        view.tag = component.id

        val props = component.p(section, null)

        // Component types not listed here add no widget to "content", but they still get header,
        // tip and validation views and are still filled.
        when (component) {
            is Component.Text -> {
                view.findViewWithTag<LinearLayout>("content")
                    .addView(
                        (factory?.inflate(R.layout.form_el_item_text, null, false)
                                as TextView).also { it.tag = component.id })
            }
            is Component.Input -> {
                view.findViewWithTag<LinearLayout>("content")
                    .addView((factory?.inflate(R.layout.form_el_item_input, null, false)
                            as TextInputLayout).also { it.tag = "content_${component.id}" })
            }
            is Component.Checkbox -> {
                view.findViewWithTag<LinearLayout>("content")
                    .addView(
                        (factory?.inflate(R.layout.form_el_item_checkbox, null, false)
                                as CheckBox).also { it.tag = component.id })
            }
            is Component.RadioGroup -> {
                view.findViewWithTag<LinearLayout>("content")
                    .addView(
                        (factory?.inflate(R.layout.form_el_item_radio_group, null, false)
                                as RadioGroup).also { it.tag = "content_${component.id}" }
                    )
            }
            is Component.Button -> {
                view.findViewWithTag<LinearLayout>("content")
                    .addView(
                        (factory?.inflate(R.layout.form_el_item_button, null, false)
                                as Button).also { it.tag = component.id })
            }
            is Component.Image -> {
                view.findViewWithTag<LinearLayout>("content")
                    .addView(
                        (factory?.inflate(R.layout.form_el_item_image, null, false)
                                as ImageView).also { it.tag = component.id })
            }
        }

        // The header is inserted at index 0 so it comes before everything else in the component's
        // container.
        if (props.header.visible) {
            val textView: TextView = (factory?.inflate(
                R.layout.form_el_item_text,
                null,
                false
            ) as TextView).also {
                it.tag = "header_${component.id}"
            }
            view.findViewWithTag<LinearLayout>("container_${component.id}")
                .addView(textView, 0)
        }

        // The tip is appended after the widget. The validation message below is appended after the
        // tip, giving the order header, widget, tip, message.
        if(props.tip.visible) {
            val textView = (factory?.inflate(
                R.layout.form_el_item_text,
                null,
                false
            ) as TextView).also {
                it.tag = "tip_${component.id}"
            }
            view.findViewWithTag<LinearLayout>("container_${component.id}")
                .addView(textView)
        }
        if(props.validationMessage.visible) {
            (factory?.inflate(
                R.layout.form_el_item_text,
                null,
                false
            ) as TextView).also {
                // The header_, tip_ and validation_msg_ prefixes keep these text views separate
                // from the widget, whose tag is the bare id or content_<id>.
                it.tag = "validation_msg_${component.id}"
                view.findViewWithTag<LinearLayout>("container_${component.id}")
                    .addView(it)
            }
        }

        // The CompView returned by _fillComponentView is the one the caller stores in
        // `components`.
        return _fillComponentView(component, section, view)

    }

    /**
     * Returns null when navigation is missing or has no visible item, so an empty button row is
     * never added.
     */
    private fun createButtons(item: Navigation?): LinearLayout? =
        item?.let { nav ->
            if (nav.items.any { it.visible }) {
                val root: LinearLayout =
                    factory?.inflate(R.layout.form_el_item_button_container, null, false)
                            as LinearLayout
                // Each visible item gets a full-width button stored under its id, so two items
                // with the same id leave only the later button in `buttons`.
                nav.items.forEach { nav ->
                    if (nav.visible) {
                        val button: Button =
                            factory?.inflate(R.layout.form_el_item_button, null, false)
                                    as Button
                        nav.text.apply { button.text = this }
                        button.alloffStyle()

                        // Only Regular items react to a click. They ask MainVM to load the next
                        // module, using this module id, the item's actionOnNext map and its
                        // nextId; every other item type does nothing.
                        button.setOnClickListener { view ->

                            (nav as? Regular)?.let {
                                mainVM.loadNextModuleData(
                                    args.moduleId,
                                    nav.actionOnNext?.map,
                                    nav.nextId
                                )
                            }
                        }
                        buttons[nav.id] = button
                        root.addView(
                            button,
                            MATCH_PARENT,
                            WRAP_CONTENT
                        )
                    }
                }
                root
            } else null
        }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Callbacks a host can set through setListener for moving between steps and passing initial
     * form data.
     */
    interface Listener {

        fun onNext()
        fun onPrevious()
        fun setInitialData(moduleId: String, formData: Map<String, Any>)
    }

    /**
     * A second delegate over the same FormFragmentArgs, so isInit reads the same arguments as
     * `args`.
     */
    private val navArgs by navArgs<FormFragmentArgs>()

    private val isInit get() = navArgs.isInit
    /**
     * Evaluated on every access from the workflow metadata for moduleId. It is null when the
     * workflow or its metadata is missing, and props and sections then become null as well.
     */
    private val wfProps get() = mainVM.mWorkFlow?.metaData?.getProperties(moduleId)
    private val props get() = wfProps?.properties
    private val sections get() = wfProps?.screens

    /**
     * Shares its scope with mainVM, so both view models live as long as the navigation_hv graph.
     */
    private val workflowVM by navGraphViewModels<WorkflowVM>(R.id.navigation_hv) { mViewModelFactory }
    override fun setUpUI() {
        with(binding) {
            // A null wfProps leaves the button with empty text.
            btnBack.text = wfProps?.getCtaText()
        }
    }

    /**
     * Called once from onViewCreated. It wires the back button, the system back callback and the
     * destination listener.
     */
    override fun setUpListeners() {
        logd { "setUpListeners() called" }.d()

        with(binding) {

            btnBack.setOnClickListener {
                // In the init case the workflow callback is sent with the collected form data as
                // JSON, and moveForward is skipped. Otherwise moveForward is called with this
                // module's id.
                isInit.yes {
                    mainVM.showHideProgress(true)
                    workflowVM.callWorkflowCallback(data = CallbackData(formData = mainVM.formData.toJson()))
                }.otherwise {
                    moveForward(moduleId)
                }
            }

        }
        setUpBackHandling()
        setUpPopBackListener()
    }

    /**
     * The init branch runs in the fragment's lifecycleScope, so it is not cancelled when only the
     * view is destroyed.
     */
    private fun moveForward(moduleId: String) {
        isInit.yes {
            mainVM.showHideProgress(true)
            lifecycleScope.launch {
                // startingWorkflowInit is cleared before workflowVM.moveForward runs.
                mainVM.startingWorkflowInit = false
                workflowVM.moveForward(null, null, null, mainVM.formData, moduleId ?: workflowVM.mDataCollectionHandlerComp.getId())
            }

        }.otherwise {
            // When there is no previous back-stack entry, no result is stored, but navigateUp is
            // still called.
            val initiator = findNavController().previousBackStackEntry

            // The id is written into the previous entry's SavedStateHandle before navigateUp, so
            // that destination can read it once it is shown again.
            initiator?.savedStateHandle?.set(FORM_MODULE_ID, moduleId)
            findNavController().navigateUp()
        }

    }

    /**
     * The screen info is published again on every resume, not just the first time the fragment
     * appears.
     */
    override fun onResume() {
        super.onResume()
        logd { "onResume() called" }.d()
        updateUI()
    }

    override fun onPause() {
        super.onPause()
        clearFocus()
    }

    /**
     * Uses viewLifecycleOwner, so it must only run while the view exists, as it does after
     * onViewCreated.
     */
    private fun updateUI() {
        mainVM.setScreenInfo(
            ScreenInfo(
                HVModuleType.Form,
                viewLifecycleOwner.lifecycleScope,
                mainVM
            )
        )
    }

    private fun clearFocus() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any attached view's window token works here; btnBack is used because the binding always
        // has it.
        imm.hideSoftInputFromWindow(binding.btnBack.windowToken, 0)
    }

    /**
     * Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed.
     */
    private fun setUpBackHandling() {
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(enabled = true) {
                @SuppressLint("LongLogTag")
                override fun handleOnBackPressed() {

                    if (mainVM.isToDisplayBackPressDialog) {
                        // On confirmation, the callback disables itself before calling
                        // onBackPressed again. Without that, the repeated back press would come
                        // back to this same callback and loop.
                        mainVM.verifyExit(context, viewLifecycleOwner.lifecycleScope, mainVM, success = {
                            isEnabled = false
                            mainVM.verifyExitListener = null
                            requireActivity().onBackPressed()
                        })
                    } else {
                        // With no dialog needed, the callback disables itself and passes the back
                        // press on to the next handler.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    /**
     * Stays registered while the destination is the form or one of the listed capture screens,
     * refreshing the screen info on each change. It removes itself on the first change to any
     * other destination.
     */
    private fun setUpPopBackListener() {
        findNavController().addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                val validRoutes = listOf(R.id.formFragment, R.id.selfiePageComp, R.id.backScanComp, R.id.faceScanComp, R.id.frontScanComp)
                if (!validRoutes.contains(destination.id)) {
                    findNavController().removeOnDestinationChangedListener(this)
                } else {
                    updateUI()
                }
            }
        })
    }

    /**
     * Computed once, on first access, from hyperKYCDelegate.
     */
    internal val moduleId by lazy {
        hyperKYCDelegate.getModuleId()
    }

    private val moduleType by lazy {
        // Falls back to MODULE_ID_MANUAL_ADDRESS when there are no arguments or no module type
        // key.
        arguments?.getString(HVFormActivity.MODULE_TYPE_KEY) ?: WorkflowModule.MODULE_ID_MANUAL_ADDRESS
    }
    private val subType by lazy {
        // Defaults to an empty string when the key or the arguments are missing.
        arguments?.getString(HVFormActivity.SUB_TYPE_KEY) ?: ""
    }
    /**
     * Built with requireContext on first access, so that first access must happen while the
     * fragment is attached.
     */
    internal val dynamicFormUtils: DynamicFormUtils by lazy { DynamicFormUtils(requireContext()) }

    private var countdownTimersMap: HashMap<String, CountDownTimer?> = HashMap()

    @Suppress("UNCHECKED_CAST")
    private val textConfigs by lazy {
        arguments?.getSerializable(HVFormActivity.TEXT_CONFIG_MODEL_KEY) as? Map<String, String> ?: mapOf()
    }

    //</editor-fold>

    internal val contentResolver by lazy { requireContext().contentResolver }

    private var filePickedCallback: ((List<Uri>) -> Unit)? = null

    /**
     * Without arguments this is true. With arguments but no SHOW_BACK_ARROW_KEY, getBoolean
     * returns false.
     */
    private val showBackButton by lazy {
        arguments?.getBoolean(HVFormActivity.SHOW_BACK_ARROW_KEY) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logd { "onViewCreated() called" }.d()

        // With no sections, the fragment navigates up and returns before setUpUI and
        // setUpListeners, so no listeners are registered.
        if (sections.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }

        // This inflater is local and is the one passed to each component's inflate. It is separate
        // from `factory`.
        val inflater = LayoutInflater.from(requireContext())

        sections?.forEach { section ->
            val components = section.components
            // A section with null or empty components is skipped, and the loop continues with the
            // next section.
            if (components.isNullOrEmpty()) return@forEach

            components.forEach { component ->
                Component.create(
                    parent = binding.form,
                    component = component
                )?.apply {
                    // A component is added to the form only when inflate returns a view. Its view
                    // and error state are updated first, then it is attached to its parent.
                    inflate(inflater)?.let {
                        postInflate()
                        updateView()
                        updateError()
                        parent.addView(it)
                    }
                }
            }
        }

        // The UI is set up before the listeners, so the back button's text is in place before its
        // click handler is set.
        setUpUI()
        setUpListeners()
    }
}
