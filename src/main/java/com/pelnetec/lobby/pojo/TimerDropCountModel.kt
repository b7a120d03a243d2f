/*
 * Wraps one integer count in an immutable data class.
 */
package com.pelnetec.lobby.pojo

data class TimerDropCountModel(val count:Int){

}
