package com.a23.rsts.listeners

import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction

/**
 * Receives the action of a template component the user tapped.
 */
interface ComponentActionListener {
    fun onComponentAction(componentAction: ComponentAction?)
}
