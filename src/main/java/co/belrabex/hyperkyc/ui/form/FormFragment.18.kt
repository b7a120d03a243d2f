package co.belrabex.hyperkyc.ui.form

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.core.hv.uiConfigUtil
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.FileItemBinding
import co.belrabex.hyperkyc.databinding.FileUploadCompBinding
import co.belrabex.hyperkyc.databinding.FormFragmentBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.SimpleRvAdapter
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import co.belrabex.hyperkyc.utils.extensions.buttonClickFlow
import co.belrabex.hyperkyc.utils.extensions.d
import co.belrabex.hyperkyc.utils.extensions.getProgressBarDrawable
import co.belrabex.hyperkyc.utils.extensions.setTintColor
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FormFragment : BaseFragment() {

    companion object

    private val binding by viewBinding(FormFragmentBinding::bind)


    internal inner class Button(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ) : CompView<MaterialButton, String>(parent, component) {
        private var isLoading = false
        private var originalDrawable: Drawable? = null
        private fun updateLoading(button: MaterialButton, buttonText: String?) {
            if (isLoading) {
                // The text is cleared so that only the progress icon shows, placed at the text end
                // and tinted with the current text colour.
                button.text = ""
                val progressBarDrawable =
                    requireContext().getProgressBarDrawable()?.apply { setTintColor(button.currentTextColor) }
                button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                button.icon = progressBarDrawable
                (progressBarDrawable as Animatable?)?.start()
            } else {
                button.text = buttonText?.stringInjectFromVariables()
                // Restores the icon saved in updateView before loading began; null removes the
                // icon.
                button.icon = originalDrawable
            }
        }

        private fun applyUIConfigs(fragment: FormFragment, self: Button) {
            fragment.dynamicFormUtils.customiseButton(
                self.view,
                fragment.mainVM.uiConfigData?.getDynamicFormUIConfig(fragment.moduleId, self.component.id)
            )
        }

        override fun inflate(): MaterialButton {
            d("${getCompLogTag()} inflate() called")
            val inflater = layoutInflater
            val resource = when (component.subType) {
                "primary" -> R.layout.hk_view_button_primary
                "secondary" -> R.layout.hk_view_button_secondary
                "tertiary" -> R.layout.hk_view_button_tertiary
                else -> null
            }
            return (resource?.let {
                (inflater.inflate(
                    it, null, false
                ) as MaterialButton).apply {
                    // Tertiary buttons wrap their content instead of taking the width set in the
                    // layout file.
                    if (component.subType == "tertiary")
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                }
            }
                ?: TODO(
                    "subType ${
                        component.subType
                    } is not supported"
                ))
        }


        override fun postInflate() {
            super.postInflate()
            // The button's value starts as "no" once the view exists.
            updateData("value", "no")
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            d("updateView() called with: reloadProps = [$reloadProps]")
            val button = view as MaterialButton
            // While loading, the button's icon is the progress drawable, so only a non-loading
            // icon is saved; restoring after a loading state puts back the icon from before it.
            if (!isLoading) originalDrawable = button.icon
            if (reloadProps != null) {
                // A reload value for loading wins over the component's own; when neither parses as
                // a boolean the button is not loading.
                isLoading = (reloadProps.loading ?: component.loading).asBoolean(false) == true
                updateLoading(
                    button, reloadProps.text ?: component.text
                )
                applyUIConfigs(this@FormFragment, this)
                // A reload changes only loading state, text and UI config; the click listener is
                // attached only on the first update, so reloads never add a second collector.
                return
            } else {
                // The value is reset to "no" on each first-time update, before any click can run.
                updateValue("no")
                component.onClick?.let { js ->
                    buttonClickFlow(button).debounce(
                        js.debounce?.stringInjectFromVariables()?.toLongOrNull() ?: 500L
                    ).onEach {
                        buttonClickAction(this@FormFragment, js)
                    }.launchIn(lifecycleScope)
                }
                when (component.subType) {
                    "primary" -> {
                        // Primary and secondary buttons first get the shared style, then the
                        // per-component UI config from applyUIConfigs, which is applied last so
                        // its settings take effect over the shared style.
                        uiConfigUtil.customisePrimaryButton(view as android.widget.Button)
                        isLoading = component.loading.asBoolean(false) == true
                        updateLoading(
                            button, component.text
                        )
                        applyUIConfigs(this@FormFragment, this)
                    }

                    "secondary" -> {
                        uiConfigUtil.customiseSecondaryButton(view as android.widget.Button)
                        isLoading =
                            component.loading.asBoolean(false) == true
                        updateLoading(
                            button, component.text
                        )
                        applyUIConfigs(this@FormFragment, this)
                    }

                    "tertiary" -> {
                        isLoading =
                            component.loading.asBoolean(false) == true
                        updateLoading(
                            button, component.text
                        )
                        applyUIConfigs(this@FormFragment, this)
                    }

                    else -> TODO("subType ${component.subType} is not supported")
                }
                return
            }
        }


    }

    internal inner class FileUpload(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component
    ) :
        CompView<ConstraintLayout, String>(parent, component) {

        /**
         * Items count as the same file when their names match, and as unchanged content when they
         * are equal as a whole.
         */
        val pickedFilesRvAdapter = SimpleRvAdapter<PickedFile, RecyclerView.ViewHolder>(
            { parent, _ ->
                FileItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let { object : RecyclerView.ViewHolder(it.root) {} }
            },
            { holder, item ->
                val binding = FileItemBinding.bind(holder.itemView)
                binding.ivFileIcon.setImageResource(item.fileType.iconResId)
                binding.tvFileName.text = item.name
                // Removing a file only runs evaluateJs; this binder takes nothing out of the list
                // itself.
                binding.btnRemove.setOnClickListener {
                    evaluateJs()
                }
            },
            { oldItem, newItem ->
                oldItem == newItem
            },
            { oldItem, newItem ->
                oldItem.name == newItem.name
            },
            { _, _ ->
                null
            },
            {
                // A disabled component hides each item; a missing or non-boolean disabled value
                // keeps items visible.
                if (component.disabled.asBoolean(false) == true) View.GONE
                else View.VISIBLE
            },
            { _ -> })

        /**
         * Lazy, because view exists only after inflation; reading this earlier fails.
         */
        private val binding by lazy {
            FileUploadCompBinding.bind(
                view
            )
        }

    }

}
