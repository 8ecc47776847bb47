package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Messaging's RemoteMessage (Firebase's servers are not part of this build):
 * only the members this app calls. A data message built from its key/value payload.
 */
public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The data payload; empty, never null, for a message without one. */
    public Map<String, String> getData() {
        return data;
    }
}
