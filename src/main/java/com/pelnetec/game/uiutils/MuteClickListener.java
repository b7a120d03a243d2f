/*
 * Callback that receives the requested mute state and returns a boolean.
 */
package com.pelnetec.game.uiutils;

public interface MuteClickListener {

	boolean onMuteToggled(boolean intendedMuteState);

}
