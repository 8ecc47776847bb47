/*
 * Asks LogoProvider for the airline logo list from the stub server, catching the result through
 * the static listener registered before the call. It waits for the map and checks that several
 * airline codes map to URLs ending in their logo file. A failure callback raises an assertion
 * error.
 */
package com.dranotor.bookflight.controller.LogoController;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import stub.ApiServer;
import testsupport.Host;

/**
 * The airline logos list: every airline the stub server knows, domestic and international, with
 * the address of its logo.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoProviderTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logosOfAllAirlinesArrive() {
        AtomicReference<HashMap<String, String>> received = new AtomicReference<>();
        // The listener is set on the class, not on the instance that makes the request, so it must
        // be in place before getLogo is called.
        LogoProvider.setOnLogosListener(new LogoProvider.OnLogosListener() {
            @Override
            public void onLogosReceived(HashMap<String, String> logos) {
                received.set(logos);
            }

            @Override
            public void onLogosFailure() {
                throw new AssertionError("logos failed");
            }
        });
        new LogoProvider().getLogo(RuntimeEnvironment.getApplication());
        // Waits until the success callback has stored the map; if no callback arrives within the
        // limit, the wait ends without a result.
        Host.waitUntil(() -> received.get() != null, 10000);

        HashMap<String, String> logos = received.get();
        // Each key is checked only for the end of its address: a logo path named after the same
        // code, whatever the host.
        assertTrue(logos.get("IR").endsWith("/airlineslogo/IR.png"));
        assertTrue(logos.get("EP").endsWith("/airlineslogo/EP.png"));
        assertTrue(logos.get("TK").endsWith("/airlineslogo/TK.png"));
    }
}
