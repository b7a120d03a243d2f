/*
 * Callback for a finished download; it receives no file name or result.
 */
package com.pelnetec.game.utils

interface DownloadCompleteListener {
         fun onDownloadComplete()
}
