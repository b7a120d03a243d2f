package co.belrabex.hyperkyc.ui.form

import kotlinx.coroutines.flow.drop

/** After a component is inflated: turns its change handling on; each change then runs its onChange handler. */
internal suspend fun postInflateAction(compView: FormFragment.CompView<*, *>, fragment: FormFragment) {
    compView.onChangeEnabled = true
    compView.component.onChange?.let { handler ->
        compView.onChangeFlow.drop(1).collect { compView.processHandler(handler, true) }
    }
}
