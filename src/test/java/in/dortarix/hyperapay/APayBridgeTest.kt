package `in`.dortarix.hyperapay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.amazon.android.apay.commonlibrary.browsinglib.activity.BrowsingActivity
import com.amazon.identity.auth.apay.activity.AuthActivity
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.CallbackInvoker
import `in`.dortarix.hyper.core.FragmentHooks
import `in`.dortarix.hyper.core.TrackerInterface
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Amazon Pay jobs: the payment bridge hands the charge to the browsing screen, and a return without a redirect comes back
 * unpaid; linking Amazon Pay opens the Amazon sign-in (AuthActivity).
 */
@RunWith(RobolectricTestRunner::class)
class APayBridgeTest {

    @Test
    fun chargeHandsOffAndComesBackUnpaid() {
        // Robolectric creates content providers only when asked: start the manifest's startup provider as the platform does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "air.com.ace2three.mobile.cash.androidx-startup")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var launched: Intent? = null
        val callbacks = mutableMapOf<String, String>()
        val bridge = APayBridge(BridgeComponents(host, host,
            FragmentHooks { intent, code, _ -> launched = intent; assertEquals(112, code) },
            CallbackInvoker { cb, data -> callbacks[cb] = data },
            object : TrackerInterface {
                override fun trackAndLogException(t: String, c: String, s: String, l: String, d: String, e: Throwable) = throw AssertionError(d, e)
                override fun trackLifecycle(t: String, l: String, c: String, la: String, v: Any) {}
            }))

        bridge.amazonPayProcessCharge("https://pay.example/checkout?order=7", "SELLER1", "chargeCb")
        val handOff = launched ?: throw AssertionError("no hand-off")
        assertEquals(BrowsingActivity::class.java.name, handOff.component!!.className)

        // The browsing screen opens the pay page on its first resume; the player comes back without a redirect.
        val browsing = Robolectric.buildActivity(BrowsingActivity::class.java, handOff).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNotNull(shadowOf(browsing.get()).nextStartedActivity)
        browsing.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(browsing.get())
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)

        assertEquals(true, bridge.onActivityResult(112, shadow.resultCode, shadow.resultIntent))
        val reply = JSONObject(callbacks["chargeCb"]!!)
        assertFalse(reply.has("status"))
        assertFalse(reply.has("transactionId"))
    }

    @Test
    fun linkingOpensTheAmazonSignInWhichComesBackWithItsError() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "air.com.ace2three.mobile.cash.androidx-startup")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var launched: Intent? = null
        val callbacks = mutableMapOf<String, String>()
        val bridge = APayBridge(BridgeComponents(host, host,
            FragmentHooks { intent, code, _ -> launched = intent; assertEquals(111, code) },
            CallbackInvoker { cb, data -> callbacks[cb] = data },
            object : TrackerInterface {
                override fun trackAndLogException(t: String, c: String, s: String, l: String, d: String, e: Throwable) = throw AssertionError(d, e)
                override fun trackLifecycle(t: String, l: String, c: String, la: String, v: Any) {}
            }))

        // the pay page's Link Amazon Pay: AmazonPay loads the auth role named in ApaySDKAuthRole
        bridge.linkAmazonPay("SELLER1", "linkCb", "verifierCb")
        val auth = launched ?: throw AssertionError("no sign-in opened")
        assertEquals(AuthActivity::class.java.name, auth.component!!.className)
        assertNotNull(callbacks["verifierCb"])

        // Login with Amazon can't be reached here: the sign-in ends with its error, cancelled
        val signIn = Robolectric.buildActivity(AuthActivity::class.java, auth).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, signIn.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn.get()).resultCode)
        signIn.pause().stop().destroy() // puts back the uncaught-exception handler that it set
    }

    @After
    fun tearDown() = org.koin.core.context.GlobalContext.stopKoin()
}
