/*
 * Holds a GameDef callback that discards the game it receives and returns.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.db.GameDef

private val NewLobbyGridPreviewClick4: (GameDef) -> Unit = { }
