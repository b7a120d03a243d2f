package com.a23.games.upgrade;

/**
 * Marker interface; declares no members.
 */
public interface UpgradeMarker {
}
