package co.belrabex.hyperkyc.core

/**
 * Errors while validating expression.
 */
internal open class InvalidExpressionException(expr: String, pos: Int) :
    Throwable("Invalid expression at $pos in $expr")
