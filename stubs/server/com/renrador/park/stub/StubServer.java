package com.renrador.park.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the app's own server, which can't be had here. It answers ApiClient's requests
 * on 127.0.0.1 from an in-memory store seeded from stub-data.json, in the envelope that
 * HttpResponse reads: {"status", "msg", "info"}. A refusal comes with HTTP 400, its code in msg and
 * its message in info. Run it alone with: java ... com.renrador.park.stub.StubServer [port]
 */
public class StubServer {

    /** A request the server refuses: code and message go back in the envelope. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Map<String, String> params);
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("user/check_code", this::checkCode);
        routes.put("user/login", this::login);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port of the app's base URL, such as "http://127.0.0.1:8090/". */
    public static StubServer start(String baseUrl) throws IOException {
        StubServer server = new StubServer(URI.create(baseUrl).getPort());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last sent to this phone, as a person would read it off the SMS. */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        start("http://127.0.0.1:" + (args.length > 0 ? args[0] : "8090") + "/");
        log("listening");
    }

    static void log(String line) {
        System.out.println("[stub server] " + line);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new Refusal(404, "no such request: " + path);
            }
            envelope.addProperty("status", true);
            envelope.addProperty("msg", 0);
            envelope.add("info", new Gson().toJsonTree(handler.handle(params)));
        } catch (Refusal refusal) {
            status = 400;
            envelope.addProperty("status", false);
            envelope.addProperty("msg", refusal.code);
            envelope.addProperty("info", refusal.getMessage());
        }
        log(exchange.getRequestMethod() + " /" + path + " " + params + " -> " + status);
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(1001, "缺少参数 " + name);
        }
        return value;
    }

    // user/check_code: a new six-digit code for the phone, shown in the log in place of an SMS.
    private Object checkCode(Map<String, String> params) {
        String mobile = required(params, "mobile");
        if (!mobile.matches("\\d{11}")) {
            throw new Refusal(1002, "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        log("verify code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    // user/login: the right code logs in (a new phone becomes a new user) and gets a fresh token.
    private Object login(Map<String, String> params) {
        String phone = required(params, "phone");
        String code = required(params, "code");
        if (!code.equals(codes.get(phone))) {
            throw new Refusal(1003, "验证码错误");
        }
        codes.remove(phone);
        JsonObject user = find("users", "mobile", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(1001 + table("users").size()));
            user.addProperty("mobile", phone);
            user.addProperty("username", "");
            user.addProperty("sex", 0);
            user.addProperty("useravatar", "");
            user.addProperty("points", "0");
            user.addProperty("available_predeposit", "0.00");
            user.addProperty("available_ticket", "0");
            user.addProperty("message_push", 1);
            user.addProperty("order_remind", 1);
            user.addProperty("autoopen", 0);
            table("users").add(user);
        }
        user.addProperty("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        return user;
    }
}
