// Stand-in for the app's PHP backend (not available): a small in-memory replacement server,
// seeded from seed.txt beside it, that serves every endpoint the app calls.
// Run: java stubs/server/backend/Backend.java [port] [dataDir]
//
// All state (users, quotes, likes, dislikes, favourites, views) lives in memory and really changes;
// later list replies reflect it. Endpoints are POST (form body) or GET (query string) under /Control/,
// images are served from <dataDir>/Images under /Images/<name>.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Function;

public class Backend {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Comparator<Quote> NEWEST =
            Comparator.comparing((Quote q) -> q.date).thenComparingInt(q -> q.id).reversed();

    static final class User {
        final int id;
        final String mac;
        String token;
        boolean push;

        User(int id, String mac, String token, boolean push) {
            this.id = id; this.mac = mac; this.token = token; this.push = push;
        }
    }

    /** A text quote (title/text) or an image quote (name); ownerId 0 = seeded by admin. */
    static final class Quote {
        final int id, ownerId;
        String title, text, name, date, status, enteredBy, enteredDate;
        int views;
        final Set<Integer> likes = new HashSet<>(), dislikes = new HashSet<>(), favourites = new HashSet<>();

        Quote(int id, int ownerId, String date, String status) {
            this.id = id; this.ownerId = ownerId; this.date = date; this.enteredDate = date; this.status = status;
            this.enteredBy = ownerId == 0 ? "admin" : String.valueOf(ownerId);
        }
    }

    /** Thrown by handlers for a {"result":"false"} reply. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) { super(message, null, false, false); }
    }

    private final Object lock = new Object();
    private final Path dataDir;
    private final List<String[]> properties = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Quote> texts = new LinkedHashMap<>(), images = new LinkedHashMap<>();
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private int nextUser = 1, nextText = 1, nextImage = 1;
    private HttpServer server;
    private ExecutorService pool;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18087;
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/server/backend");
        start(port, dir);
        System.out.println("Backend listening on http://127.0.0.1:" + port + " (data: " + dir.toAbsolutePath() + ")");
    }

    /** Loads dataDir/seed.txt, binds 127.0.0.1:port and returns the running server. */
    public static Backend start(int port, Path dataDir) throws IOException {
        Backend b = new Backend(dataDir);
        b.loadSeed(dataDir.resolve("seed.txt"));
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private Backend(Path dataDir) {
        this.dataDir = dataDir;
        routes.put("admin_control_get_all_system_property_data.php", f -> {
            List<Object> list = new ArrayList<>();
            for (String[] p : properties) list.add(map("name_system_property", p[0], "value_system_property", p[1]));
            return ok("System properties.", "system_property_data", list);
        });
        routes.put("control_android_register_user_device.php", this::registerDevice);
        routes.put("control_android_update_user_push_notification_status.php", f -> {
            User u = user(f);
            String s = str(f, "status_push_notification");
            if (!s.equals("true") && !s.equals("false")) throw new Fail("Sorry! Invalid push notification status.");
            u.push = s.equals("true");
            return ok("Push notification status updated.", "user_data", map("id_user", u.id, "push_notification_status_user", u.push));
        });
        // text lists
        routes.put("control_android_get_latest_text_quotes.php", f -> textList(f, (q, u) -> true, NEWEST));
        routes.put("control_android_get_random_text_quotes.php", f -> textList(f, (q, u) -> true, null));
        routes.put("control_android_get_user_has_favourite_text_quotes.php",
                f -> textList(f, (q, u) -> q.favourites.contains(u), NEWEST));
        // image lists
        routes.put("control_android_get_latest_image_quotes.php", f -> imageList(f, (q, u) -> true, NEWEST));
        routes.put("control_android_get_trending_image_quotes.php", f -> imageList(f, (q, u) -> true,
                Comparator.comparingInt((Quote q) -> q.views + q.likes.size() - q.dislikes.size())
                        .thenComparingInt(q -> q.id).reversed()));
        routes.put("control_android_get_user_has_favourite_image_quote.php",
                f -> imageList(f, (q, u) -> q.favourites.contains(u), NEWEST));
        // votes and views
        routes.put("control_android_update_text_quote_like.php", f -> vote(texts, f, "id_text_quote", "like"));
        routes.put("control_android_update_text_quote_dislike.php", f -> vote(texts, f, "id_text_quote", "dislike"));
        routes.put("control_android_save_user_has_favourite_text_quote.php", f -> vote(texts, f, "id_text_quote", "favourite"));
        routes.put("control_android_update_view_count_text_quote.php", f -> vote(texts, f, "id_text_quote", "view"));
        routes.put("control_android_update_image_quote_like.php", f -> vote(images, f, "id_image_quote", "like"));
        routes.put("control_android_update_image_quote_dislike.php", f -> vote(images, f, "id_image_quote", "dislike"));
        routes.put("control_android_save_user_has_favourite_image_quote.php", f -> vote(images, f, "id_image_quote", "favourite"));
        routes.put("control_android_update_image_view_count.php", f -> vote(images, f, "id_image", "view"));
        // own quotes and account
        routes.put("control_android_save_user_text_quote.php", this::saveUserQuote);
        routes.put("control_android_get_user_text_quotes.php", f -> ownQuotes(user(f).id, "Your quotes.", "You have no quotes yet."));
        routes.put("control_android_edit_user_text_quote.php", this::editUserQuote);
        routes.put("control_android_remove_user_text_quote.php", f -> {
            Quote q = quote(texts, f, "id_quote");
            if (q.ownerId == 0) throw new Fail("Sorry! Only user quotes can be removed.");
            texts.remove(q.id);
            return ownQuotes(q.ownerId, "Your quote was removed.", "Your quote was removed.");
        });
        routes.put("control_android_remove_user_account_and_all_data.php", f -> {
            User u = user(f);
            users.remove(u.id);
            texts.values().removeIf(q -> q.ownerId == u.id);
            for (Quote q : allQuotes()) {
                q.likes.remove(u.id); q.dislikes.remove(u.id); q.favourites.remove(u.id);
            }
            return ok("Your account and all of its data were removed.");
        });
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed(Path file) throws IOException {
        int n = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            n++;
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            String[] c = line.split("\t", -1);
            for (int i = 0; i < c.length; i++) c[i] = c[i].trim();
            if (c[0].equals("property") && c.length == 3) {
                properties.add(new String[] {c[1], c[2]});
            } else if (c[0].equals("text") && c.length == 5) {
                Quote q = new Quote(nextText++, 0, c[4], c[3]);
                q.title = c[1]; q.text = c[2];
                texts.put(q.id, q);
            } else if (c[0].equals("image") && c.length == 4) {
                Quote q = new Quote(nextImage++, 0, c[3], c[2]);
                q.name = c[1];
                images.put(q.id, q);
            } else {
                throw new IOException(file + ":" + n + ": bad seed line: " + line);
            }
        }
    }

    // ---------------------------------------------------------------- handlers

    private Map<String, Object> registerDevice(Map<String, String> f) {
        String mac = f.getOrDefault("mac_address_user", "").trim();
        if (mac.isEmpty()) throw new Fail("Sorry! Device id is missing.");
        String token = f.getOrDefault("fcm_token_user", "");
        User u = users.values().stream().filter(x -> x.mac.equals(mac)).findFirst().orElse(null);
        String msg = "Device registered.";
        if (u == null) {
            boolean push = "true".equalsIgnoreCase(f.getOrDefault("push_notification_status_user", "").trim());
            u = new User(nextUser++, mac, token, push);
            users.put(u.id, u);
        } else {
            u.token = token;
            msg = "Device already registered.";
        }
        return ok(msg, "user_data", map("id_user", u.id, "push_notification_status_user", String.valueOf(u.push)));
    }

    private Map<String, Object> saveUserQuote(Map<String, String> f) {
        User u = user(f);
        String text = str(f, "text_quote"), title = str(f, "text_title");
        Quote q = new Quote(nextText++, u.id, LocalDateTime.now().format(DATE), "pending");
        q.title = title; q.text = text;
        texts.put(q.id, q);
        return ok("Your quote was saved. Thank you ");
    }

    private Map<String, Object> editUserQuote(Map<String, String> f) {
        Quote q = quote(texts, f, "id_quote");
        User u = user(f);
        if (q.ownerId != u.id) throw new Fail("Sorry! You can edit only your own quotes.");
        String text = str(f, "text_quote"), title = str(f, "title_quote");
        q.title = title; q.text = text;
        return ok("Your quote was updated.");
    }

    private Map<String, Object> ownQuotes(int userId, String message, String emptyMessage) {
        List<Object> list = new ArrayList<>();
        texts.values().stream().filter(q -> q.ownerId == userId).sorted(NEWEST)
                .forEach(q -> list.add(textJson(q, userId)));
        return ok(list.isEmpty() ? emptyMessage : message, "text_quote_list", list);
    }

    private Map<String, Object> textList(Map<String, String> f, BiPredicate<Quote, Integer> filter, Comparator<Quote> order) {
        int u = user(f).id;
        List<Object> list = new ArrayList<>();
        for (Quote q : select(texts, filter, order, u)) list.add(textJson(q, u));
        return ok("Text quotes.", "text_quote_list", list);
    }

    private Map<String, Object> imageList(Map<String, String> f, BiPredicate<Quote, Integer> filter, Comparator<Quote> order) {
        int u = user(f).id;
        List<Object> list = new ArrayList<>();
        for (Quote q : select(images, filter, order, u)) list.add(imageJson(q, u));
        return ok("Image quotes.", "image_quote_list", list);
    }

    /** Active quotes passing the filter, sorted by order (or shuffled when order is null). */
    private static List<Quote> select(Map<Integer, Quote> store, BiPredicate<Quote, Integer> filter, Comparator<Quote> order, int user) {
        List<Quote> list = new ArrayList<>();
        for (Quote q : store.values()) if (q.status.equals("active") && filter.test(q, user)) list.add(q);
        if (order == null) Collections.shuffle(list);
        else list.sort(order);
        return list;
    }

    private Map<String, Object> vote(Map<Integer, Quote> store, Map<String, String> f, String idField, String kind) {
        Quote q = quote(store, f, idField);
        int u = user(f).id;
        switch (kind) {
            case "like":
                q.likes.add(u); q.dislikes.remove(u);
                return ok("You liked this quote.");
            case "dislike":
                q.dislikes.add(u); q.likes.remove(u);
                return ok("You disliked this quote.");
            case "favourite":
                if (q.favourites.remove(u)) return ok("Quote removed from your favourites.");
                q.favourites.add(u);
                return ok("Quote added to your favourites.");
            default:
                q.views++;
                return ok("View count updated.");
        }
    }

    // ---------------------------------------------------------------- field helpers

    private List<Quote> allQuotes() {
        List<Quote> all = new ArrayList<>(texts.values());
        all.addAll(images.values());
        return all;
    }

    private static String str(Map<String, String> f, String key) {
        String v = f.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Fail("Sorry! Please fill in all fields (" + key + ").");
        return v;
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            throw new Fail("Sorry! Missing or invalid " + key + ".");
        }
    }

    private User user(Map<String, String> f) {
        User u = users.get(num(f, "id_user"));
        if (u == null) throw new Fail("Sorry! User not found.");
        return u;
    }

    private static Quote quote(Map<Integer, Quote> store, Map<String, String> f, String key) {
        Quote q = store.get(num(f, key));
        if (q == null) throw new Fail("Sorry! Quote not found.");
        return q;
    }

    // ---------------------------------------------------------------- JSON

    private static Map<String, Object> textJson(Quote q, int user) {
        return map("id_text_quote", q.id, "code_text_quote", "TQ" + q.id, "title_text_quote", q.title,
                "text_quote_quote", q.text, "date_text_quote", q.date, "status_text_quote", q.status,
                "entered_by_text_quote", q.enteredBy, "entered_date_text_quote", q.enteredDate,
                "total_views_text_quote", q.views, "total_likes_text_quote", q.likes.size(),
                "total_dislikes_text_quote", q.dislikes.size(), "is_user_like_text_quote", q.likes.contains(user),
                "is_user_dislike_text_quote", q.dislikes.contains(user),
                "is_user_has_favourite_text_quote", q.favourites.contains(user));
    }

    private static Map<String, Object> imageJson(Quote q, int user) {
        return map("id_image_data", q.id, "name_image", q.name, "code_image_data", "IQ" + q.id,
                "date_image_data", q.date, "status_image_data", q.status, "entered_by_image_data", q.enteredBy,
                "entered_date_image_data", q.enteredDate, "total_views_image_data", q.views,
                "total_likes_image_data", q.likes.size(), "total_dislikes_image_data", q.dislikes.size(),
                "is_user_like_image_data", q.likes.contains(user), "is_user_dislike_image_data", q.dislikes.contains(user),
                "is_user_has_favourite_image_data", q.favourites.contains(user));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(boolean result, String message) {
        return map("result", String.valueOf(result), "response", message);
    }

    /** Success reply; extra key/value pairs (if any) go into "extra_data". */
    private static Map<String, Object> ok(String message, Object... extra) {
        Map<String, Object> m = reply(true, message);
        if (extra.length > 0) m.put("extra_data", map(extra));
        return m;
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map<?, ?> m) {
            sb.append('{');
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof Collection<?> c) {
            sb.append('[');
            for (Object x : c) sb.append(sb.length() > 1 ? "," : "").append(json(x));
            return sb.append(']').toString();
        }
        sb.append('"');
        for (char ch : o.toString().toCharArray()) {
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                    else sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/Images/")) {
                serveImage(ex, path.substring("/Images/".length()));
                return;
            }
            var route = path.startsWith("/Control/") ? routes.get(path.substring("/Control/".length())) : null;
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", json(reply(false, "Unknown endpoint")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Map<String, Object> out;
            synchronized (lock) {
                try {
                    out = route.apply(form);
                } catch (Fail e) {
                    out = reply(false, e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        boolean plain = !name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.contains("..");
        Path file = plain ? dataDir.resolve("Images").resolve(name) : null;
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "application/json; charset=utf-8", json(reply(false, "Image not found")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // malformed %-escape: ignore the pair (the field then counts as missing)
            }
        }
        return m;
    }
}
