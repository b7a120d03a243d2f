package co.belrabex.hyperkyc.ui.viewmodels

import androidx.lifecycle.ViewModel
import co.belrabex.hyperkyc.core.hv.models.HSRemoteConfig
import co.belrabex.hyperkyc.core.hv.models.HSUIConfig
import co.belrabex.hyperkyc.core.models.HyperKycConfig
import co.belrabex.hyperkyc.data.models.KycCountry
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.data.network.NetworkRepo
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import java.util.Locale

/**
 * The state of one KYC run, shared by its activity and fragments: the host's config, the journey
 * id, the UI config, the loading screen's message and the results collected so far.
 */
internal class MainVM : ViewModel() {

    val gson = Gson()

    lateinit var hyperKycConfig: HyperKycConfig

    /** Id of this run, sent with every log and result of it. */
    var journeyId: String = ""

    var uiConfigData: HSUIConfig? = null

    /** Whether the SDK's branding is shown under the screens (unless the UI config turns it off). */
    var showBranding: Boolean = true

    val hyperKycData = HyperKycData()

    private val mutableLoadingUIStates = MutableStateFlow<String?>(null)

    /** The message that the loading screen shows; null keeps the default one. */
    val loadingUIStates: StateFlow<String?> = mutableLoadingUIStates

    fun setLoadingMessage(message: String?) {
        mutableLoadingUIStates.value = message
    }

    fun shouldShowBranding(): Boolean = showBranding

    /** The remote config of the app of [hyperKycConfig] (from the KYC service); the defaults when there is none. */
    fun fetchRemoteConfig(hyperKycConfig: HyperKycConfig): Flow<HSRemoteConfig> = flow {
        this@MainVM.hyperKycConfig = hyperKycConfig
        val fetched = remoteConfig ?: NetworkRepo.callRemoteConfigFetchAPI(hyperKycConfig.appId.orEmpty())?.also { remoteConfig = it }
        emit(fetched ?: HSRemoteConfig())
    }

    var remoteConfig: HSRemoteConfig? = null

    /** The language of the run: the host's default language when valid, else the device's. */
    fun getLanguageToBeUsed(hyperKycConfig: HyperKycConfig): String =
        hyperKycConfig.defaultLangCode?.takeIf { it.isNotBlank() } ?: Locale.getDefault().language

    /** The country that the user picked for the run, if any. */
    var selectedCountry: KycCountry? = null

    /** The values that the run has collected so far (form fields, module results), by variable name. */
    val variables: MutableMap<String, Any?> = mutableMapOf()

    /**
     * [text] with each variable name in it that the run has a value for replaced by that value;
     * an empty value is written as '' when [addQuotesIfEmpty].
     */
    fun stringInjectFromVariables(text: String, addQuotesIfEmpty: Boolean = false): String =
        variables.keys.sortedByDescending { it.length }.fold(text) { acc, name ->
            val value = variables[name]?.toString().orEmpty()
            acc.replace(name, if (value.isEmpty() && addQuotesIfEmpty) "''" else value)
        }

    /**
     * [value] as a boolean: true/false as is, "yes"/"no", or else a rule evaluated with the run's
     * variables; null or blank gives [default].
     */
    fun asBoolean(value: Any?, default: Boolean?): Boolean? = when (value) {
        null -> default
        is Boolean -> value
        "yes", "true" -> true
        "no", "false" -> false
        else -> value.toString().takeIf { it.isNotBlank() }
            ?.let { co.belrabex.hyperkyc.core.eval(stringInjectFromVariables(it, addQuotesIfEmpty = true)) } ?: default
    }

    /** The form screens' values by module id, each "componentId.key" to its value. */
    val formData: MutableMap<String, MutableMap<String, Any?>> = mutableMapOf()

    /** Records a form module's values; each is also the variable "moduleId.componentId.key". */
    fun updateFormData(moduleId: String, data: Map<String, Any?>) {
        formData.getOrPut(moduleId) { mutableMapOf() }.putAll(data)
        data.forEach { (key, value) -> variables["$moduleId.$key"] = value }
    }

    /** The value recorded for a form component, from any module. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getFormData(componentId: String): T? =
        formData.values.firstNotNullOfOrNull { it["$componentId.value"] } as? T

    /** A variable's own value when [text] names one, else [text] with the variables injected. */
    fun anyInjectFromVariables(text: String): Any? =
        if (variables.containsKey(text)) variables[text] else stringInjectFromVariables(text)

    /** Set by the activity that runs the modules: ends the current module and shows the next. */
    var flowForwardAction: (() -> Unit)? = null

    /** Moves the run on from the current module; false when no activity runs the flow. */
    fun flowForward(): Boolean = flowForwardAction?.let { it(); true } ?: false
}
