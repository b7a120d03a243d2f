/*
 * Builds Compose AnnotatedStrings from a template in two passes: text placeholders are swapped for
 * coloured, weighted replacements, then image placeholders are swapped for inline-content slots.
 * buildCustomAnnotatedString chains the passes. buildAnnotatedStringWithWordsReplaced substitutes
 * text placeholders in list order, tracks where each replacement landed and adds the spans at the
 * end. replacePlaceholdersInAnnotatedString then walks that styled result with a forward cursor,
 * copying spans across. An image placeholder that a text placeholder overwrites in the first pass
 * is no longer found in the second.
 */
package com.pelnetec.game.uiutils

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object AnnotatedStringBuilder {

    @Composable
    fun buildAnnotatedStringWithWordsReplaced(
        baseText: String,
        placeholderValues: List<TextPlaceHolderObject>
    ): AnnotatedString {
        // Working copy that every replacement rewrites; all recorded offsets are relative to its
        // current state.
        var stringMappingCopy = baseText
        // One entry per placeholder found, holding the range of its first occurrence; entries
        // already recorded are shifted whenever a later replacement changes the text before them.
        val runningStartIndex: MutableList<ReplacementPositionsHolder> = mutableListOf()
        val resultText = AnnotatedString.Builder()

        for (stringMapping in placeholderValues) {


            // A placeholder absent from the current text is skipped and gets no style.
            if (stringMappingCopy.contains(stringMapping.placeHolder)) {

                //Current placeholder to be replaced is identified in the String
                //The styled range ends where the replacement text ends

                val placeholderStartIndex = stringMappingCopy.indexOf(stringMapping.placeHolder)
                val placeholderEndIndex = placeholderStartIndex + stringMapping.replacement.length
                // Recorded ranges are shifted when this replacement changes the length of text
                // before them.
                val lengthChange = stringMapping.replacement.length - stringMapping.placeHolder.length
                for (i in runningStartIndex.indices) {
                    val holder = runningStartIndex[i]
                    // Shift equals lengthChange times the number of occurrences of this
                    // placeholder before the recorded start. Example: "{X} won {P}" with [{P}->"50
                    // pts", {X}->"you all"] records {P} at [8,14); {X} then grows by 4, one
                    // occurrence lies before 8, so the range moves to [12,18) in "you all won 50
                    // pts".
                    val shift = lengthChange * (stringMappingCopy.substring(0, holder.startIndex)
                        .split(stringMapping.placeHolder).size - 1)
                    runningStartIndex[i] = ReplacementPositionsHolder(
                        holder.startIndex + shift, holder.endIndex + shift, holder.stringMapping
                    )
                }
                // replace swaps every occurrence, but only the first occurrence's range is
                // recorded and later styled.
                stringMappingCopy =
                    stringMappingCopy.replace(stringMapping.placeHolder, stringMapping.replacement)
                // The new range needs no shift, because it starts at the first occurrence and
                // replacing later occurrences cannot move it.
                val replacementHolder =
                    ReplacementPositionsHolder(placeholderStartIndex,placeholderEndIndex,stringMapping)
                runningStartIndex.add(replacementHolder)

            }
        }

        // Spans are added only after the fully replaced text is appended, so every recorded range
        // must already match this final string.
        resultText.append(stringMappingCopy)

        for (placeholderItem in runningStartIndex) {
            val index = placeholderItem.startIndex
            val lastIndex = placeholderItem.endIndex
            val fontWeightApplied: FontWeight = placeholderItem.stringMapping.styleConfig.fontWeight
            val textColorApplied: Color = placeholderItem.stringMapping.styleConfig.textColor

            // The end index is exclusive, so the span covers exactly the replacement's characters.
            resultText.addStyle(
                SpanStyle(textColorApplied, fontWeight = fontWeightApplied),
                index,
                lastIndex
            )
        }

        return resultText.toAnnotatedString()
    }


    @Composable
    fun buildCustomAnnotatedString(
        baseText: String,
        placeholderValues: List<TextPlaceHolderObject>,
        placeholderToImage: List<ImagePlaceHolderObject> = listOf()
    ): AnnotatedString {

        // Text placeholders are resolved first, so image placeholders must survive this pass
        // unchanged to be found next.
        val annotatedString = buildAnnotatedStringWithWordsReplaced(baseText,placeholderValues)
        return replacePlaceholdersInAnnotatedString(
            annotatedString,
            placeholderToImage
        )
    }

    @Composable
    fun replacePlaceholdersInAnnotatedString(annotatedString:AnnotatedString,placeholderToDrawable: List<ImagePlaceHolderObject>): AnnotatedString {
        val resultBuilder = AnnotatedString.Builder()
        val text = annotatedString.text
        var startIndex = 0
        // Image placeholders are matched in list order from a forward-only cursor. One that
        // appears before the previous match, or not at all, stays as plain text. Only its first
        // occurrence after the cursor is replaced.
        placeholderToDrawable.forEach {
            val placeholder = it.placeHolder
            val index = text.indexOf(placeholder, startIndex)
            if (index != -1) {
                // subSequence keeps the span styles from the text pass on the copied part.
                resultBuilder.append(annotatedString.subSequence(startIndex, index))
                // The placeholder text itself becomes the inline-content id, so the Text showing
                // this string needs an inlineContent entry under that same key.
                resultBuilder.appendInlineContent(placeholder)
                startIndex = index + placeholder.length
            }
        }

        // Copies the remaining tail, or the whole string when no image placeholder matched.
        resultBuilder.append(annotatedString.subSequence(startIndex, text.length))
        return resultBuilder.toAnnotatedString()
    }
}
