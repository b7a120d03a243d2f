/*
 * Holds a dialog header and description as a value; equals and hashCode both compare the two
 * strings, so models with the same texts count as equal.
 */
package com.games.dialogs

class BlankHoursRestrictionDialogModel(
    val dialogHeader: String,
    val description: String
) {
    override fun toString(): String {
        return "BlankHoursRestrictionDialogModel(dialogHeader=$dialogHeader, description=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlankHoursRestrictionDialogModel) return false

        if (dialogHeader != other.dialogHeader) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Folds both string hashes together with 31, the same fields equals checks, so equal models
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = dialogHeader.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

}
