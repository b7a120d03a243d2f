package com.pelnetec.game.fragments;

/**
 * Base class for multi-game view screens
 */
public class MultiGameViewFragment extends BaseGameFragment {
}
