package com.pelnetec.game.utils

/**
 * Tells whether a download is running, and whether a given file is the one being downloaded.
 */
interface DownloadStatusListener {
    fun isDownloading(): Boolean
    fun isCurrentlyDownloading(fileName: String?): Boolean
}
