package com.pelnetec.rummylobby.fragment

import com.pelnetec.lobby.model.JoinGameParam

/**
 * Told what the player chose in the game confirmation sheet: the pass to join with (null for none),
 * or that the pass choice was dismissed.
 */
interface SelectedPlayPass {
    fun onPassSelected(joinGameParam: JoinGameParam?)

    fun onPassDismissed()
}
