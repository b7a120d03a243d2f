/*
 * Renders a TemplateInfo as Compose UI. A template whose type is "FAB" goes to
 * composeFloatingButton. Any other template becomes a Box holding a vertically scrolling Column,
 * whose arrangement and alignment come from the template's strings. Each entry in the template's
 * contents is handed, in list order, to composeChildItems, which picks a composable by the entry's
 * type string. The one ComponentActionListener is threaded down unchanged, and click callbacks
 * pass the tapped action item to its onComponentAction; with a null listener, clicks do nothing.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateInfo

/**
 * With a null templateInfo, the arrangement and alignment helpers get empty strings, there are no
 * contents, and the result is an empty Box styled by customModifier(null).
 */
@Composable
private fun columnComposer(templateInfo: TemplateInfo?, listener: ComponentActionListener?) {
    Box(
        modifier = customModifier(templateInfo),
        contentAlignment = Alignment.TopStart
    ) {
        // The column wraps its content and scrolls vertically, so a template taller than the Box
        // can still be reached.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = toVerticalArrangement(templateInfo?.arrangement ?: ""),
            horizontalAlignment = toHorizontalAlignment(templateInfo?.alignment ?: "")
        ) {
            // orEmpty turns null contents into no children; list order is the top-to-bottom
            // drawing order.
            templateInfo?.contents.orEmpty().forEach { templateContent ->
                composeChildItems(
                    templateContents = templateContent,
                    listener = listener
                )
            }
        }
    }
}

/**
 * The type is matched exactly and case-sensitively, so an entry whose type is null or unlisted
 * (for example "Text") emits nothing and raises no error.
 */
@Composable
fun composeChildItems(templateContents: TemplateContents, listener: ComponentActionListener?) {
    when (templateContents.type) {
        "CARD" -> {
            composeCard(
                templateContents = templateContents,
                listener = listener
            )
        }

        "ROW" -> {
            composeLazyRowBackGround(
                templateContents = templateContents,
                listener = listener
            )
        }

        "TEXT" -> {
            // Comparing with true sends a null underLine to the plain text view, the same as
            // false.
            if (templateContents.underLine == true) {
                composeUnderlinedClickableText(
                    templateContents = templateContents,
                    onClick = { actionItem ->
                        listener?.onComponentAction(
                            actionItem
                        )
                    }
                )
            } else {
                composeTextView(
                    templateContents = templateContents,
                    onClick = { actionItem ->
                        listener?.onComponentAction(
                            actionItem
                        )
                    }
                )
            }
        }

        "IMAGE" -> {
            composeImage(
                templateContents = templateContents,
                onClick = { actionItem ->
                    listener?.onComponentAction(
                        actionItem
                    )
                }
            )
        }

        "SPACERWIDTH" -> {
            // A missing width gives a zero-size spacer rather than skipping the entry; the value
            // is converted with toInt before use.
            widthSpacer(width = templateContents.width?.toInt() ?: 0)
        }

        "SPACERHEIGHT" -> {
            heightSpacer(height = templateContents.height?.toInt() ?: 0)
        }

        "HORIZONTALDIVIDER" -> {
            // A null visible counts as shown; when visible turns false, the divider animates out
            // instead of vanishing at once.
            AnimatedVisibility(visible = templateContents.visible ?: true) {
                composeHorizontalDivider(templateContents = templateContents)
            }
        }

        "VERTICALDIVIDER" -> {
            // Unlike the horizontal divider, this one ignores the visible flag and is always
            // drawn.
            composeVerticalDivider(templateContents = templateContents)
        }

        "LISTGROUP" -> {
            composeLazyColumnList(
                templateContents = templateContents,
                listener = listener
            )
        }

        "COLUMN" -> {
            composeColumnWithBackGround(
                templateContents = templateContents,
                listener = listener
            )
        }

        "BOX" -> {
            composeBox(
                templateContents = templateContents,
                listener = listener
            )
        }

        "LAZYCOLUMN" -> {
            composeLazyColumnWithBackGround(
                templateContents = templateContents,
                listener = listener
            )
        }

        "PROGRESSBAR" -> {
            composeLinearProgressBar(
                templateContents = templateContents
            )
        }

        "BUTTON" -> {
            composeButton(
                templateContents = templateContents,
                onClick = { actionItem ->
                    listener?.onComponentAction(
                        actionItem
                    )
                }
            )
        }

        "FAB" -> {
            composeFloatingButton(
                templateContents = templateContents,
                listener = listener
            )
        }
    }
}

/**
 * A null templateInfo is not "FAB", so it falls through to columnComposer and produces an empty
 * Box.
 */
@Composable
fun templateComposer(templateInfo: TemplateInfo?, listener: ComponentActionListener?) {
    // A FAB template is drawn as a floating button; every other template as a scrollable column
    if(templateInfo?.type == "FAB"){
        composeFloatingButton(templateInfo = templateInfo, listener = listener)
    }else {
        columnComposer(
            templateInfo = templateInfo,
            listener = listener
        )
    }
}
