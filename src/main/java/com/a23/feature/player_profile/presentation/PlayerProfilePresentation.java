/*
 * An empty final class with no fields or methods, so it holds no behaviour or state.
 */
package com.a23.feature.player_profile.presentation;

public final class PlayerProfilePresentation {
}
