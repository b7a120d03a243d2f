/*
 * Defines six ace levels, each carrying a numeric level, a current display name and an older name,
 * plus three linear lookups that return null when nothing matches.
 */
package com.pelnetec.db

enum class AceLevel(val level: Int, val aceLevelName: String, val oldName: String) {

    LEVEL0(0, "None", "None"),
    LEVEL1(1, "Bronze", "Bronze"),
    LEVEL2(2, "Silver", "Silver"),
    LEVEL3(3, "Gold", "Gold"),
    LEVEL4(4, "Diamond", "Platinum"),
    LEVEL5(5, "Ambassador", "Platinum+");

    companion object {

        @JvmStatic
        fun getAceLevelByName(name: String): AceLevel? {
            for (each in values()) {
                // Compares against the enum constant name such as LEVEL4, ignoring case, not
                // aceLevelName, so "level4" gives LEVEL4 but "Diamond" gives null.
                if (each.name.equals(name, true)) return each
            }
            return null
        }

        @JvmStatic
        fun getAceLevel(level: Int): AceLevel? {
            for (each in values()) {
                if (level == each.level) return each
            }
            return null
        }


        @JvmStatic
        fun getAceLevelByOldName(oldName: String): AceLevel? {
            for (each in values()) {
                // Only LEVEL4 and LEVEL5 have old names that differ from their current ones, so
                // "platinum" yields LEVEL4 while "Platinum+" yields LEVEL5.
                if (each.oldName.equals(oldName, true)) return each
            }
            return null
        }

    }
}
