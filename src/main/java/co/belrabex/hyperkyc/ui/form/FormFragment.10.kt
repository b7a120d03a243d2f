package co.belrabex.hyperkyc.ui.form

import android.view.View
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.utils.extensions.Margin
import co.belrabex.hyperkyc.utils.extensions.dp
import co.belrabex.hyperkyc.utils.extensions.isFragmentAdded
import co.belrabex.hyperkyc.utils.extensions.toJSONString

class FormFragment : BaseFragment() {
    companion object

    private lateinit var compViews: List<CompView<out View, out Any?>>

    abstract inner class CompView<ViewType : View, ValueType> {
        lateinit var view: ViewType

        var childCompViews: List<CompView<out View, out Any?>>? = null
        var errorMessage: String? = null
        var isValid: Boolean = false
            set(value) {
                // updateIsValid sees the new value before the backing field changes, so the getter
                // still returns the old one there.
                updateIsValid(value)
                field = value
            }
        var selected: Boolean = false
        var value: ValueType? = null
        internal var onChangeEnabled: Boolean = false

        internal fun processHandler(
            handler: WorkflowModule.Properties.Section.Component.Handler,
            executeNextStep: Boolean
        ) {
            HLogger.d(
                "$compLogTag processHandler() called in $moduleId module with value: $value and handler = [${handler.toJSONString()}], executeNextStep: $executeNextStep"
            )
            // Handlers may fire after the fragment is detached, when mainVM and the views can no
            // longer be used.
            if (!isFragmentAdded()) {
                HLogger.d("processHandler: fragment not added, skipping handler")
                return
            }
            // Moving the flow forward needs both a nextStep and executeNextStep; the reload below
            // still runs either way.
            if (handler.nextStep != null && executeNextStep) {
                mainVM.hyperKycConfig.workflowConfig.modules?.find { it.id == moduleId }
                    ?.setNext(handler.nextStep)
                mainVM.flowForward()
            }
            // Keys from the reload map take precedence; reloadComponents is used only when reload
            // is null.
            val keysToIterate = handler.reload?.keys ?: handler.reloadComponents
            if (keysToIterate.isNullOrEmpty()) return
            // reload the matching components in the order of their keys
            compViews.flatMap { it.flatten() }
                .filter { it.component.id in keysToIterate }
                .sortedBy { keysToIterate.indexOf(it.component.id) }
                .forEach {
                    // A key with no reload entry, or one whose entry is empty, passes null to
                    // updateComponent.
                    it.updateComponent(handler.reload?.get(it.component.id)?.nullIfEmpty())
                }
        }

        fun render(margin: Margin) {
            HLogger.d("$compLogTag render() called with margin: $margin")
            // view must be assigned before postInflate, updateComponent and addToParent, which all
            // read the lateinit view.
            view = inflate()
            postInflate()
            updateComponent()
            addToParent(parent, view, margin)
        }

        open fun topOffset(): Int {
            return 0.dp
        }
    }
}
