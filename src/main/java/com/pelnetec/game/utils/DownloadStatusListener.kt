package com.pelnetec.game.utils

/**
 * Empty marker interface; it declares no members, so implementing it requires nothing.
 */
interface DownloadStatusListener {
}
