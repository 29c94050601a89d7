// Stand-in for the app's API servers (api.player.example, www.player-api.example): answers from stubs/api/catalogue.json.
package api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves a catalogue read from a JSON file over a loopback HTTP server on a free port, and points
 * the JVM's http proxy properties at that port so requests go through it. GET routes under /json
 * give the hot searches, a title search, a show's details or a page of up to ten shows for one of
 * five known tags; other requests answer 404, and a RuntimeException while handling answers 500.
 * Episode paths listed in the catalogue get bytes generated from the path's hash, with one byte
 * range honoured per request. The server starts once, and stop clears the proxy properties only
 * while they still name its port.
 */
public class ApiServer {
    static class Ep { String zhuti, down, weburl, dibu, bofang; }
    static class Show { String iid, title, img, daoyan, zhuyan, playtime, otitle, jianjie, zhuti; int[] tags; List<Ep> list; }
    static class Catalogue { List<String> hotsearch; List<Show> shows; }

    public static final int PAGE_SIZE = 10;
    static final Set<Integer> TAGS = Set.of(-1, 0, 1, 2, 3);
    static final Gson GSON = new Gson();
    static HttpServer server;
    static ExecutorService pool;
    static Catalogue cat;
    static final Set<String> videos = new HashSet<>();

    /** Starts the server once (catalogue from -Dapi.catalogue or stubs/api/catalogue.json) and routes http through it. */
    public static synchronized HttpServer startAndProxy() throws IOException {
        if (server == null) {
            try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("api.catalogue", "stubs/api/catalogue.json")))) {
                cat = GSON.fromJson(r, Catalogue.class);
            }
            videos.clear();
            for (Show s : cat.shows) for (Ep e : s.list) for (String u : new String[]{e.down, e.bofang}) if (u != null) videos.add(URI.create(u).getRawPath());
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            pool = Executors.newFixedThreadPool(6, r -> { Thread t = new Thread(r, "api-stub"); t.setDaemon(true); return t; });
            server.setExecutor(pool);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return server;
    }

    public static synchronized int port() { return server.getAddress().getPort(); }

    public static synchronized void stop() {
        if (server == null) return;
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath(); // absolute-form request lines give the same path
            String[] p = path.split("/");
            for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
            Object out = null;
            if (videos.contains(path)) { video(ex, path); return; }
            if (!"GET".equals(ex.getRequestMethod()) || p.length < 3 || !p[1].equals("json")) out = null;
            else if (p.length == 3 && p[2].equals("hotsearch")) out = Map.of("hotsearch", cat.hotsearch);
            else if (p.length == 5 && p[2].equals("meijusou") && p[3].equals("name")) out = search(p[4]);
            else if (p.length == 5 && p[2].equals("meijuxiangxi") && p[3].equals("iid")) out = detail(p[4]);
            else if (p.length == 7 && p[2].equals("meiju") && p[3].equals("tag") && p[5].equals("page")) out = tab(p[4], p[6]);
            if (out == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static Object search(String key) {
        List<Object> hits = new ArrayList<>();
        String k = key.toLowerCase(Locale.ROOT);
        for (Show s : cat.shows) if (s.title.toLowerCase(Locale.ROOT).contains(k)) hits.add(item(s, false));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pagenow", "1");
        m.put("list", hits);
        return m;
    }

    static Object detail(String iid) {
        for (Show s : cat.shows) {
            if (!s.iid.equals(iid)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[]{"iid", "title", "img", "daoyan", "zhuyan", "playtime", "otitle", "jianjie"}) m.put(f, field(s, f));
            m.put("list", s.list);
            return m;
        }
        return null;
    }

    static Object tab(String tag, String page) {
        int t, n;
        try { t = Integer.parseInt(tag); n = Integer.parseInt(page); } catch (NumberFormatException e) { return null; }
        if (!TAGS.contains(t) || n < 1) return null;
        List<Show> all = new ArrayList<>();
        for (Show s : cat.shows) for (int x : s.tags) if (x == t) all.add(s);
        List<Object> items = new ArrayList<>();
        for (int i = (n - 1) * PAGE_SIZE; i < Math.min(all.size(), n * PAGE_SIZE); i++) items.add(item(all.get(i), true));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pagenow", String.valueOf(n));
        m.put("list", items);
        return m;
    }

    /** SearchMd (id, img, title), or TabMd with its credits, latest-episode label and first stream. */
    static Map<String, Object> item(Show s, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.iid);
        m.put("img", s.img);
        m.put("title", s.title);
        if (full) {
            m.put("m3u8", s.list.isEmpty() ? null : s.list.get(0).bofang);
            for (String f : new String[]{"daoyan", "zhuyan", "playtime", "otitle", "zhuti"}) m.put(f, field(s, f));
        }
        return m;
    }

    static Object field(Show s, String f) {
        try { return Show.class.getDeclaredField(f).get(s); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /** Deterministic bytes (64 KiB to 256 KiB) for a known episode path, with single-range support. */
    static void video(HttpExchange ex, String path) throws IOException {
        int len = 65536 + Math.floorMod(path.hashCode(), 196609);
        byte[] data = new byte[len];
        new Random(path.hashCode()).nextBytes(data);
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(ftyp, 0, data, 0, ftyp.length);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = len - 1, code = 200;
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] r = range.substring(6).split("-", -1);
            if (r[0].isEmpty()) from = Math.max(0, len - Integer.parseInt(r[1]));
            else { from = Integer.parseInt(r[0]); if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1])); }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        byte[] body = new byte[to - from + 1];
        System.arraycopy(data, from, body, 0, body.length);
        send(ex, code, "video/mp4", body);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    public static void main(String[] args) throws Exception {
        startAndProxy();
        System.out.println("ApiServer on 127.0.0.1:" + port());
        Thread.currentThread().join();
    }
}
