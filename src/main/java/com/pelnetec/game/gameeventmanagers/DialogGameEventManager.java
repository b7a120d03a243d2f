/*
 * Keeps one busy flag in a lazily created, process-wide singleton. tryBeginProcess claims the flag
 * and endProcess releases it, so only one caller at a time gets true until a release. Its state is
 * separate from GameEventManager's flag.
 */
package com.pelnetec.game.gameeventmanagers;

public class DialogGameEventManager implements GameEventManagerInt {

	private static DialogGameEventManager instance;
	private boolean inProcess;

	public static DialogGameEventManager getInstance() {
		if (instance == null) {
			synchronized (DialogGameEventManager.class) {
				instance = instance == null ? new DialogGameEventManager() : instance;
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
