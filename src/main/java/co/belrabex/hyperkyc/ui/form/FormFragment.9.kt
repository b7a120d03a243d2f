package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.nullIfBlank
import co.belrabex.hyperlogger.HyperLogger
import java.util.regex.Pattern
import kotlinx.coroutines.launch

internal class FormFragment : BaseFragment() {

  companion object

  // Base of every rendered form component: holds its view, value and validation state.
  abstract inner class CompView<ViewType : View, ValueType : Any?>(
    open val parent: LinearLayout,
    open val component: WorkflowModule.Properties.Section.Component,
    compLogTagDelegate: kotlin.Lazy<String>,
  ) {
    lateinit var view: ViewType
    val compLogTag by compLogTagDelegate

    /**
     * Only this class can turn change handling on.
     */
    internal var onChangeEnabled: Boolean = false
      private set
    var childCompViews: List<CompView<*, *>>? = null

    var errorMessage: String? = null
    var isValid: Boolean = false
    var selected: Boolean = false

    var value: ValueType? = null
      internal set

    private fun String.validate(): Boolean {
      var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this.javaClass.canonicalName ?: "N/A"
      // Anonymous-class suffixes are stripped so the tag names the enclosing class.
      ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
      // Log tags over 23 characters are cut on API levels below 26, where longer tags are
      // rejected.
      if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
      HyperLogger.getInstance().log(
        HyperLogger.Level.DEBUG,
        "$logTag - $compLogTag $this.validate() called "
      )
      if (!isRelease()) {
        // The package name is read through reflection and falls back to empty text if the call
        // fails, so the logcat echo is skipped.
        val packageName = runCatching {
          (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
            .invoke(null) as Application).packageName
        }.getOrDefault("")
        // Echo to logcat only for debug builds of the SDK's own apps
        if (isDebug() && packageName.contains("co.belrabex")) {
          var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
          ANON_CLASS_PATTERN.matcher(debugTag).let { if (it.find()) debugTag = it.replaceAll("") }
          if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
          Log.println(Log.DEBUG, debugTag, "$compLogTag $this.validate() called ")
        }
      }
      // A missing or unreadable required flag counts as required, so blank input fails unless the
      // component sets required to false.
      val required = component.required.asBoolean(true) == true
      val wasValid = isValid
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
          // This block runs once per validation entry; all() stops at the first failing entry, so
          // later entries are neither logged nor evaluated.
          var ruleLogTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
          ANON_CLASS_PATTERN.matcher(ruleLogTag).let { if (it.find()) ruleLogTag = it.replaceAll("") }
          if (ruleLogTag.length > 23 && Build.VERSION.SDK_INT < 26) ruleLogTag = ruleLogTag.substring(0, 23)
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
              if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
              Log.println(Log.DEBUG, debugTag, "validate: showError valid: $valid,  errorMsg: $errorMsg ")
            }
          }
          // Each entry overwrites errorMessage, so after all() stops it holds the failing entry's
          // message; when every entry passes it is null.
          errorMessage = errorMsg?.takeIf { !valid }?.stringInjectFromVariables()
          valid
        }
      // Error UI and the onValidated handler run only when the field is valid now or was valid
      // before, so a field that stays invalid is not re-flagged on each change.
      if (isValid || wasValid) {
        updateError()
        component.onValidated?.let { processHandler(it, isValid) }
      }
      return isValid
    }

    internal fun getComponentValue(): ValueType? {
      // A value already stored for this module and component id wins over the configured default;
      // blank results count as absent, so an empty stored value falls back to the default.
      val documentValue = "$moduleId.${component.id}.value".stringInjectFromVariables()
        .nullIfBlank()
      val defaultValue = component.value
        ?.stringInjectFromVariablesForAny()
        .nullIfBlank()
      val anyValue = documentValue ?: defaultValue
      // Checkbox values are turned into a Boolean, with false when the text can't be read as one;
      // all other types pass through unchanged.
      val resolvedValue: Any? = when (component.type) {
        "checkbox" -> anyValue?.asBoolean(false)
        else -> anyValue
      }
      // The cast is unchecked and erased, so a mismatched ValueType only fails later where the
      // value is used as that type.
      @Suppress("UNCHECKED_CAST")
      return resolvedValue as ValueType?
    }

    open fun defaultLayoutParams(): LinearLayout.LayoutParams? = null

    open fun postInflate() {
      var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: javaClass.canonicalName ?: "N/A"
      ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
      if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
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
          if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
          Log.println(Log.DEBUG, debugTag, "$compLogTag postInflate() called  ")
        }
      }
      // Dynamic handlers are attached before postInflateAction is launched, so the action runs
      // with the handlers in place.
      attachDynamicHandlers()
      // The action runs in the fragment's lifecycle scope, so it is cancelled together with that
      // scope.
      lifecycleScope.launch {
        postInflateAction(this@CompView, this@FormFragment)
      }
    }
  }
}
