/*
 * Empty final class; UIStringsProto.Builder takes it as an ignored constructor argument.
 */
package com.a23.player_profile.data.datastore;

public final class UIStringsDefaults {
}
