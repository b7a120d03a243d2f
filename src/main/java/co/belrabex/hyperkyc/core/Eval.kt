/*
 * Parses rule expressions with a shunting-yard loop and evaluates them. parseRule scans the string
 * once, pushing operand nodes onto output and operators or '(' onto ops, and reduce pops one
 * operator and two operands into an OperatorNode. eval runs the finished tree and reads its string
 * as a boolean; every operator yields "true" or "false".
 */
package co.belrabex.hyperkyc.core

/*
 * Rule expressions of the workflow config, e.g. "'abc' == 'abc' && (2 > 1 || x != y)":
 * operands are quoted strings or bare words/numbers; operators compare (== != < <= > >=, numerically
 * when both sides are numbers) and join (&& ||); parentheses group.
 */

private fun Boolean.str() = if (this) "true" else "false"

/**
 * Sides compare by number only when both parse as numbers. "10" > "9" is true, while "10" > "9a"
 * falls back to string order and is false.
 */
private fun compare(a: String, b: String): Int {
    val x = a.toDoubleOrNull()
    val y = b.toDoubleOrNull()
    return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
}

/**
 * The scanner's firstOrNull takes the first label that matches, so "<=" and ">=" must come before
 * "<" and ">"; otherwise "a<=b" would read as "<" followed by the bare word "=b". || binds
 * loosest, then &&, then == and !=, then the ordering comparisons.
 */
internal val RULE_OPERATORS: List<BinaryBooleanOperator> = listOf(
    BinaryBooleanOperator("||", 1) { a, b -> (a.toBoolean() || b.toBoolean()).str() },
    BinaryBooleanOperator("&&", 2) { a, b -> (a.toBoolean() && b.toBoolean()).str() },
    BinaryBooleanOperator("==", 3) { a, b -> (compare(a, b) == 0).str() },
    BinaryBooleanOperator("!=", 3) { a, b -> (compare(a, b) != 0).str() },
    BinaryBooleanOperator("<=", 4) { a, b -> (compare(a, b) <= 0).str() },
    BinaryBooleanOperator(">=", 4) { a, b -> (compare(a, b) >= 0).str() },
    BinaryBooleanOperator("<", 4) { a, b -> (compare(a, b) < 0).str() },
    BinaryBooleanOperator(">", 4) { a, b -> (compare(a, b) > 0).str() },
)

/** Parses this rule expression into a tree; throws InvalidExpressionException when it is malformed. */
internal fun String.parseRule(): Node {
    val expr = this
    val output = ArrayDeque<Node>()
    val ops = ArrayDeque<Any>() // BinaryBooleanOperator or '('
    fun reduce(pos: Int) {
        val op = ops.removeLast() as BinaryBooleanOperator
        val right = output.removeLastOrNull() ?: throw InvalidExpressionException(expr, pos)
        val left = output.removeLastOrNull() ?: throw InvalidExpressionException(expr, pos)
        output.addLast(OperatorNode(left, op.action, right))
    }
    var i = 0
    // Tracks whether an operand or an operator comes next, so two operands or two operators in a
    // row are rejected.
    var expectOperand = true
    while (i < length) {
        val c = this[i]
        when {
            c.isWhitespace() -> i++
            c == '(' && expectOperand -> { ops.addLast('('); i++ }
            c == ')' && !expectOperand -> {
                while (ops.lastOrNull() is BinaryBooleanOperator) reduce(i)
                if (ops.removeLastOrNull() != '(') throw InvalidExpressionException(expr, i)
                i++
            }
            c == '\'' || c == '"' -> {
                if (!expectOperand) throw InvalidExpressionException(expr, i)
                // There are no escapes: a quoted operand ends at the next quote of the same kind.
                val end = indexOf(c, i + 1)
                if (end < 0) throw InvalidExpressionException(expr, i)
                output.addLast(ValueNode(substring(i + 1, end)))
                i = end + 1
                expectOperand = false
            }
            else -> {
                val op = RULE_OPERATORS.firstOrNull { startsWith(it.label, i) }
                if (op != null) {
                    if (expectOperand) throw InvalidSymbolException(op.label, expr, i)
                    while (true) {
                        val top = ops.lastOrNull() as? BinaryBooleanOperator ?: break
                        // Pops stacked operators that bind tighter, or equally tight when the new
                        // one is left-associative. In "a || b && c" the || stays stacked under &&,
                        // so && joins b and c first.
                        if (top.precedence > op.precedence || (top.precedence == op.precedence && op.isLeftAssociative)) reduce(i) else break
                    }
                    ops.addLast(op)
                    i += op.label.length
                    expectOperand = true
                } else {
                    if (!expectOperand) throw InvalidExpressionException(expr, i)
                    var j = i
                    // A bare operand runs up to whitespace, a parenthesis or an operator label, so
                    // "x!=y" splits into x, != and y.
                    while (j < length && !this[j].isWhitespace() && this[j] != '(' && this[j] != ')' &&
                        RULE_OPERATORS.none { startsWith(it.label, j) }) j++
                    if (j == i) throw InvalidSymbolException(c.toString(), expr, i)
                    output.addLast(ValueNode(substring(i, j)))
                    i = j
                    expectOperand = false
                }
            }
        }
    }
    if (expectOperand) throw InvalidExpressionException(expr, length)
    while (ops.isNotEmpty()) {
        if (ops.last() !is BinaryBooleanOperator) throw InvalidExpressionException(expr, length)
        reduce(length)
    }
    // Exactly one tree must remain; any other count means the expression was malformed.
    return output.singleOrNull() ?: throw InvalidExpressionException(expr, length)
}

/** Evaluates this rule expression: true when it gives "true". */
fun String.eval(): Boolean = parseRule().eval().toBoolean()
