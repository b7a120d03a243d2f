/*
 * Immutable record of gid, two counts and status; every field is required.
 */
package com.pelnetec.lobby.model

data class GLUModel (
        val gid: Int,
        val runCount : Int,
        val regCount : Int,
        val status : String
)
