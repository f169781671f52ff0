/*
 * Stand-in for the house-ads SDK's servers, which can't be had here: the config server
 * (GET /ads/config/bundle/{bundle}) and the ads server it names (POST /ads/list with
 * {"country","gaid","limit"}), plus the images and store links its ads name. It runs on 127.0.0.1
 * with the JDK's HTTP server; the ads are built from each request: as many as the limit asks for,
 * for the country asked. Every request is logged to hits().
 */
package rtbserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AdsServer {
    private static final Gson GSON = new Gson();
    /** An image, also under the size suffix that the SDK's icons ask for ({@code img/192x192.png=w192-h192-rw}). */
    private static final String SIZED_PNG = "/img/[^/]+\\.png(=w\\d+-h\\d+-rw)?";

    private final HttpServer server;
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();

    public AdsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server and points the house-ads SDK at it (system property ads.server). */
    public static AdsServer start() throws IOException {
        AdsServer s = new AdsServer();
        System.setProperty("ads.server", s.url());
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
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.startsWith("/ads/config/bundle/")) {
                JsonObject data = new JsonObject();
                data.addProperty("ads_endpoint", url() + "ads/list");
                data.addProperty("country", "USA");
                data.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                data.addProperty("region", "CA");
                JsonObject res = new JsonObject();
                res.addProperty("code", 0);
                res.add("data", data);
                res.addProperty("message", "ok");
                RtbServer.send(ex, 200, "application/json", GSON.toJson(res));
            } else if (path.equals("/ads/list") && ex.getRequestMethod().equals("POST")) {
                RtbServer.send(ex, 200, "application/json", GSON.toJson(ads(GSON.fromJson(body, JsonObject.class))));
            } else if (path.matches(SIZED_PNG)) {
                String[] wh = path.substring(5, path.indexOf(".png")).split("x");
                RtbServer.send(ex, 200, "image/png", RtbServer.png(Integer.parseInt(wh[0]), Integer.parseInt(wh[1])));
            } else if (path.startsWith("/store/") || path.startsWith("/track/")) {
                RtbServer.send(ex, 200, "text/html", "<html><body>" + path + "</body></html>");
            } else {
                RtbServer.send(ex, 404, "text/plain", "not found");
            }
        } finally {
            String query = ex.getRequestURI().getRawQuery();
            hits.add(query == null ? path : path + "?" + query);
        }
    }

    private JsonObject ads(JsonObject req) {
        String country = req.has("country") && !req.get("country").isJsonNull() ? req.get("country").getAsString() : "ZZ";
        int limit = req.has("limit") ? Math.max(0, Math.min(req.get("limit").getAsInt(), 10)) : 1;
        JsonArray list = new JsonArray();
        for (int i = 1; i <= limit; i++) {
            String appId = "house.app" + i;
            JsonObject image = new JsonObject();
            image.addProperty("width", 1200);
            image.addProperty("height", 627);
            image.addProperty("url", url() + "img/1200x627.png");
            JsonArray images = new JsonArray();
            images.add(image);
            JsonObject creatives = new JsonObject();
            creatives.add("image", images);
            creatives.add("video", new JsonArray());
            JsonObject ad = new JsonObject();
            ad.addProperty("app_id", appId);
            ad.addProperty("app_name", "House App " + i + " (" + country + ")");
            ad.add("creative_list", creatives);
            ad.addProperty("click_in_browser", 1);
            ad.addProperty("genre", "Tools");
            ad.addProperty("icon", url() + "img/192x192.png");
            ad.addProperty("installs", (i * 1000) + "+");
            ad.addProperty("min_installs", i * 1000);
            ad.addProperty("max_installs", i * 5000);
            ad.addProperty("ratings", i * 100);
            ad.addProperty("reviews", i * 10);
            ad.addProperty("score", 4.5);
            ad.addProperty("score_text", "4.5");
            ad.addProperty("store_url", url() + "store/" + appId);
            ad.addProperty("summary", "A house ad for " + country);
            ad.addProperty("tracking_link", url() + "track/" + appId);
            list.add(ad);
        }
        JsonObject res = new JsonObject();
        res.add("data", list);
        return res;
    }
}
