package co.belrabex.hyperkyc.ui.form

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import co.belrabex.hyperkyc.R
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.FormFragmentBinding
import co.belrabex.hyperkyc.databinding.HkViewImageBinding
import co.belrabex.hyperkyc.ui.BaseFragment
import co.belrabex.hyperkyc.ui.custom.ClickableLinearLayout
import co.belrabex.hyperkyc.ui.custom.delegates.viewBinding
import co.belrabex.hyperkyc.utils.extensions.getDp
import co.belrabex.hyperkyc.utils.extensions.load
import co.belrabex.hyperkyc.utils.extensions.log
import co.belrabex.hyperkyc.utils.extensions.nullIfBlank

class FormFragment : BaseFragment() {

    companion object

    private val binding by viewBinding(FormFragmentBinding::bind)

    inner class Container(
        private val mode: Int,
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<ClickableLinearLayout, Any?>(parent, component) {

        internal var childOnClickAction: () -> Unit = {}

        // The largest top offset among the child views, if there are any
        override fun topOffset(): Int = childCompViews?.maxOf { it.topOffset() } ?: super.topOffset()

        override fun inflate(): ClickableLinearLayout {
            log("$compLogTag inflate() called")
            return (layoutInflater.inflate(R.layout.hk_view_container, null, false) as ClickableLinearLayout).apply {
                // Mode is applied directly as the LinearLayout orientation, so 0 lays children out
                // horizontally and 1 vertically; other values get no padding.
                orientation = mode
                when (mode) {
                    0 -> {
                        // In mode 0, top padding is 16dp minus the largest child top offset; an
                        // offset of 6dp gives 10dp, and an offset above 16dp makes it negative.
                        setPadding(16.getDp(), (16.getDp()) - this@Container.topOffset(), 4.getDp(), 16.getDp())
                    }
                    1 -> {
                        setPadding(16.getDp(), 16.getDp(), 16.getDp(), 4.getDp())
                    }
                }
                setBackgroundResource(R.drawable.hk_bg_rect_rounded_lt_night_blue)
                component.subComponents?.let { subComponents ->
                    childCompViews = createComponents(subComponents)
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            with(view) {
                component.onClick?.let { onClick ->
                    setInterceptTouch(true)
                    // While an onClick exists, the container intercepts child touches and handles
                    // them here; consuming ACTION_DOWN is required to receive the later ACTION_UP.
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> true
                            // On release, childOnClickAction runs before the component's own
                            // onClick handler; returning false leaves the event unconsumed after
                            // both have run.
                            MotionEvent.ACTION_UP -> {
                                childOnClickAction()
                                processHandler(onClick)
                                false
                            }
                            else -> {
                                view.isPressed = false
                                true
                            }
                        }
                    }
                }
            }
            dynamicFormUtils.customiseContainer(view, mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id))
        }
    }

    inner class Image(
        override val parent: LinearLayout,
        override val component: WorkflowModule.Properties.Section.Component,
    ) : CompView<View, Any?>(parent, component) {

        internal val binding by lazy { HkViewImageBinding.inflate(layoutInflater) }

        override fun inflate(): View = binding.root

        private fun updateViewLoadImage(url: String?) {
            log("loadImage() called with: url = [$url]")
            // Variables are injected before loading; a null, blank or blank-after-injection URL
            // leaves the current image untouched.
            url?.stringInjectFromVariablesForAny()?.nullIfBlank()?.let {
                binding.hkFormImageView.load(it)
            }
        }

        override fun updateView(reloadProps: WorkflowModule.Properties.Section.Component.Handler.ReloadProperties?) {
            log("updateView() called with: reloadProps = [$reloadProps]")
            // A reload only swaps the image source and returns early, so clickability and UI
            // customisation are not reapplied.
            if (reloadProps != null) {
                // The reload value is cast to String, so a non-string value throws
                // ClassCastException.
                reloadProps.value?.let { updateViewLoadImage(it as String) }
                return
            }
            with(binding) {
                hkFormImageView.isClickable = false
                component.value?.let { updateViewLoadImage(it as String) }
                dynamicFormUtils.customiseImage(hkFormImageView, mainVM.uiConfigData?.getDynamicFormUIConfig(moduleId, component.id))
            }
        }
    }
}
