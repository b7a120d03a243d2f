package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkRvItemFormAddFileBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.removeAllItemDecorations
import co.belrabex.hyperlogger.HyperLogger

class FormFragment : BaseFragment() {

    companion object

    inner class FileUpload : CompView<ConstraintLayout, String>() {

        val pickedFilesRvAdapter: SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>

        inner class AddFileVH(private val itemBinding: HkRvItemFormAddFileBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind() {
                val message = "$compLogTag bind() called"
                // The tag is the simple name of the class at the top of a fresh stack trace,
                // falling back to the canonical name and then "N/A" when no frame is available.
                var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: AddFileVH::class.java.canonicalName ?: "N/A"
                // Synthetic suffixes matched by ANON_CLASS_PATTERN are stripped so that anonymous
                // or lambda classes log under their enclosing class name.
                val matcher = ANON_CLASS_PATTERN.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                // Android rejected log tags longer than 23 characters before API 26, so the tag is
                // cut to its first 23 characters there; on newer versions the full name is kept.
                if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    tag = tag.substring(0, 23)
                }
                // HyperLogger receives every call regardless of build type, unlike the logcat line
                // below.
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
                        if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                            logTag = logTag.substring(0, 23)
                        }
                        Log.println(Log.DEBUG, logTag, "$message ")
                    }
                }

                // Tapping the add-file cell opens the upload options sheet; the listener is set
                // again on every bind, so a recycled holder keeps one listener.
                itemBinding.root.setOnClickListener {
                    showFileUploadOptionsBS()
                }
            }
        }

        override fun updateError() {
            val message = "$compLogTag updateError() called with errorMessage: $errorMessage"
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: FileUpload::class.java.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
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
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "$message ")
                }
            }

            // The message is logged before the info text is refreshed, so the logged errorMessage
            // is the value that updateInfoText renders.
            updateInfoText()
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            // With reload properties present, only the title and subtitle are refreshed, and the
            // children, the list and its decorations are left as they are.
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

            // Children mirror the enabled state of the container so that a disabled component
            // cannot be tapped through its inner views.
            view.children.forEach {
                it.isEnabled = view.isEnabled
            }

            binding.rvFiles.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = pickedFilesRvAdapter
                // Existing decorations are removed before one is added, so repeated calls to
                // updateView do not stack spacing.
                removeAllItemDecorations()
                addItemDecoration(FileUploadDecoration())
                // Short 50 ms animations keep list changes quick; itemAnimator may be null, in
                // which case this step is skipped.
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
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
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
                    if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        logTag = logTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, logTag, "$message ")
                }
            }

            // The list is seeded with one placeholder item in Success state, which appears to back
            // the add-file cell, before the layout is inflated.
            pickedFilesRvAdapter.updateItems(
                listOf(PickedFile(state = PickedFile.State.Success)),
                FileUploadInflateCallback,
            )

            // The layout is inflated with no parent and without attaching, so the caller decides
            // where it goes.
            val layout = layoutInflater.inflate(
                R.layout.hk_view_file_upload_cl,
                null,
                false,
            ) as ConstraintLayout

            return layout
        }
    }
}
