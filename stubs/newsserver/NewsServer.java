/*
 * Stands in for the news API server of com.news.sdk (ServerApi paths /newsapi/infoflow/* and
 * /user/auth/*), whose host the code leaves blank: a small HTTP server on 127.0.0.1:18080 that
 * answers from news.json beside this file (channels, news items, ad spaces, the latest app version).
 * Request values and reply data go through com.news.sdk.util.AesBase64Codec with the key of
 * news_server.properties, as the app sends and reads them. Lists page by ctime, search matches
 * titles, tourist accounts and tokens are kept per device and user in memory. It also serves what
 * the replies point at: article pages, images, ad clicks and tracking, and APK files.
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.news.sdk.util.AesBase64Codec;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {

    public static final int PORT = 18080;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT;
    static final int PAGE_SIZE = 10;

    private static HttpServer server;
    /** Stops this copy's server; the system properties hold it under "newsserver.owner" while it has the port. */
    private static Runnable stopper;
    private static final String OWNER = "newsserver.owner";
    private static JsonObject data;
    private static byte[] image;

    /** Per client (imei/model/package): the last searched title, for the next page. */
    private static final Map<String, String> lastSearch = new ConcurrentHashMap<>();
    /** device_id -> tourist open id. */
    private static final Map<String, String> tourists = new ConcurrentHashMap<>();
    /** open id -> user state (tokens, secret key, score). */
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Paths (with query) of ad and tracking hits, in order. */
    static final List<String> adHits = new CopyOnWriteArrayList<>();

    /** Starts the server once; later calls return the same base URL. */
    public static synchronized String start() {
        // Each Robolectric sandbox loads its own copy of this class: the copy started last takes the
        // port over, and a copy whose server another copy stopped starts a new one.
        if (server != null && System.getProperties().get(OWNER) != stopper) {
            server = null;
        }
        if (server == null) {
            try {
                Object owner = System.getProperties().get(OWNER);
                if (owner instanceof Runnable) {
                    ((Runnable) owner).run();
                }
                data = JsonParser.parseReader(new InputStreamReader(
                        NewsServer.class.getResourceAsStream("news.json"), StandardCharsets.UTF_8)).getAsJsonObject();
                image = readAll(NewsServer.class.getResourceAsStream("image.png"));
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                server.createContext("/", NewsServer::handle);
                server.start();
                final HttpServer started = server;
                stopper = () -> started.stop(0);
                System.getProperties().put(OWNER, stopper);
            } catch (IOException e) {
                throw new IllegalStateException("news server stand-in did not start", e);
            }
        }
        return BASE_URL;
    }

    /** Forgets searches, accounts and ad hits. */
    public static synchronized void reset() {
        lastSearch.clear();
        tourists.clear();
        users.clear();
        adHits.clear();
    }

    /** The ad and tracking requests received so far. */
    public static List<String> adHits() {
        return new ArrayList<>(adHits);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery(), false);
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), true));
            }
            switch (path) {
                case "/newsapi/infoflow/chlist": reply(ex, envelope(data.getAsJsonArray("channels"))); return;
                case "/newsapi/infoflow/newinfo": feed(ex, q, true); return;
                case "/newsapi/infoflow/previousinfo": feed(ex, q, false); return;
                case "/newsapi/infoflow/newdata": newData(ex, q); return;
                case "/newsapi/infoflow/getdatabytitle": search(ex, q); return;
                case "/newsapi/infoflow/recommendnews": recommend(ex, q); return;
                case "/newsapi/infoflow/appup": appUp(ex, q); return;
                case "/newsapi/infoflow/fmobiad": splashAd(ex, q); return;
                case "/user/auth/tourist_login": tourist(ex, q); return;
                case "/user/auth/thirdpartylogin": thirdPartyLogin(ex, q); return;
                case "/user/auth/refreshtoken": refreshToken(ex, q); return;
                case "/user/auth/synappotheruser": syncOtherUser(ex, q); return;
                default: break;
            }
            if (path.startsWith("/page/")) {
                JsonObject item = findNews(path.substring("/page/".length()));
                String title = item == null ? "Not found" : item.get("title").getAsString();
                send(ex, item == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                                + (item == null ? "" : item.get("source").getAsString()) + "</p></body></html>")
                                .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image);
            } else if (path.startsWith("/app/")) {
                send(ex, 200, "application/vnd.android.package-archive", apkBytes(path));
            } else if (path.startsWith("/ad/click")) {
                adHits.add(path + "?" + ex.getRequestURI().getRawQuery());
                JsonObject d = new JsonObject();
                d.addProperty("clickid", UUID.randomUUID().toString());
                d.addProperty("dstlink", BASE_URL + "/app/" + q.get("aid") + ".apk");
                JsonObject o = new JsonObject();
                o.add("data", d);
                reply(ex, o);
            } else if (path.startsWith("/ad/")) {
                adHits.add(path + "?" + ex.getRequestURI().getRawQuery());
                send(ex, 200, "text/plain", new byte[0]);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- news lists ----

    /** newinfo: items of the channel newer than ctime (the newest page when ctime is 0); previousinfo: older. */
    private static void feed(HttpExchange ex, Map<String, String> q, boolean newer) throws IOException {
        JsonObject params = signedParams(q);
        if (params == null) {
            reply(ex, failure("bad signature"));
            return;
        }
        int cid = params.get("cid").getAsInt();
        long ctime = params.get("ctime").getAsLong();
        List<JsonObject> page = page(channelNews(cid), ctime, newer);
        JsonArray items = new JsonArray();
        for (JsonObject item : page) {
            items.add(newsJson(item));
        }
        JsonObject feedAd = data.getAsJsonObject("ads").getAsJsonObject("feed");
        if (feedAd != null && items.size() > feedAd.get("position").getAsInt()) {
            JsonObject adRow = new JsonObject();
            adRow.addProperty("ntype", 30);
            JsonObject fmobi = new JsonObject();
            JsonArray spaces = new JsonArray();
            spaces.add(absolute(feedAd));
            fmobi.add("adspace", spaces);
            adRow.add("ad_fmobi", fmobi);
            JsonArray withAd = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                if (i == feedAd.get("position").getAsInt()) {
                    withAd.add(adRow);
                }
                withAd.add(items.get(i));
            }
            items = withAd;
        }
        reply(ex, envelope(items));
    }

    /** newdata: the channel's plain list (no ads), newer than ctime. */
    private static void newData(HttpExchange ex, Map<String, String> q) throws IOException {
        int cid = Integer.parseInt(value(q, "cid", "0"));
        long ctime = Long.parseLong(value(q, "ctime", "0"));
        reply(ex, envelope(toJson(page(channelNews(cid), ctime, true))));
    }

    /** Titles containing the keyword, newest first; without a title the client's last keyword is paged on. */
    private static void search(HttpExchange ex, Map<String, String> q) throws IOException {
        String client = value(q, "imei", "") + "|" + value(q, "model", "") + "|" + value(q, "pkname", "");
        String title = value(q, "title", null);
        if (title != null) {
            lastSearch.put(client, title);
        } else {
            title = lastSearch.get(client);
        }
        List<JsonObject> found = new ArrayList<>();
        if (title != null && !title.isEmpty()) {
            for (JsonElement e : data.getAsJsonArray("news")) {
                if (e.getAsJsonObject().get("title").getAsString().toLowerCase().contains(title.toLowerCase())) {
                    found.add(e.getAsJsonObject());
                }
            }
        }
        long ctime = Long.parseLong(value(q, "ctime", "0"));
        reply(ex, envelope(toJson(page(sorted(found), ctime, false))));
    }

    /** The newest item published before ctime in another story: the "read next" line of a detail page. */
    private static void recommend(HttpExchange ex, Map<String, String> q) throws IOException {
        long ctime = Long.parseLong(value(q, "ctime", "0"));
        List<JsonObject> older = page(sorted(all()), ctime, false);
        reply(ex, envelope(toJson(older.isEmpty() ? older : older.subList(0, 1))));
    }

    // ---- app update and ads ----

    private static void appUp(HttpExchange ex, Map<String, String> q) throws IOException {
        int clientCode = Integer.parseInt(value(q, "app_ver_code", "0"));
        JsonObject app = data.getAsJsonObject("app");
        JsonObject d = new JsonObject();
        d.addProperty("timestamp", System.currentTimeMillis());
        JsonArray list = new JsonArray();
        boolean newer = app.get("versioncode").getAsInt() > clientCode;
        d.addProperty("state", newer ? 1 : 0);
        if (newer) {
            JsonObject v = app.deepCopy();
            String apkPath = "/app/news-" + app.get("versioncode").getAsString() + ".apk";
            v.addProperty("apk_url", BASE_URL + apkPath);
            v.addProperty("md5", md5(apkBytes(apkPath)));
            list.add(v);
        }
        d.add("list", list);
        reply(ex, encrypted(d));
    }

    /** The splash ad space, without the data envelope; state 0 when there is none. */
    private static void splashAd(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject params = signedParams(q);
        JsonObject o = new JsonObject();
        o.addProperty("success", params != null);
        JsonObject splash = data.getAsJsonObject("ads").getAsJsonObject("splash");
        o.addProperty("state", splash == null ? 0 : 1);
        if (splash != null) {
            JsonObject fmobi = new JsonObject();
            JsonArray spaces = new JsonArray();
            spaces.add(absolute(splash));
            fmobi.add("adspace", spaces);
            o.add("ad_fmobi", fmobi);
        }
        reply(ex, o);
    }

    // ---- accounts ----

    /** One tourist account per device id. */
    private static void tourist(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject params = signedParams(q);
        if (params == null || !params.has("device_id")) {
            reply(ex, failure("bad request"));
            return;
        }
        String openId = tourists.computeIfAbsent(params.get("device_id").getAsString(), k -> "t" + md5(k.getBytes(StandardCharsets.UTF_8)).substring(0, 12));
        JsonObject user = users.computeIfAbsent(openId, k -> new JsonObject());
        user.addProperty("userScore", user.has("userScore") ? user.get("userScore").getAsInt() : 0);
        JsonObject d = new JsonObject();
        d.addProperty("open_id", openId);
        d.addProperty("userScore", user.get("userScore").getAsInt());
        reply(ex, encrypted(d));
    }

    /** A platform sign-in: the user is kept by platform and platform id and gets fresh tokens. */
    private static void thirdPartyLogin(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject params = signedParams(q);
        if (params == null || !params.has("open_id")) {
            reply(ex, failure("bad request"));
            return;
        }
        String platformId = value(params, "third_platform") + ":" + params.get("open_id").getAsString();
        String openId = "u" + md5(platformId.getBytes(StandardCharsets.UTF_8)).substring(0, 12);
        JsonObject user = users.computeIfAbsent(openId, k -> new JsonObject());
        user.addProperty("nick_name", value(params, "nick_name"));
        user.addProperty("sex", value(params, "sex"));
        user.addProperty("head_image", value(params, "head_image"));
        if (!user.has("userScore")) {
            user.addProperty("userScore", 0);
        }
        JsonObject d = new JsonObject();
        d.add("tokenInfo", issueTokens(user));
        JsonObject info = new JsonObject();
        info.addProperty("head_image", value(user, "head_image"));
        info.addProperty("sex", value(user, "sex"));
        info.addProperty("nick_name", value(user, "nick_name"));
        info.addProperty("open_id", openId);
        info.addProperty("user_id", openId.substring(1));
        info.addProperty("userScore", user.get("userScore").getAsInt());
        d.add("userInfo", info);
        JsonArray other = new JsonArray();
        if (user.has("baidu_secretkey")) {
            JsonObject kv = new JsonObject();
            kv.addProperty("keyname", "baidu_secretkey");
            kv.addProperty("keyvalue", user.get("baidu_secretkey").getAsString());
            other.add(kv);
        }
        d.add("otherInfo", other);
        reply(ex, encrypted(d));
    }

    /** New tokens for a matching refresh token; the old ones stop working. */
    private static void refreshToken(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject params = signedParams(q);
        JsonObject user = params == null ? null : users.get(value(params, "open_id"));
        if (user == null || !"refresh_token".equals(value(params, "grant_type"))
                || !value(params, "refresh_token").equals(value(user, "refresh_token"))) {
            reply(ex, failure("invalid refresh token"));
            return;
        }
        reply(ex, encrypted(issueTokens(user)));
    }

    /** Stores the user's extra values (the secret key) when the access token is the current one. */
    private static void syncOtherUser(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject params = signedParams(q);
        JsonObject user = params == null ? null : users.get(value(params, "open_id"));
        if (user == null || !value(params, "access_token").equals(value(user, "access_token"))) {
            reply(ex, failure("invalid access token"));
            return;
        }
        if (params.has("list")) {
            for (JsonElement e : params.getAsJsonArray("list")) {
                JsonObject kv = e.getAsJsonObject();
                user.addProperty(value(kv, "keyname"), value(kv, "keyvalue"));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("open_id", value(params, "open_id"));
        reply(ex, encrypted(d));
    }

    private static JsonObject issueTokens(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject t = new JsonObject();
        t.addProperty("access_token", user.get("access_token").getAsString());
        t.addProperty("expires_in", 7200);
        t.addProperty("refresh_token", user.get("refresh_token").getAsString());
        return t;
    }

    // ---- data ----

    private static List<JsonObject> all() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** Channel 1 (the front page) carries every channel's news. */
    private static List<JsonObject> channelNews(int cid) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : all()) {
            if (cid == 1 || item.get("cid").getAsInt() == cid) {
                items.add(item);
            }
        }
        return sorted(items);
    }

    private static List<JsonObject> sorted(List<JsonObject> items) {
        Collections.sort(items, (a, b) -> Long.compare(b.get("ctime").getAsLong(), a.get("ctime").getAsLong()));
        return items;
    }

    /** Newest first; newer: above ctime (the newest page for 0); older: below ctime (also the newest page for 0). */
    private static List<JsonObject> page(List<JsonObject> newestFirst, long ctime, boolean newer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : newestFirst) {
            long t = item.get("ctime").getAsLong();
            if (ctime == 0 || (newer ? t > ctime : t < ctime)) {
                out.add(item);
            }
            if (out.size() == PAGE_SIZE) {
                break;
            }
        }
        return out;
    }

    private static JsonObject findNews(String nid) {
        for (JsonObject item : all()) {
            if (item.get("nid").getAsString().equals(nid)) {
                return item;
            }
        }
        return null;
    }

    private static JsonArray toJson(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(newsJson(item));
        }
        return array;
    }

    /** A news row as the app reads it, with its page and image addresses on this server. */
    private static JsonObject newsJson(JsonObject item) {
        JsonObject o = item.deepCopy();
        String nid = item.get("nid").getAsString();
        o.addProperty("url", BASE_URL + "/page/" + nid);
        JsonArray imgs = new JsonArray();
        for (int i = 1; i <= item.get("imgcount").getAsInt(); i++) {
            imgs.add(BASE_URL + "/img/" + nid + "-" + i + ".png");
        }
        o.add("imgs", imgs);
        return o;
    }

    /** Copies an ad space with each server path ("/...") made a full address. */
    private static JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                o.add(entry.getKey(), absolute(entry.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new com.google.gson.JsonPrimitive(BASE_URL + e.getAsString());
        }
        return e;
    }

    /** The bytes served for an APK path: fixed per path, so its MD5 is too. */
    private static byte[] apkBytes(String path) {
        // The body is a short text, not a ZIP archive, so Android cannot install it as a package,
        // unlike a real update download.
        return ("PK stand-in package " + path).getBytes(StandardCharsets.UTF_8);
    }

    // ---- protocol ----

    /** The decrypted "params" JSON when "sig" is the codec's value of "params=" + params, else null. */
    private static JsonObject signedParams(Map<String, String> q) {
        String params = q.get("params");
        if (params == null || !AesBase64Codec.encrypt("params=" + params).equals(q.get("sig"))) {
            return null;
        }
        String json = AesBase64Codec.decrypt(params);
        return json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /** A query value decrypted; the default when absent. */
    private static String value(Map<String, String> q, String key, String def) {
        String v = q.get(key);
        return v == null ? def : AesBase64Codec.decrypt(v);
    }

    private static String value(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Query strings arrive as the app builds them (codec values need no decoding); form bodies are URL-encoded. */
    private static Map<String, String> parse(String s, boolean urlEncoded) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                String v = pair.substring(i + 1);
                try {
                    map.put(pair.substring(0, i), urlEncoded ? URLDecoder.decode(v, "UTF-8") : v);
                } catch (IOException e) {
                    map.put(pair.substring(0, i), v);
                }
            }
        }
        return map;
    }

    private static JsonObject envelope(JsonArray list) {
        JsonObject d = new JsonObject();
        d.addProperty("timestamp", System.currentTimeMillis());
        d.add("list", list);
        return encrypted(d);
    }

    private static JsonObject encrypted(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Success");
        o.addProperty("encrypt", 1);
        o.addProperty("data", AesBase64Codec.encrypt(new Gson().toJson(d)));
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private static void reply(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
