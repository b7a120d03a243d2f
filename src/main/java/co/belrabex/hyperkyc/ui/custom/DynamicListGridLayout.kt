/*
 * Builds a grid from nested LinearLayouts: this view stacks horizontal rows, and each row holds
 * equally weighted vertical cells. addCell maps a flat position to a row and column using the
 * count from setNumberOfColumns, and returns an empty cell for the caller to fill. Positions must
 * be added in order from 0, because a new row always gets its first cell at column 0.
 */
package co.belrabex.hyperkyc.ui.custom

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.dpToPx
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

class DynamicListGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var numberOfColumns = 1
    init {
        orientation = VERTICAL
    }

    // Logs to HyperLogger and, in debug builds of belrabex apps, to logcat as well
    private fun logDebug(message: String) {
        // The first stack frame is logDebug itself, so the tag is this class's simple name.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: DynamicListGridLayout::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags longer than 23 characters are rejected before Android O.
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            // If the reflective lookup fails, the empty default fails the check below, so nothing
            // goes to logcat.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, tag, "$message ")
            }
        }
    }

    private fun addCellToRow(rowLayout: LinearLayout, columnIndex: Int, actualIndex: Int): LinearLayout {
        logDebug("addCellToRow called with columnIndex: $columnIndex, actualIndex: $actualIndex")
        val cell = LinearLayout(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                // A 4dp gap separates each cell from the one to its left.
                leftMargin = if (columnIndex != 0) context.dpToPx(4f) else 0
            }
            orientation = VERTICAL
        }
        rowLayout.addView(cell)
        return cell
    }

    private fun createNewRow(actualIndex: Int): LinearLayout {
        logDebug("createNewRow called with actualIndex: $actualIndex")
        val newRow = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = HORIZONTAL
            // With weightSum equal to the column count and each cell weighted 1, a cell is always
            // one column wide. For example, with 3 columns, a row of 2 cells leaves its last third
            // empty.
            weightSum = numberOfColumns.toFloat()
        }
        this@DynamicListGridLayout.addView(newRow)
        return addCellToRow(newRow, 0, actualIndex)
    }

    fun addCell(position: Int): LinearLayout {
        logDebug("addCell called with position: $position")
        val columnCount = numberOfColumns
        // With 2 columns, position 5 gives row 2, column 1. A column count of 0 makes these lines
        // throw ArithmeticException.
        val rowIndex = position / columnCount
        val columnIndex = position % columnCount

        return if (rowIndex >= getChildCount()) {
            createNewRow(position)
        } else {
            // Every child must be a row added by createNewRow.
            val existingRow = getChildAt(rowIndex) as LinearLayout
            addCellToRow(existingRow, columnIndex, position)
        }
    }

    /**
     * Existing rows keep the weightSum they were created with.
     */
    fun setNumberOfColumns(numberOfColumns: Int) {
        logDebug("setNumberOfColumns called with numberOfColumns: $numberOfColumns")
        this.numberOfColumns = numberOfColumns
    }
}
