package co.belrabex.hyperkyc.ui.custom.blocks

import android.graphics.Typeface

/** How each block's text field takes input: its keyboard input type and whether it can be edited. */
data class BlockEditTextConfig(
    val inputType: Int,
    val enabled: Boolean,
)

/** How a block looks: text colour, size (sp) and font, and its border colour when focused, idle and in error. */
data class BlockItemViewConfig(
    val textColor: String,
    val textSize: Int,
    val typeface: Typeface?,
    val focusedBorderColor: String,
    val borderColor: String,
    val errorBorderColor: String,
)

/** The row of blocks: how many, how many characters each holds, each one's size (px) and the text to start with. */
data class BlocksContainerConfig(
    val editTextConfig: BlockEditTextConfig,
    val itemViewConfig: BlockItemViewConfig,
    val blockCount: Int,
    val blockLength: Int,
    val blockWidth: Int,
    val blockHeight: Int,
    val text: String?,
)

/** The error line under the blocks: its colour and text size (sp). */
data class ErrorTextViewConfig(
    val textColor: String,
    val textSize: Int,
)

/** Hears the text of the blocks as it changes, and whether every block is full. */
interface BlocksViewListener {
    fun onBlocksTextChanged(text: String, isComplete: Boolean)
}

/** All of a blocks view: its row of blocks, its error line and who hears its text. */
data class BlocksViewConfig(
    val containerConfig: BlocksContainerConfig,
    val errorTextViewConfig: ErrorTextViewConfig,
    val listener: BlocksViewListener?,
)
