/*
 * Holds a GameDef click handler whose empty body ignores every call.
 */
package com.pelnetec.composelobyy.presentation.compose

import com.pelnetec.db.GameDef

private val NewLobbyGridIconsPreviewClick3: (GameDef) -> Unit = { }
