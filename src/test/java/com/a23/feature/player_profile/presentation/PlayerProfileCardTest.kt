package com.a23.feature.player_profile.presentation

// The player profile card. At a cash table (the stand-in game server, opened as the lobby
// opens it), with the server's client configs turning the new profile on, a tap on an opponent's
// avatar opens the card (PlayerProfileDialogFragment, sized by PlayerProfileDimens), which shows
// the table's players as the stand-in profile service (PlayerProfileServer) describes them.

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import com.a23.feature.player_profile.domain.ProfileTextKey
import com.a23.network.di.NetworkModules
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.game.components.PlayerViewGroup
import com.pelnetec.game.service.TableSession
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.model.ModelRummy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.features.PlayerProfileServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerProfileCardTest {

    private val session = TableSession()
    private lateinit var profiles: PlayerProfileServer
    private lateinit var container: ApplicationContainer

    @Before
    fun setUp() {
        profiles = PlayerProfileServer(0).start()
        NetworkModules.userProfileBaseUrl = profiles.url
        container = session.start().container
        // the player is signed in: the login hands the rummy side its session token
        val rummy = ConfigRummy.getInstance().rummyModel ?: ModelRummy().also { ConfigRummy.getInstance().setRummyModel(it) }
        rummy.setToken("token-" + TableSession.ME)
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    @After
    fun tearDown() {
        try {
            session.close()
        } finally {
            profiles.close()
        }
    }

    private fun await(millis: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return true
    }

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The card's semantics nodes (the dialog's compose view). */
    private fun card(dialog: DialogFragment): List<SemanticsNode> {
        val root = find(dialog.dialog!!.window!!.decorView, ViewRootForTest::class.java) ?: return emptyList()
        // Compose lays out a changed tree when it draws, which Robolectric's window does not: lay it out as the test rule would
        (root as View).run {
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(dialog: DialogFragment): List<String> =
        card(dialog).flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { t -> t.text } ?: emptyList() }

    private fun tapAvatar(fragmentView: View, name: String) {
        val seats = find(fragmentView, PlayerViewGroup::class.java)!!
        val seat = (0 until seats.childCount).map { seats.getChildAt(it) }.first { name == it.tag }
        seat.findViewById<RelativeLayout>(R.id.playerAvatarParent)!!.performClick()
    }

    @Test
    fun aTapOnAnOpponentOpensHisProfileCard() {
        val activity = session.open("101", "RealStake", true, "1.0", "80.0", 2).get()
        val fragment = activity.getFragmentForTable(null)
        assertTrue("no con#", session.server.awaitReceived("con#", 10_000))
        val table = container.gameTablesMap.values.iterator().next()
        assertTrue("not seated", await(15_000) { TableUtil.getInstance().getGamePlayer("Bot1", table) != null })
        assertTrue("no deal: " + session.server.received + " " + table.userCards, await(30_000) { table.userCards.size == 13 })
        // the server's client configs turn the new profile card on
        session.server.push("Clientconfigs#{\"isPlayerProfileChangesEnabled\":true,\"playerProfileFeedbackTrigger\":0}")
        assertTrue(await(5_000) { container.clientConfigsModel.isPlayerProfileChangesEnabled })

        tapAvatar(fragment.requireView(), "Bot1")
        assertTrue("no profile card (profile on: " + com.pelnetec.game.utils.PlayerProfileUtils.isProfileEnabled()
                + ", running: " + TableUtil.getInstance().isTableRunning(table) + ")",
            await(5_000) { activity.supportFragmentManager.fragments.any { it is PlayerProfileDialogFragment } })
        val card = activity.supportFragmentManager.fragments.first { it is PlayerProfileDialogFragment } as DialogFragment
        // the card asks the profile service about the table's players (the tapped one among them) and shows
        assertTrue("the profile service was not asked", await(10_000) { profiles.requests.isNotEmpty() })
        val asked = profiles.requests[0]
        assertTrue(asked, asked.contains("\"Bot1\""))
        assertTrue("the card shows nothing: " + texts(card), await(10_000) { texts(card).contains(ProfileTextKey.Header.defaultValue) })
        assertTrue(card.dialog!!.isShowing)
        // the profile service's answer reaches the card's state, the tapped player among its players
        assertTrue("no players in the card: " + state(card), await(10_000) { "Bot1" in state(card) })
        // the tapped player's card shows his name
        assertTrue("the card does not show Bot1: " + texts(card), await(10_000) { texts(card).contains("Bot1") })
    }

    /** The card's screen state as its view model holds it (the players' names as the card lists them). */
    private fun state(card: DialogFragment): String = card.viewModelStore.keys().map { card.viewModelStore[it]!! }.joinToString { vm ->
        val state = (vm.javaClass.methods.firstOrNull { it.name == "getUiState" }?.invoke(vm) as? kotlinx.coroutines.flow.StateFlow<*>)?.value
        ((state?.javaClass?.getMethod("getPlayerProfile")?.invoke(state) as? com.a23.common.UiEvent<*>)?.data as? com.a23.feature.player_profile.domain.model.PlayerProfiles)
            ?.player?.joinToString { it.name } ?: ""
    }
}
