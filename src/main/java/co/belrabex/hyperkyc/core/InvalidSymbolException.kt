package co.belrabex.hyperkyc.core

/**
 * Error due to unrecognized variable or operator.
 */
internal class InvalidSymbolException(
    val symbol: String,
    expr: String,
    pos: Int
) :
    InvalidExpressionException(expr, pos)
