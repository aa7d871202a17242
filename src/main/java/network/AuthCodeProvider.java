/*
 * Wraps MMKV's default instance and one Gson instance. Values are written as JSON strings, and
 * reading one back means decoding the string first.
 */
package network;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store (MMKV) with its JSON codec: settings, the agreement answer and the
 * authorisation code are kept here as JSON.
 */
public final class AuthCodeProvider {
    public static final MMKV kv = MMKV.defaultMMKV();
    public static final Gson serializer = new Gson();

    private AuthCodeProvider() {
    }

    /** Stores value as JSON under key. */
    public static void save(Object value, String key) {
        // A String is stored quoted: "abc" becomes "\"abc\"". It must therefore be read through
        // Gson, as authCode does, not as a raw string.
        kv.encode(key, serializer.toJson(value));
    }

    /** The stored authorisation code, or "" when there is none. */
    public static String authCode() {
        String json = kv.decodeString("authCode");
        String code = json == null ? null : serializer.fromJson(json, String.class);
        return code == null ? "" : code;
    }
}
