package com.renrador.park.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement for the server of the etcpark screens, which can't be had here. It answers their
 * requests to https://api.parking.example/ (the run's hosts file points that name at 127.0.0.1) on
 * port 443, with the certificate that build/android.sh makes, from StubServer's store (the etc_*
 * tables of stub-data.json). Answers come in those screens' envelope {"result", "errorcode",
 * "message", "body"}, with PascalCase fields; a member is known by the token of the request.
 */
class EtcparkServer {

    private static final char[] PASSWORD = "stubpass".toCharArray();

    private final StubServer store;
    private final HttpsServer https;

    private EtcparkServer(StubServer store) throws IOException, GeneralSecurityException {
        this.store = store;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = EtcparkServer.class.getResourceAsStream("/etcpark-tls.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::serve);
    }

    static EtcparkServer start(StubServer store) throws IOException {
        try {
            EtcparkServer server = new EtcparkServer(store);
            server.https.start();
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    void stop() {
        https.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Locks the same object that StubServer's synchronized serve locks, so the two servers
        // never change the store at the same time.
        synchronized (store) {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = StubServer.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object answer;
            int status = 200;
            if (path.equals("cityAPI/getCityList")) {
                JsonObject cities = envelope("success", "0", "获取城市列表成功");
                cities.add("body", store.table("etc_cities"));
                answer = cities;
            } else if (path.equals("charge/findChargedTopupByBillNo")) {
                answer = topup(params);
            } else if (path.equals("orderMonthAPI/orderMonthPay")) {
                answer = payMonth(params);
            } else {
                status = 404;
                answer = envelope("fail", "404", "no such request: " + path);
            }
            StubServer.log(exchange.getRequestMethod() + " https /" + path + " " + params + " -> " + status);
            byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }
    }

    private static JsonObject envelope(String result, String errorcode, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("result", result);
        json.addProperty("errorcode", errorcode);
        json.addProperty("message", message);
        return json;
    }

    private JsonObject member(Map<String, String> params) {
        String token = params.get("token");
        return token == null || token.isEmpty() ? null : store.find("etc_members", "Token", token);
    }

    // charge/findChargedTopupByBillNo: the member's top-up of that bill, as it is (no envelope),
    // or null.
    private Object topup(Map<String, String> params) {
        JsonObject member = member(params);
        JsonObject topup = store.find("etc_topups", "BillNo", params.get("billNo"));
        boolean mine = member != null && topup != null && topup.get("MemberId").equals(member.get("ID"));
        return mine ? topup : "null";
    }

    // orderMonthAPI/orderMonthPay: renews the member's monthly pass of that order, car and park
    // for the months asked, paid from the wallet at the park's monthly price.
    private Object payMonth(Map<String, String> params) {
        JsonObject member = member(params);
        if (member == null) {
            return envelope("fail", "1001", "请先登录");
        }
        JsonObject pass = null;
        for (JsonElement row : store.table("etc_monthly_passes")) {
            JsonObject candidate = row.getAsJsonObject();
            if (candidate.get("MemberId").equals(member.get("ID")) && candidate.get("OrderId").getAsString().equals(params.get("orderId"))
                    && candidate.get("CarNum").getAsString().equals(params.get("carNum"))
                    && candidate.get("ParkId").getAsString().equals(params.get("parkId"))
                    && candidate.get("ParkCode").getAsString().equals(params.get("parkCode"))) {
                pass = candidate;
            }
        }
        if (pass == null) {
            return envelope("fail", "1002", "包月订单不存在");
        }
        int months = Integer.parseInt(params.get("month"));
        int total = Integer.parseInt(params.get("TotalPay"));
        int fromWallet = Integer.parseInt(params.get("BalancePay"));
        // With month 3 and MonthPrice 100, TotalPay must be 300, and BalancePay, ZFBPay and WXPay
        // must add up to 300; only BalancePay is taken from the wallet.
        if (months < 1 || total != months * pass.get("MonthPrice").getAsInt()
                || fromWallet + Integer.parseInt(params.get("ZFBPay")) + Integer.parseInt(params.get("WXPay")) != total) {
            return envelope("fail", "1003", "支付金额有误");
        }
        int balance = member.get("BalanceAmount").getAsInt();
        if (balance < fromWallet) {
            return envelope("fail", "1004", "余额不足，请充值");
        }
        member.addProperty("BalanceAmount", balance - fromWallet);
        pass.addProperty("DeadLine", LocalDate.parse(pass.get("DeadLine").getAsString()).plusMonths(months).toString());
        return envelope("success", "0", "支付成功");
    }
}
