/*
 * Stand-in for the app's HTTP backend: its in-memory data (users, sessions, SMS codes, groups, posts,
 * wallet records). Records are plain objects with public fields so tests can read the state.
 */
package stubserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    public static final class User {
        public String id;
        public String tencentId;
        public String region = "86";
        public String phone;
        public String password;
        public String nickname = "";
        public String gender = "";
        public String portraitUri = "";
        public String stAccount = "";
        public String signature = "";
        public String regionName = "";
        public String birthday = "";
        public String coverPhoto = "";
        public String backgroundPicture = "";
        public int isAuthentication;
        public String realName = "";
        public String idNumber = "";
        public final Map<String, Integer> privacy = new LinkedHashMap<>();
        public String friendKey;
        public String publicKey;
        public String privateKey;
        public String yyzKey;
        public final Set<String> devices = new LinkedHashSet<>();
        public String token = "";
        /** Wallet balance in cents. */
        public long balanceCents;
        public String payPassword = "";
        public boolean walletOpened;
        public String backroomPassword = "";
        /** tencentIds of friends / group ids moved into the secret hall. */
        public final Set<String> hallFriends = new LinkedHashSet<>();
        public final Set<String> hallGroups = new LinkedHashSet<>();
        /** Per-conversation secret passwords (addSecret): tencentId or group id -> password. */
        public final Map<String, String> secrets = new LinkedHashMap<>();
        public final Set<String> secretTypesGroup = new LinkedHashSet<>();
        /** tencentIds of friends, of people blocked, and pending friend requests (from -> message, from -> remark). */
        public final Set<String> friends = new LinkedHashSet<>();
        public final Map<String, Integer> friendSaveDays = new LinkedHashMap<>();
        public final Set<String> blacklist = new LinkedHashSet<>();
        public final Map<String, String> friendRequests = new LinkedHashMap<>();
        public final Map<String, String> friendRequestRemarks = new LinkedHashMap<>();
        public final List<Map<String, Object>> album = new ArrayList<>();
        public final List<Map<String, Object>> collections = new ArrayList<>();
        public final List<Map<String, Object>> points = new ArrayList<>();
        public final Set<String> loginDays = new LinkedHashSet<>();
        public final List<Map<String, Object>> bankCards = new ArrayList<>();
        public final List<Map<String, Object>> reports = new ArrayList<>();
        public final List<Map<String, Object>> notices = new ArrayList<>();
        public int unreadNotices;
        public boolean deleted;
        public long deleteAt;

        public int privacy(String key) {
            return privacy.getOrDefault(key, 0);
        }

        public int pointSum() {
            int sum = 0;
            for (Map<String, Object> p : points) {
                sum += Integer.parseInt(String.valueOf(p.get("point")));
            }
            return sum;
        }
    }

    public static final class Group {
        public String id;
        public String account;
        public String name;
        public String ownerId;
        public String portraitUri = "";
        public String bulletin = "";
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> managers = new LinkedHashSet<>();
        public final Map<String, Long> mutedUntil = new LinkedHashMap<>();
        public final Map<String, Integer> saveDays = new LinkedHashMap<>();
        /** tencentId of the requester -> tencentId of who invited / "" */
        public final Map<String, String> requests = new LinkedHashMap<>();
        public final List<Long> recalled = new ArrayList<>();
        public int muteAll;
        public int exposure;
        public int memberProtection;
        public int certification;
        public String publicKey;
        public String privateKey;
        public String yyzKey;
    }

    /** A red packet (gift) or a transfer: money held from the sender until taken or refunded. */
    public static final class Gift {
        public String id;
        public boolean transfer;
        public String type;
        public String senderId;
        public String title = "";
        public String toTencentId = "";
        public String groupId = "";
        public long totalCents;
        public final List<Long> shares = new ArrayList<>();
        /** Grabs in order: [userId, cents, time]. */
        public final List<Object[]> grabs = new ArrayList<>();
        public long createdAt;
        public boolean refunded;

        public long leftCents() {
            long left = totalCents;
            for (Object[] g : grabs) {
                left -= (Long) g[1];
            }
            return left;
        }

        public boolean finished() {
            return grabs.size() >= shares.size();
        }
    }

    /** An NcountPay order: recharge, withdrawal, card binding or wallet opening; paid only by setPaid. */
    public static final class Order {
        public String id;
        public String kind;
        public String userId;
        public long cents;
        public String smsPhone = "";
        public String cardNo = "";
        public String holderName = "";
        public boolean confirmed;
        public boolean paid;
        public boolean done;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, String> verifyTokens = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> bills = new ArrayList<>();
    final List<Map<String, Object>> posts = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    final Map<String, Object> version = new LinkedHashMap<>();
    private long seq = 10000;
    long clockOffsetSeconds;

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffsetSeconds;
    }

    static String randomKey(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (!u.deleted && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** A user by app id or by tencentId (the two id spaces differ: "10001" and "im10001"). */
    User byAnyId(String id) {
        if (id == null) {
            return null;
        }
        User u = users.get(id);
        if (u == null) {
            for (User c : users.values()) {
                if (c.tencentId.equals(id)) {
                    u = c;
                }
            }
        }
        return u == null || u.deleted ? null : u;
    }

    User requireUser(String id) {
        User u = byAnyId(id);
        if (u == null) {
            throw ApiError.fail("用户不存在");
        }
        return u;
    }

    Group requireGroup(String id) {
        Group g = groups.get(id);
        if (g == null) {
            for (Group c : groups.values()) {
                if (c.account.equals(id)) {
                    g = c;
                }
            }
        }
        if (g == null) {
            throw ApiError.fail("群组不存在");
        }
        return g;
    }

    static long cents(String money) {
        try {
            return new BigDecimal(money.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw ApiError.fail("金额格式错误");
        }
    }

    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** A time the app shows as it comes: "yyyy-MM-dd HH:mm:ss" in the server's zone. */
    static String time(long seconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()));
    }

    /** Adds a line to the user's bill (getAccountDetails). */
    void bill(User user, String type, String title, long cents, String giftId) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", nextId());
        b.put("user_id", user.id);
        b.put("type", type);
        b.put("title", title);
        b.put("money", money(cents));
        b.put("amount", money(cents));
        b.put("balance", money(user.balanceCents));
        b.put("giftId", giftId == null ? "0" : giftId);
        b.put("add_time", time(now()));
        bills.add(0, b);
    }
}
