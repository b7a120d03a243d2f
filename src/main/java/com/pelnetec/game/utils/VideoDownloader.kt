/*
 * Downloads video assets one at a time through Android's DownloadManager, writing each to one
 * shared temp file in the external files directory and renaming it to the asset's name on success.
 * queueDownloads fetches the asset list and passes each asset to downloadWhenIdle, which waits
 * until no download is in flight and then calls downloadVideo. downloadVideo polls the enqueued
 * download on the calling thread until it succeeds, fails, or VideoDownloadUtils.downloadThread is
 * interrupted. currentlyDownloadingFile is the shared state: it is set when a download starts and
 * cleared on each exit path.
 */
package com.pelnetec.game.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.startup.ConfigRummy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoDownloader : DownloadStatusListener {
    private val mContext: Context = ConfigRummy.getInstance().context
    private val manager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Assigned only by isFileAvailable, so reading it before that call throws.
     */
    private lateinit var file: File
    private var dir: File? = null
    /**
     * Every download writes to this same name, so only one download at a time can use it before
     * renameTempFile moves it.
     */
    private val tempFileName = "_temp.mp4"

    /**
     * Null when idle; gates downloadWhenIdle and backs both listener overrides.
     */
    private var currentlyDownloadingFile: String? = null

    companion object {
        /**
         * The synchronized lazy delegate builds the shared instance once, even when first reached
         * from several threads.
         */
        val instance: VideoDownloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoDownloader()
        }
    }

    init {
        // dir is set during construction, so paths built afterwards are under the external files
        // directory.
        dir = ConfigRummy.getInstance().externalFilesDir
    }

    /**
     * Checks the final name, not the temp file, so a partly downloaded asset counts as absent.
     */
    fun isFileAvailable(fileName: String): Boolean {
        file = File(dir, fileName)
        DisplayUtils.getInstance().logMessage("File : $file")
        DisplayUtils.getInstance().logMessage("Does file exist: ${file.exists()}")
        return file.exists()
    }

    fun queueDownloads(initDownloads: Boolean) {
        DisplayUtils.getInstance().log(
            "Video Download",
            "inside doWork()"
        )

        DisplayUtils.getInstance().log(
            "Video Download",
            "lrVideoAssets: ${VideoDownloadUtils.getVideoAssets(initDownloads)}"
        )

        // The list is fetched a second time here after the log call above; only this copy is
        // iterated.
        val lrVideoAssets = VideoDownloadUtils.getVideoAssets(initDownloads)

        if (!lrVideoAssets.isEmpty()) {
                 lrVideoAssets.forEach {
                    try {
                        // A null entry makes !! throw, which the catch turns into a printed trace
                        // so the remaining assets still run.
                        val fileName = VideoDownloadUtils.getVideoFileName(it!!)
                        downloadWhenIdle(it.videoUrl, fileName)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
        }
    }

    @SuppressLint("Range")
    fun downloadVideo(fileUrl: String, fileName: String) {

        DisplayUtils.getInstance().log("Thread Download",
            "filename $fileName"
        )
        // Files already present or already in flight are skipped.
        if (isFileAvailable(fileName) || isCurrentlyDownloading(fileName)) {
            return
        }

        if (currentlyDownloadingFile == null) {
            currentlyDownloadingFile = fileName
        }

        // The destination is always the temp name, so success must be followed by a rename.
        val request = DownloadManager.Request(Uri.parse(fileUrl))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationInExternalFilesDir(mContext, null, tempFileName)
            .setMimeType("video/mp4")
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        val downloadId = manager.enqueue(request)

        DisplayUtils.getInstance().log("Thread Download",
            "filename $fileName"
        )
        DisplayUtils.getInstance().log("Thread Download",
            "is thread interrupted ${VideoDownloadUtils.downloadThread.isInterrupted}"
        )
        var downloading = true
        // Polling has no pause between queries and blocks the caller until the loop exits.
        while (downloading) {

            if (VideoDownloadUtils.downloadThread.isInterrupted) {
                break
            }

            val q = DownloadManager.Query().setFilterById(downloadId)
            val cursor = manager.query(q)
            // A null or empty cursor leaves downloading true, so the loop keeps polling.
            if (cursor != null && cursor.moveToFirst()) {
                val bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                // On failure the temp file is left unrenamed and the cursor is closed here because
                // break skips the close below.
                if (status == DownloadManager.STATUS_FAILED) {

                    DisplayUtils.getInstance().log("Thread Download", "$fileName - Download Failed")
                    currentlyDownloadingFile = null
                    cursor.close()
                    break
                } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    downloading = false
                }

                // For example, 2,500,000 of 10,000,000 bytes gives 25.
                val progress = ((bytesDownloaded.toFloat() / bytesTotal) * 100).toInt()
                if (status == DownloadManager.STATUS_SUCCESSFUL) {

                    val mDFListener = ConfigRummy.getInstance().getDfListener()
                    if (mDFListener != null) {
                        // This match must run before currentlyDownloadingFile is cleared below, or
                        // the listener is never notified.
                        if (mDFListener.getFileName() == currentlyDownloadingFile) {
                            mDFListener.getListener().onDownloadComplete()
                        }
                    }

                    currentlyDownloadingFile = null
                    renameTempFile(fileName)
                    DisplayUtils.getInstance().log("FileSize", "$fileName: ${getFileSizeMb(fileName)}")
                }
            }
            cursor?.close()
        }


        // Clearing on interruption releases any thread spinning in downloadWhenIdle.
        if (VideoDownloadUtils.downloadThread.isInterrupted){
            currentlyDownloadingFile = null
        }
    }

    fun downloadWhenIdle(url: String, fileName: String) {
        // Spins until the running download clears currentlyDownloadingFile.
        while (currentlyDownloadingFile != null) {
           //Delay till current download is completed
        }
        downloadVideo(url, fileName)
    }

    fun getFileSizeMb(filename: String): Double {
        val file = File(dir, filename)
        // Uses decimal megabytes: 5,000,000 bytes gives 5.0; a missing file gives 0.0.
        return file.length() / 1000000.0
    }
    override fun isDownloading(): Boolean {
        return currentlyDownloadingFile != null
    }

    override fun isCurrentlyDownloading(fileName: String?): Boolean {
        // With a null argument this returns true whenever nothing is downloading.
        return fileName == currentlyDownloadingFile
    }

    fun renameTempFile(newFileName: String){
        val oldFile = File(dir, tempFileName)
        val newFile = File(dir, newFileName)
        oldFile.renameTo(newFile)
    }

}
