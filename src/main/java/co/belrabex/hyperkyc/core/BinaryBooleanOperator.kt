/*
 * Describes a binary operator with precedence, associativity and a string-combining action.
 */
package co.belrabex.hyperkyc.core

internal data class BinaryBooleanOperator(
    val label: String,
    val precedence: Int,
    val isLeftAssociative: Boolean = true,
    val action: (String, String) -> String
) : Operator
