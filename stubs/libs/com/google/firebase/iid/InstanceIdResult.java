package com.google.firebase.iid;

/**
 * Stand-in for Firebase's InstanceIdResult (Firebase's servers are not part of this build): only
 * the member this app calls.
 */
public interface InstanceIdResult {

    String getId();
}
