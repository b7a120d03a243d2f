/*
 * Stake game service subclass whose only addition is its own log tag.
 */
package com.pelnetec.game.service;

public class GunShotGameService extends StakeGameService {
    String TAG = this.getClass().getSimpleName();
}
