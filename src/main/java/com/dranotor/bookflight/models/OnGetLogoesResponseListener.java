/*
 * Callback with a success method taking a string map and a failure method.
 */
package com.dranotor.bookflight.models;

import java.util.HashMap;

public interface OnGetLogoesResponseListener {
    public void onGetLogoesResponse(HashMap<String, String> logoesList);

    public void onGetLogoesFailure();
}
