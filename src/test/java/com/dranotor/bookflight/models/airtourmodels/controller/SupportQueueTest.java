/*
 * Walks one schedule-change message through the support-queue providers against a local test API
 * server, logged in as a test user. Every provider call follows one pattern: set a listener that
 * stores the answer in an AtomicReference and throws on a failed or server-error callback, start
 * the action, then idle the main looper until the reference is filled. The message must be listed
 * as unread, be marked read by fetching its details, and accept only one action.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranotor.bookflight.models.airtourmodels.queue.Queue;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionRequest;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueCheckUnreadResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueDetail;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadDetailsResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadResponse;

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
 * The support queue (schedule-change messages) through its providers, against the messages the
 * stub server holds for the logged-in user: unread count, list, details (which mark it read) and
 * the one accept/reject action a message takes.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportQueueTest {

    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        // Waits until the login token is saved, so the queue requests below are made as this user.
        Host.logIn("user@example.com", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readDetailsThenAcceptChange() {
        assertEquals(1, unread());

        // Listing leaves the message unread: its status here is still Unread, and the count drops
        // from 1 to 0 only after the details request.
        Queue message = read();
        assertEquals("QX7K2M", message.getReference());
        assertEquals("Unread", message.getStatus());

        AtomicReference<QueueReadDetailsResponse> details = new AtomicReference<>();
        new QueueReadDetailsProvider().setQueueReadDetailsListener(new QueueReadDetailsProvider.QueueReadDetailsListener() {
            @Override
            public void onQueueReadDetailsSuccess(QueueReadDetailsResponse model) {
                details.set(model);
            }

            @Override
            public void onQueueReadDetailsFailed(String m) {
                // A failed or server-error answer throws at once instead of leaving the wait to
                // time out.
                throw new AssertionError(m);
            }

            @Override
            public void onQueueReadDetailsServerError() {
                throw new AssertionError("server error");
            }
        });
        // The action runs on a new provider, not the one given the listener above. The wait only
        // ends if the answer still reaches that listener.
        new QueueReadDetailsProvider().QueueReadDetailsAction(app, message.getId());
        Host.waitUntil(() -> details.get() != null, 10000);
        QueueDetail detail = details.get().getResultObject().getQueueDetails().get(0);
        assertEquals("IR451", detail.getFlightNumberOld());
        assertEquals("08:30", detail.getDepartureTimeNew());
        assertTrue(detail.getHasApprovalOption());
        // Fetching the details is what marked the message read.
        assertEquals(0, unread());

        QueueActionRequest accept = new QueueActionRequest();
        accept.setQueueId(message.getId());
        accept.setActionType("Accept");
        QueueActionResponse done = act(accept);
        // The message text is the assertion message, shown if the server reports an error.
        assertFalse(done.getMessageText(), done.getHasError());
        assertTrue(done.getResultObject().getSuccessful());
        // Listing again shows the accepted action stored on the message.
        assertEquals("Accept", read().getActionType());

        // A second accept on the same message comes back through the success callback with
        // hasError set and a message text. It does not come through onQueueActionFailed, which
        // would throw.
        QueueActionResponse again = act(accept);
        assertTrue(again.getHasError());
        assertEquals("برای این پیام قبلا اقدام شده است.", again.getMessageText());
    }

    /**
     * Returns the unread count from the check-unread request. It throws on a failed or
     * server-error answer, or times out after 10 seconds.
     */
    private int unread() {
        AtomicReference<QueueCheckUnreadResponse> answer = new AtomicReference<>();
        new QueueCheckUnreadProvider().setQueueCheckUnreadListener(new QueueCheckUnreadProvider.QueueCheckUnreadListener() {
            @Override
            public void onQueueCheckUnreadSuccess(QueueCheckUnreadResponse model) {
                answer.set(model);
            }

            @Override
            public void onQueueCheckUnreadFailed(String m) {
                throw new AssertionError(m);
            }

            @Override
            public void onQueueCheckUnreadServerError() {
                throw new AssertionError("server error");
            }
        });
        new QueueCheckUnreadProvider().QueueCheckUnreadAction(app);
        Host.waitUntil(() -> answer.get() != null, 10000);
        return answer.get().getResultObject().getUnread();
    }

    /**
     * Lists the queue, asserts it holds exactly one message, and returns that message.
     */
    private Queue read() {
        AtomicReference<QueueReadResponse> answer = new AtomicReference<>();
        new QueueReadProvider().setQueueReadListener(new QueueReadProvider.QueueReadListener() {
            @Override
            public void onQueueReadSuccess(QueueReadResponse model) {
                answer.set(model);
            }

            @Override
            public void onQueueReadFailed(String m) {
                throw new AssertionError(m);
            }

            @Override
            public void onQueueReadServerError() {
                throw new AssertionError("server error");
            }
        });
        new QueueReadProvider().QueueReadAction(app);
        Host.waitUntil(() -> answer.get() != null, 10000);
        assertEquals(1, answer.get().getResultObject().getQueues().size());
        return answer.get().getResultObject().getQueues().get(0);
    }

    /**
     * Returns the whole response, error flag included, so the caller can check refusals that
     * arrive as success callbacks.
     */
    private QueueActionResponse act(QueueActionRequest request) {
        AtomicReference<QueueActionResponse> answer = new AtomicReference<>();
        new QueueActionProvider().setQueueActionListener(new QueueActionProvider.QueueActionListener() {
            @Override
            public void onQueueActionSuccess(QueueActionResponse model) {
                answer.set(model);
            }

            @Override
            public void onQueueActionFailed(String m) {
                throw new AssertionError(m);
            }

            @Override
            public void onQueueActionServerError() {
                throw new AssertionError("server error");
            }
        });
        new QueueActionProvider().QueueActionAction(app, request);
        Host.waitUntil(() -> answer.get() != null, 10000);
        return answer.get();
    }
}
