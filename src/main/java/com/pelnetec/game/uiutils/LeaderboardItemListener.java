/*
 * Callbacks a leaderboard page sends back to its host.
 */
package com.pelnetec.game.uiutils;

public interface LeaderboardItemListener {
	void onPagingToggled(boolean off);
	void onPagingLockChanged(boolean on);
	void onLeaderboardSelected(String lbID);

}
