/*
 * AnalyticsLogger wraps every analytic event in a two-part map, the shared common properties plus
 * the event's own properties, and passes it to HyperSnapSDK under an event name from Events. The
 * typed log methods only pick that name and forward to logEvent. commonProperties is state shared
 * by all events: until setCommonProperties is called, each event carries an empty map under
 * "common". logBackPressedEvents replays a stretch of the workflow execution order backwards,
 * sending module or condition started and ended events marked with backPressed.
 */
package co.belrabex.hyperkyc.core.hv

import co.belrabex.hyperkyc.utils.extensions.logDebugInfo
import co.belrabex.hyperkyc.utils.extensions.logErrorInfo
import co.belrabex.hypersnapsdk.HyperSnapSDK

/**
 * Logs analytic events
 *
 * @property commonProperties common properties that will be attached to all analytic events
 *
 */
internal object AnalyticsLogger {

    /**
     * Event names passed as the eventKey of logEvent.
     */
    internal object Events {

        const val WEB_CORE_FLOW_LOADED = "WebCore Flow Loaded"

        // lifecycle
        const val START_WORKFLOW = "Start Workflow"
        const val END_WORKFLOW = "End Workflow"
        const val CONDITION_STARTED = "Condition Started"
        const val CONDITION_ENDED = "Condition Ended"
        const val MODULE_STARTED = "Module Started"
        const val MODULE_ENDED = "Module Ended"
        const val COUNTRY_PICKED = "CountrySelection"
        const val DOCUMENT_PICKED = "DocumentSelection"
        const val USER_SESSION_ENDED = "UserSessionEnded"

        // Web View Module
        const val WEBVIEW_LOADED = "WebView Module Loaded"

        // NFC Module
        const val NFC_MODULE = "NFC Module Ended"
        const val NFC_ERROR = "NFC Module Error"


        // app
        const val APP_BACKGROUND = "App went to Background"
        const val APP_FOREGROUND = "App came to Foreground"


        const val MODULE_USER_BACK_PRESS = "Module User Back Press"
    }

    /**
     * Property names for the maps sent with events; within this object only MODULE_ID, SOURCE_ID,
     * BACK_PRESSED, SOURCE_TYPE and NEXTSTEP are written.
     */
    internal object Keys {
        // properties
        const val STATUS = "status"
        const val COUNTRY_ID = "countryId"
        const val DOCUMENT_ID = "documentId"

        const val SOURCE_TYPE = "sourceType"
        const val SOURCE_ID = "sourceId"
        const val MODULE_ID = "moduleId"
        const val MODULE = "module"
        const val CONDITION = "condition"

        // Web View Keys
        const val TIME_TAKEN_TO_LOAD_JS = "timeTakenToLoadJs"

        // begin workflow
        const val TRANSACTION_ID = "transactionId"
        const val JOURNEY_ID = "journeyId"
        const val WORKFLOW_ID = "workflowId"
        const val MODULE_TYPE = "moduleType"
        const val MODULE_SUBTYPE = "moduleSubType"
        const val APP_ID = "appId"
        const val UNIQUE_ID = "uniqueId"
        const val RETAKE_ATTEMPTS = "retakeAttempts"

        // common properties
        const val SDK_TYPE = "sdkType"
        const val SDK_MODE = "sdkMode"
        const val SDK_VERSION = "sdkVersion"
        const val TIME_TAKEN_TO_START_WORKFLOW = "timeTakenToStartWorkflow"

        const val TIME_SPENT = "timeSpent"
        const val NEXTSTEP = "nextStep"
        const val BACK_PRESSED = "backPressed"

        const val TAG = "tag"
        const val WEB_URL = "webUrl"
    }

    /**
     * Sent unchanged under the "common" key of every event; the whole reference is replaced by
     * setCommonProperties.
     */
    private var commonProperties: Map<String, Any?> = hashMapOf()

    /**
     * Replaces the previous map entirely rather than merging, so keys missing from the new map
     * stop being sent.
     */
    internal fun setCommonProperties(properties: Map<String, Any?>) {
        logDebugInfo("setCommonProperties() called with: properties = $properties")
        commonProperties = properties
    }

    /**
     * Builds a new outer map per call, e.g. common {sdkType=X} and properties {moduleId=m1} become
     * {common={sdkType=X}, event={moduleId=m1}}, so event keys can never overwrite common keys.
     * Any Throwable from getting the SDK instance or logging is caught and written to the error
     * log instead of reaching the caller.
     */
    internal fun logEvent(eventKey: String, properties: Map<String, Any?>) {
        logDebugInfo("logEvent() called with: eventKey = $eventKey, properties = $properties")

        try {
            val map = HashMap<String, Any?>()
            map["common"] = commonProperties
            map["event"] = properties

            HyperSnapSDK.getInstance()
                .logEvent(eventKey, map)

            logDebugInfo("logEvent() event logged: $eventKey with $map")
        }
        catch (e: Throwable) {
            logErrorInfo("logEvent() failed logging analytics event", e)
        }
    }

    // region Web Core Events
    internal fun logWebViewLoaded(properties: Map<String, Any?>) {
        logDebugInfo("logWebViewLoaded() called with: properties = $properties")
        logEvent(Events.WEBVIEW_LOADED, properties)
    }
    // endregion Web Core Events

    // region Lifecycle Events
    internal fun logStartWorkflowEvent(properties: Map<String, Any?>) {
        logDebugInfo("logStartWorkflowEvent() called with: properties = $properties")
        logEvent(Events.START_WORKFLOW, properties)
    }

    internal fun logEndWorkflowEvent(properties: Map<String, Any?>) {
        logDebugInfo("logEndWorkflowEvent() called with: status = $properties")
        logEvent(Events.END_WORKFLOW, properties)
    }

    internal fun logConditionStartedEvent(properties: Map<String, Any?>) {
        logDebugInfo("logConditionStartedEvent() called with: properties = $properties")
        logEvent(Events.CONDITION_STARTED, properties)
    }

    internal fun logConditionEndedEvent(properties: Map<String, Any?>) {
        logDebugInfo("logConditionEndedEvent() called with: properties = $properties")
        logEvent(Events.CONDITION_ENDED, properties)
    }

    internal fun logModuleStartedEvent(properties: Map<String, Any?>) {
        logDebugInfo("logModuleStartedEvent() called with: properties = $properties")
        logEvent(Events.MODULE_STARTED, properties)
    }

    internal fun logModuleEndedEvent(properties: Map<String, Any?>) {
        logDebugInfo("logModuleEndedEvent() called with: properties = $properties")
        logEvent(Events.MODULE_ENDED, properties)
    }

    internal fun logModuleUserBackPressEvent(properties: Map<String, Any?>) {
        logDebugInfo("logModuleUserBackPressEvent() called with: properties = $properties")
        logEvent(Events.MODULE_USER_BACK_PRESS, properties)
    }

    internal fun logAppBackgroundEvent(properties: Map<String, Any?>) {
        logDebugInfo("logAppBackgroundEvent() called with: properties = $properties")
        logEvent(Events.APP_BACKGROUND, properties)
    }

    internal fun logAppForegroundEvent(properties: Map<String, Any?>) {
        logDebugInfo("logAppForegroundEvent() called with: properties = $properties")
        logEvent(Events.APP_FOREGROUND, properties)
    }
    // endregion Lifecycle Events

    // region NFC Events
    internal fun logNFCModuleEnded(properties: Map<String, Any?>) {
        logDebugInfo("logNFCModuleEnded() called with: properties = $properties")
        logEvent(Events.NFC_MODULE, properties)
    }

    internal fun logNFCModuleError(properties: Map<String, Any?>) {
        logDebugInfo("logNFCModuleError() called with: properties = $properties")
        logEvent(Events.NFC_ERROR, properties)
    }
    // endregion NFC Events

    internal fun logUserSessionEndEvent(status: String?) {
        logDebugInfo("logUserSessionEndEvent() called with: status = $status")
    }

    internal fun logCountryPickEvent(countryId: String?) {
        logDebugInfo("logCountryPickEvent() called with: countryId = $countryId")
    }

    internal fun logDocumentPickEvent(documentId: String?, countryId: String?, tag: String? = null) {
        logDebugInfo("logDocumentPickEvent() called with: documentId = $documentId, countryId = $countryId, tag = $tag")
    }

    // region Create Event Properties

    private fun createEventProperties(id: String): MutableMap<String, Any> {
        logDebugInfo("createEventProperties() called with: id = $id")

        // Each call returns a fresh map, so the started and ended maps for one id can get
        // different keys; moduleId and sourceId both hold the same id.
        return mutableMapOf(
            Keys.MODULE_ID to id,
            Keys.SOURCE_ID to id,
            Keys.BACK_PRESSED to true
        )
    }

    /**
     * Walks from the last entry down to indexOfPreviousModuleIdInWEO inclusive, so events come out
     * newest first. For order [a, condition_b, c] and index 1: c gets only a module started event,
     * then condition_b gets condition started and ended events with nextStep = c. An index equal
     * to the size sends nothing; the index must not be negative, or the list lookup throws.
     */
    internal fun logBackPressedEvents(workflowExecutionOrder: List<String>, indexOfPreviousModuleIdInWEO: Int) {
        logDebugInfo("logBackPressedEvents() called with: workflowExecutionOrder = $workflowExecutionOrder, indexOfPreviousModuleIdInWEO = $indexOfPreviousModuleIdInWEO")

        for (i in workflowExecutionOrder.size - 1 downTo indexOfPreviousModuleIdInWEO) {
            val moduleId = workflowExecutionOrder[i]
            val startedEventProperties = createEventProperties(moduleId)
            val endedEventProperties = createEventProperties(moduleId)

            // The last entry has no entry after it to give as nextStep, so it gets only a started
            // event and its ended map stays unsent.
            if (i == workflowExecutionOrder.size - 1) {
                logStartedWithBackPressedEvent(moduleId, startedEventProperties)
            } else {
                logStartedAndEndedWithBackPressedEvents(
                    id = moduleId,
                    eventStartedProperties = startedEventProperties,
                    eventEndedProperties = endedEventProperties,
                    nextStep = workflowExecutionOrder[i + 1]
                )
            }
        }
    }

    /**
     * Sends a started and an ended event for one step, both marked backPressed; only the ended
     * event carries nextStep, the id that followed this step in the execution order.
     */
    private fun logStartedAndEndedWithBackPressedEvents(
        id: String,
        eventStartedProperties: MutableMap<String, Any>,
        eventEndedProperties: MutableMap<String, Any>,
        nextStep: String,
    ) {
        logDebugInfo("logStartedAndEndedWithBackPressedEvents() called with: id = $id, eventStartedProperties = $eventStartedProperties, eventEndedProperties = $eventEndedProperties, nextStep = $nextStep")

        // The type comes only from the id prefix: "condition_x" is a condition, any other id,
        // including an empty one, is a module.
        val sourceType =
            if (id.startsWith("condition_")) "condition"
            else "module"

        eventStartedProperties[Keys.SOURCE_TYPE] = sourceType
        eventEndedProperties[Keys.SOURCE_TYPE] = sourceType
        eventEndedProperties[Keys.NEXTSTEP] = nextStep

        // sourceType is always one of the two values set above, so exactly one started and ended
        // pair is sent, started before ended.
        if (sourceType == "condition") {
            logConditionStartedEvent(eventStartedProperties)
            logConditionEndedEvent(eventEndedProperties)
        } else if (sourceType == "module") {
            logModuleStartedEvent(eventStartedProperties)
            logModuleEndedEvent(eventEndedProperties)
        }
    }

    /**
     * Used for the newest step in a back-press replay: adds sourceType to the map and sends only a
     * condition or module started event, with no ended event or nextStep.
     */
    private fun logStartedWithBackPressedEvent(
        id: String,
        eventProperties: MutableMap<String, Any>,
    ) {
        logDebugInfo("logStartedWithBackPressedEvent() called with: id = $id, eventProperties = $eventProperties")

        val sourceType =
            if (id.startsWith("condition_")) "condition"
            else "module"

        // Uses the same "condition_" prefix rule as logStartedAndEndedWithBackPressedEvents, so
        // both parts of a replay classify ids alike.
        eventProperties[Keys.SOURCE_TYPE] = sourceType
        if (sourceType == "condition") logConditionStartedEvent(
            eventProperties
        )
        else if (sourceType == "module") logModuleStartedEvent(
            eventProperties
        )
    }

    // endregion Create Event Properties
}
