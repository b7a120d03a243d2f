package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.hideSoftInput
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale

internal class FormFragment : BaseFragment() {

    // Date form field: read-only text input that opens a date picker dialog
    inner class Date(override val parent: LinearLayout, override val component: Component) : CompView<TextInputLayout, String>() {

        // Logs to HyperLogger and, in debug builds of co.belrabex apps, to logcat as well
        private fun hyLog(message: String, fallbackClass: Class<*> = Date::class.java) {
            // The tag comes from the first stack frame's simple class name. If there is no frame,
            // it falls back to the given class's canonical name, then to "N/A".
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.') ?: fallbackClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) tag = matcher.replaceAll("")
            // Before API 26, Android rejects log tags longer than 23 characters, so the tag is cut
            // to that length only on those releases.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag = tag.substring(0, 23)
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
            if (!isRelease()) {
                val packageName = runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application).packageName
                }.getOrDefault("")
                if (isDebug() && packageName.contains("co.belrabex")) Log.println(Log.DEBUG, tag, "$message ")
            }
        }

        private fun getMinMaxDateMillis(comp: Component): Pair<Long?, Long?> { hyLog("$compLogTag getMinMaxDateMillis() called", Component::class.java)
            fun String.toDateMillis(component: Component): Long? { return SimpleDateFormat(component.format, Locale.getDefault()).parse(this)?.time }
            val calendarInstance = getInstance(); val content = comp.content; val format = comp.format
            return if (!content.isNullOrBlank() && !format.isNullOrBlank()) {
                // The first character in the format that is not a letter or digit is taken as the
                // delimiter. A format made only of letters and digits throws here.
                val date = comp.getDateContentWithFormat() ?: ""; val delimiter = format.firstOrNull { !it.isLetterOrDigit() } ?: error("no delimiter found in format")
                // The content is read as day, month, year in that order, whatever order the format
                // declares. A date with fewer than three parts throws an index error.
                val dateItems = date.split(delimiter); val si = 0; val mi = 1; val yi = 2
                val day = dateItems[si].takeIf { TextUtils.isDigitsOnly(it) }
                val month = dateItems[mi].takeIf { TextUtils.isDigitsOnly(it) }
                val year = dateItems[yi].takeIf { TextUtils.isDigitsOnly(it) }
                // Any part that is not all digits is replaced by the calendar's actual maximum for
                // that field. This keeps the max bound open on that axis.
                val maxDay = day ?: calendarInstance.getActualMaximum(DATE)
                val maxMonth = month ?: calendarInstance.getActualMaximum(MONTH)
                val maxYear = year ?: calendarInstance.getActualMaximum(YEAR)
                // The same fallback applies to the min bound, using the calendar's actual minimum
                // for each missing part.
                val minDay = day ?: calendarInstance.getActualMinimum(DATE)
                val minMonth = month ?: calendarInstance.getActualMinimum(MONTH)
                val minYear = year ?: calendarInstance.getActualMinimum(YEAR)
                val max = "$maxDay$delimiter$maxMonth$delimiter$maxYear"; val min = "$minDay$delimiter$minMonth$delimiter$minYear"
                // Both strings are parsed with the component's format, so they only line up when
                // that format is day, month, year with one delimiter.
                min.toDateMillis(comp) to max.toDateMillis(comp)
            } else {
                // With no fixed content, dateRange holds month offsets from today. For example,
                // (-12, 0) allows dates from one year ago up to now. A null offset leaves that
                // side open.
                comp.dateRange?.run { val minMonths = component1(); val maxMonths = component2()
                    // Adding to MONTH lets Calendar roll the year over. For example, March plus 11
                    // gives February of the next year.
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

        override fun updateView(reloadProps: ReloadProperties?) { val layout = view; val fragment = this@FormFragment; val text = layout.findViewById<TextInputEditText>(R.id.etDate)
            if (reloadProps != null) { layout.setTitleHintAndHelperText(component, reloadProps)
                // On reload, only the title, hint and value are refreshed before the UI config is
                // reapplied. The listeners set up earlier are kept.
                reloadProps.value?.run { stringInjectFromVariablesForAny() }?.let { text.setText(it); updateValue(it) }; applyUIConfigs(layout, text, fragment); return }
            // Setting inputType to 0 stops the keyboard from opening, so the value can only be
            // picked through the dialog.
            layout.setTitleHintAndHelperText(component); text.inputType = 0; componentValue?.run { text.setText(this); updateDefaultValue(this) }
            text.setOnClickListener { text.hideSoftInput()
                val calendarInstance = getInstance(); val year = calendarInstance[YEAR]; val month = calendarInstance[MONTH]; val dayOfMonth = calendarInstance[DATE]
                // The picker starts at today. The chosen year, month and day are written into the
                // same calendar before it is formatted.
                val datePickerDialog = MaterialStyledDatePickerDialog(fragment.requireActivity(), { _, ya, mo, da -> calendarInstance[ya, mo] = da
                    // If the component has no format, the date is formatted as "dd:MM:yyyy".
                    val dateFormat = component.format ?: "dd:MM:yyyy"; val date = SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendarInstance.time); text.setText(date); updateValue(date) },
                    year, month, dayOfMonth); val datePicker = datePickerDialog.datePicker; val (min, max) = getMinMaxDateMillis(component);
                // Bounds are worked out again on each click, so relative ranges follow the current
                // date.
                if (min != null) datePicker.minDate = min; if (max != null) datePicker.maxDate = max; datePickerDialog.show() }
            // An existing error is shown again only when focus leaves the field.
            text.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus && errorMessage != null) updateError() }
            applyUIConfigs(layout, text, fragment) }

        override fun inflate(): TextInputLayout { hyLog("$compLogTag inflate() called")
            return this@FormFragment.layoutInflater.inflate(R.layout.hk_view_til_date, null, false) as TextInputLayout }
    }

    internal companion object
}
