package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.databinding.HkViewFileUploadClBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.d
import co.belrabex.hyperkyc.utils.extensions.getFileName
import co.belrabex.hyperkyc.utils.extensions.nullIf
import java.io.File

class FormFragment : BaseFragment() {

    private val binding by viewBinding(HkFragmentFormBinding::bind)

    companion object

    inner class FileUpload(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
        private val pickedFilesRvAdapter: SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>
    ) : CompView<ConstraintLayout, String>() {

        internal val binding: HkViewFileUploadClBinding by lazy {
            HkViewFileUploadClBinding.inflate(layoutInflater, parent, false)
        }

        internal val pickedFiles: List<PickedFile>
            get() = pickedFilesRvAdapter.currentList.asSequence().filter { it.uri != null }
                .toList()

        internal val hasFileErrors: Boolean
            get() = pickedFiles.any { it.hasError() }

        override fun postInflate() {
            super.postInflate()

            // The stored value is a comma-separated list of file paths; paths whose file no longer
            // exists are dropped, so a value "a,b" with only b on disk restores one file.
            val filePaths = componentValue
            updateData("value", filePaths ?: "")
            if (filePaths != null) {
                // Restoring saved files must not fire change handling as if the user had just
                // picked them.
                onChangeEnabled = false
                val uris = filePaths.split(",")
                    .map { path -> File(path).let { if (it.exists()) Uri.fromFile(it) else null } }
                    .mapNotNull { it }
                addPickedFiles(uris)
            }

            initEventObservers()
        }

        @SuppressLint("NotifyDataSetChanged")
        internal fun addPickedFiles(uris: List<Uri>) {
            d("$compLogTag addPickedFiles() called with: uris = [$uris]")
            // Picked files are copied under filesDir/hv/formFiles, created on first use.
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
                        // The adapter gets deep copies, while processing works on tempPickedFiles,
                        // so changes made during processing do not touch the submitted items
                        // directly.
                        it.deepCopy()
                    })
                        .run {
                            // The list is the old items plus the new ones, so size - 1 is checked
                            // against the maximum; once it is reached, entries without a uri are
                            // dropped, so no empty slot stays beside a full set of files.
                            return@run if (isAtOrAboveFileCountMax(this.size - 1)) {
                                this.filter { it.uri != null }.toMutableList()
                            } else this
                        }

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
                // Nothing new to add, since every uri matched a listed file name, but the list is
                // still refreshed.
                refreshRV(this)
            }
        }

        internal fun removePickedFile(pickedFile: PickedFile) {
            d("$compLogTag removePickedFile() called with: pickedFile = $pickedFile")
            pickedFilesRvAdapter.removeItem({ it == pickedFile }, callback = {
                refreshRV(this)
            })
        }

        internal fun showFileUploadOptionsBS() {
            d("$compLogTag showFileUploadOptionsBS() called")

            // This component must define supportedFiles; a null here throws.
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

                // With nothing picked yet, or with mixed types allowed, every format stays
                // enabled; otherwise a format is enabled only if all types already picked are its
                // own type or among its override types.
                val isEnabled = if (availableTypes.isEmpty() || allowMultipleTypes) {
                    true
                } else {
                    if (format.overrideAllowedTypes != null) {
                        (availableTypes - availableFormatTypes).isEmpty()
                    } else {
                        availableTypes.contains(format.type)
                    }
                }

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
    }
}
