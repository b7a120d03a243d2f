/*
 * Keeps one busy flag in a lazily created, process-wide singleton. It works the same way as
 * DialogGameEventManager but has its own instance and flag, so the two never block each other.
 */
package com.pelnetec.game.gameeventmanagers;

public class GameEventManager implements GameEventManagerInt {

	private static GameEventManager instance;
	private boolean inProcess;

	public static GameEventManager getInstance() {
		if (instance == null) {
			synchronized (GameEventManager.class) {
				instance = instance == null ? new GameEventManager() : instance;
			}
		}
		return instance;
	}

	@Override
	public synchronized boolean tryBeginProcess() {
		if (!inProcess) {
			inProcess = true;
			return true;
		}
		return false;
	}

	@Override
	public synchronized boolean endProcess(boolean isAllow) {
		if (isAllow) {
			inProcess = false;
		}
		return inProcess;
	}

}
