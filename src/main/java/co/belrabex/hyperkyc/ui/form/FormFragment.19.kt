package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.form.models.FormFilePickUIEvent
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.isFragmentAdded
import co.belrabex.hyperkyc.utils.extensions.logHV
import co.belrabex.hypersnapsdk.utils.InternalToolUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FormFragment : BaseFragment() {
    private var webViewBindingHook: ((ViewBinding) -> Unit)? = null

    internal var backPressed = false

    companion object {
        fun newInstance(
            sessionLiveData: LiveData<Session?>,
            flow: HyperverifyFlowItem.FormItem,
            bindingHook: ((ViewBinding) -> Unit)?,
            transactionId: String,
            isFaceAuth: Boolean,
        ): FormFragment =
            FormFragment().apply {
                // Only parcelable or primitive data goes in the arguments. The LiveData and the
                // hook are held only in fields, so they are gone if the system recreates the
                // fragment.
                this.arguments =
                    Bundle().apply {
                        putParcelable("flow", flow)
                        putString("txnId", transactionId)
                        putBoolean("isFaceAuth", isFaceAuth)
                    }
                this.sessionLiveData = sessionLiveData
                this.webViewBindingHook = bindingHook
            }
    }

    /**
     * Must be assigned before any pick completes, or reading the lateinit callback throws.
     */
    lateinit var filePickedCallback: (List<Uri>) -> Unit
    /**
     * Registered at construction, since activity result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
        ) { uris: List<Uri> ->
            filePickedCallback(uris)
        }

    inner class FileUpload : CompView<ConstraintLayout, String>() {
        private val pickedFilesRvAdapter =
            SimpleRvAdapter<PickedFile, ViewHolder>(
                viewBindingProvider = { parent, viewType ->
                    PickedFileRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                onBindViewHolder = { holder, pickedFile ->
                    (holder.binding as PickedFileRowBinding).apply {
                        resetAll()
                        root.layoutParams =
                            root.layoutParams.apply {
                                val extraSpacing =
                                    if (pickedFile.isSuccess) {
                                        root.context.dpToPx(6)
                                    } else {
                                        root.context.dpToPx(16)
                                    }
                                // Each cell takes an equal share of fullWidth minus a gap; e.g.
                                // with fullWidth 900 and 3 slots a success row gets 300 minus 6dp,
                                // and the add tile gets 300 minus 16dp.
                                width =
                                    fullWidth / getUploadSlots() -
                                        (extraSpacing)
                            }

                        llFileWrapper.background =
                            ContextCompat.getDrawable(
                                root.context,
                                if (pickedFile.isSuccess) R.drawable.bg_picked_file_image_view_mini else R.drawable.bg_picked_file_image_view,
                            )
                        llFileWrapper.layoutParams =
                            llFileWrapper.layoutParams.apply {
                                // Success rows fill their cell, while the add tile stays a fixed
                                // 70 square.
                                val size = if (pickedFile.isSuccess) ViewGroup.LayoutParams.MATCH_PARENT else 70.px
                                width = size
                                height = size
                            }
                        if (pickedFile.isSuccess) {
                            ivIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_document_color))
                            ivIcon.backgroundTintList =
                                ColorStateList.valueOf(
                                    Color.TRANSPARENT,
                                )
                            tvTitle.text = pickedFile.name
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (root.context.resources.getDimension(io.belrabex.R.dimen.hv_50)))
                            llFileWrapper.elevation = 1F
                            tvTitle.maxLines = 4
                            ivRemove.run {
                                visibleGone = true
                                setOnClickListener {
                                    logHV("addPickedFiles: currentList - ${getAdapterCurrentList().count { it.isSuccess }}")
                                    // Removing is done by filtering on uri, so every row sharing
                                    // that uri goes at once, including duplicates.
                                    pickedFilesRvAdapter.submitList(
                                        getAdapterCurrentList().filterNot { it.uri == pickedFile.uri },
                                    ) {
                                        // The refresh waits for the diff to be applied and then
                                        // for the next frame, so the widths recomputed from the
                                        // new count see the final list.
                                        binding.rvFiles.post {
                                            refreshRV(this@FileUpload)
                                        }
                                    }
                                }
                            }
                            // A success row with no uri is still in flight: a mask shows only when
                            // a local file exists, and the loader shows only when no loading prop
                            // is set.
                            if (pickedFile.uri == null) {
                                llMask.visibleGone =
                                    pickedFile.localFile != null
                                llMask.setBackgroundDrawableWrapped(component.style.getBackground(this@FormFragment.requireContext()))
                                ivIcon.visibleGone = false
                                tvTitle.visibleGone = false
                                pbLoader.visibleGone = component.loadingProp == null
                            }
                            (ivRemove.parent as View).run {
                                defaultClickAnimation()
                                setOnClickListener {
                                    ivRemove.performClick()
                                }
                            }
                        } else {
                            ivIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_file_plus))
                            ivIcon.backgroundTintList =
                                ColorStateList.valueOf(
                                    this@FormFragment.themeObj?.getFormComponentStyle(component.style, false)?.formBorder?.secondary?.let { Color.parseColor(it) }
                                        ?: ContextCompat.getColor(
                                            root.context,
                                            R.color.grey_forms_upload_icon,
                                        ),
                                )
                            tvTitle.text = pickedFile.name
                            llFileWrapper.elevation = 0F
                            tvTitle.maxLines = 1
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (root.context.resources.getDimension(io.belrabex.R.dimen.hv_62)))
                            llFileWrapper.setOnClickListener {
                                pickFiles(
                                    FormFilePickUIEvent(
                                        component.supportedFile,
                                        isMultiplePicker = true,
                                        isCamera = false,
                                    ),
                                )
                            }
                        }
                    }
                },
                areItemsTheSame = { oldItem, newItem -> oldItem.uri == newItem.uri && oldItem.localFile == newItem.localFile },
                areContentsTheSame = { oldItem, newItem -> oldItem.isSuccess == newItem.isSuccess },
            )

        // Redraws the list only once every picked file has finished successfully
        internal fun refreshRV(upload: FileUpload) {
            logHV("refreshRV() called")
            // Returns early while any row is not yet isSuccess, so a pending upload never triggers
            // a full rebind; the final success does the redraw instead.
            if (upload.getAdapterCurrentList().any { !it.isSuccess }) return
            // Posted so notifyDataSetChanged runs after the current layout pass rather than during
            // a RecyclerView bind or scroll, where it would throw.
            upload.binding.rvFiles.post {
                upload.pickedFilesRvAdapter.notifyDataSetChanged()
            }
            logHV("addPickedFiles: notifyDataSetChanged count - ${upload.pickedFilesRvAdapter.itemCount} ")
        }

        internal fun getAdapterCurrentList() = pickedFilesRvAdapter.currentList

        @SuppressLint("NotifyDataSetChanged")
        private fun initEventObservers() {
            logHV("$compLogTag initEventObservers() called")

            lifecycleScope.launch {
                formVM.formUiStateFlow.collectLatest { uiState ->
                    logHV("$compLogTag initEventObservers : uiState: $uiState")

                    // The grid is set up only after loading ends, because the slot count and style
                    // it depends on come from the loaded state.
                    if (uiState !is FormUIState.Loading) {
                        binding.rvFiles.run {
                            layoutManager =
                                GridLayoutManager(requireContext(), getUploadSlots()).apply {
                                    spanSizeLookup =
                                        object : GridLayoutManager.SpanSizeLookup() {
                                            override fun getSpanSize(position: Int) = 1
                                        }
                                }
                            adapter = pickedFilesRvAdapter
                            // The decoration is added once; this collector runs on every state
                            // change and would otherwise stack spacing.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(
                                    ColumnItemDecoration(
                                        C10,
                                        getUploadSlots(),
                                        isVertical = true,
                                        equalSeparation = true,
                                    ),
                                )
                            }
                            refreshRV(this@FileUpload)
                        }
                    }
                }
            }
            formVM.fileReviewUIEvent.observe(viewLifecycleOwner) {
                logHV("$compLogTag formVM.fileReviewUIEvent.observe ${it.componentId} called with: formFilePickUIEvent = $it")
                // The review event is shared by all file components, so only the one whose id
                // matches opens the picker.
                if (it.componentId == component.id) {
                    pickFiles(it)
                }
            }
        }

        /**
         * Only rows with a uri count toward the limit. If maxNumberOfFiles is absent or does not
         * parse to an int after variable injection, there is no limit; e.g. "3" with 3 picked
         * files gives true.
         */
        private fun isAtOrAboveFileCountMax(pickedFilesCount: Int = pickedFilesRvAdapter.currentList.count { it.uri != null }) = pickedFilesCount >= (component.maxNumberOfFiles?.stringInjectFromVariables()?.toIntOrNull() ?: Int.MAX_VALUE)

        internal fun pickFiles(formFilePickUIEvent: FormFilePickUIEvent) {
            logHV("$compLogTag pickFiles() called with: formFilePickUIEvent = $formFilePickUIEvent")

            val supportedTypes = formFilePickUIEvent.supportedFile.extensions
            // Only these seven extensions can pass to the picker. An extension not in this map is
            // dropped, and if none match, the picker is launched with an empty type list.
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

            // Stops here once the fragment is detached, because requireContext and the launcher
            // need an attached fragment.
            if (isFragmentAdded().not()) return

            // Test mode skips the system picker and delivers a prepared file straight to the
            // callback.
            if (InternalToolUtils.isTestMode(requireContext())) {
                val tempFile = InternalToolUtils.getDynamicFormFile(formFilePickUIEvent.supportedFile.type)
                listOf(Uri.fromFile(tempFile)).run(filePickedCallback)
            } else {
                filePickerLauncher.launch(filteredMimeTypes.toTypedArray())
            }
        }
    }
}
