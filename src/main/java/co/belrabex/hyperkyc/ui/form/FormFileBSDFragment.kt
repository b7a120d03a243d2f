package co.belrabex.hyperkyc.ui.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.SupportedFile
import co.belrabex.hyperkyc.ui.form.models.FormFilePickUIEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * The file-upload component's choice of file kind: one button a supported kind (disabled when the
 * kinds already picked exclude it); a tap asks the component [componentId] to pick files of that kind.
 */
internal class FormFileBSDFragment() : BottomSheetDialogFragment() {
    /** Keeps the inputs in the arguments, from which a sheet re-created by the fragment manager takes them back. */
    constructor(componentId: String, title: String?, formats: List<SupportedFile>) : this() {
        arguments = bundleOf("componentId" to componentId, "title" to title, "formats" to ArrayList(formats))
    }

    private val componentId get() = requireArguments().getString("componentId")!!
    private val title get() = requireArguments().getString("title")
    @Suppress("UNCHECKED_CAST")
    private val formats get() = requireArguments().getSerializable("formats") as List<SupportedFile>
    private val formVM: FormVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            title?.let { addView(android.widget.TextView(context).apply { text = it }) }
            formats.forEach { format ->
                addView(MaterialButton(context).apply {
                    text = format.type
                    isEnabled = format.enabled
                    setOnClickListener {
                        formVM.requestFilePick(FormFilePickUIEvent(componentId, format))
                        dismiss()
                    }
                })
            }
        }
}
