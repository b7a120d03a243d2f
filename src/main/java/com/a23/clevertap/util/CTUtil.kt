/*
 * Wraps one shared CleverTap SDK instance behind fire-and-forget calls that each return the
 * coroutine Job doing the work, so callers may ignore it or join it. initSDK sets
 * cleverTapInstance, and every other method reaches the SDK through that field with a safe call,
 * so it quietly does nothing while the field is still null. Until the instance exists, work is
 * routed to a lane that runs one block at a time, and afterwards to the shared Default pool.
 * initCallbacks wires SDK listeners so push, in-app button and inbox callbacks are forwarded to
 * ctCommunications.
 */
package com.a23.clevertap.util

import android.annotation.SuppressLint
import android.content.Context
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CTUtil {
    /**
     * Receiver for every forwarded SDK callback; the listeners read this field when they fire, not
     * when they are registered, so replacing it redirects later callbacks.
     */
    var ctCommunications: CleverTapEvents? = null
    @SuppressLint("StaticFieldLeak")
    var cleverTapInstance: CleverTapAPI? = null

    private lateinit var inAppNotificationButtonListener: InAppNotificationButtonListener

    /**
     * Parallelism of 1 means blocks launched here never overlap, so a block launched after initSDK
     * does not run alongside the assignment of cleverTapInstance.
     */
    private val singleScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1))
    private val defaultScope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns null both when the property is absent and when initSDK has not yet set the instance.
     */
    fun getValue(key: String): Any? {
        return cleverTapInstance?.getProperty(key)
    }

    /**
     * Falls back to a new empty list when there is no instance, so callers never receive null.
     */
    fun getInboxMessages(): ArrayList<CTInboxMessage> {
        return cleverTapInstance?.unreadInboxMessages ?: arrayListOf()
    }

    fun getAllInboxMessages(): ArrayList<CTInboxMessage> {
        return cleverTapInstance?.allInboxMessages ?: arrayListOf()
    }

    /**
     * The scope is picked when this is called: before initSDK finishes it goes to the
     * one-at-a-time lane, otherwise to the Default pool.
     */
    fun initCallbacks(ctCommunications: CleverTapEvents?): Job {
        return scope.launch {
            CTUtil.ctCommunications = ctCommunications

            CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())

            // Each listener is registered only if the instance already exists; with a null
            // instance these lines are skipped and nothing is forwarded.
            cleverTapInstance?.setCTPushAmpListener { bundle -> CTUtil.ctCommunications?.handleExtras(bundle) }
            cleverTapInstance?.setCTPushNotificationListener { map -> CTUtil.ctCommunications?.recordObjectEvent(map) }

            inAppNotificationButtonListener = InAppNotificationButtonListener { hashMap: HashMap<String, String> ->
                CTUtil.ctCommunications?.recordStringEvent(hashMap)
            }
            cleverTapInstance?.setInAppNotificationButtonListener(inAppNotificationButtonListener)

            // Register for inbox callbacks
            cleverTapInstance?.setCTNotificationInboxListener(CallbackForwarder())
            CTUtil.ctCommunications?.onPause()
        }
    }

    /**
     * Always launched on the one-at-a-time lane, whatever the current value of cleverTapInstance.
     */
    fun initSDK(applicationContext: Context): Job {
        return singleScope.launch {
            cleverTapInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        }
    }

    // Initialize Inbox
    fun initializeInbox():  Job {
        return scope.launch {
            cleverTapInstance?.initializeInbox()
        }
    }

    // Push Inbox notification click event
    fun notificationClicked(messageID: String?): Job {
        return scope.launch {
            cleverTapInstance?.pushInboxNotificationClickedEvent(messageID)
        }
    }

    // Push Inbox notification deleted
    fun notificationDelete(messageID: String?): Job {
        return scope.launch {
            cleverTapInstance?.deleteInboxMessage(messageID)
        }
    }

    // Push Inbox notification viewed event
    fun notificationViewed(messageID: String?): Job {
        return scope.launch {
            cleverTapInstance?.pushInboxNotificationViewedEvent(messageID)

            cleverTapInstance?.markReadInboxMessage(messageID)
        }
    }

    // Get cleverTap ID
    fun obtainIDAsync(callback: (String?) -> Any?) : Job {
        // If the instance is still null when the block runs, the callback is invoked with null
        // instead of being skipped.
        return scope.launch {
             callback(cleverTapInstance?.cleverTapID)
        }
    }

    /**
     * Runs synchronously on the caller's thread, and the listener is silently dropped when
     * cleverTapInstance is null.
     */
    fun addOnInitIdListener(onInitCleverTapIDListener: OnInitCleverTapIDListener) {
        cleverTapInstance?.getCleverTapID(onInitCleverTapIDListener)
    }

    fun onUserLogin(map: HashMap<String, Any?>, identity: String) : Job{
        return scope.launch {
            cleverTapInstance?.onUserLogin(map, identity)
        }
    }

    // push Notification as clicked
    fun pushDisplayUnitAsClicked(unitID: String) : Job{
        return scope.launch {
            cleverTapInstance?.pushDisplayUnitClickedEventForID(unitID)
        }
    }

    fun pushDisplayUnitAsViewed(unitID: String): Job {
        return scope.launch {
            cleverTapInstance?.pushDisplayUnitViewedEventForID(unitID)
        }
    }

    // Raise CleverTap Event
    fun pushEvent(eventName: String, eventProperties: HashMap<String, Any?>): Job {
        return scope.launch {
            cleverTapInstance?.pushEvent(eventName, eventProperties)
        }
    }

    /**
     * The token and the true flag are passed unchanged to the SDK.
     */
    fun pushFcmRegistrationId(token: String): Job{
        return scope.launch {
            cleverTapInstance?.pushFcmRegistrationId(token, true)
        }
    }

    fun pushProfile(map: HashMap<String, Any?>): Job {
        return scope.launch { cleverTapInstance?.pushProfile(map) }
    }

    fun resumeInAppNotifications(): Job {
        return scope.launch { cleverTapInstance?.resumeInAppNotifications() }
    }

    fun setDisplayUnitListener(displayUnitListener: DisplayUnitListener) : Job {
        return scope.launch {
            cleverTapInstance?.setDisplayUnitListener(displayUnitListener)
        }
    }

    // Calls run one at a time until the SDK instance exists
    private val scope: CoroutineScope
        get() = if (cleverTapInstance == null) singleScope else defaultScope

    /**
     * Maps the two inbox callbacks onto ctCommunications: inbox initialisation calls onStart and a
     * message update calls onResume. Both are skipped when ctCommunications is null.
     */
    private class CallbackForwarder : CTInboxListener {
        override fun inboxDidInitialize() {
            ctCommunications?.onStart()
        }

        override fun inboxMessagesDidUpdate() {
            ctCommunications?.onResume()
        }

    }

}
