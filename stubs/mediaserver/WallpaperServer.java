/*
 * Stand-in for the wallpaper media server (the f9.WallpaperApi endpoints), which can't be had here.
 * It runs on 127.0.0.1 with the JDK's HTTP server and computes every answer from the data folder
 * (stubs/mediaserver/data: categories.json, tags.json, wallpapers.json, placeholder images and videos).
 * Requests must carry the app's sign: MD5 of "k1=v1&...&token=<token>" over the sorted parameters.
 */
package mediaserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class WallpaperServer {
    public static final String TOKEN = "YOUR_SIGN_TOKEN";
    private static final Gson GSON = new Gson();

    private final File data;
    private final HttpServer server;
    private final Map<String, Integer> views = new HashMap<>();

    public WallpaperServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server over stubs/mediaserver/data and points the app at it (system property wallpaper.server). */
    public static WallpaperServer start() throws IOException {
        return start(0);
    }

    /** The same on a given port (0: any free one). */
    public static WallpaperServer start(int port) throws IOException {
        WallpaperServer s = new WallpaperServer(new File(System.getProperty("wallpaper.data", "stubs/mediaserver/data")), port);
        s.server.start();
        System.setProperty("wallpaper.server", s.url());
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/video/")) {
                File f = new File(data, path.substring(1));
                if (!f.isFile() || !f.getCanonicalPath().startsWith(data.getCanonicalPath())) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "video/mp4", Files.readAllBytes(f.toPath()));
                }
                return;
            }
            TreeMap<String, String> q = query(ex.getRequestURI().getRawQuery());
            String sign = q.remove("sign");
            JsonObject answer;
            if (sign == null || !sign.equals(sign(q))) {
                answer = result(1, null, "sign error");
            } else {
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                switch (path) {
                    case "/getCategory": answer = result(0, categories(q), "ok"); break;
                    case "/getTagList": answer = result(0, tags(base), "ok"); break;
                    case "/getWallpaperList": answer = result(0, wallpapers(q, base), "ok"); break;
                    case "/search": answer = result(0, wallpapers(q, base), "ok"); break;
                    case "/updateCounter": answer = count(q.get("id")); break;
                    default: send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return;
                }
            }
            send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement categories(Map<String, String> q) throws IOException {
        return read("categories.json").getAsJsonObject().get("1".equals(q.get("version_b")) ? "b" : "a");
    }

    private JsonArray tags(String base) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : read("tags.json").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("cid", t.get("cid").getAsString());
            o.addProperty("cname", t.get("cname").getAsString());
            o.addProperty("thumbnail", base + "img/" + t.get("image").getAsString());
            out.add(o);
        }
        return out;
    }

    /** One page of the wallpapers of a category, a type (newest, hot), a tag or a keyword. */
    private JsonArray wallpapers(Map<String, String> q, String base) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : read("wallpapers.json").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            if (matches(w, q)) all.add(w);
        }
        if ("hot".equals(q.get("type"))) {
            all.sort(Comparator.comparingInt(this::viewsOf).reversed());
        } else if ("newest".equals(q.get("type"))) {
            all.sort(Comparator.comparingInt((JsonObject w) -> w.get("added").getAsInt()).reversed());
        }
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page_index", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("page_size", "20")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(item(all.get(i), base));
        }
        return out;
    }

    private boolean matches(JsonObject w, Map<String, String> q) {
        if (q.containsKey("category")) return contains(w.getAsJsonArray("categories"), q.get("category"));
        if (q.containsKey("tag")) return contains(w.getAsJsonArray("tags"), q.get("tag"));
        if (q.containsKey("keyword")) {
            String k = q.get("keyword").toLowerCase(Locale.ROOT).trim();
            return !k.isEmpty() && w.get("name").getAsString().toLowerCase(Locale.ROOT).contains(k);
        }
        return q.containsKey("type");
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private JsonObject item(JsonObject w, String base) {
        JsonObject o = new JsonObject();
        String id = w.get("id").getAsString();
        o.addProperty("id", id);
        JsonArray pic = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("images")) pic.add(base + "img/" + e.getAsString());
        o.add("pic", pic);
        o.addProperty("thumbnail", pic.get(pic.size() - 1).getAsString());
        if (w.has("video")) o.addProperty("video", base + "video/" + w.get("video").getAsString());
        if (w.has("effect")) o.add("effect_config", w.get("effect"));
        o.addProperty("views", viewsOf(w));
        return o;
    }

    private synchronized int viewsOf(JsonObject w) {
        return views.getOrDefault(w.get("id").getAsString(), w.get("views").getAsInt());
    }

    /** The views of wallpaper [id] now: its data's count and each set reported since the start (-1: no such wallpaper). */
    public int views(String id) throws IOException {
        for (JsonElement e : read("wallpapers.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return viewsOf(e.getAsJsonObject());
        }
        return -1;
    }

    private synchronized JsonObject count(String id) throws IOException {
        int now = views(id);
        if (now < 0) return result(2, null, "no such wallpaper");
        views.put(id, now + 1);
        return result(0, null, "ok");
    }

    private JsonElement read(String name) throws IOException {
        return GSON.fromJson(Files.readString(new File(data, name).toPath()), JsonElement.class);
    }

    private static JsonObject result(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (data != null) o.add("data", data);
        o.addProperty("msg", msg);
        return o;
    }

    private static TreeMap<String, String> query(String raw) {
        TreeMap<String, String> q = new TreeMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static String sign(TreeMap<String, String> q) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        b.append("token=").append(TOKEN);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte d : MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", d & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
