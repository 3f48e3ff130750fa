/*
 * Every request under /api/ goes through handle, which strips the prefix and one trailing slash
 * and counts the path in requests. It answers user/login and share without a token. Every other
 * path needs an Authorization bearer token that login stored in tokens; without one it gets 401,
 * and with one it goes on to route. Replies other than the share redirect and zip downloads are
 * JSON envelopes holding success, message and data, and a RuntimeException becomes a 500 envelope.
 * expireSessions empties tokens, so later calls get 401 until the next login.
 */
package com.prileno.ext.pss.ovation.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend server, which can't be had here: serves the 11 paths of the
 * app's Retrofit services (IUserServices, ICommonServices, IFileServices) on this machine's
 * loopback, from the data files in stubs/data. It checks credentials, issues bearer tokens and
 * requires one on every other path but share, which redirects a shared link's opener to the app's
 * deep link; it searches users, reports the newest numbered upload of manuals
 * and of fault tool files, zips an upload's files for download, and writes each contact email to
 * an outbox folder.
 *
 * Run it with: mvn -B test-compile exec:java (see README); tests start it in-process.
 */
public final class BackendServer {
    public static final int PORT = 8765;

    private final File data;
    private final File outbox;
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Requests received, by path, so a caller can tell whether the app reached the server. */
    public final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();

    public BackendServer(File data, File outbox, int port) throws IOException {
        this.data = data;
        this.outbox = outbox;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        BackendServer backend = new BackendServer(new File("stubs/data"), new File("target/outbox"), port).start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/api/");
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Forgets every issued token, as a server does when sessions expire. */
    public void expireSessions() {
        tokens.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        requests.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.equals("user/login")) {
                login(exchange, form(body));
            } else if (path.equals("share")) {
                share(exchange);
            } else if (!tokens.containsKey(bearer(exchange))) {
                envelope(exchange, 401, false, "Unauthorized", JsonNull.INSTANCE);
            } else {
                route(exchange, path, body);
            }
        } catch (RuntimeException e) {
            envelope(exchange, 500, false, String.valueOf(e.getMessage()), JsonNull.INSTANCE);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String path, byte[] body) throws IOException {
        Map<String, String> query = query(exchange);
        switch (path) {
            case "user/lookup":
                lookup(exchange, form(body).getOrDefault("usernameOrEmail", ""));
                break;
            case "common/contact-info":
                envelope(exchange, 200, true, "", json("contact-info.json"));
                break;
            case "common/hamburger-menu-text":
                envelope(exchange, 200, true, "", json("hamburger-menu-text.json"));
                break;
            case "common/send-contact-email":
                sendContactEmail(exchange, body);
                break;
            case "file/lastovationupload":
                lastUpload(exchange, "manuals", "OvationId");
                break;
            case "file/last-ovifittool-upload":
                lastUpload(exchange, "faulttool", "OvifitToolId");
                break;
            case "file/last-ovifittool-upload-details":
                faultToolUploadDetails(exchange);
                break;
            case "file/downloadmanuals":
                download(exchange, "manuals", query.get("ovationuploadid"));
                break;
            case "file/download-ovifittool-files":
                download(exchange, "faulttool", query.get("uploadId"));
                break;
            case "file/downloadmappingfile":
                JsonObject mapping = new JsonObject();
                mapping.add("data", json("modules.json"));
                envelope(exchange, 200, true, "", mapping);
                break;
            default:
                envelope(exchange, 404, false, "Not found", JsonNull.INSTANCE);
        }
    }

    /** A shared link's opener needs no token: the answer sends the browser on to the app's deep link. */
    private void share(HttpExchange exchange) throws IOException {
        String link = query(exchange).get("link");
        if (link == null) {
            envelope(exchange, 400, false, "No link", JsonNull.INSTANCE);
            return;
        }
        exchange.getResponseHeaders().set("Location", link);
        exchange.sendResponseHeaders(302, -1);
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = findUser(form.get("username"), false);
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            envelope(exchange, 401, false, "Invalid username or password", JsonNull.INSTANCE);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("username").getAsString());
        JsonObject signed = new JsonObject();
        signed.add("user", publicUser(user));
        signed.addProperty("token", token);
        envelope(exchange, 200, true, "Login successful", signed);
    }

    private void lookup(HttpExchange exchange, String usernameOrEmail) throws IOException {
        JsonObject user = findUser(usernameOrEmail, true);
        JsonObject result = new JsonObject();
        result.add("user", user == null ? JsonNull.INSTANCE : publicUser(user));
        envelope(exchange, 200, true, "", result);
    }

    private void sendContactEmail(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject mail = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!mail.has("to") || mail.get("to").getAsString().isEmpty()) {
            envelope(exchange, 400, false, "A recipient is required", JsonNull.INSTANCE);
            return;
        }
        outbox.mkdirs();
        File message = new File(outbox, System.currentTimeMillis() + "-" + UUID.randomUUID() + ".json");
        Files.write(message.toPath(), new Gson().toJson(mail).getBytes(StandardCharsets.UTF_8));
        envelope(exchange, 200, true, "Your message has been sent to " + mail.get("to").getAsString() + ".", JsonNull.INSTANCE);
    }

    private void lastUpload(HttpExchange exchange, String kind, String key) throws IOException {
        int last = lastUploadId(kind);
        if (last < 0) {
            envelope(exchange, 404, false, "No upload yet", JsonNull.INSTANCE);
            return;
        }
        JsonObject id = new JsonObject();
        id.addProperty(key, last);
        envelope(exchange, 200, true, "", id);
    }

    private void faultToolUploadDetails(HttpExchange exchange) throws IOException {
        int last = lastUploadId("faulttool");
        if (last < 0) {
            envelope(exchange, 404, false, "No upload yet", JsonNull.INSTANCE);
            return;
        }
        File upload = new File(data, "uploads/faulttool/" + last);
        JsonArray files = new JsonArray();
        String[] names = upload.list();
        Arrays.sort(names);
        for (String name : names) {
            files.add(name);
        }
        JsonObject details = new JsonObject();
        details.add("files", files);
        details.addProperty("createAt", Instant.ofEpochMilli(upload.lastModified()).toString());
        JsonObject result = new JsonObject();
        result.add("OvifitToolUploadDetails", details);
        envelope(exchange, 200, true, "", result);
    }

    /** Zips the upload's files as flat entries. */
    private void download(HttpExchange exchange, String kind, String id) throws IOException {
        File upload = id == null || !id.matches("\\d+") ? null : new File(data, "uploads/" + kind + "/" + id);
        if (upload == null || !upload.isDirectory()) {
            envelope(exchange, 404, false, "No such upload", JsonNull.INSTANCE);
            return;
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            File[] files = upload.listFiles(File::isFile);
            Arrays.sort(files);
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        send(exchange, 200, zip.toByteArray());
    }

    private int lastUploadId(String kind) {
        String[] ids = new File(data, "uploads/" + kind).list((dir, name) -> name.matches("\\d+"));
        return ids == null ? -1 : Arrays.stream(ids).mapToInt(Integer::parseInt).max().orElse(-1);
    }

    private JsonObject findUser(String usernameOrEmail, boolean byEmailToo) {
        if (usernameOrEmail == null) {
            return null;
        }
        for (JsonElement element : json("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equalsIgnoreCase(usernameOrEmail)
                    || (byEmailToo && user.get("email").getAsString().equalsIgnoreCase(usernameOrEmail))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : "";
    }

    private JsonElement json(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + name, e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return form(String.valueOf(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> values = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void envelope(HttpExchange exchange, int status, boolean success, String message, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("message", message);
        body.add("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
