package co.belrabex.hyperkyc.ui.custom.blocks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A text entered in a row of blocks (e.g. a code of 6 characters, or a number split in groups),
 * with a hint above and an error line below. Typing fills a block and moves to the next one.
 */
class BlocksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val hintView = TextView(context)
    private val blocksRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val errorView = TextView(context).apply { visibility = View.GONE }
    private val blocks = mutableListOf<EditText>()

    private var config: BlocksViewConfig? = null
    private var splitBy: String = ""
    private var allowedCharacters: String? = null
    private var onValueChanged: ((error: String?, value: String) -> Unit)? = null

    /** The text of all blocks, in order. */
    val text: String get() = blocks.joinToString("") { it.text?.toString().orEmpty() }

    init {
        orientation = VERTICAL
        addView(hintView)
        addView(blocksRow)
        addView(errorView)
    }

    fun setHint(hint: String?) {
        hintView.text = hint
        hintView.visibility = if (hint.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The text between blocks when the value is read as a whole (e.g. "-"). */
    fun setSplitBy(splitBy: String?) {
        this.splitBy = splitBy.orEmpty()
    }

    /** Only these characters can be typed (a regex character class body, e.g. "0-9A-Z"); null allows any. */
    fun setAllowedCharacters(allowedCharacters: String?) {
        this.allowedCharacters = allowedCharacters
    }

    /** Hears the value when it changes: an error when it isn't complete or has other characters, and the value joined by the split text. */
    fun setOnValueChanged(listener: (error: String?, value: String) -> Unit) {
        onValueChanged = listener
    }

    fun setError(error: String?) {
        errorView.text = error
        errorView.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
        val itemConfig = config?.containerConfig?.itemViewConfig ?: return
        blocks.forEach { it.background = border(if (error.isNullOrEmpty()) itemConfig.borderColor else itemConfig.errorBorderColor) }
    }

    /** Builds the blocks as [config] says and fills them with its start text. */
    fun generateBlocksView(config: BlocksViewConfig) {
        this.config = config
        val container = config.containerConfig
        val item = container.itemViewConfig
        errorView.setTextColor(Color.parseColor(config.errorTextViewConfig.textColor))
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.errorTextViewConfig.textSize.toFloat())
        blocksRow.removeAllViews()
        blocks.clear()
        repeat(container.blockCount) { index ->
            val block = EditText(context).apply {
                gravity = Gravity.CENTER
                inputType = container.editTextConfig.inputType
                isEnabled = container.editTextConfig.enabled
                filters = arrayOf(InputFilter.LengthFilter(container.blockLength))
                setTextColor(Color.parseColor(item.textColor))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
                item.typeface?.let { typeface = it }
                background = border(item.borderColor)
                setOnFocusChangeListener { v, hasFocus -> v.background = border(if (hasFocus) item.focusedBorderColor else item.borderColor) }
            }
            container.text?.let { text ->
                val start = index * container.blockLength
                if (start < text.length) block.setText(text.substring(start, minOf(text.length, start + container.blockLength)))
            }
            block.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if ((s?.length ?: 0) >= container.blockLength) blocks.getOrNull(index + 1)?.requestFocus()
                    onBlocksChanged()
                }
            })
            blocks.add(block)
            blocksRow.addView(block, LayoutParams(container.blockWidth, container.blockHeight).apply { marginEnd = 8 })
        }
    }

    private fun onBlocksChanged() {
        val container = config?.containerConfig ?: return
        val parts = blocks.map { it.text?.toString().orEmpty() }
        val isComplete = parts.all { it.length == container.blockLength }
        val value = parts.joinToString(splitBy)
        config?.listener?.onBlocksTextChanged(text, isComplete)
        val allowed = allowedCharacters
        val error = when {
            !isComplete -> "Enter all ${container.blockCount * container.blockLength} characters"
            allowed != null && !text.matches(Regex("[$allowed]*")) -> "Only these characters are allowed: $allowed"
            else -> null
        }
        onValueChanged?.invoke(error, value)
    }

    private fun border(color: String) = GradientDrawable().apply {
        setStroke(2, Color.parseColor(color))
        cornerRadius = 8f
    }
}
