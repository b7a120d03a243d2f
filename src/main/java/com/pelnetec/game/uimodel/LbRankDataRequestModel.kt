/*
 * Holds a user id and a list of lbIds as private, read-only data-class properties.
 */
package com.pelnetec.game.uimodel

data class LbRankDataRequestModel(private val userId : String, private val lbIds :List<String>)
