// Stand-in for the app's backend server and for the OTP service (neither can be had here): one
// HTTP server answering every address of UrlConstants. Lists and details are read from
// backend-data.json; users, reset codes, payments, phone numbers, PAN cards, clothes
// requests and OTPs are kept in memory, fresh at each start. Mail and SMS can't be sent: reset
// codes and OTPs are printed and can be read with resetCodeFor and otpFor.
package standin.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.codehaus.jackson.map.ObjectMapper;

@SuppressWarnings("unchecked")
public class BackendServer {

    private interface Route {
        Map<String, Object> answer(Map<String, Object> body, String rest) throws Refusal;
    }

    /** An answer with an error status. */
    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final String SUCCESS = "Success";
    private static final List<String> DETAIL_FIELDS = Arrays.asList("description", "photos", "address", "location");
    private static final List<String> MERCHANT_FIELDS = Arrays.asList("key", "mid", "category_id");

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, String> resetCodes = new HashMap<String, String>();
    private final Map<String, String> otps = new HashMap<String, String>();
    private final Random random = new Random();
    private final Map<String, Object> data;
    private final HttpServer server;
    private final String path;

    private BackendServer(String baseUrl) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("backend-data.json");
        data = mapper.readValue(in, Map.class);
        in.close();
        data.put("pan_cards", new ArrayList<Object>());
        data.put("clothes_requests", new ArrayList<Object>());
        URI base = URI.create(baseUrl);
        path = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(path, this::handle);
        addRoutes();
    }

    /** Starts the server on the host and port of the app's base address. */
    public static BackendServer start(String baseUrl) throws IOException {
        BackendServer backend = new BackendServer(baseUrl);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** A list of the data as the requests have changed it: users, donations, pan_cards, clothes_requests... */
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    public String otpFor(String mobileNumber) {
        return otps.get(mobileNumber);
    }

    public String resetCodeFor(String email) {
        return resetCodes.get(email);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(path.length());
        int status = 200;
        Map<String, Object> answer;
        try {
            Route route = routes.get(name);
            String rest = "";
            if (route == null && name.lastIndexOf('/') > 0) {
                route = routes.get(name.substring(0, name.lastIndexOf('/') + 1));
                rest = name.substring(name.lastIndexOf('/') + 1);
            }
            if (route == null) throw new Refusal(404, "No such address: " + name);
            byte[] request = read(exchange.getRequestBody());
            answer = route.answer(request.length == 0 ? new HashMap<String, Object>() : mapper.readValue(request, Map.class), rest);
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = envelope(message(refusal.getMessage()));
        } catch (IOException unreadable) {
            status = 400;
            answer = envelope(message("Unreadable request"));
        }
        byte[] bytes = mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // No kept-alive connections: a client must not reuse one across a restart of the server.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    private void addRoutes() {
        routes.put("api/home", (body, rest) -> {
            if (body.get("userid") != null) user(text(body, "userid"));
            return envelope(message(SUCCESS, "disaster", summaries("disasters", null, null),
                    "fundraiser", summaries("fundraisers", null, null), "categories", list("categories")));
        });
        routes.put("api/categories", (body, rest) -> envelope(message(SUCCESS, "categories", list("categories"))));
        routes.put("api/ngos", (body, rest) -> {
            find("categories", "_id", text(body, "category_id"), "Category");
            return envelope(message(SUCCESS, "ngo", summaries("ngos", "category_id", text(body, "category_id"))));
        });
        routes.put("api/fundraisers", (body, rest) -> envelope(message(SUCCESS, "fundraisers", summaries("fundraisers", null, null))));
        routes.put("api/disasters", (body, rest) -> envelope(message(SUCCESS, "disasters", summaries("disasters", null, null))));
        routes.put("api/ngo", (body, rest) -> envelope(map("ngo", without(find("ngos", "_id", text(body, "ngo_id"), "NGO"), MERCHANT_FIELDS))));
        routes.put("api/fundraiser", (body, rest) -> envelope(map("fundraiser", find("fundraisers", "_id", text(body, "fundraiser_id"), "Fundraiser"))));
        routes.put("api/disaster", (body, rest) -> envelope(map("disaster", find("disasters", "_id", text(body, "disaster_id"), "Disaster"))));
        routes.put("api/checkout", (body, rest) -> {
            Map<String, Object> ngo = find("ngos", "_id", text(body, "ngo_id"), "NGO");
            return envelope(message(SUCCESS, "ngo", map("_id", ngo.get("_id"), "name", ngo.get("name"),
                    "cover_image", ngo.get("cover_image"), "key", ngo.get("key"), "mid", ngo.get("mid"))));
        });
        routes.put("api/hash", (body, rest) -> hash(body));
        routes.put("api/pan", (body, rest) -> {
            Map<String, Object> user = user(text(body, "user_id"));
            if (!text(body, "pan_number").matches("[A-Za-z]{5}[0-9]{4}[A-Za-z]")) return envelope(message("Invalid PAN number"));
            list("pan_cards").add(map("user_id", user.get("user_id"), "pan_number", text(body, "pan_number").toUpperCase(Locale.ENGLISH),
                    "pan_image", text(body, "pan_image")));
            return envelope(message(SUCCESS));
        });
        routes.put("api/password/generate", (body, rest) -> {
            Map<String, Object> user = userByEmail(text(body, "email"));
            if (user == null) return envelope(message("No account with this e-mail"));
            String code = String.valueOf(100000 + random.nextInt(900000));
            resetCodes.put(text(user, "email"), code);
            System.out.println("Reset code for " + text(user, "email") + ": " + code);
            return envelope(message(SUCCESS));
        });
        routes.put("api/password/reset", (body, rest) -> {
            Map<String, Object> user = userByEmail(text(body, "email"));
            if (user == null || !text(body, "otp").equals(resetCodes.get(text(user, "email")))) {
                return envelope(message("Wrong reset code"));
            }
            if (text(body, "password").length() < 6) return envelope(message("The password needs six characters or more"));
            resetCodes.remove(text(user, "email"));
            user.put("password", text(body, "password"));
            return envelope(message(SUCCESS));
        });
        routes.put("api/history", (body, rest) -> {
            Object userId = user(text(body, "user_id")).get("user_id");
            List<Object> donations = new ArrayList<Object>();
            for (Map<String, Object> donation : list("donations")) {
                if (userId.equals(donation.get("user_id"))) donations.add(donation);
            }
            return envelope(message(SUCCESS, "donations", donations));
        });
        routes.put("api/history/detail", (body, rest) -> envelope(message(SUCCESS, "payments",
                Arrays.asList(find("donations", "txnid", text(body, "txn_id"), "Transaction")))));
        routes.put("api/phone", (body, rest) -> {
            Map<String, Object> user = user(text(body, "user_id"));
            if (!text(body, "phone_number").matches("[0-9]{10,12}")) return envelope(message("Invalid phone number"));
            user.put("phone_number", Long.parseLong(text(body, "phone_number")));
            return envelope(message(SUCCESS));
        });
        routes.put("api/user", (body, rest) -> envelope(message(SUCCESS, "user", publicUser(user(text(body, "user_id"))))));
        routes.put("api/login", (body, rest) -> {
            Map<String, Object> user = userByEmail(text(body, "email"));
            if ("email".equals(text(body, "auth_method"))) {
                if (user == null || !text(body, "password").equals(text(user, "password"))) {
                    return envelope(message("Incorrect e-mail or password"));
                }
            } else if (text(body, "auth_token").isEmpty()) {
                return envelope(message("Sign-in token missing"));
            } else if (user == null) {
                user = addUser(text(body, "email").split("@")[0], text(body, "email"), "", "");
            }
            return signedIn(user);
        });
        routes.put("api/login/google", (body, rest) -> {
            if (text(body, "auth_token").isEmpty()) return envelope(message("Sign-in token missing"));
            Map<String, Object> user = userByEmail(text(body, "email"));
            if (user == null) user = addUser(text(body, "name"), text(body, "email"), "", "");
            return signedIn(user);
        });
        routes.put("api/signup", (body, rest) -> {
            if (!text(body, "email").matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return envelope(message("Invalid e-mail address"));
            if (userByEmail(text(body, "email")) != null) return envelope(message("This e-mail is already registered"));
            if (text(body, "password").length() < 6) return envelope(message("The password needs six characters or more"));
            return signedIn(addUser(text(body, "name"), text(body, "email"), text(body, "password"), text(body, "phone_number")));
        });
        routes.put("api/logout", (body, rest) -> envelope(message(SUCCESS)));
        routes.put("api/clothes", (body, rest) -> envelope(map("response_message", clothes(body))));
        routes.put("api/states/", (body, rest) -> envelope(map("message", places("states", "country_id", rest))));
        routes.put("api/cities/", (body, rest) -> envelope(map("message", places("cities", "state_id", rest))));
        routes.put("otp/generate", (body, rest) -> {
            if (!text(body, "mobileNumber").matches("[0-9]{10,12}")) return map("status", "error", "message", "Invalid mobile number");
            String code = String.valueOf(1000 + random.nextInt(9000));
            otps.put(text(body, "mobileNumber"), code);
            System.out.println("OTP for " + text(body, "mobileNumber") + ": " + code);
            return map("status", "success");
        });
        routes.put("otp/verify", (body, rest) -> {
            String code = otps.get(text(body, "mobileNumber"));
            if (code == null || !code.equals(text(body, "oneTimePassword"))) return map("status", "error", "message", "OTP not match");
            otps.remove(text(body, "mobileNumber"));
            return map("status", "success");
        });
    }

    /**
     * PayUmoney's request hash, SHA-512 of key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt,
     * with the key of the NGO named in udf2. The payment is recorded as initiated for the user in udf3.
     */
    private Map<String, Object> hash(Map<String, Object> body) throws Refusal {
        Map<String, Object> ngo = find("ngos", "_id", text(body, "udf2"), "NGO");
        StringBuilder fields = new StringBuilder(text(ngo, "key"));
        for (String field : new String[]{"txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"}) {
            fields.append('|').append(text(body, field));
        }
        fields.append("||||||").append(text(data, "salt"));
        StringBuilder hash = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-512").digest(fields.toString().getBytes("UTF-8"))) {
                hash.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new Refusal(500, e.getMessage());
        }
        list("donations").add(map("txnid", text(body, "txnid"), "user_id", text(body, "udf3"), "ngo_id", ngo.get("_id"),
                "ngo_name", ngo.get("name"), "amount", text(body, "amount"), "mode", "", "status", "initiated",
                "addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date())));
        return envelope(message(SUCCESS, "hash", hash.toString()));
    }

    /** A pick-up request is stored when its city lies in its state and the donor's details are there. */
    private Map<String, Object> clothes(Map<String, Object> body) {
        Map<String, Object> city = findOrNull("cities", "id", text(body, "city"));
        if (city == null || !text(city, "state_id").equals(text(body, "state"))) {
            return map("status", "Failed", "message", "The city is not in the state");
        }
        if (text(body, "address").isEmpty() || !text(body, "cloth_no").matches("[1-9][0-9]*")
                || !text(body, "phone_number").matches("[0-9]{10}")) {
            return map("status", "Failed", "message", "Address, number of clothes and phone are needed");
        }
        Map<String, Object> request = new LinkedHashMap<String, Object>(body);
        list("clothes_requests").add(request);
        request.put("request_id", list("clothes_requests").size());
        return map("status", SUCCESS, "message", "Pick-up request " + request.get("request_id") + " stored");
    }

    private Map<String, Object> signedIn(Map<String, Object> user) {
        return envelope(message(SUCCESS, "user", publicUser(user)));
    }

    private Map<String, Object> addUser(String name, String email, String password, String phone) {
        Map<String, Object> user = map("user_id", "u" + (list("users").size() + 1), "name", name, "email", email,
                "password", password, "phone_number", phone.matches("[0-9]{10,12}") ? Long.parseLong(phone) : 0L);
        list("users").add(user);
        return user;
    }

    private Map<String, Object> publicUser(Map<String, Object> user) {
        return map("user_id", user.get("user_id"), "name", user.get("name"), "email", user.get("email"),
                "contact", map("phone_number", user.get("phone_number")));
    }

    private Map<String, Object> user(String userId) throws Refusal {
        return find("users", "user_id", userId, "User");
    }

    private Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : list("users")) {
            if (text(user, "email").equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    private Map<String, Object> find(String list, String key, String value, String what) throws Refusal {
        Map<String, Object> found = findOrNull(list, key, value);
        if (found == null) throw new Refusal(404, what + " " + value + " not found");
        return found;
    }

    private Map<String, Object> findOrNull(String list, String key, String value) {
        for (Map<String, Object> entry : list(list)) {
            if (text(entry, key).equals(value)) return entry;
        }
        return null;
    }

    /** Entries of a list, or those whose key has the value, as lists show them. */
    private List<Object> summaries(String list, String key, String value) {
        List<Object> summaries = new ArrayList<Object>();
        for (Map<String, Object> entry : list(list)) {
            if (key == null || text(entry, key).equals(value)) {
                summaries.add(without(without(entry, DETAIL_FIELDS), MERCHANT_FIELDS));
            }
        }
        return summaries;
    }

    private static Map<String, Object> without(Map<String, Object> entry, List<String> fields) {
        Map<String, Object> copy = new LinkedHashMap<String, Object>(entry);
        copy.keySet().removeAll(fields);
        return copy;
    }

    private List<Object> places(String list, String parentKey, String parentId) {
        List<Object> places = new ArrayList<Object>();
        for (Map<String, Object> place : list(list)) {
            if (text(place, parentKey).equals(parentId)) places.add(map("id", place.get("id"), "name", place.get("name")));
        }
        return places;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> message(String message, Object... keysAndValues) {
        Map<String, Object> payload = map(keysAndValues);
        payload.put("message", message);
        return payload;
    }

    private static Map<String, Object> envelope(Map<String, Object> payload) {
        return map("response", payload);
    }

    /** A field as text; "" when it is missing or null. */
    private static String text(Map<String, Object> map, String field) {
        Object value = map.get(field);
        return value == null ? "" : String.valueOf(value);
    }
}
