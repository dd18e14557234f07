// Stands in for the app's REST server (the API behind ApiRetrofit.kt), which can't be had here.
// HTTP plumbing only: routing, token auth (authorization: BEARER <token>, falling back to the token
// cookie), form/query/JSON parsing and the {error, message, response} envelope. State and rules live
// in Backend.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An answer with error=true and this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    /** A successful answer: error=false, message, response. */
    static final class Ok {
        final String message;
        final Object response;
        Ok(String message, Object response) { this.message = message; this.response = response; }
    }

    interface Handler { Object handle(Req r); }

    private record Route(String method, String[] parts, boolean auth, Handler handler) { }

    /** One request: the caller (null on the auth routes), path parameters, query, form and JSON body. */
    static final class Req {
        Backend.Member me;
        String token;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        JsonObject body = new JsonObject();

        String p(int i) { return params.get(i); }
        long pl(int i) { return toLong(params.get(i), "path"); }
        String q(String name) { return query.get(name); }
        String f(String name) {
            String v = form.get(name);
            if (v == null) throw new Fail("Missing field: " + name);
            return v;
        }
        String f(String name, String def) { return form.getOrDefault(name, def); }
        long fl(String name) { return toLong(f(name), name); }
        boolean fb(String name) { return Boolean.parseBoolean(f(name, "false").trim()); }
        String bs(String name, String def) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? def : e.getAsString();
        }
        double bd(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) throw new Fail("Missing field: " + name);
            try { return e.getAsDouble(); } catch (RuntimeException x) { throw new Fail("Bad number: " + name); }
        }
        long bl(String name, long def) {
            JsonElement e = body.get(name);
            try { return e == null || e.isJsonNull() ? def : e.getAsLong(); }
            catch (RuntimeException x) { throw new Fail("Bad number: " + name); }
        }
        static long toLong(String s, String what) {
            try { return Long.parseLong(s.trim()); }
            catch (RuntimeException x) {
                try { return (long) Double.parseDouble(s.trim()); }
                catch (RuntimeException y) { throw new Fail("Bad number: " + what); }
            }
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Backend backend = new Backend();

    private StubServer(int port) throws IOException {
        backend.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-rest-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Stub REST server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    void route(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), true, h)); }

    void open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), false, h)); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String json;
        Map<String, String> cookies = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] segs = path.split("/");
            Req r = null;
            Route found = null;
            for (Route rt : routes) {
                if (!rt.method.equals(ex.getRequestMethod()) || rt.parts.length != segs.length) continue;
                Req cand = new Req();
                boolean match = true;
                for (int i = 0; i < segs.length && match; i++) {
                    if (rt.parts[i].startsWith("{")) cand.params.add(decode(segs[i]));
                    else match = rt.parts[i].equals(segs[i]);
                }
                if (match) { found = rt; r = cand; break; }
            }
            if (found == null) {
                status = 404;
                json = GSON.toJson(envelope(true, "Not found: " + ex.getRequestMethod() + " " + path, null));
            } else {
                parseInto(r.query, ex.getRequestURI().getRawQuery());
                byte[] raw = ex.getRequestBody().readAllBytes();
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ctype.contains("json") || text.startsWith("{")) {
                    if (!text.isEmpty()) r.body = JsonParser.parseString(text).getAsJsonObject();
                } else {
                    parseInto(r.form, text);
                }
                synchronized (backend) {
                    for (String t : tokensOf(ex)) {
                        r.me = backend.caller(t);
                        if (r.me != null) { r.token = t; break; }
                    }
                    if (found.auth && r.me == null) {
                        status = 401;
                        json = GSON.toJson(envelope(true, "Unauthorized", null));
                    } else {
                        json = answer(found.handler, r, cookies);
                    }
                }
            }
        } catch (Fail f) {
            json = GSON.toJson(envelope(true, f.getMessage(), null));
        } catch (RuntimeException e) {
            status = 400;
            json = GSON.toJson(envelope(true, "Bad request: " + e, null));
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        cookies.forEach((k, v) -> ex.getResponseHeaders().add("Set-Cookie", k + "=" + v + "; Path=/"));
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String answer(Handler h, Req r, Map<String, String> cookies) {
        Object out;
        try {
            out = h.handle(r);
        } catch (Fail f) {
            return GSON.toJson(envelope(true, f.getMessage(), null));
        }
        if (out instanceof Backend.Login login) {
            cookies.put("token", login.token());
            out = login.ok();
        }
        if (out instanceof Ok ok) return GSON.toJson(envelope(false, ok.message, ok.response));
        return GSON.toJson(out);
    }

    private static Map<String, Object> envelope(boolean error, String message, Object response) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("message", message);
        m.put("response", response);
        return m;
    }

    /** The bearer token of the authorization header (any case), then the token cookie. */
    private static List<String> tokensOf(HttpExchange ex) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getKey().equalsIgnoreCase("authorization")) continue;
            for (String v : h.getValue()) {
                String t = v.trim();
                if (t.regionMatches(true, 0, "BEARER ", 0, 7)) t = t.substring(7).trim();
                if (!t.isEmpty() && !t.equals("null")) out.add(t);
            }
        }
        List<String> cookieHeaders = ex.getRequestHeaders().getOrDefault("Cookie", List.of());
        for (String line : cookieHeaders) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token")) out.add(kv[1]);
            }
        }
        return out;
    }

    private static void parseInto(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        Arrays.stream(raw.split("&")).filter(s -> !s.isEmpty()).forEach(pair -> {
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        });
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
