package co.belrabex.hyperkyc.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.core.hv.models.HSDefaultRemoteConfig
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.core.hv.models.HSUIConfig
import co.belrabex.hyperkyc.data.models.KycCountry
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkActivityMainBinding
import co.belrabex.hyperkyc.utils.FormWebViewDriver
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.utils.extensions.logE
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Runs the modules of a loaded workflow one after another: loads the run's configs, then shows
 * each module's screen in flContent and ends the run when a module finishes it or none is left.
 */
internal class HKMainActivity : BaseActivity() {

    internal val binding: HkActivityMainBinding by lazy { HkActivityMainBinding.inflate(layoutInflater) }

    /** Whether forms are rendered by the web form page (FormWebViewDriver) instead of natively. */
    internal var useWebForm = false

    internal lateinit var formWebViewDriver: FormWebViewDriver

    /** The module on screen; null before the flow starts. */
    internal val currentModule = MutableStateFlow<WorkflowModule?>(null)

    /** The status that ends the run ("auto_approved", "error"…) once set. */
    internal val finishWithResultState = MutableStateFlow<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logD("onCreate() called with: savedInstanceState = $savedInstanceState")
        (intent.getSerializableExtra(KEY_WORKFLOW_CONFIG) as? WorkflowConfig)?.let { hyperKycConfig.workflowConfig = it }
        useWebForm = intent.getBooleanExtra(KEY_USE_WEB_FORM, false)
        mainVM.flowForwardAction = ::moveToNextModule
        val restoredModule = savedInstanceState?.getString(STATE_MODULE_ID)
            ?.let { id -> hyperKycConfig.workflowConfig.modules?.find { it.id == id } }
        if (restoredModule == null) lifecycleScope.launch {
            mainVM.uiConfigData = fetchUiConfig()
            mainVM.remoteConfig = fetchRemoteConfig()
            fetchFormWebView()
            HideLoaderAndStart(this@HKMainActivity)()
        } else {
            currentModule.value = restoredModule
            // the restored module's screen is brought back by the fragment manager
            lifecycleScope.launch { currentModule.drop(1).filterNotNull().collect { showModule(it) } }
            observeFinishWithResultState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_MODULE_ID, currentModule.value?.id)
    }

    /** Shows the screen of each module that becomes current. */
    internal fun observeUiState() {
        lifecycleScope.launch { currentModule.filterNotNull().collect { showModule(it) } }
    }

    /** Ends the run when a status is set. */
    internal fun observeFinishWithResultState() {
        lifecycleScope.launch { finishWithResultState.filterNotNull().collect { finishWithResult(it) } }
    }

    /** Starts the workflow at its first module; a workflow with none ends in error. */
    internal suspend fun startFlow() {
        val first = hyperKycConfig.workflowConfig.modules?.firstOrNull()
        if (first == null) {
            finishWithResult(status = "error", errorCode = 101, errorMsg = "workflow has no modules")
        } else {
            currentModule.value = first
        }
    }

    /** Moves to the module after the current one; after the last, the run ends approved. */
    internal fun moveToNextModule() {
        val modules = hyperKycConfig.workflowConfig.modules.orEmpty()
        val next = currentModule.value?.nextStep?.let { step -> modules.find { it.id == step } }
            ?: modules.getOrNull(modules.indexOf(currentModule.value) + 1)
        if (next == null) finishWithResultState.value = "auto_approved" else currentModule.value = next
    }

    private fun showModule(module: WorkflowModule) {
        logD("showModule() called with: module = ${module.id} (${module.type})")
        val fragmentClass = when (module.type) {
            "form", "dynamicForm" -> FORM_FRAGMENT
            else -> {
                logE("showModule(): module type ${module.type} is not supported")
                finishWithResult(status = "error", errorCode = 106, errorMsg = "module type ${module.type} is not supported")
                return
            }
        }
        val fragment = runCatching { supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass) }
            .onFailure { logE("showModule(): the screen of module type ${module.type} is not in this build", it) }
            .getOrElse {
                finishWithResult(status = "error", errorCode = 106, errorMsg = "module type ${module.type} is not available")
                return
            }.apply {
            arguments = Bundle().apply {
                putString(ARG_MODULE_ID, module.id)
                putString(ARG_MODULE_TYPE, module.type)
                putSerializable(ARG_SECTIONS, ArrayList(module.properties?.sections.orEmpty()))
                putString(ARG_SUBTYPE, module.subType.orEmpty())
                putSerializable(ARG_TEXT_CONFIGS, HashMap(loadTextConfigs()?.get(mainVM.getLanguageToBeUsed(hyperKycConfig))
                    ?.mapValues { it.value.toString() }.orEmpty()))
                putBoolean(ARG_SHOW_BACK_BUTTON, hyperKycConfig.workflowConfig.modules.orEmpty().indexOf(module) > 0)
            }
        }
        supportFragmentManager.beginTransaction().replace(binding.flContent.id, fragment, module.id).commit()
    }

    private fun cachedJson(name: String): String? =
        File(cacheDir, "hv/$name.json").takeIf { it.exists() }?.readText()

    /** The countries (and their documents) that the run offers, when the run has their list. */
    internal fun loadCountries(): List<KycCountry>? = cachedJson("countries")?.let {
        runCatching { mainVM.gson.fromJson<List<KycCountry>>(it, object : TypeToken<List<KycCountry>>() {}.type) }.getOrNull()
    }

    internal fun loadDefaultRemoteConfig(): HSDefaultRemoteConfig? = cachedJson("defaultRemoteConfig")?.let {
        runCatching { mainVM.gson.fromJson(it, HSDefaultRemoteConfig::class.java) }.getOrNull()
    }

    internal fun loadRemoteConfig(): HSRemoteConfig? = mainVM.remoteConfig ?: cachedJson("remoteConfig")?.let {
        runCatching { mainVM.gson.fromJson(it, HSRemoteConfig::class.java) }.getOrNull()
    }

    /** The run's texts: per language, each text key's value. */
    internal fun loadTextConfigs(): Map<String, Map<String, Any>>? = FormWebViewDriver.jsonConfigStore.textConfig?.let {
        runCatching {
            mainVM.gson.fromJson<Map<String, Map<String, Any>>>(it, object : TypeToken<Map<String, Map<String, Any>>>() {}.type)
        }.getOrNull()
    }

    internal fun loadUIConfigs(): HSUIConfig = FormWebViewDriver.jsonConfigStore.uiConfig?.let {
        runCatching { mainVM.gson.fromJson(it, HSUIConfig::class.java) }.getOrNull()
    } ?: HSUIConfig()

    companion object {
        const val KEY_WORKFLOW_CONFIG = "workflowConfig"
        const val KEY_USE_WEB_FORM = "useWebForm"
        const val ARG_MODULE_ID = "moduleId"
        const val ARG_MODULE_TYPE = "type"
        const val ARG_SECTIONS = "sections"
        const val ARG_SUBTYPE = "subtype"
        const val ARG_TEXT_CONFIGS = "textConfigs"
        const val ARG_SHOW_BACK_BUTTON = "showBackButton"
        private const val FORM_FRAGMENT = "co.belrabex.hyperkyc.ui.form.FormFragment"
        private const val STATE_MODULE_ID = "currentModuleId"
    }
}
