/*
 * Contract for a claim-and-release flag: begin reports whether the claim succeeded, and end
 * reports whether the flag is still held.
 */
package com.pelnetec.game.gameeventmanagers;

public interface GameEventManagerInt {
	public boolean tryBeginProcess();
	public boolean endProcess(boolean isAllow);
}
