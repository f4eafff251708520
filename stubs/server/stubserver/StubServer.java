/*
 * Stand-in for the app's own HTTP backend (the API hosts api.*.example, the update host, the web
 * pages and the OSS storage), which cannot be reached from here. Plain JDK HttpServer + Gson, all
 * state in memory, bound to 127.0.0.1 on a free port:
 *
 *   StubServer server = StubServer.start();  server.baseUrl();  ...  server.stop();
 *
 * Every API answer is HTTP 200 with the envelope {"code": 200, "msg": "ok", "data": ...}; a
 * business error carries its code (402 not logged in, 403 logged in elsewhere, 208 new device, ...)
 * and a message, with data null. Paths are matched case-insensitively. Calls that need a login carry
 * the token of user/login in the "token" header (the shop page: "Auth-Token"); a missing or unknown
 * token answers 402, a token replaced by a newer login 403. The public methods below
 * the HTTP part are for tests only (the app knows none of them).
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {
    /** A handler's answer: the envelope's data. */
    interface Handler {
        Object handle(Req req);
    }

    /** A non-envelope answer (stored file, download, web page). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;
        final String etag;

        Raw(int status, String contentType, byte[] bytes, String etag) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
            this.etag = etag;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = new Store();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Site files;
    private final Social social;
    private final Moments moments;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        new Accounts(store).register(this);
        new Profile(store).register(this);
        moments = new Moments(store);
        moments.register(this);
        new Wallet(store).register(this);
        social = new Social(store);
        social.register(this);
        files = new Site(store);
        files.register(this);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a new server with empty state on 127.0.0.1 and a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A route that needs a login: the token header is checked before the handler runs. */
    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), req -> {
            req.user();
            return handler.handle(req);
        });
    }

    /** A route open without a login. */
    void open(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        BUSY.incrementAndGet();
        try {
            answer(ex);
        } finally {
            BUSY.decrementAndGet();
        }
    }

    /** For tests: whether any stand-in server is answering a request right now. */
    public static boolean busy() {
        return BUSY.get() > 0;
    }

    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();

    private void answer(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            Req req = new Req(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body, store,
                    baseUrl);
            String key = path.toLowerCase(Locale.ROOT);
            if (key.length() > 1 && key.endsWith("/")) {
                key = key.substring(0, key.length() - 1);
            }
            Handler handler = routes.get(method + " " + key);
            Object answer;
            synchronized (store) {
                if (handler == null) {
                    answer = files.serve(req);
                } else {
                    try {
                        if ("POST".equals(method)) {
                            req.parseJson();
                        }
                        answer = envelope(200, "ok", handler.handle(req));
                    } catch (ApiError e) {
                        answer = envelope(e.code, e.getMessage(), null);
                    }
                }
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                if (raw.etag != null) {
                    ex.getResponseHeaders().set("ETag", raw.etag);
                }
                send(ex, raw.status, raw.contentType, raw.bytes);
            } else {
                send(ex, 200, "application/json;charset=utf-8",
                        GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            byte[] msg = GSON.toJson(envelope(500, "Internal Server Error", null)).getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json;charset=utf-8", msg);
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (bytes.length > 0 && !"HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            ex.sendResponseHeaders(status, -1);
        }
    }

    // ---------------------------------------------------------------- test-only methods

    /** The last SMS code the server sent to this phone (null when none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The user registered with this phone, or null. */
    public Store.User user(String phone) {
        synchronized (store) {
            return store.byPhone(phone);
        }
    }

    /** Registers a user directly (as user/new_register does after an SMS check). */
    public Store.User addUser(String phone, String password, String nickname) {
        synchronized (store) {
            return Accounts.createUser(store, "86", phone, password, nickname, "male");
        }
    }

    /** Wallet balance of a user (app id or tencentId), in yuan. */
    public BigDecimal balance(String userId) {
        synchronized (store) {
            return BigDecimal.valueOf(store.requireUser(userId).balanceCents, 2);
        }
    }

    /** Sets a user's wallet balance (test set-up; the app's recharge stays unpaid). */
    public void setBalance(String userId, BigDecimal yuan) {
        synchronized (store) {
            store.requireUser(userId).balanceCents = yuan.movePointRight(2).longValueExact();
        }
    }

    /** NcountPay orders of a user: recharges, withdrawals, card bindings, wallet openings (face checks). */
    public List<Store.Order> orders(String userId) {
        synchronized (store) {
            Store.User u = store.requireUser(userId);
            List<Store.Order> out = new ArrayList<>();
            for (Store.Order o : store.orders.values()) {
                if (o.userId.equals(u.id)) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    /**
     * Marks a billing order paid, as the payment provider's notice would: a recharge credits the
     * wallet, a face check (wallet opening, withdrawal) counts as passed. Orders stay unpaid otherwise.
     */
    public void setPaid(String orderId) {
        synchronized (store) {
            Wallet.markPaid(store, orderId);
        }
    }

    /** A transfer made elsewhere (test set-up): the sender's money is held for the receiver; returns its id. */
    public String transfer(String fromUserId, String toUserId, BigDecimal yuan, String desc) {
        synchronized (store) {
            return new Wallet(store).send(store.requireUser(fromUserId), store.requireUser(toUserId),
                    yuan.movePointRight(2).longValueExact(), desc).id;
        }
    }

    /** Registers a group made on the IM side (members are tencentIds; the owner is a member). */
    public Store.Group addGroup(String groupId, String name, String ownerTencentId, String... memberTencentIds) {
        synchronized (store) {
            Store.Group g = social.newGroup(name, store.requireUser(ownerTencentId));
            store.groups.remove(g.id);
            g.id = groupId;
            g.members.addAll(java.util.Arrays.asList(memberTencentIds));
            store.groups.put(g.id, g);
            return g;
        }
    }

    /** A key ("private" or "yyz") of the chat between two users (tencentIds), as both their apps get it. */
    public String chatKey(String kind, String tencentA, String tencentB) {
        return social.key(kind, tencentA, tencentB);
    }

    public Store.Group group(String groupId) {
        synchronized (store) {
            return store.groups.get(groupId);
        }
    }

    public Store.Gift gift(String giftId) {
        synchronized (store) {
            return store.gifts.get(giftId);
        }
    }

    /** Moments posts, newest first. */
    public List<Map<String, Object>> posts() {
        synchronized (store) {
            return new ArrayList<>(store.posts);
        }
    }

    /** Publishes a public post of a user (app id or tencentId), as Community/post_update does. */
    public void addPost(String userId, String content, String... images) {
        synchronized (store) {
            Moments.add(store, store.requireUser(userId), content, java.util.Arrays.asList(images), "", "1");
        }
    }

    /** A user's comment on a post (a reply when replyTo is a comment id), as the app's comment call makes. */
    public String comment(String userId, String communityId, String text, String replyTo) {
        synchronized (store) {
            return (String) moments.comment(store.requireUser(userId), communityId, text, replyTo).get("community_comment_id");
        }
    }

    /** Toggles a user's like on a post. */
    public void like(String userId, String communityId) {
        synchronized (store) {
            moments.like(store.requireUser(userId), communityId);
        }
    }

    /** Credits a user with growth points (as daily login or chat activity does). */
    public void addPoints(String userId, int points, String reason) {
        synchronized (store) {
            Profile.addPoints(store, store.requireUser(userId), points, reason);
        }
    }

    /** Adds an item to a user's collection (type 1 text, 2 image, 3 video, 4 voice, 5 file), as the chat's collect call does. */
    public void addCollection(String userId, int type, String content, String source, String fileName) {
        synchronized (store) {
            Profile.collect(store, store.requireUser(userId), "u" + store.nextId(), type, content, source, "1024", fileName);
        }
    }

    /** Bytes stored at a path (PUT by the OSS stand-in), or null. */
    public byte[] file(String path) {
        synchronized (store) {
            return store.files.get(path.startsWith("/") ? path : "/" + path);
        }
    }

    /** Publishes an app version (update check answers it; the APK is served from memory). */
    public void publishVersion(String version, String content, int enforce, byte[] apk) {
        synchronized (store) {
            files.publishVersion(version, content, enforce, apk);
        }
    }

    /** Moves the server's clock on (red packets and transfers expire after 24 hours). */
    public void advanceClock(long seconds) {
        synchronized (store) {
            store.clockOffsetSeconds += seconds;
        }
    }
}
