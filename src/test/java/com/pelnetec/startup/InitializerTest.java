package com.pelnetec.startup;

// The handler map of startup/Initializer. It maps the server keys of the lobby and
// game lines to handler classes. Each class loads by name. The ApplicationContainer that the
// startup builds (ConfigRummy.configure -> Initializer.initialize) returns an instance of that class
// for the key of a line; the lookup ignores case, as AbstractContainer does. A key with no handler
// gives none.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordetia.client.Handler.HandlerInt;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.handlers.SeatsHandler;
import com.pelnetec.game.handlers.StartGameHandler;
import com.pelnetec.lobby.handlers.LDHandler;
import com.pelnetec.lobby.handlers.LackHandler;
import com.pelnetec.lobby.handlers.LoginHandler;
import com.pelnetec.lobby.handlers.PingHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitializerTest {

    @After
    public void tearDown() {
        // Koin is global to the JVM; the next test's RummyApplication starts it again
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The container that RummyApplication's ConfigRummy.configure builds in the background; built
     * here through Initializer, as the app does, if it has not appeared.
     */
    private static ApplicationContainer container() throws InterruptedException {
        // the app's start-up: the container and the strings it loads last
        return com.pelnetec.game.service.TableSession.appContainer();
    }

    @Test
    public void serverKeysGiveTheHandlersTheMapNames() throws Exception {
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("login", LoginHandler.class);
        expected.put("ld", LDHandler.class);
        expected.put("lack", LackHandler.class);
        expected.put("ping", PingHandler.class);
        expected.put("Seats", SeatsHandler.class);
        expected.put("Start", StartGameHandler.class);

        Initializer initializer = new Initializer();
        initializer.registerHandlers();
        ApplicationContainer container = container();

        for (Map.Entry<String, Class<?>> entry : expected.entrySet()) {
            String key = entry.getKey();
            String className = initializer.handlerMap.get(key);
            assertEquals(key, entry.getValue().getName(), className);
            Class<?> loaded = Class.forName(className);
            assertTrue(key, HandlerInt.class.isAssignableFrom(loaded));

            // the key as the line "Key#payload" carries it, and in other case
            HandlerInt handler = container.getHandler(key);
            assertNotNull("no handler for " + key, handler);
            assertEquals(key, loaded, handler.getClass());
            assertEquals(key, loaded, container.getHandler(key.toUpperCase()).getClass());
        }
    }

    @Test
    public void keyWithoutHandlerGivesNone() throws Exception {
        ApplicationContainer container = container();

        assertNull(container.getHandler("NoSuchProtocol"));
    }
}
