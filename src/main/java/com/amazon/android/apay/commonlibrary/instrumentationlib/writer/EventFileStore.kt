/*
 * Stores instrumentation events as separate files in two folders under the app's internal files
 * directory, one for metric events and one for crash events. Every method picks its folder from
 * eventType: exactly "MetricEvent" selects metricDir, and any other value selects crashDir. Within
 * that folder, events are appended, read back whole as UTF-8 text, listed, timestamped, renamed or
 * deleted by file name.
 */
package com.amazon.android.apay.commonlibrary.instrumentationlib.writer

import android.content.Context

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal class EventFileStore (context: Context) {
    internal val metricDir = File(context.filesDir.toString() + "/MetricEvent")
    private val crashDir = File(context.filesDir.toString() + "/CrashEvent")

    init {
        // mkdir creates only the last folder level and just returns false when the folder already
        // exists, so building the store more than once does no harm.
        metricDir.mkdir()
        crashDir.mkdir()
    }

    fun listEvents(eventType: String): MutableList<String> {
        // list() yields null when the folder is missing or unreadable, and then the !! throws; an
        // empty folder gives an empty list, and the names come in no set order.
        return (if ("MetricEvent" == eventType) metricDir else crashDir).list()!!.toMutableList()
    }

    fun deleteEvent(fileName: String, eventType: String): Boolean {
        return File(if ("MetricEvent" == eventType) metricDir else crashDir, fileName).delete()
    }

    fun renameEvent(currFileName: String, newFileName: String, eventType: String): Boolean {
        val baseDir = if ("MetricEvent" == eventType) metricDir else crashDir
        val currentFile = File(baseDir, currFileName)
        val newFile = File(baseDir, newFileName)

        val isSuccessful = currentFile.renameTo(newFile)
        // A failed rename is thrown as an Exception, so this method never returns false to its
        // caller.
        if (!isSuccessful) {
            throw Exception("Unable to rename file from $currFileName to $newFileName")
        }
        return isSuccessful
    }

    fun getLastModified(fileName: String, eventType: String): Long {
        // Returns 0 when the file does not exist or cannot be read.
        return File(if ("MetricEvent" == eventType) metricDir else crashDir, fileName).lastModified()
    }

    fun writeEvent(fileName: String, data: String, eventType: String) {
        val baseDir = if ("MetricEvent" == eventType) metricDir else crashDir
        val file = File(baseDir, fileName)

        try {
            // The true flag appends, so repeated writes under one file name build up in the same
            // file; toByteArray encodes the data as UTF-8, which matches readEvent.
            FileOutputStream(file, true).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    bos.write(data.toByteArray())
                }
            }
        } catch (e: IOException) {
            throw Exception("Unable to write data to file with file name: $fileName and data: $data", e)
        }
    }

    fun readEvent(fileName: String, eventType: String): String {
        val baseDir = if ("MetricEvent" == eventType) metricDir else crashDir
        val file = File(baseDir, fileName)
        val stringBuilder = StringBuilder()
        try {
            FileInputStream(file).use { fis ->
                BufferedInputStream(fis).reader(Charsets.UTF_8).use { bis ->
                    var content: Int
                    while (bis.read().also { content = it } != -1) {
                        // Each read returns one char decoded from the UTF-8 written by writeEvent.
                        stringBuilder.append(content.toChar())
                    }
                }
            }
        } catch (e: IOException) {
            throw Exception("Error occured when trying to read file with file name: $fileName", e)
        }
        return stringBuilder.toString()
    }
}
