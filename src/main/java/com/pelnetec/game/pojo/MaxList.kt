/*
 * Pairs an integer max with a list of strings.
 */
package com.pelnetec.game.pojo

data class MaxList(val max: Int, val list: List<String>)
