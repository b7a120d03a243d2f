package co.belrabex.hyperkyc.core

/** Whether the rule [expression] holds. */
@JvmName("evalExpression")
fun eval(expression: String): Boolean = expression.eval()
