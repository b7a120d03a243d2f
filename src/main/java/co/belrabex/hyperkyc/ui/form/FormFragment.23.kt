package co.belrabex.hyperkyc.ui.form

import android.app.Application
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler.ReloadProperties
import co.belrabex.hyperkyc.databinding.HkRvItemFormFileBinding
import co.belrabex.hyperkyc.databinding.HkViewDividerOptionalBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.colorOf
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.load
import co.belrabex.hyperlogger.HyperLogger

class FormFragment : BaseFragment() {

    companion object {
        private const val FORM_COMP_SUBTYPE_OPTIONAL = "optional"

        private const val FILE_INPUT_TYPE_IMAGES = "images"
        private const val FILE_INPUT_TYPE_DOCUMENTS = "documents"
    }

    inner class FileUpload(
        parent: LinearLayout, component: Component
    ) : CompView<ConstraintLayout, String>(parent, component) {

        internal lateinit var pickedFilesRvAdapter: SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>

        inner class PickedFileVH(
            private val itemBinding: HkRvItemFormFileBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(pickedFile: PickedFile) {
                // Debug log to HyperLogger; also printed to Logcat in non-release builds of co.belrabex apps
                val hyperLogger = HyperLogger.getInstance()
                // The tag is taken from the calling class name, with anonymous-class suffixes
                // removed by the pattern below.
                var logTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: PickedFileVH::class.java.canonicalName ?: "N/A"
                val logTagMatcher = ANON_CLASS_PATTERN.matcher(logTag)
                if (logTagMatcher.find()) logTag = logTagMatcher.replaceAll("")
                // Tags are cut to 23 characters below API 26, where Android rejects longer log
                // tags.
                if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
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
                        if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                        Log.println(
                            Log.DEBUG,
                            debugTag,
                            "$compLogTag bind() called with: pickedFile = $pickedFile "
                        )
                    }
                }

                val isError = pickedFile.isError
                val isSizeOutOfRange = pickedFile.isSizeOutOfRange

                // While a file is loading, visibility, name and size are left as they were, so a
                // recycled row keeps its previous state until loading ends.
                if (!pickedFile.isLoading) {
                    itemBinding.progressBar.isGone = true
                    itemBinding.ivRemove.isVisible = true
                    itemBinding.ivPreview.isVisible = true
                    itemBinding.tvFileSize.isVisible = true

                    // The name is hidden for images because the preview itself identifies them.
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
                    // A size out of range is styled as an error on the border as well as on the
                    // size label.
                    if (isError || isSizeOutOfRange) {
                        strokeColor = colorOf(context, R.color.hk_form_error_color)
                        strokeWidth = 2
                    } else {
                        strokeColor = colorOf(context, R.color.hk_form_border_color)
                        strokeWidth = 1
                    }
                }

                // The preview is cleared first because view holders are reused; without this a
                // recycled row could briefly show the previous file's image.
                itemBinding.ivPreview.setImageURI(null)

                when (pickedFile.type) {
                    FILE_INPUT_TYPE_IMAGES -> {
                        itemBinding.ivPreview.scaleType = ImageView.ScaleType.CENTER_CROP
                        // Image-type files are expected to carry a uri; a null uri here throws.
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

                // An error overrides the type-specific preview set just above, so this step must
                // stay after the type switch.
                if (isError) {
                    itemBinding.ivPreview.scaleType = ImageView.ScaleType.CENTER
                    itemBinding.ivPreview.setImageResource(R.drawable.hk_ic_file_error)
                }

                itemBinding.ivRemove.setOnClickListener {
                    removePickedFile(pickedFile)
                }

                itemBinding.root.setOnClickListener {
                    // Opening the review sheet is ignored while any file is still loading, so the
                    // review list is built from settled entries only.
                    if (pickedFiles.any { it.isLoading }) return@setOnClickListener

                    // The clicked row's adapter position is shifted by one when the list is below
                    // the file-count maximum, so the index matches a list that holds only picked
                    // files; at or above the maximum no shift is applied.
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

    inner class Divider(
        override val parent: LinearLayout, override val component: Component
    ) : CompView<FrameLayout, Any>(parent, component) {

        /**
         * The binding is created on first use from the inflated view, so it must not be read
         * before inflate has run.
         */
        internal val binding: HkViewDividerOptionalBinding by lazy { HkViewDividerOptionalBinding.bind(view) }

        override fun updateView(reloadProps: ReloadProperties?) {
            val binding1 = binding
            val fragment = this@FormFragment

            // With no reload properties the label comes from the component; otherwise only a
            // non-null reloaded text replaces it, and a null one keeps the current label.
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

            // UI customisation is applied again after a reload so the new label keeps the
            // configured styling.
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
            if (logTag.length > 23 && Build.VERSION.SDK_INT < 26) logTag = logTag.substring(0, 23)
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
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) debugTag = debugTag.substring(0, 23)
                    Log.println(Log.DEBUG, debugTag, "$compLogTag inflate() called ")
                }
            }

            val layoutInflater = this@FormFragment.layoutInflater
            // Only the optional subtype is handled; any other subtype throws NotImplementedError
            // when inflated.
            val rootView: View = when (component.subType) {
                FORM_COMP_SUBTYPE_OPTIONAL -> {
                    // Inflated with no parent and without attaching; the caller adds the view to
                    // the layout.
                    layoutInflater.inflate(
                        R.layout.hk_view_divider_optional, null, false
                    )
                }
                else -> {
                    TODO("subType ${component.subType} is not supported")
                }
            }

            // The cast assumes the divider layout's root is a FrameLayout.
            return rootView as FrameLayout
        }
    }
}
