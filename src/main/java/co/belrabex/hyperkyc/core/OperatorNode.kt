/*
 * Evaluates a binary expression-tree node by combining both children's string results.
 */
package co.belrabex.hyperkyc.core

/**
 * Internal node representation using Operator Nodes.
 */
internal data class OperatorNode(
    private val leftNode: Node,
    private val operator: (String, String) -> String,
    private val rightNode: Node
) : Node {
    override fun eval(): String {
        // The left subtree is evaluated before the right, and each result is passed to the
        // operator in that order.
        return operator(leftNode.eval(), rightNode.eval())
    }

    override fun toString(): String {
        return "[$leftNode] ?? [$rightNode]"
    }
}
