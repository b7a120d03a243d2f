package com.pelnetec.game.io;

/**
 * Stake tournament listener with the same behaviour as TourneyIOListener.
 */
public class StakeTourneyIOListener extends TourneyIOListener {



}
