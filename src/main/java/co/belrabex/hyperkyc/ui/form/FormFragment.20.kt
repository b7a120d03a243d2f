package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkViewFileUploadClBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.asSizeLabel
import co.belrabex.hyperkyc.utils.extensions.colorOf
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import java.io.File

class FormFragment : BaseFragment() {
    companion object

    internal inner class FileUpload(
        override val component: WorkflowModule.Properties.Section.Component
    ) : CompView<ConstraintLayout, String>(component) {

        /**
         * Recomputes the derived form data and this component's value from the adapter's current
         * list.
         */
        fun refreshData() {
            // debug log, tagged with the calling class name
            val logMessage = "$compLogTag refreshData() called onChangeEnabled: $onChangeEnabled"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            // Strips the anonymous-class suffix matched by ANON_CLASS_PATTERN, so lambdas log
            // under their enclosing class name.
            ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
            // Android rejects log tags longer than 23 characters before API 26, so the tag is cut
            // to that length only on older releases.
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
            HyperLogger.instance.log(HyperLogger.Level.DEBUG, "$logTag - $logMessage ")
            if (!isRelease()) {
                // AppGlobals is reached by reflection; any failure yields an empty package name,
                // which skips the logcat output below.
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
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$logMessage ")
                }
            }

            val files = pickedFilesRvAdapter.run {
                // Only successful picks whose local file still exists count, so deleted or failed
                // files drop out of the size, count and value.
                currentList.filter { file -> file.isSuccess && file.localPath?.let { File(it).exists() } == true }
            }

            // Unknown sizes count as zero, e.g. files of 120 KB, null and 30 KB give a total of
            // 150.
            val totalSize = files.sumOf { it.sizeKB ?: 0L }
            updateData("totalSize", totalSize)
            updateData("totalSizeLabel", totalSize.asSizeLabel())
            updateData("numberOfFiles", files.size)

            component.supportedFiles?.forEach { compFile ->
                val renameTo = compFile.type
                // Checks the full current list, not the filtered files, so a failed or missing
                // file of this type still marks it as picked.
                val predicate = pickedFilesRvAdapter.currentList.any {
                    it.type == renameTo
                }
                updateData("${compFile.type}Picked", predicate)
            }

            updateData("numberOfFiles", files.size)
            // The value is the comma-joined local paths of the counted files, and is empty when
            // none remain.
            val localPaths = files.map { it.localPath }.joinToString(",")
            // With change handling off, only the default value is written, so this refresh does
            // not count as a user change.
            if (!onChangeEnabled) {
                updateDefaultValue(localPaths)
            } else {
                updateValue(localPaths)
            }

            // Runs last so the error reflects the value written just above.
            updateError()
        }

        private fun updateInfoText() {
            // debug log, tagged with the calling class name
            val logMessage = "$compLogTag updateInfoText() called"
            var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            ANON_CLASS_PATTERN.matcher(logTag).let { if (it.find()) logTag = it.replaceAll("") }
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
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
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$logMessage ")
                }
            }

            with(binding) {
                tvInfo.run {
                    fun getInfoTextError(): String? {
                        pickedFiles.forEach {
                            // Skips files that are neither in error nor zero-sized; the first one
                            // that is makes the file error text win.
                            if (!it.isError && it.sizeKB != 0L) return@forEach

                            return component.errorTextFile?.stringInjectFromVariables()
                        }

                        // The max-size error is checked before the min-size error, so it is shown
                        // when both apply.
                        if (pickedFiles.any { it.isSizeAboveMax }) return component.errorTextSizeMax?.stringInjectFromVariables()
                        if (pickedFiles.any { it.isSizeBelowMin }) return component.errorTextSizeMin?.stringInjectFromVariables()

                        return getErrorMessage()
                    }

                    val error = getInfoTextError()
                    // With no picked files, the idle helper text is shown even if an error message
                    // exists.
                    text = when {
                        pickedFiles.isEmpty() -> component.helperTextIdle?.stringInjectFromVariables()
                        error.isNullOrBlank() -> component.helperTextActive?.stringInjectFromVariables()
                        else -> error
                    }

                    // The colour follows the error alone, so the idle text turns red whenever an
                    // error is present.
                    setTextColor(
                        context.colorOf(
                            if (error.isNullOrBlank()) R.color.hk_subtitle_text_color
                            else R.color.hk_form_error_color
                        )
                    )

                    rvFiles.setBackgroundResource(if (hasFileErrors || isValid()) R.drawable.hk_bg_rect_rounded_night_blue else R.drawable.hk_bg_rect_rounded_red)
                }
            }
        }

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
                // A null title leaves the existing text unchanged; otherwise the required marker
                // is appended when asked.
                titleText?.let { text = titleText.run { appendRequired(shouldAppendRequired) } }
            }
            tvSubTitle.apply {
                setTextColor(subtitleTextColor)
                setTypeface(descTextFont)

                val subTitleText = subTitle
                    ?.stringInjectFromVariables()
                // The subtitle is parsed as HTML in legacy mode, so markup in the configured text
                // is rendered.
                subTitleText?.let { text = HtmlCompat.fromHtml(subTitleText, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            }
        }

        lateinit var pickedFilesRvAdapter: SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>

    }

}
