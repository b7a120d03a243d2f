/*
 * Declares a final class with no members, so it has no state or behaviour.
 */
package com.pelnetec.rummylobby.activity;

public final class LobbyPlaceholder {
}
