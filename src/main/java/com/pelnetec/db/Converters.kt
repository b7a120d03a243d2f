/*
 * Room converters that store a list of ace level integers as one string such as [AL1_AL3] and
 * parse it back; a null or empty list is stored as [] and read back as an empty list.
 */
package com.pelnetec.db

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun encodeAceLevels(aceLevels: List<Int>?): String {
        if (aceLevels.isNullOrEmpty()) return "[]"
        var string = "["
        for (each in aceLevels) {
            string += "AL" + each + "_"
        }
        // Drops the trailing underscore, so [1, 3] builds "[AL1_AL3_" and ends as "[AL1_AL3]".
        string = string.dropLast(1) + "]"
        return string
    }

    @TypeConverter
    fun decodeAceLevels(aceLevelsEncoded: String?): List<Int> {
        if (aceLevelsEncoded.isNullOrEmpty() || aceLevelsEncoded.equals("[]", true)) return emptyList()
        val removedFrame = aceLevelsEncoded.replace("[", "", false).replace("]", "", false)
        val levelCodes = removedFrame.split("_")
        val result = mutableListOf<Int>()
        for (each in levelCodes) {
            // A negative level survives the round trip, since "AL-1" becomes "-1"; toInt throws
            // NumberFormatException on any piece that is not an integer once AL is removed.
            result.add(each.replace("AL", "", false).toInt())
        }
        return result
    }
}
