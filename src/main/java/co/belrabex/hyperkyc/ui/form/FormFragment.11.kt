package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Navigation
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import co.belrabex.hyperkyc.databinding.FormElFragNonScrollBinding
import co.belrabex.hyperkyc.databinding.FormElFragScrollBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.viewmodels.MainVM
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * A [Fragment] subclass.
 */
class FormFragment : BaseFragment() {

    companion object

    private val args: FormFragmentArgs by navArgs()
    internal val mainVM by activityViewModels<MainVM>()
    private val tag = FormFragment::class.java.simpleName

    private lateinit var components: MutableMap<String, CompView<*, *>?>
    private lateinit var buttons: MutableMap<String, Button>
    private var listener: Listener? = null
    private var hasNext = true
    private var hasPrevious = true
    private var factory: LayoutInflater? = null

    /**
     * Components registered as null are left out. Each value is the CompView's current value,
     * which may be null even though the map type says Any.
     */
    fun getFormValues(): Map<String, Any> =
        components.filterValues { it != null }
            .map { it.key to it.value!!.value }.toMap()    // todo remove !!

    private fun updateComponentsOnReload(newModule: WorkflowModule, reloadProps: Properties.Section.Component.Handler.ReloadProperties) {

        // Only ids already present in components are updated; components that are new in the
        // reloaded module are skipped.
        newModule.flow.forEachIndexed { _, section ->
            val childView = view!!.findViewWithTag<ViewGroup>(section.id)
            section.components.forEachIndexed { _, component ->

                components[component.id]?.apply {
                    _fillComponentView(component, section)
                    updateComponent(reloadProps)
                    // The section container's visibility follows the visibility that the component
                    // resolves for its section.
                    childView.visibility = if (p(section, null).visible) View.VISIBLE else View.GONE
                    view!!.findViewWithTag<ViewGroup>("container_${component.id}").visibility =
                        if (component.p(section, null).visible) View.VISIBLE else View.GONE

                } ?: (null to (section.id))
            }
        }
    }

    fun setState(newModuleId: String, newModule: WorkflowModule) {
        hyperLogI("$tag setState() called: with newModuleId: $newModuleId")

        // setState passes backpress = true, so every component's common properties are refreshed.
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
                // Initial data is looked up by component id. Components with no entry or a null
                // entry are left unchanged.
                val value = formData[this.getId()]
                if (value != null) {
                    // The reload is limited to this key for load, default value and validate.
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

    private fun updateButtons() {
        buttons.forEach {
            // A button is actionable when it is terminal with an actionOnNext, when it points to a
            // next id and a next step exists, or when it goes backward and a previous step exists.
            val hasAction: Boolean =
                (it.value.nextId == null && (it.value.n.actionOnNext != null)) ||
                        (it.value.nextId != null && (hasNext)) ||
                        (hasPrevious && it.value.n.type == Properties.Navigation.OperationType.BACKWARD)
            // A terminal button (nextId == null) stays disabled whenever hasNext is false, even
            // when it has an action.
            it.value.isEnabled = hasAction && (it.value.nextId != null || hasNext)
        }
    }

    private fun validateForm(): Boolean {
        hyperLogI("$tag validateForm() called: $listener")
        val isValidationSuccess =
            components.map { compView -> compView.value?.validate() ?: true }.filter { !it } // todo inefficient

        return isValidationSuccess.isEmpty()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The navigation argument picks the scrolling or the non-scrolling root. Either layout
        // must contain a LinearLayout tagged "container".
        return when {
            args.isScrollable -> {
                FormElFragScrollBinding.inflate(inflater, container, false).root
            }
            else -> {
                FormElFragNonScrollBinding.inflate(inflater, container, false).root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The maps are rebuilt on each view creation, so state from an earlier view is discarded.
        components = mutableMapOf()
        buttons = mutableMapOf()
        factory = LayoutInflater.from(view.context)

        fillContainer()

        // Buttons are enabled only after createButtons has filled the buttons map.
        updateButtons()
    }

    private fun fillContainer() {

        // Without the container nothing is built and the buttons map stays empty.
        val container = view?.findViewWithTag<LinearLayout>("container") ?: run {
            hyperLogS("$tag  form container not found", exception = true)
            return
        }

        args.sections.forEachIndexed { _, section ->
            // TODO see if it can be done more efficiently?
            container.addView(createSectionView(section))
        }
        args.navigation.let { nav ->
            createButtons(nav)?.let { navButtonsRow -> container.addView(navButtonsRow) }
        }
    }

    private fun createSectionView(section: Section): View {

        // The section layout must have views tagged "title", "subTitle" and "content". Titles stay
        // hidden unless marked visible.
        val view = factory?.inflate(R.layout.form_el_item_section, null, false) as LinearLayout

        view.tag = section.id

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

                // The section layout is expected to contain a "container_<componentId>" holder for
                // each component; otherwise this lookup fails.
                view.findViewWithTag<LinearLayout>("container_${component.id}")
                    .addView(compView.view)
            }
        }

        return view
    }

    private fun createComponentItemView(
        component: Component<*>, section: Section,
    ): CompView<*, *> {

        // The component layout must have a "content" slot. Input and radio group views get the tag
        // "content_<id>", while other types reuse the component id.
        val view = factory?.inflate(R.layout.form_el_item_component, null, false) as LinearLayout
        view.tag = component.id

        val props = component.p(section, null)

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

        if (props.header.visible) {
            val textView: TextView = (factory?.inflate(
                R.layout.form_el_item_text,
                null,
                false
            ) as TextView).also {
                it.tag = "header_${component.id}"
            }
            // The header goes in at index 0 so it sits above the content; the tip and validation
            // message are appended after it.
            view.findViewWithTag<LinearLayout>("container_${component.id}")
                .addView(textView, 0)
        }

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
                it.tag = "validation_msg_${component.id}"
                view.findViewWithTag<LinearLayout>("container_${component.id}")
                    .addView(it)
            }
        }

        // _fillComponentView binds the data and returns the CompView that wraps this inflated
        // view.
        return _fillComponentView(component, section, view)

    }

    private fun createButtons(item: Navigation?): LinearLayout? =
        item?.let { nav ->
            if (nav.items.any { it.visible }) {
                val root: LinearLayout =
                    factory?.inflate(R.layout.form_el_item_button_container, null, false)
                            as LinearLayout
                nav.items.forEach { nav ->
                    if (nav.visible) {
                        val button: Button =
                            factory?.inflate(R.layout.form_el_item_button, null, false)
                                    as Button
                        nav.text.apply { button.text = this }
                        button.alloffStyle()

                        // Only Regular items trigger loading of the next module; other item types
                        // do nothing on click.
                        button.setOnClickListener { view ->

                            (nav as? Regular)?.let {
                                mainVM.loadNextModuleData(
                                    args.moduleId,
                                    nav.actionOnNext?.map,
                                    nav.nextId
                                )
                            }
                        }
                        // Buttons are keyed by the navigation item id, so a duplicate id keeps
                        // only the last button for updateButtons.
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

    interface Listener {

        fun onNext()
        fun onPrevious()
        fun setInitialData(moduleId: String, formData: Map<String, Any>)
    }

    abstract inner class CompView<ViewType : View, ValueType : Any>(
        private var value: ValueType?
    ) {
        lateinit var view: ViewType

        abstract fun getCompLogTag(): String
        protected abstract fun getId(): String

        fun valNew(value: ValueType) {
            _valNew(value)
        }

        private var isFirstCall = true

        fun _valNew(value: ValueType) {
            hyperLogI("${getCompLogTag()} valueNew() called with: value = [$value]")
            // The first call always goes through, even when the value equals the constructor
            // value, so the initial value is pushed to form data once.
            if (value != this.value || isFirstCall) {
                isFirstCall = false
                // recompose compose-functions without view and view-functions without view
                this.value = value
                // call viewFunctions without view
                updateData("value", value)
                // updateDefaultValue writes "value" to form data again and then validates, so one
                // change records the value twice.
                updateDefaultValue(value)
            }
        }

        abstract fun updateView(reloadProps: ReloadProperties?)

        // todo - if error is not present, the custom margin might not be applied
        open fun updateError() {

        }

        internal fun updateComponent(reloadProps: ReloadProperties?) {
            // If updateComponent runs before the component view is assigned, it only logs a
            // warning and updates nothing.
            if (::view.isInitialized) {
                val message = "${getCompLogTag()} updateComponent() called, reloadProps: $reloadProps"
                // The log tag comes from the class of the topmost stack frame, which is the class
                // running this code; it falls back to the canonical name, then "N/A".
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                // This strips the synthetic suffix that the stack-trace class name gets for
                // lambdas and anonymous classes, so the tag is the enclosing class name.
                val matcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (matcher.find()) {
                    logTag = matcher.replaceAll("")
                }
                // Tag names longer than 23 characters are cut to 23 only below API 26; older
                // platforms reject longer log tags, and later ones accept them.
                if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logTag = logTag.substring(0, 23)
                }
                HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - $message ")
                if (!isRelease()) {
                    // The package name is read reflectively from the initial application; any
                    // failure yields an empty string, and then the debug logcat line is skipped.
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    // The mirror to logcat happens only in debug builds of an app whose package
                    // contains the vendor prefix; every other build logs only to HyperLogger.
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: javaClass.canonicalName ?: "N/A"
                        val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                        if (debugMatcher.find()) {
                            debugTag = debugMatcher.replaceAll("")
                        }
                        if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                            debugTag = debugTag.substring(0, 23)
                        }
                        Log.println(Log.DEBUG, debugTag, "$message ")
                    }
                }
                // Common properties (header, tip, validation message) are applied before the
                // component-specific draw in updateView.
                updateCommonProperties(reloadProps)
                updateView(reloadProps) // draws the view
            } else {
                val message = "view is not initialised"
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (matcher.find()) {
                    logTag = matcher.replaceAll("")
                }
                if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logTag = logTag.substring(0, 23)
                }
                HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - $message ")
                if (!isRelease()) {
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: javaClass.canonicalName ?: "N/A"
                        val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                        if (debugMatcher.find()) {
                            debugTag = debugMatcher.replaceAll("")
                        }
                        if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                            debugTag = debugTag.substring(0, 23)
                        }
                        Log.println(Log.WARN, debugTag, "$message ")
                    }
                }
            }
        }

        fun <ValueType : Any> updateData(key: String, value: ValueType) {
            val message = "${getCompLogTag()} updateData() called with: key = [$key], value = [$value]"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                logTag = logTag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - $message ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: javaClass.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$message ")
                }
            }

            // booleans are stored as "yes"/"no"
            val value = if (value is Boolean) (if (value) "yes" else "no") else value
            // The form data key is the component id and the field key joined by a dot, for example
            // "name.value".
            mainVM.updateFormData(
                moduleId,
                mapOf((component.id + "." + key) to value)
            )
        }

        fun getValue() = value

        fun updateDefaultValue(v: ValueType) {
            val message = "${getCompLogTag()} updateDefaultValue() called with: v = [$v]"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                logTag = logTag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - $message ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: javaClass.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$message ")
                }
            }
            updateData("value", v)
            value = v
            // Validation on a new value is skipped for empty strings, so clearing a field leaves
            // the previous error state as it is.
            when (v) {
                is String -> v.takeIf { it.isNotEmpty() }?.let { it.validate() }
                is Boolean -> v.toYesNo().takeIf { it.isNotEmpty() }?.let { it.validate() }
            }
        }

        /**
         * Values that are neither String nor Boolean, including null, always count as valid.
         */
        fun validate(): Boolean = when (val current = value) {
            is String -> current.validate()
            is Boolean -> current.toYesNo().validate()
            else -> true
        }

        private fun String.validate(): Boolean {
            hyperLogI("${getCompLogTag()} compView.validate() called with: value = [$this]")
            // iterate over validate.all and check if any of them fail

            val err: String? = component.p(s){ "" }.validate?.let { validations ->
                validations.map { validate ->
                    validate.asSequence().map { it.first to it.second }.toList()
                        .firstOrNull { (key, _) ->

                            when (val value: Any = this) {
                                is String -> {
                                    // A validation passes when every key in it holds. The first
                                    // failing key makes the rule fail, and its paired value
                                    // becomes the error text. When a bound is missing it defaults
                                    // to -1. For example, a missing len_lte fails any input,
                                    // because every length is greater than -1.
                                    when (key) {
                                        "regex" -> !Pattern.matches(
                                            validate.regex,
                                            value as? String
                                        )
                                        "len_gte" -> value.length < (validate.len_gte
                                            ?: -1) // TODO fix sdk and use <= here on its own
                                        "len_lte" -> value.length > (validate.len_lte ?: -1)
                                        "num_gte" -> value.toLong() < (validate.num_gte ?: -1)
                                        "num_lte" -> value.toLong() > (validate.num_lte ?: -1)
                                        else -> throw Exception("unknown key: $key")
                                    }
                                }
                                is Boolean -> {
                                    when (key) {
                                        "expected_value" -> value != validate.expected_value?.fromYesNo()
                                        else -> throw Exception("unknown key: $key")
                                    }
                                }
                                else -> throw Exception("unsupported value type in component: ${this@FormFragment::class.java.simpleName}")
                            }
                        }
                    // fail if any of the validations fail
                }.firstOrNull()?.second
                // pick first validation that has failed
            }

            // On success the old error is cleared and updateError is called only when an error was
            // set before, so an already-valid component is not redrawn.
            return if (err == null) {
                updateData("valid", (err == null).toYesNo())
                component.p(s) { null }.error?.let { component.p(s) { null }.error = null; updateError() }
                // set error as null
                true
            } else {
                updateData("valid", (err == null).toYesNo())
                // The failure text goes into a copy of the existing error. When no error object is
                // configured, the error stays null and the failure is only reported through the
                // "valid" flag.
                component.p(s) { null }.error = component.p(s) { null }.error?.copy(text = err)
                updateError()
                false
            }
        }

        private fun updateCommonProperties(reloadProps: ReloadProperties?) {
            hyperLogI("${getCompLogTag()} updateCommonProperties() called with: reloadProps = [$reloadProps]")
            // These properties are refreshed on a backpress reload, when reloadProps is null, or
            // when this component's id is in the load set.
            component.p(s).takeIf { (reloadProps?.ui?.backpress ?: true) || reloadProps?.ui?.load?.contains(
                    component.id
                ) ?: true }?.let {

                view.findViewWithTag<TextView>("header_${component.id}")?.apply {
                    this.visibility = if (it.header.visible) View.VISIBLE else View.GONE
                    this.text = it.header.text
                }
                view.findViewWithTag<TextView>("tip_${component.id}")?.apply {
                    this.visibility = if (it.tip.visible) View.VISIBLE else View.GONE
                    this.text = it.tip.text
                }
                // The validation message is shown only when it is configured as visible and an
                // error is currently set.
                val hasError = component.p(s) { null }.error != null

                view.findViewWithTag<TextView>("validation_msg_${component.id}")?.apply {
                    this.visibility =
                        if (it.validationMessage.visible && hasError) View.VISIBLE else View.GONE
                }
                    ?.apply {
                        if (hasError) {
                            this.text = component.p(s) { null }.error!!.text
                        }
                    }

            }
        }
    }

}
