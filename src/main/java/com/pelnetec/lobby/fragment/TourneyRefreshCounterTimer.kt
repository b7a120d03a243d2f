/*
 * Counts down, with one-second ticks that do nothing. On finish, it asks LobbyUtils to send
 * tourney home info and restarts the fragment's timer if there is one.
 */
package com.pelnetec.lobby.fragment

import android.os.CountDownTimer
import com.pelnetec.lobby.utils.LobbyUtils

class TourneyRefreshCounterTimer(millisInFuture: Long, private val webviewFragment: WebViewFragment) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(l: Long) {}
    override fun onFinish() {
        LobbyUtils.getInstance().configuredLimit
        LobbyUtils.getInstance().sendTourneyHomeInfo()
        webviewFragment.getCountDownTimer()?.start()
    }
}
