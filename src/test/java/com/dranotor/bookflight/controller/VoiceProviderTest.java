/*
 * Sends recognised sentences through VoiceProvider to the voice service on the stub server and
 * checks the responses. A sentence naming an origin and a destination comes back with no error. A
 * greeting comes back with an error flag and a message saying the origin and destination were not
 * found. The helper send registers a listener, sends the text and waits for the callback.
 */
package com.dranotor.bookflight.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranotor.bookflight.models.voice.FlightVoiceResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stub.ApiServer;
import testsupport.Host;

/**
 * Voice booking: the recognised sentence goes to the voice service on its own host, which finds
 * the route in it or says it could not.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceProviderTest {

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
    public void sentenceWithRouteIsAcceptedAndOneWithoutIsRefused() {
        FlightVoiceResponse found = send("یک بلیط از تهران به مشهد برای فردا");
        // The service's message text is the assertion message, so it is shown if this sentence is
        // refused.
        assertFalse(found.getMessageText(), found.getHasError());

        FlightVoiceResponse refused = send("سلام");
        assertTrue(refused.getHasError());
        // The refusal text is compared exactly as the service sends it.
        assertEquals("مبدا و مقصد در پیام پیدا نشد.", refused.getMessageText());
    }

    private FlightVoiceResponse send(String text) {
        AtomicReference<FlightVoiceResponse> answer = new AtomicReference<>();
        // The listener is set through one instance and the sentence is sent through another, so
        // the answer only arrives if the listener is shared by all instances.
        new VoiceProvider().setVoiceListener(new VoiceProvider.VoiceListener() {
            @Override
            public void onVoiceResponse(FlightVoiceResponse voiceResponse) {
                answer.set(voiceResponse);
            }

            @Override
            public void onVoiceFailed(String error) {
                throw new AssertionError(error);
            }
        });
        new VoiceProvider().sendVoice(RuntimeEnvironment.getApplication(), text);
        // Waits until the response callback has stored an answer; a failure callback throws, and
        // no answer leaves this returning null.
        Host.waitUntil(() -> answer.get() != null, 10000);
        return answer.get();
    }
}
