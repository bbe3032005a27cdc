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
    /**
     * Maps a phone number to its one pending code; a new check_code replaces it and a successful
     * login removes it.
     */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final int port;
    private final SecureRandom random = new SecureRandom();
    private EtcparkServer etcpark;

    public StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("user/check_code", this::checkCode);
        routes.put("user/login", this::login);
        routes.put("user/update_info", this::updateInfo);
        routes.put("user/feedback_type", params -> table("feedback_types"));
        routes.put("user/feedback_submit", this::submitFeedback);
        routes.put("user/feedback_list", this::feedbackList);
        routes.put("common/upload_file", this::uploadFile);
        routes.put("user/upload_park_pic", this::uploadParkPic);
        routes.put("user/clear_park_pic", this::clearParkPic);
        routes.put("car/info", this::carList);
        routes.put("car/submit", this::addCar);
        routes.put("car/update", this::updateCar);
        routes.put("car/delete", this::deleteCar);
        routes.put("user/submit_info", this::authenticateCar);
        routes.put("common/city_list", params -> table("cities"));
        routes.put("park/nearby", this::nearbyParks);
        routes.put("park/search", this::searchParks);
        routes.put("park/detail", this::parkDetail);
        routes.put("order/park_order_list", params -> orders(params, false));
        routes.put("order/park_order_history", params -> orders(params, true));
        routes.put("order/park_order_detail", this::orderDetail);
        routes.put("order/pay", this::payOrder);
        routes.put("user/ticket", this::tickets);
        routes.put("pay/money_pay", this::rechargeOrder);
        routes.put("user/wx_info", this::wxPayParams);
        routes.put("pay/balance_details", params -> rowsOf("balance_details", userByToken(params, "user_token")));
        routes.put("user/info", params -> userById(params));
        routes.put("user/home", this::homeData);
        routes.put("active/hot", this::hotEvents);
        routes.put("common/update_version", this::updateVersion);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = port;
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port of the app's base URL, such as "http://127.0.0.1:8090/". */
    public static StubServer start(String baseUrl) throws IOException {
        StubServer server = new StubServer(URI.create(baseUrl).getPort());
        server.http.start();
        server.etcpark = EtcparkServer.start(server);
        return server;
    }

    public void stop() {
        http.stop(0);
        etcpark.stop();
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
        if (path.startsWith("files/") || path.endsWith(".html")) {
            serveFile(exchange, path);
            return;
        }
        // Query parameters are read first, so a body field of the same name overwrites them.
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if (path.equals("mobile/index.php")) {
            serveArticle(exchange, params.get("article_id"));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new Refusal(404, "no such request: " + path);
            }
            envelope.addProperty("status", true);
            envelope.addProperty("msg", 0);
            // Gson turns a null result, as searchParks gives on no match, into info: null.
            envelope.add("info", new Gson().toJsonTree(handler.handle(params)));
        } catch (Refusal refusal) {
            status = 400;
            envelope.addProperty("status", false);
            envelope.addProperty("msg", refusal.code);
            envelope.addProperty("info", refusal.getMessage());
        }
        log(exchange.getRequestMethod() + " /" + path + " " + params + " -> " + status);
        send(exchange, status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // An uploaded file under files/, or a file of the server's own (stub-files/).
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] body = files.get(path);
        if (body == null && StubServer.class.getResource("/stub-files/" + path) != null) {
            body = StubServer.class.getResourceAsStream("/stub-files/" + path).readAllBytes();
        }
        sendFound(exchange, path, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", body);
    }

    // mobile/index.php?...&article_id=N: the article of that id as a page of its title and text.
    private void serveArticle(HttpExchange exchange, String id) throws IOException {
        JsonObject article = find("articles", "article_id", id);
        byte[] page = null;
        if (article != null) {
            String title = article.get("title").getAsString();
            page = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + article.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        sendFound(exchange, "mobile/index.php article " + id, "text/html; charset=utf-8", page);
    }

    /** The body with 200, or 404 where there is none. */
    private static void sendFound(HttpExchange exchange, String what, String type, byte[] body) throws IOException {
        log(exchange.getRequestMethod() + " /" + what + " -> " + (body == null ? 404 : 200));
        if (body == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, type, body);
        }
    }

    // multipart/form-data: text parts become params; a file part is stored under files/ and its
    // name becomes the param "file".
    private void readMultipart(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the string
        // splitting unchanged; text parts are then re-read as UTF-8.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                // Prefixing the count keeps two uploads of one name apart; with two files stored,
                // the next one is files/3_<name>.
                String fileName = "files/" + (files.size() + 1) + "_" + headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, fileName);
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + port + "/" + path;
    }

    /**
     * Keys and values are URL-decoded, so + becomes a space; a pair without = maps to an empty
     * string, and a repeated name keeps its last value.
     */
    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    /** The rows of a table of the store, which a test may add to. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /**
     * Compares each row's field as a string, so a number 1001 matches "1001"; rows without the
     * field are skipped, and the first match or null is returned.
     */
    public JsonObject find(String table, String key, String value) {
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

    /** The user whose token the request carries. */
    private JsonObject userByToken(Map<String, String> params, String name) {
        String token = params.get(name);
        JsonObject user = token == null || token.isEmpty() ? null : find("users", "token", token);
        if (user == null) {
            throw new Refusal(1004, "请先登录");
        }
        return user;
    }

    /** One page of rows: {current_page, total, total_pages, <key>: rows}. */
    private static JsonObject page(JsonArray rows, Map<String, String> params, String key) {
        // Pages count from 1: page 2 with pageSize 20 takes rows 20 to 39, and a page past the end
        // is empty. total_pages is at least 1, so 45 rows give 3 and 0 rows give 1.
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("pageSize", "20"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("current_page", page);
        result.addProperty("total", rows.size());
        result.addProperty("total_pages", Math.max(1, (rows.size() + size - 1) / size));
        result.add(key, list);
        return result;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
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
        // A code works once; a second login with the same code is refused.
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
            user.addProperty("message_push", 0);
            user.addProperty("order_remind", 0);
            user.addProperty("autoopen", 1);
            table("users").add(user);
        }
        user.addProperty("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        return user;
    }

    // user/update_info: the fields of data (JSON) that the profile and settings change.
    private Object updateInfo(Map<String, String> params) {
        // The profile screen names the user by id, the settings by token.
        String userId = params.get("userId");
        // If userId is given but unknown, find gives null and the 1005 below applies; without a
        // userId, userByToken refuses with 1004 instead.
        JsonObject user = userId == null || userId.isEmpty() ? userByToken(params, "user_token") : find("users", "user_id", userId);
        if (user == null) {
            throw new Refusal(1005, "用户不存在");
        }
        JsonObject data = JsonParser.parseString(required(params, "data")).getAsJsonObject();
        for (String field : new String[]{"username", "sex", "useravatar", "message_push", "order_remind", "autoopen"}) {
            if (data.has(field)) {
                user.add(field, data.get(field));
            }
        }
        return "修改成功";
    }

    // user/feedback_submit: a new feedback of the user, of a known type.
    private Object submitFeedback(Map<String, String> params) {
        JsonObject user = userByToken(params, "user_token");
        JsonObject type = find("feedback_types", "id", required(params, "type_id"));
        if (type == null) {
            throw new Refusal(1005, "问题分类不存在");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("user_id", user.get("user_id").getAsString());
        feedback.addProperty("type_name", type.get("type_name").getAsString());
        feedback.addProperty("content", required(params, "content"));
        feedback.addProperty("add_time", now());
        feedback.addProperty("reply", "");
        table("feedbacks").add(feedback);
        return "发表成功";
    }

    // user/feedback_list: the user's feedback, newest first, a page at a time.
    private Object feedbackList(Map<String, String> params) {
        return page(rowsOf("feedbacks", userByToken(params, "user_token")), params, "list");
    }

    // common/upload_file: the file part is kept under files/; its URL goes back.
    private Object uploadFile(Map<String, String> params) {
        JsonObject result = new JsonObject();
        result.addProperty("file_path", url(required(params, "file")));
        result.addProperty("upload_time", System.currentTimeMillis() / 1000);
        return result;
    }

    // common/update_version: the newest app, when it is newer than the asker's version code.
    private Object updateVersion(Map<String, String> params) {
        JsonObject latest = data.getAsJsonObject("app_version");
        JsonObject result = new JsonObject();
        boolean newer = Integer.parseInt(required(params, "version")) < latest.get("version_code").getAsInt();
        result.addProperty("url", newer ? url(latest.get("file").getAsString()) : "");
        result.addProperty("update", newer ? latest.get("update").getAsInt() : 0);
        return result;
    }

    private JsonObject userById(Map<String, String> params) {
        JsonObject user = find("users", "user_id", required(params, "userId"));
        if (user == null) {
            throw new Refusal(1004, "请先登录");
        }
        return user;
    }

    private JsonArray carsOf(String userId) {
        JsonArray cars = new JsonArray();
        for (JsonElement car : table("cars")) {
            if (car.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                cars.add(car);
            }
        }
        return cars;
    }

    private JsonObject carOf(JsonObject user, String carId) {
        for (JsonElement car : carsOf(user.get("user_id").getAsString())) {
            if (car.getAsJsonObject().get("car_id").getAsString().equals(carId)) {
                return car.getAsJsonObject();
            }
        }
        throw new Refusal(1005, "车辆不存在");
    }

    // A plate is held by one user at a time; an appeal doesn't hold it.
    private void checkPlateFree(String plate, JsonObject user) {
        // A Chinese character, then an uppercase letter, then five uppercase letters or digits:
        // seven characters in all.
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5}")) {
            throw new Refusal(1014, "请输入正确的车牌号");
        }
        for (JsonElement row : table("cars")) {
            JsonObject car = row.getAsJsonObject();
            // Only a row with is_appeal 0 holds the plate, so an appeal row doesn't block it. In
            // addCar this check runs before the three-car limit, so a duplicate plate gets 1016 or
            // 1015 rather than 1017.
            if (car.get("platenumber").getAsString().equals(plate) && car.get("is_appeal").getAsInt() == 0) {
                throw car.get("user_id").equals(user.get("user_id")) ? new Refusal(1016, "您已添加该车辆")
                        : new Refusal(1015, "该车牌已被其他用户绑定");
            }
        }
    }

    // car/info: the user's cars.
    private Object carList(Map<String, String> params) {
        return carsOf(userByToken(params, "user_token").get("user_id").getAsString());
    }

    // car/submit: a new car of the user, three at most.
    private Object addCar(Map<String, String> params) {
        JsonObject user = userById(params);
        String plate = required(params, "carNo");
        checkPlateFree(plate, user);
        if (carsOf(user.get("user_id").getAsString()).size() >= 3) {
            throw new Refusal(1017, "最多绑定3辆车");
        }
        table("cars").add(newCar(user, plate, 0));
        return "添加成功";
    }

    private JsonObject newCar(JsonObject user, String plate, int appeal) {
        JsonObject car = new JsonObject();
        car.addProperty("car_id", String.valueOf(System.nanoTime()));
        car.addProperty("user_id", user.get("user_id").getAsString());
        car.addProperty("platenumber", plate);
        car.addProperty("authenticate", 0);
        car.addProperty("is_appeal", appeal);
        car.addProperty("appealed", 0);
        car.addProperty("appeal_id", "");
        car.addProperty("localStatus", 0);
        return car;
    }

    // car/update: a new plate for one of the user's cars, which then needs authenticating again.
    private Object updateCar(Map<String, String> params) {
        JsonObject user = userById(params);
        JsonObject car = carOf(user, required(params, "carId"));
        String plate = required(params, "carNo");
        checkPlateFree(plate, user);
        car.addProperty("platenumber", plate);
        car.addProperty("authenticate", 0);
        return "修改成功";
    }

    // car/delete: one of the user's cars.
    private Object deleteCar(Map<String, String> params) {
        table("cars").remove(carOf(userById(params), required(params, "carId")));
        return "删除成功";
    }

    // user/submit_info: card_type 3 authenticates the user's car (card_id), 4 appeals for a plate
    // (card_id) that another user holds; both with the licence (card_pic) and car photo (authInfo).
    private Object authenticateCar(Map<String, String> params) {
        JsonObject user = userById(params);
        String carId = required(params, "card_id");
        required(params, "card_pic");
        required(params, "authInfo");
        // Any card_type other than 3 takes the appeal path, where card_id is read as a plate
        // number rather than a car id.
        if ("3".equals(params.get("card_type"))) {
            carOf(user, carId).addProperty("authenticate", 1);
            return "认证申请成功";
        }
        JsonObject appeal = null;
        // An appeal row the user already has for this plate is reused, so a repeated appeal adds
        // no new row.
        for (JsonElement car : carsOf(user.get("user_id").getAsString())) {
            if (car.getAsJsonObject().get("platenumber").getAsString().equals(carId)) {
                appeal = car.getAsJsonObject();
            }
        }
        if (appeal == null) {
            appeal = newCar(user, carId, 1);
            table("cars").add(appeal);
        }
        appeal.addProperty("appeal_id", "A" + appeal.get("car_id").getAsString());
        return "车辆申诉成功";
    }

    // user/upload_park_pic: a photo of where the car is parked, kept with the user's others.
    private Object uploadParkPic(Map<String, String> params) {
        JsonObject user = userByToken(params, "user_token");
        if (!user.has("car_imgs")) {
            user.add("car_imgs", new JsonArray());
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("img_path", url(required(params, "file")));
        photo.addProperty("uplode_time", now());
        user.getAsJsonArray("car_imgs").add(photo);
        return photo;
    }

    // user/clear_park_pic: the car is found; its position photos go.
    private Object clearParkPic(Map<String, String> params) {
        userByToken(params, "user_token").add("car_imgs", new JsonArray());
        return "清除成功";
    }

    /** Kilometres between two points, to two decimals. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine distance on a sphere of radius 6371 km, rounded to 0.01 km; two points 0.1° of
        // latitude apart give 11.12.
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** The parks within 10 km of the point. */
    private java.util.List<JsonObject> parksNear(double lat, double lng) {
        java.util.List<JsonObject> near = new java.util.ArrayList<>();
        for (JsonElement row : table("parks")) {
            JsonObject park = row.getAsJsonObject();
            // ypoint is the latitude and xpoint the longitude; a park at exactly 10.00 km after
            // rounding is kept.
            if (distance(lat, lng, park.get("ypoint").getAsDouble(), park.get("xpoint").getAsDouble()) <= 10) {
                near.add(park);
            }
        }
        return near;
    }

    // park/nearby: the parks within 10 km of the centre (lt, lg), nearest first, each with its
    // distance (coordinate, km) from the user (pm: "lng,lat"), a page (p, s) at a time.
    private Object nearbyParks(Map<String, String> params) {
        double lat = Double.parseDouble(required(params, "lt"));
        double lng = Double.parseDouble(required(params, "lg"));
        String[] user = required(params, "pm").split(",");
        java.util.List<JsonObject> near = new java.util.ArrayList<>();
        for (JsonObject park : parksNear(lat, lng)) {
            JsonObject found = park.deepCopy();
            found.addProperty("coordinate", distance(Double.parseDouble(user[1]), Double.parseDouble(user[0]),
                    park.get("ypoint").getAsDouble(), park.get("xpoint").getAsDouble()));
            near.add(found);
        }
        near.sort((a, b) -> Double.compare(a.get("coordinate").getAsDouble(), b.get("coordinate").getAsDouble()));
        JsonArray all = new JsonArray();
        near.forEach(all::add);
        params.put("page", params.getOrDefault("p", "1"));
        params.put("pageSize", params.getOrDefault("s", "20"));
        return page(all, params, "list").getAsJsonArray("list");
    }

    // park/search: the parks and places of the city whose name holds the keyword; none is null.
    private Object searchParks(Map<String, String> params) {
        String keyword = required(params, "q");
        String city = params.getOrDefault("city", "");
        JsonArray found = new JsonArray();
        for (String table : new String[]{"parks", "places"}) {
            for (JsonElement row : table(table)) {
                JsonObject place = row.getAsJsonObject();
                if (place.get("park_name").getAsString().contains(keyword)
                        && (city.isEmpty() || place.get("area_id_name").getAsString().equals(city))) {
                    found.add(place);
                }
            }
        }
        return found.size() == 0 ? null : found;
    }

    // park/detail: one park by its id (qrCode).
    private Object parkDetail(Map<String, String> params) {
        JsonObject park = find("parks", "park_id", required(params, "qrCode"));
        if (park == null) {
            throw new Refusal(1005, "停车场不存在");
        }
        return park;
    }

    /** The rows of a table that belong to the user, newest first. */
    private JsonArray rowsOf(String table, JsonObject user) {
        JsonArray mine = new JsonArray();
        for (int i = table(table).size() - 1; i >= 0; i--) {
            JsonObject row = table(table).get(i).getAsJsonObject();
            if (row.get("user_id").equals(user.get("user_id"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    // order/park_order_list and order/park_order_history: the user's unpaid or paid records.
    private Object orders(Map<String, String> params, boolean paid) {
        JsonArray chosen = new JsonArray();
        for (JsonElement row : rowsOf("park_orders", userById(params))) {
            if ("已支付".equals(row.getAsJsonObject().get("pay_status").getAsString()) == paid) {
                chosen.add(row);
            }
        }
        return page(chosen, params, "list");
    }

    private JsonObject orderOf(JsonObject user, String recordId) {
        JsonObject order = find("park_orders", "record_id", recordId);
        if (order == null || !order.get("user_id").equals(user.get("user_id"))) {
            throw new Refusal(1005, "订单不存在");
        }
        return order;
    }

    private JsonArray usableTickets(JsonObject user, int kind) {
        JsonArray usable = new JsonArray();
        for (JsonElement row : rowsOf("tickets", user)) {
            JsonObject ticket = row.getAsJsonObject();
            if (!ticket.get("used").getAsBoolean() && ticket.get("kind").getAsInt() == kind) {
                usable.add(ticket);
            }
        }
        return usable;
    }

    // order/park_order_detail: one of the user's orders, with the balance and tickets to pay it.
    private Object orderDetail(Map<String, String> params) {
        JsonObject user = userById(params);
        JsonObject detail = orderOf(user, required(params, "orderId")).deepCopy();
        detail.addProperty("balance", user.get("available_predeposit").getAsString());
        detail.addProperty("ticket_count", String.valueOf(usableTickets(user, 1).size()));
        return detail;
    }

    // order/pay: the ticket and, by payType (2, 4, 5, 6), the balance pay first; what is left goes
    // online (payMethod 1 Alipay, 2 WeChat). Nothing left settles the order at once.
    private Object payOrder(Map<String, String> params) {
        JsonObject user = userByToken(params, "user_token");
        JsonObject order = orderOf(user, required(params, "orderNo"));
        if ("已支付".equals(order.get("pay_status").getAsString())) {
            throw new Refusal(1021, "该订单已支付");
        }
        double fees = order.get("record_fees").getAsDouble();
        JsonObject ticket = null;
        double ticketValue = 0;
        String ticketId = params.getOrDefault("ticketId", "");
        if (!ticketId.isEmpty()) {
            ticket = find("tickets", "tid", ticketId);
            if (ticket == null || !ticket.get("user_id").equals(user.get("user_id")) || ticket.get("used").getAsBoolean()) {
                throw new Refusal(1022, "优惠券不可用");
            }
            ticketValue = Math.min(ticket.get("ticket_money").getAsDouble(), fees);
        }
        double balance = user.get("available_predeposit").getAsDouble();
        double balanceUse = java.util.Arrays.asList("2", "4", "5", "6").contains(params.get("payType"))
                ? Math.min(balance, fees - ticketValue) : 0;
        // For example, fees 12.00 with a 5.00 ticket, a balance of 3.00 and payType 2 leave 4.00
        // online, which payAmount must match within half a cent; with payType 1 the balance is
        // untouched and 7.00 is left.
        double online = fees - ticketValue - balanceUse;
        if (Math.abs(online - Double.parseDouble(required(params, "payAmount"))) > 0.005) {
            throw new Refusal(1020, "支付金额有误");
        }
        JsonObject answer = new JsonObject();
        // Returns before any change whenever money is left to pay online: the ticket stays unused,
        // the balance untouched and the order unpaid.
        if (online > 0.005) {
            if ("2".equals(params.get("payMethod"))) {
                answer.addProperty("prepayid", "wx" + order.get("record_id").getAsString());
            }
            return answer;
        }
        JsonArray detail = new JsonArray();
        if (ticket != null) {
            ticket.addProperty("used", true);
            user.addProperty("available_ticket", String.valueOf(usableTickets(user, 1).size()));
            detail.add(payDetail("1", "停车券", ticketValue));
        }
        if (balanceUse > 0) {
            user.addProperty("available_predeposit", money(balance - balanceUse));
            detail.add(payDetail("2", "余额", balanceUse));
            JsonObject movement = new JsonObject();
            movement.add("user_id", user.get("user_id"));
            movement.addProperty("title", "停车缴费");
            movement.addProperty("money", "-" + money(balanceUse));
            movement.addProperty("add_time", now());
            table("balance_details").add(movement);
        }
        order.addProperty("pay_status", "已支付");
        order.addProperty("etime_stamp", now());
        order.add("pay_detail", detail);
        return answer;
    }

    private static JsonObject payDetail(String type, String name, double amount) {
        JsonObject detail = new JsonObject();
        detail.addProperty("pay_type", type);
        detail.addProperty("pay_type_name", name);
        detail.addProperty("amount", money(amount));
        return detail;
    }

    // user/ticket: the user's usable tickets of a kind (status: 1 parking tickets, 2 coupons).
    private Object tickets(Map<String, String> params) {
        return page(usableTickets(userById(params), Integer.parseInt(required(params, "status"))), params, "data");
    }

    // pay/money_pay: a recharge order of the amount, paid online.
    private Object rechargeOrder(Map<String, String> params) {
        JsonObject user = userByToken(params, "token");
        double amount = Double.parseDouble(required(params, "notifyMoney"));
        if (amount <= 0) {
            throw new Refusal(1020, "充值金额有误");
        }
        JsonObject recharge = new JsonObject();
        recharge.addProperty("pay_sn", "C" + System.nanoTime());
        recharge.addProperty("pay_money", money(amount));
        recharge.add("user_id", user.get("user_id"));
        table("recharges").add(recharge);
        return recharge;
    }

    // user/wx_info: WeChat's payment parameters of a recharge order (code: its pay_sn).
    private Object wxPayParams(Map<String, String> params) {
        if (find("recharges", "pay_sn", required(params, "code")) == null) {
            throw new Refusal(1005, "订单不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("prepayid", "wx" + params.get("code"));
        return answer;
    }

    // user/home: the home tab of a city: banners, parks near the point, weather and, for a user,
    // the car-position photos.
    private Object homeData(Map<String, String> params) {
        JsonObject home = new JsonObject();
        String token = params.get("token");
        // A missing or unknown token isn't refused here; the tab just gets an empty photo list.
        JsonObject user = token == null || token.isEmpty() ? null : find("users", "token", token);
        home.add("car_imgs", user != null && user.has("car_imgs") ? user.get("car_imgs") : new JsonArray());
        home.add("banner", table("banners"));
        JsonArray near = new JsonArray();
        double lat = Double.parseDouble(params.getOrDefault("latitude", "0"));
        double lng = Double.parseDouble(params.getOrDefault("longitude", "0"));
        for (JsonObject park : parksNear(lat, lng)) {
            JsonObject item = new JsonObject();
            item.add("park_name", park.get("park_name"));
            near.add(item);
        }
        home.add("list", near);
        home.addProperty("park_count", near.size());
        String city = params.getOrDefault("city", "");
        for (JsonElement row : table("weather")) {
            // The city parameter only needs to start with a row's city_name; when several rows
            // match, the last one wins.
            if (!city.isEmpty() && city.startsWith(row.getAsJsonObject().get("city_name").getAsString())) {
                home.add("weather", row);
            }
        }
        return home;
    }

    // active/hot: the hot events of a city, a page (p, s) at a time.
    private Object hotEvents(Map<String, String> params) {
        JsonArray events = new JsonArray();
        for (JsonElement row : table("hot_events")) {
            if (row.getAsJsonObject().get("city").getAsString().equals(params.getOrDefault("city", ""))) {
                events.add(row);
            }
        }
        params.put("page", params.getOrDefault("p", "1"));
        params.put("pageSize", params.getOrDefault("s", "20"));
        return page(events, params, "list");
    }
}
