/*
 * Stand-in for the school's ERP server, the app's back end on every host that the code names (and the plain-http
 * fixed IPs), for tests and runs on this machine. None of the real server's logic: a store of JSON documents by method
 * and path, answered from the data folder that it is started with, that keeps what the app sends.
 *
 * Data folder: each top-level *.json file is an object whose keys are "METHOD /path[?name=value&...][ STATUS]" and
 * whose values are the replies (STATUS defaults to 200; a string is sent as plain text). A request takes the key of
 * its method and path whose every name=value is one of its query parameters or top-level body fields, the one with
 * most names. So log-in checks its accounts by keys like "POST /qbox/activity_app/login/?username=u&password=p",
 * with "POST /qbox/activity_app/login/ 401" for the rest; an OTP check is "...?otp=1234". Other files in the folder
 * are served at their path (GET /media/a.pdf serves <folder>/media/a.pdf).
 * A POST, PUT or DELETE that is not refused (status below 400) changes the GET documents of its path: POST adds the
 * sent object, given an "id", to the first array of each (or makes "GET /path" = [it]); PUT merges it into the item
 * with its "id", else into the document; DELETE removes that item, else the document. Without a key of its own it is
 * answered with what was stored. Uploaded files are served at the URL that takes their field's place.
 *
 * Settings point the app here: -Djdk.net.hosts.file=stubs/erp/hosts, -Djavax.net.ssl.trustStore=<file> (written at
 * start, for a certificate that names the hosts file's hosts; HTTPS on 127.0.0.1:443) and -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=<port> for the plain-http URLs (this server is that proxy).
 * Run: java <the same -D settings> -cp <gson jar>:<classes> stub.erp.ErpServer <data folder>
 */
package stub.erp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ErpServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private record Doc(int status, JsonElement body) {}
    private record Sent(String method, String path, JsonElement body) {}

    private static HttpServer https, http;
    private static File data;
    private static final Map<String, Doc> docs = new LinkedHashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final List<Sent> received = new ArrayList<>();

    /** Serves the given data folder (a second start only swaps the data). */
    public static synchronized void start(File dataFolder) throws Exception {
        synchronized (docs) {
            data = dataFolder;
            docs.clear();
            uploads.clear();
            received.clear();
            File[] files = dataFolder.listFiles((dir, name) -> name.endsWith(".json"));
            Arrays.sort(files);
            for (File f : files) {
                try (FileReader r = new FileReader(f, UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                        String[] k = e.getKey().split(" ");
                        docs.put(k[0] + " " + k[1], new Doc(k.length > 2 ? Integer.parseInt(k[2]) : 200, e.getValue()));
                    }
                }
            }
        }
        if (https != null) return;
        // the address that the hosts file gives the app's hosts, also the proxy's (-Dhttp.proxyHost)
        InetAddress loopback = InetAddress.getByName(System.getProperty("http.proxyHost", "127.0.0.1"));
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https = tls;
        http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("http.proxyPort", 80)), 0);
        for (HttpServer s : List.of(https, http)) {
            s.createContext("/", ErpServer::handle);
            s.start();
        }
    }

    public static synchronized void stop() {
        if (https == null) return;
        https.stop(0);
        http.stop(0);
        https = http = null;
    }

    /** The bodies of the POST/PUT/DELETE requests (a GET's query parameters) that reached this path, oldest first. */
    public static List<JsonElement> received(String method, String path) {
        List<JsonElement> list = new ArrayList<>();
        synchronized (docs) {
            for (Sent s : received) if (s.method.equals(method) && s.path.equals(path)) list.add(s.body);
        }
        return list;
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]));
        System.out.println("ERP stand-in: https on " + https.getAddress() + ", http proxy on " + http.getAddress());
    }

    /** A key and certificate for the hosts file's names, made once, and the trust store that the settings name. */
    private static SSLContext tls() throws Exception {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        File trustStore = new File(trust != null ? trust : System.getProperty("java.io.tmpdir") + "/erp-trust.jks");
        File keyStore = new File(trustStore + ".key.p12"), cert = new File(trustStore + ".cer");
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/erp/hosts"));
        if (!keyStore.exists() || !trustStore.exists() || keyStore.lastModified() < hosts.lastModified()) {
            StringBuilder san = new StringBuilder();
            for (String line : Files.readAllLines(hosts.toPath())) {
                String[] names = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < names.length; i++) san.append(san.length() == 0 ? "SAN=dns:" : ",dns:").append(names[i]);
            }
            if (trustStore.exists() && !keyStore.exists()) throw new IOException(trustStore + " is not the stand-in's trust store");
            trustStore.getAbsoluteFile().getParentFile().mkdirs();
            keyStore.delete();
            trustStore.delete();
            keytool("-genkeypair", "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-alias", "erp", "-keyalg", "RSA",
                    "-dname", "CN=ERP stand-in", "-validity", "3650", "-ext", san.toString());
            keytool("-exportcert", "-keystore", keyStore.getPath(), "-alias", "erp", "-file", cert.getPath());
            keytool("-importcert", "-keystore", trustStore.getPath(), "-storetype", "JKS", "-alias", "erp", "-file", cert.getPath(), "-noprompt");
        }
        if (trust == null) System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool", "-storepass", "changeit"));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + command);
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            synchronized (docs) {
                serve(x);
            }
        } catch (Exception e) {
            send(x, 500, "application/json; charset=utf-8", error(e.toString()).toString().getBytes(UTF_8));
        }
    }

    private static void serve(HttpExchange x) throws Exception {
        URI uri = x.getRequestURI();
        String method = x.getRequestMethod(), path = uri.getPath();
        Map<String, String> params = query(uri.getRawQuery());
        JsonElement body = body(x, x.getRequestBody().readAllBytes());
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                params.putIfAbsent(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        if (method.equals("GET")) {
            JsonObject query = new JsonObject();
            params.forEach(query::addProperty);
            received.add(new Sent(method, path, query));
        }
        Map.Entry<String, Doc> reply = find(method, path, params);
        if (reply == null && method.equals("GET")) {
            File f = new File(data, path);
            byte[] file = uploads.containsKey(path) ? uploads.get(path) : f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            String type = URLConnection.guessContentTypeFromName(path);
            if (file != null) {
                send(x, 200, type != null ? type : "application/octet-stream", file);
                return;
            }
        } else if (List.of("POST", "PUT", "DELETE").contains(method)) {
            received.add(new Sent(method, path, body));
            JsonElement stored = reply == null || reply.getValue().status < 400 ? write(method, path, params, body.deepCopy()) : null;
            if (reply == null) reply = Map.entry("", new Doc(200, stored));
        }
        if (reply == null) reply = Map.entry("", new Doc(404, error("No data for " + method + " " + path)));
        JsonElement out = reply.getValue().body;
        boolean text = out.isJsonPrimitive() && out.getAsJsonPrimitive().isString();
        send(x, reply.getValue().status, text ? "text/plain; charset=utf-8" : "application/json; charset=utf-8", (text ? out.getAsString() : out.toString()).getBytes(UTF_8));
    }

    /** The key of this method and path whose name=value pairs the request all carries, the one with most pairs. */
    private static Map.Entry<String, Doc> find(String method, String path, Map<String, String> params) {
        Map.Entry<String, Doc> best = null;
        int most = -1;
        for (Map.Entry<String, Doc> e : docs.entrySet()) {
            String[] k = e.getKey().split("[ ?]", 3);
            Map<String, String> wanted = query(k.length > 2 ? k[2] : null);
            if (k[0].equals(method) && k[1].equals(path) && params.entrySet().containsAll(wanted.entrySet()) && wanted.size() > most) {
                best = e;
                most = wanted.size();
            }
        }
        return best;
    }

    private static JsonElement write(String method, String path, Map<String, String> params, JsonElement body) {
        JsonObject sent = body.isJsonObject() ? body.getAsJsonObject() : null;
        String id = params.get("id");
        List<JsonArray> lists = new ArrayList<>();
        for (Map.Entry<String, Doc> e : docs.entrySet()) {
            JsonArray list = e.getKey().split("[ ?]", 3)[1].equals(path) && e.getKey().startsWith("GET ") ? firstArray(e.getValue().body) : null;
            if (list != null) lists.add(list);
        }
        if (method.equals("POST")) {
            if (lists.isEmpty()) {
                lists.add(new JsonArray());
                docs.put("GET " + path, new Doc(200, lists.get(0)));
            }
            if (sent != null && id == null) {
                long max = 0;
                for (JsonArray list : lists) for (JsonElement item : list) max = Math.max(max, number(item));
                sent.addProperty("id", max + 1);
            }
            for (JsonArray list : lists) list.add(body);
            return body;
        }
        JsonElement hit = null;
        for (JsonArray list : id == null ? List.<JsonArray>of() : lists) {
            for (Iterator<JsonElement> i = list.iterator(); i.hasNext(); ) {
                JsonElement item = i.next();
                if (!item.isJsonObject() || !item.getAsJsonObject().has("id") || !id.equals(item.getAsJsonObject().get("id").getAsString())) continue;
                hit = item;
                if (method.equals("DELETE")) i.remove();
                else merge(item, sent);
            }
        }
        if (hit != null) return hit;
        Map.Entry<String, Doc> doc = find("GET", path, params);
        if (method.equals("DELETE")) {
            if (doc != null) docs.remove(doc.getKey());
            return doc != null ? doc.getValue().body : new JsonObject();
        }
        if (doc != null && doc.getValue().body.isJsonObject() && sent != null) {
            merge(doc.getValue().body, sent);
            return doc.getValue().body;
        }
        docs.put("GET " + path, new Doc(200, body));
        return body;
    }

    private static JsonArray firstArray(JsonElement e) {
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : e.getAsJsonObject().entrySet()) {
                JsonArray list = firstArray(member.getValue());
                if (list != null) return list;
            }
        }
        return null;
    }

    private static long number(JsonElement item) {
        JsonElement id = item.isJsonObject() ? item.getAsJsonObject().get("id") : null;
        return id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber() ? id.getAsLong() : 0;
    }

    private static void merge(JsonElement into, JsonObject sent) {
        if (sent != null) for (Map.Entry<String, JsonElement> e : sent.entrySet()) into.getAsJsonObject().add(e.getKey(), e.getValue());
    }

    /** The sent body as JSON: JSON as it is, form fields and multipart parts as an object (files by their URL here). */
    private static JsonElement body(HttpExchange x, byte[] in) {
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")), text = new String(in, UTF_8).trim();
        if (type.startsWith("multipart/")) return multipart(x, in, type.replaceAll(".*boundary=\"?([^\";]*).*", "$1"));
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                // not JSON after all: kept as text below
            }
        }
        JsonObject form = new JsonObject();
        if (type.startsWith("application/x-www-form-urlencoded")) query(text).forEach(form::addProperty);
        return form.size() > 0 ? form : new JsonPrimitive(text);
    }

    private static JsonObject multipart(HttpExchange x, byte[] in, String boundary) {
        JsonObject fields = new JsonObject();
        String base = (x instanceof HttpsExchange ? "https://" : "http://") + x.getRequestHeaders().getFirst("Host");
        for (String part : new String(in, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int end = part.indexOf("\r\n\r\n");
            String head = end < 0 ? "" : part.substring(0, end);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (!name.find()) continue;
            byte[] value = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(ISO_8859_1);
            JsonPrimitive v;
            if (file.find()) {
                String path = "/uploads/" + uploads.size() + "/" + file.group(1);
                uploads.put(path, value);
                v = new JsonPrimitive(base + path);
            } else {
                v = new JsonPrimitive(new String(value, UTF_8));
            }
            JsonElement old = fields.get(name.group(1));
            if (old == null) {
                fields.add(name.group(1), v);
            } else {
                JsonArray list = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) list.add(old);
                list.add(v);
                fields.add(name.group(1), list);
            }
        }
        return fields;
    }

    private static Map<String, String> query(String q) {
        Map<String, String> map = new HashMap<>();
        for (String pair : q == null || q.isEmpty() ? new String[0] : q.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return map;
    }

    private static JsonObject error(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
