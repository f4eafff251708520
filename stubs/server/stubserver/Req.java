/*
 * Stand-in for the app's HTTP backend: one request as the handlers see it. The JSON body's
 * {"encryptsign": "<AesUtils base64>"} is decrypted and its keys merged into the parameters.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

final class Req {
    final String method;
    final String path;
    final Headers headers;
    final byte[] body;
    final JsonObject params = new JsonObject();
    final Store store;
    final String baseUrl;
    private Store.User user;

    Req(String method, String path, String query, Headers headers, byte[] body, Store store, String baseUrl) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.store = store;
        this.baseUrl = baseUrl;
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** Reads the JSON body (a map), decrypting encryptsign. */
    void parseJson() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw ApiError.fail("请求格式错误");
        }
        if (!json.isJsonObject()) {
            throw ApiError.fail("请求格式错误");
        }
        for (var e : json.getAsJsonObject().entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
        if (params.has("encryptsign")) {
            String plain = Crypto.decrypt(params.remove("encryptsign").getAsString(), Crypto.AES_KEY);
            if (plain == null) {
                throw ApiError.fail("签名错误");
            }
            for (var e : JsonParser.parseString(plain).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The logged-in user of the token header ("token", or the shop's "Auth-Token"). */
    Store.User user() {
        if (user != null) {
            return user;
        }
        String token = headers.getFirst("token");
        if (token == null || token.isEmpty()) {
            token = headers.getFirst("Auth-Token");
        }
        String userId = token == null ? null : store.sessions.get(token);
        Store.User u = userId == null ? null : store.users.get(userId);
        if (u == null || u.deleted) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        if (!token.equals(u.token)) {
            throw new ApiError(ApiError.LOGGED_IN_ELSEWHERE, "已在其他地方登录，请重新登录");
        }
        user = u;
        return u;
    }

    boolean has(String key) {
        return params.has(key) && !params.get(key).isJsonNull();
    }

    String str(String key) {
        if (!has(key)) {
            throw ApiError.fail("缺少参数 " + key);
        }
        JsonElement e = params.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String opt(String key, String def) {
        return has(key) ? str(key) : def;
    }

    int integer(String key, int def) {
        if (!has(key)) {
            return def;
        }
        try {
            return new java.math.BigDecimal(str(key)).intValue();
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数错误 " + key);
        }
    }

    /** A list given as a JSON array, as a JSON array written in a string, or as "a,b". */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        if (!has(key)) {
            return out;
        }
        JsonElement e = params.get(key);
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                e = JsonParser.parseString(s);
            } else {
                for (String part : s.split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
                return out;
            }
        }
        for (JsonElement item : (JsonArray) e) {
            out.add(item.getAsString());
        }
        return out;
    }
}
