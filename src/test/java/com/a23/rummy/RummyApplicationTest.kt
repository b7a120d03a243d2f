package com.a23.rummy

// The Application. RummyApplication (android:name in the manifest) starts under
// Robolectric. Its Koin modules (NetworkModules, the player-profile module, CricScoreModule) resolve
// what their users take: the profile use case over the network module's API service, the cricket
// repository over the Retrofit CricketApi, and the strings store over the app context. Its
// onCreate also configures ConfigRummy (aps, PROD), and the startup builds the lobby container with
// its handler map in the background.

import com.a23.feature.cric_score.domain.repository.CricketRepository
import com.a23.feature.player_profile.data.datastore.StringDataStore
import com.a23.feature.player_profile.domain.usecase.GetUserProfilesUseCase
import com.a23.network.api.UserProfileApiService
import com.a23.rummy.callbacks.RummyCallbacksImpl
import com.a23.rummy.callbacks.SplashCallbacksImpl
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.lobby.handlers.LoginHandler
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.model.ModelRummy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RummyApplicationTest {

    @After
    fun tearDown() {
        // Koin is global to the JVM; the next test's Application starts it again
        stopKoin()
    }

    @Test
    fun koinModulesResolveWhatTheirUsersTake() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("the manifest's Application is " + app.javaClass, app is RummyApplication)

        val koin = GlobalContext.get()
        // player-profile module -> network module's UserProfileApiService -> Ktor HttpClient
        assertNotNull(koin.get<GetUserProfilesUseCase>())
        // one API service for the whole app
        assertSame(koin.get<UserProfileApiService>(), koin.get<UserProfileApiService>())
        // cricket-score module: repository over the Retrofit CricketApi
        assertNotNull(koin.get<CricketRepository>())
        // the strings store over the DataStore of the Koin android context
        assertNotNull(koin.get<StringDataStore>())
    }

    @Test
    fun onCreateConfiguresTheRummyStartup() {
        val app = RuntimeEnvironment.getApplication() as RummyApplication

        assertSame(app, RummyApplication.getInstance())
        val config = ConfigRummy.getInstance()
        assertEquals(ModelRummy.AppType.aps, config.rummyModel.appType)
        assertTrue(config.rummyCallbacks is RummyCallbacksImpl)
        assertTrue(config.splashCallbacks is SplashCallbacksImpl)

        // configure() runs Initializer.initialize in the background: the lobby container appears
        // with the handler map
        val end = System.currentTimeMillis() + 5000
        while (ApplicationContext.getInstance().abstractContainer == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        val container = ApplicationContext.getInstance().abstractContainer
        assertNotNull("the startup built no lobby container", container)
        assertTrue(container!!.getHandler("login") is LoginHandler)
    }
}
