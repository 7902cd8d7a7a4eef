/*
 * Stand-in for the app's own backend (the shipper API under /shipper/), which can't be had here.
 * A small in-memory server on this machine: it does the real work from each request (stores what is
 * posted, answers it back, changes states, checks codes and passwords); seed data only for what
 * other programs (the driver app, the operators) would have made. Replies use the app's envelope
 * {status, message, data} and the JSON keys of the app's beans.
 *
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=test [-Dbackend.port=N]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    public static final String BASE = "/shipper/";

    /** An API call: the JSON body and, for calls behind the login, the account of the token. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** A GET page or file outside the envelope: returns the content type and bytes, or null for 404. */
    public interface Page {
        Resource get(Map<String, String> query);
    }

    public static final class Resource {
        final String type;
        final byte[] bytes;

        public Resource(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        public static Resource html(String body) {
            return new Resource("text/html; charset=utf-8",
                    ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    public final Gson gson = new GsonBuilder().create();
    private final Map<String, Handler> openRoutes = new HashMap<>();
    private final Map<String, Handler> userRoutes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, Resource> files = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> modules = new LinkedHashMap<>();
    private HttpServer http;

    public final Accounts accounts;

    public BackendServer() {
        accounts = module(new Accounts(this));
        module(new LaunchApi(this));
        module(new MessageApi(this));
        module(new CertificationApi(this));
        module(new UploadApi(this));
        module(new WalletApi(this));
        module(new DictionaryApi(this));
        module(new GarageApi(this));
        module(new GoodsApi(this));
        module(new WaybillApi(this));
    }

    private <T> T module(T m) {
        modules.put(m.getClass(), m);
        return m;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) modules.get(type);
    }

    /** A call anybody may make (launch, login, register, codes). */
    public void open(String path, Handler h) {
        openRoutes.put(path, h);
    }

    /** A call behind the login: an unknown or dropped token answers -3. */
    public void user(String path, Handler h) {
        userRoutes.put(path, h);
    }

    public void page(String path, Page p) {
        pages.put(path, p);
    }

    /** Serves bytes at /shipper/files/NAME; returns the absolute URL. */
    public String putFile(String name, String type, byte[] bytes) {
        files.put(name, new Resource(type, bytes));
        return filesPrefix() + name;
    }

    public String filesPrefix() {
        return baseUrl() + "files/";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reads a seed data file of this stand-in (stubs/server/resources/backend/NAME). */
    public JsonObject seed(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().startsWith(BASE) ? uri.getPath().substring(BASE.length()) : uri.getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                Resource r = null;
                if (path.startsWith("files/")) {
                    r = files.get(path.substring("files/".length()));
                } else if (pages.containsKey(path)) {
                    r = pages.get(path).get(query(uri.getRawQuery()));
                }
                send(ex, r == null ? 404 : 200, r == null ? new Resource("text/plain", new byte[0]) : r);
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Handler h = openRoutes.get(path);
                Account who = null;
                if (h == null) {
                    h = userRoutes.get(path);
                    if (h == null) {
                        send(ex, 404, new Resource("text/plain", new byte[0]));
                        return;
                    }
                    who = accounts.byToken(ex.getRequestHeaders().getFirst("token"));
                    if (who == null) {
                        throw new Fail(-3, "登录已失效，请重新登录");
                    }
                }
                Object data;
                synchronized (this) {
                    data = h.handle(new Call(this, body, who));
                }
                reply.put("status", 0);
                // a handler's own message (GoodsApi.message) is the one the app shows
                reply.put("message", data instanceof Map && ((Map<?, ?>) data).get("message") instanceof String
                        ? ((Map<?, ?>) data).get("message") : "成功");
                reply.put("data", data);
            } catch (Fail f) {
                reply.put("status", f.status);
                reply.put("message", f.getMessage());
                reply.put("data", f.data);
            }
            send(ex, 200, new Resource("application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new Resource("text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static void send(HttpExchange ex, int code, Resource r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(code, r.bytes.length == 0 ? -1 : r.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 6023);
        BackendServer s = new BackendServer().start(port);
        System.out.println("backend replacement listening on " + s.baseUrl());
    }
}
