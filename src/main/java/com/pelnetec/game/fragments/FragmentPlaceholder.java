/*
 * An empty final class whose only member is a public no-argument constructor; it holds no state.
 */
package com.pelnetec.game.fragments;

public final class FragmentPlaceholder {

    public FragmentPlaceholder() {

    }

}
