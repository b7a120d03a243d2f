/*
 * Declares an empty interface with no methods or constants.
 */
package com.pelnetec.game.gameswitch;

public interface GameSwitchInt {
}
