package ir.dorravo.sdk;

import com.google.gson.Gson;

/**
 * Stand-in for the dorravo SDK's GsonHelper (not served): only the member its network callback
 * calls. Hands out one shared Gson instance.
 */
public final class GsonHelper {

    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static Gson a() {
        return GSON;
    }
}
