package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two back ends the app talks to (not the real servers): the WMS JSON service (POSTs of a
 * BaseRequest, answered by its method name) and the courier SOAP service (answered by its SOAP action). It listens on
 * a free loopback port and answers from records that the run or test gives: a record is the answer for one method,
 * optionally only for requests whose data fields equal the record's "when" fields; a plain GET is answered by the last
 * segment of its path (the version check, the apk download). No record: an error answer. Every
 * request is kept, so a run can read what was submitted.
 */
public class StandInServer {

    /** One received request: its method name and its data as JSON (null when it had none). */
    public static class Received {
        public final String method;
        public final JsonElement data;

        Received(String method, JsonElement data) {
            this.method = method;
            this.data = data;
        }
    }

    private static final Pattern SOAP_DATA = Pattern.compile("<data[^>]*>(.*?)</data>", Pattern.DOTALL);
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    private final List<Received> received = new ArrayList<>();
    private HttpServer server;

    /** Starts on a free loopback port. */
    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The answer for a method: the whole WMS reply ({"result":..,"message":..,"data":..}) or the SOAP result JSON. */
    public StandInServer answer(String method, String answerJson) {
        return answer(method, null, answerJson);
    }

    /** As answer(method, json), only for requests whose data has these fields with these values. */
    public synchronized StandInServer answer(String method, Map<String, String> when, String answerJson) {
        JsonObject record = new JsonObject();
        if (when != null) record.add("when", new Gson().toJsonTree(when));
        record.add("answer", new JsonParser().parse(answerJson));
        records.computeIfAbsent(method, k -> new ArrayList<>()).add(record);
        return this;
    }

    /** Records from JSON text: {"Method": [{"when": {...}, "answer": {...}}, ...], ...}. */
    public synchronized StandInServer load(String recordsJson) {
        for (Entry<String, JsonElement> e : new JsonParser().parse(recordsJson).getAsJsonObject().entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                records.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(r.getAsJsonObject());
            }
        }
        return this;
    }

    /** Drops every record (the requests received are kept). */
    public synchronized void clearRecords() {
        records.clear();
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The data of the last request of this method, or null. */
    public synchronized JsonElement lastData(String method) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).method.equals(method)) return received.get(i).data;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
        String reply;
        int status = 200;
        if (body.isEmpty()) {
            // A plain GET (the app's version check, the apk download): answered by the last segment of its path, the
            // record's "when" against its query fields; no record, 404.
            String path = exchange.getRequestURI().getPath();
            JsonObject query = new JsonObject();
            String q = exchange.getRequestURI().getQuery();
            if (q != null) {
                for (String field : q.split("&")) query.addProperty(field.split("=", 2)[0], field.substring(field.indexOf('=') + 1));
            }
            JsonElement answer = find(path.substring(path.lastIndexOf('/') + 1), query);
            reply = answer != null ? answer.toString() : "stand-in: no record for " + path;
            if (answer == null) status = 404;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (soapAction != null) {
            String action = soapAction.replace("\"", "");
            String method = action.substring(action.lastIndexOf('/') + 1);
            Matcher m = SOAP_DATA.matcher(body);
            JsonElement data = null;
            if (m.find()) {
                JsonElement sent = new JsonParser().parse(unescape(m.group(1)));
                data = sent.isJsonObject() && sent.getAsJsonObject().has("Data") ? sent.getAsJsonObject().get("Data") : sent;
            }
            JsonElement answer = find(method, data);
            String result = answer != null ? answer.toString()
                    : "{\"Status\":500,\"Message\":\"stand-in: no record for " + method + "\"}";
            reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(result)
                    + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        } else {
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            String method = request.has("method") ? request.get("method").getAsString() : "";
            JsonElement answer = find(method, request.get("data"));
            reply = answer != null ? answer.toString()
                    : "{\"result\":false,\"message\":\"stand-in: no record for " + method + "\"}";
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement find(String method, JsonElement data) {
        received.add(new Received(method, data));
        List<JsonObject> list = records.get(method);
        if (list == null) return null;
        for (JsonObject record : list) {
            if (matches(record.getAsJsonObject("when"), data)) return record.get("answer");
        }
        return null;
    }

    private static boolean matches(JsonObject when, JsonElement data) {
        if (when == null) return true;
        if (data == null || !data.isJsonObject()) return false;
        for (Entry<String, JsonElement> e : when.entrySet()) {
            JsonElement v = data.getAsJsonObject().get(e.getKey());
            if (v == null || v.isJsonNull() || !v.getAsString().equals(e.getValue().getAsString())) return false;
        }
        return true;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
