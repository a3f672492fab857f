// Part of the backend stand-in (stubs/server): the HTTP server that answers the app's requests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend on 127.0.0.1. A request's path, after one of the API contexts,
 * selects a {@link Handler} from {@link #routes}; its params are decoded (and decrypted when they
 * are exactly content + context) into a {@link Request}; the handler's answer is written as JSON.
 * Each area registers its routes in {@link #start(int)}.
 */
public class StubServer {
    /** API contexts (ApiUrl's BASE_API_APP, BASE_API_REST, BASE_API_PUBLIC_V1); longer ones are tried first. */
    public final List<String> contexts = new ArrayList<>(Arrays.asList(
            "/belvavan_app/rest/public/v1", "/shipper_app/common", "/belvavan_app/rest", "/shipper_app"));
    /** Contexts of the older API (its constants.ApiUrl); its routes are added with the whole path, e.g. OLD_V1 + "/mine/mypageinfo". */
    public static final String OLD_V1 = "/belvavan_app/rest/v1";
    public static final String OLD_MESSAGE_V1 = "/belvavan_app/rest/message/v1";
    public static final String OLD_PUBLIC_V1 = "/belvavan_app/rest/public/v1";
    /** Route path (after the context) -> handler. */
    public final Map<String, Handler> routes = new LinkedHashMap<>();
    public final State state = new State();
    /** The last request served: its params as sent (rawParams) and as decrypted (params). */
    public volatile Map<String, String> lastRawParams;
    public volatile Request lastRequest;
    private final Map<String, Request> lastByPath = new java.util.concurrent.ConcurrentHashMap<>();

    /** The last request served on a path, or null. */
    public Request last(String path) {
        return lastByPath.get(path);
    }

    /** Every path served, in order. */
    public final List<String> paths = java.util.Collections.synchronizedList(new ArrayList<>());

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final boolean VERBOSE = System.getProperty("stub.verbose") != null;

    private HttpServer server;
    private ExecutorService executor;

    /** Starts on a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts on the given port (0 = a free one) with every area's routes. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        AccountRoutes.register(s);
        MineRoutes.register(s);
        GoodsRoutes.register(s);
        PayRoutes.register(s);
        OrderRoutes.register(s);
        WalletRoutes.register(s);
        ServiceRoutes.register(s);
        YellowRoutes.register(s);
        OldWalletRoutes.register(s);
        OldMineRoutes.register(s);
        OldAccountRoutes.register(s);
        // Each test's app keeps its own clients' idle connections open. Past the JDK server's
        // default limit of 200 idle connections it closes each connection after its answer, and
        // the older screens' next POST or PUT on it fails (HttpURLConnection sends those once).
        System.setProperty("sun.net.httpserver.maxIdleConnections", "100000");
        OldShellRoutes.register(s);
        OldGoodsRoutes.register(s);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::serve);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    /** e.g. "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Adds a route; path is relative to the context, e.g. "/hzuser/login". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A success answer: {"status":"0","message":"成功","result":result}. More top-level keys may be put. */
    public static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "0");
        m.put("message", "成功");
        m.put("result", result);
        return m;
    }

    /** The text of a project file, by its path from the project root (where Maven runs the tests). */
    public static String read(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The text of a data file in stubs/server/data. */
    public static String data(String name) {
        return read("stubs/server/data/" + name);
    }

    private static Map<String, String> areaNames;

    /** The name of a province, city or county code of the app's china_address.json, or null. */
    public static synchronized String areaName(String code) {
        if (areaNames == null) {
            areaNames = new java.util.HashMap<>();
            collectAreas(new com.google.gson.JsonParser().parse(read("src/main/assets/china_address.json")).getAsJsonObject().getAsJsonArray("provinces"));
        }
        return areaNames.get(code);
    }

    private static void collectAreas(com.google.gson.JsonArray areas) {
        if (areas == null) {
            return;
        }
        for (com.google.gson.JsonElement e : areas) {
            com.google.gson.JsonObject a = e.getAsJsonObject();
            areaNames.put(a.get("areaId").getAsString(), a.get("areaName").getAsString());
            collectAreas(a.getAsJsonArray("cities"));
            collectAreas(a.getAsJsonArray("counties"));
        }
    }

    /** A success ("0") that carries the server's message, which the app shows. */
    public static Map<String, Object> okWith(String message) {
        Map<String, Object> m = ok(null);
        m.put("message", message);
        return m;
    }

    /** An answer with a status of its own (e.g. "53": advance-freight pay not allowed) and a message. */
    public static Map<String, Object> answer(String status, String message) {
        Map<String, Object> m = fail(message);
        m.put("status", status);
        return m;
    }

    /** A failure answer: {"status":"1","message":message}. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("message", message);
        return m;
    }

    /** Requests being answered right now. */
    public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String fullPath = ex.getRequestURI().getPath();
            if (VERBOSE) {
                System.out.println("stub-server: " + ex.getRequestMethod() + " " + fullPath);
            }
            String routePath = null;
            Handler handler = null;
            List<String> sorted = new ArrayList<>(contexts);
            sorted.sort((a, b) -> b.length() - a.length());
            for (String c : sorted) {
                if (fullPath.startsWith(c + "/") && routes.containsKey(fullPath.substring(c.length()))) {
                    routePath = fullPath.substring(c.length());
                    handler = routes.get(routePath);
                    break;
                }
            }
            if (handler == null && routes.containsKey(fullPath)) {
                routePath = fullPath;
                handler = routes.get(fullPath);
            }
            if (handler == null) {
                // a route ending in "/" takes the rest of the path (an id) as Request.tail
                for (String key : routes.keySet()) {
                    if (key.endsWith("/") && fullPath.startsWith(key) && (routePath == null || key.length() > routePath.length())) {
                        routePath = key;
                        handler = routes.get(key);
                    }
                }
            }
            if (handler == null) {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", ("no route: " + fullPath).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request r = new Request(ex.getRequestMethod(), routePath);
            r.tail = fullPath.substring(fullPath.startsWith(routePath) ? routePath.length() : fullPath.length());
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host;
            readParams(ex, r);
            lastRawParams = new LinkedHashMap<>(r.params);
            if (r.params.size() == 2 && r.params.containsKey("content") && r.params.containsKey("context")) {
                Map<String, String> plain = StubCrypto.decryptParams(r.params.get("content"), r.params.get("context"));
                r.params.clear();
                r.params.putAll(plain);
            }
            lastRequest = r;
            paths.add(routePath);
            lastByPath.put(routePath, r);
            Object answer;
            synchronized (state) {
                answer = handler.handle(r);
            }
            if (answer instanceof byte[]) {
                // a file (e.g. a policy contract) rather than a JSON answer
                send(ex, HttpURLConnection.HTTP_OK, "application/octet-stream", (byte[]) answer);
                return;
            }
            send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain; charset=utf-8", sw.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string params, then a form or multipart body. */
    private static void readParams(HttpExchange ex, Request r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String type, Request r) {
        Matcher bm = BOUNDARY.matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, crlf2, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String h = line.substring(0, colon).trim();
                String v = line.substring(colon + 1).trim();
                if (h.equalsIgnoreCase("Content-Disposition")) {
                    Matcher nm = NAME.matcher(v);
                    if (nm.find()) {
                        name = nm.group(1);
                    }
                    Matcher fm = FILENAME.matcher(v);
                    if (fm.find()) {
                        fileName = fm.group(1);
                    }
                } else if (h.equalsIgnoreCase("Content-Type")) {
                    contentType = v;
                }
            }
            byte[] data = Arrays.copyOfRange(body, headerEnd + crlf2.length, Math.max(headerEnd + crlf2.length, next - 2));
            if (name != null) {
                if (fileName != null) {
                    r.files.add(new Request.FilePart(name, fileName, contentType, data));
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Manual run: java stubserver.StubServer PORT — prints the base URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
