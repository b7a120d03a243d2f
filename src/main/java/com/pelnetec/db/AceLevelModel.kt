package com.pelnetec.db

/**
 * Defaults to zero points at LEVEL0; only the level can be read back.
 */
class AceLevelModel(private var acePoints: Int=0 ,private var aceLevel: AceLevel = AceLevel.LEVEL0) {
    fun getAceLevel() = aceLevel
}
