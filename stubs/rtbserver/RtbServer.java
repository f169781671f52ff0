/*
 * Stand-in for the RTB SDK's servers, which can't be had here: the config server
 * (GET /rtb/config/bundle/{bundle}), an OpenRTB 2.5 bidder (POST /openrtb2/bid), the VAST tag,
 * creative image, video (placeholder.mp4 beside this file, at any size), landing and tracking URLs
 * that its bids name. It runs on 127.0.0.1 with the JDK's
 * HTTP server; every answer is built from the request: the bid's format, size, assets and price
 * come from the bid request's impression, and an impression that the bidder does not fill gets
 * HTTP 204 (no bid). The bidder fills the formats (and, when given, the sizes) named in its
 * endpoint's query; "noseat=1" in that query answers with an empty seat-bid list, "broken=1" cuts the ad markup
 * in half. Every request is logged to hits().
 */
package rtbserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class RtbServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Set<String> bundles;
    private final String fill;
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();
    private final AtomicInteger bids = new AtomicInteger();

    /**
     * @param fill    the bidder's query: "fill=banner-native-video" and optionally "&sizes=320x50-300x250..."
     * @param bundles the app bundles registered on the config server; others get no bidder endpoint
     */
    public RtbServer(String fill, String... bundles) throws IOException {
        this.fill = fill;
        this.bundles = new HashSet<>(Arrays.asList(bundles));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a bidder of every format for the bundles and points the SDK at it (system property rtb.server). */
    public static RtbServer start(String... bundles) throws IOException {
        RtbServer s = new RtbServer("fill=banner-native-video", bundles);
        System.setProperty("rtb.server", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Path and query of every request received, in order. */
    public BlockingQueue<String> hits() {
        return hits;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = parseQuery(query);
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/rtb/config/bundle/")) {
                config(ex, path.substring("/rtb/config/bundle/".length()));
            } else if (path.startsWith("/openrtb2/")) {
                bid(ex, q, new String(body, StandardCharsets.UTF_8));
            } else if (path.equals("/vast/inline")) {
                send(ex, 200, "application/xml", vast(q.getOrDefault("id", "0"), toInt(q.get("w"), 640),
                        toInt(q.get("h"), 360), toInt(q.get("d"), 5)));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                String[] wh = path.substring(5, path.length() - 4).split("x");
                send(ex, 200, "image/png", png(toInt(wh[0], 1), toInt(wh[1], 1)));
            } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
                send(ex, 200, "video/mp4", Files.readAllBytes(Path.of("stubs/rtbserver/placeholder.mp4")));
            } else if (path.equals("/landing")) {
                send(ex, 200, "text/html", "<html><body>" + q.get("tag") + "</body></html>");
            } else if (path.equals("/win") || path.startsWith("/track/")) {
                send(ex, 200, "text/plain", "");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } finally {
            hits.add(query == null ? path : path + "?" + query);
        }
    }

    private void config(HttpExchange ex, String bundle) throws IOException {
        JsonArray endpoints = new JsonArray();
        if (bundles.contains(bundle)) {
            JsonObject e = new JsonObject();
            e.addProperty("endpoint", url() + "openrtb2/bid?" + fill);
            e.addProperty("server_node", "127.0.0.1");
            e.addProperty("sort_by", 1);
            endpoints.add(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        data.addProperty("country", "USA");
        data.addProperty("region", "CA");
        data.add("rtb_config", endpoints);
        JsonObject res = new JsonObject();
        res.addProperty("code", 0);
        res.add("data", data);
        res.addProperty("message", endpoints.size() > 0 ? "ok" : "bundle not registered");
        send(ex, 200, "application/json", GSON.toJson(res));
    }

    private void bid(HttpExchange ex, Map<String, String> q, String body) throws IOException {
        if (!"2.5".equals(ex.getRequestHeaders().getFirst("x-openrtb-version"))) {
            send(ex, 400, "text/plain", "x-openrtb-version 2.5 expected");
            return;
        }
        JsonObject req = GSON.fromJson(body, JsonObject.class);
        // Only the first impression of the request is read and answered, although an OpenRTB 2.5
        // bid request may carry several impressions in its imp array and a bidder may bid on any
        // of them; a request with an empty imp array fails here and gets HTTP 500 from the JDK
        // server's handling of the thrown exception.
        JsonObject imp = req.getAsJsonArray("imp").get(0).getAsJsonObject();
        // An OpenRTB 2.5 impression may offer banner, video and native at once, but this stub
        // answers in one format only, chosen in the order video, then native, then banner; an
        // impression with none of them gets format "" and therefore a 204.
        String format = imp.has("video") ? "video" : imp.has("native") ? "native" : imp.has("banner") ? "banner" : "";
        JsonObject spec = imp.has(format) ? imp.getAsJsonObject(format) : new JsonObject();
        int w = spec.has("w") ? spec.get("w").getAsInt() : 0;
        int h = spec.has("h") ? spec.get("h").getAsInt() : 0;
        Set<String> formats = new HashSet<>(Arrays.asList(q.getOrDefault("fill", "").split("-")));
        String sizes = q.get("sizes");
        boolean sized = format.equals("native") || sizes == null || Arrays.asList(sizes.split("-")).contains(w + "x" + h);
        if (!formats.contains(format) || !sized) {
            send(ex, 204, "application/json", "");
            return;
        }
        String tag = imp.has("tagid") ? imp.get("tagid").getAsString() : "";
        String adm;
        if (format.equals("video")) {
            adm = vast(tag, w, h, spec.has("minduration") ? spec.get("minduration").getAsInt() : 5);
        } else if (format.equals("native")) {
            adm = nativeAdm(tag, GSON.fromJson(spec.get("request").getAsString(), JsonObject.class));
        } else {
            adm = "<html><body style=\"margin:0\"><a href=\"" + url() + "landing?tag=" + tag + "\"><div style=\"width:"
                    + w + "px;height:" + h + "px;background:#1E88E5;color:#FFFFFF\">" + tag + "</div></a></body></html>";
        }
        if (q.containsKey("broken")) {
            adm = adm.substring(0, adm.length() / 2);
        }
        // A missing bidfloor counts as 0.01 here, while OpenRTB 2.5 defaults it to 0; the bid
        // price is always the floor plus one, rounded to cents, so a missing floor gives (0.01 +
        // 1) * 100 = 101, then 1.01, and a floor of 0.5 gives 1.5.
        float floor = imp.has("bidfloor") ? imp.get("bidfloor").getAsFloat() : 0.01f;
        JsonObject bid = new JsonObject();
        bid.addProperty("id", "1");
        bid.addProperty("impid", imp.get("id").getAsString());
        bid.addProperty("price", Math.round((floor + 1) * 100) / 100.0);
        bid.addProperty("adid", "ad-" + tag);
        bid.addProperty("crid", format + "-" + w + "x" + h);
        bid.addProperty("nurl", url() + "win?auction=${AUCTION_ID}&price=${AUCTION_PRICE}&imp=${AUCTION_IMP_ID}");
        bid.addProperty("adm", adm);
        JsonArray bidList = new JsonArray();
        bidList.add(bid);
        JsonObject seat = new JsonObject();
        seat.add("bid", bidList);
        seat.addProperty("seat", "local");
        JsonArray seats = new JsonArray();
        if (!q.containsKey("noseat")) {
            seats.add(seat);
        }
        JsonObject res = new JsonObject();
        res.addProperty("id", req.get("id").getAsString());
        res.addProperty("bidid", "bid-" + bids.incrementAndGet());
        res.addProperty("cur", "USD");
        res.add("seatbid", seats);
        send(ex, 200, "application/json", GSON.toJson(res));
    }

    /** An OpenRTB Native 1.2 response answering each requested asset. */
    private String nativeAdm(String tag, JsonObject request) {
        JsonArray assets = new JsonArray();
        for (JsonElement e : request.getAsJsonObject("native").getAsJsonArray("assets")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("id", in.get("id"));
            if (in.has("title")) {
                JsonObject title = new JsonObject();
                String text = "Ad " + tag;
                int len = in.getAsJsonObject("title").get("len").getAsInt();
                title.addProperty("text", text.length() > len ? text.substring(0, len) : text);
                out.add("title", title);
            } else if (in.has("img")) {
                JsonObject img = new JsonObject();
                int w = in.getAsJsonObject("img").get("w").getAsInt();
                int h = in.getAsJsonObject("img").get("h").getAsInt();
                img.addProperty("url", url() + "img/" + w + "x" + h + ".png");
                img.addProperty("w", w);
                img.addProperty("h", h);
                out.add("img", img);
            } else if (in.has("data")) {
                JsonObject data = new JsonObject();
                int type = in.getAsJsonObject("data").get("type").getAsInt();
                data.addProperty("value", type == 1 ? "local" : "An ad for placement " + tag);
                out.add("data", data);
            }
            assets.add(out);
        }
        JsonObject link = new JsonObject();
        link.addProperty("url", url() + "landing?tag=" + tag);
        JsonArray clicks = new JsonArray();
        clicks.add(url() + "track/click?auction=${AUCTION_ID}");
        link.add("clicktrackers", clicks);
        JsonArray imps = new JsonArray();
        imps.add(url() + "track/imp?auction=${AUCTION_ID}");
        JsonObject tracker = new JsonObject();
        tracker.addProperty("event", 1);
        tracker.addProperty("method", 1);
        tracker.addProperty("url", url() + "track/event?auction=${AUCTION_ID}");
        JsonArray trackers = new JsonArray();
        trackers.add(tracker);
        JsonObject nat = new JsonObject();
        nat.add("link", link);
        nat.add("imptrackers", imps);
        nat.add("eventtrackers", trackers);
        nat.add("assets", assets);
        JsonObject adm = new JsonObject();
        adm.add("native", nat);
        return GSON.toJson(adm);
    }

    /** An inline VAST 3.0 ad with one linear creative of the given size and duration. */
    private String vast(String id, int w, int h, int seconds) {
        String t = url() + "track/";
        StringBuilder events = new StringBuilder();
        for (String e : new String[]{"creativeView", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "mute", "unmute", "pause"}) {
            events.append("<Tracking event=\"").append(e).append("\"><![CDATA[").append(t).append(e).append("?ad=").append(id)
                    .append("]]></Tracking>");
        }
        return "<VAST version=\"3.0\"><Ad id=\"" + id + "\"><InLine><AdSystem version=\"1\">local</AdSystem>"
                + "<AdTitle>Ad " + id + "</AdTitle><Impression id=\"1\"><![CDATA[" + t + "impression?ad=" + id + "]]></Impression>"
                + "<Creatives><Creative id=\"1\" sequence=\"1\"><Linear>"
                + String.format("<Duration>00:00:%02d</Duration>", seconds)
                + "<TrackingEvents>" + events + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + url() + "landing?tag=" + id + "]]></ClickThrough>"
                + "<ClickTracking><![CDATA[" + t + "click?ad=" + id + "]]></ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"" + w + "\" height=\"" + h + "\">"
                + "<![CDATA[" + url() + "media/" + w + "x" + h + ".mp4]]></MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    /** A solid PNG of the given size, its colour taken from the size. */
    public static byte[] png(int w, int h) throws IOException {
        w = Math.min(Math.max(w, 1), 2000);
        h = Math.min(Math.max(h, 1), 2000);
        byte[] rgb = {(byte) (w * 37), (byte) (h * 53), (byte) 0xC0};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (code == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }
}
