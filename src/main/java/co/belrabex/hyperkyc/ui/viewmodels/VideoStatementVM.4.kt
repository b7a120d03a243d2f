package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import co.belrabex.hyperkyc.utils.extensions.log
import com.google.gson.Gson
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VideoStatementVM(
    application: Application,
    private val repository: VideoStatementRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val mainVM: MainVM,
) : AndroidViewModel(application) {

    companion object {}

    enum class RequestType {
        LIVENESS,
        FACE_MATCH,
        SPEECH_TO_TEXT_MATCH,
        LOG_VIDEO_STATEMENT
    }

    /*API Calls*/

    fun makeLivenessAPICall(imageUri: String) {
        log("makeLivenessAPICall() called with: imageUri = $imageUri")

        // Returns with no request and no deferred when liveness is disabled.
        if (!isLivenessCheckEnabled()) {
            return
        }

        val imageFile = File(imageUri)
        val requestBody = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", imageFile.name, requestBody)
            .build()

        // Runs on a new MainScope rather than viewModelScope, so clearing the view model does not
        // cancel this upload. The deferred is handed to addDeferred before awaiting so the result
        // can be collected with the other checks.
        MainScope().launch(Dispatchers.IO) {
            async { repository.livenessDeferred(multipartBody) }.run {
                addDeferred(this, RequestType.LIVENESS)
                await()
            }
        }
    }

    fun makeFacematchAPICall(
        imageUri1: String,
        imageUri2: String,
        onFailure: () -> Unit,
        onSuccess: (apiResponse: FaceMatchResponse) -> Unit,
    ) {
        logv("imageUri1 = $imageUri1, imageUri2 = $imageUri2")

        viewModelScope.launch(dispatcherProvider.io()) {
            val imageFile1 = File(imageUri1)
            val requestBody1 =
                imageFile1.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            val imageFile2 = File(imageUri2)
            val requestBody2 =
                imageFile2.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image1", imageFile1.name, requestBody1)
                .addFormDataPart("image2", imageFile2.name, requestBody2)
                .addFormDataPart("transactionId", UUID.randomUUID().toString())
                .build()

            // The deferred is registered under FACE_MATCH before awaiting, so the pending call is
            // tracked even while this coroutine is suspended.
            val faceMatchResponse =
                async { repository.faceMatchDeferred(multipartBody, onFailure) }.run {
                    addDeferred(this, RequestType.FACE_MATCH)
                    await()
                }

            // A null response means the repository call failed; failure is reported through
            // onFailure inside the repository, so onSuccess only runs with a real result.
            if (faceMatchResponse != null) {
                onSuccess(faceMatchResponse)
            }

        }

    }

    private suspend fun makeSpeechToTextMatchAPICall(
        audioUri: String,
        text: String,
    ) {
        log("makeSpeechToTextMatchAPICall() called with: audioUri = $audioUri, text = $text")

        if (!isSpeechToTextMatchEnabled()) {
            return
        }

        val audioBase64 = toBase64(audioUri)

        val mediaType = "application/json".toMediaTypeOrNull()

        // LinkedHashMap keeps insertion order, so the JSON fields come out in the order they are
        // added here.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["audio"] = audioBase64
        params["textLanguageCode"] = mainVM.getLanguageToBeUsed(mainVM.hyperKycConfig)
        // With no country selected, an empty countryCode is sent instead of dropping the key.
        params["countryCode"] = mainVM.selectedCountry?.id ?: ""
        params["groundTruth"] = text
        params["performTextMatch"] = "yes"

        val requestBody = Gson().toJson(params).toRequestBody(mediaType)

        // Like liveness, this upload runs on its own MainScope and outlives the view model.
        MainScope().launch(Dispatchers.IO) {
            async { repository.speechDeferred(requestBody) }.run {
                addDeferred(this, RequestType.SPEECH_TO_TEXT_MATCH)
                await()
            }
        }
    }
}
