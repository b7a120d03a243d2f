/*
 * Styling data for a piece of text: a color string, the text itself and an integer font weight,
 * compared field by field.
 */
package com.pelnetec.game.pojo

class DisplayText {
    var color: String = ""
        private set

    /**
     * Only the text may be null; it starts null and hashes to 0 in that case.
     */
    var text: String? = null
        private set

    var fontWeight: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayText) return false

        if (color != other.color) return false
        if (text != other.text) return false
        if (fontWeight != other.fontWeight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + fontWeight
        return result
    }

    override fun toString(): String {
        return "DisplayText(color=$color, text=$text, fontWeight=$fontWeight)"
    }
}
