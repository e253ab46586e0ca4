// Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
// machine. It loads data.json beside this file and computes each answer from that data and from
// what earlier calls stored (in memory, for as long as it runs). Its port is the system property
// pzz.port (8089 by default), the port of the app's pzz.baseUrl.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

public class PzzServer {
    private static HttpServer server;
    private final JsonObject data;
    private final Random random = new Random();
    /** The SMS code waiting for each phone, and each phone's userId. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();
    /** The shopIds that each userId has collected. */
    private final Map<String, Set<String>> collections = new HashMap<>();

    private PzzServer() {
        data = new Gson().fromJson(new InputStreamReader(PzzServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts the server unless it runs already. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            final PzzServer handler = new PzzServer();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("pzz.port", 8089)), 0);
            server.createContext("/", handler::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            try (InputStream in = PzzServer.class.getResourceAsStream(path.substring(1))) {
                if (in == null) {
                    send(exchange, HTTP_NOT_FOUND, "image/png", new byte[0]);
                } else {
                    send(exchange, HTTP_OK, "image/png", in.readAllBytes());
                }
            }
            return;
        }
        Map<String, String> params = params(exchange);
        JsonObject answer;
        switch (path) {
            case "/version":
                answer = ok(data.get("version"));
                break;
            case "/index":
                answer = ok(index());
                break;
            case "/shop/search":
                answer = ok(search(params));
                break;
            case "/shop/info":
                answer = shopInfo(params.get("shopId"), userId(exchange));
                break;
            case "/shop/collect":
                answer = collect(params.get("shopId"), params.get("type"), userId(exchange));
                break;
            case "/demand/add":
                answer = addDemand(params, userId(exchange));
                break;
            case "/demand/list":
                answer = ok(demands(params.get("type")));
                break;
            case "/shop/add":
                answer = addShop(params, userId(exchange));
                break;
            case "/sms/send":
                answer = sendMessage(params);
                break;
            case "/login":
                answer = login(params);
                break;
            case "/report":
                JsonObject shop = shop(params.get("shopId"));
                String html = "<html><body><h3>" + (shop == null ? "" : shop.get("shopTitle").getAsString()) + "</h3></body></html>";
                send(exchange, HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            default:
                answer = reply(404, "接口不存在");
        }
        withHost(answer, "http://" + exchange.getRequestHeaders().getFirst("Host"));
        send(exchange, HTTP_OK, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject index() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray shopList = new JsonArray();
        int countToday = 0;
        for (JsonElement element : data.getAsJsonArray("shops")) {
            JsonObject shop = element.getAsJsonObject();
            shopList.add(listItem(shop));
            if (shop.get("createTimeText").getAsString().startsWith(today)) {
                countToday++;
            }
        }
        JsonObject index = new JsonObject();
        index.addProperty("SearchShopsPeopleCount", String.valueOf(data.getAsJsonArray("demands").size()));
        index.addProperty("shopsCountTotal", String.valueOf(shopList.size()));
        index.addProperty("shopsCountToday", String.valueOf(countToday));
        index.add("shopList", shopList);
        index.add("advertisesmetList", data.get("banners").deepCopy());
        index.add("areaList", data.get("areas").deepCopy());
        index.add("measureAreaList", data.get("measures").deepCopy());
        index.add("priceAreaList", data.get("prices").deepCopy());
        index.add("labelList", data.get("labels").deepCopy());
        return index;
    }

    /**
     * The shops that match every parameter given: areaId, measureArea and priceArea ("from-to", on
     * the floor area and the rent or price), shopLabelId, type ("0" let, "1" for sale) and name (in
     * the title).
     */
    private JsonArray search(Map<String, String> params) {
        JsonArray found = new JsonArray();
        String name = params.getOrDefault("name", "");
        String type = params.getOrDefault("type", "");
        for (JsonElement element : data.getAsJsonArray("shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (matches(params.get("areaId"), shop.get("areaId"))
                    && inRange(params.get("measureArea"), shop.get("shopBuildMeasure"))
                    && inRange(params.get("priceArea"), shop.get("shopRent"))
                    && (!params.containsKey("shopLabelId") || shop.getAsJsonArray("labelIds").contains(new JsonPrimitive(params.get("shopLabelId"))))
                    && (type.isEmpty() || matches(type, shop.get("saleType")))
                    && shop.get("shopTitle").getAsString().contains(name)) {
                found.add(listItem(shop));
            }
        }
        return found;
    }

    private static boolean matches(String wanted, JsonElement value) {
        return wanted == null || wanted.equals(value.getAsString());
    }

    private static boolean inRange(String range, JsonElement value) {
        if (range == null) {
            return true;
        }
        String[] bounds = range.split("-");
        try {
            double number = value.getAsDouble();
            return number >= Double.parseDouble(bounds[0]) && number < Double.parseDouble(bounds[1]);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A shop's details, with whether the user who asks has collected it. */
    private JsonObject shopInfo(String shopId, String userId) {
        JsonObject shop = shop(shopId);
        if (shop == null) {
            return reply(404, "商铺不存在");
        }
        JsonObject info = shop.deepCopy();
        info.addProperty("area", "");
        for (JsonElement area : data.getAsJsonArray("areas")) {
            if (area.getAsJsonObject().get("code").equals(shop.get("areaId"))) {
                info.add("area", area.getAsJsonObject().get("name"));
            }
        }
        info.addProperty("shopReport", "/report?shopId=" + shopId);
        info.addProperty("shopCollection", collections.getOrDefault(userId, new HashSet<>()).contains(shopId) ? "1" : "0");
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : shop.getAsJsonArray("pictures")) {
            JsonObject adv = new JsonObject();
            adv.add("advImgPath", picture);
            pictures.add(adv);
        }
        JsonObject details = new JsonObject();
        details.add("shopInfo", info);
        details.add("labelList", byIds("labels", shop.getAsJsonArray("labelIds")));
        details.add("labelList1", byIds("facilities", shop.getAsJsonArray("facilityIds")));
        details.add("advertisesmetList", pictures);
        return ok(details);
    }

    /** type "0" collects the shop for the user, any other type uncollects it. */
    private JsonObject collect(String shopId, String type, String userId) {
        if (userId.isEmpty()) {
            return reply(403, "请先登录");
        }
        if (shop(shopId) == null) {
            return reply(404, "商铺不存在");
        }
        Set<String> shops = collections.computeIfAbsent(userId, key -> new HashSet<>());
        if ("0".equals(type)) {
            shops.add(shopId);
            return reply(200, "收藏成功");
        }
        shops.remove(shopId);
        return reply(200, "已取消收藏");
    }

    private JsonObject addDemand(Map<String, String> params, String userId) {
        if (userId.isEmpty()) {
            return reply(403, "请先登录");
        }
        JsonObject demand = new JsonObject();
        for (String key : new String[]{"type", "description", "phone"}) {
            demand.addProperty(key, params.getOrDefault(key, ""));
        }
        demand.addProperty("userId", userId);
        demand.addProperty("time", now());
        data.getAsJsonArray("demands").add(demand);
        return reply(200, "发布成功");
    }

    /** The demands of the type, newest first: they are kept in the order they came. */
    private JsonArray demands(String type) {
        JsonArray demands = data.getAsJsonArray("demands");
        JsonArray found = new JsonArray();
        for (int i = demands.size() - 1; i >= 0; i--) {
            if (demands.get(i).getAsJsonObject().get("type").getAsString().equals(type)) {
                found.add(demands.get(i));
            }
        }
        return found;
    }

    /**
     * A shop offered by the user becomes one of this server's shops, made now: to let for toSell
     * 0, for sale for toSell 1. What the form does not give stays empty.
     */
    private JsonObject addShop(Map<String, String> params, String userId) {
        if (userId.isEmpty()) {
            return reply(403, "请先登录");
        }
        JsonArray shops = data.getAsJsonArray("shops");
        JsonObject shop = new JsonObject();
        for (String key : shops.get(0).getAsJsonObject().keySet()) {
            shop.addProperty(key, "");
        }
        String shopId = String.valueOf(shops.size() + 1);
        shop.addProperty("shopId", shopId);
        shop.addProperty("shopNo", "PZ" + String.format("%04d", shops.size() + 1));
        shop.addProperty("saleType", "1".equals(params.get("toSell")) ? "1" : "0");
        shop.addProperty("shopRentType", "1".equals(params.get("toSell")) ? "售价" : "月租金");
        shop.addProperty("shopState", params.get("shopState"));
        for (String key : new String[]{"shopTitle", "shopAddress", "shopRent"}) {
            shop.addProperty(key, params.getOrDefault(key, ""));
        }
        shop.addProperty("shopOwnPhone", params.get("phone"));
        shop.addProperty("createTimeText", now());
        shop.add("labelIds", new JsonArray());
        shop.add("facilityIds", new JsonArray());
        JsonArray pictures = new JsonArray();
        pictures.add("/img/banner1.png");
        shop.add("pictures", pictures);
        shops.add(shop);
        return reply(200, "发布成功");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The logged-in user that the app sends with every call, or "". */
    private static String userId(HttpExchange exchange) {
        String userId = exchange.getRequestHeaders().getFirst("USER_ID");
        return userId == null ? "" : userId;
    }

    /**
     * Stands in for the SMS gateway too: a good token gets a fresh code for that phone, printed
     * here instead of sent.
     */
    private JsonObject sendMessage(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        String time = params.getOrDefault("currentTime", "");
        if (phone.length() < 4 || !md5(time + phone.substring(phone.length() - 4)).equals(params.get("secretToken"))) {
            return reply(401, "验证失败，请重试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return ok(null);
    }

    /** The right code logs in: the phone keeps the userId it got on its first login. */
    private JsonObject login(Map<String, String> params) {
        String phone = params.get("phone");
        String code = params.get("code");
        if (code == null || !code.equals(codes.get(phone))) {
            return reply(402, "验证码错误");
        }
        codes.remove(phone);
        users.putIfAbsent(phone, String.valueOf(users.size() + 1));
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("userId", users.get(phone));
        userInfo.addProperty("phone", phone);
        JsonObject login = new JsonObject();
        login.add("userInfo", userInfo);
        return ok(login);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A shop as a list row: its first picture and the names of its labels. */
    private JsonObject listItem(JsonObject shop) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"shopId", "shopTitle", "shopRent", "shopAuditingState"}) {
            item.add(key, shop.get(key));
        }
        String picture = shop.getAsJsonArray("pictures").get(0).getAsString();
        item.addProperty("shopImgPath", picture);
        item.addProperty("shopThumbnailImgPath", picture);
        StringBuilder labels = new StringBuilder();
        for (JsonElement label : byIds("labels", shop.getAsJsonArray("labelIds"))) {
            labels.append(labels.length() == 0 ? "" : " ").append(label.getAsJsonObject().get("labName").getAsString());
        }
        item.addProperty("shopLables", labels.toString());
        return item;
    }

    /** The entries of the named list whose labId is one of ids. */
    private JsonArray byIds(String list, JsonArray ids) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (ids.contains(element.getAsJsonObject().get("labId"))) {
                found.add(element.deepCopy());
            }
        }
        return found;
    }

    private JsonObject shop(String shopId) {
        for (JsonElement element : data.getAsJsonArray("shops")) {
            if (element.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = reply(200, "成功");
        answer.add("data", payload);
        return answer;
    }

    private static JsonObject reply(int resultCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", resultCode);
        answer.addProperty("message", message);
        return answer;
    }

    /** Makes this server's own paths, the strings that start with '/', whole addresses. */
    private static void withHost(JsonElement element, String host) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                    entry.setValue(new JsonPrimitive(host + value.getAsString()));
                } else {
                    withHost(value, host);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                withHost(item, host);
            }
        }
    }

    /** The query's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
