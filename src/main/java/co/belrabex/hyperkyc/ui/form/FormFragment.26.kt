package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler
import co.belrabex.hyperkyc.databinding.HkViewTimerBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.DynamicListGridLayout
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.convertSecondsToHhMmSs
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.nullIfBlank
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Job

class FormFragment : BaseFragment() {
    companion object

    private var countdownTimersMap: HashMap<String, CountDownTimer?> = HashMap()

    /////// Component: Timer ///////
    inner class Timer(override val parent: LinearLayout, override val component: WorkflowModule.Properties.Section.Component) : CompView<MaterialTextView, String>(parent, component) {
        private var timerText: String? = null
        private var countdownTimer: CountDownTimer? = null

        internal val binding: HkViewTimerBinding by lazy { HkViewTimerBinding.bind(view) }

        override fun inflate(): MaterialTextView {
            logDebug("$compLogTag inflate() called")
            return layoutInflater.inflate(R.layout.hk_view_timer, null, false) as MaterialTextView
        }

        override fun updateView(reloadProps: Handler.ReloadProperties?) {
            logDebug("updateView() called with: reloadProps = [$reloadProps]")
            // Each update starts again from the component's own text, so a reload text applies
            // only to this call.
            timerText = component.text
            reloadProps?.let {
                it.text?.let { newText ->
                    timerText = newText
                    updateText()
                }
                // On reload the timer restarts only when enabled is given; without reload props it
                // always runs using the component's enabled value.
                it.enabled?.run { runTimer(enabled = this) }
                applyUIConfigs()
            } ?: run {
                runTimer(component.enabled)
                applyUIConfigs()
            }
        }

        // Logs to HyperLogger and, in debug builds of BelraBex packages, to logcat
        private fun logDebug(message: String) {
            // The tag is the class name of the first stack frame, with the package dropped and
            // anonymous-class suffixes removed by the pattern below.
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: Timer::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Tags longer than 23 characters are cut only below API 26, where longer log tags are
            // not accepted.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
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
            // Blank text after variable injection becomes null, which clears the view.
            view.text = timerText?.let { stringInjectFromVariables(it) }.nullIfBlank()
        }

        private fun runTimer(enabled: String?) {
            // set the initial state
            updateData("state", "idle")

            // run timer according to type
            when (component.subType) {
                "countdown" -> {
                    // Cancels any timer left running for this component id, so a reload never
                    // leaves two timers ticking on the same view.
                    countdownTimersMap[component.id]?.cancel()

                    when {
                        // start timer from beginning
                        enabled.asBoolean(true) == true -> {
                            val durationString = component.duration?.let { stringInjectFromVariables(it) }
                            // A missing duration counts as 0, which sets the value and skips
                            // starting a timer; a non-numeric duration makes toInt throw.
                            val duration = durationString?.toInt() ?: 0
                            updateValueAndData(duration.toLong())
                            // With zero or negative duration the state stays "idle" and no timer
                            // is created.
                            if (duration > 0) {
                                updateData("state", "running")
                                // The duration is in seconds and is scaled to milliseconds, with
                                // one tick per second; e.g. 90 seconds gives 90_000 ms and about
                                // 90 onTick calls.
                                countdownTimer = object : CountDownTimer((duration * 1_000).toLong(), 1_000L) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // Whole seconds left are floored, so 4_999 ms shows as 4
                                        // seconds.
                                        updateValueAndData(millisUntilFinished / 1_000L)
                                    }

                                    override fun onFinish() {
                                        updateValueAndData(0L)
                                    }
                                }
                                // The map is keyed by component id, so a later runTimer for the
                                // same component finds and cancels this timer before starting
                                // another.
                                countdownTimersMap[component.id] = countdownTimer
                                countdownTimer?.start()
                            }
                        }

                        else -> {
                            // When disabled, the full duration is shown without counting down, and
                            // the state stays "idle".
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

        internal fun updateValueAndData(duration: Long) {
            val timeString = convertSecondsToHhMmSs(duration)
            updateValue(timeString)

            // This relies on the formatted string holding three colon-separated parts, hours,
            // minutes and seconds; fewer parts would throw on the index reads below.
            val timeStringList = timeString.split(":")

            updateData("valueHours", timeStringList[0])
            updateData("valueMinutes", timeStringList[1])
            updateData("valueSeconds", timeStringList[2])
            updateText()
        }
    }

    /////// Component: Dynamic List ///////
    inner class DynamicList(override val parent: LinearLayout, override val component: WorkflowModule.Properties.Section.Component) : CompView<DynamicListGridLayout, Any>(parent, component) {
        private var dataList: List<Any> = listOf()
        private var localCompList = mutableListOf<CompView<out View, *>>()
        private var loadJob: Job? = null
        private var reloadJob: Job? = null
        private var itemOnClickHandler: Handler? = component.itemsGenerator?.onClick?.copy()
    }
}
