/*
 * Click action for one theme page: it records the page as the current theme index, then reports
 * the theme at that index.
 */
package com.pelnetec.game.components

import androidx.compose.runtime.MutableIntState
import com.pelnetec.game.utils.TableUtil

class ThemeSelectionAction(
    private val page: Int,
    private val onThemeSelected: (TableUtil.TableTheme) -> Unit,
    private val tableThemes: List<TableUtil.TableTheme>,
    private val currentTheme: MutableIntState
) : () -> Unit {
    override fun invoke() {
        currentTheme.intValue = page
        // page must be a valid index into tableThemes, or this throws after currentTheme has
        // already been updated.
        onThemeSelected(tableThemes[page])
    }
}
