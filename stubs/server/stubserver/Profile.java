/*
 * Stand-in for the app's HTTP backend: the user's own profile and settings, privacy, album,
 * collections, reports/feedback, points (member centre, experience, ranking).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Profile {
    private static final int PAGE = 20;
    private static final int POINTS_PER_LEVEL = 100;
    private final Store store;

    Profile(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("POST", "/user/set_portrait_uri", r -> set(r, "portraitUri"));
        s.route("POST", "/user/set_gender", r -> set(r, "gender"));
        s.route("POST", "/user/set_nickname", r -> set(r, "nickname"));
        s.route("POST", "/user/set_signature", r -> set(r, "signature"));
        s.route("POST", "/user/set_st_account", r -> set(r, "stAccount"));
        s.route("POST", "/user/set_region_name", r -> set(r, "regionName"));
        s.route("POST", "/api/UserApi/setBirthday", r -> set(r, "birthday"));
        s.route("POST", "/api/UserApi/editCoverPhoto", r -> set(r, "photo"));
        s.route("POST", "/api/UserApi/editUserInfo", r -> set(r, "background_picture"));
        s.route("GET", "/user/get_privacy", r -> privacy(r.user()));
        s.route("POST", "/user/set_privacy", this::setPrivacy);
        s.route("POST", "/api/UserApi/identityAuthentication", this::identity);
        s.route("POST", "/api/UserApi/userAlbumList", this::albumList);
        s.route("POST", "/api/UserApi/addUserAlbum", this::addAlbum);
        s.route("POST", "/api/UserApi/delUserAlbum", r -> remove(r.user().album, r.str("id")));
        s.route("POST", "/api/UserApi/userCollectionList", this::collectionList);
        s.route("POST", "/api/UserApi/delUserCollection", r -> remove(r.user().collections, r.str("id")));
        s.route("POST", "/api/UserApi/addUserCollection", this::addCollection);
        s.route("POST", "/api/UserApi/checkUserCollection", this::checkCollection);
        s.route("POST", "/api/UserApi/addReport", r -> report(r, "report"));
        s.route("POST", "/api/UserApi/addFeedback", r -> report(r, "feedback"));
        s.route("POST", "/api/UserApi/userCenter", this::userCenter);
        s.route("POST", "/api/UserApi/pointList", this::pointList);
        s.route("POST", "/api/UserApi/pointCount", this::pointCount);
        s.route("POST", "/api/UserApi/userGradeList", this::gradeList);
    }

    private Object set(Req r, String key) {
        Store.User u = r.user();
        String v = r.opt(key, "").trim();
        switch (key) {
            case "portraitUri": u.portraitUri = v; break;
            case "gender": u.gender = v; break;
            case "nickname":
                if (v.isEmpty()) {
                    throw ApiError.fail("昵称不能为空");
                }
                u.nickname = v;
                break;
            case "signature": u.signature = v; break;
            case "stAccount":
                for (Store.User o : store.users.values()) {
                    if (o != u && (v.equals(o.stAccount) || v.equals(o.id))) {
                        throw ApiError.fail("该账号已被使用");
                    }
                }
                if (!u.stAccount.isEmpty()) {
                    throw ApiError.fail("账号只能设置一次");
                }
                u.stAccount = v;
                break;
            case "regionName": u.regionName = v; break;
            case "birthday": u.birthday = v; break;
            case "photo": u.coverPhoto = v; break;
            default: u.backgroundPicture = v; break;
        }
        return null;
    }

    private static Map<String, Object> privacy(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"phoneVerify", "stSearchVerify", "friVerify", "groupVerify"}) {
            m.put(k, u.privacy(k));
        }
        return m;
    }

    /** Updates only the keys present. */
    private Object setPrivacy(Req r) {
        Store.User u = r.user();
        for (String k : u.privacy.keySet()) {
            if (r.has(k)) {
                u.privacy.put(k, r.integer(k, 0) == 0 ? 0 : 1);
            }
        }
        return privacy(u);
    }

    private Object identity(Req r) {
        Store.User u = r.user();
        String name = r.str("userName").trim();
        String idNum = r.str("identifyNum").trim();
        if (name.isEmpty() || !idNum.matches("\\d{17}[\\dXx]")) {
            throw ApiError.fail("身份信息有误");
        }
        u.realName = name;
        u.idNumber = idNum;
        u.isAuthentication = 1;
        return null;
    }

    static Object albumOf(Store.User u) {
        return new ArrayList<>(u.album);
    }

    private Object albumList(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", albumOf(r.user()));
        return m;
    }

    private Object addAlbum(Req r) {
        Store.User u = r.user();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", store.nextId());
        item.put("album_image_url", r.str("images"));
        u.album.add(item);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", item.get("id"));
        return m;
    }

    private static Object remove(List<Map<String, Object>> list, String id) {
        for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) {
            if (id.equals(it.next().get("id"))) {
                it.remove();
                return null;
            }
        }
        throw ApiError.fail("记录不存在");
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private Object collectionList(Req r) {
        int type = r.integer("type", 99);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.user().collections) {
            if (type == 99 || Integer.valueOf(type).equals(c.get("type"))) {
                out.add(c);
            }
        }
        return page(out, r.integer("page", 1));
    }

    private Map<String, Object> findCollection(Store.User u, String uuid) {
        for (Map<String, Object> c : u.collections) {
            if (uuid.equals(c.get("uuid"))) {
                return c;
            }
        }
        return null;
    }

    /** {uuid, type, content, file_size, source, file_name}: content is the text or the media URL. */
    static void collect(Store store, Store.User u, String uuid, int type, String content, String source, String fileSize, String fileName) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId());
        c.put("user_id", u.id);
        c.put("type", type);
        c.put("content", content);
        c.put("img_url", type == 2 ? content : "");
        c.put("video_url", type == 3 ? content : "");
        c.put("voice", type == 4 ? content : "");
        c.put("file", type == 5 ? content : "");
        c.put("other_tencent_name", source);
        c.put("source", source);
        c.put("timestamp", store.now());
        c.put("createdat", String.valueOf(store.now()));
        c.put("uuid", uuid);
        c.put("file_size", fileSize);
        c.put("file_name", fileName);
        u.collections.add(0, c);
    }

    private Object addCollection(Req r) {
        Store.User u = r.user();
        String uuid = r.str("uuid");
        if (findCollection(u, uuid) != null) {
            throw ApiError.fail("已收藏");
        }
        collect(store, u, uuid, r.integer("type", 1), r.opt("content", ""), r.opt("source", ""), r.opt("file_size", ""), r.opt("file_name", ""));
        return null;
    }

    /** Success when the message is not collected yet. */
    private Object checkCollection(Req r) {
        if (findCollection(r.user(), r.str("uuid")) != null) {
            throw ApiError.fail("已收藏");
        }
        return null;
    }

    private Object report(Req r, String kind) {
        Store.User u = r.user();
        String content = r.opt("content", "").trim();
        if (content.isEmpty() && r.opt("typeName", "").isEmpty()) {
            throw ApiError.fail("请填写内容");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", kind);
        m.put("user_id", u.id);
        for (String k : new String[]{"typeName", "images", "content", "reportId", "type", "phone"}) {
            if (r.has(k)) {
                m.put(k, r.str(k));
            }
        }
        u.reports.add(m);
        return null;
    }

    static void addPoints(Store store, Store.User u, int point, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.nextId());
        m.put("point", String.valueOf(point));
        m.put("createdat", Store.time(store.now()));
        m.put("status_name", name);
        u.points.add(0, m);
    }

    static int level(Store.User u) {
        return u.pointSum() / POINTS_PER_LEVEL + 1;
    }

    static Map<String, Object> grade(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("level", level(u));
        m.put("experience", u.pointSum());
        m.put("difference", POINTS_PER_LEVEL - u.pointSum() % POINTS_PER_LEVEL);
        return m;
    }

    private Object userCenter(Req r) {
        Store.User u = r.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", u.nickname);
        info.put("portraitUri", u.portraitUri);
        info.put("point", String.valueOf(u.pointSum()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("day_count", u.loginDays.size());
        m.put("list", page(u.points, r.integer("page", 1)));
        m.put("user_info", info);
        m.put("grade_info", grade(u));
        return m;
    }

    private Object pointList(Req r) {
        Store.User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", page(u.points, r.integer("page", 1)));
        m.put("count", u.points.size());
        m.put("point_sum", u.pointSum());
        return m;
    }

    /** Chat activity reported by the app: num points. */
    private Object pointCount(Req r) {
        int num = r.integer("num", 0);
        if (num <= 0) {
            throw ApiError.fail("参数错误 num");
        }
        addPoints(store, r.user(), num, "聊天活跃");
        return null;
    }

    private Object gradeList(Req r) {
        Store.User me = r.user();
        List<Store.User> ranked = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (!u.deleted && u.privacy("isRanking") == 1) {
                ranked.add(u);
            }
        }
        ranked.sort(Comparator.comparingInt(Store.User::pointSum).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        int rank = 0;
        int myRank = 0;
        for (Store.User u : ranked) {
            rank++;
            if (u == me) {
                myRank = rank;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("point_sum", u.pointSum());
            item.put("nickname", u.nickname);
            item.put("portraituri", u.portraitUri);
            item.put("point", u.pointSum());
            item.put("tencentid", u.tencentId);
            item.put("user_account", Accounts.account(u));
            item.put("rank", String.valueOf(rank));
            item.put("grade", grade(u));
            item.put("isHeard", false);
            item.put("list", new ArrayList<>());
            list.add(item);
        }
        Map<String, Object> info = grade(me);
        info.put("ranking_num", myRank);
        info.put("nickname", me.nickname);
        info.put("portraituri", me.portraitUri);
        info.put("is_ranking", me.privacy("isRanking"));
        info.put("ranking_point", me.pointSum());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", page(list, r.integer("page", 1)));
        m.put("user_info", info);
        return m;
    }
}
