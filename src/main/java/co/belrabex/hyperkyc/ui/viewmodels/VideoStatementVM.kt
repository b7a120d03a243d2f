/*
 * Runs a video statement step: it walks the configured statements as a linked chain, from the
 * configured start through each statement's next until END_OF_STATEMENTS, and builds one log of
 * the whole run in finalLogMap. For each statement, startStatement records audio, tracks face
 * detection and waits for the statement's duration, then starts a speech-to-text call. Liveness
 * and face match calls are started separately. Each background check call leaves a
 * Deferred<Boolean> in a map keyed by the statement id that was current when it started, so later
 * checks can await it. evaluate awaits the sync checks of the current statement and then moves the
 * log index on. After moveToNextStatement reaches END_OF_STATEMENTS, evaluate instead awaits the
 * async checks of every statement. When a check fails, failedCheck and the current statement are
 * set so the failing check and statement can be read back.
 */
package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.ui.models.WorkflowUIState
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import java.util.Timer
import kotlinx.coroutines.Deferred
import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.data.models.VideoStatementConfig
import co.belrabex.hyperkyc.data.models.WorkflowModule
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import co.belrabex.hyperkyc.utils.extensions.log
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.RequestBody.Companion.toRequestBody
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.utils.extensions.logE
import co.belrabex.hyperkyc.utils.extensions.toMap
import kotlinx.coroutines.CompletableDeferred
import okhttp3.RequestBody
import okhttp3.Response
import co.belrabex.hyperkyc.data.models.result.HyperKycData
import co.belrabex.hyperkyc.utils.extensions.convertSecondsToHhMmSs
import org.json.JSONObject
import android.util.Base64
import co.belrabex.hyperkyc.hvsessionrecorder.HVSessionRecorder
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import android.content.Context
import co.belrabex.hypersnapsdk.components.camera.model.FaceStateUIFlow
import kotlinx.coroutines.delay

/**
 * Holds the state of one video statement run. mainVM supplies the journey id, the run config, the
 * language, the selected country and the shared results. repository and dispatcherProvider are
 * used only by makeFacematchAPICall.
 */
internal class VideoStatementVM(
  application: Application,
  private val videoStatementUIState: WorkflowUIState.VideoStatement,
  private val mainVM: MainVM,
  private val repository: VideoStatementRepository,
  private val dispatcherProvider: DispatcherProvider,
  ) : AndroidViewModel(application) {
  /**
   * Stored in failedCheck to say which check failed, either in verifySyncCheck or in
   * verifyAsyncChecks.
   */
  enum class Check { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION }

  /**
   * Picks the deferred map in addDeferred and the log writer in sendRequest; LOG_VIDEO_STATEMENT
   * has no deferred map, so addDeferred ignores it.
   */
  enum class RequestType { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, LOG_VIDEO_STATEMENT }

  internal val videoStatementConfig = videoStatementUIState.vsConfig

  /**
   * Key into the statements map and into every per-statement result map. moveToNextStatement sets
   * it to END_OF_STATEMENTS when a statement has no next, and verifyAsyncChecks rewinds it to the
   * statement whose check failed.
   */
  private var currentStatementId = videoStatementConfig.start
  /**
   * Null when statements is null or the id is missing from it; then every enable helper returns
   * false and statementDuration falls back to its default.
   */
  private var currentStatement = videoStatementConfig.statements?.get(currentStatementId)
  private var startTimestamp = System.currentTimeMillis()
  /**
   * Used as the ground truth of the speech-to-text call and logged as statementText; sendRequest
   * copies it when the call starts.
   */
  private var currentAnswerText = ""

  /**
   * The run's log. "statements" gets one map per statement index through addValueInLogMap;
   * mutableListOf creates an ArrayList, which addValueInLogMap relies on when it casts. "images"
   * holds data URIs keyed "<id>_<restarts>_IMAGE" or "REFERENCE_IMAGE". "status" and "apiResponse"
   * are added by handleLogVideoStatementResult.
   */
  private var finalLogMap = mutableMapOf<String, Any>(
    "videoRef" to mainVM.journeyId,
    "transactionId" to mainVM.hyperKycConfig.transactionId,
    "statements" to mutableListOf<Map<String, Any>>(),
    "images" to mutableMapOf<String, String>()
    )

  /**
   * Set to false when a statement starts, and to true there if a face is already detected. Its
   * value when the statement's wait ends is recorded by setIsFaceDetectionPass.
   */
  internal var isFaceDetectionPass = true
  /**
   * True only while startStatement waits out the statement's duration.
   */
  internal var shouldListenForFaceDetection = false
  internal var isFaceDetectionTimedOut = false
  internal var isSelfieCaptured = false
  /**
   * Cleared only after evaluate passes a statement, so the reference image is put into "images"
   * only while the first statement's face match is built.
   */
  internal var isFirstStatement = true
  /**
   * Index into the "statements" log list. endStatement increments it both when a statement passes
   * and when a sync check fails, so a later attempt writes into a new map.
   */
  private var currentStatementIndex = 0

  /**
   * Appended to statement ids in log keys; with 0 restarts, statement "s1" is logged as "s1_0" and
   * its image as "s1_0_IMAGE".
   */
  private var noOfRestarts = 0
  private var failedCheck: Check? = null
  /**
   * Chooses the status of the log call: "no" when true, "yes" otherwise.
   */
  private var isMaximumRestartsExceeded = false

  /**
   * Written by setIsFaceDetectionPass only when face detection is enabled. verifySyncCheck treats
   * a missing entry as a fail, while verifyAsyncChecks fails only on a stored false.
   */
  private var faceDetectionResults = mutableMapOf<String, Boolean>()
  internal var faceDetectionTimer: Timer? = null
  /**
   * Each of these three maps keeps one Deferred per statement id. A second call for the same
   * statement replaces the first, and only the latest is awaited. The concurrent map lets the maps
   * be read and written from different threads.
   */
  private var livenessCallsDeferred: MutableMap<String, Deferred<Boolean>> = ConcurrentHashMap()
  private var faceMatchCallsDeferred: MutableMap<String, Deferred<Boolean>> = ConcurrentHashMap()
  private var speechToTextMatchCallsDeferred: MutableMap<String, Deferred<Boolean>> = ConcurrentHashMap()
  /**
   * Reference photo path, sent as image2 by makeFaceMatchAPICall when no faceMatchParams are
   * configured.
   */
  internal var refImageUri = ""

  // Short class name of the caller, without anonymous class suffixes, limited to 23 chars before API 26
  private fun logTag(): String {
    // Takes the top frame of a fresh Throwable's stack trace and keeps the part after the last
    // dot; whatever ANON_CLASS_PATTERN matches is then removed.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
      ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
      tag = matcher.replaceAll("")
    }
    // For example, a 30-character tag on API 25 is cut to its first 23 characters; on API 26 and
    // later it is left whole.
    if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      tag = tag.substring(0, 23)
    }
    return tag
  }

  // Logs to HyperLogger and, for debug builds inside BelraBex apps, to logcat as well
  private fun logDebug(message: String) {
    // HyperLogger always receives the line, in every build type.
    HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag()} - $message ")
    if (!isRelease()) {
      // The package name is read by reflection; any failure gives "", which fails the contains
      // test, so nothing goes to logcat.
      val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
          .invoke(null) as Application).packageName
      }.getOrDefault("")
      if (isDebug() && packageName.contains("co.belrabex")) {
        Log.println(Log.DEBUG, logTag(), "$message ")
      }
    }
  }

  /**
   * Keys the deferred by the statement id current at the time of the call. It must run before
   * moveToNextStatement, or the result is filed under the next statement.
   */
  private fun addDeferred(
    deferred: Deferred<Boolean>,
    requestType: RequestType,
  ) {
    logDebug("addDeferred() called with: deferred = $deferred, requestType = $requestType")
    when (requestType) {
      RequestType.LIVENESS -> livenessCallsDeferred[currentStatementId] = deferred
      RequestType.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId] = deferred
      RequestType.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId] = deferred
      else -> {}
    }
  }

  /**
   * Returns whether the liveness check passed and stores the check's block in the log entry at
   * index.
   */
  private fun addLivenessDataToLog(
    responseMap: Map<String, Any>?,
    index: Int,
  ): Boolean {
    logDebug("addLivenessDataToLog() called with: responseMap = $responseMap, index = $index")
    // Reads result.details.liveFace.value; if any level is missing, the value is "no". For
    // example, {"result":{"details":{"liveFace":{"value":"yes"}}}} gives "yes", so the method
    // returns true.
    val isLive = (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
      ?.get("details")?.get("liveFace")?.get("value") ?: "no"
    val liveness = mutableMapOf<String, Any>()
    liveness["results"] = mutableMapOf("live" to isLive)
    liveness["apiResponse"] = responseMap
    // Reuses the statementId already logged at that index, so the name matches the key addImage
    // wrote. It falls back to the current id when that entry has none.
    liveness["image"] = "${(finalLogMap["statements"] as List<Map<String, Any>>).getOrNull(index)?.get("statementId") ?: getStatementIdWithRestartCount()}_IMAGE"
    addValueInLogMap(index = index, key = "liveness", value = liveness)
    return isLive.asBoolean(false)
  }

  /**
   * Same as the liveness writer, but reads result.details.match.value and also names
   * REFERENCE_IMAGE as the second image.
   */
  private fun addFaceMatchDataToLog(
    responseMap: Map<String, Any>?,
    index: Int,
  ): Boolean {
    logDebug("addFaceMatchDataToLog() called with: responseMap = $responseMap, index = $index")
    val isFaceMatched =
      (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
        ?.get("details")?.get("match")?.get("value") ?: "no"
    val faceMatch = mutableMapOf<String, Any>()
    faceMatch["results"] = mutableMapOf("match" to isFaceMatched)
    faceMatch["apiResponse"] = responseMap
    faceMatch["image"] = "${(finalLogMap["statements"] as List<Map<String, Any>>).getOrNull(index)?.get("statementId") ?: getStatementIdWithRestartCount()}_IMAGE"
    faceMatch["image2"] = "REFERENCE_IMAGE"
    addValueInLogMap(index = index, key = "faceMatch", value = faceMatch)
    return isFaceMatched.asBoolean(false)
  }

  /**
   * Stores the image at the path under the current statement's image key; a null url stores only
   * the data URI header.
   */
  internal fun addImage(url: String?) {
    logDebug("addImage() called with: url = $url")
    val image = when {
      url != null -> toBase64(url)
      else -> ""
    }
    (finalLogMap["images"] as MutableMap<String, String>)["${getStatementIdWithRestartCount()}_IMAGE"] = base64Header + image
  }

  companion object {
    /**
     * Sentinel id that ends the chain; checkIsEndOfStatements compares against the same text.
     */
    internal const val END_OF_STATEMENTS = "END_OF_STATEMENTS"
    /**
     * Used by statementDuration when the current statement has no duration.
     */
    internal const val DEFAULT_STATEMENT_DURATION_MS = 5000L
    /**
     * Prefix that turns the Base64 JPEG data into a data URI in the images map.
     */
    const val base64Header = "data:image/jpeg;base64,"

  }

    // Tag is the caller's simple class name without anonymous class suffixes, cut to 23 chars before API 26
    private fun logTag(source: Any?): String {
        // source's class name is used only when the stack trace has no frame.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: source?.javaClass?.canonicalName
            ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    // Logs to HyperLogger and, in debug builds of apps under co.belrabex, to logcat as well
    private fun logDebug(source: Any?, message: String) {
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag(source)} - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (
                    Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication")
                        .invoke(null) as Application
                    ).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(Log.DEBUG, logTag(source), "$message ")
            }
        }
    }

    /**
     * Returns the match flag and stores statementText, speechToText and speechToTextMatching in
     * the log entry at index.
     */
    private fun addSpeechToTextMatchDataToLog(
        responseMap: Map<String, Any?>,
        index: Int,
        text: String,
    ): Boolean {
        logDebug(this, "addSpeechToTextMatchDataToLog() called with: responseMap = $responseMap, index = $index, text = $text")
        // Reads matchResult.match only if it is a real Boolean; a missing value or a value such as
        // "yes" gives false.
        val match = ((responseMap["matchResult"] as? Map<*, *>)?.get("match") as? Boolean) ?: false
        val speechToTextMatching =
            mutableMapOf<String, Any>(
                "results" to mutableMapOf("match" to match.asString()),
                "apiResponse" to responseMap,
            )
        addValueInLogMap(index, "statementText", text)
        // A missing sttOutput is logged as the text "null", because toString is called on a null
        // Any?.
        addValueInLogMap(index, "speechToText", responseMap["sttOutput"].toString())
        addValueInLogMap(index, "speechToTextMatching", speechToTextMatching)
        return match
    }

    /**
     * Appends at most one map per call, so index may be at most the current list size. For
     * example, with size 2, index 2 appends a new map and writes into it, and index 1 writes into
     * the existing map.
     */
    private fun addValueInLogMap(
        index: Int = currentStatementIndex,
        key: String,
        value: Any,
    ) {
        logDebug(this, "addValueInLogMap() called with: index = $index, key = $key, value = $value")
        // The cast needs the ArrayList that finalLogMap was built with.
        val statementsLog = finalLogMap["statements"] as ArrayList<MutableMap<String, Any>>
        if (statementsLog.size < index + 1) {
            statementsLog.add(LinkedHashMap())
        }
        statementsLog[index][key] = value
    }

    /**
     * "yes" and "no" map directly to true and false. Any other non-blank text has variables
     * injected and is evaluated as an expression. Null or blank text gives default.
     */
    private fun String?.asBoolean(default: Boolean): Boolean {
        logDebug(this, "asBoolean() called with: default = $default")
        return when {
            this == "yes" -> true
            this == "no" -> false
            !this.isNullOrBlank() -> eval(this.injectFromVariables(addQuotesIfEmpty = true))
            else -> default
        }
    }

    /**
     * Turns a Boolean into the "yes"/"no" text the log uses.
     */
    private fun Boolean.asString(): String {
        logDebug(this, "asString() called")
        return if (this) "yes" else "no"
    }

    /**
     * Adds endTimestamp to the current log entry unless the chain has ended. It always advances
     * the log index, so the next writes go to a new entry.
     */
    private fun endStatement() {
        logDebug(this, "endStatement() called")
        if (!checkIsEndOfStatements()) {
            // update end timestamp
            addValueInLogMap(key = "endTimestamp", value = formatSecondsToHHMMSS())
        }
        currentStatementIndex++
    }

    private fun callerTag(): String {
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags are limited to 23 characters before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    /**
     * A missing statement, check block or enable flag counts as disabled.
     */
    private fun isLivenessCheckEnabled(): Boolean {
        logDebug("isLivenessCheckEnabled() called")
        return currentStatement?.checks?.liveness?.enable?: false
    }

    /**
     * A missing statement, check block or enable flag counts as disabled.
     */
    private fun isSpeechToTextMatchEnabled(): Boolean {
        logDebug("isSpeechToTextMatchEnabled() called")
        return currentStatement?.checks?.speechToTextMatching?.enable?: false
    }

    /**
     * Builds the face match form and starts the call in the background. It returns at once when
     * face match is disabled for the current statement.
     */
    internal fun makeFaceMatchAPICall(imageUri: String) {
        logDebug("makeFaceMatchAPICall() called with: imageUri = $imageUri")
        if (!isFaceMatchCheckEnabled()) return

        val mediaTypes = mapOf(
            "image" to "image/jpeg"
        )

        val multipartBuilder = MultipartBody.Builder()

        if (videoStatementConfig.faceMatchParams != null) {
            // Each configured param is destructured as key, value and type.
            videoStatementConfig.faceMatchParams?.map { (key, paramValue, type) ->
                var value = paramValue

                multipartBuilder.setType(MultipartBody.FORM).run {
                    when (type) {
                        "image" -> {
                            // An image param with an empty value carries the captured photo. A
                            // non-empty value is a fixed reference path, which is also stored once
                            // as REFERENCE_IMAGE while the first statement is running.
                            value = if (value.isEmpty()) imageUri else {
                                // Insert unique key-value pairs only for the first statement
                                if (isFirstStatement) {
                                    (finalLogMap["images"] as MutableMap<String, String>)["REFERENCE_IMAGE"] =
                                        "data:image/jpeg;base64,${toBase64(value)}"
                                }
                                value
                            }

                            // The file name part is the last path segment; for example,
                            // "/files/sel.jpg" gives "sel.jpg".
                            addFormDataPart(
                                key, value.substringAfterLast("/"),
                                File(value).asRequestBody(mediaTypes[type]!!.toMediaTypeOrNull())
                            )
                        }
                        "string" -> addFormDataPart(key, value)
                        else -> TODO("unknown request param type $type")
                    }
                }
            }
        } else {
            // Without configured params, the form is type=selfie with the captured photo as image1
            // and refImageUri as image2.
            multipartBuilder.run {

                addFormDataPart("type", "selfie")

                addFormDataPart(
                    "image1", imageUri.substringAfterLast("/"),
                    File(imageUri).asRequestBody(mediaTypes["image"]!!.toMediaTypeOrNull())
                )

                addFormDataPart(
                    "image2", refImageUri.substringAfterLast("/"),
                    File(refImageUri).asRequestBody(mediaTypes["image"]!!.toMediaTypeOrNull())
                )

                // Insert unique key-value pairs only for the first statement
                if (isFirstStatement) {
                    (finalLogMap["images"] as MutableMap<String, String>)["REFERENCE_IMAGE"] =
                        "data:image/jpeg;base64,${toBase64(refImageUri)}"
                }
            }
        }

        val body = multipartBuilder.build()

        // The upload runs on IO in its own MainScope. The Deferred is stored at once under the
        // current statement for evaluate to await.
        MainScope().async(Dispatchers.IO) {
            faceMatchRequest(body)
        }.also {
            addDeferred(it, RequestType.FACE_MATCH)
        }
    }
    /*API Calls*/

    fun makeLivenessAPICall(imageUri: String) {
        log("makeLivenessAPICall() called with: imageUri = $imageUri")

        if (!isLivenessCheckEnabled()) {
            return
        }

        // The whole file goes into a single form part named "image", under the file's own name.
        val imageFile = File(imageUri)
        val requestBody = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", imageFile.name, requestBody)
            .build()

        // Runs on a new MainScope rather than viewModelScope, so clearing the view model does not
        // cancel this upload. The deferred is handed to addDeferred on the calling thread so the
        // result can be collected with the other checks.
        MainScope().async(Dispatchers.IO) { livenessRequest(multipartBody) }.run {
            addDeferred(this, RequestType.LIVENESS)
        }
    }

    /**
     * Sends two photos with a new random transactionId through the repository. onFailure is handed
     * to the repository; onSuccess runs only for a non-null response.
     */
    fun makeFacematchAPICall(
        imageUri1: String,
        imageUri2: String,
        onFailure: () -> Unit,
        onSuccess: (apiResponse: FaceMatchResponse) -> Unit,
    ) {
        // Logged at VERBOSE level to HyperLogger only.
        logv("imageUri1 = $imageUri1, imageUri2 = $imageUri2")

        viewModelScope.launch {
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

            val faceMatchResponse =
                async(dispatcherProvider.io()) { repository.faceMatchDeferred(multipartBody, onFailure) }.run {
                    // A null response or a null match flag counts as a failed face match. This
                    // Deferred replaces any stored by makeFaceMatchAPICall for the same statement.
                    addDeferred(async { this@run.await()?.match ?: false }, RequestType.FACE_MATCH)
                    await()
                }

            if (faceMatchResponse != null) {
                onSuccess(faceMatchResponse)
            }

        }

    }

    /**
     * Sends the statement's recording as Base64 in a JSON body together with the expected text,
     * and stores the pending result for the speech-to-text check.
     */
    private suspend fun makeSpeechToTextMatchAPICall(
        audioUri: String,
        text: String,
    ) {
        log("makeSpeechToTextMatchAPICall() called with: audioUri = $audioUri, text = $text")

        if (!isSpeechToTextMatchEnabled()) {
            return
        }

        // The whole audio file is read into memory before encoding.
        val audioBase64 = toBase64(audioUri)

        val mediaType = "application/json".toMediaTypeOrNull()

        // Gson writes the keys in insertion order, for example
        // {"audio":"…","textLanguageCode":"en","countryCode":"","groundTruth":"…","performTextMatch":"yes"}.
        // countryCode is "" when no country is selected.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["audio"] = audioBase64
        params["textLanguageCode"] = mainVM.getLanguageToBeUsed(mainVM.hyperKycConfig)
        params["countryCode"] = mainVM.selectedCountry?.id ?: ""
        params["groundTruth"] = text
        params["performTextMatch"] = "yes"

        val requestBody = Gson().toJson(params).toRequestBody(mediaType)

        // The Deferred is stored under the current statement, so this must run before
        // moveToNextStatement.
        MainScope().async(Dispatchers.IO) { speechToTextMatchRequest(requestBody) }.run {
            addDeferred(this, RequestType.SPEECH_TO_TEXT_MATCH)
        }
    }
    /**
     * Send a network request to a particular [url].
     * the request is made with [requestBody] and [requestType].
     * Returns true if the check passed, or if it failed but is allowed to fail.
     */
    internal suspend fun sendRequest(
        url: String?,
        requestBody: RequestBody?,
        requestType: RequestType,
    ): Boolean {
        logD(
            "sendRequest() called with: url = $url, requestBody = $requestBody, requestType = $requestType"
        )

        // Index and answer are copied before the network call suspends, so the response is logged
        // against the statement that started the call even if the run has moved on.
        val currentStatementIndex = this.currentStatementIndex
        val answerText = this.currentAnswerText

        // A CompletableDeferred accepts only its first completion and ignores later ones. The
        // final complete(false) below is therefore only a fallback.
        val deferred = CompletableDeferred<Boolean>()

        // Only a speech-to-text check can be allowed to fail, and only when its statement sets
        // allowIfCheckFailed.
        val allowIfCheckFailed =
            requestType == RequestType.SPEECH_TO_TEXT_MATCH && currentStatement?.checks?.speechToTextMatching?.allowIfCheckFailed == true

        // With no URL, no request is made and the result is just the allow flag.
        if (url.isNullOrEmpty()) {
            deferred.complete(allowIfCheckFailed)
            return deferred.await()
        }

        val headers = getHeaders(requestType)
        val result = NetworkRepo.customApiCall(
            url,
            "post",
            headers,
            requestBody
        )

        result.onSuccess { response ->
            if (response.isSuccessful) {
                logD("${requestType.name} API call successful")
                // The body can be read only once, so it is kept as text for both the map and the
                // log call.
                val responseRaw = response.body?.string().orEmpty()
                @Suppress("UNCHECKED_CAST")
                val responseMap = JSONObject(responseRaw).toMap() as Map<String, Any>

                when (requestType) {
                    RequestType.LIVENESS -> {
                        val isSuccess = addLivenessDataToLog(responseMap, currentStatementIndex)
                        if (isSuccess) deferred.complete(true)
                    }

                    RequestType.FACE_MATCH -> {
                        val isSuccess = addFaceMatchDataToLog(responseMap, currentStatementIndex)
                        if (isSuccess) deferred.complete(true)
                    }

                    RequestType.SPEECH_TO_TEXT_MATCH -> {
                        val isSuccess = addSpeechToTextMatchDataToLog(
                            responseMap,
                            currentStatementIndex,
                            answerText
                        )
                        if (isSuccess) deferred.complete(true)
                        else if (allowIfCheckFailed) deferred.complete(true)
                    }

                    // The log call's result is kept whatever the response holds, and the call
                    // always counts as done.
                    RequestType.LOG_VIDEO_STATEMENT -> {
                        val finalVideoStatus = if (isMaximumRestartsExceeded) "no" else "yes"
                        handleLogVideoStatementResult(response, finalVideoStatus, responseRaw)
                        deferred.complete(true)
                    }
                }
                // Takes effect only when no branch above completed, such as a liveness response
                // with liveFace "no".
                deferred.complete(false)
            } else {
                logE("${requestType.name} API failed: ${response.message}")
                // A failed log call is still recorded, with status "no", and counts as done.
                if (requestType == RequestType.LOG_VIDEO_STATEMENT) {
                    handleLogVideoStatementResult(response, "no", response.body?.string())
                    deferred.complete(true)
                }
                response.close()
                // For other failed checks, the result is the allow flag.
                deferred.complete(allowIfCheckFailed)
            }
        }.onFailure {
            logE("${requestType.name} API failed: ${it.message}", it)
            // An error raised by the call itself also gives the allow flag.
            deferred.complete(allowIfCheckFailed)
        }

        return deferred.await()
    }

    /**
     * Records in-frame as yes/no in the current log entry and in faceDetectionResults, but only
     * when face detection is enabled.
     */
    private fun setIsFaceDetectionPass(isPassed: Boolean) {
        logD("setIsFaceDetectionPass() called with: isPassed = $isPassed")
        if (isFaceDetectionEnabled())
            addValueInLogMap(key = "faceDetection", value = mutableMapOf<String, Any>("results" to mutableMapOf<String, Any>("inFrame" to isPassed.asString()))).also {
                faceDetectionResults[currentStatementId] = isPassed
            }
    }

    private fun startAudioRecording(filesDir: File) {
        logD("startAudioRecording() called with: filesDir = $filesDir")
        // One raw file per statement, named "<id>_raw.pcm" in the app's files directory. Nothing
        // is recorded if the recorder is absent.
        val rawAudioFile = File(filesDir, "${currentStatementId}_raw.pcm")
        HVSessionRecorder.getInstance().hvAudioRecorder?.startPartialAudioRecord(rawAudioFile)
    }

    private fun stopAudioRecording(filesDir: File): String {
        logD("stopAudioRecording() called with: filesDir = $filesDir")
        val rawAudioFile = File(filesDir, "${currentStatementId}_raw.pcm")
        // The recorder converts the raw file into "<id>-converted.wav". Its path is returned even
        // when no recorder is present.
        val encodedFile = File(filesDir, "${currentStatementId}-converted.wav")
        HVSessionRecorder.getInstance().hvAudioRecorder?.stopPartialAudioRecord(rawAudioFile, encodedFile)
        return encodedFile.absolutePath
    }

    /**
     * Reads the whole file into one array sized from file.length(). NO_WRAP keeps the Base64
     * output on a single line.
     */
    private fun toBase64(uri: String): String {
        logD("toBase64() called with: uri = $uri")
        val file = File(uri)
        val inputStream = file.inputStream()
        val data = ByteArray(file.length().toInt())
        inputStream.read(data)
        inputStream.close()
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * All four lateinit maps must be assigned before verifyAsyncChecks runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    // Returns true when every async check of every statement passed; otherwise records
    // the failed check and the statement it failed for, and returns false
    private suspend fun verifyAsyncChecks(): Boolean {
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Log tags are limited to 23 characters before API 26
        val logTag = if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag.substring(0, 23) else tag
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$logTag - verifyAsyncChecks() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // The logcat copy is written only in debug builds whose package name contains
            // co.belrabex.
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                val debugLogTag =
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag.substring(0, 23) else debugTag
                Log.println(Log.DEBUG, debugLogTag, "verifyAsyncChecks() called ")
            }
        }
        // Statements are visited in map order. For each, face detection, liveness, face match and
        // speech-to-text are tested in turn, and the first failure ends the scan.
        videoStatementConfig.statements?.forEach { (statementId, statement) ->
            statement.checks?.faceDetection?.isSync?.not()?.let { shouldFaceDetect ->
                if (shouldFaceDetect && faceDetectionResults[statementId] == false) {
                    failedCheck = Check.FACE_DETECTION
                    // The current statement is rewound to the failing one, so
                    // getCurrentStatementId and getCurrentStatement report it.
                    currentStatementId = statementId
                    currentStatement = statement
                    return false
                }
            }
            statement.checks?.liveness?.isSync?.not()?.let { shouldLivenessCheck ->
                if (shouldLivenessCheck) {
                    // A statement with no stored Deferred passes this check. Awaiting suspends
                    // until that call finishes.
                    livenessCallsDeferred[statementId]?.let { deferredCall ->
                        deferredCall.await().let { livenessCheckResult ->
                            if (livenessCheckResult.not()) {
                                failedCheck = Check.LIVENESS
                                currentStatementId = statementId
                                currentStatement = statement
                                return false
                            }
                        }
                    }
                }
            }
            statement.checks?.faceMatch?.isSync?.not()?.let { shouldFaceMatchCheck ->
                if (shouldFaceMatchCheck) {
                    faceMatchCallsDeferred[statementId]?.let { deferredCall ->
                        deferredCall.await().let { faceMatchCheckResult ->
                            if (faceMatchCheckResult.not()) {
                                failedCheck = Check.FACE_MATCH
                                currentStatementId = statementId
                                currentStatement = statement
                                return false
                            }
                        }
                    }
                }
            }
            statement.checks?.speechToTextMatching?.isSync?.not()?.let { shouldSpeechToTextMatchCheck ->
                if (shouldSpeechToTextMatchCheck) {
                    speechToTextMatchCallsDeferred[statementId]?.let { deferredCall ->
                        deferredCall.await().let { speechToTextMatchCheckResult ->
                            if (speechToTextMatchCheckResult.not()) {
                                failedCheck = Check.SPEECH_TO_TEXT_MATCH
                                currentStatementId = statementId
                                currentStatement = statement
                                return false
                            }
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Checks if the current statement is enabled, defaulting to true
     *
     * @return [Boolean]
     */
    fun checkIfStatementEnabled(): Boolean {
        logD("checkIfStatementEnabled() called")
        return currentStatement?.enable.asBoolean(true)
    }

    /**
     * This method will return a boolean based on whether the current statement id is end of statements or not
     *
     * @return Boolean
     */
    fun checkIsEndOfStatements(): Boolean {
        logD("checkIsEndOfStatements() called")
        return currentStatementId == "END_OF_STATEMENTS"
    }

    /**
     * For every check result, get deferred result and if failed end statement
     */
    private suspend fun verifySyncCheck(check: Check): Boolean {
        logD("verifySyncCheck() called with: check = $check")

        val isEnabled = when (check) {
            Check.LIVENESS -> isLivenessCheckEnabled()
            Check.FACE_MATCH -> isFaceMatchCheckEnabled()
            Check.SPEECH_TO_TEXT_MATCH -> isSpeechToTextMatchEnabled()
            Check.FACE_DETECTION -> isFaceDetectionEnabled()
        }

        val isSyncCheck = when (check) {
            Check.LIVENESS -> currentStatement?.checks?.liveness?.isSync == true
            Check.FACE_MATCH -> currentStatement?.checks?.faceMatch?.isSync == true
            Check.SPEECH_TO_TEXT_MATCH -> currentStatement?.checks?.speechToTextMatching?.isSync == true
            Check.FACE_DETECTION -> currentStatement?.checks?.faceDetection?.isSync == true
        }

        if (!isEnabled || !isSyncCheck)
            return true

        val result = when (check) {
            Check.LIVENESS -> livenessCallsDeferred[currentStatementId]?.await()
                ?: false
            Check.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId]?.await()
                ?: false
            Check.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId]?.await()
                ?: false
            // Face detection uses the stored result rather than a network call.
            Check.FACE_DETECTION -> faceDetectionResults[currentStatementId] ?: false
        }

        if (!result) {
            failedCheck = check
            // The log index still moves on, but isFirstStatement stays set, so a retried first
            // statement stores the reference image again.
            endStatement()
        }
        return result
    }

    /**
     * Verifies the checks for the current statement one after another - Face Detection, Liveness, Face Match and
     * Speech to Text Match. Once the end of the statements is reached, the async checks are verified instead.
     *
     * @return [true] if all the checks are verified for the particular statement. [false] otherwise.
     */
    suspend fun evaluate(): Boolean {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        // Tags longer than 23 characters are rejected before API 26
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - evaluate() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // Logcat output needs both a debug build and a host package containing
            // "co.belrabex"; any other app embedding this class only gets the HyperLogger line
            // above.
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "evaluate() called ")
            }
        }

        // After the last statement, only the checks marked as not sync are verified, across all
        // statements.
        if (checkIsEndOfStatements()) {
            return verifyAsyncChecks()
        }

        // Verify Sync Checks
        if (!verifySyncCheck(check = Check.FACE_DETECTION)) return false
        if (!verifySyncCheck(check = Check.LIVENESS)) return false
        if (!verifySyncCheck(check = Check.FACE_MATCH)) return false
        if (!verifySyncCheck(check = Check.SPEECH_TO_TEXT_MATCH)) return false

        // evaluate does not change the current statement; moveToNextStatement must be called to
        // reach the next one. For example, with s1 then s2, evaluating s2 and then moving on gives
        // END_OF_STATEMENTS, and the next evaluate runs the async checks.
        endStatement()
        isFirstStatement = false
        return true
    }

    /**
     * This method is used to get the current statement that is being processed.
     *
     * @return The current statement, if any.
     */
    fun getCurrentStatement(): WorkflowModule.Properties.Statement? {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - getCurrentStatement() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "getCurrentStatement() called ")
            }
        }
        return currentStatement
    }

    /**
     * This method is used to get the current statement ID.
     *
     * @return The current statement ID.
     */
    fun getCurrentStatementId(): String {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - getCurrentStatementId() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "getCurrentStatementId() called ")
            }
        }
        return currentStatementId
    }

    /**
     * This is used to get the type of check that has been failed [Check].
     *
     * @return Enum [Check] indicating the type of failure.
     */
    fun getFailedCheck(): Check? {
        val logger = HyperLogger.getInstance()
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) tag = matcher.replaceAll("")
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) tag = tag.substring(0, 23)
        logger.log(HyperLogger.Level.DEBUG, "$tag - getFailedCheck() called ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) debugTag = debugMatcher.replaceAll("")
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) debugTag = debugTag.substring(0, 23)
                Log.println(Log.DEBUG, debugTag, "getFailedCheck() called ")
            }
        }
        return failedCheck
    }

    /**
     * This is used to check if it is the first statement.
     */
    fun moveToNextStatement() {
        // Follows the current statement's next, or goes to END_OF_STATEMENTS when next is null. At
        // the sentinel, the statement lookup normally gives null.
        logDebug("moveToNextStatement() called")
        val nextStatementId = currentStatement?.next ?: END_OF_STATEMENTS
        currentStatementId = nextStatementId
        currentStatement = videoStatementConfig.statements?.get(currentStatementId)
    }

    fun observeUIState(facePreview: HVFacePreview) {
        logDebug("observeUIState() called with: facePreview = $facePreview")
        // Each call starts a collector in viewModelScope, cancelled when the view model is cleared;
        // repeated calls run parallel collectors on the main thread.
        viewModelScope.launch {
            observeUIState(this, facePreview)
        }
    }

    /**
     * Must be set before startStatement finishes, because the speech-to-text call sends it as
     * groundTruth.
     */
    fun setCurrentAnswerText(text: String) {
        logDebug("setCurrentAnswerText() called with: text = $text")
        currentAnswerText = text
    }

    fun setStartTimestamp(timeStamp: Long) {
        logDebug("setStartTimestamp() called with: timeStamp = $timeStamp")
        startTimestamp = timeStamp
    }

    /** How long the current statement is recorded (ms): its configured duration. */
    internal var statementDuration: Long = DEFAULT_STATEMENT_DURATION_MS
        get() = currentStatement?.duration ?: field
        private set

    suspend fun startStatement(context: Context, facePreview: HVFacePreview) {
        logD("startStatement() called with: context = $context, facePreview = $facePreview")
        // The first write for a new index appends that statement's log entry.
        addValueInLogMap(key = "statementId", value = getStatementIdWithRestartCount())
        addValueInLogMap(key = "startTimestamp", value = formatSecondsToHHMMSS())
        val appFilesDir = context.filesDir
        // Start audio recording
        startAudioRecording(appFilesDir)
        // Resets the per-statement flags before the wait begins.
        shouldListenForFaceDetection = true
        isFaceDetectionPass = false
        isSelfieCaptured = false
        isFaceDetectionTimedOut = false
        // face already detected: capture the selfie immediately
        if (facePreview.uiStateFlow.value == FaceStateUIFlow.Detected) {
            isFaceDetectionPass = true
            facePreview.clickPicture()
        }

        // Suspends for the statement's duration; the internal flags can be changed from outside
        // during this wait.
        delay(statementDuration)


        // With no selfie taken, face detection fails when it is enabled.
        if (!isSelfieCaptured)
            handleSelfieNotCaptured()

        // Face detection stops counting before its result is recorded.
        shouldListenForFaceDetection = false
        setIsFaceDetectionPass(isFaceDetectionPass)
        // Stop audio recording and make speech to text match api call once the video duration has passed


        val audioPath = stopAudioRecording(context.filesDir)

        // Make speech to text match API call

        makeSpeechToTextMatchAPICall(audioPath, currentAnswerText)

    }


    /**
     * Writes only to HyperLogger, never to logcat.
     */
    private fun logv(message: String) {
        HyperLogger.getInstance().log(HyperLogger.Level.VERBOSE, "${logTag()} - $message ")
    }

    /** The current statement's id with the number of restarts, so each attempt's entries stay apart. */
    internal fun getStatementIdWithRestartCount(): String = "${currentStatementId}_$noOfRestarts"

    /** The time of day now as HH:mm:ss, for the log's timestamps. */
    private fun formatSecondsToHHMMSS(): String = (System.currentTimeMillis() / 1000).convertSecondsToHhMmSs()

    /**
     * A missing statement, check block or flag counts as disabled.
     */
    private fun isFaceMatchCheckEnabled(): Boolean = currentStatement?.checks?.faceMatch?.enable ?: false

    internal fun isFaceDetectionEnabled(): Boolean = currentStatement?.checks?.faceDetection?.enable ?: false

    internal val isFaceDetectionEnabled: Boolean
        /**
         * The JVM name keeps this getter apart from the isFaceDetectionEnabled() function, which
         * would otherwise have the same JVM signature.
         */
        @JvmName("faceDetectionEnabled") get() = isFaceDetectionEnabled()

    /** How long (ms) a face may be out of frame before the statement's face detection fails. */
    internal val faceDetectionTimeout: Long get() = videoStatementConfig.faceDetectionTimeout

    /** No selfie was taken during the statement: its face detection fails when it is on. */
    private fun handleSelfieNotCaptured() {
        logD("handleSelfieNotCaptured() called")
        // Has no effect when face detection is disabled.
        if (isFaceDetectionEnabled()) isFaceDetectionPass = false
    }

    /**
     * Variable substitution is done by mainVM; asBoolean uses it before evaluating an expression.
     */
    private fun String.injectFromVariables(addQuotesIfEmpty: Boolean): String =
        mainVM.stringInjectFromVariables(this, addQuotesIfEmpty)

    /** The headers of the check calls: the run's credentials and transaction. */
    private fun getHeaders(requestType: RequestType): Map<String, String> {
        logD("getHeaders() called with: requestType = $requestType")
        val config = mainVM.hyperKycConfig
        // appId, appKey and the bearer token are added only when set; transactionId is always
        // sent. For example, with only a token, the headers are Authorization and transactionId.
        return buildMap {
            config.appId?.let { put("appId", it) }
            config.appKey?.let { put("appKey", it) }
            config.accessToken?.let { put("Authorization", "Bearer $it") }
            put("transactionId", config.transactionId)
        }
    }

    /** Keeps the result of the video statement's log call in the run's results, with its status. */
    private fun handleLogVideoStatementResult(response: Response, finalVideoStatus: String, responseRaw: String?) {
        logD("handleLogVideoStatementResult() called with: code = ${response.code}, status = $finalVideoStatus")
        // Adds one result entry tagged with this step's tag to the run's shared results.
        mainVM.hyperKycData.videoStatementResultList.add(HyperKycData.VideoStatementResult(tag = videoStatementUIState.tag))
        finalLogMap["status"] = finalVideoStatus
        // A null body leaves any earlier apiResponse in place.
        responseRaw?.let { finalLogMap["apiResponse"] = it }
    }
}
