// Stands in for the shop's REST server (the backend behind ApiService, which cannot be had here):
// HTTP on 127.0.0.1 with the app's HttpResult envelope {"code","message","data"}; the work is done
// by Shop on in-memory state seeded from stubs/data/shop.json. Also serves the images under
// stubs/data/files/ and uploaded avatars at /files/<name>, and a small page per item at /page/...
package com.renrirex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    /** Same code values as the app's ApiConstant.SUCCESS and ApiConstant.ERROR. */
    static final int SUCCESS = 0, ERROR = 404;
    /** Path of the API below the host, as in ApiConstant.API_BASE. */
    static final String API = "/api/";
    static final String DATA_PROPERTY = "bearcat.stub.data", PORT_PROPERTY = "bearcat.stub.port";
    static final String DEFAULT_DATA = "stubs/data/shop.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, ShopServer> RUNNING = new HashMap<>();

    /** An error answer: the envelope with ERROR and this (Chinese) message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One request as the routes see it. */
    static class Req {
        String method, path, token;
        Matcher match;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] body;

        long id(int group) {
            return Long.parseLong(match.group(group));
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Fail("请求格式错误");
        }

        int intQuery(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + name);
            }
        }
    }

    interface Route {
        Object answer(Req req);
    }

    private final List<Object[]> routes = new ArrayList<>(); // {method, Pattern, Route}
    private final Shop shop;
    private final File filesDir;
    private HttpServer http;
    private String host;

    ShopServer(File dataFile) throws IOException {
        shop = new Shop(JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        filesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        shop.routes(this);
    }

    void route(String method, String pattern, Route route) {
        routes.add(new Object[]{method, Pattern.compile(pattern), route});
    }

    /**
     * Starts a server with fresh state from the data file (system property bearcat.stub.data,
     * else stubs/data/shop.json under the working directory) on 127.0.0.1:port (0 = a free port)
     * and returns its API base URL, e.g. http://127.0.0.1:41234/api/ .
     */
    public static synchronized String start(int port) throws IOException {
        ShopServer server = new ShopServer(new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        server.host = "http://127.0.0.1:" + server.http.getAddress().getPort();
        RUNNING.put(server.host + API, server);
        return server.host + API;
    }

    /** Stops the server that start() returned this base URL for. */
    public static synchronized void stop(String baseUrl) {
        ShopServer server = RUNNING.remove(baseUrl);
        if (server != null) server.http.stop(0);
    }

    /** Usage: java -cp ... com.renrirex.stub.ShopServer [port] (or -Dbearcat.stub.port=N). */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, "8080"));
        System.out.println("商城服务已启动: " + start(port));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            req.token = ex.getRequestHeaders().getFirst("token");
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) req.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            req.body = readAll(ex.getRequestBody());
            if (req.path.startsWith("/files/") && req.method.equals("GET")) {
                serveFile(ex, req.path.substring("/files/".length()));
            } else if (req.path.startsWith("/page/") && req.method.equals("GET")) {
                String html;
                synchronized (shop) {
                    html = shop.page(req.path.substring("/page/".length()));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<p>页面不存在</p>" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, envelope(req));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, error("服务器内部错误"));
        }
    }

    private JsonObject envelope(Req req) {
        if (!req.path.startsWith(API)) return error("接口不存在");
        String rel = req.path.substring(API.length());
        boolean pathKnown = false;
        for (Object[] r : routes) {
            Matcher m = ((Pattern) r[1]).matcher(rel);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r[0].equals(req.method)) continue;
            req.match = m;
            try {
                Object data;
                synchronized (shop) {
                    data = ((Route) r[2]).answer(req);
                }
                JsonObject env = new JsonObject();
                env.addProperty("code", SUCCESS);
                env.addProperty("message", "成功");
                env.add("data", absolute(GSON.toJsonTree(data)));
                return env;
            } catch (Fail f) {
                return error(f.getMessage());
            } catch (RuntimeException e) { // a body without the fields the route reads
                e.printStackTrace();
                return error("请求参数错误");
            }
        }
        return error(pathKnown ? "请求方法不支持" : "接口不存在");
    }

    private static JsonObject error(String message) {
        JsonObject env = new JsonObject();
        env.addProperty("code", ERROR);
        env.addProperty("message", message);
        return env;
    }

    /** A copy of the tree where the server's own paths (/files/..., /page/...) become full URLs. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) copy.add(en.getKey(), absolute(en.getValue()));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(absolute(item));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/page/")) return new JsonPrimitive(host + s);
        }
        return e;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (shop) {
            bytes = shop.upload(name);
        }
        File f = new File(filesDir, name);
        if (bytes == null && !name.contains("..") && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject env) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes of the multipart form field called name, or null when the body has none. */
    static byte[] multipartField(Req req, String name) {
        String type = req.headers.get("content-type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        byte[] delimiter = ("\r\n--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[req.body.length + 2]; // a leading CRLF makes the first delimiter like the others
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(req.body, 0, body, 2, req.body.length);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
                if (head.contains("name=\"" + name + "\"")) {
                    byte[] part = new byte[next - headEnd - 4];
                    System.arraycopy(body, headEnd + 4, part, 0, part.length);
                    return part;
                }
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
