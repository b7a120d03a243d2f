package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.data.models.WorkflowModule.Properties.Section.Component.Handler

/** Runs each of a component's dynamic handlers whose condition (the map's key) holds for the run's variables. */
internal fun FormFragment.dynamicHandlersTask(compView: FormFragment.CompView<*, *>, handlers: Map<String, Handler>) {
    handlers.forEach { (condition, handler) ->
        if (condition.stringInjectFromVariables(true).eval()) compView.processHandler(handler, true)
    }
}
