package com.pelnetec.game.service;

/**
 * Marker interface with no members; it adds no behaviour to the types that implement it.
 */
public interface UpdateGameInt {}
