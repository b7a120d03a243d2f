/*
 * Exposes the fragment's variable substitution on strings as a plain function.
 */
package co.belrabex.hyperkyc.ui.form

internal val FormFragment.VariableInjector: (String) -> String
    get() = { text: String ->
        text.stringInjectFromVariables()
    }
