/*
 * Immutable pairing of a file name with a DownloadCompleteListener, exposed only through plain
 * getters.
 */
package com.pelnetec.game.utils

class DownloadTrackerClass(private val fileName: String, private val listener: DownloadCompleteListener) {
        fun getFileName(): String = fileName
        fun getListener(): DownloadCompleteListener = listener
}
