/*
 * Request body naming a channel and the transaction ids to cancel.
 */
package com.pelnetec.lobby.domain

data class RedeemCancleRequest(val channel : String, val tnxIds : MutableList<String>)
