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

internal class VideoStatementVM(
  private val videoStatementUIState: WorkflowUIState.VideoStatement,
  private val mainVM: MainVM,
  ) {

  enum class Check { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, FACE_DETECTION }

  enum class RequestType { LIVENESS, FACE_MATCH, SPEECH_TO_TEXT_MATCH, LOG_VIDEO_STATEMENT }

  internal val videoStatementConfig = videoStatementUIState.vsConfig

  private var currentStatementId = videoStatementConfig.start
  /**
   * Null when the config has no statements or no entry for the start id.
   */
  private var currentStatement = videoStatementConfig.statements?.get(currentStatementId)
  private var startTimestamp = System.currentTimeMillis()
  private var currentAnswerText = ""

  /**
   * Log payload built across statements: statement entries are appended to the list and captured
   * images are keyed by statement id and restart count.
   */
  private var finalLogMap = mutableMapOf<String, Any>(
    "videoRef" to mainVM.journeyId,
    "transactionId" to mainVM.hyperKycConfig.transactionId,
    "statements" to mutableListOf<Map<String, Any>>(),
    "images" to mutableMapOf<String, String>()
    )

  internal var isFaceDetectionPass = true
  internal var shouldListenForFaceDetection = false
  internal var isFaceDetectionTimedOut = false
  internal var isSelfieCaptured = false
  internal var isFirstStatement = true
  private var currentStatementIndex = 0

  private var noOfRestarts = 0
  private var failedCheck: Check? = null
  private var isMaximumRestartsExceeded = false

  private var faceDetectionResults = mutableMapOf<String, Boolean>()
  internal var faceDetectionTimer: Timer? = null
  private var livenessCallsDeferred = mutableMapOf<String, Deferred<Boolean>>()
  private var faceMatchCallsDeferred = mutableMapOf<String, Deferred<Boolean>>()
  private var speechToTextMatchCallsDeferred = mutableMapOf<String, Deferred<Boolean>>()
  internal var refImageUri = ""

  // Short class name of the caller, without anonymous class suffixes, limited to 23 chars before API 26
  private fun logTag(): String {
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
      ?: VideoStatementVM::class.java.canonicalName ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
      tag = matcher.replaceAll("")
    }
    // Before API 26 logcat rejects tags longer than 23 characters, so the tag is cut to that
    // length.
    if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
      tag = tag.substring(0, 23)
    }
    return tag
  }

  // Logs to HyperLogger and, for debug builds inside BelraBex apps, to logcat as well
  private fun logDebug(message: String) {
    HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag()} - $message ")
    if (!isRelease()) {
      // Reflection lookup of the host application; any failure yields an empty package name, which
      // disables logcat output.
      val packageName = runCatching {
        (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
          .invoke(null) as Application).packageName
      }.getOrDefault("")
      if (isDebug() && packageName.contains("co.belrabex")) {
        Log.println(Log.DEBUG, logTag(), "$message ")
      }
    }
  }

  private fun addDeferred(
    deferred: Deferred<Boolean>,
    requestType: RequestType,
  ) {
    logDebug("addDeferred() called with: deferred = $deferred, requestType = $requestType")
    when (requestType) {
      // Keyed by the current statement id, so a later call for the same statement and request type
      // replaces the earlier deferred.
      RequestType.LIVENESS -> livenessCallsDeferred[currentStatementId] = deferred
      RequestType.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId] = deferred
      RequestType.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId] = deferred
      else -> {}
    }
  }

  private fun addLivenessDataToLog(
    responseMap: Map<String, Any>?,
    index: Int,
  ): Boolean {
    logDebug("addLivenessDataToLog() called with: responseMap = $responseMap, index = $index")
    // The response is read as nested maps result -> details -> liveFace -> value; any missing
    // level, or a null responseMap, falls back to "no", so the statement counts as not live.
    val isLive = (responseMap as Map<String, Map<String, Map<String, Map<String, String>>>>)["result"]
      ?.get("details")?.get("liveFace")?.get("value") ?: "no"
    val liveness = mutableMapOf<String, Any>()
    liveness["results"] = mutableMapOf("live" to isLive)
    liveness["apiResponse"] = responseMap
    // The image key matches the one addImage stores under, so the log entry points at the image
    // captured for this statement and restart count.
    liveness["image"] = "${getStatementIdWithRestartCount()}_IMAGE"
    addValueInLogMap(index = index, key = "liveness", value = liveness)
    // asBoolean(false) turns the "yes"/"no" style value into the check result, defaulting to false
    // when it cannot be read.
    return isLive.asBoolean(false)
  }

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
    faceMatch["image"] = "${getStatementIdWithRestartCount()}_IMAGE"
    // The second image is always the fixed reference image key, never a per-statement capture.
    faceMatch["image2"] = "REFERENCE_IMAGE"
    addValueInLogMap(index = index, key = "faceMatch", value = faceMatch)
    return isFaceMatched.asBoolean(false)
  }

  internal fun addImage(url: String?) {
    logDebug("addImage() called with: url = $url")
    val image = when {
      url != null -> toBase64(url)
      else -> ""
    }
    (finalLogMap["images"] as MutableMap<String, String>)["${getStatementIdWithRestartCount()}_IMAGE"] = base64Header + image
  }


  companion object {
    internal const val END_OF_STATEMENTS = "END_OF_STATEMENTS"
    const val base64Header = "data:image/jpeg;base64,"
  }
}
