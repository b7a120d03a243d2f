/*
 * Draws each child of a TemplateContents, in list order, inside a Row. The Row's modifier,
 * horizontal arrangement and vertical alignment come from the template. The listener is handed
 * down to composeChildItems.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
fun composeLazyRowBackGround(templateContents: TemplateContents, listener: ComponentActionListener?) {
    Row(modifier = customModifier(templateContents),
        horizontalArrangement = toHorizontalArrangement(templateContents.arrangement.orEmpty()),
        verticalAlignment = toVerticalAlignment(templateContents.alignment.orEmpty())
    ) {
        // childList must be non-null, or this throws during composition. An empty list yields an
        // empty Row.
        templateContents.childList!!.forEach { childContents ->
            composeChildItems(childContents, listener)
        }
    }
}
