/*
 * Stands in for the offerwall's ad server (com.melrodor.sdk: ClientInfoLoader, ConfigReporter,
 * event uploads, SdkCallbackLoader): a small HTTP server on 127.0.0.1:18083 that the app finds
 * through the manifest meta-data "ncc_server". It reads the binary frames OfferWallRequest writes
 * and answers in the frame Response2 parses, with the body coded the way the request's was.
 * Request codes: 1 session (a device id derived from the client's key, the switches and the wall
 * address from offers.json), 2 installed-app list (kept per device; answered with the offers not
 * installed), 3 event reports (kept per device; answered with the accepted ones), 4 activation
 * callback (the number of activations reported by the device). GET /wall shows the offers not
 * installed as a plain page, each a link to its APK carrying the offer (offer_id, app_id,
 * package_name, version_name, ad_type); GET /apk/<package>.apk serves a placeholder APK naming the
 * package and version. Nothing is installed, opened or credited.
 */
package offerwallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class OfferwallServer {

    public static final int PORT = 18083;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT;
    private static final int EVENT_ACTIVATED = 6;

    private static HttpServer server;
    /** Stops this copy's server; the system properties hold it under "offerwallserver.owner" while it has the port. */
    private static Runnable stopper;
    private static final String OWNER = "offerwallserver.owner";
    private static JsonObject data;
    private static final Map<String, Set<String>> installed = new ConcurrentHashMap<>();
    private static final Map<String, List<JsonObject>> events = new ConcurrentHashMap<>();

    public static synchronized void start() throws IOException {
        // Each Robolectric sandbox loads its own copy of this class: the copy started last takes the
        // port over, and a copy whose server another copy stopped starts a new one.
        if (server != null && System.getProperties().get(OWNER) != stopper) {
            server = null;
        }
        if (server != null) {
            return;
        }
        Object owner = System.getProperties().get(OWNER);
        if (owner instanceof Runnable) {
            ((Runnable) owner).run();
        }
        try (InputStream in = OfferwallServer.class.getResourceAsStream("offers.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", OfferwallServer::handle);
        server.start();
        final HttpServer started = server;
        stopper = () -> started.stop(0);
        System.getProperties().put(OWNER, stopper);
    }

    public static synchronized void stop() {
        if (server != null) {
            System.getProperties().remove(OWNER, stopper);
            server.stop(0);
            server = null;
        }
    }

    /** The packages a device reported installed, or null before its list came. */
    public static Set<String> installed(String deviceId) {
        return installed.get(deviceId);
    }

    /** The events a device has reported, in order. */
    public static List<JsonObject> events(String deviceId) {
        return events.getOrDefault(deviceId, new CopyOnWriteArrayList<>());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().equals("/wall")) {
                String query = ex.getRequestURI().getQuery();
                String device = query != null && query.startsWith("device_id=") ? query.substring(10) : "";
                StringBuilder page = new StringBuilder("<html><body><h3>Offers</h3><ul>");
                for (JsonElement e : offersFor(device)) {
                    JsonObject o = e.getAsJsonObject();
                    String pkg = o.get("package_name").getAsString();
                    page.append("<li><a href=\"").append(BASE_URL).append("/apk/").append(pkg)
                            .append(".apk?offer_id=").append(o.get("offer_id").getAsString())
                            .append("&amp;app_id=").append(o.get("app_id").getAsString())
                            .append("&amp;package_name=").append(pkg)
                            .append("&amp;version_name=").append(o.get("version_name").getAsString())
                            .append("&amp;ad_type=").append(o.get("ad_type").getAsString()).append("\">")
                            .append(o.get("name").getAsString()).append("</a> (").append(pkg).append(")</li>");
                }
                reply(ex, 200, page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/apk/")) {
                String pkg = ex.getRequestURI().getPath().substring(5).replaceFirst("\\.apk$", "");
                JsonObject o = offerOf(pkg);
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                reply(ex, o == null ? 404 : 200, o == null ? new byte[0]
                        : ("PK stand-in package " + pkg + " " + o.get("version_name").getAsString()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(readAll(ex.getRequestBody())));
            in.skipBytes(8);
            in.readShort();
            short code = in.readShort();
            byte type = in.readByte();
            int length = in.readInt();
            byte[] device = new byte[32];
            in.readFully(device);
            String deviceId = new String(device, StandardCharsets.US_ASCII);
            in.skipBytes(15);
            byte[] body = new byte[length];
            in.readFully(body);
            JsonObject request = length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(decode(type, body), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = answer(code, deviceId, request);
            int status = answer == null ? 5 : 0;
            byte[] out = answer == null ? new byte[0] : encode(type, answer.toString().getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bo);
            dos.write(new byte[4]);
            dos.writeShort(code);
            dos.writeByte(type);
            dos.writeInt(status);
            dos.writeInt(out.length);
            dos.write(new byte[17]);
            dos.write(out);
            reply(ex, 200, bo.toByteArray());
        } catch (Exception e) {
            reply(ex, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject answer(short code, String deviceId, JsonObject request) throws Exception {
        JsonObject answer = new JsonObject();
        switch (code) {
            case 1: {
                JsonArray keys = request.getAsJsonArray("key");
                String clientKey = keys != null && keys.size() > 0
                        ? keys.get(0).getAsJsonObject().get("first").getAsString() : deviceId;
                String newId = md5(clientKey);
                answer.addProperty("client_id", newId);
                answer.addProperty("device_sign", md5(newId + data.get("protocol_key").getAsString()));
                answer.addProperty("server_time", System.currentTimeMillis());
                answer.addProperty("offerwall_url", BASE_URL + "/wall");
                answer.add("config", data.get("config"));
                answer.addProperty("send_app_list", installed.containsKey(newId) ? 0 : 1);
                return answer;
            }
            case 2: {
                Set<String> packages = new HashSet<>();
                JsonArray list = request.getAsJsonArray("list");
                if (list != null) {
                    for (JsonElement e : list) {
                        packages.add(e.getAsJsonObject().get("package_name").getAsString());
                    }
                }
                installed.put(deviceId, packages);
                answer.add("list", offersFor(deviceId));
                return answer;
            }
            case 3: {
                JsonArray accepted = new JsonArray();
                JsonArray list = request.getAsJsonArray("events");
                List<JsonObject> kept = events.computeIfAbsent(deviceId, k -> new CopyOnWriteArrayList<>());
                if (list != null) {
                    for (JsonElement e : list) {
                        JsonObject event = e.getAsJsonObject();
                        if (!event.has("offer_id") || offer(event.get("offer_id").getAsString()) != null) {
                            kept.add(event);
                            accepted.add(event);
                        }
                    }
                }
                answer.add("events", accepted);
                return answer;
            }
            case 4: {
                int count = 0;
                for (JsonObject event : events(deviceId)) {
                    if (event.get("type").getAsInt() == EVENT_ACTIVATED) {
                        count++;
                    }
                }
                answer.addProperty("activations", count);
                return answer;
            }
            default:
                return null;
        }
    }

    private static JsonObject offer(String offerId) {
        for (JsonElement e : data.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("offer_id").getAsString().equals(offerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject offerOf(String packageName) {
        for (JsonElement e : data.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("package_name").getAsString().equals(packageName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray offersFor(String deviceId) {
        Set<String> have = installed.getOrDefault(deviceId, new HashSet<>());
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("offers")) {
            if (!have.contains(e.getAsJsonObject().get("package_name").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    // bit 1 of the type: gzip; bit 7: AES/CBC, zero IV, key SHA-256 of the protocol key
    private static byte[] decode(byte type, byte[] body) throws Exception {
        if ((type & 0x80) != 0) {
            body = cipher(Cipher.DECRYPT_MODE).doFinal(body);
        }
        if ((type & 0x02) != 0) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        return body;
    }

    private static byte[] encode(byte type, byte[] body) throws Exception {
        if ((type & 0x02) != 0) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bo)) {
                gz.write(body);
            }
            body = bo.toByteArray();
        }
        if ((type & 0x80) != 0) {
            body = cipher(Cipher.ENCRYPT_MODE).doFinal(body);
        }
        return body;
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256")
                .digest(data.get("protocol_key").getAsString().getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return c;
    }

    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
