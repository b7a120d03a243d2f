/*
 * Backs the rummy school screen. On creation it reads the school config and the shared language
 * model list, starts video downloads, and resolves the external files directory in the background.
 * Later calls resume downloads, look up video paths by order, push a preferred language into
 * settings, and switch the active language model. The language model must be switched before
 * languageModel or textSource is read.
 */
package com.pelnetec.game.fragments.viewmodels

import androidx.lifecycle.ViewModel
import com.rensalia.models.rummySchool.RummySchoolConfig
import com.rensalia.models.rummySchool.RummySchoolLanguageModel
import com.rensalia.models.rummySchool.RummySchoolTextSource
import com.pelnetec.game.utils.VideoDownloadUtils
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.startup.ConfigRummy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RummySchoolViewModel : ViewModel() {
    val rummySchoolConfig: RummySchoolConfig
    /**
     * Stays null until the IO coroutine launched in init assigns it, so readers must handle null.
     */
    var filesDir: File? = null
        private set
    /**
     * Set only by updateRummySchool; reading it or textSource before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageModel: RummySchoolLanguageModel
        private set
    lateinit var textSource: RummySchoolTextSource
        private set
    val rummySchoolLanguageModelsList: ArrayList<RummySchoolLanguageModel>

    init {
        rummySchoolConfig = ConfigRummy.getInstance().rummySchoolConfig
        // The files directory is resolved on the IO dispatcher
        CoroutineScope(Dispatchers.IO).launch {
            filesDir = ConfigRummy.getInstance().getExternalFilesDir()
        }
        rummySchoolLanguageModelsList = VideoDownloadUtils.rummySchoolLanguageModelsList
        VideoDownloadUtils.startVideoDownloads()
        DisplayUtils.getInstance().log("Video Download", rummySchoolLanguageModelsList.toString())
    }

    fun initData() {
        // Resumes downloads only when both the config and its videoAssets are present; otherwise
        // it does nothing.
        if (ConfigRummy.getInstance().rummySchoolConfig == null ||
            ConfigRummy.getInstance().rummySchoolConfig.videoAssets == null
        ) {
            return
        }
        DisplayUtils.getInstance().log("Video Download", "continue called")
        VideoDownloadUtils.continueVideoDownloads()
    }

    fun getVideoPathAt(position: Int): String? {
        return VideoDownloadUtils.findVideoNameByOrder(position)
    }

    fun setPreferredLanguage(code: String) {
        val preferencesMap: HashMap<String, Any> = HashMap()
        // The language code and the shouldUpdatePreferences flag travel together in a single map
        // to one updateSettings call.
        preferencesMap["learnRummyPreferredLanguage"] = code
        preferencesMap["shouldUpdatePreferences"] = true
        ConfigRummy.getInstance().rummyCallbacks.updateSettings(preferencesMap)
    }

    fun updateRummySchool(currentLanguageModel: RummySchoolLanguageModel) {
        languageModel = currentLanguageModel
        textSource = currentLanguageModel.textSource
        VideoDownloadUtils.updateLanguageModel(currentLanguageModel)
    }
}
