/*
 * Renders a workflow module's form screen and writes the state of every field into the form data
 * held by MainVM. The screen is either built from section and component descriptions, or is a
 * fixed two-button question when the module type is the legacy "form". For dynamic forms,
 * createSections turns each component into a CompView subclass, and render runs inflate,
 * postInflate, updateComponent and addToParent on each one in that order. Each CompView reports
 * its properties through updateData as "<componentId>.<key>" entries, with booleans stored as
 * "yes" or "no", and revalidates its value when it changes. Handlers go through processHandler,
 * which can move the workflow forward and reload other components by id from the fragment-wide
 * compViews list. File pickers share one callback slot and one activity-result launcher, and
 * countdown timers are kept by component id so they can be cancelled when the view or the fragment
 * is destroyed.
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
import kotlinx.coroutines.withContext
import android.graphics.Rect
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
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component as WFComponent
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import android.widget.AutoCompleteTextView
import android.widget.EditText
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
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksViewListener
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
 * A [Fragment] subclass.
 */
class FormFragment : BaseFragment(R.layout.hk_fragment_form) {
    /**
     * Every rendered CompView of the dynamic form, footer views included. createSections sets it
     * and processHandler searches it when a handler reloads components by id. Because it is
     * lateinit, reading it before createSections has run throws
     * UninitializedPropertyAccessException. Each section assigns it afresh, so after the loop it
     * holds the views of the last section plus that section's footer.
     */
    private lateinit var compViews: MutableList<CompView<*, *>>

    /**
     * List component that shows the items of component.data, or of reload data, in a vertical
     * RecyclerView backed by SimpleRvAdapter. If every item is a JSON object, the items are
     * submitted as JSONObject; otherwise each item is submitted as its string form. dataList keeps
     * every item loaded so far.
     */
    inner class DynamicListV2(
        override val parent: LinearLayout,
        override val component: Component,
    ) : CompView<RecyclerView, Any>(parent, component) {
        // Every position resolves to the same row layout, so the adapter has a single view type
        // and the position argument is never read.
        private val layoutProvider = { position: Int ->
            R.layout.hk_rv_item_form_list
        }

        // loadData appends to this list on each call, and nothing in this class removes entries,
        // so a reload adds the new items after the old ones.
        internal val dataList = mutableListOf<Any>()

        // Click handler of the generated list items, moved here from the component model in init.
        internal var itemOnClickHandler: Component.Handler?

        init {
            // The handler is taken from the model and then cleared there. After construction, any
            // other code reading component.itemsGenerator?.onClick on the shared component sees
            // null, and this field is the only place that still holds the handler.
            itemOnClickHandler = component.itemsGenerator?.onClick
            component.itemsGenerator?.onClick = null
        }

        // Replaces each $item reference in the template with data from one list item. A bare $item
        // becomes data.toString(), and $item.a.b becomes data.recursiveGet("a.b"), which needs
        // data to be a JSONObject; any other type throws ClassCastException at the cast. For the
        // template "Label: $item.name" and the data {"name":"card"}, the result is "Label: card".
        // A null template gives null, and a template without references is returned unchanged.
        private fun injectFromData(
            template: String?,
            data: Any,
        ): String? {
            // Matches $item on its own or followed by dotted word segments, such as
            // $item.address.city. The ${'$'} template puts a literal dollar sign into the raw
            // string, so the regex escape applies to it.
            val itemRegex = """\${'$'}item(\.\w+)*""".toRegex()
            return template?.let {
                if (it.contains(itemRegex)) {
                    var result = template

                    val matches = itemRegex.findAll(it)
                    it.d("injectFromData: count: ${matches.count()}")

                    for (matchResult in matches) {
                        val key = matchResult.value

                        val value: String = if (key == "\$item") {
                            data.toString()
                        } else {
                            data as JSONObject
                            val key = key.substringAfter("\$item.")
                            data.recursiveGet(key).toString()
                        }

                        // String.replace swaps every occurrence of the matched text, not only the
                        // matched position, so a reference that appears several times in the
                        // template is filled in everywhere on its first match.
                        result = result?.replace(
                            oldValue = key,
                            newValue = value,
                        )
                    }

                    result
                } else {
                    it
                }
            }
        }

        // Turns list data into a JSONArray and hands it to a new adapter. An ArrayList is wrapped
        // directly. A String is first resolved through anyInjectFromVariables, and any result that
        // is not a JSONArray becomes an empty array, so the list shows no rows.
        private fun loadData(data: Any) {
            d("loadData() called with: data = [$data]")

            val jsonArray = when (data) {
                is ArrayList<*> -> {
                    JSONArray(data)
                }

                is String -> {
                    data.anyInjectFromVariables() as? JSONArray ?: JSONArray()
                }

                else -> TODO("Unsupported type passed for data")
            }

            // Copies the items into dataList. A JSONException partway through is only logged as a
            // warning, and the items copied before it stay in the list.
            runCatching {
                for (index in 0 until jsonArray.length()) {
                    dataList.add(jsonArray[index])
                }
            }.onFailure {
                dataList.w("loadData: failed", it)
            }

            // View.post runs the adapter setup on the UI thread, after the work already queued for
            // this view, so the RecyclerView has been set up by inflate when the adapter arrives.
            view.post {
                // Items are compared by identity, so submitting equal but distinct JSONObject
                // instances counts as a change. Rows are created by ItemViewHolderFactory and
                // bound by ItemBinder with this fragment.
                view.adapter = SimpleRvAdapter(
                    { oldItem: Any, newItem: Any -> oldItem === newItem }, layoutResolver = layoutProvider,
                    viewHolderFactory = ItemViewHolderFactory(this@FormFragment), binder = ItemBinder
                ).apply {
                    // getJSONObject throws JSONException on the first item that is not an object,
                    // so the list is shown as objects only when every item is one. For ["a",
                    // {"k":1}] the first call fails, and both items are submitted as strings, the
                    // second as its JSON text.
                    runCatching {
                        submitList(
                            buildList {
                                for (index in 0 until jsonArray.length()) {
                                    add(jsonArray.getJSONObject(index))
                                }
                            }
                        )
                    }.onFailure {
                        // items are not JSON objects, show them as plain strings
                        submitList(
                            buildList {
                                for (index in 0 until jsonArray.length()) {
                                    add(jsonArray.getString(index))
                                }
                            }
                        )
                    }
                }
            }
        }

        // A reload loads only reloadProps.data, if present, and leaves the padding as it is. The
        // first call sets 16dp padding on the start, top and end sides and 4dp at the bottom, then
        // loads component.data; its !! throws NullPointerException when the list component has no
        // data. Elapsed time is logged only on the first-render path.
        @SuppressLint("ClickableViewAccessibility")
        override fun updateView(reloadProps: ReloadProperties?) {

            val startTime = System.currentTimeMillis()

            if (reloadProps != null) {
                reloadProps.data?.let { dataList ->
                    loadData(dataList)
                }
            } else {

                view.setPadding(getDp(16), getDp(16), getDp(16), getDp(4))

                val data = component.data!!
                loadData(data)

                d("updateView: timeTaken: ${System.currentTimeMillis() - startTime}")
            }
        }

        // Inflates the RecyclerView without a parent, so addToParent supplies the layout params
        // later. setHasFixedSize(false) lets the list size follow its content, and the vertical
        // LinearLayoutManager stacks the rows one under another.
        override fun inflate(): RecyclerView {
            val message = "$compLogTag inflate() called"
            // The tag is the calling class name, with anonymous-class suffixes removed and
            // cut to 23 characters on API levels below 26
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: DynamicListV2::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            // The logcat copy needs a non-release build, a debug build, and an app package name
            // containing the substring checked below. The package name comes from the hidden
            // AppGlobals.getInitialApplication through reflection; if that lookup fails, the name
            // is empty and the check fails.
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // Logcat output only for debug builds of the SDK's own apps
                if (isDebug() && packageName.contains("co.belrabex")) {
                    // The tag is computed again in the same way as above, from the first stack
                    // frame, which belongs to this method's class.
                    var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: DynamicListV2::class.java.canonicalName ?: "N/A"
                    val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                    if (logMatcher.find()) {
                        logTag = logMatcher.replaceAll("")
                    }
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "$message ")
                }
            }
            return (layoutInflater
                .inflate(R.layout.hk_view_dynamic_list_v2, null, false) as RecyclerView)
                .apply {
                    isNestedScrollingEnabled = true
                    setHasFixedSize(false)
                    layoutManager = LinearLayoutManager(context)
                }
        }

        inner class RVAdapter :
            RecyclerView.Adapter<ItemVH>() {

            override fun getItemCount(): Int {
                TODO("Not yet implemented")
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                component.itemsGenerator
                TODO()
            }

            override fun onBindViewHolder(holder: ItemVH, position: Int) = Unit

        }

        // Holder for one row. bind only wires the click, which hands the row's item to the given
        // callback.
        inner class ItemVH(
            val binding: HkRvItemFormListBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(data: Any, onClick: (Any) -> Unit) {
                val message = "bind() called with: data = [$data]"
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: ItemVH::class.java.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    tag = tag.substring(0, 23)
                }
                HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
                if (!isRelease()) {
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: ItemVH::class.java.canonicalName ?: "N/A"
                        val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                        if (logMatcher.find()) {
                            logTag = logMatcher.replaceAll("")
                        }
                        if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            logTag = logTag.substring(0, 23)
                        }
                        Log.println(Log.DEBUG, logTag, "$message ")
                    }
                }

                // The listener is replaced on every bind, so a recycled holder always reports the
                // item it currently shows.
                itemView.setOnClickListener { onClick(data) }
            }
        }

    }

    /**
     * Argument names and form-data key names. The KEY_ values are the suffixes that
     * CompView.updateData appends to the component id, so a component "email" reports
     * "email.visible", "email.value" and similar entries.
     */
    internal companion object {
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

        /**
         * Suffix of the per-type flags that refreshData writes, for example "imagesPicked" for a
         * supported file type named images.
         */
        const val KEY_TYPE_PICKED_SUFFIX = "Picked"

        const val VT_ADD_FILES = 10
        const val VT_PICKED_FILE = 11

        /**
         * Same pattern as the Date component's fallback, which is used when component.format is
         * null.
         */
        const val DATE_FORMAT = "dd:MM:yyyy"


        private const val FORM_COMP_SUBTYPE_OPTIONAL = "optional"

        /**
         * Compared with PickedFile.type in PickedFileVH to choose the preview: images get a
         * cropped thumbnail, documents get a PDF icon, and any other type gets a generic document
         * icon.
         */
        private const val FILE_INPUT_TYPE_IMAGES = "images"
        private const val FILE_INPUT_TYPE_DOCUMENTS = "documents"

        /**
         * Same text as KEY_VALUE. Radio and ChipButton write their starting value under this name.
         */
        private const val valueKey = "value"

    }

    /**
     * Soft-input mode the activity window had before onCreate changed it.
     */
    private var defaultSoftInputMode: Int? = null

    /**
     * Activity-scoped, so the form data it holds is shared with other screens of the same
     * activity.
     */
    internal val mainVM: MainVM by activityViewModels()

    /**
     * Also activity-scoped. Each FileUpload observes its fileReviewUIEvent and starts file picking
     * when an event carries its own component id.
     */
    internal val formVM: FormVM by activityViewModels()

    private val binding by viewBinding(HkFragmentFormBinding::bind)

    /**
     * Registered in a field initialiser because the Activity Result API needs registration before
     * the fragment is created. The callback runs once and is then cleared. An empty or cancelled
     * pick returns early and keeps the callback, so the callback still applies to the next pick.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { result ->
        if (result.isNullOrEmpty())
            return@registerForActivityResult

        this.filePickedCallback?.invoke(result)
        this.filePickedCallback = null
    }

    /**
     * These values are read lazily from the arguments. The first read throws NullPointerException
     * if the argument is missing, and after that the value stays fixed for the fragment's life.
     */
    private val moduleId by lazy { arguments?.getString(ARG_MODULE_ID)!! }
    private val moduleType by lazy { arguments?.getString(ARG_TYPE)!! }
    private val subType by lazy { arguments?.getString(ARG_SUBTYPE)!! }

    internal val dynamicFormUtils: DynamicFormUtils by lazy { DynamicFormUtils(requireContext()) }

    /**
     * Running countdowns by component id. A Timer cancels the entry for its own id before starting
     * a new one, and destroyRunningCountdownTimers cancels every entry.
     */
    private var countdownTimersMap: HashMap<String, CountDownTimer?> = HashMap()

    /**
     * The argument map is cast and then copied with toMap. A missing argument, or one of another
     * type, makes the !! throw on first use.
     */
    @Suppress("UNCHECKED_CAST")
    private val textConfigs by lazy { (arguments?.get(ARG_KEY_TEXT_CONFIGS) as? Map<String, String>)?.toMap()!! }

    internal val contentResolver by lazy { requireContext().contentResolver }

    /**
     * One pending callback for the whole fragment. pickFiles sets it, and the launcher result or
     * the test-mode shortcut consumes it, so starting a second pick replaces the target of the
     * first one.
     */
    private var filePickedCallback: ((List<Uri>) -> Unit)? = null

    private val showBackButton by lazy { arguments?.getBoolean(ARG_SHOW_BACK_BUTTON)!! }

    /**
     * For each section, this creates the body components in this layout and the footer components
     * in llFooter. It renders body views with a 24dp bottom margin and footer views with 12dp,
     * then merges the footer views into compViews so that handlers can reach them. The footer bar
     * is made visible only when the section has footer components.
     */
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

            // Positional destructuring: the first property is ignored, the second is the section's
            // component list, and the third is its footer.
            val (_, components, footer) = section

            // createComponents skips components whose id is already a view tag in the layout, so a
            // component rendered earlier is not built twice.
            compViews = createComponents(components.orEmpty()).toMutableList()

            val footerViews: MutableList<CompView<*, *>>? = footer?.components?.let {
                binding.llFooter.visibility = View.VISIBLE
                binding.llFooter.createComponents(it).toMutableList()
            }

            // renderAll also renders each view's children, and these always get a 12dp bottom
            // margin.
            compViews.renderAll(margin = Margin(bottom = 24.dp))
            if (footerViews != null) {
                footerViews.renderAll(margin = Margin(bottom = 12.dp))
                compViews = (compViews + footerViews).toMutableList()
            }
        }
    }

    /**
     * Cancels each timer but keeps the map entries. Cancelling a CountDownTimer that has already
     * stopped has no effect, so this can run from both onDestroyView and onDestroy.
     */
    private fun destroyRunningCountdownTimers() {
        d("destroyRunningCountdownTimers() called")
        countdownTimersMap.forEach {
            it.value?.cancel()
        }
    }
    /**
     * Routes the back arrow through the dispatcher, so any registered OnBackPressedCallback
     * receives the event before the default back handling.
     */
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Passes a picked list to the pending callback without clearing it. A null list is only logged
     * as an error.
     */
    private fun onFilePickerResult(list: List<Uri>?) {
        logd("filePickerLauncher callback() called with $list")
        list?.let {
            filePickedCallback?.invoke(it)
        } ?: loge("error picking file")
    }

    // Hides the branding footer while the keyboard is shown
    private fun applyBrandingInsets(binding: HkFragmentFormBinding, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val showFeatureBranding = !keyboardVisible && mainVM.shouldShowBranding()
        binding.includeBranding.llBrandingRoot.visibility = when (showFeatureBranding) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Returns the result of the view's own inset handling, so the view still receives the
        // insets as it normally would.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }

    /**
     * Picks a font family and weight from the global UI config using the two selectors and
     * resolves them through uiConfigUtil. primaryButtonFont and titleTextFont pass property
     * references such as UIFont::title.
     */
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

    /**
     * Reads the serialized sections list from the "sections" argument, the same key as
     * ARG_SECTIONS, and builds it into llContent. A missing argument throws at the !!. Because the
     * cast is unchecked, an element of the wrong type only fails later, when that element is used.
     */
    private fun showDynamicForm() {
        logd("showDynamicForm() called")
        @Suppress("UNCHECKED_CAST")
        val sections: List<WorkflowModule.Properties.Section> =
            arguments?.getSerializable("sections")!! as List<WorkflowModule.Properties.Section>

        binding.llContent.createSections(sections)
    }
    /**
     * Shows the fixed question layout instead of the dynamic content. The title, subtitle and two
     * button texts come from textConfigs, with built-in defaults that depend on subType. Both
     * buttons share one listener that records which button was tapped and moves the workflow
     * forward.
     */
    private fun showLegacyForm() {
        val logger = HyperLogger.getInstance()
        // log tag: simple class name of the calling frame, cut to 23 chars below API 26
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: FormFragment::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - showLegacyForm() called ")
        // Logcat output is limited to non-release, debug builds whose host package name contains
        // "co.belrabex"; HyperLogger receives the message in every build.
        if (!isRelease()) {
            // package name of the host app, looked up without a context
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: FormFragment::class.java.canonicalName ?: "N/A"
                val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (logMatcher.find()) logTag = logMatcher.replaceAll("")
                if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
                Log.println(Log.DEBUG, logTag, "showLegacyForm() called ")
            }
        }

        // The legacy layout and the dynamic content area are never shown together here, so
        // llContent is hidden.
        with(binding) {
            clLegacyUI.visibility = View.VISIBLE
            llContent.visibility = View.GONE

            // configured text, or the default when it is missing or empty
            fun getText(key: String, default: String): Spanned =
                HtmlCompat.fromHtml(
                    (textConfigs[key] ?: default).ifEmpty { default },
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            // Both supported subtypes use the same four text keys and differ only in their default
            // wording.
            when (subType) {
                "digilocker_form" -> {
                    tvTitle.text = getText(
                        "form_titleText",
                        "Is your Aadhaar linked with your phone number?"
                    )
                    tvSubTitle.text = getText(
                        "form_descriptionText",
                        "If they are linked, you can use the Digilocker flow for faster approval"
                    )
                    btnPositive.text = getText(
                        "form_positiveButtonText",
                        "Yes, take me to Digilocker flow"
                    )
                    btnNegative.text = getText(
                        "form_negativeButtonText",
                        "No they are not linked"
                    )
                }
                "aadhaar_xml_form" -> {
                    tvTitle.text = getText(
                        "form_titleText",
                        "Is your Aadhaar linked with your phone number?"
                    )
                    tvSubTitle.text = getText(
                        "form_descriptionText",
                        "If they are linked, you can use the Aadhaar OKYC flow for faster approval"
                    )
                    btnPositive.text = getText(
                        "form_positiveButtonText",
                        "Yes, take me to Aadhaar OKYC flow"
                    )
                    btnNegative.text = getText(
                        "form_negativeButtonText",
                        "No they are not linked"
                    )
                }
                else -> TODO("not implemented yet for $subType")
            }

            // Tapping the positive button stores btnPositiveClicked = "true" and
            // btnNegativeClicked = "false"; the negative button stores the reverse. These are the
            // strings "true" and "false", not the "yes" and "no" that updateData stores. The form
            // data is written before flowForward, so the next step already sees the choice.
            val clickListener: (View) -> Unit = { view ->
                // records which of the two buttons was clicked
                mainVM.updateFormData(
                    moduleId,
                    listOf("btnPositive", "btnNegative").associate {
                        "${it}Clicked" to (it == view.resName()).toString()
                    }
                )
                val flowForward = mainVM.flowForward()
                val clickLogger = HyperLogger.getInstance()
                var clickTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: HkFragmentFormBinding::class.java.canonicalName ?: "N/A"
                val clickMatcher = ANON_CLASS_PATTERN.matcher(clickTag)
                if (clickMatcher.find()) clickTag = clickMatcher.replaceAll("")
                if (clickTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) clickTag = clickTag.substring(0, 23)
                clickLogger.log(
                    HyperLogger.Level.DEBUG,
                    "$clickTag - initViews: clickListener for ${view.resName()} | flowForward handled: $flowForward "
                )
                if (!isRelease()) {
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: HkFragmentFormBinding::class.java.canonicalName ?: "N/A"
                        val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                        if (logMatcher.find()) logTag = logMatcher.replaceAll("")
                        if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
                        Log.println(
                            Log.DEBUG,
                            logTag,
                            "initViews: clickListener for ${view.resName()} | flowForward handled: $flowForward "
                        )
                    }
                }
            }
            // Both buttons get the same listener, which tells them apart by the view's resource
            // name.
            btnPositive.setOnClickListener(clickListener)
            btnNegative.setOnClickListener(clickListener)
        }
    }

    /**
     * Resolves variables in this string through MainVM and returns whatever type MainVM produces.
     * stringInjectFromVariables, by contrast, always returns a String. DynamicListV2 relies on
     * this method to receive a JSONArray.
     */
    internal fun String.anyInjectFromVariables(): Any? {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - $this.anyInjectFromVariables() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (logMatcher.find()) logTag = logMatcher.replaceAll("")
                if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
                Log.println(Log.VERBOSE, logTag, "$this.anyInjectFromVariables() called ")
            }
        }
        return mainVM.anyInjectFromVariables(this)
    }
    //<editor-fold desc="Components">
    internal fun LinearLayout.createComponent(
        component: WorkflowModule.Properties.Section.Component
    ): CompView<out View, out Any?> {
        d("createComponent() called with: component = [$component]")
        // Maps the component type string to its CompView subclass, and the receiver layout becomes
        // the view's parent. "horizontal" and "vertical" both build a Container that differs only
        // in its orientation.
        return when (component.type) {
            "text" -> Text(this, component)
            "date" -> Date(this, component)
            "dropdown" -> Dropdown(this, component)
            "button" -> Button(this, component)
            "divider" -> Divider(this, component)
            "horizontal" -> Container(LinearLayout.HORIZONTAL, this, component)
            "vertical" -> Container(LinearLayout.VERTICAL, this, component)
            "file" -> FileUpload(this, component)
            "image" -> Image(this, component)
            "label" -> Label(this, component)
            "checkbox" -> Checkbox(this, component)
            "radio" -> Radio(this, component)
            "loader" -> Loader(this, component)
            "list" -> DynamicListV2(this, component)
            "timer" -> Timer(this, component)
            "chip" -> ChipButton(this, component)
            else -> TODO("Type ${component.type} is not a supported component")
        }
    }

    // Builds only the children whose views are not already in this layout
    internal fun LinearLayout.createComponents(
        children: List<WorkflowModule.Properties.Section.Component>
    ): List<CompView<out View, out Any?>> {
        d("createComponents() called with: children = $children")
        // findViewWithTag searches this layout and all its descendants. addToParent tags each view
        // with its component id, and that tag is what this check finds.
        return children
            .filter { findViewWithTag<View>(it.id) == null }
            .map { createComponent(it) }
    }
    /**
     * Adds " *" to required fields, so "Email" becomes "Email *". With false the string is
     * returned unchanged.
     */
    internal fun String.appendRequired(required: Boolean): String = "$this${if (required) " *" else ""}"

    /**
     * MainVM decides how the string reads as a boolean, and the fallback is used when MainVM
     * returns null. A null fallback lets callers tell "not set" apart from false, which
     * updateCommonProperties relies on during a reload.
     */
    internal fun String?.asBoolean(fallback: Boolean?): Boolean? =
        mainVM.asBoolean(this, fallback) ?: fallback

    /**
     * Strings go through variable injection and may come back as any type. Every other value is
     * returned untouched.
     */
    internal fun Any?.anyInjectFromVariablesForAny(): Any? {
        v("$this.anyInjectFromVariablesForAny() called")
        return when (this) {
            is String -> anyInjectFromVariables()
            else -> this
        }
    }

    // Replaces each "{{n}}" part of the content with the first n characters of the matching format part
    internal val WorkflowModule.Properties.Section.Component.dateContentWithFormat: String?
        get() {
            d("${id}.getDateContentWithFormat() called")
            // The separator is the first run of characters that are neither word characters nor
            // braces. Each content part holding "{{n}}" is replaced by the first n characters of
            // the format part at the same index. With content "{{2}}-{{2}}-{{2}}" and format
            // "dd-MM-yyyy" the result is "dd-MM-yy", and "{{2}}-07-{{4}}" gives "dd-07-yyyy".
            return if (content != null && format != null) {
                val injectedContent = content.stringInjectFromVariables()
                // Only the first separator found is used to split both strings, so the content and
                // the format must use the same single separator.
                val separator = Regex("[^\\w{}]+").find(injectedContent)?.value ?: ""
                val contentList = injectedContent.split(separator)
                val formatList = format.split(separator)
                // Index i of the content must exist in the format list, so the format needs at
                // least as many parts as the content. A number larger than the format part is
                // capped at its length, so "{{5}}" against "dd" gives "dd". Braces without a
                // number give an empty part.
                contentList.mapIndexed { i, it ->
                    if (it.contains("{{"))
                        formatList[i].substring(
                            0,
                            (Regex("\\{\\{(\\d+)\\}\\}").find(it)?.groupValues?.get(1)
                                ?.toInt() ?: 0).coerceAtMost(formatList[i].length)
                        )
                    else it
                }.joinToString(separator)
            } else null
        }
    /**
     * Computed on every access, so a change in the config shows up on the next read.
     */
    internal val primaryBtnBgColor: Int get() = dynamicFormUtils.getPrimaryBtnBgColor(context)

    internal val primaryButtonFont
        get() = getFont(
            UIFont::primaryButton,
            UIFontWeight::primaryButton
        )
    internal val titleTextFont
        get() = getFont(UIFont::title, UIFontWeight::title)
    internal val descTextFont: Typeface get() = dynamicFormUtils.getDesTextFont()
    /**
     * Color.parseColor throws IllegalArgumentException when the configured colour string cannot be
     * parsed. The same holds for subtitleTextColor below.
     */
    internal val titleTextColor
        get() = Color.parseColor(uiConfigUtil.config.colors.titleTextColor)
    internal val subtitleTextColor
        get() = Color.parseColor(uiConfigUtil.config.colors.descriptionTextColor)

    //</editor-fold>
    //<editor-fold desc="setup">
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Sets up branding, the top bar and the form body, then window-inset handling. The inset
        // listener has to come after the form body is built, because it checks whether
        // createSections made llFooter visible.
        logDebug(FormFragment::class.java, "initViews() called")
        with(binding) {

            // setup the branding layout
            includeBranding.llBrandingRoot.isVisible = mainVM.shouldShowBranding()
            // A branding colour for this module wins over the global one. A null or empty result
            // keeps uiConfigUtil's default styling, and any other value must be parseable by
            // Color.parseColor.
            val brandingColor = mainVM.uiConfigData?.getModuleBrandingColor(moduleId)
                ?: mainVM.uiConfigData?.brandingColor
            if (brandingColor.isNullOrEmpty()) uiConfigUtil.customiseBrandingColor(includeBranding.tvBranding)
            else {
                val color = Color.parseColor(brandingColor)
                includeBranding.tvBranding.setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(
                    includeBranding.tvBranding,
                    ColorStateList.valueOf(color)
                )
            }

            // The arrow is hidden unless the showBackButton argument is true. A click goes through
            // the activity's back dispatcher, just like the system back gesture.
            hkLayoutTopBar.ivBack.isGone = !showBackButton
            hkLayoutTopBar.ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Any other module type leaves the body empty. dynamicFormV2 ends the module with
            // error code 104 instead of rendering anything.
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

            uiConfigUtil.customiseBackButtonIcon(hkLayoutTopBar.ivBack)
            uiConfigUtil.customiseClientLogo(hkLayoutTopBar.hkClientLogo)

            /**
             * The window resizes for the keyboard (see [onCreate]), so the footer margin
             * is adjusted to the keyboard visibility.
             */
            if (llFooter.isVisible) {
                // When there is a footer, its bottom margin follows the keyboard height from the
                // IME insets, which keeps it above the keyboard. The insets are returned
                // unconsumed, so other views still receive them. The listener sits on the
                // activity's decor view, and the else branch removes it when this form has no
                // footer.
                ViewCompat.setOnApplyWindowInsetsListener(this@FormFragment.requireActivity().window.decorView) { view, insets ->
                    val marginBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    (llFooter.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        0, 0, 0, marginBottom
                    )
                    insets
                }
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(this@FormFragment.requireActivity().window.decorView, null)
            }

            // The background image URL is looked up for this module, and loadBackground receives
            // null when none is configured.
            val bgUrl = mainVM.uiConfigData?.getModuleBackgroundImageUrl(moduleId)
            loadBackground(bgUrl)
        }
    }

    /**
     * Only switches a field to secure. Passing false leaves the transformation and the end icon as
     * they are. The password-toggle end icon lets the user reveal the masked text.
     */
    internal fun TextInputLayout.makeSecure(secure: Boolean, @IdRes etId: Int) {
        logDebug(this.javaClass, "${this}.makeSecure() called with: secure = $secure, etId = $etId")
        if (secure) {
            findViewById<TextInputEditText>(etId)?.transformationMethod =
                PasswordTransformationMethod.getInstance()
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
    }
    /**
     * Saves the window's soft-input mode, then asks for the keyboard to be shown and for the
     * window to resize around it. The footer inset handling in initViews depends on that resizing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Timers are cancelled here as well as in onDestroyView, and calling cancel a second time does
     * nothing.
     */
    override fun onDestroy() {
        logDebug(FormFragment::class.java, "onDestroy() called")
        destroyRunningCountdownTimers()
        super.onDestroy()
    }

    // Logs to HyperLogger and, in debug builds of BelraBex packages, to logcat as well
    private fun logDebug(fallbackClass: Class<*>, message: String?) {
        // A null message is logged as "null ". The tag comes from callerTag, and both outputs use
        // the same tag.
        HyperLogger.getInstance().log(
            HyperLogger.Level.DEBUG,
            "${callerTag(fallbackClass)} - ${message ?: "null "} "
        )
        if (!isRelease()) {
            // Reads the host's package name through the hidden AppGlobals.getInitialApplication
            // using reflection. Any failure gives an empty string, which never passes the check
            // below.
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

    /**
     * The first stack frame is callerTag's own, so the name always comes from the class that
     * declares this method, whoever calls it. The fallback class is used only when the stack trace
     * is empty. After the anonymous-class pattern is stripped, a 26-character name, for example,
     * keeps its first 23 characters on API levels before 26.
     */
    private fun callerTag(fallbackClass: Class<*>): String {
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: fallbackClass.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        // log tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        return tag
    }

    /**
     * Timers stop together with the view, because each tick writes view text and form data. The
     * block form of logDebug used here is the imported extension, not the two-argument method of
     * this class.
     */
    override fun onDestroyView() {
        logDebug { "onDestroyView() called" }
        destroyRunningCountdownTimers()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logDebug { "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState" }
    }

    /**
     * Renders each view and then its children, depth first. Children always get a 12dp bottom
     * margin, whatever margin the parent received. A Container builds its child views during
     * inflate, so those views exist by the time render returns and can be rendered here.
     */
    internal fun List<CompView<*, *>>.renderAll(margin: Margin) {
        logDebug { "renderAll() called with: margin = [$margin] for $size compViews" }
        forEach {
            it.render(margin)
            it.childCompViews?.renderAll(Margin(bottom = 12.dp))
        }
    }

    /**
     * Plain-function form of the extension below, taking the layout as a parameter. Both compile
     * to the same JVM signature, and the JvmName keeps them apart.
     */
    @JvmName("setTitleHintAndHelperTextOf")
    internal fun setTitleHintAndHelperText(til: TextInputLayout, component: Component, reloadProps: ReloadProperties? = null) = til.setTitleHintAndHelperText(component, reloadProps)

    internal fun TextInputLayout.setTitleHintAndHelperText(
        component: WorkflowModule.Properties.Section.Component,
        reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties? = null
    ) {
        // On the first render, the title, the hint (or the formatted date content), the helper
        // text and the content all come from the component. A reload takes the title, hint and
        // helper text only from the reload properties and leaves content null. required and
        // enabled fall back to the component's values when the reload leaves them unset.
        var title: String? = null
        var hint: String? = null
        var helperText: String? = null
        var content: String? = null
        var required: String? = component.required
        var enabled: String? = component.enabled

        if (reloadProps == null) {
            title = component.title
            hint = component.hint ?: component.dateContentWithFormat
            helperText = component.helperText
            content = component.content
        } else {
            title = reloadProps.title
            hint = reloadProps.hint
            helperText = reloadProps.helperText
            required = reloadProps.required ?: required
            enabled = reloadProps.enabled ?: enabled
        }

        // The title becomes the floating hint label. It gets a star only when required and enabled
        // both read as true, and each of them defaults to true. For example, the title "Email" on
        // a required, enabled field shows "Email *".
        title?.stringInjectFromVariables()?.let {
            this.hint = it.appendRequired(
                required.asBoolean(true) == true && enabled.asBoolean(true) == true
            )
        }

        // The placeholder is set only when there is a hint or content, and its text comes from the
        // hint alone. When the placeholder ends up blank, as with content but no hint, the
        // expanded hint is turned off. A reload without a hint keeps the previous placeholder.
        if (!hint.isNullOrBlank() || !content.isNullOrBlank()) {
            placeholderText = hint?.stringInjectFromVariables()
            isExpandedHintEnabled = !placeholderText.isNullOrBlank()
        }

        if (helperText != null) {
            // Helper text is parsed as HTML with no image getter or tag handler, so simple markup
            // such as <b> is rendered.
            this.helperText = HtmlCompat.fromHtml(helperText.stringInjectFromVariables(), 0, null, null)
        }
    }

    /**
     * Non-extension entry point to stringInjectFromVariables, for callers such as Timer and
     * Dropdown that pass the string as an argument.
     */
    internal fun stringInjectFromVariables(text: String) = text.stringInjectFromVariables()

    private fun convertSecondsToHhMmSs(seconds: Long) = seconds.convertSecondsToHhMmSs()

    /** Copies the picked files into [dir] and marks each loaded (or failed), then shows them and refreshes the value. */
    internal fun processPickedFiles(files: List<PickedFile>, upload: FileUpload, dir: File) = lifecycleScope.launch {
        // The loop runs on the main thread in lifecycleScope, handles the files one after another,
        // and switches to Dispatchers.IO only for the copy. Any exception for a file, including a
        // failed copy, marks that file as an error and the loop moves on.
        files.forEach { file ->
            runCatching {
                file.name = file.uri?.getFileName(contentResolver)
                file.type = file.uri?.let { contentResolver.getType(it) }
                withContext(Dispatchers.IO) { copyPickedFile(dir, file, this@FormFragment) }
                // Size in whole kilobytes by integer division. 1500 bytes gives 1, and anything
                // under 1024 bytes gives 0, which updateInfoText reports through errorTextFile.
                file.sizeKB = file.localFile?.length()?.div(1024)
                markPickedFileSuccess(file)
            }.onFailure { setPickedFileError(file, it) }
        }
        // Each entry of the adapter's current list is replaced by the deepCopy() of the processed
        // file with the same non-null uri. Other entries stay as they are, including the add-file
        // cell with its null uri. Data and list are refreshed only after the adapter has taken the
        // new list.
        upload.pickedFilesRvAdapter.updateItems(upload.getAdapterCurrentList().map { c -> files.find { it.uri == c.uri && c.uri != null }?.deepCopy() ?: c }) {
            upload.refreshData()
            upload.refreshRV(upload)
        }
    }

    internal fun stringInjectFromVariablesForAny(value: Any) = value.stringInjectFromVariablesForAny()

    /**
     * Function form of dateContentWithFormat. The property's getter would compile to the same JVM
     * name, and the JvmName avoids that clash.
     */
    @JvmName("dateContent")
    internal fun Component.getDateContentWithFormat() = dateContentWithFormat

    // Styling and the module's UI config of a dropdown
    internal fun applyUIConfigs(dropdown: Dropdown, layout: TextInputLayout, fragment: FormFragment, acTv: Lazy<AutoCompleteTextView>) {
        // Default styling runs first and the module's per-component dropdown config second, so
        // whatever customiseDropdown sets applies over updateStyling's values.
        dropdown.updateStyling(layout, acTv.value)
        dynamicFormUtils.customiseDropdown(layout, acTv.value, mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, dropdown.component.id))
    }

    /**
     * Delegates to MainVM and passes addQuotesIfEmpty through. validate sets it to true for rule
     * expressions before evaluating them.
     */
    internal fun String.stringInjectFromVariables(addQuotesIfEmpty: Boolean = false): String {
        logVerbose { "$this.stringInjectFromVariables() called with: addQuotesIfEmpty = $addQuotesIfEmpty" }
        return mainVM.stringInjectFromVariables(this, addQuotesIfEmpty)
    }

    /**
     * Only strings are injected. Any other value, such as a number or a list, gives an empty
     * string, so a reload value of 5 reaches a text field's updateValue as "".
     */
    internal fun Any.stringInjectFromVariablesForAny(addQuotesIfEmpty: Boolean = false): String {
        return (this as? String)?.stringInjectFromVariables(addQuotesIfEmpty) ?: ""
    }

    /**
     * Booleans are stored and validated in this form throughout the file.
     */
    internal fun Boolean.toYesNo(): String {
        return if (this) "yes" else "no"
    }

  // Base of every rendered form component: holds its view, value and validation state.
  abstract inner class CompView<ViewType : View, ValueType : Any?>(
    open val parent: LinearLayout,
    open val component: WorkflowModule.Properties.Section.Component,
    compLogTagDelegate: kotlin.Lazy<String> = lazy { "" },
  ) {
        // Inflated on first access, which render forces before anything else. If inflate() returns
        // null, the !! throws.
        val view by lazy { inflate()!! }

        private var attachDynamicHandlersJob: Job? = null
        // Latest value set through updateValue or updateDefaultValue. Both of those write the form
        // data before this field.
        var value: ValueType? = null
        // The setter publishes the new validity to the form data through updateIsValid before it
        // stores the value.
        var isValid: Boolean = false
            set(value) {
                updateIsValid(value)
                field = value
            }
        // Backed by the component model, so the message lasts as long as that model object and is
        // seen by anything that reads component.errorMessage.
        open var errorMessage: String?
            get() = component.errorMessage
            set(value) { component.errorMessage = value }

        // Set by updateCommonProperties and by Radio's checked listener. Radio and ChipButton read
        // it when they draw.
        var selected: Boolean = false

        // Views of the sub-components, filled by Container.inflate. renderAll, flatten and
        // topOffset all walk this list.
        var childCompViews: List<CompView<out View, out Any?>>? = null
    // While this is false, updateValue stores values without emitting on onChangeFlow. FileUpload
    // turns it off while it restores saved files.
    internal var onChangeEnabled: Boolean = false
        // A StateFlow conflates values, so emitting the value it already holds produces no new
        // emission. tryEmit on it always succeeds.
        var onChangeFlow = MutableStateFlow<ValueType?>(null)

        // Mended: lazy, as the component is the subclass's (overridden) property, not yet set while this base initialises
        val compLogTag by lazy { "${component.componentCategory}_${component.componentType}_${component.id}" }

            // Maps a size string to a layout-params value. "fill" gives MATCH_PARENT, "wrap" gives
            // WRAP_CONTENT, and a digit string is converted to dp, so "48" gives getDp(48).
            // Anything else, including null or "-5", gives defaultValue.
            private fun getDimensions(dimension: String?, defaultValue: Int): Int {
                val mDimension = when {
                    dimension == "fill" -> LinearLayout.LayoutParams.MATCH_PARENT
                    dimension == "wrap" -> LinearLayout.LayoutParams.WRAP_CONTENT
                    dimension != null && TextUtils.isDigitsOnly(dimension) -> {
                        getDp(dimension.toInt())
                    }

                    else -> defaultValue
                }
                return mDimension
            }

            // Tags the view with the component id and adds it with size rules from the component,
            // or with the subclass defaults. It then applies margin and padding from the module's
            // UI config.
            private fun addToParent(
                parent: LinearLayout,
                view: View,
                margin: Margin? = null
            ) {
                val level = HyperLogger.Level.DEBUG
                val logger = HyperLogger.getInstance()
                val logBuilder = StringBuilder()
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    tag = tag.substring(0, 23)
                }
                val message =
                    "$compLogTag addToParent() called with parent = $parent, view = $view, margin = $margin"
                // The HyperLogger line has the form "<tag> - <message> ", with a trailing space,
                // which is the same shape every log call in this file uses.
                logger.log(
                    level,
                    logBuilder.append(tag).append(" - ").append(message).append(' ').append("").toString()
                )
                // Logcat output is written only outside release builds, only in debug builds and
                // only when the host package name contains "co.belrabex"; HyperLogger receives
                // the message in every build.
                if (!isRelease()) {
                    // Package name of the host app, read reflectively; empty when unavailable
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug()) {
                        if (packageName.contains("co.belrabex")) {
                            var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                                ?: javaClass.canonicalName ?: "N/A"
                            val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                            if (debugMatcher.find()) {
                                debugTag = debugMatcher.replaceAll("")
                            }
                            if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                debugTag = debugTag.substring(0, 23)
                            }
                            val debugMessage =
                                "$compLogTag addToParent() called with parent = $parent, view = $view, margin = $margin"
                            Log.println(
                                Log.DEBUG,
                                debugTag,
                                StringBuilder().append(debugMessage).append(' ').append("").toString()
                            )
                        }
                    }
                }
                // createComponents relies on this tag to skip components that are already on
                // screen.
                view.tag = component.id
                // With a width set, the weight is 1 only for "fill", so fill-width children of a
                // horizontal container share its space. If the strings are not recognised, width
                // defaults to MATCH_PARENT and height to WRAP_CONTENT.
                component.width?.let {
                    parent.addView(
                        view, LinearLayout.LayoutParams(
                            getDimensions(component.width, LinearLayout.LayoutParams.MATCH_PARENT),
                            getDimensions(
                                component.height,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ),
                            if (component.width == "fill") 1F else 0F
                        )
                    )
                } ?: run {
                    // Without a width, the subclass's defaultLayoutParams are used when it has
                    // any; otherwise addView gives the view the parent's default params.
                    defaultLayoutParams()?.let { parent.addView(view, it) } ?: parent.addView(view)
                }
                // Margin and padding are applied after addView, when the view already carries
                // LinearLayout params from its parent. The caller's margin is passed along with
                // the per-component config.
                dynamicFormUtils.applyMargin(
                    view,
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id),
                    margin
                )
                dynamicFormUtils.applyPadding(
                    view,
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
                )
            }

            // Builds a pre-order list of a view and all its descendants: a container C with
            // children A and B gives [C, A, B].
            private fun flatten(compView: CompView<*, *>): List<CompView<*, *>> {
                return mutableListOf<CompView<*, *>>().apply {
                    add(compView)
                    compView.childCompViews?.forEach { addAll(flatten(it)) }
                }
            }

            // Does nothing once the fragment is detached. Otherwise it starts dynamicHandlersTask
            // for this view's dynamic handlers in the fragment's lifecycleScope, so the task is
            // cancelled when the fragment is destroyed.
            internal fun attachDynamicHandlers() {
                if (isAdded.not()) return
                component.dynamicHandlers?.let {
                    lifecycleScope.launch {
                        with(this@FormFragment) { dynamicHandlersTask(this@CompView, it) }
                    }
                }
            }

            private fun updateIsValid(value: Boolean) {
                val level = HyperLogger.Level.DEBUG
                val logger = HyperLogger.getInstance()
                val logBuilder = StringBuilder()
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    tag = tag.substring(0, 23)
                }
                val message = "$compLogTag  updateIsValid() called with: value = $value"
                logger.log(
                    level,
                    logBuilder.append(tag).append(" - ").append(message).append(' ').append("").toString()
                )
                // Logcat needs a non-release, debug build whose package name contains the
                // substring below. HyperLogger has already received the line.
                if (!isRelease()) {
                    // Package name of the host app, read reflectively; empty when unavailable
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug()) {
                        if (packageName.contains("co.belrabex")) {
                            var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                                ?: javaClass.canonicalName ?: "N/A"
                            val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                            if (debugMatcher.find()) {
                                debugTag = debugMatcher.replaceAll("")
                            }
                            if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                debugTag = debugTag.substring(0, 23)
                            }
                            val debugMessage = "$compLogTag  updateIsValid() called with: value = $value"
                            Log.println(
                                Log.DEBUG,
                                debugTag,
                                StringBuilder().append(debugMessage).append(' ').append("").toString()
                            )
                        }
                    }
                }
                // A FileUpload with any file error is stored as invalid whatever the value says,
                // so valid = true together with a failed file writes "isValid" = "no".
                updateData(
                    "isValid",
                    (this is FileUpload && hasFileErrors).not() && value
                )
            }

            // Applies enabled, visible, required and selected to the view and to the form data. On
            // first render, unset properties default to enabled, visible, required and not
            // selected. On reload, an unset property reads as null and is left alone. A value is
            // applied only on reload: lists keep the injected object, and all other types go
            // through string injection.
            private fun updateCommonProperties(
                reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?
            ) = with(view) {
                val enabled = if (reloadProps != null) reloadProps.enabled.asBoolean(null)
                else component.enabled.asBoolean(true)
                val visibility = if (reloadProps != null) reloadProps.visible.asBoolean(null)
                else component.visible.asBoolean(true)
                val selected = if (reloadProps != null) reloadProps.selected.asBoolean(null)
                else component.selected.asBoolean(false)
                val required = if (reloadProps != null) reloadProps.required.asBoolean(null)
                else component.required.asBoolean(true)

                val value: Any? = if (reloadProps != null) {
                    if (component.type == "list") reloadProps.value?.anyInjectFromVariablesForAny()
                    else reloadProps.value?.stringInjectFromVariablesForAny()
                } else {
                    null
                }

                enabled?.let {
                    isEnabled = it
                    updateData("enabled", it)
                }

                visibility?.let {
                    // Hidden views are GONE, so they take up no space in the form.
                    this.visibility = if (it.not()) View.GONE else View.VISIBLE
                    updateData("visible", it)
                }
                required?.let {
                    updateData("required", it)
                }
                selected?.let {
                    this@CompView.selected = it
                    updateData("selected", it)
                }

                value?.let {
                    // The cast is unchecked, so a mismatched type is not caught here and only
                    // fails where the value is later used as ValueType.
                    updateValue(it as ValueType)
                }
            }


    // Validates this string form of the value and stores the outcome in isValid and errorMessage.
    // Without validation rules, a required field is valid when the string is not blank and gets
    // "This field cannot be blank" otherwise. A field that is not required is then always valid,
    // and its message is left untouched. With rules, required is not consulted and every rule must
    // pass.
    private fun String.validate(): Boolean {
      var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this.javaClass.canonicalName ?: "N/A"
      ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
      if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
      HyperLogger.getInstance().log(
        HyperLogger.Level.DEBUG,
        "$logTag - $compLogTag $this.validate() called "
      )
      if (!isRelease()) {
        val packageName = runCatching {
          (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
        }.getOrDefault("")
        // Echo to logcat only for debug builds of the SDK's own apps
        if (isDebug() && packageName.contains("co.belrabex")) {
          var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
          ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
          if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
          Log.println(Log.DEBUG, debugTag, "$compLogTag $this.validate() called ")
        }
      }
      // required defaults to true when it is unset.
      val required = component.required.asBoolean(true) == true
      val wasValid = isValid
      // all() stops at the first failing rule, so errorMessage holds that rule's message; when
      // every rule passes, the last rule leaves it null. Regex rules use matches(), so the pattern
      // must cover the whole string. For rules [regex ^\d+$ with message "digits only", then a
      // rule] and the input "12a", the regex fails, the message becomes "digits only", and the
      // second rule is never evaluated.
      isValid =
        if (component.validation.isNullOrEmpty()) !required || (!this@validate
          .isBlank()).also { valid ->
            errorMessage = if (!valid) "This field cannot be blank" else null
          }
        else component.validation!!.all { (type, op, errorMsg) ->
          val valid = when (type) {
            "regex" -> Pattern.compile(op).matcher(this).matches()
            "rule" -> op.stringInjectFromVariables(true).eval()
            else -> TODO("invalid validation type: $type")
          }
          // Each rule's outcome is logged before its message is stored, so the log lists every
          // rule that was evaluated, up to the first failure.
          var ruleLogTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
          ANON_CLASS_PATTERN.matcher(ruleLogTag).let { if (it.find()) ruleLogTag = it.replaceAll("") }
          if (ruleLogTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ruleLogTag = ruleLogTag.substring(0, 23)
          HyperLogger.getInstance().log(
            HyperLogger.Level.DEBUG,
            "$ruleLogTag - validate: showError valid: $valid,  errorMsg: $errorMsg "
          )
          if (!isRelease()) {
            val packageName = runCatching {
              (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
              var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this.javaClass.canonicalName ?: "N/A"
              ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
              if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
              Log.println(Log.DEBUG, debugTag, "validate: showError valid: $valid,  errorMsg: $errorMsg ")
            }
          }
          errorMessage = errorMsg?.takeIf { !valid }?.stringInjectFromVariables()
          valid
        }
      // The error and the onValidated handler are updated only if the field is valid now or was
      // valid before. A field that has never been valid therefore shows no error while the user
      // types; Text and Date show it when focus leaves. onValidated runs with executeNextStep =
      // isValid, so a failed validation never moves the workflow forward.
      if (isValid || wasValid) {
        updateError()
        component.onValidated?.let { processHandler(it, isValid) }
      }
      return isValid
    }

    // Current value: the stored value looked up through the "<moduleId>.<componentId>.value"
    // variable, or else the component's configured value after injection; each is treated as
    // absent when blank. A checkbox turns the string into a Boolean, with false as the fallback.
    // The componentValue property's getter would compile to the same JVM name, hence the JvmName.
    @JvmName("componentValueOf")
    internal fun getComponentValue(): ValueType? {
      val documentValue = "$moduleId.${component.id}.value".stringInjectFromVariables()
        .nullIfBlank()
      val defaultValue = component.value
        ?.stringInjectFromVariablesForAny()
        .nullIfBlank()
      val anyValue = documentValue ?: defaultValue
      val resolvedValue: Any? = when (component.type) {
        "checkbox" -> anyValue?.asBoolean(false)
        else -> anyValue
      }
      @Suppress("UNCHECKED_CAST")
      return resolvedValue as ValueType?
    }

    // Null means addToParent uses the parent's own defaults. Label hints, Radio and ChipButton
    // return wrap-content params.
    open fun defaultLayoutParams(): LinearLayout.LayoutParams? = null

    // Runs after inflation and before the first updateComponent. It attaches dynamic handlers,
    // then launches postInflateAction for this view in the fragment's lifecycleScope. Subclasses
    // call super first and then write their starting value to the form data.
    open fun postInflate() {
      var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: javaClass.canonicalName ?: "N/A"
      ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
      if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
      HyperLogger.getInstance().log(
        HyperLogger.Level.DEBUG,
        "$logTag - $compLogTag postInflate() called  "
      )
      if (!isRelease()) {
        val packageName = runCatching {
          (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
        }.getOrDefault("")
        if (isDebug() && packageName.contains("co.belrabex")) {
          var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: javaClass.canonicalName ?: "N/A"
          ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
          if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
          Log.println(Log.DEBUG, debugTag, "$compLogTag postInflate() called  ")
        }
      }
      attachDynamicHandlers()
      lifecycleScope.launch {
        postInflateAction(this@CompView, this@FormFragment)
      }
    }

        // Runs a handler. If there is a nextStep and executeNextStep is true, it passes nextStep
        // to setNext on this module's workflow entry and calls flowForward. It then reloads the
        // components the handler lists. Nothing happens if the fragment is no longer added.
        internal fun processHandler(
            handler: WorkflowModule.Properties.Section.Component.Handler,
            executeNextStep: Boolean = true
        ) {
            d(
                "$compLogTag processHandler() called in $moduleId module with value: $value and handler = [${handler.toJSONString()}], executeNextStep: $executeNextStep"
            )
            if (!isFragmentAdded()) {
                d("processHandler: fragment not added, skipping handler")
                return
            }
            if (handler.nextStep != null && executeNextStep) {
                mainVM.hyperKycConfig.workflowConfig.modules?.find { it.id == moduleId }
                    ?.setNext(handler.nextStep)
                mainVM.flowForward()
            }
            // Reload targets come from the keys of the reload map, or from the reloadComponents
            // list when there is no map. An empty or missing list ends the method here.
            val keysToIterate = handler.reload?.keys ?: handler.reloadComponents
            if (keysToIterate.isNullOrEmpty()) return
            // reload the matching components in the order of their keys
            compViews.flatMap { flatten(it) }
                .filter { it.component.id in keysToIterate }
                .sortedBy { keysToIterate.indexOf(it.component.id) }
                .forEach {
                    // An entry equal to an empty ReloadProperties() is passed as null, which makes
                    // updateComponent rerun the first-render path from the component. So {"a": {}}
                    // redraws a from its configuration, and reloadComponents = ["a"] does the
                    // same. Only views in compViews and their descendants are found.
                    it.updateComponent(handler.reload?.get(it.component.id)?.takeIf { it != ReloadProperties() })
                }
        }

        // The order matters. The view is inflated first, then postInflate writes the starting form
        // data and starts handlers, then updateComponent applies properties and draws, and only
        // then is the view added to its parent. A Container's inflate also creates its child
        // views, which renderAll renders afterwards.
        fun render(margin: Margin) {
            d("$compLogTag render() called with margin: $margin")
            view.run { } // the lazy view is inflated here
            postInflate()
            updateComponent()
            addToParent(parent, view, margin)
        }

        // Extra top spacing this view asks of a horizontal container. Text asks for 5dp, and
        // Container passes on the largest offset of its children.
        open fun topOffset(): Int {
            return 0.dp
        }

        @JvmName("compLogTagOf")
        fun getCompLogTag(): String = compLogTag


        // todo - if error is not present, the custom margin might not be applied
        // (the base shows no error: the text fields show theirs, Text.updateError; the
        // TextInputLayout version of this base is in FormFragmentPiecesA.kt)
        open fun updateError() {

        }

        // Applies the common properties and then updates the view, but only while the fragment is
        // added. Otherwise the call logs to HyperLogger at debug level and to logcat at warn
        // level, and nothing changes.
        internal fun updateComponent(reloadProps: ReloadProperties? = null) {
            if (isAdded) {
                val message = "${getCompLogTag()} updateComponent() called, reloadProps: $reloadProps"
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (matcher.find()) {
                    logTag = matcher.replaceAll("")
                }
                if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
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
                        if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            debugTag = debugTag.substring(0, 23)
                        }
                        Log.println(Log.DEBUG, debugTag, "$message ")
                    }
                }
                updateCommonProperties(reloadProps)
                updateView(reloadProps) // draws the view
            } else {
                // Fragment not added: the call is only logged, so a reload that arrives after the
                // fragment detaches is dropped.
                val message = "view is not initialised"
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: javaClass.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (matcher.find()) {
                    logTag = matcher.replaceAll("")
                }
                if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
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
                        if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            debugTag = debugTag.substring(0, 23)
                        }
                        Log.println(Log.WARN, debugTag, "$message ")
                    }
                }
            }
        }

        // Writes one property of this component into the module's form data under
        // "<componentId>.<key>". Boolean values are stored as "yes" or "no", and other values
        // unchanged. For example, updateData("visible", false) on the component "email" stores
        // "email.visible" = "no".
        fun <ValueType> updateData(key: String, value: ValueType) {
            val message = "${getCompLogTag()} updateData() called with: key = [$key], value = [$value]"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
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
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$message ")
                }
            }

            // booleans are stored as "yes"/"no"
            val value = if (value is Boolean) (if (value) "yes" else "no") else value
            mainVM.updateFormData(
                moduleId,
                mapOf((component.id + "." + key) to value)
            )
        }

        @JvmName("currentValue")
        fun getValue() = value

        // Sets the value without emitting onChange, for values that come from configuration or
        // restored state. The form data is written before the field. A String is validated only
        // when it is not empty; a Boolean is always validated, as "yes" or "no".
        fun updateDefaultValue(v: ValueType) {
            val message = "${getCompLogTag()} updateDefaultValue() called with: v = [$v]"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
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
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$message ")
                }
            }
            updateData("value", v)
            value = v
            when (v) {
                is String -> v.takeIf { it.isNotEmpty() }?.let { it.validate() }
                is Boolean -> v.toYesNo().takeIf { it.isNotEmpty() }?.let { it.validate() }
            }
        }

        // Revalidates the current value. Values that are neither String nor Boolean, including
        // null, count as valid here and leave isValid untouched.
        fun validate(): Boolean = when (val current = value) {
            is String -> current.validate()
            is Boolean -> current.toYesNo().validate()
            else -> true
        }

        abstract fun inflate(): ViewType?
        abstract fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties? = null)

        @JvmName("updateStylingOf")
        fun updateStyling(til: TextInputLayout, et: EditText?) = til.updateStyling(et)

        // Sets the dropdown end icon by enabled state, the hint colour to colorOnSurface, and a
        // box stroke colour for each state. ColorStateList takes the first state set that matches,
        // so an enabled, focused field gets the full primary colour only from the third entry.
        fun TextInputLayout.updateStyling(et: EditText?) {
            logDebug(this, "$compLogTag $this.updateStyling() called with: et = $et")
            val fgColorPrimary = primaryBtnBgColor
            if (et is AutoCompleteTextView) endIconMode = if (component.enabled.asBoolean(true) == true) TextInputLayout.END_ICON_DROPDOWN_MENU else TextInputLayout.END_ICON_NONE
            val colorOnSurface = MaterialColors.getColor(this, co.belrabex.hyperkyc.R.attr.colorOnSurface)
            defaultHintTextColor = colorOnSurface.toColorStateList()

            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_focused),  // State: enabled but not focused
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_focused),  // State: disabled and focused
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused)    // State: enabled and focused
            )

            val colors = intArrayOf(
                fgColorPrimary.withAlpha(25),    // Color for state 1
                colorOnSurface.withAlpha(0),    // Color for state 2
                fgColorPrimary     // Color for state 3
            )

            setBoxStrokeColorStateList(ColorStateList(states, colors))

            // The placeholder colour is set only when an edit text is passed, and Date, Text and
            // Dropdown all pass one.
            et?.apply {
                val placeHolderTextColor = Color.parseColor(uiConfigUtil.config.colors.formPlaceHolderTextColor)
                this@updateStyling.placeholderTextColor = ColorStateList.valueOf(placeHolderTextColor)
            }
        }

        // Stores the value in the form data and in the field. It emits on onChangeFlow only when
        // an onChange handler exists, emission is enabled and the value differs, and it
        // revalidates only changed values. Because the comparison uses !=, a Button clicked twice
        // stays "yes", and the second click neither emits nor revalidates.
        fun updateValue(v: ValueType) {
            logDebug(
                this,
                "$compLogTag updateValue() called with: oldValue: $value, newValue = $v, onChangeEnabled: $onChangeEnabled"
            )
            updateData("value", v)
            val oldValue = value
            value = v
            component.onChange?.let {
                if (onChangeEnabled && v != oldValue) {
                    logDebug(
                        this,
                        "$compLogTag updateValue(): emitting oldValue: $oldValue, newValue = $v"
                    )
                    onChangeFlow.tryEmit(v)
                }
            }
            if (v != oldValue)
                when (v) {
                    is String -> v.validate()
                    is Boolean -> v.toYesNo().validate()
                    else -> Unit
                }
        }

        // Sends the message to HyperLogger and, in debug builds of BelraBex packages, to Logcat as well
        private fun logDebug(receiver: Any, message: String) {
            // The tag comes from logTag, whose first stack frame belongs to CompView, so every
            // subclass logs under the base class name.
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag(receiver)} - $message ")
            if (!isRelease()) {
                val packageName = runCatching {
                    val application = Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication")
                        .invoke(null) as Application
                    application.packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    Log.println(Log.DEBUG, logTag(receiver), "$message ")
                }
            }
        }

        // Tag from the calling class name, without anonymous-class suffixes and cut to 23 chars before API 26
        private fun logTag(receiver: Any): String {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: receiver.javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) tag = matcher.replaceAll("")
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
            return tag
        }

        // Takes the value stored for this component id in MainVM first, then component.value, and
        // falls back to null when the cast throws. The cast to the type parameter is unchecked, so
        // a mismatch may only fail where the value is used.
        @Suppress("UNCHECKED_CAST")
        internal val componentValue get() = mainVM.getFormData<ValueType>(component.id) ?: try {
            component.value as ValueType
        } catch (e: Exception) {
            null
        }


  }


    /**
     * Holds the user-entered value of a form field, and controls the underlying
     * input views: styling the text input layout and the "onChange" callbacks.
     */
    inner class Label(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ): CompView<View, Any>(parent, component) {
        /**
         * Picks the layout by subType. title, subTitle and textBlock inflate plain text views,
         * while hint inflates a layout that holds tvHintLabel, where updateView finds the text.
         * The MATCH_PARENT params set for hint are replaced by defaultLayoutParams' wrap-content
         * ones when addToParent adds the view without a component width.
         */
        override fun inflate(): View {
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Label::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                logTag = logTag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - $compLogTag inflate() called ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Label::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            val layoutInflater = this@FormFragment.layoutInflater
            return when(component.subType) {
                "title" -> layoutInflater.inflate(R.layout.hk_view_textview_title, null, false)
                "subTitle" -> layoutInflater.inflate(R.layout.hk_view_textview_subtitle, null, false)
                "textBlock" -> layoutInflater.inflate(R.layout.hk_view_textview_textblock, null, false)
                "hint" -> layoutInflater.inflate(R.layout.hk_view_textview_hint, null, false).also {
                    it.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                }
                else -> TODO("Style ${component.subType} is not supported")
            }
        }

        /**
         * On reload, only the text and the per-component UI config change; the subtype styling
         * from the first render stays. The text is injected and then parsed as HTML, and
         * LinkMovementMethod makes its links tappable.
         */
        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            if (reloadProps != null) {
                val labelView: MaterialTextView =
                    if (component.subType == "hint") {
                        view.findViewById<MaterialTextView>(R.id.tvHintLabel)!!
                    } else {
                        view as MaterialTextView
                    }
                reloadProps.text?.stringInjectFromVariables()?.parseAsHtml()
                    ?.let { text -> labelView.text = text }
                updateViewApplyUIConfigs(labelView)
                return
            }
            // The inflated type decides the branch: a LinearLayout is the hint layout, and a
            // MaterialTextView is one of the other three subtypes.
            when(val view = view) {
                is LinearLayout -> {
                    val textView = view.findViewById<MaterialTextView>(R.id.tvHintLabel)!!
                    textView.text = component.text?.stringInjectFromVariables()?.parseAsHtml()
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    updateViewApplyUIConfigs(textView)
                }
                is MaterialTextView -> {
                    view.text = component.text?.stringInjectFromVariables()?.parseAsHtml()
                    view.movementMethod = LinkMovementMethod.getInstance()
                    when (component.subType) {
                        "title" -> {
                            uiConfigUtil.customiseTitleTextView(view)
                            updateViewApplyUIConfigs(view)
                        }
                        "textBlock" -> {
                            uiConfigUtil.customiseDescriptionTextView(view)
                            updateViewApplyUIConfigs(view)
                        }
                        "subTitle" -> {
                            uiConfigUtil.customiseDescriptionTextView(view)
                            updateViewApplyUIConfigs(view)
                        }
                        else -> TODO("Style ${component.subType} is not supported")
                    }
                }
            }
        }

        /**
         * Gravity from the config applies only to the hint's LinearLayout, while label styling
         * applies to the text view in every case.
         */
        private fun updateViewApplyUIConfigs(
            view: MaterialTextView
        ) {
            val dynamicFormUIConfig: DynamicFormUIConfig? =
                this@FormFragment.mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            if(this.view is LinearLayout) {
                dynamicFormUtils.setLinearLayoutGravity(this.view as LinearLayout, dynamicFormUIConfig)
            }
            dynamicFormUtils.customiseLabel(view, dynamicFormUIConfig)
        }

        /**
         * Hint labels wrap their content with no weight, and the other subtypes take the parent's
         * defaults.
         */
        override fun defaultLayoutParams(): LinearLayout.LayoutParams? =
            if(component.subType == "hint") {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0f
                )
            } else {
                super.defaultLayoutParams()
            }
    }

    /**
     * Free-text input: either a TextInputLayout with one or more lines, or, when subType is
     * "blocks", a BlocksView of separate character cells. Typing reaches updateValue through a
     * debounced text-change flow. Values from configuration or reloads go through
     * updateDefaultValue or updateValue directly.
     */
    inner class Text(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ): CompView<View, String>(parent, component) {
        // false while the text is set from code, so the change is not taken as user input
        var textChangedByUser: Boolean = false

        /**
         * Recomputed from component.keyboard on every read.
         */
        private val keyboardInputType @JvmName("keyboardInputTypeOf") get() = getKeyboardInputType()

        /**
         * Wraps the value in a Ref box, so that applyBlocksViewConfig can fill in the stored value
         * when the given value is null.
         */
        private fun BlocksView.setBlocks(fragment: FormFragment, component: Component, value: String?) =
            applyBlocksViewConfig(Ref.ObjectRef<String?>().apply { element = value }, this)

        @JvmName("updateTILOf")
        private fun updateTIL(layout: TextInputLayout, subType: String?, reloadProps: ReloadProperties?) = layout.updateTIL(subType, reloadProps)

        /** Takes the blocks' text as the field's value. */
        private inner class TextBlocksViewListener(val text: Text, val blockCount: Int, val blockLength: Int, val blocksView: BlocksView) : BlocksViewListener {
            // Every change is taken, complete or not, so the value follows each cell edit.
            override fun onBlocksTextChanged(text: String, isComplete: Boolean) = this.text.updateValue(text)
        }

        /**
         * phone and number map to their input classes, email uses only the email variation flag,
         * and anything else gives plain text.
         */
        private fun getKeyboardInputType(): Int =
            when(component.keyboard) {
                "phone" -> InputType.TYPE_CLASS_PHONE
                "number" -> InputType.TYPE_CLASS_NUMBER
                "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> InputType.TYPE_CLASS_TEXT
            }

        /**
         * On reload, the injected reload value is used if there is one. Otherwise null is passed
         * on, and applyBlocksViewConfig fills in the stored value.
         */
        private fun updateBlocksView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Text::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (matcher.find()) {
                logTag = matcher.replaceAll("")
            }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                logTag = logTag.substring(0, 23)
            }
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$logTag - $compLogTag updateBlocksView() called with: reloadProps = [$reloadProps] "
            )
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Text::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(
                        Log.DEBUG,
                        debugTag,
                        "$compLogTag updateBlocksView() called with: reloadProps = [$reloadProps] "
                    )
                }
            }
            var blockTextValue: String? = null
            // A non-string reload value arrives as an empty string rather than null, because
            // stringInjectFromVariablesForAny returns "" for it.
            reloadProps?.value?.let { value ->
                value.stringInjectFromVariablesForAny()?.let { blockTextValue = it }
            }
            val blocksView = view as BlocksView
            // Apply the resolved value once the blocks view has been laid out
            blocksView.post {
                blocksView.setBlocks(this@FormFragment, component, blockTextValue)
            }
        }

        /**
         * Builds the cells from the per-component config, with fallbacks: 6 blocks of length 1
         * unless blockCount and blockLength resolve to integers, 40dp cells, and font, size and
         * colours from the config or from fixed defaults. After building, the shown text is synced
         * into the value.
         */
        private fun applyBlocksViewConfig(blockTextValue: Ref.ObjectRef<String?>, blocksView: BlocksView) {
            val dynamicFormUIConfig = mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            val configUtil = uiConfigUtil
            val font = configUtil.getFont(
                dynamicFormUIConfig?.font ?: "Mulish",
                dynamicFormUIConfig?.fontWeight ?: "Regular"
            )
            val blockEditTextConfig = BlockEditTextConfig(
                keyboardInputType,
                component.enabled.asBoolean(true) == true
            )
            val blockItemViewConfig = BlockItemViewConfig(
                dynamicFormUIConfig?.color ?: "#050552",
                dynamicFormUIConfig?.fontSize?.toInt() ?: 14,
                font,
                dynamicFormUIConfig?.borderColor ?: "#0085FF",
                "#1A050552",
                "#DD4A46"
            )
            // Values that are not numeric after injection fall back to the defaults, so a
            // blockCount of "four" gives 6 cells.
            val blockCount = component.blockCount?.stringInjectFromVariables()?.toIntOrNull() ?: 6
            val blockLength = component.blockLength?.stringInjectFromVariables()?.toIntOrNull() ?: 1
            if (blockTextValue.element == null) {
                blockTextValue.element = componentValue
            }
            val blocksContainerConfig = BlocksContainerConfig(
                blockEditTextConfig,
                blockItemViewConfig,
                blockCount,
                blockLength,
                40.dp,
                40.dp,
                blockTextValue.element
            )
            val errorTextViewConfig = ErrorTextViewConfig("#DD4A46", 10)
            val blocksViewListener = TextBlocksViewListener(this, blockCount, blockLength, blocksView)
            blocksView.generateBlocksView(
                BlocksViewConfig(blocksContainerConfig, errorTextViewConfig, blocksViewListener)
            )
            // Nothing happens when the text is null or already equals the value. Text equal to the
            // stored component value is recorded without an onChange; any other text is recorded
            // as a change.
            val blockText = blockTextValue.element
            if (blockText != null && blockText != value) {
                if (blockText == componentValue) {
                    updateDefaultValue(blockText)
                } else {
                    updateValue(blockText)
                }
            }
        }

        /**
         * A reload sets the texts and, if given, the value, then restyles and returns. The first
         * render also sets security, keyboard, line mode, the initial text, listeners and styling.
         */
        private fun TextInputLayout.updateTIL(
            subType: String?,
            reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?
        ) {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this@updateTIL.javaClass.canonicalName ?: "N/A"
            ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) tag = it.replaceAll("") }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$tag - $compLogTag updateTIL() called with: subType = [$subType], reloadProps = [${reloadProps.toJSONString()}] "
            )
            // Console logging runs only in non-release builds, and only when the host package name
            // contains co.belrabex; otherwise only HyperLogger receives the message.
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: this@updateTIL.javaClass.canonicalName ?: "N/A"
                    ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                    Log.println(
                        Log.DEBUG,
                        debugTag,
                        "$compLogTag updateTIL() called with: subType = [$subType], reloadProps = [${reloadProps.toJSONString()}] "
                    )
                }
            }
            val textInputEditTextId = R.id.textInputEditText
            // The layout must contain an IMEAwareTextInputEditText with this id, or the !! throws.
            val tie = findViewById<IMEAwareTextInputEditText>(textInputEditTextId)!!

            fun applyUIConfigs() {
                updateStyling(this@updateTIL, tie)
                dynamicFormUtils.customiseTIL(
                    this@updateTIL,
                    tie,
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
                )
            }

            if (reloadProps != null) {
                setTitleHintAndHelperText(component, reloadProps)
                // textChangedByUser is cleared before setText, so the text-change flow skips the
                // emission this call causes; updateValue records the value directly.
                reloadProps.value?.stringInjectFromVariablesForAny()?.let {
                    textChangedByUser = false
                    tie.setText(it)
                    updateValue(it)
                }
                applyUIConfigs()
                return
            }
            // secure defaults to false.
            makeSecure(component.secure.asBoolean(false) == true, textInputEditTextId)
            setTitleHintAndHelperText(component)
            tie.apply {
                inputType = keyboardInputType
                // Multi-line input gets top gravity, no IME action and component.lines visible
                // lines. Every other subtype is a single line.
                if (subType == "multiLine") {
                    gravity = Gravity.TOP
                    inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    imeOptions = EditorInfo.IME_ACTION_NONE
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                    setHorizontallyScrolling(false)
                    setSingleLine(false)
                    setLines(component.lines)
                } else {
                    setLines(1)
                    setSingleLine(true)
                }
                componentValue?.let {
                    textChangedByUser = false
                    setText(it)
                    updateDefaultValue(it)
                }
                // distinctUntilChanged drops repeated texts, and debounce waits until 200 ms pass
                // with no further change. The flow runs in the view's lifecycle scope, so it stops
                // when the view is destroyed.
                textChangesFlow()
                    .distinctUntilChanged()
                    .debounce(200L)
                    .onEach {
                        // The first emission after textChangedByUser was cleared is skipped and
                        // the flag is set back to true, so only later changes count as user input.
                        if (textChangedByUser) {
                            updateValue(tie.text.toString())
                        }
                        textChangedByUser = true
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                // Leaving the field shows a pending error message that validate held back.
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus && errorMessage != null) {
                        updateError()
                    }
                }
                // Returning false lets the default handling of the action run after focus is
                // cleared.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        tie.clearFocus()
                    }
                    false
                }
            }
            applyUIConfigs()
        }

        override fun inflate(): View {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Text::class.java.canonicalName ?: "N/A"
            ANON_CLASS_PATTERN.matcher(tag).let { if (it.find()) tag = it.replaceAll("") }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $compLogTag inflate() called ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Text::class.java.canonicalName ?: "N/A"
                    ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            // Blocks have their own layout, and every other subtype uses the shared text-input
            // layout.
            return layoutInflater.inflate(
                if (component.subType == "blocks") R.layout.hk_view_text_blocks
                else R.layout.hk_view_text_input_layout,
                null,
                false
            )
        }

        /**
         * Writes the starting value, or "" when there is none, before the first draw, and clears
         * any error state the layout had.
         */
        override fun postInflate() {
            super.postInflate()
            updateData("value", componentValue ?: "")
            if (component.subType != "blocks") {
                (view as? TextInputLayout)?.apply {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

        /**
         * A horizontal Container with a Text child lowers its top padding by this amount, from
         * 16dp to 11dp.
         */
        override fun topOffset(): Int = 5.dp

        /**
         * The error text shows in the blocks view or in the layout, and a blank message turns the
         * error area off.
         */
        override fun updateError() {
            logd { "$compLogTag updateError() called with errorMessage = $errorMessage" }

            if (component.subType == "blocks") {
                (view as BlocksView).setError(errorMessage)
            } else {
                (view as TextInputLayout).apply {
                    error = errorMessage
                    isErrorEnabled = !errorMessage.isNullOrBlank()
                }
            }
        }

        override fun updateView(reloadProps: ReloadProperties?) {
            if (component.subType == "blocks") {
                updateBlocksView(reloadProps)
            } else {
                updateTIL(view as TextInputLayout, component.subType, reloadProps)
            }
        }

    }


    /**
     * Selection field built on an AutoCompleteTextView inside a TextInputLayout. Items are value
     * keys, and labels map those keys to the text shown. The user sees labels, and the key of the
     * chosen label becomes the value.
     */
    inner class Dropdown(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<TextInputLayout, String>(parent, component) {
        override fun inflate(): TextInputLayout {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Dropdown::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$tag - $compLogTag inflate() called "
            )
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Dropdown::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            return layoutInflater.inflate(
                R.layout.hk_view_til_dropdown, null, false
            ) as TextInputLayout
        }

        /**
         * Fills the list with the labels of the items and preselects the stored value. Blank
         * items, labels with a blank key or text, and labels whose key is not an item are dropped,
         * and items without a label do not appear. For items ["a", "b", ""] and labels {"a":
         * "Alpha", "b": "", "c": "Gamma"}, the list shows only "Alpha", and picking it sets the
         * value "a".
         */
        private fun updateItems(
            acTv: Lazy<AutoCompleteTextView>,
            fragment: FormFragment,
            dropdown: Dropdown,
            items: List<String>,
            labels: Map<String, String>
        ) {
            fun autoCompleteTextView() = acTv.value
            fun updateDropdownListItems(items: List<String>) {

                autoCompleteTextView().run {
                    val items = items.filterNot { it.isBlank() }
                    val placedLabels = labels.filter { (key, value) ->
                        key.isNotBlank() && value.isNotBlank()
                    }
                    val filteredLabels = placedLabels.filterKeys(items::contains)
                    val labelValues = filteredLabels.values.map { fragment.stringInjectFromVariables(it) }.let {
                        it.filterNot { it.isNullOrBlank() || it.isBlank() }
                    }

                    // simple_list_item_1 shows each label as one line of text.
                    val adapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, labelValues)
                    setAdapter(adapter)
                    // The tapped label is mapped back to the first label entry whose injected text
                    // equals it, so when two keys share the same text, both select the first key.
                    setOnItemClickListener { _, _, i, _ ->
                        val itemLabel = labelValues[i]
                        // maps the picked label back to the item key it belongs to
                        val entry = filteredLabels.entries.firstOrNull { (_, value) ->
                            fragment.stringInjectFromVariables(value) == itemLabel
                        }!!
                        // The value stored is the key after injection, not the label.
                        dropdown.updateValue(fragment.stringInjectFromVariables(entry.key))
                    }
                }
            }

            updateDropdownListItems(items)

            // A stored non-blank value is shown by its raw label text, without injection, and is
            // recorded without an onChange. A value without a label is recorded but nothing is
            // shown.
            dropdown.componentValue?.nullIfBlank()?.also { value ->
                dropdown.component.labels?.get(value)?.also { label ->
                    autoCompleteTextView().setText(label, false)
                }
                dropdown.updateDefaultValue(value)
            }
        }

        // An error is shown again only when focus leaves the field
        private fun onFocusChange(dropdown: Dropdown, view: View, hasFocus: Boolean) {
            if (!hasFocus && dropdown.errorMessage != null) dropdown.updateError()
        }

        override fun postInflate() {
            super.postInflate()
            // The starting value is the stored one, or "" when there is none.
            updateData("value", componentValue ?: "")
        }

        /**
         * The error is set on the TextInputLayout itself, and a null message clears it.
         */
        public override fun updateError() {
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Dropdown::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(
                HyperLogger.Level.DEBUG,
                "$tag - $compLogTag updateError() called with: errorMessage: $errorMessage "
            )
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // Logcat output is written only in debug builds whose host package name contains
                // "co.belrabex"; the logger call above runs in every build.
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Dropdown::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(
                        Log.DEBUG,
                        debugTag,
                        "$compLogTag updateError() called with: errorMessage: $errorMessage "
                    )
                }
            }
            view.error = errorMessage
        }

        /**
         * A reload updates the texts, the value and the item list. The first render also installs
         * the focus listener.
         */
        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            val rootView = view
            fun fragment() = this@FormFragment
            fun layout() = rootView as TextInputLayout
            // lazy, so the edit text is looked up once, on first use, and shared by updateItems
            // and applyUIConfigs.
            val acTv = lazy { layout().editText as AutoCompleteTextView }
            if (reloadProps != null) {
                fragment().setTitleHintAndHelperText(layout(), component, reloadProps)

                // A reload value that is blank after injection, or not a string, leaves the
                // current value unchanged.
                reloadProps.value?.let { fragment().stringInjectFromVariablesForAny(it) }.nullIfBlank()?.also {
                    updateValue(it)
                }

                // Items and labels fall back to the component's own when the reload leaves them
                // out, and both !! throw if neither side has them.
                val items = reloadProps.items ?: component.items!!
                val labels = reloadProps.labels?.toMap() ?: component.labels!!
                updateItems(acTv, fragment(), this, items, labels)

                fragment().applyUIConfigs(this, layout(), fragment(), acTv)
                return
            }


            fragment().setTitleHintAndHelperText(layout(), component)

            acTv.value.run {
                updateItems(acTv, fragment(), this@Dropdown, component.items!!, component.labels!!)
                setOnFocusChangeListener { view, hasFocus -> this@Dropdown.onFocusChange(this@Dropdown, view, hasFocus) }

            }


            fragment().applyUIConfigs(this, layout(), fragment(), acTv)
        }

    }

    /**
     * Boolean field on a plain CheckBox. The value follows the checked state through
     * checkedChangeListener.
     */
    inner class Checkbox(
        override val parent: LinearLayout,
        override val component: WFComponent
    ) : CompView<CheckBox, Boolean>(parent, component) {

        override fun inflate(): CheckBox {
            logd { "$compLogTag inflate() called" }
            // Built in code instead of inflated, so it keeps the theme's default checkbox look
            // until updateView styles it.
            return CheckBox(requireContext())
        }

        override fun postInflate() {
            super.postInflate()
            // The starting value is false unless a value is stored.
            updateData(key = "value", value = componentValue ?: false)
        }

        override fun updateView(reloadProps: ReloadProperties?) {
            with(view) {
                // Applies the module's UI config to the checkbox
                fun applyUIConfigs() {
                    dynamicFormUtils.customiseCheckBox(
                        view,
                        mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, this@Checkbox.component.id)
                    )
                }

                // The listener is set before anything changes isChecked, so in the reload branch a
                // changed isChecked reaches updateValue through it.
                setOnCheckedChangeListener(checkedChangeListener)
                // On reload, the text is replaced, with a star when required, and the checked
                // state changes only when the value is a string that reads as a boolean. Any other
                // value leaves the check as it is.
                reloadProps?.run {
                    text?.stringInjectFromVariables()?.also { text ->
                        this@with.text = HtmlCompat.fromHtml(
                            text.appendRequired((required ?: this@Checkbox.component.required).asBoolean(true) == true),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }

                    (value as? String).asBoolean(null)?.also {
                        isChecked = it
                    }

                    applyUIConfigs()

                    return
                }

                gravity = Gravity.FILL
                component.text?.stringInjectFromVariables()?.also { text ->
                    this@with.text = HtmlCompat.fromHtml(
                        text.appendRequired(component.required.asBoolean(true) == true),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                // The stored value is applied with setCheckedSilently, which receives this
                // listener, and is then recorded by updateValue.
                componentValue?.let { value ->
                    setCheckedSilently(value, checkedChangeListener) {
                        updateValue(value)
                    }
                }

                // Makes the links in the HTML text tappable.
                movementMethod = LinkMovementMethod.getInstance()

                typeface = descTextFont

                buttonTintList = primaryBtnBgColor.toColorStateList()

                applyUIConfigs()
            }
        }

        /**
         * Initialised when the Checkbox is constructed, before render can call updateView, so it
         * is already set when updateView uses it.
         */
        private val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                logd { "$compLogTag checkedChangeListener() called with: isChecked = [$isChecked]" }

                updateValue(isChecked)
            }
    }
    /**
     * Date field: a text input that does not open the keyboard but opens a date picker limited by
     * the component's date bounds. The picked date is stored as text in component.format.
     */
    inner class Date(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<TextInputLayout, String>(parent, component) {
        // Logs to HyperLogger and, in debug builds of co.belrabex apps, to logcat as well
        private fun hyLog(message: String, fallbackClass: Class<*> = Date::class.java) {
            // The first stack frame is hyLog itself, so the tag comes from the class that declares
            // hyLog, whatever the caller passes as fallbackClass. Both outputs use that same tag.
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.') ?: fallbackClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) tag = matcher.replaceAll("")
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) Log.println(Log.DEBUG, tag, "$message ")
            }
        }

        /**
         * Picker limits in epoch milliseconds. With content and format, each fixed digit part pins
         * the day, month or year, and each placeholder widens to the calendar's smallest or
         * largest value. With format "dd:MM:yyyy" and only the year fixed, the range runs from day
         * 1 of month 1 to day N of month 12 of that year, where N is the length of the current
         * month. Otherwise, dateRange gives month offsets from today; without it there are no
         * limits.
         */
        private fun getMinMaxDateMillis(comp: Component): Pair<Long?, Long?> { hyLog("$compLogTag getMinMaxDateMillis() called", Component::class.java)
            fun String.toDateMillis(component: Component): Long? { return SimpleDateFormat(component.format, Locale.getDefault()).parse(this)?.time }
            val calendarInstance = getInstance(); val content = comp.content; val format = comp.format
            return if (!content.isNullOrBlank() && !format.isNullOrBlank()) {
                // The delimiter is the format's first character that is not a letter or digit, and
                // a format without one throws IllegalStateException from error(). The parts are
                // read in day, month, year order.
                val date = comp.getDateContentWithFormat() ?: ""; val delimiter = format.firstOrNull { !it.isLetterOrDigit() } ?: error("no delimiter found in format")
                val dateItems = date.split(delimiter); val si = 0; val mi = 1; val yi = 2
                val day = dateItems[si].takeIf { TextUtils.isDigitsOnly(it) }
                val month = dateItems[mi].takeIf { TextUtils.isDigitsOnly(it) }
                val year = dateItems[yi].takeIf { TextUtils.isDigitsOnly(it) }
                val maxDay = day ?: calendarInstance.getActualMaximum(DATE)
                val maxMonth = month ?: (calendarInstance.getActualMaximum(MONTH) + 1)
                val maxYear = year ?: calendarInstance.getActualMaximum(YEAR)
                val minDay = day ?: calendarInstance.getActualMinimum(DATE)
                val minMonth = month ?: (calendarInstance.getActualMinimum(MONTH) + 1)
                val minYear = year ?: calendarInstance.getActualMinimum(YEAR)
                val max = "$maxDay$delimiter$maxMonth$delimiter$maxYear"; val min = "$minDay$delimiter$minMonth$delimiter$minYear"
                // Both strings are parsed with component.format. SimpleDateFormat is lenient by
                // default, so single-digit days and months such as "1" parse.
                min.toDateMillis(comp) to max.toDateMillis(comp)
            } else {
                comp.dateRange?.run { val minMonths = component1(); val maxMonths = component2()
                    // Adds the offset to today's month, and the calendar rolls over into other
                    // years, so an offset of -12 lands on the same day one year earlier.
                    fun getMonthAdjustedDate(month: Int): Long { val calender = getInstance(); calender[MONTH] = calender[MONTH] + month; return calender.timeInMillis }
                    minMonths?.let { getMonthAdjustedDate(it) } to maxMonths?.let { getMonthAdjustedDate(it) }
                } ?: (null to null)
            }
        }

        private fun applyUIConfigs(layout: TextInputLayout, text: TextInputEditText, fragment: FormFragment) { updateStyling(layout, text)
            val uiConfig = mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            fragment.apply { dynamicFormUtils.customiseTIL(layout, text, uiConfig) }
        }

        override fun postInflate() { super.postInflate(); updateData("value", componentValue ?: "") }

        override fun updateError() { hyLog("$compLogTag updateError() called with: errorMessage: $errorMessage"); view.error = errorMessage }

        /**
         * A reload updates the texts and, if given, the value. The first render stops the keyboard
         * with input type 0, shows the stored value, and wires the picker and the focus error.
         */
        override fun updateView(reloadProps: ReloadProperties?) { val layout = view; val fragment = this@FormFragment; val text = layout.findViewById<TextInputEditText>(R.id.etDate)!!
            if (reloadProps != null) { layout.setTitleHintAndHelperText(component, reloadProps)
                reloadProps.value?.run { stringInjectFromVariablesForAny() }?.let { text.setText(it); updateValue(it) }; applyUIConfigs(layout, text, fragment); return }
            layout.setTitleHintAndHelperText(component); text.inputType = 0; componentValue?.run { text.setText(this); updateDefaultValue(this) }
            // Hides the keyboard in case it is open from earlier focus, before the picker appears.
            text.setOnClickListener { text.hideSoftInput()
                val calendarInstance = getInstance(); val year = calendarInstance[YEAR]; val month = calendarInstance[MONTH]; val dayOfMonth = calendarInstance[DATE]
                // The picker opens on today. Calendar.set(year, month, day) takes the picked
                // values, with the month counted from 0, and the text is written in
                // component.format or "dd:MM:yyyy". With the fallback format, day 5 of month index
                // 2 in year Y becomes "05:03:Y".
                val datePickerDialog = MaterialStyledDatePickerDialog(fragment.requireActivity(), { _, ya, mo, da -> calendarInstance[ya, mo] = da
                    val dateFormat = component.format ?: "dd:MM:yyyy"; val date = SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendarInstance.time); text.setText(date); updateValue(date) },
                    year, month, dayOfMonth); val datePicker = datePickerDialog.datePicker; val (min, max) = getMinMaxDateMillis(component);
                // Each bound is set only when present, so a missing minimum or maximum leaves that
                // side open.
                if (min != null) datePicker.minDate = min; if (max != null) datePicker.maxDate = max; datePickerDialog.show() }
            text.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus && errorMessage != null) updateError() }
            applyUIConfigs(layout, text, fragment) }

        override fun inflate(): TextInputLayout { hyLog("$compLogTag inflate() called")
            return this@FormFragment.layoutInflater.inflate(R.layout.hk_view_til_date, null, false) as TextInputLayout }

    }

    /**
     * Action button in three styles. A click is debounced, records "yes" as the value and runs the
     * onClick handler. A loading flag swaps the label for a spinning progress drawable.
     */
    internal inner class Button(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ) : CompView<MaterialButton, String>(parent, component) {
        private var isLoading = false
        /**
         * Icon to restore when loading ends. It is captured only while the button is not loading,
         * so the progress drawable never overwrites it.
         */
        private var originalDrawable: Drawable? = null

        // A click records "yes" and runs the button's handler
        private fun buttonClickAction(fragment: FormFragment, handler: Handler) {
            updateValue("yes")
            processHandler(handler, true)
        }
        /**
         * While loading, the text is cleared and an animated progress drawable, tinted to the text
         * colour, sits at the text end. Otherwise the injected text and the saved icon come back.
         */
        private fun updateLoading(button: MaterialButton, buttonText: String?) {
            if (isLoading) {
                button.text = ""
                val progressBarDrawable =
                    requireContext().getProgressBarDrawable()?.apply { setTintColor(button.currentTextColor) }
                button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                button.icon = progressBarDrawable
                (progressBarDrawable as Animatable?)?.start()
            } else {
                button.text = buttonText?.stringInjectFromVariables()
                button.icon = originalDrawable
            }
        }

        private fun applyUIConfigs(fragment: FormFragment, self: Button) {
            fragment.dynamicFormUtils.customiseButton(
                self.view,
                fragment.mainVM.uiConfigData?.getDynamicFormUIConfig(fragment.moduleId, self.component.id)
            )
        }

        /**
         * The layout follows subType, and tertiary buttons wrap their content instead of using the
         * layout's params.
         */
        override fun inflate(): MaterialButton {
            d("${getCompLogTag()} inflate() called")
            val inflater = layoutInflater
            val resource = when (component.subType) {
                "primary" -> R.layout.hk_view_button_primary
                "secondary" -> R.layout.hk_view_button_secondary
                "tertiary" -> R.layout.hk_view_button_tertiary
                else -> null
            }
            return (resource?.let {
                (inflater.inflate(
                    it, null, false
                ) as MaterialButton).apply {
                    if (component.subType == "tertiary")
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                }
            }
                ?: TODO(
                    "subType ${
                        component.subType
                    } is not supported"
                ))
        }


        override fun postInflate() {
            super.postInflate()
            // Every button starts with the value "no" in the form data.
            updateData("value", "no")
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            d("updateView() called with: reloadProps = [$reloadProps]")
            val button = view as MaterialButton
            if (!isLoading) originalDrawable = button.icon
            // A reload changes only the loading state, the text and the config. A loading flag in
            // the reload wins over the component's.
            if (reloadProps != null) {
                isLoading = (reloadProps.loading ?: component.loading).asBoolean(false) == true
                updateLoading(
                    button, reloadProps.text ?: component.text
                )
                applyUIConfigs(this@FormFragment, this)
                return
            } else {
                updateValue("no")
                // Clicks go through kotlinx debounce: the action runs only after the window passes
                // with no further click, so a burst of taps gives one action after the last tap.
                // The window is 500 ms unless onClick.debounce resolves to a number. The flow runs
                // in the fragment's lifecycleScope.
                component.onClick?.let { js ->
                    buttonClickFlow(button).debounce(
                        js.debounce?.stringInjectFromVariables()?.toLongOrNull() ?: 500L
                    ).onEach {
                        buttonClickAction(this@FormFragment, js)
                    }.launchIn(lifecycleScope)
                }
                when (component.subType) {
                    "primary" -> {
                        uiConfigUtil.customisePrimaryButton(view as android.widget.Button)
                        isLoading = component.loading.asBoolean(false) == true
                        updateLoading(
                            button, component.text
                        )
                        applyUIConfigs(this@FormFragment, this)
                    }

                    "secondary" -> {
                        uiConfigUtil.customiseSecondaryButton(view as android.widget.Button)
                        isLoading =
                            component.loading.asBoolean(false) == true
                        updateLoading(
                            button, component.text
                        )
                        applyUIConfigs(this@FormFragment, this)
                    }

                    "tertiary" -> {
                        isLoading =
                            component.loading.asBoolean(false) == true
                        updateLoading(
                            button, component.text
                        )
                        applyUIConfigs(this@FormFragment, this)
                    }

                    else -> TODO("subType ${component.subType} is not supported")
                }
                return
            }
        }


    }

    /**
     * File field: a horizontal list with an add-file cell first and the picked files after it.
     * Picked files are copied into app storage, and the value is the comma-joined local paths of
     * the files that were copied successfully.
     */
    inner class FileUpload(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<ConstraintLayout, String>(parent, component) {
        /**
         * View type 0 is the add-file cell, an item with a null uri, and every item with a uri is
         * a picked file. Two items count as the same when their uris are equal.
         */
        internal val pickedFilesRvAdapter: SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder> =
            SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>({ old, new -> old.uri == new.uri }, layoutResolver = { if (it == 0) R.layout.hk_rv_item_form_add_file else R.layout.hk_rv_item_form_file },
                viewTypeResolver = { if (pickedFilesRvAdapter.currentList[it].uri == null) 0 else 1 },
                viewHolderFactory = { v, type -> if (type == 0) AddFileVH(HkRvItemFormAddFileBinding.bind(v)) else PickedFileVH(HkRvItemFormFileBinding.bind(v)) },
                binder = { h, file -> if (h is PickedFileVH) h.bind(file) else (h as AddFileVH).bind() }
            )

        /**
         * Bound on first use. It needs view, so reading it inflates the view.
         */
        internal val binding: HkViewFileUploadClBinding by lazy {
            HkViewFileUploadClBinding.bind(view)
        }

        // Redraws the list only once every picked file has finished successfully
        internal fun refreshRV(upload: FileUpload) {
            logHV("refreshRV() called")
            // The add-file cell is created in State.Success, so only picked files that are still
            // loading or have failed hold back the redraw.
            if (upload.getAdapterCurrentList().any { !it.isSuccess }) return
            upload.binding.rvFiles.post {
                upload.pickedFilesRvAdapter.notifyDataSetChanged()
            }
            logHV("addPickedFiles: notifyDataSetChanged count - ${upload.pickedFilesRvAdapter.itemCount} ")
        }

        internal fun getAdapterCurrentList() = pickedFilesRvAdapter.currentList

        @SuppressLint("NotifyDataSetChanged")
        private fun initEventObservers() {
            logHV("$compLogTag initEventObservers() called")

            // Observed with the view's lifecycle. Every FileUpload observes the same stream, so
            // events for other component ids are ignored.
            formVM.fileReviewUIEvent.observe(viewLifecycleOwner) {
                logHV("$compLogTag formVM.fileReviewUIEvent.observe ${it.componentId} called with: formFilePickUIEvent = $it")
                if (it.componentId == component.id) {
                    pickFiles(it)
                }
            }
        }

        /**
         * Counts the items that have a uri. Without a usable maxNumberOfFiles there is no limit.
         */
        private fun isAtOrAboveFileCountMax(pickedFilesCount: Int = pickedFilesRvAdapter.currentList.count { it.uri != null }) = pickedFilesCount >= (component.maxNumberOfFiles?.stringInjectFromVariables()?.toIntOrNull() ?: Int.MAX_VALUE)

        /**
         * Opens the system document picker for the MIME types of the event's supported extensions.
         * In test mode it instead feeds a file from InternalToolUtils straight to the callback.
         * The picked URIs come back through filePickedCallback into addPickedFiles.
         */
        internal fun pickFiles(formFilePickUIEvent: FormFilePickUIEvent) {
            logHV("$compLogTag pickFiles() called with: formFilePickUIEvent = $formFilePickUIEvent")

            val supportedTypes = formFilePickUIEvent.supportedFile.extensions
            // Only these seven extensions map to MIME types, so any other extension in the event
            // is left out of the picker filter.
            val filteredMimeTypes =
                mapOf(
                    "jpg" to "image/jpg",
                    "jpeg" to "image/jpeg",
                    "png" to "image/png",
                    "pdf" to "application/pdf",
                    "mp3" to "audio/mpeg",
                    "ogg" to "audio/ogg",
                    "mp4" to "video/mp4",
                ).entries
                    .mapNotNull { (key, value) ->
                        if (supportedTypes.contains(
                                key,
                            )
                        ) {
                            value
                        } else {
                            null
                        }
                    }

            // Checked after the MIME list is built and before the callback is stored, so a
            // detached fragment leaves any pending callback untouched.
            if (isFragmentAdded().not()) return

            // The callback targets this component and replaces any pending callback from another
            // FileUpload.
            filePickedCallback = { uris -> addPickedFiles(uris) }
            if (InternalToolUtils.isTestMode(requireContext())) {
                val tempFile = InternalToolUtils.getDynamicFormFile(formFilePickUIEvent.supportedFile.type)
                listOf(Uri.fromFile(tempFile)).run(filePickedCallback!!)
            } else {
                filePickerLauncher.launch(filteredMimeTypes.toTypedArray())
            }
        }

        /**
         * Publishes the file list to the form data: total size in KB and its label, the file
         * count, a "<type>Picked" flag for each supported type, and the comma-joined local paths
         * as the value. Only successful files whose local copy still exists are counted, so two
         * such files of 120 and 30 KB give totalSize 150 and numberOfFiles 2.
         */
        fun refreshData() {
            // debug log, tagged with the calling class name
            val logMessage = "$compLogTag refreshData() called onChangeEnabled: $onChangeEnabled"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
            HyperLogger.instance.log(HyperLogger.Level.DEBUG, "$logTag - $logMessage ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // Logcat output needs a debug build and a host package containing "co.belrabex";
                // HyperLogger above receives the message in every build.
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: FileUpload::class.java.canonicalName ?: "N/A"
                    ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$logMessage ")
                }
            }

            val files = pickedFilesRvAdapter.run {
                currentList.filter { file -> file.isSuccess && file.localPath?.let { File(it).exists() } == true }
            }

            val totalSize = files.sumOf { it.sizeKB ?: 0L }
            updateData("totalSize", totalSize)
            updateData("totalSizeLabel", totalSize.asSizeLabel())
            updateData("numberOfFiles", files.size)

            component.supportedFiles?.forEach { compFile ->
                val renameTo = compFile.type
                // The picked flag looks at every item in the list, including failed and loading
                // ones, not only the counted files.
                val predicate = pickedFilesRvAdapter.currentList.any {
                    it.type == renameTo
                }
                updateData("${compFile.type}Picked", predicate)
            }

            updateData("numberOfFiles", files.size)
            val localPaths = files.map { it.localPath }.joinToString(",")
            // While onChangeEnabled is false, as after restoring files, the paths are stored
            // without firing onChange.
            if (!onChangeEnabled) {
                updateDefaultValue(localPaths)
            } else {
                updateValue(localPaths)
            }

            updateError()
        }

        private fun updateInfoText() {
            // debug log, tagged with the calling class name
            val logMessage = "$compLogTag updateInfoText() called"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
            HyperLogger.instance.log(HyperLogger.Level.DEBUG, "$logTag - $logMessage ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: FileUpload::class.java.canonicalName ?: "N/A"
                    ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$logMessage ")
                }
            }

            with(binding) {
                tvInfo.run {
                    // Error precedence: a failed file, or one whose size rounds to 0 KB, gives
                    // errorTextFile; then comes any file over the maximum size, then any file
                    // under the minimum; otherwise the field's own errorMessage is used.
                    fun getInfoTextError(): String? {
                        pickedFiles.forEach {
                            if (!it.isError && it.sizeKB != 0L) return@forEach

                            return component.errorTextFile?.stringInjectFromVariables()
                        }

                        if (pickedFiles.any { it.isSizeAboveMax }) return component.errorTextSizeMax?.stringInjectFromVariables()
                        if (pickedFiles.any { it.isSizeBelowMin }) return component.errorTextSizeMin?.stringInjectFromVariables()

                        return errorMessage
                    }

                    val error = getInfoTextError()
                    // With no files, the idle helper text is shown; with files and no error, the
                    // active helper text; otherwise the error. The text is coloured red only when
                    // there is an error.
                    text = when {
                        pickedFiles.isEmpty() -> component.helperTextIdle?.stringInjectFromVariables()
                        error.isNullOrBlank() -> component.helperTextActive?.stringInjectFromVariables()
                        else -> error
                    }

                    setTextColor(
                        context.colorOf(
                            if (error.isNullOrBlank()) R.color.hk_subtitle_text_color
                            else R.color.hk_form_error_color
                        )
                    )

                    // The list border turns red when any file has an error or the field is
                    // invalid.
                    rvFiles.setBackgroundResource(if (!hasFileErrors && isValid) R.drawable.hk_bg_rect_rounded_night_blue else R.drawable.hk_bg_rect_rounded_red)
                }
            }
        }

        /**
         * Parameter form of the binding extension below, with a JvmName that avoids a clash with
         * the extension's JVM signature.
         */
        @JvmName("updateTitleSubTitleOf")
        private fun updateTitleSubTitle(b: HkViewFileUploadClBinding, title: String?, subTitle: String?, required: Boolean) =
            b.updateTitleSubTitle(title, subTitle, required)

        /** Space between the picked-file cells. */
        inner class FileUploadDecoration : RecyclerView.ItemDecoration() {
            // Only the right edge gets spacing, so each cell is followed by 8dp.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = 8.dp
            }
        }

        /**
         * The title uses the title colour and font and gets a star when required; the subtitle
         * uses the description colour and font and is parsed as HTML. A null title or subtitle
         * leaves the current text in place.
         */
        private fun HkViewFileUploadClBinding.updateTitleSubTitle(
            title: String?,
            subTitle: String?,
            shouldAppendRequired: Boolean
        ) {
            tvTitle.apply {
                setTextColor(
                    titleTextColor
                )
                setTypeface(titleTextFont)

                val titleText = title
                    ?.stringInjectFromVariables()
                titleText?.let { text = titleText.run { appendRequired(shouldAppendRequired) } }
            }
            tvSubTitle.apply {
                setTextColor(subtitleTextColor)
                setTypeface(descTextFont)

                val subTitleText = subTitle
                    ?.stringInjectFromVariables()
                subTitleText?.let { text = HtmlCompat.fromHtml(subTitleText, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            }
        }

        /**
         * The items that have a uri, which is the list without the add-file cell.
         */
        internal val pickedFiles: List<PickedFile>
            get() = pickedFilesRvAdapter.currentList.asSequence().filter { it.uri != null }
                .toList()

        internal val hasFileErrors: Boolean
            get() = pickedFiles.any { it.hasError() }

        /**
         * Restores files from the stored value: the comma-separated paths whose files still exist
         * are added again with onChange turned off. A stored "" splits into one empty path, which
         * does not exist, so nothing is added and the list is only redrawn. After that it starts
         * listening for pick events.
         */
        override fun postInflate() {
            super.postInflate()

            val filePaths = componentValue
            updateData("value", filePaths ?: "")
            if (filePaths != null) {
                onChangeEnabled = false
                val uris = filePaths.split(",")
                    .map { path -> File(path).let { if (it.exists()) Uri.fromFile(it) else null } }
                    .mapNotNull { it }
                addPickedFiles(uris)
            }

            initEventObservers()
        }

        /**
         * Appends newly picked URIs, copies them into filesDir/hv/formFiles and refreshes. URIs
         * whose file name matches an item already in the list are skipped, and if none remain, the
         * list is only redrawn.
         */
        @SuppressLint("NotifyDataSetChanged")
        internal fun addPickedFiles(uris: List<Uri>) {
            d("$compLogTag addPickedFiles() called with: uris = [$uris]")
            val compFilesDir = File(context?.filesDir, "hv/formFiles/")
            if (!compFilesDir.exists())
                compFilesDir.mkdirs()

            // skip uris whose file name is already in the list
            val selectedUris = uris.filterNot { uri ->
                pickedFilesRvAdapter.currentList.any { pickedFile ->
                    pickedFile.uri.getFileName(contentResolver) == uri.getFileName(contentResolver)
                }
            }.nullIf { it.isEmpty() }

            if (selectedUris != null) {
                val tempPickedFiles = selectedUris.map { PickedFile(uri = it) }

                val newListToSubmit =
                    (pickedFilesRvAdapter.currentList.toMutableList() + tempPickedFiles.map {
                        it.deepCopy()
                    })
                        .run {
                            // While the add-file cell is present, this.size - 1 counts the other
                            // items, and reaching the maximum removes the cell. With a limit of 3
                            // and [add, f1, f2], adding f3 gives four items, of which 3 are
                            // counted, and the list becomes [f1, f2, f3].
                            return@run if (isAtOrAboveFileCountMax(this.size - 1)) {
                                this.filter { it.uri != null }.toMutableList()
                            } else this
                        }

                // Processing starts only after the adapter has taken the new list, and it uses the
                // original PickedFile objects, which processPickedFiles matches to the listed
                // copies by uri.
                pickedFilesRvAdapter.updateItems(
                    newListToSubmit,
                    callback = {
                        this@FormFragment.processPickedFiles(
                            tempPickedFiles,
                            this@FileUpload,
                            compFilesDir
                        )
                    }
                )
            } else {
                refreshRV(this)
            }
        }

        /**
         * Removes the items equal to the given file and redraws once the adapter has the new list.
         */
        internal fun removePickedFile(pickedFile: PickedFile) {
            d("$compLogTag removePickedFile() called with: pickedFile = $pickedFile")
            pickedFilesRvAdapter.removeItem({ it == pickedFile }, callback = {
                refreshRV(this)
            })
        }

        /**
         * Marks which file types may still be chosen and opens the picker sheet. With nothing
         * picked, or with allowMultipleTypes true, every type is enabled. Otherwise a type is
         * enabled when it is the type already picked, or when its overrideAllowedTypes plus its
         * own type cover every picked type. With images (jpg, png) and documents (pdf) and a.jpg
         * picked, images stays enabled and documents is disabled, unless documents lists images in
         * overrideAllowedTypes.
         */
        internal fun showFileUploadOptionsBS() {
            d("$compLogTag showFileUploadOptionsBS() called")

            val potentialFormats = component.supportedFiles!!
            val allowMultipleTypes = component.allowMultipleTypes.asBoolean(false) == true

            val potentialTypes =
                pickedFilesRvAdapter.currentList.mapNotNull { it.extension }.toSet()
            val availableFormats = potentialFormats.filter {
                it.extensions.intersect(potentialTypes).isNotEmpty()
            }
            val availableTypes = availableFormats.map { it.type }.toSet()

            potentialFormats.forEach { format ->
                val availableFormatTypes =
                    format.overrideAllowedTypes?.toMutableSet() ?: mutableSetOf()
                availableFormatTypes.add(format.type)

                val isEnabled = if (availableTypes.isEmpty() || allowMultipleTypes) {
                    true
                } else {
                    if (format.overrideAllowedTypes != null) {
                        (availableTypes - availableFormatTypes).isEmpty()
                    } else {
                        availableTypes.contains(format.type)
                    }
                }

                // The flag is written into the shared supportedFiles models, which are also handed
                // to the sheet.
                format.enabled = isEnabled
            }

            val formFileBSDFragment = FormFileBSDFragment(
                component.id,
                component.pickerTitle?.stringInjectFromVariables(),
                potentialFormats
            )

            formFileBSDFragment.show(
                this@FormFragment.parentFragmentManager,
                FormFileBSDFragment::class.simpleName
            )
        }

        inner class AddFileVH(private val itemBinding: HkRvItemFormAddFileBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind() {
                val message = "$compLogTag bind() called"
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: AddFileVH::class.java.canonicalName ?: "N/A"
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    tag = tag.substring(0, 23)
                }
                HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
                if (!isRelease()) {
                    // Package name of the running app, empty if it cannot be resolved
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    // Logcat output is written only for debug builds whose package name contains
                    // "co.belrabex"; when the package cannot be resolved the name is empty and
                    // nothing goes to logcat, though HyperLogger has already received the message.
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: AddFileVH::class.java.canonicalName ?: "N/A"
                        val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                        if (logMatcher.find()) {
                            logTag = logMatcher.replaceAll("")
                        }
                        if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            logTag = logTag.substring(0, 23)
                        }
                        Log.println(Log.DEBUG, logTag, "$message ")
                    }
                }

                // Tapping the add-file cell opens the sheet for choosing a file type.
                itemBinding.root.setOnClickListener {
                    showFileUploadOptionsBS()
                }
            }
        }

        /**
         * The file field shows its errors in the info text, not in an error label.
         */
        override fun updateError() {
            val message = "$compLogTag updateError() called with errorMessage: $errorMessage"
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            if (!isRelease()) {
                // Package name of the running app, empty if it cannot be resolved
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: FileUpload::class.java.canonicalName ?: "N/A"
                    val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                    if (logMatcher.find()) {
                        logTag = logMatcher.replaceAll("")
                    }
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "$message ")
                }
            }

            updateInfoText()
        }

        /**
         * A reload changes only the title and subtitle. The first render also copies the enabled
         * state, which updateCommonProperties has already set on the root, to the root's direct
         * children, and it sets up the horizontal list.
         */
        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            if (reloadProps != null) {
                updateTitleSubTitle(
                    binding,
                    reloadProps.title,
                    reloadProps.subTitle,
                    reloadProps.required.asBoolean(true) == true &&
                        reloadProps.enabled.asBoolean(true) == true,
                )
                return
            }
            updateTitleSubTitle(
                binding,
                component.title,
                component.subTitle,
                component.required.asBoolean(true) == true &&
                    component.enabled.asBoolean(true) == true,
            )

            view.children.forEach {
                it.isEnabled = view.isEnabled
            }

            binding.rvFiles.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = pickedFilesRvAdapter
                // Decorations are removed first, so that setting the list up a second time does
                // not stack the 8dp spacing.
                removeAllItemDecorations()
                addItemDecoration(FileUploadDecoration())
                itemAnimator?.apply {
                    setChangeDuration(50)
                    addDuration = 50
                    removeDuration = 50
                }
            }
        }

        override fun inflate(): ConstraintLayout {
            val message = "$compLogTag inflate() called"
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            if (!isRelease()) {
                // Package name of the running app, empty if it cannot be resolved
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: FileUpload::class.java.canonicalName ?: "N/A"
                    val logMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                    if (logMatcher.find()) {
                        logTag = logMatcher.replaceAll("")
                    }
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "$message ")
                }
            }

            // The add-file cell is submitted before the layout exists, so the list already starts
            // with it when updateView attaches the adapter.
            pickedFilesRvAdapter.updateItems(
                listOf(PickedFile(state = PickedFile.State.Success)),
                FileUploadInflateCallback,
            )

            val layout = layoutInflater.inflate(
                R.layout.hk_view_file_upload_cl,
                null,
                false,
            ) as ConstraintLayout

            return layout
        }

        inner class PickedFileVH(
            private val itemBinding: HkRvItemFormFileBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(pickedFile: PickedFile) {
                // Debug log to HyperLogger; also printed to Logcat in non-release builds of co.belrabex apps
                val hyperLogger = HyperLogger.getInstance()
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: PickedFileVH::class.java.canonicalName ?: "N/A"
                val logTagMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (logTagMatcher.find()) logTag = logTagMatcher.replaceAll("")
                if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
                hyperLogger.log(
                    HyperLogger.Level.DEBUG,
                    "$logTag - $compLogTag bind() called with: pickedFile = $pickedFile "
                )
                // Logcat output is limited to non-release, debug builds whose package name
                // contains co.belrabex; if the package lookup fails, the empty default skips it.
                if (!isRelease()) {
                    val packageName = runCatching {
                        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application).packageName
                    }.getOrDefault("")
                    if (isDebug() && packageName.contains("co.belrabex")) {
                        var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                            ?: PickedFileVH::class.java.canonicalName ?: "N/A"
                        val debugTagMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                        if (debugTagMatcher.find()) debugTag = debugTagMatcher.replaceAll("")
                        if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                        Log.println(
                            Log.DEBUG,
                            debugTag,
                            "$compLogTag bind() called with: pickedFile = $pickedFile "
                        )
                    }
                }

                val isError = pickedFile.isError
                val isSizeOutOfRange = pickedFile.isSizeOutOfRange

                // The controls appear only once loading has ended; a loading item keeps whatever
                // the holder's layout shows by default. The file name is hidden for images, and
                // the size badge turns red when the size is outside the allowed range.
                if (!pickedFile.isLoading) {
                    itemBinding.progressBar.isGone = true
                    itemBinding.ivRemove.isVisible = true
                    itemBinding.ivPreview.isVisible = true
                    itemBinding.tvFileSize.isVisible = true

                    itemBinding.tvFileName.isGone = pickedFile.type == FILE_INPUT_TYPE_IMAGES
                    itemBinding.tvFileName.text = pickedFile.name
                    itemBinding.tvFileSize.text = pickedFile.sizeLabel
                    itemBinding.tvFileSize.setBackgroundResource(
                        if (isSizeOutOfRange) R.drawable.hk_bg_rounded_error_red
                        else R.drawable.hk_bg_rounded_black_trans
                    )
                }

                // Handle error if any
                with(itemBinding.root) {
                    // An error or an out-of-range size gives an error-coloured stroke of width 2;
                    // otherwise the border colour is used with width 1.
                    if (isError || isSizeOutOfRange) {
                        strokeColor = colorOf(context, R.color.hk_form_error_color)
                        strokeWidth = 2
                    } else {
                        strokeColor = colorOf(context, R.color.hk_form_border_color)
                        strokeWidth = 1
                    }
                }

                // Clears the image of a recycled holder before the new preview is set.
                itemBinding.ivPreview.setImageURI(null)

                when (pickedFile.type) {
                    FILE_INPUT_TYPE_IMAGES -> {
                        itemBinding.ivPreview.scaleType = ImageView.ScaleType.CENTER_CROP
                        itemBinding.ivPreview.load(pickedFile.uri!!)
                    }
                    FILE_INPUT_TYPE_DOCUMENTS -> {
                        itemBinding.ivPreview.scaleType = ImageView.ScaleType.CENTER
                        itemBinding.ivPreview.setImageResource(R.drawable.hk_ic_pdf_24dp)
                    }
                    else -> {
                        itemBinding.ivPreview.scaleType = ImageView.ScaleType.CENTER
                        itemBinding.ivPreview.setImageResource(R.drawable.hk_ic_document_18)
                    }
                }

                // A failed file shows the error icon, whatever its type.
                if (isError) {
                    itemBinding.ivPreview.scaleType = ImageView.ScaleType.CENTER
                    itemBinding.ivPreview.setImageResource(R.drawable.hk_ic_file_error)
                }

                itemBinding.ivRemove.setOnClickListener {
                    removePickedFile(pickedFile)
                }

                itemBinding.root.setOnClickListener {
                    // Taps are ignored while any file is loading. While the add-file cell is
                    // first, the index into the file-only list is the adapter position minus 1, so
                    // with [add, f1, f2] tapping f2 opens index 1. At the limit the cell is gone
                    // and the position is used as it is.
                    if (pickedFiles.any { it.isLoading }) return@setOnClickListener

                    val initialActiveFileIdx = adapterPosition - (if (isAtOrAboveFileCountMax()) 0 else 1)

                    FormFilesReviewFragment(
                        initialActiveFileIdx,
                        pickedFilesRvAdapter.currentList.filter { it.uri != null }
                    ).show(
                        parentFragmentManager,
                        FormFileBSDFragment::class.simpleName
                    )
                }
            }
        }

    }

    private var webViewBindingHook: ((ViewBinding) -> Unit)? = null

    internal var backPressed = false

    /**
     * Labelled divider. Only the "optional" subtype has a layout.
     */
    inner class Divider(
        override val parent: LinearLayout, override val component: Component
    ) : CompView<FrameLayout, Any>(parent, component) {

        internal val binding: HkViewDividerOptionalBinding by lazy { HkViewDividerOptionalBinding.bind(view) }

        /**
         * The HTML text comes from the component on first render and from the reload when the
         * reload gives one; a reload without text keeps the old label.
         */
        override fun updateView(reloadProps: ReloadProperties?) {
            val binding1 = binding
            val fragment = this@FormFragment

            if (reloadProps == null) {
                binding1.tvLabel.text = component.text
                    ?.stringInjectFromVariables()
                    ?.let { HtmlCompat.fromHtml(it, 0) }
                applyUIConfigs(fragment, binding1, this)
                return
            }

            //         Update the view with the new props
            reloadProps.text
                ?.stringInjectFromVariables()
                ?.let { HtmlCompat.fromHtml(it, 0) }
                ?.also { binding1.tvLabel.text = it }

            applyUIConfigs(fragment, binding1, this)
        }

        private fun applyUIConfigs(
            fragment: FormFragment, binding1: HkViewDividerOptionalBinding, dividerComponent: Divider
        ) {
            fragment.dynamicFormUtils.customiseDivider(
                binding1.hkDividerLayout,
                binding1.tvLabel,
                fragment.mainVM.uiConfigData?.getDynamicFormUIConfig(
                    fragment.moduleId, dividerComponent.component.id
                )
            )
        }

        override fun inflate(): FrameLayout {
            // Debug log to HyperLogger; also printed to Logcat in non-release builds of co.belrabex apps
            val hyperLogger = HyperLogger.getInstance()
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Divider::class.java.canonicalName ?: "N/A"
            val logTagMatcher = ANON_CLASS_PATTERN.matcher(logTag)
            if (logTagMatcher.find()) logTag = logTagMatcher.replaceAll("")
            if (logTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) logTag = logTag.substring(0, 23)
            hyperLogger.log(HyperLogger.Level.DEBUG, "$logTag - $compLogTag inflate() called ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Divider::class.java.canonicalName ?: "N/A"
                    val debugTagMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugTagMatcher.find()) debugTag = debugTagMatcher.replaceAll("")
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }

            val layoutInflater = this@FormFragment.layoutInflater
            val rootView: View = when (component.subType) {
                FORM_COMP_SUBTYPE_OPTIONAL -> {
                    layoutInflater.inflate(
                        R.layout.hk_view_divider_optional, null, false
                    )
                }
                else -> {
                    TODO("subType ${component.subType} is not supported")
                }
            }

            return rootView as FrameLayout
        }
    }
    /**
     * Row or column that holds other components; mode 0 is LinearLayout.HORIZONTAL and 1 is
     * VERTICAL. Its children are created during inflate and rendered by renderAll after it. With
     * an onClick, the container takes the touch events and runs the handler when the finger is
     * lifted.
     */
    inner class Container(
        private val mode: Int,
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<ClickableLinearLayout, Any?>(parent, component) {

        /**
         * Runs before the container's handler on each tap, and does nothing by default.
         */
        internal var childOnClickAction: () -> Unit = {}

        // The largest top offset among the child views, if there are any
        override fun topOffset(): Int = childCompViews?.maxOf { it.topOffset() } ?: super.topOffset()

        override fun inflate(): ClickableLinearLayout {
            log("$compLogTag inflate() called")
            return (layoutInflater.inflate(R.layout.hk_view_container, null, false) as ClickableLinearLayout).apply {
                orientation = mode
                // Children are created inside this container, which makes it their parent layout.
                // This has to happen before the padding below, which reads their topOffset.
                component.subComponents?.let { subComponents ->
                    childCompViews = createComponents(subComponents)
                }
                when (mode) {
                    0 -> {
                        // Horizontal rows lower their top padding by the largest offset among
                        // their children, so a row holding a Text gets 16dp - 5dp = 11dp on top.
                        setPadding(16.getDp(), (16.getDp()) - this@Container.topOffset(), 4.getDp(), 16.getDp())
                    }
                    1 -> {
                        setPadding(16.getDp(), 16.getDp(), 16.getDp(), 4.getDp())
                    }
                }
                setBackgroundResource(R.drawable.hk_bg_rect_rounded_lt_night_blue)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            with(view) {
                // ACTION_DOWN is consumed so that the rest of the gesture comes to this view.
                // ACTION_UP runs childOnClickAction and then the handler. Every other action is
                // consumed and clears the pressed state.
                component.onClick?.let { onClick ->
                    interceptTouch = true
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> true
                            MotionEvent.ACTION_UP -> {
                                childOnClickAction()
                                processHandler(onClick)
                                false
                            }
                            else -> {
                                view.isPressed = false
                                true
                            }
                        }
                    }
                }
            }
            dynamicFormUtils.customiseContainer(view, mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id))
        }
    }

    /**
     * Image component whose value is a URL string; the URL is injected and loaded when it is not
     * blank.
     */
    inner class Image(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<View, Any?>(parent, component) {
        internal val binding by lazy { HkViewImageBinding.bind(view) }

        override fun inflate(): ImageView {
            logD("$compLogTag inflate() called")
            return layoutInflater.inflate(
                R.layout.hk_view_image, null, false) as ImageView
        }

        private fun updateViewLoadImage(url: String?) {
            log("loadImage() called with: url = [$url]")
            url?.stringInjectFromVariablesForAny()?.nullIfBlank()?.let {
                binding.hkFormImageView.load(it)
            }
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            log("updateView() called with: reloadProps = [$reloadProps]")
            if (reloadProps != null) {
                // Reload values are cast to String, so a value of any other type throws
                // ClassCastException.
                reloadProps.value?.let { updateViewLoadImage(it as String) }
                return
            }
            with(binding) {
                hkFormImageView.isClickable = false
                component.value?.let { updateViewLoadImage(it as String) }
                dynamicFormUtils.customiseImage(hkFormImageView, mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id))
            }
        }

    }

    /** Form Components **************************************************************************/

    /** CompView base class taken from [WorkflowModule.Properties.Section.Component]
     * @param parent: Parent LinearLayout in which the component's view hierarchy is added to
     * @param component: [WorkflowModule.Properties.Section.Component] instance
     */
    inner class Loader(override val parent: LinearLayout,
                override val component: WorkflowModule.Properties.Section.Component
    ): CompView<ProgressBar, Any>(parent, component) {

        internal val binding: HkViewLoaderBinding by lazy { HkViewLoaderBinding.bind(view) }

        override fun inflate(): ProgressBar {
            logD("$compLogTag inflate() called")
            return layoutInflater.inflate(
                R.layout.hk_view_loader, null, false) as ProgressBar
        }

        /**
         * Nothing here depends on reloadProps; each update only styles the progress bar from the
         * config.
         */
        override fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
            logD("updateView() called")
            binding.hkFormLoader.isClickable = false
            dynamicFormUtils.customiseLoader(
                binding.hkFormLoader,
                mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            )
        }
    }
    /////// Component: Timer ///////
    inner class Timer(override val parent: LinearLayout, override val component: WorkflowModule.Properties.Section.Component) : CompView<MaterialTextView, String>(parent, component) {
        private var timerText: String? = null
        /**
         * Last started timer, also kept in countdownTimersMap so the fragment can cancel it.
         */
        private var countdownTimer: CountDownTimer? = null

        internal val binding: HkViewTimerBinding by lazy { HkViewTimerBinding.bind(view) }

        override fun inflate(): MaterialTextView {
            logDebug("$compLogTag inflate() called")
            return layoutInflater.inflate(R.layout.hk_view_timer, null, false) as MaterialTextView
        }

        /**
         * The text template is reset from the component on every call. A reload with text redraws
         * it, and a reload with enabled restarts or stops the countdown. The first render always
         * calls runTimer with the component's enabled value.
         */
        override fun updateView(reloadProps: Handler.ReloadProperties?) {
            logDebug("updateView() called with: reloadProps = [$reloadProps]")
            timerText = component.text
            reloadProps?.let {
                it.text?.let { newText ->
                    timerText = newText
                    updateText()
                }
                it.enabled?.run { runTimer(enabled = this) }
                applyUIConfigs()
            } ?: run {
                runTimer(component.enabled)
                applyUIConfigs()
            }
        }

        // Logs to HyperLogger and, in debug builds of BelraBex packages, to logcat
        private fun logDebug(message: String) {
            // The first stack frame is this method's own, so the tag always comes from the Timer
            // class name.
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Timer::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) {
                    Log.println(Log.DEBUG, tag, "$message ")
                }
            }
        }

        private fun updateText() {
            // A blank result sets null text.
            view.text = timerText?.let { stringInjectFromVariables(it) }.nullIfBlank()
        }

        /**
         * Resets the state to "idle", cancels any timer with this component id and shows the full
         * duration. When enabled (which defaults to true) and the duration is above 0, the state
         * becomes "running" and a CountDownTimer ticking every second updates the remaining
         * seconds until onFinish sets 0.
         */
        private fun runTimer(enabled: String?) {
            // set the initial state
            updateData("state", "idle")

            // run timer according to type
            when (component.subType) {
                "countdown" -> {
                    countdownTimersMap[component.id]?.cancel()

                    when {
                        // start timer from beginning
                        enabled.asBoolean(true) == true -> {
                            val durationString = component.duration?.let { stringInjectFromVariables(it) }
                            // A duration that is not numeric after injection throws
                            // NumberFormatException from toInt. A missing duration gives 0, which
                            // shows zero time and starts no timer.
                            val duration = durationString?.toInt() ?: 0
                            updateValueAndData(duration.toLong())
                            if (duration > 0) {
                                updateData("state", "running")
                                countdownTimer = object : CountDownTimer((duration * 1_000).toLong(), 1_000L) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // Whole seconds by integer division, so 9999 ms remaining
                                        // shows 9.
                                        updateValueAndData(millisUntilFinished / 1_000L)
                                    }

                                    override fun onFinish() {
                                        updateValueAndData(0L)
                                    }
                                }
                                countdownTimersMap[component.id] = countdownTimer
                                countdownTimer?.start()
                            }
                        }

                        else -> {
                            val durationString = component.duration?.let { stringInjectFromVariables(it) }
                            val duration = durationString?.toInt() ?: 0
                            updateValueAndData(duration.toLong())
                        }
                    }
                }

                // if any other sub type is given here, crash
                else -> TODO("subType ${component.subType} is not supported")
            }
        }

        private fun applyUIConfigs() {
            val uiConfig = mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            dynamicFormUtils.customiseTimerLabel(view, uiConfig)
        }

        /**
         * The string from convertSecondsToHhMmSs becomes the value. Its three ':'-separated parts
         * go to valueHours, valueMinutes and valueSeconds in that order, and fewer than three
         * parts makes the index lookup throw.
         */
        internal fun updateValueAndData(duration: Long) {
            val timeString = convertSecondsToHhMmSs(duration)
            updateValue(timeString)

            val timeStringList = timeString.split(":")

            updateData("valueHours", timeStringList[0])
            updateData("valueMinutes", timeStringList[1])
            updateData("valueSeconds", timeStringList[2])
            updateText()
        }
    }

    /**
     * A single radio button per component. Checking it sets selected, and a reload reapplies that
     * state. Its form-data value is only the stored or empty value written in postInflate.
     */
    inner class Radio constructor(
        override val parent: LinearLayout,
        override val component: Component
    ) : CompView<RadioButton, String>(parent, component) {

        /**
         * Wraps its content when the component has no width.
         */
        override fun defaultLayoutParams(): LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        override fun postInflate() {
            super.postInflate()
            updateData(valueKey, componentValue ?: "")
        }

        override fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
            view.apply {
                // Use different logic based on whether this is
                // called by handling a reload type of handler
                if (reloadProps != null) {
                    reloadProps.text
                        ?.run { stringInjectFromVariables() }
                        ?.also {
                            text = it.appendRequired(
                                (reloadProps.required ?: component.required).asBoolean(true) == true
                            ).parseAsHtml()
                        }

                    // selected has already been refreshed by updateCommonProperties, which runs
                    // before updateView.
                    isChecked = selected

                    // The 8dp start padding, which separates the text from the button drawable, is
                    // added only when there is text.
                    setPadding(if (text.isNotEmpty()) requireContext().dpToPx(8f) else 0, 0, 0, 0)

                    applyUIConfigs()
                } else {
                    component.onClick?.run { setOnClickListener { processHandler(this) } }

                    gravity = Gravity.CENTER

                    component.text?.run { stringInjectFromVariables() }?.also { value ->
                        text = value.appendRequired(component.required.asBoolean(true) == true).parseAsHtml()
                        setPadding(if (text.isNotEmpty()) requireContext().dpToPx(8f) else 0, 0, 0, 0)
                    }

                    isChecked = selected

                    // Only the selected field changes here; neither the form data nor onChange is
                    // touched.
                    setOnCheckedChangeListener { _, isChecked -> selected = isChecked }

                    typeface = descTextFont

                    applyUIConfigs()
                }
            }
        }

        override fun inflate(): RadioButton {
            // Debug log, tagged with the calling class name
            val hyperLogger = HyperLogger.getInstance()
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Radio::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Log tags are limited to 23 characters before API 26
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            hyperLogger.log(HyperLogger.Level.DEBUG, "$tag - $compLogTag inflate() called ")
            // Outside release builds the same message is also written to Logcat, but only when the
            // host app's package starts with "co.belrabex" and the build is debug.
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.startsWith("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: Radio::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            val radioButton =
                layoutInflater.inflate(R.layout.hk_view_radio_button, null, false) as RadioButton

            // The button drawable is built from the component's UI config at inflate time, so a
            // reload does not rebuild it.
            radioButton.setButtonDrawable(
                dynamicFormUtils.createCustomRadioButtonDrawable(
                    requireContext(),
                    mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
                )
            )

            return radioButton
        }

        private fun applyUIConfigs() {
            dynamicFormUtils.customiseRadioButton(
                view,
                mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            )
        }
    }

    /**
     * Chip component: onClick runs the handler, and the styling depends on the selected flag and
     * the enabled state at each update.
     */
    inner class ChipButton constructor(
        override val parent: LinearLayout,
        override val component: Component
    ) : CompView<Chip, String>(parent, component) {

        override fun defaultLayoutParams(): LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        override fun postInflate() {
            super.postInflate()
            updateData(valueKey, componentValue ?: "")
        }

        override fun updateView(reloadProps: Component.Handler.ReloadProperties?) {
            view.apply {
                // Use different logic based on whether this is
                // called by handling a reload type of handler
                if (reloadProps != null) {
                    reloadProps.text
                        ?.run { stringInjectFromVariables() }
                        ?.also {
                            text = it.appendRequired(
                                (reloadProps.required ?: component.required).asBoolean(true) == true
                            ).parseAsHtml()
                        }
                    applyUIConfigs()
                    return
                } else {
                    component.onClick?.run { setOnClickListener { processHandler(this) } }

                    component.text?.run { stringInjectFromVariables() }?.also { value ->
                        text = value.appendRequired(component.required.asBoolean(true) == true).parseAsHtml()
                    }

                    typeface = descTextFont

                    applyUIConfigs()
                }
            }
        }

        override fun inflate(): Chip {
            // Debug log, tagged with the calling class name
            val hyperLogger = HyperLogger.getInstance()
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: ChipButton::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Log tags are limited to 23 characters before API 26
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tag = tag.substring(0, 23)
            }
            hyperLogger.log(HyperLogger.Level.DEBUG, "$tag - $compLogTag inflate() called ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // As in Radio, the package name must start with the substring, where the other log
                // checks in this file only need it to contain the substring.
                if (isDebug() && packageName.startsWith("co.belrabex")) {
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: ChipButton::class.java.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }
            val chip =
                layoutInflater.inflate(R.layout.hk_view_chip, null, false) as Chip
            return chip
        }

        /**
         * customiseChip receives selected and enabled as they are at this moment, so each
         * updateView restyles the chip for its current state.
         */
        private fun applyUIConfigs() {
            dynamicFormUtils.customiseChip(
                requireContext(),
                view,
                selected,
                view.isEnabled,
                mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id)
            )
        }
    }

}

/** Nothing to do once the add-file cell is listed. */
private val FileUploadInflateCallback: () -> Unit = {}
