/*
 * Holds an on/off flag and a time value for auto play, both readable anywhere but only assignable
 * inside the class.
 */
package com.pelnetec.game.pojo

class AutoPlayModel {
    var enable: Boolean = false
        private set

    var time: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPlayModel) return false

        if (enable != other.enable) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enable.hashCode()
        // Combines the flag's hash and the time with the usual 31 multiplier, so equal objects
        // always hash the same.
        result = 31 * result + time
        return result
    }

    override fun toString(): String {
        return "AutoPlayModel(enable=$enable, time=$time)"
    }


}
