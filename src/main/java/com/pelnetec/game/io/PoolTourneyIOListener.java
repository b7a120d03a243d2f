/*
 * Tournament listener subclass that inherits every TourneyIOListener behaviour unchanged.
 */
package com.pelnetec.game.io;

public class PoolTourneyIOListener extends TourneyIOListener {



}
