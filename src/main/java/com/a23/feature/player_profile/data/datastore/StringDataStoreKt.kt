/*
 * Declares a Context extension that gives one DataStore of UIStringsProto, kept in ui_strings.pb
 * and encoded by UIStringsSerializer.
 */
@file:JvmName("StringDataStoreKt")

package com.a23.feature.player_profile.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.a23.player_profile.data.datastore.UIStringsProto

val Context.uiStringsDataStore: DataStore<UIStringsProto> by dataStore(
    fileName = "ui_strings.pb",
    serializer = UIStringsSerializer
)
