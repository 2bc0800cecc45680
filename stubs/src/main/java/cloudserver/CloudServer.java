// Stands in for the outside cloud services the app talks to: the Dropbox HTTP API v2 (api.dropbox.com,
// api.dropboxapi.com, content.dropboxapi.com), Microsoft sign-in and Graph for OneDrive
// (login.microsoftonline.com, graph.microsoft.com) and Google Drive v3 (www.googleapis.com).
// One local HTTP server (the JDK's com.sun.net.httpserver) serves the endpoints the app calls for one
// account, doing the work on a folder of this machine.
package cloudserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Start with {@code java -cp <classes>:<gson.jar> cloudserver.CloudServer FOLDER [PORT [NAME EMAIL]]},
 * or from code with {@link #start(File, int)}. Sign-in pages redirect at once with a fresh code; the
 * token endpoints accept only codes and refresh tokens this server issued. Google Drive calls carry
 * the account email as their bearer token (the app's sign-in stand-in has no token service).
 */
public final class CloudServer {

    public final File folder;
    public final String userName;
    public final String email;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    /** Open upload sessions: id to the bytes received and, for Graph and Drive, the target. */
    private final Map<String, ByteArrayOutputStream> sessions = new ConcurrentHashMap<>();
    private final Map<String, String[]> sessionTargets = new ConcurrentHashMap<>();

    private CloudServer(File folder, int port, String userName, String email) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.userName = userName;
        this.email = email;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static CloudServer start(File folder, int port) throws IOException {
        return new CloudServer(folder, port, "Local User", "user@localhost");
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: CloudServer FOLDER [PORT [NAME EMAIL]]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        CloudServer s = args.length > 3 ? new CloudServer(new File(args[0]), port, args[2], args[3])
                : start(new File(args[0]), port);
        System.out.println("Cloud server listening on " + s.url() + " serving " + s.folder
                + " for " + s.userName + " <" + s.email + ">");
    }

    /** Base URL, ending in "/", to give the app as its "cloud.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String m = ex.getRequestMethod();
            if (path.equals("/oauth2/authorize") || path.equals("/common/oauth2/v2.0/authorize")) {
                String code = UUID.randomUUID().toString();
                codes.add(code);
                String redirect = q.getOrDefault("redirect_uri", "http://localhost:8080/");
                ex.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
                send(ex, 302, "text/plain", new byte[0]);
            } else if (path.equals("/oauth2/token")) {
                dropboxToken(ex, q);
            } else if (path.equals("/common/oauth2/v2.0/token")) {
                Map<String, String> form = query(new String(body(ex), StandardCharsets.UTF_8));
                graphToken(ex, form);
            } else if (path.startsWith("/2/")) {
                if (!authorized(ex, false)) return;
                dropbox(ex, path.substring(3));
            } else if (path.startsWith("/v1.0/") || path.startsWith("/beta/")) {
                if (!authorized(ex, false)) return;
                graph(ex, path, q, m);
            } else if (path.startsWith("/upload/graph/")) {
                graphChunk(ex, path.substring("/upload/graph/".length()));
            } else if (path.startsWith("/drive/v3/files") || path.startsWith("/upload/drive/v3/files") || path.startsWith("/download/drive/v3/files")) {
                if (q.get("upload_id") == null && !authorized(ex, true)) return;
                drive(ex, path.startsWith("/download/") ? path.substring(9) : path, q, m);
            } else {
                error(ex, 404, "not_found");
            }
        } catch (NotFound e) {
            // A missing path or id gives 409 with a Dropbox-style summary for Graph and Drive too.
            // Those services answer 404 (itemNotFound, notFound).
            error(ex, 409, "path/not_found/");
        } catch (Exception e) {
            e.printStackTrace();
            error(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static final class NotFound extends Exception {
    }

    private boolean authorized(HttpExchange ex, boolean drive) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        if (token != null && (accessTokens.contains(token) || (drive && token.equals(email)))) return true;
        error(ex, 401, "invalid_access_token");
        return false;
    }

    // ---------------------------------------------------------------- tokens

    private JsonObject issue(boolean withRefresh, String refresh) {
        String access = "at-" + UUID.randomUUID();
        accessTokens.add(access);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        // Tokens never expire here. expires_in promises four hours (14400 s), but an issued access
        // token stays valid until the server stops. The real services reject it once that time
        // passes.
        o.addProperty("expires_in", 14400);
        o.addProperty("ext_expires_in", 14400);
        o.addProperty("scope", "offline_access Files.ReadWrite.All User.Read");
        if (withRefresh) {
            if (refresh == null) {
                refresh = "rt-" + UUID.randomUUID();
                refreshTokens.add(refresh);
            }
            o.addProperty("refresh_token", refresh);
        }
        return o;
    }

    /** Dropbox: app credentials in Basic auth, arguments in the query string. */
    private void dropboxToken(HttpExchange ex, Map<String, String> q) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the presence of a Basic header is checked, not the app key and secret in it.
        // Dropbox rejects wrong credentials and also accepts a PKCE exchange with no Basic header,
        // which fails here.
        if (auth == null || !auth.startsWith("Basic ")) {
            error(ex, 400, "invalid_client");
            return;
        }
        token(ex, q, false);
    }

    /** Microsoft: arguments in a form body. */
    private void graphToken(HttpExchange ex, Map<String, String> form) throws IOException {
        // Any client_id is accepted, whereas Microsoft checks it against a registered application.
        if (form.get("client_id") == null) {
            error(ex, 400, "invalid_client");
            return;
        }
        token(ex, form, true);
    }

    private void token(HttpExchange ex, Map<String, String> args, boolean refreshAgain) throws IOException {
        String grant = args.get("grant_type");
        // A code works once, for any client and redirect URI. OAuth services bind a code to both.
        if ("authorization_code".equals(grant) && args.get("code") != null && codes.remove(args.get("code"))) {
            json(ex, 200, issue(true, null));
        } else if ("refresh_token".equals(grant) && refreshTokens.contains(args.get("refresh_token"))) {
            // For Microsoft the same refresh token comes back again, whereas Microsoft's sign-in
            // hands out a new one on each refresh.
            json(ex, 200, issue(refreshAgain, args.get("refresh_token")));
        } else {
            error(ex, 400, "invalid_grant");
        }
    }

    // ---------------------------------------------------------------- files

    private File resolve(String rel) throws NotFound {
        File f = folder;
        for (String part : rel.split("/")) {
            if (part.isEmpty()) continue;
            File next = null;
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    if (c.getName().equals(part)) next = c;
                    else if (next == null && c.getName().equalsIgnoreCase(part)) next = c;
                }
            }
            if (next == null || part.equals("..")) throw new NotFound();
            f = next;
        }
        return f;
    }

    private String rel(File f) {
        String s = f.getAbsolutePath().substring(folder.getAbsolutePath().length()).replace(File.separatorChar, '/');
        return s.isEmpty() ? "" : s;
    }

    private static List<File> children(File dir) {
        File[] list = dir.listFiles();
        List<File> out = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        out.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase(Locale.ROOT)));
        return out;
    }

    private static void walk(File dir, List<File> out) {
        for (File c : children(dir)) {
            out.add(c);
            if (c.isDirectory()) walk(c, out);
        }
    }

    /** Files (not folders) below the root whose name holds text and, if any are given, ends in one of exts. */
    private List<File> find(String text, List<String> exts) {
        List<File> all = new ArrayList<>();
        walk(folder, all);
        List<File> out = new ArrayList<>();
        for (File f : all) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory() || !name.contains(text.toLowerCase(Locale.ROOT))) continue;
            boolean ok = exts.isEmpty();
            for (String e : exts) ok |= name.endsWith("." + e.toLowerCase(Locale.ROOT)) || e.contains("/") && e.equals(mime(f));
            if (ok) out.add(f);
        }
        return out;
    }

    /** Writes data under dir as name, taking "name (n).ext" when the name is in use. */
    private static File write(File dir, String name, byte[] data) throws IOException {
        File target = new File(dir, name);
        int dot = name.lastIndexOf('.');
        for (int n = 1; target.exists(); n++) {
            target = new File(dir, dot > 0 ? name.substring(0, dot) + " (" + n + ")" + name.substring(dot) : name + " (" + n + ")");
        }
        Files.write(target.toPath(), data);
        return target;
    }

    private static String mime(File f) {
        if (f.isDirectory()) return "application/vnd.google-apps.folder";
        String t = URLConnection.guessContentTypeFromName(f.getName());
        return t != null ? t : f.getName().toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    private static String time(File f) {
        return Instant.ofEpochMilli(f.lastModified() / 1000 * 1000).toString();
    }

    /** Id of a file for Graph and Drive: "root" for the top, else its path in URL-safe Base64. */
    private String id(File f) {
        // Ids come from the path, so renaming or moving a file changes its id. The real services
        // keep an item's id across moves.
        String r = rel(f);
        return r.isEmpty() ? "root" : Base64.getUrlEncoder().withoutPadding().encodeToString(r.getBytes(StandardCharsets.UTF_8));
    }

    private File byId(String id) throws NotFound {
        if (id.equals("root")) return folder;
        try {
            return resolve(new String(Base64.getUrlDecoder().decode(id), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new NotFound();
        }
    }

    // ---------------------------------------------------------------- Dropbox

    private JsonObject dbxMeta(File f) {
        // Dropbox file metadata also carries rev and content_hash, which are left out here.
        JsonObject o = new JsonObject();
        o.addProperty(".tag", f.isDirectory() ? "folder" : "file");
        o.addProperty("name", f.getName());
        o.addProperty("path_lower", rel(f).toLowerCase(Locale.ROOT));
        o.addProperty("path_display", rel(f));
        o.addProperty("id", "id:" + id(f));
        if (!f.isDirectory()) {
            o.addProperty("client_modified", time(f));
            o.addProperty("server_modified", time(f));
            o.addProperty("size", f.length());
        }
        return o;
    }

    /** An opaque cursor: the request kind, its argument and the offset of the next page. */
    private static String cursor(String kind, String arg, int offset, int limit, String exts) {
        return Base64.getUrlEncoder().encodeToString(String.join("\n", kind, arg, "" + offset, "" + limit, exts).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject dbxPage(List<File> files, String kind, String arg, int offset, int limit, String exts, String listName) {
        JsonArray arr = new JsonArray();
        int end = Math.min(files.size(), offset + limit);
        for (File f : files.subList(Math.min(offset, end), end)) {
            if (listName.equals("entries")) {
                arr.add(dbxMeta(f));
            } else {
                JsonObject meta = new JsonObject();
                meta.addProperty(".tag", "metadata");
                meta.add("metadata", dbxMeta(f));
                JsonObject match = new JsonObject();
                match.add("metadata", meta);
                arr.add(match);
            }
        }
        JsonObject o = new JsonObject();
        o.add(listName, arr);
        o.addProperty("cursor", cursor(kind, arg, end, limit, exts));
        o.addProperty("has_more", end < files.size());
        return o;
    }

    private void dropbox(HttpExchange ex, String call) throws Exception {
        String argHeader = ex.getRequestHeaders().getFirst("Dropbox-API-Arg");
        JsonObject arg = argHeader != null ? JsonParser.parseString(argHeader).getAsJsonObject() : null;
        byte[] body = body(ex);
        JsonObject in = arg == null && body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        switch (call) {
            case "users/get_current_account": {
                JsonObject name = new JsonObject();
                name.addProperty("display_name", userName);
                JsonObject o = new JsonObject();
                o.addProperty("account_id", "dbid:local");
                o.add("name", name);
                o.addProperty("email", email);
                json(ex, 200, o);
                return;
            }
            case "files/get_metadata":
                json(ex, 200, dbxMeta(resolve(in.get("path").getAsString())));
                return;
            case "files/list_folder": {
                String p = in.get("path").getAsString();
                int limit = in.has("limit") ? in.get("limit").getAsInt() : 2000;
                json(ex, 200, dbxPage(children(dir(resolve(p))), "list", p, 0, limit, "", "entries"));
                return;
            }
            case "files/search_v2": {
                JsonObject opt = in.has("options") ? in.getAsJsonObject("options") : new JsonObject();
                int limit = opt.has("max_results") ? opt.get("max_results").getAsInt() : 100;
                List<String> exts = new ArrayList<>();
                if (opt.has("file_extensions")) for (JsonElement e : opt.getAsJsonArray("file_extensions")) exts.add(e.getAsString());
                String text = in.get("query").getAsString();
                json(ex, 200, dbxPage(find(text, exts), "search", text, 0, limit, String.join(",", exts), "matches"));
                return;
            }
            case "files/list_folder/continue":
            case "files/search/continue_v2": {
                // Each continue lists the folder or runs the search again and pages from the
                // stored offset. Files added or removed in between therefore shift the pages.
                // Dropbox's list_folder/continue instead reports the changes since the cursor.
                String[] c = new String(Base64.getUrlDecoder().decode(in.get("cursor").getAsString()), StandardCharsets.UTF_8).split("\n", -1);
                int offset = Integer.parseInt(c[2]), limit = Integer.parseInt(c[3]);
                List<String> exts = c[4].isEmpty() ? new ArrayList<>() : Arrays.asList(c[4].split(","));
                boolean list = c[0].equals("list");
                List<File> files = list ? children(dir(resolve(c[1]))) : find(c[1], exts);
                json(ex, 200, dbxPage(files, c[0], c[1], offset, limit, c[4], list ? "entries" : "matches"));
                return;
            }
            case "files/download": {
                File f = resolve(arg.get("path").getAsString());
                if (f.isDirectory()) throw new NotFound();
                ex.getResponseHeaders().add("Dropbox-API-Result", gson.toJson(dbxMeta(f)));
                send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                return;
            }
            case "files/upload":
                json(ex, 200, dbxMeta(dbxWrite(arg.get("path").getAsString(), body)));
                return;
            case "files/upload_session/start": {
                String id = UUID.randomUUID().toString();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                buf.write(body);
                sessions.put(id, buf);
                JsonObject o = new JsonObject();
                o.addProperty("session_id", id);
                json(ex, 200, o);
                return;
            }
            case "files/upload_session/append_v2":
            case "files/upload_session/finish": {
                JsonObject cur = arg.getAsJsonObject("cursor");
                ByteArrayOutputStream buf = sessions.get(cur.get("session_id").getAsString());
                if (buf == null || buf.size() != cur.get("offset").getAsLong()) {
                    error(ex, 409, "incorrect_offset");
                    return;
                }
                buf.write(body);
                if (call.endsWith("append_v2")) {
                    send(ex, 200, "application/json", "null".getBytes(StandardCharsets.UTF_8));
                } else {
                    sessions.remove(cur.get("session_id").getAsString());
                    json(ex, 200, dbxMeta(dbxWrite(arg.getAsJsonObject("commit").get("path").getAsString(), buf.toByteArray())));
                }
                return;
            }
            default:
                error(ex, 404, "unknown_call");
        }
    }

    private static File dir(File f) throws NotFound {
        if (!f.isDirectory()) throw new NotFound();
        return f;
    }

    private File dbxWrite(String path, byte[] data) throws Exception {
        int slash = path.lastIndexOf('/');
        return write(dir(resolve(path.substring(0, Math.max(slash, 0)))), path.substring(slash + 1), data);
    }

    // ---------------------------------------------------------------- Microsoft Graph

    private JsonObject graphItem(File f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(f));
        o.addProperty("name", f.equals(folder) ? "root" : f.getName());
        o.addProperty("size", f.isDirectory() ? 0 : f.length());
        o.addProperty("lastModifiedDateTime", time(f));
        JsonObject parent = new JsonObject();
        parent.addProperty("driveId", "local");
        if (!f.equals(folder)) {
            File p = f.getParentFile();
            parent.addProperty("id", id(p));
            parent.addProperty("name", p.equals(folder) ? "root" : p.getName());
            parent.addProperty("path", "/drive/root:" + rel(p));
        }
        o.add("parentReference", parent);
        JsonObject facet = new JsonObject();
        if (f.isDirectory()) {
            facet.addProperty("childCount", children(f).size());
            o.add("folder", facet);
        } else {
            facet.addProperty("mimeType", mime(f));
            o.add("file", facet);
        }
        return o;
    }

    private JsonObject graphPage(HttpExchange ex, List<File> files, Map<String, String> q) throws Exception {
        int top = q.containsKey("$top") ? Integer.parseInt(q.get("$top")) : q.containsKey("top") ? Integer.parseInt(q.get("top")) : 200;
        int skip = q.containsKey("$skiptoken") ? Integer.parseInt(q.get("$skiptoken")) : 0;
        JsonArray arr = new JsonArray();
        int end = Math.min(files.size(), skip + top);
        for (File f : files.subList(Math.min(skip, end), end)) arr.add(graphItem(f));
        JsonObject o = new JsonObject();
        o.add("value", arr);
        if (end < files.size()) {
            Map<String, String> next = new LinkedHashMap<>(q);
            next.put("$skiptoken", "" + end);
            StringBuilder link = new StringBuilder("http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath() + "?");
            for (Map.Entry<String, String> e : next.entrySet())
                link.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            o.addProperty("@odata.nextLink", link.substring(0, link.length() - 1));
        }
        return o;
    }

    private static final Pattern GRAPH_ITEM = Pattern.compile("/v1\\.0/drive/(?:root|items/([^/:]+))(?::/(.+?):)?(/children|/content|/createUploadSession)?");
    /** The search text is a quoted literal in which a quote is written twice; a lone quote ends it. */
    private static final Pattern GRAPH_SEARCH = Pattern.compile("/v1\\.0/drive/root/search\\(q='((?:[^']|'')*)'\\)");

    private void graph(HttpExchange ex, String path, Map<String, String> q, String method) throws Exception {
        if (path.equals("/v1.0/me")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "local");
            o.addProperty("displayName", userName);
            o.addProperty("mail", email);
            o.addProperty("userPrincipalName", email);
            json(ex, 200, o);
            return;
        }
        if (path.startsWith("/beta/me/photo")) {
            error(ex, 404, "ImageNotFound");
            return;
        }
        Matcher s = GRAPH_SEARCH.matcher(path);
        if (s.matches()) {
            // This matches names that contain the text and nothing else. Graph search also looks
            // at metadata and file content.
            json(ex, 200, graphPage(ex, find(s.group(1).replace("''", "'"), new ArrayList<>()), q));
            return;
        }
        Matcher m = GRAPH_ITEM.matcher(path);
        if (!m.matches()) {
            error(ex, 404, "itemNotFound");
            return;
        }
        File item = m.group(1) == null ? folder : byId(m.group(1));
        String name = m.group(2), op = m.group(3) == null ? "" : m.group(3);
        byte[] body = body(ex);
        if (name != null && op.equals("/content") && method.equals("PUT")) {
            json(ex, 201, graphItem(write(dir(item), name, body)));
        } else if (name != null && op.equals("/createUploadSession")) {
            String id = UUID.randomUUID().toString();
            sessions.put(id, new ByteArrayOutputStream());
            sessionTargets.put(id, new String[]{rel(dir(item)), name});
            JsonObject o = new JsonObject();
            o.addProperty("uploadUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/graph/" + id);
            o.addProperty("expirationDateTime", Instant.now().plusSeconds(3600).toString());
            json(ex, 200, o);
        } else if (name == null && op.equals("/children")) {
            List<File> files = children(dir(item));
            String order = q.getOrDefault("orderby", q.getOrDefault("$orderby", ""));
            // Any orderby naming lastModifiedDateTime sorts newest first, with folders ahead of
            // files, even without desc. OData's default direction is ascending.
            if (order.contains("lastModifiedDateTime")) {
                files.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::lastModified, Comparator.reverseOrder()));
            }
            json(ex, 200, graphPage(ex, files, q));
        } else if (name == null && op.equals("/content")) {
            if (item.isDirectory()) throw new NotFound();
            send(ex, 200, "application/octet-stream", Files.readAllBytes(item.toPath()));
        } else if (name == null && op.isEmpty()) {
            json(ex, 200, graphItem(item));
        } else {
            error(ex, 400, "invalidRequest");
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)");

    /** A PUT of one byte range to a Graph upload session (no Authorization, like the real service). */
    private void graphChunk(HttpExchange ex, String id) throws Exception {
        ByteArrayOutputStream buf = sessions.get(id);
        Matcher r = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Range")));
        byte[] body = body(ex);
        if (buf == null || !r.matches() || Long.parseLong(r.group(1)) != buf.size()) {
            error(ex, 416, "invalidRange");
            return;
        }
        buf.write(body);
        long total = Long.parseLong(r.group(3));
        if (buf.size() < total) {
            JsonObject o = new JsonObject();
            JsonArray ranges = new JsonArray();
            ranges.add(buf.size() + "-");
            o.add("nextExpectedRanges", ranges);
            json(ex, 202, o);
            return;
        }
        sessions.remove(id);
        String[] target = sessionTargets.remove(id);
        json(ex, 201, graphItem(write(resolve(target[0]), target[1], buf.toByteArray())));
    }

    // ---------------------------------------------------------------- Google Drive v3

    private JsonObject driveFile(File f) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "drive#file");
        o.addProperty("id", id(f));
        o.addProperty("name", f.equals(folder) ? "My Drive" : f.getName());
        o.addProperty("mimeType", mime(f));
        o.addProperty("modifiedTime", time(f));
        if (!f.isDirectory()) o.addProperty("size", String.valueOf(f.length()));
        if (!f.equals(folder)) {
            JsonArray parents = new JsonArray();
            parents.add(id(f.getParentFile()));
            o.add("parents", parents);
        }
        return o;
    }

    private static final Pattern Q_PARENT = Pattern.compile("'([^']*)' in parents");
    /** Literals are quoted, with a quote or backslash inside them escaped by a backslash. */
    private static final Pattern Q_LITERAL = Pattern.compile("'(?:[^'\\\\]|\\\\.)*'");
    private static final Pattern Q_NAME = Pattern.compile("name contains '((?:[^'\\\\]|\\\\.)*)'");
    private static final Pattern Q_MIME = Pattern.compile("mimeType contains '([^']*)'");

    private void drive(HttpExchange ex, String path, Map<String, String> q, String method) throws Exception {
        boolean upload = path.startsWith("/upload/");
        byte[] body = body(ex);
        if (upload) {
            driveUpload(ex, q, method, body);
            return;
        }
        String rest = path.substring("/drive/v3/files".length());
        if (rest.startsWith("/")) {
            File f = byId(rest.substring(1));
            if ("media".equals(q.get("alt"))) {
                if (f.isDirectory()) throw new NotFound();
                send(ex, 200, mime(f), Files.readAllBytes(f.toPath()));
            } else {
                json(ex, 200, driveFile(f));
            }
            return;
        }
        String query = q.getOrDefault("q", "");
        if (Q_LITERAL.matcher(query).replaceAll("").contains("'")) {
            error(ex, 400, "invalid");
            return;
        }
        // Only 'in parents', 'name contains' and 'mimeType contains' are read. Several mimeType
        // clauses widen the match as if joined by or. Drive also honours clauses such as trashed =
        // false or mimeType =, and and, or and not between clauses, all of which are ignored here.
        Matcher parent = Q_PARENT.matcher(query), name = Q_NAME.matcher(query), mime = Q_MIME.matcher(query);
        List<String> types = new ArrayList<>();
        while (mime.find()) types.add(mime.group(1));
        List<File> files;
        if (parent.find()) {
            files = children(dir(byId(parent.group(1))));
        } else {
            files = new ArrayList<>();
            walk(folder, files);
        }
        List<File> out = new ArrayList<>();
        for (File f : files) {
            // This is a case-insensitive substring match anywhere in the name. Drive's name
            // contains matches only prefixes, so 'World' does not find HelloWorld there.
            boolean ok = !name.find(0) || f.getName().toLowerCase(Locale.ROOT).contains(name.group(1).replaceAll("\\\\(.)", "$1").toLowerCase(Locale.ROOT));
            boolean typed = types.isEmpty();
            for (String t : types) typed |= mime(f).contains(t);
            if (ok && typed) out.add(f);
        }
        String order = q.getOrDefault("orderBy", "");
        // This sorts newest first whatever the direction given. Drive sorts modifiedTime ascending
        // unless desc follows.
        if (order.contains("modifiedTime")) {
            out.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::lastModified, Comparator.reverseOrder()));
        }
        int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : 100;
        int from = q.containsKey("pageToken") ? Integer.parseInt(q.get("pageToken")) : 0;
        int end = Math.min(out.size(), from + size);
        JsonArray arr = new JsonArray();
        for (File f : out.subList(Math.min(from, end), end)) arr.add(driveFile(f));
        JsonObject o = new JsonObject();
        o.addProperty("kind", "drive#fileList");
        o.add("files", arr);
        if (end < out.size()) o.addProperty("nextPageToken", "" + end);
        json(ex, 200, o);
    }

    private void driveUpload(HttpExchange ex, Map<String, String> q, String method, byte[] body) throws Exception {
        String type = q.get("uploadType");
        if ("multipart".equals(type)) {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String[] parts = text.split(Pattern.quote(boundary));
            String metaPart = parts[1], dataPart = parts[2];
            JsonObject meta = JsonParser.parseString(metaPart.substring(metaPart.indexOf("\r\n\r\n") + 4).trim()).getAsJsonObject();
            String data = dataPart.substring(dataPart.indexOf("\r\n\r\n") + 4);
            data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
            json(ex, 200, driveFile(driveWrite(meta, data.getBytes(StandardCharsets.ISO_8859_1))));
        } else if ("resumable".equals(type) && q.get("upload_id") == null) {
            String id = UUID.randomUUID().toString();
            sessions.put(id, new ByteArrayOutputStream());
            sessionTargets.put(id, new String[]{new String(body, StandardCharsets.UTF_8)});
            ex.getResponseHeaders().add("Location", "http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
            send(ex, 200, "application/json", new byte[0]);
        } else if ("resumable".equals(type)) {
            String id = q.get("upload_id");
            ByteArrayOutputStream buf = sessions.get(id);
            if (buf == null) throw new NotFound();
            String range = String.valueOf(ex.getRequestHeaders().getFirst("Content-Range"));
            Matcher r = RANGE.matcher(range);
            if (r.matches() && Long.parseLong(r.group(1)) != buf.size()) {
                error(ex, 400, "invalidRange");
                return;
            }
            buf.write(body);
            String total = r.matches() ? r.group(3) : range.substring(range.lastIndexOf('/') + 1);
            if (total.equals("*") || buf.size() < Long.parseLong(total)) {
                if (buf.size() > 0) ex.getResponseHeaders().add("Range", "bytes=0-" + (buf.size() - 1));
                send(ex, 308, "text/plain", new byte[0]);
                return;
            }
            sessions.remove(id);
            String meta = sessionTargets.remove(id)[0];
            json(ex, 200, driveFile(driveWrite(meta.isEmpty() ? new JsonObject() : JsonParser.parseString(meta).getAsJsonObject(), buf.toByteArray())));
        } else {
            error(ex, 400, "badRequest");
        }
    }

    private File driveWrite(JsonObject meta, byte[] data) throws Exception {
        File dir = folder;
        if (meta.has("parents") && meta.getAsJsonArray("parents").size() > 0) dir = dir(byId(meta.getAsJsonArray("parents").get(0).getAsString()));
        String name = meta.has("name") ? meta.get("name").getAsString() : "Untitled";
        // Drive keeps same-named files side by side; here the copy gets a numbered name.
        return write(dir, name, data);
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        boolean gzip = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private void json(HttpExchange ex, int status, JsonElement o) throws IOException {
        send(ex, status, "application/json", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange ex, int status, String summary) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", summary);
        o.addProperty("error_summary", summary);
        json(ex, status, o);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
