/*
 * Stand-in for the taxi backend (GarteBexApi, README "Backend API") and its chat server, which can't be had here.
 * A small HTTP server on 127.0.0.1 only. Its state lives in memory, seeded from seed.json, and every answer is
 * computed from what the app sent. The driver's side, which no app call makes, is the control path
 * POST /_control/orders/{id}/status?status=N (2 driver assigned, 3 arrived, 4 in work, 5 completed).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** An error answer in the form the app reads: {"error":{"code":..,"message":..}}. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** What a handler sees of a request. */
    static final class Call {
        String[] path;
        Map<String, String> query = new HashMap<>();
        JsonObject body;
        String user;
        double[] location;
        String q(String name) { return query.get(name); }
        long id(int index) { return Long.parseLong(path[index]); }
    }

    static final int WRONG_CODE = -10008, NOT_CHANGED = -10015, SERVICE_UNAVAILABLE = -41308,
            NOT_IN_LOYALTY = -60009, NOT_FOUND = -404, BAD_REQUEST = -400;
    static final int CREATE = 1, RESERVED = 2, COMPLETED = 5, CANCELED = 6, PRE_ORDER = 7;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();
    private HttpServer server;

    // state
    private final Map<Long, JsonObject> registrations = new HashMap<>();   // idQueue -> phone, code
    private final Map<String, String> users = new HashMap<>();             // reg id -> key
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, JsonObject> loyalty = new HashMap<>();       // user -> program
    private final Map<String, JsonObject> accounts = new HashMap<>();      // user -> personal account
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();
    private final Map<Long, JsonObject> clientTickets = new LinkedHashMap<>();
    private final Map<Long, JsonObject> ticketHistory = new LinkedHashMap<>();
    /** What the app sent that has no answer of its own: tokens, feedback, calls, locations. */
    public final List<String> recorded = new ArrayList<>();

    public BackendStub() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendStub.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + stub.url() + " (run the app with -Dgartebex.api.url=" + stub.url() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json";
        String answer;
        try {
            Call call = new Call();
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) call.query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            byte[] in = exchange.getRequestBody().readAllBytes();
            if (in.length > 0) {
                JsonElement body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (body.isJsonObject()) call.body = body.getAsJsonObject();
            }
            String regId = exchange.getRequestHeaders().getFirst("X-Reg-Id");
            String regKey = exchange.getRequestHeaders().getFirst("X-Reg-Key");
            call.user = regId != null && regKey != null && regKey.equals(users.get(regId)) ? regId : "0";
            String location = exchange.getRequestHeaders().getFirst("X-Location");
            if (location != null) {
                String[] ll = location.split(",");
                call.location = new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])};
            }
            Object result = null;
            boolean found = false;
            synchronized (this) {
                for (Map.Entry<String, Function<Call, Object>> entry : routes.entrySet()) {
                    Matcher m = Pattern.compile(entry.getKey()).matcher(route);
                    if (m.matches()) {
                        call.path = route.substring(route.indexOf(' ') + 1).split("/");
                        result = entry.getValue().apply(call);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) throw new ApiError(NOT_FOUND, "No such call: " + route);
            if (result instanceof String && ((String) result).startsWith("<html")) {
                type = "text/html";
                answer = (String) result;
            } else {
                answer = result == null ? "" : gson.toJson(result);
            }
        } catch (ApiError e) {
            status = e.code == NOT_FOUND ? 404 : 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            JsonObject wrap = new JsonObject();
            wrap.add("error", error);
            answer = gson.toJson(wrap);
        } catch (RuntimeException e) {
            status = 400;
            answer = "{\"error\":{\"code\":" + BAD_REQUEST + ",\"message\":\"" + e + "\"}}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
    }

    private void on(String method, String path, Function<Call, Object> handler) {
        routes.put(method + " " + path.replace("{n}", "-?\\d+"), handler);
    }

    // ---------------------------------------------------------------- calls

    private void routes() {
        JsonObject city = seed.getAsJsonObject("city");

        on("GET", "first-screen", c -> obj("data", city.get("firstScreen")));
        on("GET", "time", c -> LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).substring(0, 19));
        on("POST", "service", this::service);
        on("GET", "cities/{n}/lines", c -> obj("geometry", obj("coordinates", line(stops(order(c, c.id(1)).getAsJsonArray("route"))))));
        on("GET", "countries", c -> seed.get("countries"));

        // registration by phone: the code goes to the console, as an SMS would go to the phone
        on("POST", "registration", c -> {
            long idQueue = ids.incrementAndGet();
            JsonObject reg = obj("phone", c.body.get("phone"));
            registrations.put(idQueue, reg);
            JsonElement referral = c.body.get("referralCode");
            if (referral != null && !referral.isJsonNull()) record("registration " + reg.get("phone").getAsString() + " referral " + referral.getAsString());
            sendCode(idQueue);
            return obj("id", new JsonPrimitive(idQueue), "key", JsonNull.INSTANCE);
        });
        on("POST", "registration/{n}/resubmit", c -> { registration(c.id(1)); sendCode(c.id(1)); return null; });
        on("POST", "registration/{n}/confirm", c -> {
            JsonObject reg = registration(c.id(1));
            if (!reg.get("code").getAsString().equals(c.q("code"))) throw new ApiError(WRONG_CODE, "Wrong confirmation code");
            registrations.remove(c.id(1));
            String id = String.valueOf(ids.incrementAndGet());
            String key = Long.toHexString(random.nextLong());
            users.put(id, key);
            return obj("id", new JsonPrimitive(Long.parseLong(id)), "key", new JsonPrimitive(key));
        });
        on("POST", "fcm-token", c -> record("fcm token " + c.body.get("token").getAsString()));
        on("POST", "dispatcher-call", c -> record("dispatcher call " + c.q("phone")));

        // payments
        on("GET", "payment-methods", c -> {
            JsonArray methods = seed.getAsJsonArray("paymentMethods").deepCopy();
            cards.values().stream().filter(card -> card.get("active").getAsBoolean())
                    .forEach(card -> methods.add(obj("kind", "credit_card", "id", card.get("id"), "name", "Card", "details", card.get("details"))));
            double balance = account(c.user).get("balance").getAsDouble();
            if (balance < 0) methods.add(obj("kind", "debt", "id", null, "name", "Debt", "details", String.format("%.0f %s", -balance, city.get("currency").getAsString())));
            return methods;
        });
        on("POST", "cards", c -> {
            long id = ids.incrementAndGet();
            cards.put(id, obj("id", id, "active", false, "details", "**** " + (1000 + random.nextInt(9000))));
            return obj("redirectUrl", url() + "cards/" + id + "/confirm");
        });
        on("GET", "cards/{n}/confirm", c -> {
            card(c.id(1)).addProperty("active", true);
            return "<html><body><h1>Card added</h1></body></html>";
        });
        on("DELETE", "cards/{n}", c -> { card(c.id(1)); cards.remove(c.id(1)); return null; });
        on("GET", "account", c -> account(c.user));
        on("POST", "payment-methods/{n}/pay-debt", c -> {
            JsonObject account = account(c.user);
            // The debt is paid from the client's method named by id (OrderCreationMapPresenter, ReplenishmentSelectionPresenter).
            boolean known = false;
            for (JsonElement m : (JsonArray) routes.get("GET payment-methods").apply(c)) {
                known |= !m.getAsJsonObject().get("id").isJsonNull() && m.getAsJsonObject().get("id").getAsLong() == c.id(1);
            }
            if (!known) throw new ApiError(NOT_FOUND, "No such payment method");
            account.addProperty("balance", Math.max(0, account.get("balance").getAsDouble()));
            return null;
        });

        // map
        on("GET", "pickup-points", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("pickupPoints")) {
                JsonObject point = p.getAsJsonObject().deepCopy();
                JsonObject loc = point.getAsJsonObject("address").getAsJsonObject("location");
                if (inside(loc, c)) { point.addProperty("isSelected", false); found.add(point); }
            }
            return found;
        });
        on("POST", "drivers/nearest", c -> {
            long tariffId = c.body.get("tariffId").getAsLong();
            double[] from = c.location != null ? c.location : center();
            JsonArray found = new JsonArray();
            for (JsonObject driver : drivers()) {
                if (hasTariff(driver, tariffId) && km(from, at(driver)) <= seed.getAsJsonObject("account").get("radius").getAsDouble() / 1000) {
                    found.add(obj("id", driver.get("id"), "location", point(at(driver)), "angle", driver.get("angle")));
                }
            }
            return found;
        });
        on("GET", "addresses/search", c -> {
            String q = c.q("q") == null ? "" : c.q("q").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement a : seed.getAsJsonArray("addresses")) {
                if (a.getAsJsonObject().get("address").getAsString().toLowerCase().contains(q)) found.add(a);
            }
            return found;
        });
        on("GET", "addresses/geocode", c -> {
            double[] at = c.location != null ? c.location : center();
            JsonObject nearest = null;
            for (JsonElement a : seed.getAsJsonArray("addresses")) {
                JsonObject address = a.getAsJsonObject();
                if (nearest == null || km(at, latLng(address.getAsJsonObject("location"))) < km(at, latLng(nearest.getAsJsonObject("location")))) nearest = address;
            }
            JsonArray found = new JsonArray();
            found.add(nearest);
            return found;
        });
        on("POST", "estimations", c -> {
            JsonArray estimations = new JsonArray();
            List<double[]> route = stops(c.body.getAsJsonArray("route"));
            for (JsonElement t : c.body.getAsJsonArray("tariffs")) {
                JsonObject tariff = t.getAsJsonObject();
                long tariffId = tariff.get("tariffId").getAsLong();
                estimations.add(obj("tariffId", tariffId, "cost", cost(tariffId, route, tariff.get("optionIds")),
                        "arrivalTime", arrival(tariffId, route.isEmpty() ? center() : route.get(0))));
            }
            return obj("estimations", estimations, "route", line(route));
        });

        // orders
        on("POST", "orders", this::createOrder);
        on("GET", "orders", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : orders.values()) {
                if (o.get("user").getAsString().equals(c.user) && !finished(o)) list.add(shortOrder(o));
            }
            return list;
        });
        on("GET", "orders/history", c -> {
            JsonArray list = new JsonArray();
            // The app pages by cursor: fromDate is the id of the last order it has, offset the page size.
            long after = c.q("fromDate") == null ? Long.MIN_VALUE : Long.parseLong(c.q("fromDate"));
            int offset = c.q("offset") == null ? Integer.MAX_VALUE : Integer.parseInt(c.q("offset"));
            orders.values().stream().filter(o -> o.get("user").getAsString().equals(c.user) && finished(o)
                            && !o.has("deleted") && o.get("id").getAsLong() > after).limit(offset).forEach(o -> list.add(shortOrder(o)));
            return list;
        });
        on("GET", "orders/history/addresses", c -> {
            Map<String, JsonElement> unique = new LinkedHashMap<>();
            for (JsonObject o : orders.values()) {
                if (!o.get("user").getAsString().equals(c.user)) continue;
                for (JsonElement stop : o.getAsJsonArray("route")) {
                    unique.putIfAbsent(stop.getAsJsonObject().getAsJsonObject("address").get("name").getAsString(), stop);
                }
            }
            JsonArray list = new JsonArray();
            unique.values().forEach(list::add);
            return list;
        });
        on("DELETE", "orders/history/{n}", c -> {
            JsonObject o = order(c, c.id(2));
            if (!finished(o)) throw new ApiError(BAD_REQUEST, "The order is not finished");
            o.addProperty("deleted", true);
            return null;
        });
        on("GET", "orders/{n}", c -> order(c, c.id(1)));
        on("GET", "orders/{n}/finished", c -> {
            JsonObject o = order(c, c.id(1));
            double sum = o.get("total").isJsonNull() ? o.get("cost").getAsDouble() : o.get("total").getAsDouble();
            // The bonuses the order was paid with (the app shows them as paid with bonuses).
            JsonElement used = o.get("usedBonuses");
            return obj("sum", sum, "bonuses", used == null || used.isJsonNull() ? 0 : used.getAsDouble());
        });
        on("DELETE", "orders/{n}", c -> {
            JsonObject o = order(c, c.id(1));
            if (finished(o)) throw new ApiError(BAD_REQUEST, "The order is finished already");
            o.addProperty("status", CANCELED);
            return null;
        });
        on("PUT", "orders/{n}/route", c -> {
            JsonObject o = order(c, c.id(1));
            o.add("route", c.body.get("route"));
            reprice(o);
            return null;
        });
        on("PUT", "orders/{n}/comments", c -> { order(c, c.id(1)).add("comment", c.body.get("comment")); return null; });
        on("PUT", "orders/{n}/options", c -> {
            JsonObject o = order(c, c.id(1));
            JsonArray wanted = c.body.getAsJsonArray("optionIds");
            if (selectedIds(o).equals(wanted)) throw new ApiError(NOT_CHANGED, "The options are the same");
            for (JsonElement option : o.getAsJsonArray("options")) {
                option.getAsJsonObject().addProperty("selected", wanted.contains(option.getAsJsonObject().get("id")));
            }
            reprice(o);
            return null;
        });
        on("PUT", "orders/{n}/payment-method", c -> {
            JsonObject o = order(c, c.id(1));
            JsonObject method = c.body;
            for (JsonElement m : (JsonArray) routes.get("GET payment-methods").apply(c)) {
                JsonObject known = m.getAsJsonObject();
                if (known.get("kind").equals(method.get("kind")) && known.get("id").equals(method.get("id") == null ? JsonNull.INSTANCE : method.get("id"))) {
                    o.add("paymentMethod", known);
                    return null;
                }
            }
            throw new ApiError(BAD_REQUEST, "Unknown payment method");
        });
        on("PUT", "orders/{n}/submission-details", c -> {
            JsonObject first = order(c, c.id(1)).getAsJsonArray("route").get(0).getAsJsonObject();
            first.add("entrance", c.body.get("entrance"));
            first.add("flat", c.body.get("floor"));
            first.add("comment", c.body.get("comment"));
            return null;
        });
        on("POST", "orders/{n}/fixed-price", c -> {
            JsonObject o = order(c, c.id(1));
            o.addProperty("fixedCost", Double.parseDouble(c.q("amount")));
            return null;
        });
        on("POST", "orders/{n}/prolongation", c -> {
            JsonObject o = order(c, c.id(1));
            if (o.get("status").getAsInt() != CREATE) throw new ApiError(BAD_REQUEST, "The search is over");
            o.addProperty("searchMinutes", o.get("searchMinutes").getAsInt() + c.body.get("minutes").getAsInt());
            o.addProperty("prolongable", false); // a search is prolonged once
            return null;
        });
        on("POST", "orders/{n}/wait-ok", c -> record("wait ok " + order(c, c.id(1)).get("id")));
        on("POST", "orders/{n}/driver-call", c -> record("driver call " + order(c, c.id(1)).get("id")));
        on("POST", "orders/{n}/my-location", c -> record("location of " + order(c, c.id(1)).get("id") + ": "
                + (c.location == null ? "unknown" : c.location[0] + "," + c.location[1])));
        on("POST", "orders/{n}/feedback", c -> {
            JsonObject o = order(c, c.id(1));
            o.add("feedback", c.body);
            return record("feedback " + o.get("id") + " rate " + c.body.get("rate"));
        });
        on("GET", "feedback/suggestions", c -> {
            int rate = Integer.parseInt(c.q("rate"));
            JsonArray list = new JsonArray();
            for (JsonElement s : seed.getAsJsonArray("suggestions")) {
                JsonObject suggestion = s.getAsJsonObject();
                boolean fits = suggestion.has("minRate") ? rate >= suggestion.get("minRate").getAsInt() : rate <= suggestion.get("maxRate").getAsInt();
                if (fits) list.add(obj("id", suggestion.get("id"), "name", suggestion.get("name"), "options", suggestion.get("options")));
            }
            return list;
        });
        on("GET", "orders/{n}/chat", c -> obj("path", "/chat/" + order(c, c.id(1)).get("id").getAsLong()));
        on("GET", "chat/{n}", c -> "<html><body><h1>Chat of order " + c.id(1) + "</h1><p>Write to your driver here.</p></body></html>");

        // promo codes and loyalty
        on("POST", "promo-codes", c -> {
            String value = c.body.get("value").getAsString();
            for (JsonElement p : seed.getAsJsonArray("promoCodes")) {
                if (p.getAsJsonObject().get("value").getAsString().equalsIgnoreCase(value)) return obj("data", p.getAsJsonObject().get("data"));
            }
            throw new ApiError(BAD_REQUEST, "Unknown promo code");
        });
        on("GET", "loyalty", c -> {
            JsonObject program = loyalty.get(c.user);
            String lptype = area(c).get("lptype").getAsString();
            if (program == null && !"none".equals(lptype)) throw new ApiError(NOT_IN_LOYALTY, "Not in the loyalty program");
            if (program != null) program.addProperty("lpType", lptype); // the program is the one of the client's service area
            return program != null ? program : obj("lpType", "none", "bonusBalance", 0, "bonusPoints", 0, "referralCode", JsonNull.INSTANCE,
                    "shareMessage", JsonNull.INSTANCE);
        });
        on("POST", "loyalty/registration", c -> {
            String code = c.body.get("referralCode").getAsString();
            boolean member = loyalty.values().stream().anyMatch(p -> p.get("referralCode").getAsString().equals(code));
            if (!code.isEmpty() && !member && !seed.getAsJsonObject("loyalty").getAsJsonArray("referralCodes").contains(new JsonPrimitive(code))) {
                throw new ApiError(NOT_IN_LOYALTY, "Unknown referral code");
            }
            String own = "REF" + c.user;
            loyalty.put(c.user, obj("lpType", area(c).get("lptype").getAsString(), "bonusBalance", 0, "bonusPoints", 0,
                    "referralCode", own, "shareMessage", seed.getAsJsonObject("loyalty").get("shareMessage").getAsString() + " " + own
                            + " " + url() + "loyalty/join?code=" + own));
            return null;
        });
        on("GET", "bonuses", c -> {
            double balance = member(c).get("bonusBalance").getAsDouble();
            return obj("balance", balance, "maxPayment", balance * seed.getAsJsonObject("loyalty").get("maxPaymentShare").getAsDouble());
        });
        on("GET", "loyalty/transactions", c -> {
            member(c);
            long until = c.q("untilTime") == null ? Long.MAX_VALUE : Long.parseLong(c.q("untilTime"));
            JsonArray list = new JsonArray();
            // Newest first, as the history is read: the app asks next for the rows older than the last it shows.
            List<JsonObject> mine = new ArrayList<>(transactions.getOrDefault(c.user, List.of()));
            Collections.reverse(mine);
            mine.stream().filter(t -> t.get("time").getAsLong() < until).forEach(list::add);
            return list;
        });
        on("GET", "loyalty/days", c -> {
            member(c);
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject t : transactions.getOrDefault(c.user, List.of())) {
                LocalDateTime time = LocalDateTime.ofEpochSecond(t.get("time").getAsLong() / 1000, 0, ZoneOffset.UTC);
                JsonObject day = days.computeIfAbsent(t.get("date").getAsString(), d -> obj("date", d, "year", time.getYear(),
                        "day", time.getDayOfYear(), "accruedBonus", 0, "extraBonus", 0, "spentBonus", 0));
                double amount = t.get("amount").getAsDouble();
                String field = amount < 0 ? "spentBonus" : "accruedBonus";
                day.addProperty(field, day.get(field).getAsDouble() + Math.abs(amount));
            }
            JsonArray list = new JsonArray();
            days.values().forEach(list::add);
            return list;
        });

        // hitchhiking
        on("GET", "hitchhike/status", c -> obj("available", true));
        on("GET", "hitchhike/addresses", c -> {
            String pattern = c.q("pattern") == null ? "" : c.q("pattern").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonElement a : seed.getAsJsonArray("hitchhikeAddresses")) {
                JsonObject address = a.getAsJsonObject();
                if (address.get("name").getAsString().toLowerCase().contains(pattern)) {
                    list.add(obj("id", address.get("id"), "name", address.get("name"), "parentName", address.get("parentName")));
                }
            }
            return list;
        });
        on("POST", "hitchhike/orders", c -> {
            long id = ids.incrementAndGet();
            clientTickets.put(id, ticket(id, c.body, c.user));
            return obj("id", id);
        });
        on("PUT", "hitchhike/orders/{n}", c -> { clientTicket(c, c.id(2)); clientTickets.put(c.id(2), ticket(c.id(2), c.body, c.user)); return null; });
        on("DELETE", "hitchhike/orders/{n}", c -> { ticketHistory.put(c.id(2), clientTicket(c, c.id(2))); clientTickets.remove(c.id(2)); return null; });
        on("DELETE", "hitchhike/history/{n}", c -> {
            JsonObject t = ticketHistory.get(c.id(2));
            if (t == null || !t.get("user").getAsString().equals(c.user)) throw new ApiError(NOT_FOUND, "No such ticket");
            ticketHistory.remove(c.id(2));
            return null;
        });
        on("GET", "hitchhike/tickets/client", c -> mine(clientTickets, c, 0));
        on("GET", "hitchhike/tickets/history", c -> {
            // The app pages by number: offset is the page (from 0) of 20 tickets; untilDate the id of the last ticket it has.
            int page = c.q("offset") == null ? 0 : Integer.parseInt(c.q("offset"));
            JsonArray list = new JsonArray();
            mine(ticketHistory, c, page * 20).forEach(t -> { if (list.size() < 20) list.add(t); });
            return list;
        });
        on("GET", "hitchhike/tickets/driver", c -> {
            double[] at = c.q("lat") == null ? center() : new double[]{Double.parseDouble(c.q("lat")), Double.parseDouble(c.q("lng"))};
            double radius = c.q("radius") == null ? Double.MAX_VALUE : Double.parseDouble(c.q("radius"));
            int offset = c.q("offset") == null ? 0 : Integer.parseInt(c.q("offset"));
            int limit = c.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(c.q("limit"));
            JsonArray list = new JsonArray();
            List<JsonObject> tickets = new ArrayList<>();
            seed.getAsJsonArray("driverTickets").forEach(t -> tickets.add(t.getAsJsonObject()));
            tickets.stream().filter(t -> km(at, latLng(hitchhikeAddress(t.get("originId").getAsLong()))) <= radius)
                    .skip(offset).limit(limit).forEach(t -> {
                        JsonObject driver = driver(t.get("driver").getAsLong());
                        list.add(obj("id", t.get("id"), "driverId", t.get("queueId"), "origin", hitchhikeName(t, "originId"), "destination", hitchhikeName(t, "destinationId"),
                                "time", departure(t), "car", driver.get("car"), "price", t.get("price"), "tags", t.get("tags")));
                    });
            return list;
        });
        on("GET", "hitchhike/tickets/driver/{n}/{n}", c -> {
            for (JsonElement e : seed.getAsJsonArray("driverTickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("queueId").getAsLong() == c.id(3) && t.get("id").getAsLong() == c.id(4)) {
                    JsonObject driver = driver(t.get("driver").getAsLong());
                    return obj("origin", hitchhikeName(t, "originId"), "destination", hitchhikeName(t, "destinationId"),
                            "date", departure(t), "price", t.get("price"), "comment", t.get("comment"), "tags", t.get("tags"),
                            "driver", obj("name", driver.get("name"), "rating", driver.get("rating"), "phone", driver.get("phone")),
                            "car", driver.get("car"));
                }
            }
            throw new ApiError(NOT_FOUND, "No such ticket");
        });

        // the driver's side
        on("POST", "_control/orders/{n}/status", c -> {
            JsonObject o = orders.get(c.id(2));
            if (o == null) throw new ApiError(NOT_FOUND, "No such order");
            setStatus(o, Integer.parseInt(c.q("status")));
            return o;
        });
    }

    // ---------------------------------------------------------------- service and orders

    private Object service(Call c) {
        JsonObject city = area(c);
        JsonElement cityId = c.body.get("currentCityId");
        boolean known = cityId == null || cityId.isJsonNull() || cityId.getAsString().equals(seed.getAsJsonObject("city").get("id").getAsString());
        for (JsonElement a : seed.getAsJsonArray("areas")) known |= a.getAsJsonObject().get("id").equals(cityId);
        if (!known) {
            throw new ApiError(SERVICE_UNAVAILABLE, "The service does not work in this city");
        }
        JsonArray tariffs = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("tariffs")) {
            JsonObject tariff = t.getAsJsonObject();
            JsonArray options = new JsonArray();
            tariff.getAsJsonArray("options").forEach(o -> { JsonObject option = o.getAsJsonObject().deepCopy(); option.addProperty("selected", false); options.add(option); });
            tariffs.add(obj("id", tariff.get("id"), "name", tariff.get("name"), "description", tariff.get("description"), "options", options));
        }
        JsonObject settings = obj("mode", city.get("mode"), "maps", city.get("maps"), "geocoding", city.get("geocoding"));
        JsonObject order = obj("kind", city.get("kind"), "maps", city.get("maps"), "paymentEnabled", city.get("paymentEnabled"),
                "currencyInfo", obj("code", city.get("currency")), "settings", settings);
        return obj("kind", city.get("kind"), "lptype", city.get("lptype"), "currentCityId", city.get("id"),
                "description", city.get("description"), "tariffs", tariffs, "order", order,
                "profile", obj("user", obj("name", city.get("userName"))));
    }

    private Object createOrder(Call c) {
        JsonObject p = c.body;
        long id = ids.incrementAndGet();
        long tariffId = p.get("tariffId").isJsonNull() ? seed.getAsJsonArray("tariffs").get(0).getAsJsonObject().get("id").getAsLong()
                : p.get("tariffId").getAsLong();
        JsonArray options = new JsonArray();
        JsonElement wanted = p.get("optionIds");
        tariff(tariffId).getAsJsonArray("options").forEach(o -> {
            JsonObject option = o.getAsJsonObject().deepCopy();
            option.addProperty("selected", wanted != null && wanted.isJsonArray() && wanted.getAsJsonArray().contains(option.get("id")));
            options.add(option);
        });
        JsonElement time = p.get("time");
        boolean preOrder = time != null && time.isJsonObject();
        JsonObject o = obj("id", id, "status", preOrder ? PRE_ORDER : CREATE, "route", p.get("route"), "cost", 0,
                "fixedCost", JsonNull.INSTANCE, "check", JsonNull.INSTANCE, "total", JsonNull.INSTANCE, "car", JsonNull.INSTANCE,
                "preOrderTime", preOrder ? time.getAsJsonObject().get("value") : JsonNull.INSTANCE, "driverPhone", JsonNull.INSTANCE,
                "dispatcherPhone", seed.get("dispatcherPhone"), "usedBonuses", p.get("bonuses"),
                "paymentMethod", p.get("paymentMethod"), "comment", p.get("comment"), "costChangeStep", 1000,
                "prolongable", true, "options", options);
        o.addProperty("user", c.user);
        o.addProperty("tariffId", tariffId);
        o.addProperty("searchMinutes", 5);
        o.addProperty("orderTime", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).substring(0, 16));
        reprice(o);
        orders.put(id, o);
        return obj("id", id);
    }

    private void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        if (status >= RESERVED && status < CANCELED && o.get("car").isJsonNull()) {
            double[] from = stops(o.getAsJsonArray("route")).get(0);
            JsonObject nearest = null;
            for (JsonObject driver : drivers()) {
                if (hasTariff(driver, o.get("tariffId").getAsLong()) && (nearest == null || km(from, at(driver)) < km(from, at(nearest)))) nearest = driver;
            }
            if (nearest != null) {
                o.add("car", nearest.get("car"));
                o.add("driverPhone", nearest.get("phone"));
            }
            o.addProperty("prolongable", false);
        }
        if (status == COMPLETED) {
            double cost = o.get("fixedCost").isJsonNull() ? o.get("cost").getAsDouble() : o.get("fixedCost").getAsDouble();
            JsonElement used = o.get("usedBonuses");
            double bonuses = used == null || used.isJsonNull() ? 0 : used.getAsDouble();
            JsonArray check = new JsonArray();
            check.add(obj("title", "Ride", "cost", cost));
            if (bonuses > 0) check.add(obj("title", "Paid with bonuses", "cost", -bonuses));
            o.add("check", check);
            o.addProperty("total", cost - bonuses);
            // A ride paid from the personal account is charged to it: a debt comes from use.
            JsonElement method = o.get("paymentMethod");
            if (method.isJsonObject() && method.getAsJsonObject().get("kind").getAsString().equals("personal_account")) {
                JsonObject account = account(o.get("user").getAsString());
                account.addProperty("balance", account.get("balance").getAsDouble() - (cost - bonuses));
            }
            JsonObject program = loyalty.get(o.get("user").getAsString());
            if (program != null) {
                double accrued = Math.round((cost - bonuses) * seed.getAsJsonObject("loyalty").get("bonusRate").getAsDouble());
                program.addProperty("bonusBalance", program.get("bonusBalance").getAsDouble() + accrued - bonuses);
                addTransaction(o.get("user").getAsString(), "Ride " + o.get("id"), accrued);
                if (bonuses > 0) addTransaction(o.get("user").getAsString(), "Paid for ride " + o.get("id"), -bonuses);
            }
        }
    }

    private void addTransaction(String user, String title, double amount) {
        LocalDateTime now = LocalDateTime.now();
        transactions.computeIfAbsent(user, u -> new ArrayList<>()).add(obj("title", title,
                "date", now.toLocalDate().toString(), "time", now.toInstant(ZoneOffset.UTC).toEpochMilli(), "amount", amount));
    }

    private void reprice(JsonObject o) {
        o.addProperty("cost", cost(o.get("tariffId").getAsLong(), stops(o.getAsJsonArray("route")), selectedIds(o)));
    }

    private static JsonArray selectedIds(JsonObject o) {
        JsonArray ids = new JsonArray();
        o.getAsJsonArray("options").forEach(opt -> { if (opt.getAsJsonObject().get("selected").getAsBoolean()) ids.add(opt.getAsJsonObject().get("id")); });
        return ids;
    }

    /** The tariff's base price, its price per km of the route, and the prices of the options asked for. */
    private double cost(long tariffId, List<double[]> route, JsonElement optionIds) {
        JsonObject tariff = tariff(tariffId);
        double km = 0;
        for (int i = 1; i < route.size(); i++) km += km(route.get(i - 1), route.get(i));
        double cost = tariff.get("base").getAsDouble() + km * tariff.get("perKm").getAsDouble();
        if (optionIds != null && optionIds.isJsonArray()) {
            for (JsonElement option : tariff.getAsJsonArray("options")) {
                if (optionIds.getAsJsonArray().contains(option.getAsJsonObject().get("id"))) cost += option.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return Math.round(cost / 100) * 100;
    }

    /** Minutes for the nearest driver of the tariff to reach the pickup at 30 km/h; null with no driver. */
    private Integer arrival(long tariffId, double[] pickup) {
        Double best = null;
        for (JsonObject driver : drivers()) {
            if (hasTariff(driver, tariffId) && (best == null || km(pickup, at(driver)) < best)) best = km(pickup, at(driver));
        }
        return best == null ? null : (int) Math.ceil(best / 30 * 60) + 1;
    }

    private JsonObject shortOrder(JsonObject o) {
        JsonArray route = new JsonArray();
        for (JsonElement stop : o.getAsJsonArray("route")) route.add(stop.getAsJsonObject().getAsJsonObject("address").get("name"));
        // A pre-order carries the time the app asked for; another order its creation time only once finished (the history's date).
        JsonElement time = !o.get("preOrderTime").isJsonNull() ? o.get("preOrderTime") : finished(o) ? o.get("orderTime") : JsonNull.INSTANCE;
        return obj("id", o.get("id"), "stateId", o.get("status"), "route", route, "orderTime", time, "car", o.get("car"));
    }

    private static boolean finished(JsonObject o) {
        int status = o.get("status").getAsInt();
        return status == COMPLETED || status == CANCELED;
    }

    // ---------------------------------------------------------------- lookups

    /** The service area at the client's location (X-Location): the seed's city, or an area of "areas" within its radius. */
    private JsonObject area(Call c) {
        JsonObject city = seed.getAsJsonObject("city");
        for (JsonElement a : seed.getAsJsonArray("areas")) {
            JsonObject area = a.getAsJsonObject();
            if (c.location != null && km(c.location, latLng(area.getAsJsonObject("center"))) <= area.get("radiusKm").getAsDouble()) {
                JsonObject merged = city.deepCopy();
                area.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
                return merged;
            }
        }
        return city;
    }

    private JsonObject order(Call c, long id) {
        JsonObject o = orders.get(id);
        if (o == null || !o.get("user").getAsString().equals(c.user)) throw new ApiError(NOT_FOUND, "No such order");
        return o;
    }

    private JsonObject registration(long idQueue) {
        JsonObject reg = registrations.get(idQueue);
        if (reg == null) throw new ApiError(NOT_FOUND, "No such registration");
        return reg;
    }

    private void sendCode(long idQueue) {
        String code = String.format("%04d", random.nextInt(10000));
        JsonObject reg = registrations.get(idQueue);
        reg.addProperty("code", code);
        lastCode = code;
        System.out.println("[backend] SMS to " + reg.get("phone").getAsString() + ": code " + code);
    }

    private String lastCode;

    /** The code sent last, as the phone would read it from the SMS. */
    public synchronized String lastSmsCode() { return lastCode; }

    /** The driver's side: moves an order to a status, as the control path does. */
    public synchronized void driver(long orderId, int status) {
        JsonObject o = orders.get(orderId);
        if (o == null) throw new ApiError(NOT_FOUND, "No such order");
        setStatus(o, status);
    }

    /** The ids of the orders created so far, oldest first. */
    public synchronized List<Long> orderIds() { return new ArrayList<>(orders.keySet()); }

    /** The user's personal account, opened with the seed's balance. */
    private JsonObject account(String user) {
        return accounts.computeIfAbsent(user, u -> seed.getAsJsonObject("account").deepCopy());
    }

    private JsonObject card(long id) {
        JsonObject card = cards.get(id);
        if (card == null) throw new ApiError(NOT_FOUND, "No such card");
        return card;
    }

    private JsonObject member(Call c) {
        JsonObject program = loyalty.get(c.user);
        if (program == null) throw new ApiError(NOT_IN_LOYALTY, "Not in the loyalty program");
        return program;
    }

    private JsonObject tariff(long id) {
        for (JsonElement t : seed.getAsJsonArray("tariffs")) if (t.getAsJsonObject().get("id").getAsLong() == id) return t.getAsJsonObject();
        throw new ApiError(BAD_REQUEST, "No such tariff");
    }

    private List<JsonObject> drivers() {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray("drivers").forEach(d -> list.add(d.getAsJsonObject()));
        return list;
    }

    private JsonObject driver(long id) {
        for (JsonObject d : drivers()) if (d.get("id").getAsLong() == id) return d;
        throw new ApiError(NOT_FOUND, "No such driver");
    }

    private static boolean hasTariff(JsonObject driver, long tariffId) {
        return driver.getAsJsonArray("tariffs").contains(new JsonPrimitive(tariffId));
    }

    private JsonObject hitchhikeAddress(long id) {
        for (JsonElement a : seed.getAsJsonArray("hitchhikeAddresses")) if (a.getAsJsonObject().get("id").getAsLong() == id) return a.getAsJsonObject();
        throw new ApiError(NOT_FOUND, "No such address");
    }

    private JsonElement hitchhikeName(JsonObject ticket, String field) {
        return hitchhikeAddress(ticket.get(field).getAsLong()).get("name");
    }

    private long departure(JsonObject ticket) {
        return System.currentTimeMillis() / 3_600_000 * 3_600_000 + ticket.get("inHours").getAsLong() * 3_600_000;
    }

    private JsonObject ticket(long id, JsonObject params, String user) {
        JsonObject t = obj("id", id, "originAddress", hitchhikeAddress(params.get("originId").getAsLong()).get("name"),
                "destinationAddress", hitchhikeAddress(params.get("destinationId").getAsLong()).get("name"),
                "date", params.get("date"), "price", params.get("price"), "comment", params.get("comment"),
                "tags", params.get("tags"), "type", params.get("type"));
        t.addProperty("user", user);
        return t;
    }

    private JsonObject clientTicket(Call c, long id) {
        JsonObject t = clientTickets.get(id);
        if (t == null || !t.get("user").getAsString().equals(c.user)) throw new ApiError(NOT_FOUND, "No such ticket");
        return t;
    }

    private static JsonArray mine(Map<Long, JsonObject> tickets, Call c, int offset) {
        JsonArray list = new JsonArray();
        tickets.values().stream().filter(t -> t.get("user").getAsString().equals(c.user)).skip(offset).forEach(list::add);
        return list;
    }

    private Object record(String what) {
        recorded.add(what);
        System.out.println("[backend] " + what);
        return null;
    }

    // ---------------------------------------------------------------- geometry and JSON

    private double[] center() { return latLng(seed.getAsJsonArray("addresses").get(4).getAsJsonObject().getAsJsonObject("location")); }

    private static double[] at(JsonObject driver) { return new double[]{driver.get("lat").getAsDouble(), driver.get("lng").getAsDouble()}; }

    private static double[] latLng(JsonObject location) {
        return new double[]{location.get("lat").getAsDouble(), location.get("lng").getAsDouble()};
    }

    private static JsonObject point(double[] p) { return obj("lat", p[0], "lng", p[1]); }

    /** A line through the points, each as [longitude, latitude]. */
    private static JsonArray line(List<double[]> points) {
        JsonArray line = new JsonArray();
        points.forEach(p -> { JsonArray pair = new JsonArray(); pair.add(p[1]); pair.add(p[0]); line.add(pair); });
        return line;
    }

    private static List<double[]> stops(JsonArray route) {
        List<double[]> list = new ArrayList<>();
        for (JsonElement e : route) {
            JsonObject stop = e.getAsJsonObject();
            JsonObject location = stop.has("address") ? stop.getAsJsonObject("address").getAsJsonObject("location") : stop;
            if (location != null) list.add(latLng(location));
        }
        return list;
    }

    private static boolean inside(JsonObject location, Call c) {
        double lat = location.get("lat").getAsDouble(), lng = location.get("lng").getAsDouble();
        return lat >= Double.parseDouble(c.q("minLat")) && lat <= Double.parseDouble(c.q("maxLat"))
                && lng >= Double.parseDouble(c.q("minLng")) && lng <= Double.parseDouble(c.q("maxLng"));
    }

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            JsonElement value = v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) pairs[i], value == null ? JsonNull.INSTANCE : value);
        }
        return o;
    }
}
