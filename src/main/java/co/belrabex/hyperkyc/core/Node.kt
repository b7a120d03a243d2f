package co.belrabex.hyperkyc.core

/** A node of a parsed rule expression; evaluating it gives a string ("true"/"false" for conditions). */
internal interface Node {
    fun eval(): String
}

/** An operator of the rule expressions. */
internal interface Operator
