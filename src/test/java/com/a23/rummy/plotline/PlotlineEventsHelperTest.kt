/*
 * Drives the Plotline SDK through PlotlineEventsHelper against an in-process HTTP server on a free
 * loopback port, whose handler answers each SDK path with JSON built from the fields above. The
 * @Before step resets Plotline's singletons. Each server test then points the SDK's base URL at
 * that server and initializes the helper with a Robolectric activity. It then polls with waitFor,
 * which idles the main looper between checks, until the shown dialog, the stored widget or the
 * requests the server recorded match. The java.vm.name property is set so Retrofit posts callbacks
 * to the main looper, and each finally block restores it and stops the server; the last test uses
 * WebViewBridge alone, with no server.
 */
package com.a23.rummy.plotline

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONArray
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import so.plotline.insights.Activities.PlotlinePushActivity
import so.plotline.insights.FlowViews.FlowElementInfo
import so.plotline.insights.Helpers.WebViewBridge
import so.plotline.insights.Modal.FloatingButtonDialog
import so.plotline.insights.Plotline
import so.plotline.insights.PlotlineWidget
import so.plotline.insights.Network.RetrofitClient

/**
 * Plotline jobs: with the config from a stand-in endpoint on 127.0.0.1, a tracked event shows the flow that it triggers;
 * a widget flow's push button opens the push helper screen (PlotlinePushActivity), which asks for notifications.
 */
@RunWith(RobolectricTestRunner::class)
class PlotlineEventsHelperTest {

    /**
     * One CONTAINER node with a white background holding a single TEXT child, "Well played!"; the
     * rounded test searches the dialog for that text to prove the layout was drawn.
     */
    private val layout = """{"offsetX":0,"offsetY":0,"margin":[0,0,0,0],"padding":[8,8,8,8],"width":300,"height":0,
        "alignX":"CENTER","alignY":"CENTER","layoutDirection":"VERTICAL","value":"","layoutType":"CONTAINER","layoutWeight":0,
        "styles":{"bgColor":"#FFFFFF"},"layouts":[{"offsetX":0,"offsetY":0,"margin":[0,0,0,0],"padding":[0,0,0,0],"width":0,
        "height":0,"alignX":"START","alignY":"TOP","layoutDirection":"VERTICAL","value":"Well played!","layoutType":"TEXT",
        "layoutWeight":0,"styles":{"fontColor":"#000000","fontSize":16},"layouts":[]}]}"""
    /**
     * A MODAL step that fires on Game_Won, with no delay, backdrop or close button, carrying the
     * layout above.
     */
    private val step = """{"stepId":"s1","stepType":"MODAL","triggerEvents":["Game_Won"],"clientElementId":"","delay":0,
        "dismissAfter":0,"showBackdrop":false,"backdropColor":"#000000","showCloseButton":false,"closeButtonColor":"#000000",
        "position":"CENTER","transitionIn":"","transitionOut":"","arrowHeight":0,"arrowWidth":0,"showAnimation":false,"layout":$layout}"""
    /**
     * The /sdk/init answer: a single flow, f1, triggered by Game_Won, and every other list empty,
     * so only that flow can react to the tracked event.
     */
    private val config = """{"events":[],"attributes":[],"studies":[],"compositeCodeEvents":[],"shouldInitializeWebView":false,
        "flows":[{"flowId":"f1","flowType":"FLOW","triggerEvents":["Game_Won"],"clientElementId":"","userFilters":[]}]}"""
    /**
     * The /sdk/campaign/trigger answer, which hands the SDK the steps of flow f1 once the event
     * matches it.
     */
    private val trigger = """{"data":{"campaignType":"FLOW","flowData":{"flowId":"f1","flowSteps":[$step]}}}"""

    @Before
    fun newProcess() {
        // Plotline and its Retrofit client (built once with the base URL of the time) are singletons, and Robolectric
        // keeps static state between tests: each test starts with them as a new process does
        Plotline.instance = null
        // Both Retrofit instances are cleared, so the next use builds them with the base URL set
        // in the test.
        RetrofitClient.retrofit = null
        RetrofitClient.longTimeoutRetrofit = null
    }

    @Test
    fun trackedEventShowsItsFlow() {
        // Retrofit hands its callbacks to the main thread on Android's VM only; Robolectric runs on a plain JVM.
        val vm = System.setProperty("java.vm.name", "Dalvik")
        // Port 0 lets the OS pick a free port, read later from server.address.port; a backlog of 0
        // takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        // Every path goes to this handler: the two SDK paths get their JSON and any other request
        // gets an empty object, so unexpected calls still succeed.
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/sdk/init" -> config
                "/sdk/campaign/trigger" -> trigger
                else -> "{}"
            }.toByteArray()
            // The length sent is the byte count after toByteArray, not the string length, so any
            // non-ASCII text would still match the body written.
            ex.sendResponseHeaders(200, body.size.toLong())
            // Closing the response stream through use ends the exchange; without it the SDK's
            // request would hang.
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The base URL has to be set before initialize, because initialize sends the first
            // request, to /sdk/init.
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            val helper = PlotlineEventsHelper.getInstance()
            helper.initialize(activity, "test-key", "player7", null, "en")
            // Through waitFor this polls up to 200 times, 50 ms apart, before the event is
            // tracked.
            waitFor { Plotline.getInstance().isOptedOut() }

            helper.trackEvent("Game_Won")
            // The dialog is shown asynchronously after the trigger response, so the check is
            // polled rather than made once.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    // the same modal with rounded corners and no background colour of its own
    private val roundedTrigger = trigger.replace(""""styles":{"bgColor":"#FFFFFF"},"layouts"""", """"styles":{"borderRadius":12},"layouts"""")

    @Test
    fun aRoundedModalWithoutBackgroundColourShows() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/sdk/init" -> config
                "/sdk/campaign/trigger" -> roundedTrigger
                else -> "{}"
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Guards the replace above: if the styles text in the layout changed, replace would
            // leave the trigger untouched and the test would pass without a rounded modal.
            assertTrue(roundedTrigger.contains(""""borderRadius":12"""))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            val helper = PlotlineEventsHelper.getInstance()
            helper.initialize(activity, "test-key", "player7", null, "en")
            waitFor { Plotline.getInstance().isOptedOut() }

            helper.trackEvent("Game_Won")
            // Both parts must hold: a dialog that shows but lacks the text would mean the rounded
            // layout was not drawn.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && findText(ShadowDialog.getLatestDialog().window!!.decorView, "Well played!") != null }
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    /**
     * A BUTTON node whose action effect is REQUEST_PUSH_PERMISSION; clicking it is what should
     * start PlotlinePushActivity.
     */
    private val button = """{"offsetX":0,"offsetY":0,"margin":[0,0,0,0],"padding":[8,8,8,8],"width":0,"height":0,
        "alignX":"CENTER","alignY":"CENTER","layoutDirection":"VERTICAL","value":"Turn on alerts","layoutType":"BUTTON",
        "layoutWeight":0,"styles":{"fontColor":"#FFFFFF","fontSize":14,"bgColor":"#6255FF"},"layouts":[],
        "onAction":{"action":"Turn on alerts","effect":"REQUEST_PUSH_PERMISSION","target":"{}","platform":"ANDROID"}}"""
    /**
     * A WIDGET step with no trigger events, bound to the element id RS_PlotlineWidget and holding
     * a container with the button above.
     */
    private val widgetStep = """{"stepId":"w1s1","stepType":"WIDGET","triggerEvents":[],"clientElementId":"RS_PlotlineWidget","delay":0,
        "dismissAfter":0,"showBackdrop":false,"backdropColor":"#000000","showCloseButton":false,"closeButtonColor":"#000000",
        "position":"CENTER","transitionIn":"","transitionOut":"","arrowHeight":0,"arrowWidth":0,"showAnimation":false,
        "layout":{"offsetX":0,"offsetY":0,"margin":[0,0,0,0],"padding":[8,8,8,8],"width":0,"height":0,"alignX":"CENTER",
        "alignY":"CENTER","layoutDirection":"VERTICAL","value":"","layoutType":"CONTAINER","layoutWeight":0,
        "styles":{"bgColor":"#FFFFFF"},"layouts":[$button]}}"""
    /**
     * The init answer carries no flows and one widget, w1, for the same element id, so the widget
     * is known from init alone with no trigger call.
     */
    private val widgetConfig = """{"events":[],"attributes":[],"studies":[],"compositeCodeEvents":[],"shouldInitializeWebView":false,
        "flows":[],"widgets":[{"widgetId":"w1","clientElementId":"RS_PlotlineWidget","widgetType":"DEFAULT","ttl":600000,
        "userFilters":[],"widgetStep":$widgetStep}]}"""

    @Test
    fun aWidgetFlowsPushButtonAsksForNotifications() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            val body = (if (ex.requestURI.path == "/sdk/init") widgetConfig else "{}").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            PlotlineEventsHelper.getInstance().initialize(activity, "test-key", "player7", null, "en")
            // the init's widgets are kept in Plotline's database (queried off the main thread, as Room wants)
            val db = java.util.concurrent.Executors.newSingleThreadExecutor()
            // Future.get blocks the test thread on the executor's query, while waitFor idles the
            // main looper between tries so the SDK can finish storing.
            waitFor {
                db.submit<Boolean> {
                    Plotline.getInstance().database?.widgetDataDao?.findByClientElementId("RS_PlotlineWidget") != null
                }.get()
            }
            // The executor's thread is not a daemon, so it is shut down once the row is found.
            db.shutdown()

            // the rummy school's Plotline widget, made as LobbyRummySchoolFragment makes it
            val widget = PlotlineWidget(activity)
            // The id must equal the widget's clientElementId in the config, or the stored widget
            // would not be found for this view.
            widget.setElementId("RS_PlotlineWidget")
            activity.setContentView(widget)
            // The button is rendered asynchronously after the widget is attached, so its text is
            // polled for.
            waitFor { findText(widget, "Turn on alerts") != null }
            findText(widget, "Turn on alerts")!!.performClick()

            // Robolectric records started intents rather than launching them; a missing intent
            // gives a null class name and fails the assertEquals.
            val asked = shadowOf(activity).nextStartedActivity
            assertEquals(PlotlinePushActivity::class.java.name, asked?.component?.className)
            // The screen is built from the recorded intent so it gets the same extras the SDK put
            // there.
            val push = Robolectric.buildActivity(PlotlinePushActivity::class.java, asked).setup().get()
            // Robolectric records the permission request instead of showing a system prompt.
            assertTrue(shadowOf(push).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
            // the player allows notifications: the answer is stored and the helper screen closes
            push.onRequestPermissionsResult(1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
            // After the grant result the screen must call finish, which the isFinishing check
            // detects.
            assertTrue(push.isFinishing)
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    /**
     * A single-choice question with two options, Great and Slow; the test taps Slow.
     */
    private val question = """{"questionId":"q1","questionType":"MCQ_SINGLE_CHOICE","questionText":"How was the game?",
        "description":"","options":[{"optionId":"o1","optionText":"Great"},{"optionId":"o2","optionText":"Slow"}],"onAction":[],
        "buttonText":"Next","textPlaceholder":"","scaleRangeStart":0,"scaleRangeEnd":0,"lowLabel":"","highLabel":"",
        "requestPermission":false,"maxRecordingTime":0}"""
    /**
     * The init answer with one study, st1, triggered by Game_Won, and empty style objects in
     * productColors.
     */
    private val studyConfig = """{"events":[],"attributes":[],"compositeCodeEvents":[],"shouldInitializeWebView":false,"flows":[],
        "studies":[{"studyId":"st1","triggerEvents":["Game_Won"],"userFilters":[]}],"productColors":{"studyTitleStyle":{},
        "studyDescriptionStyle":{},"studyOptionStyle":{},"studyButtonStyle":{}}}"""
    /**
     * The trigger answer for a STUDY campaign, with no thank-you screen and no delay, carrying the
     * one question.
     */
    private val studyTrigger = """{"data":{"campaignType":"STUDY","studyData":{"studyId":"st1","showThankYouScreen":false,
        "delay":0,"questions":[$question]}}}"""

    @Test
    fun aStudysSingleChoiceOptionIsTapped() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        // The server's handler thread adds to this list while the test thread reads it, so a
        // thread-safe list is used.
        val answers = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            if (ex.requestURI.path == "/sdk/save-response") answers.add(ex.requestURI.path)
            val body = when (ex.requestURI.path) {
                "/sdk/init" -> studyConfig
                "/sdk/campaign/trigger" -> studyTrigger
                else -> "{}"
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            val helper = PlotlineEventsHelper.getInstance()
            helper.initialize(activity, "test-key", "player7", null, "en")
            waitFor { Plotline.getInstance().isOptedOut() }

            // the study's sheet shows its question; a tap on an option marks it (the filled radio) and sends the answer
            helper.trackEvent("Game_Won")
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && findText(ShadowDialog.getLatestDialog().window!!.decorView, "Slow") != null }
            // The dialog's whole view tree is searched from the decor view, and the text view's
            // parent is clicked as the option row.
            val option = findText(ShadowDialog.getLatestDialog().window!!.decorView, "Slow")!!
            (option.parent as View).performClick()
            // the choice goes out half a second after the tap
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            // The upload is made off the main thread, so after the looper time has passed the
            // request is still polled for.
            waitFor { answers.isNotEmpty() }
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    /**
     * An NPS question with a 0 to 10 scale and no options; the cells are found by their digit
     * text.
     */
    private val npsQuestion = """{"questionId":"q1","questionType":"SCALE_NPS","questionText":"How likely are you to recommend us?",
        "description":"","options":[],"onAction":[],"buttonText":"","textPlaceholder":"","scaleRangeStart":0,"scaleRangeEnd":10,
        "lowLabel":"","highLabel":"","requestPermission":false,"maxRecordingTime":0}"""
    private val npsTrigger = """{"data":{"campaignType":"STUDY","studyData":{"studyId":"st1","showThankYouScreen":false,
        "delay":0,"questions":[$npsQuestion]}}}"""

    @Test
    fun aRatingTappedTwiceIsAnsweredOnce() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        val answers = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            if (ex.requestURI.path == "/sdk/save-response") answers.add(ex.requestURI.path)
            val body = when (ex.requestURI.path) {
                "/sdk/init" -> studyConfig
                "/sdk/campaign/trigger" -> npsTrigger
                else -> "{}"
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            val helper = PlotlineEventsHelper.getInstance()
            helper.initialize(activity, "test-key", "player7", null, "en")
            waitFor { Plotline.getInstance().isOptedOut() }

            // the player taps 8 on the study's 0-10 scale, and taps it again before the answer goes out
            helper.trackEvent("Game_Won")
            // findText matches the whole text exactly, so "8" finds the eight cell and not the
            // ten.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && findText(ShadowDialog.getLatestDialog().window!!.decorView, "8") != null }
            val cell = findText(ShadowDialog.getLatestDialog().window!!.decorView, "8")!!
            cell.performClick()
            // The second click lands before the half-second send, so both taps fall in the same
            // pending window.
            cell.performClick()
            // Advances the main looper's clock by 600 ms, past the 500 ms wait, so the queued
            // answer goes out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            waitFor { answers.isNotEmpty() }
            // time for a second answer to arrive, were one sent
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            // With two taps on one cell, exactly one save-response request must have reached the
            // server.
            assertEquals("answers sent for one question", 1, answers.size)
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    /**
     * The init answer that switches on metric events of every type, with a maxEventsWaitTime of 1,
     * so Game_Won is stored for upload.
     */
    private val metricsConfig = """{"events":[],"attributes":[],"studies":[],"compositeCodeEvents":[],"shouldInitializeWebView":false,
        "flows":[],"metricEventsType":"ALL","maxEventsWaitTime":1}"""

    @Test
    fun eventsOfAFailedUploadAreSentAgain() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        val uploads = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            // Upload bodies may be gzip-compressed; the header decides whether the stream is
            // unzipped before reading.
            val gzip = ex.requestHeaders.getFirst("Content-Encoding") == "gzip"
            // The body is read in full on every request, so the event names can be searched for in
            // plain text.
            val sent = (if (gzip) java.util.zip.GZIPInputStream(ex.requestBody) else ex.requestBody).readBytes().toString(Charsets.UTF_8)
            // Each track upload is stored before the reply, so uploads.size is already 1 on the
            // first one.
            if (path == "/sdk/event/track") uploads.add(sent)
            // the event server is down for the first upload, then takes the events
            val failed = path == "/sdk/event/track" && uploads.size == 1
            val body = when (path) {
                "/sdk/init" -> metricsConfig
                "/sdk/event/track" -> """{"status":"success"}"""
                else -> "{}"
            }.toByteArray()
            // The first upload gets 503 and every later one 200, with the same body length in both
            // cases.
            ex.sendResponseHeaders(if (failed) 503 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            val helper = PlotlineEventsHelper.getInstance()
            helper.initialize(activity, "test-key", "player7", null, "en")
            waitFor { Plotline.getInstance().isOptedOut() }

            // the event is stored and goes out with the uploader's flushes (the first one 5 s on)
            helper.trackEvent("Game_Won")
            // 400 tries of 50 ms give about 20 s, room for the first flush about 5 s on and the
            // retry after it.
            waitFor(400) { uploads.size >= 2 }
            assertTrue(uploads[0].contains("Game_Won"))
            // The second upload must carry the same event, so the failed batch was kept and sent
            // again.
            assertTrue("the failed upload's event is sent again", uploads[1].contains("Game_Won"))
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    @Test
    fun aWidgetVideoThatCannotBeFetchedShowsNoEmptyPlayer() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        // Filled by the handler thread and read by the test thread, so it is a thread-safe list.
        val shown = java.util.concurrent.CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            // Every request under /sdk/flow is recorded; the first one marks the widget's flow as
            // shown.
            if (path.startsWith("/sdk/flow")) shown.add(path)
            // the widget's one node is a video that the media server no longer has
            val video = """{"offsetX":0,"offsetY":0,"margin":[0,0,0,0],"padding":[0,0,0,0],"width":0,"height":0,"alignX":"CENTER",
                "alignY":"CENTER","layoutDirection":"VERTICAL","value":"http://127.0.0.1:${server.address.port}/media/intro.mp4",
                "layoutType":"VIDEO","layoutWeight":0,"styles":{},"layouts":[]}"""
            // The video JSON is built inside the handler because the server's port is known only
            // after binding; it replaces the button in the widget config.
            val config = widgetConfig.replace(button, video)
            val body = (if (path == "/sdk/init") config else "{}").toByteArray()
            // The media path gets a 404 with an empty-object body, so the video cannot be fetched.
            ex.sendResponseHeaders(if (path == "/media/intro.mp4") 404 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Plotline.getInstance().setBaseUrl("http://127.0.0.1:${server.address.port}")
            PlotlineEventsHelper.getInstance().initialize(activity, "test-key", "player7", null, "en")
            val db = java.util.concurrent.Executors.newSingleThreadExecutor()
            waitFor {
                db.submit<Boolean> {
                    Plotline.getInstance().database?.widgetDataDao?.findByClientElementId("RS_PlotlineWidget") != null
                }.get()
            }
            db.shutdown()

            // Built the same way as in the push test, so the stored widget is matched by its
            // element id.
            val widget = PlotlineWidget(activity)
            widget.setElementId("RS_PlotlineWidget")
            activity.setContentView(widget)
            // the widget reports its flow as shown once the preload is through
            waitFor { shown.isNotEmpty() }
            // Counted over the whole widget tree: a player left behind after the failed fetch
            // would give 1 here instead of 0.
            assertEquals("players in the widget", 0, count(widget, so.plotline.insights.FlowViews.FlowVideoView2::class.java))
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    @Test
    fun aCaptureUsersScreenIsLetGoOnceClosed() {
        val vm = System.setProperty("java.vm.name", "Dalvik")
        // the player is one of the page-capture users
        val captureConfig = config.replace(""""flows":""", """"pageCaptureUsers":{"player7":true},"flows":""")
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { ex ->
            val body = (if (ex.requestURI.path == "/sdk/init") captureConfig else "{}").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Only a WeakReference comes back from the helper, so no local in this method keeps
            // the activity reachable.
            val closed = captureScreenThenClose(server.address.port)
            // The GC is asked for on each try; the check passes only when nothing in the SDK still
            // holds the closed activity.
            waitFor { System.gc(); closed.get() == null }
        } finally {
            System.setProperty("java.vm.name", vm)
            server.stop(0)
        }
    }

    // the capture button is made over the screen, which the player then leaves for another
    private fun captureScreenThenClose(port: Int): WeakReference<Activity> {
        // Setting the screen up in its own function keeps its strong reference out of the test
        // method's frame.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        Plotline.getInstance().setBaseUrl("http://127.0.0.1:$port")
        PlotlineEventsHelper.getInstance().initialize(screen.get(), "test-key", "player7", null, "en")
        // getUserAttrs turning non-null shows the init answer, with its pageCaptureUsers entry,
        // has been handled.
        waitFor { Plotline.getInstance().getUserAttrs() != null }
        shadowOf(Looper.getMainLooper()).idle()
        // Runs the screen through pause, stop and destroy, as when the player leaves it.
        screen.pause().stop().destroy()
        // A new activity takes the foreground, so the SDK's current-activity tracking moves off
        // the closed one.
        Robolectric.buildActivity(Activity::class.java).setup()
        // the closed screen's page inspection, due a second on, finds it gone and stops
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The weak reference is made after destroy; the test then waits for the collector to clear
        // it.
        return WeakReference(screen.get())
    }

    @Test
    fun aPageThatLeftElevenLookupsUnansweredAnswersTheNext() {
        // Clears the bridge singleton so this test's lookups start with none pending from earlier
        // tests.
        WebViewBridge.instance = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = WebView(activity)
        activity.setContentView(page)
        // The bridge runs its lookup scripts in this page and reads answers through its
        // PlotlineNative interface.
        Plotline.setWebView(page)
        val answers = mutableListOf<RectF?>()
        // answered picks whether a listener records its result: the eleven unanswered listeners
        // ignore theirs, and only the twelfth adds to answers.
        fun listener(answered: Boolean) = object : WebViewBridge.ElementPositionListener {
            override fun onAllElements(elements: JSONArray?) {}
            override fun onViewPosition(rect: RectF?) { if (answered) answers.add(rect) }
            override fun onViewsPresent(searchObjects: MutableList<FlowElementInfo>?) {}
        }
        // the page moved on before answering eleven lookups; the next one's script runs and its answer arrives
        repeat(11) { WebViewBridge.requestElementPosition("example.com", "buy", listener(false)) }
        // The twelfth lookup, made while the eleven before it are still pending.
        WebViewBridge.requestElementPosition("example.com", "buy", listener(true))
        // Idling lets the queued script be loaded into the page, so lastLoadedUrl holds the
        // twelfth lookup's call.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the request id as the digits after viewPosition( in the last loaded script, which
        // belongs to the twelfth lookup.
        val id = Regex("""viewPosition\((\d+), JSON""").find(shadowOf(page).lastLoadedUrl)!!.groupValues[1]
        (shadowOf(page).getJavascriptInterface("PlotlineNative") as WebViewBridge.JsInterface).viewPosition(id, "")
        // The bridge's answer goes to the listener through the main looper, so it is idled again
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one answer is expected, from the twelfth listener, and the empty payload sent
        // above arrives as a null rect.
        assertEquals(listOf<RectF?>(null), answers)
    }

    /**
     * Recursive count of views of the given class: 1 for this view if it matches, plus the sum
     * over its children; a group holding two matching views gives 2.
     */
    private fun count(view: View, type: Class<*>): Int =
        (if (type.isInstance(view)) 1 else 0) + (if (view is ViewGroup) (0 until view.childCount).sumOf { count(view.getChildAt(it), type) } else 0)

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the string, or null when none does.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Each try idles the main looper, checks, then sleeps 50 ms; the default of 200 tries gives
     * about 10 s, and a final check after the loop fails the test with timed out.
     */
    private fun waitFor(tries: Int = 200, check: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", check())
    }

    /**
     * Stops the global Koin context, so the next test's application start can begin it again.
     */
    @After
    fun tearDown() = org.koin.core.context.GlobalContext.stopKoin()
}
