package com.umeng.comm.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Replacement of the community server (it can't be had): a JDK HTTP server on 127.0.0.1 that
 * answers the paths of com.umeng.comm.core.nets.requests and keeps what is posted in memory.
 * The app finds it through the string resource umeng_comm_server_url.
 * Answers are {"err_code": 0, "data": ...} or {"err_code": n, "err_msg": ...}; the signed-in user
 * comes in the "uid" header. Run on its own: java com.umeng.comm.server.CommunityServer PORT
 * (org.json on the class path).
 */
public class CommunityServer implements HttpHandler {
    static final int MISSING_PARAM = 10001;
    static final int NOT_FOUND = 10002;
    static final int NOT_SIGNED_IN = 10003;

    private final HttpServer server;
    private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
    private final List<JSONObject> feeds = new ArrayList<JSONObject>();
    private final List<byte[]> images = new ArrayList<byte[]>();
    private int lastId;

    public CommunityServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
    }

    public static void main(String[] args) throws IOException {
        new CommunityServer(Integer.parseInt(args[0])).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, List<Object>> params = new HashMap<String, List<Object>>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        readBody(exchange, params);
        JSONObject answer = new JSONObject();
        try {
            if (path.startsWith("/v1/images/")) {
                byte[] image = images.get(Integer.parseInt(path.substring(11)));
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
                return;
            }
            Object data = route(exchange.getRequestMethod() + " " + path, params,
                    exchange.getRequestHeaders().getFirst("uid"));
            if (data == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            answer.put("err_code", 0).put("data", data);
        } catch (Failure e) {
            put(answer, "err_code", e.code);
            put(answer, "err_msg", e.getMessage());
        } catch (JSONException | RuntimeException e) {
            put(answer, "err_code", NOT_FOUND);
            put(answer, "err_msg", String.valueOf(e.getMessage()));
        }
        send(exchange, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String call, Map<String, List<Object>> params, String uid)
            throws JSONException, Failure {
        switch (call) {
            case "GET /v1/topics/":
                return topics(intParam(params, "count", 20));
            case "POST /v1/feed/":
                return addFeed(params, requireUser(uid), null);
            case "POST /v1/feed/forward":
                JSONObject source = findFeed(required(params, "feed_id"));
                source.put("forward_count", source.optInt("forward_count") + 1);
                return addFeed(params, requireUser(uid), source.getString("id"));
            case "POST /v1/feed/comment":
                JSONObject feed = findFeed(required(params, "feed_id"));
                JSONObject comment = copy(params, new JSONObject().put("id", nextId()),
                        "content", "cid", "reply_uid", "custom");
                feed.getJSONArray("comments").put(comment.put("feed_id", feed.getString("id")));
                return comment;
            case "POST /v1/spammer/feed":
                return findFeed(required(params, "target_id")).put("spam", true);
            case "POST /v1/user/":
                return saveUser(params);
            case "PUT /v1/user/profile":
                return copy(params, requireUser(uid), "name", "gender", "custom");
            case "GET /v1/user/feeds":
                return userFeeds(requireUser(uid).getString("id"), intParam(params, "start", 0),
                        intParam(params, "count", 20));
            case "GET /v1/user/profile":
                String id = first(params, "fuid") != null ? first(params, "fuid") : uid;
                JSONObject user = requireUser(id);
                return new JSONObject(user.toString()).put("feed_count",
                        userFeeds(id, 0, Integer.MAX_VALUE).length());
            default:
                return null;
        }
    }

    /** The topics of the stored feeds, most used first. */
    private JSONArray topics(int count) throws JSONException {
        Map<String, Integer> uses = new LinkedHashMap<String, Integer>();
        for (JSONObject feed : feeds) {
            JSONArray ids = feed.getJSONArray("topic_ids");
            for (int i = 0; i < ids.length() && !feed.has("spam"); i++) {
                Integer n = uses.get(ids.getString(i));
                uses.put(ids.getString(i), n == null ? 1 : n + 1);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<Map.Entry<String, Integer>>(uses.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray result = new JSONArray();
        for (Map.Entry<String, Integer> topic : sorted.subList(0, Math.min(count, sorted.size()))) {
            result.put(new JSONObject().put("id", topic.getKey()).put("feed_count", topic.getValue()));
        }
        return result;
    }

    private JSONObject addFeed(Map<String, List<Object>> params, JSONObject creator, String sourceId)
            throws JSONException, Failure {
        required(params, "content");
        JSONObject feed = copy(params, new JSONObject().put("id", nextId()),
                "content", "type", "location", "lat", "lng", "custom");
        feed.put("creator", creator.getString("id")).put("source_feed_id", sourceId)
                .put("topic_ids", strings(params.get("topic_ids")))
                .put("related_uids", strings(params.get("related_uids")))
                .put("comments", new JSONArray());
        JSONArray imageUrls = new JSONArray();
        List<Object> files = params.get("images");
        for (int i = 0; files != null && i < files.size(); i++) {
            images.add((byte[]) files.get(i));
            imageUrls.put("v1/images/" + (images.size() - 1));
        }
        feeds.add(feed.put("image_urls", imageUrls));
        return feed;
    }

    /** Signs a user in: the same source and source_uid keep one community id. */
    private JSONObject saveUser(Map<String, List<Object>> params) throws JSONException, Failure {
        String key = first(params, "source") + ":" + required(params, "source_uid");
        JSONObject user = null;
        for (JSONObject stored : users.values()) {
            if (key.equals(stored.getString("source_key"))) {
                user = stored;
            }
        }
        if (user == null) {
            user = new JSONObject().put("id", nextId()).put("source_key", key);
            users.put(user.getString("id"), user);
        }
        String info = first(params, "user_info");
        JSONObject fields = new JSONObject(info == null ? "{}" : info);
        for (java.util.Iterator<String> names = fields.keys(); names.hasNext(); ) {
            String name = names.next();
            user.put(name, fields.get(name));
        }
        return user;
    }

    private JSONArray userFeeds(String userId, int start, int count) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            JSONObject feed = feeds.get(i);
            if (userId.equals(feed.getString("creator")) && !feed.has("spam")) {
                if (start-- <= 0 && result.length() < count) {
                    result.put(feed);
                }
            }
        }
        return result;
    }

    private JSONObject findFeed(String id) throws Failure, JSONException {
        for (JSONObject feed : feeds) {
            if (feed.getString("id").equals(id)) {
                return feed;
            }
        }
        throw new Failure(NOT_FOUND, "no feed " + id);
    }

    private JSONObject requireUser(String id) throws Failure {
        JSONObject user = id == null ? null : users.get(id);
        if (user == null) {
            throw new Failure(NOT_SIGNED_IN, "not signed in");
        }
        return user;
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static JSONObject copy(Map<String, List<Object>> params, JSONObject target, String... keys)
            throws JSONException {
        for (String key : keys) {
            if (first(params, key) != null) {
                target.put(key, first(params, key));
            }
        }
        return target;
    }

    private static JSONArray strings(List<Object> values) {
        return values == null ? new JSONArray() : new JSONArray(values);
    }

    private static String first(Map<String, List<Object>> params, String key) {
        List<Object> values = params.get(key);
        return values == null || !(values.get(0) instanceof String) ? null : (String) values.get(0);
    }

    private static String required(Map<String, List<Object>> params, String key) throws Failure {
        String value = first(params, key);
        if (value == null) {
            throw new Failure(MISSING_PARAM, "missing " + key);
        }
        return value;
    }

    private static int intParam(Map<String, List<Object>> params, String key, int defaultValue) {
        String value = first(params, key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void add(Map<String, List<Object>> params, String key, Object value) {
        if (!params.containsKey(key)) {
            params.put(key, new ArrayList<Object>());
        }
        params.get(key).add(value);
    }

    private static void parseUrlEncoded(String text, Map<String, List<Object>> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            add(params, URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Reads a form or multipart body; a part with a file name is kept as bytes. */
    private static void readBody(HttpExchange exchange, Map<String, List<Object>> params) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !boundary.find()) {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), params);
            return;
        }
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        for (int next; start >= 0 && (next = indexOf(data, delimiter, start + 1)) >= 0; start = next) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(data, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
            byte[] value = Arrays.copyOfRange(data, headerEnd + 4, next);
            Matcher charset = Pattern.compile("charset=([\\w-]+)").matcher(headers);
            add(params, attribute(headers, "name"), attribute(headers, "filename") != null ? value
                    : new String(value, charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String headers, String name) {
        Matcher matcher = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Gzips the answer when the client asks for it. */
    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accepted != null && accepted.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(zipped);
            gzip.write(body);
            gzip.close();
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
