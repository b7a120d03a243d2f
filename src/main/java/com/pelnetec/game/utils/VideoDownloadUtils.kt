/*
 * Manages the Learn Rummy video files on the device. It keeps the current language's video asset
 * list, checks the rummy school config to decide whether downloads are allowed, and passes the
 * download work to VideoDownloader on a new thread. Before downloading, it compares the stored
 * (file name, version) pairs in AppDataPref with the current assets and deletes files whose
 * version changed. The file name built from order and language code is the key that links assets,
 * stored pairs and files on disk. Deletions run as fire-and-forget coroutines on Dispatchers.IO,
 * so they can still be running when later steps start.
 */
package com.pelnetec.game.utils

import android.util.Pair
import com.rensalia.models.rummySchool.RummySchoolConfig
import com.rensalia.models.rummySchool.RummySchoolLanguageModel
import com.rensalia.models.rummySchool.VideoAsset
import com.pelnetec.constants.StringConstants
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.startup.ConfigRummy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object VideoDownloadUtils {

    /**
     * Reading this before startDownloadThread has run throws UninitializedPropertyAccessException.
     * Each start replaces the reference without stopping the earlier thread.
     */
    lateinit var downloadThread: Thread

    /**
     * Set only by updateFromConfig, so it must be called before this list is read.
     */
    lateinit var rummySchoolLanguageModelsList: ArrayList<RummySchoolLanguageModel>
    private var languageModel: RummySchoolLanguageModel? = null
    private var learnRummyVideoAssets: ArrayList<VideoAsset> = ArrayList()

    fun updateLanguageModel(languageModel: RummySchoolLanguageModel) {
        this.languageModel = languageModel
        learnRummyVideoAssets = languageModel.videoAssetList
        // The sort is ascending by order, so findVideoNameByOrder and getVideoAssets(false) see
        // assets in play order.
        if (learnRummyVideoAssets.size > 1) {
            learnRummyVideoAssets.sortBy { it.order } // Sorting by order
        }
    }

    fun isDownloadEnabled(): Boolean {
        // All three conditions must hold. A null config returns false before its flags are read.
        return ConfigRummy.getInstance().rummySchoolConfig != null && ConfigRummy.getInstance().rummySchoolConfig.isLearnRummyEnabled
                && ConfigRummy.getInstance().rummySchoolConfig.isVideoInteraction
    }

    fun updateAppPrefList(onlyFirstVideos: Boolean) {
        try {
            // Each asset becomes a (file name, version) pair. For example, order 2 with language
            // "en" gives PREFIX_o2_en.mp4. The version may be null.
            val videoAssetVersions: List<Pair<String, Int?>> = getVideoAssets(onlyFirstVideos).map {
                Pair(getVideoFileName(it), it.version)
            }
            AppDataPref.getInstance()?.apply{
                // Create a mutable copy of the existing pairList
                val previousPairList = this.lrVideoAssetsList
                val mutablePairList = ArrayList(previousPairList)

                // Removals walk the unchanged previous list while editing the copy, which avoids
                // changing a list during its own iteration. Stored entries whose names are not
                // among the current assets stay, and a name that repeats keeps only its latest
                // pair.
                videoAssetVersions.forEach { videoVersion ->
                    // Remove every previous pair with the same file name
                    previousPairList.forEach { previousPair ->
                        if (previousPair.first == videoVersion.first) {
                            mutablePairList.remove(previousPair)
                        }
                    }
                    // Add the updated or new pair
                    mutablePairList.add(videoVersion)
                }

                DisplayUtils.getInstance().log("AppPrefList", "preflist: $mutablePairList")

                // Update the app preferences with the modified pairList
                AppDataPref.getInstance()?.lrVideoAssetsList = mutablePairList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun continueVideoDownloads() {
        DisplayUtils.getInstance().log("Video Download", "continueVideoDownloads")
        // Outdated files are deleted and a download starts only with a language model that has
        // assets and downloads enabled. The preference update below runs either way, and it must
        // follow deleteOutdatedVideos, which compares against the old stored versions.
        if (languageModel != null && languageModel!!.videoAssetList.isNotEmpty() && isDownloadEnabled()) {
            deleteOutdatedVideos(getVideoAssets(false))
            startDownloadThread(false)
        }
        updateAppPrefList(false)
    }

    fun updateFromConfig(rummySchoolConfig: RummySchoolConfig) {
        rummySchoolLanguageModelsList = RummySchoolLanguageModel.createLanguageModels(rummySchoolConfig)
    }

    /**
     * Internal method to perform file deletion.
     */
    fun deleteFile(prevFile: File) {
        // The result of delete is ignored, so a failed deletion is silent.
        if (prevFile.exists()) {
            prevFile.delete()
        }
    }

    /**
     * Method to delete a file by its name.
     *
     * @param fileName The name of the file to delete.
     */
    fun deleteFileByName(fileName: String) {
        // Returns before the file is removed. It does nothing if the external files directory is
        // missing or is not a directory.
        CoroutineScope(Dispatchers.IO).launch {
            val dir = ConfigRummy.getInstance().externalFilesDir
            if (dir != null && dir.exists() && dir.isDirectory) {
                val file = File(dir, fileName)
                if (file.exists() && file.isFile) {
                    file.delete()
                }
            }
        }
    }

    fun deleteTempFiles() {
        CoroutineScope(Dispatchers.IO).launch {
            val dir = ConfigRummy.getInstance().externalFilesDir
            if (dir != null) {
                // A null listing means nothing is deleted. isDownloading is checked for each file,
                // so once a download starts, the remaining temp files are kept.
                dir.listFiles()?.forEach { file ->
                    if (file.name.startsWith("_temp") && file.name.endsWith(".mp4")) {
                        if (!VideoDownloader.instance.isDownloading()) {
                            deleteFile(file)
                        }
                    }
                }
            }
        }
    }

    fun deleteOutdatedVideos(currentVideoList: ArrayList<VideoAsset>) {
        try {
            AppDataPref.getInstance()?.apply {
                val prevVideoList = lrVideoAssetsList
                DisplayUtils.getInstance().log("deleteVideosIfVersionChanged", "prevVideoList: $prevVideoList")
                currentVideoList.forEach { videoAsset ->
                    // A stored entry is matched to the current video by file name. A different
                    // version deletes the file. Videos with no stored entry are never deleted here.
                    val fileName = getVideoFileName(videoAsset)
                    // Any difference counts as changed, including a null version against a stored
                    // number. For example, stored version 3 and asset version 4 deletes that file.
                    prevVideoList.find { it?.first == fileName }?.let { prevVideo ->
                        if (videoAsset.version != prevVideo.second) {
                            DisplayUtils.getInstance().log("deleteVideosIfVersionChanged", videoAsset.toString())
                            deleteFileByName(fileName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes downloaded Learn Rummy video files, except those whose name starts with
     * LEARN_RUMMY_VIDEO_PREFIX_o1, and then resets the stored video version list.
     */
    fun deleteVideosOnPremium() {
        // deleteTempFiles launches its own coroutine, so temp cleanup runs alongside the deletions
        // below, not before them.
        CoroutineScope(Dispatchers.IO).launch {
            DisplayUtils.getInstance().log("Premium Delete", "Delete Videos on Premium is called")
            deleteTempFiles()
            val filesList = listVideoFiles()
            DisplayUtils.getInstance().log("Premium Delete", "filesList: $filesList")
            if (filesList.isNotEmpty()) {
                // Filter out the file to be kept and delete the rest
                filesList.forEach { file ->
                    if (!file.name.startsWith(StringConstants.LEARN_RUMMY_VIDEO_PREFIX + "_o1")) {
                        DisplayUtils.getInstance().log("Premium Delete", "Deleting file: $file")
                        deleteFile(file)
                    }
                }

                /* It is needed to update the preference list when
                   the video files are deleted on getting Premium */
                val currentVideoList = getVideoAssets(true)
                // Unlike updateAppPrefList, this replaces the whole stored list with the initial
                // assets' pairs, dropping every other entry. It happens only when some video file
                // was found.
                val videoAssetVersions: List<Pair<String, Int?>> = currentVideoList.map {
                    Pair(getVideoFileName(it), it.version)
                }
                AppDataPref.getInstance()?.apply {
                    lrVideoAssetsList = ArrayList(videoAssetVersions)
                }
            }
        }
    }

    fun startDownloadThread(initDownloads: Boolean) {
        DisplayUtils.getInstance().log("Video Download", "download in new thread")
        // queueDownloads runs on this new thread, so the caller is not blocked by it.
        this.downloadThread = Thread {
            runVideoDownloader(initDownloads)
        }
        this.downloadThread.start()
        // Read just after start, this normally logs false.
        DisplayUtils.getInstance().log("Thread Download", "is thread interrupted ${this.downloadThread.isInterrupted}")
    }

    fun runVideoDownloader(initDownloads: Boolean) {
        DisplayUtils.getInstance().log("Video Download", "VideoDownloader called")
        VideoDownloader.instance.queueDownloads(initDownloads)
    }

    fun getVideoFileName(videoAsset: VideoAsset): String {
        // This name is the key shared by stored version pairs, deleteFileByName and
        // listVideoFiles.
        return StringConstants.LEARN_RUMMY_VIDEO_PREFIX + "_o" + videoAsset.order + "_" +
                videoAsset.languageCode + ".mp4"
    }

    // Either the initial video assets or a copy of the current language's video assets
    fun getVideoAssets(initDownloads: Boolean): ArrayList<VideoAsset> {
       // The initial branch returns RummySchoolLanguageModel.videoAssets itself, while the other
       // branch returns a copy, so callers may change that copy freely.
       return if(initDownloads) RummySchoolLanguageModel.videoAssets else ArrayList(learnRummyVideoAssets)
    }

    fun findVideoNameByOrder(order: Int): String? {
        // Returns the first asset's title with that order, or null if none matches or no language
        // model has been set.
        val videoAsset = learnRummyVideoAssets.find { it.order == order }
        return videoAsset?.title
    }

    fun listVideoFiles(): List<File> {
        val dir = ConfigRummy.getInstance().externalFilesDir
        DisplayUtils.getInstance().log("Premium Delete", "dir: $dir")
        // Files are sorted by their File ordering. A missing directory or a failed listing gives
        // an empty list.
        return dir?.listFiles { _, name ->
            name.startsWith(StringConstants.LEARN_RUMMY_VIDEO_PREFIX)
                    && name.endsWith(".mp4")
        }?.sorted() ?: emptyList()
    }

    /**
     * Uses the initial assets and, unlike continueVideoDownloads, does not rewrite the stored
     * version list afterwards.
     */
    fun startVideoDownloads() {
        DisplayUtils.getInstance().log("Video Download", "startVideoDownloads")
        deleteTempFiles()
        if (isDownloadEnabled()) {
            // Remove outdated videos from the device
            deleteOutdatedVideos(getVideoAssets(true))
            // Start downloading Learn Rummy videos.
            startDownloadThread(true)
        }
    }
}
