package com.pelnetec.db

/**
 * Defaults to zero points at LEVEL0.
 */
class AceLevelModel(private var acePoints: Int=0 ,private var aceLevel: AceLevel = AceLevel.LEVEL0) {
    fun getAceLevel() = aceLevel
    fun getAcePoints() = acePoints
}
