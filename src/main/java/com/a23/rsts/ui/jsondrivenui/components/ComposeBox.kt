/*
 * Renders a template node as a Box whose content alignment comes from the node's alignment string,
 * composing each child through composeChildItems with the same listener.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
public fun composeBox(
    templateContents: TemplateContents,
    listener: ComponentActionListener?
) {
    val alignment = toAlignment(
        templateContents.alignment ?: ""
    )

    templateContents.run {
        val modifier = customModifier(this)
        Box(
            modifier = modifier,
            contentAlignment = alignment
        ) {
            // this@run reaches the TemplateContents past the Box scope; a null childList leaves
            // the Box empty.
            this@run.childList?.forEach {
                composeChildItems(it, listener)
            }
        }
    }

}
