// Stands in for the agency's API server (not the real one): part of the stub API server in stubs/.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small JSON helpers of the stub server: case-insensitive reads of request bodies (the app's
 * models decide the key case) and the reply envelope the app's response models read
 * (HasError, ErrorCode, MessageText, ResultObject).
 */
final class Json {

    private Json() {
    }

    /** An ordered map from key/value pairs; null values are left out when written. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2)
            if (kv[i + 1] != null)
                map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A successful reply carrying result. */
    static Map<String, Object> ok(Object result) {
        return ok(result, null);
    }

    static Map<String, Object> ok(Object result, String message) {
        Map<String, Object> map = map("HasError", false, "MessageText", message, "SystemMessageType", 0);
        if (result != null)
            map.put("ResultObject", result);
        return map;
    }

    /** A refused request: HTTP 200 with HasError true, the error code (may be null) and text. */
    static Map<String, Object> fail(String code, String message) {
        return map("HasError", true, "ErrorCode", code, "MessageText", message,
                "OriginalMessageText", message, "SystemMessageType", 1);
    }

    /** The member named key, ignoring case; null when absent or JSON null. */
    static JsonElement get(JsonObject o, String key) {
        if (o == null)
            return null;
        JsonElement e = o.get(key);
        if (e == null)
            for (Map.Entry<String, JsonElement> en : o.entrySet())
                if (en.getKey().equalsIgnoreCase(key)) {
                    e = en.getValue();
                    break;
                }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null)
            return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.trim().isEmpty() ? null : s.trim();
    }

    static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        if (s == null)
            return def;
        try {
            return (long) Double.parseDouble(s.replace(",", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray())
            for (JsonElement x : (JsonArray) e)
                if (x.isJsonObject())
                    out.add(x.getAsJsonObject());
        return out;
    }

    /** A page of items: PageNumber from 1, the page size the request asks for (default 10). */
    static Map<String, Object> page(List<?> all, JsonObject request) {
        int size = (int) Math.max(1, num(request, "PageSize", 10));
        int number = (int) Math.max(1, num(request, "PageNumber", 1));
        int from = Math.min(all.size(), (number - 1) * size);
        int to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return map("Entities", new ArrayList<>(all.subList(from, to)), "TotalCount", all.size(),
                "PageNumber", number, "PageSize", size, "TotalPages", pages, "HasNextPage", number < pages);
    }
}
