package co.belrabex.hyperkyc.core

/**
 * Internal node representation using primitive values.
 */
internal data class ValueNode(private val value: String) : Node {
    /**
     * Returns the stored string unchanged, so evaluation and printing give the same text.
     */
    override fun eval(): String = value
    override fun toString(): String = value
}
