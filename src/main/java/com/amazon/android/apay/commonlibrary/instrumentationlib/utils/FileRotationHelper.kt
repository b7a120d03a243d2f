package com.amazon.android.apay.commonlibrary.instrumentationlib.utils

import com.amazon.android.apay.commonlibrary.instrumentationlib.writer.EventFileStore

/**
 * Class processes various event files, converts them to a log file so that they can be picked by worker to publish
 */
object FileRotationHelper {

    private val TAG: String? = FileRotationHelper::class.simpleName
    /**
     * Function renames a event file of type .tmp to .log.
     * If renaming fails, the file is deleted and the exception is rethrown.
     */
    internal fun toLogFile(fileWriter: EventFileStore, currentActiveFile: String, eventType: String): String{
        // Drops the last four characters, assuming a ".tmp" suffix, e.g. "events_1.tmp" becomes
        // "events_1.log".
        val file = currentActiveFile.substring(0, currentActiveFile.length - 4) + ".log"
        // On a failed rename the source file is deleted, so its events are lost rather than
        // retried, and the caller still sees the exception.
        try {
            fileWriter.renameEvent(currentActiveFile, file, eventType)
        } catch (e: Exception) {
            fileWriter.deleteEvent(currentActiveFile, eventType)
            throw e
        }
        return file
    }

    /**
     * When there are more than {maxFiles} files, sorts the list, deletes the last file
     * and removes it from the list.
     */
    internal fun trimFiles(
        listOfFiles: MutableList<String>,
        fileWriter: EventFileStore,
        maxFiles: Int,
        eventType: String,
    ) {
        // Removes at most one file per call, so a list several entries over maxFiles stays over
        // the limit.
        if (listOfFiles.size > maxFiles) {
            // Sorts the caller's list in place; the lexically greatest name is deleted from
            // storage and from the list.
            listOfFiles.sort()
            val fileName = listOfFiles[0]
            fileWriter.deleteEvent(listOfFiles.last(), eventType)
            listOfFiles.removeLast()
        }
    }
}
