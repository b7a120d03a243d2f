/*
 * Compares two supported-file entries, usable wherever a two-argument Boolean predicate over them
 * is expected.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.data.models.WorkflowModule

internal object SupportedFileEquality: (
    WorkflowModule.Properties.Section.Component.SupportedFile,
    WorkflowModule.Properties.Section.Component.SupportedFile
) -> Boolean {
    override fun invoke(
        old: WorkflowModule.Properties.Section.Component.SupportedFile, new: WorkflowModule.Properties.Section.Component.SupportedFile
    ): Boolean {
        // Kotlin == calls equals, so the result follows SupportedFile's own equality definition.
        return old == new
    }
}
