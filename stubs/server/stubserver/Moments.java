/*
 * Stand-in for the app's HTTP backend: moments ("Community") — posts, comments, likes and the
 * interaction notices of the post authors.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Moments {
    private final Store store;

    Moments(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("POST", "/api/Community/get_community_list", this::list);
        s.route("POST", "/api/Community/post_update", this::post);
        s.route("POST", "/api/Community/post_delete", this::deletePost);
        s.route("POST", "/api/CommunityComment/post_update", this::comment);
        s.route("POST", "/api/CommunityComment/post_delete", this::deleteComment);
        s.route("POST", "/api/CommunityLike/post_update", this::like);
        s.route("GET", "/api/Community/notice", this::notice);
        s.route("GET", "/api/Community/interactiveNews", this::news);
        s.route("POST", "/api/Community/delNotice", r -> {
            r.user().notices.clear();
            r.user().unreadNotices = 0;
            return null;
        });
    }

    /** Public posts (can_see 1) of everyone and the viewer's own posts, newest first. */
    private Object list(Req r) {
        Store.User me = r.user();
        List<Map<String, Object>> visible = new ArrayList<>();
        for (Map<String, Object> p : store.posts) {
            Store.User author = store.users.get((String) p.get("user_id"));
            if (author != null && !author.deleted && (author == me || "1".equals(p.get("can_see")))) {
                visible.add(render(p, me));
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", me.nickname);
        info.put("user_logo", me.portraitUri);
        info.put("background_picture", me.backgroundPicture);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(me.id));
        m.put("user_info", info);
        m.put("community", Profile.page(visible, r.integer("page", 1)));
        return m;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> render(Map<String, Object> p, Store.User viewer) {
        Store.User author = store.users.get((String) p.get("user_id"));
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.put("my_article", author == viewer ? "1" : "0");
        m.put("nickname", author.nickname);
        m.put("user_logo", author.portraitUri);
        m.put("sign", author.signature);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) p.get("comment")) {
            Map<String, Object> rc = new LinkedHashMap<>(c);
            rc.put("nickname", nickname((String) c.get("user_id")));
            rc.put("reply_nickname", nickname((String) c.get("reply_user_id")));
            comments.add(rc);
        }
        m.put("comment", comments);
        List<Map<String, Object>> likes = new ArrayList<>();
        for (String userId : (List<String>) p.get("like")) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("user_id", userId);
            l.put("nickname", nickname(userId));
            likes.add(l);
        }
        m.put("like", likes);
        return m;
    }

    private String nickname(String userId) {
        Store.User u = userId == null ? null : store.users.get(userId);
        return u == null ? "" : u.nickname;
    }

    private Object post(Req r) {
        Store.User me = r.user();
        String content = r.opt("community_content", "").trim();
        List<String> images = r.list("photo");
        if (content.isEmpty() && images.isEmpty()) {
            throw ApiError.fail("请输入内容");
        }
        add(store, me, content, images, r.opt("community_address", ""), r.integer("can_see", 1) == 0 ? "0" : "1");
        return null;
    }

    static void add(Store store, Store.User me, String content, List<String> images, String address, String canSee) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("community_id", store.nextId());
        p.put("user_id", me.id);
        p.put("create_time", Store.time(store.now()));
        p.put("community_type", images.isEmpty() ? 0 : 1);
        p.put("community_video_url", "");
        p.put("community_video_thumb", "");
        p.put("community_content", content);
        p.put("community_address", address);
        p.put("lng", "");
        p.put("lat", "");
        p.put("can_see", canSee);
        p.put("images_width", 0);
        p.put("images_height", 0);
        p.put("video_width", 0);
        p.put("video_height", 0);
        p.put("images", images);
        p.put("comment", new ArrayList<Map<String, Object>>());
        p.put("like", new ArrayList<String>());
        store.posts.add(0, p);
    }

    private Map<String, Object> findPost(String id) {
        for (Map<String, Object> p : store.posts) {
            if (id.equals(p.get("community_id"))) {
                return p;
            }
        }
        throw ApiError.fail("动态不存在");
    }

    private Object deletePost(Req r) {
        Map<String, Object> p = findPost(r.str("community_id"));
        if (!r.user().id.equals(p.get("user_id"))) {
            throw ApiError.fail("只能删除自己的动态");
        }
        store.posts.remove(p);
        return null;
    }

    private void notify(Map<String, Object> post, Store.User from, int type, String content) {
        Store.User author = store.users.get((String) post.get("user_id"));
        if (author == null || author == from) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<String> images = (List<String>) post.get("images");
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("userId", from.id);
        n.put("nickname", from.nickname);
        n.put("user_logo", from.portraitUri);
        n.put("content", content);
        n.put("createTime", Store.time(store.now()));
        n.put("type", type);
        n.put("community_content", post.get("community_content"));
        n.put("add_time", Store.time(store.now()));
        n.put("img", images.isEmpty() ? "" : images.get(0));
        author.notices.add(0, n);
        author.unreadNotices++;
    }

    private Object comment(Req r) {
        String text = r.opt("comment_content", "").trim();
        if (text.isEmpty()) {
            throw ApiError.fail("请输入评论内容");
        }
        return comment(r.user(), r.str("community_id"), text, r.has("community_comment_id") ? r.str("community_comment_id") : null);
    }

    /** Adds a comment (a reply when replyTo names a comment) and tells the post's author. */
    @SuppressWarnings("unchecked")
    Map<String, Object> comment(Store.User me, String communityId, String text, String replyTo) {
        Map<String, Object> p = findPost(communityId);
        List<Map<String, Object>> comments = (List<Map<String, Object>>) p.get("comment");
        String replyUserId = "";
        if (replyTo != null) {
            replyUserId = (String) findComment(comments, replyTo).get("user_id");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("community_comment_id", store.nextId());
        c.put("user_id", me.id);
        c.put("reply_user_id", replyUserId);
        c.put("create_time", Store.time(store.now()));
        c.put("comment_content", text);
        comments.add(c);
        notify(p, me, 1, text);
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("nickname", me.nickname);
        out.put("reply_nickname", nickname(replyUserId));
        return out;
    }

    private static Map<String, Object> findComment(List<Map<String, Object>> comments, String id) {
        for (Map<String, Object> c : comments) {
            if (id.equals(c.get("community_comment_id"))) {
                return c;
            }
        }
        throw ApiError.fail("评论不存在");
    }

    /** The comment's writer or the post's author may delete it. */
    @SuppressWarnings("unchecked")
    private Object deleteComment(Req r) {
        Store.User me = r.user();
        String id = r.str("community_comment_id");
        for (Map<String, Object> p : store.posts) {
            List<Map<String, Object>> comments = (List<Map<String, Object>>) p.get("comment");
            for (Iterator<Map<String, Object>> it = comments.iterator(); it.hasNext(); ) {
                Map<String, Object> c = it.next();
                if (id.equals(c.get("community_comment_id"))) {
                    if (!Arrays.asList(c.get("user_id"), p.get("user_id")).contains(me.id)) {
                        throw ApiError.fail("无权删除该评论");
                    }
                    it.remove();
                    return null;
                }
            }
        }
        throw ApiError.fail("评论不存在");
    }

    /** Toggles the viewer's like. */
    private Object like(Req r) {
        like(r.user(), r.str("community_id"));
        return null;
    }

    @SuppressWarnings("unchecked")
    void like(Store.User me, String communityId) {
        Map<String, Object> p = findPost(communityId);
        List<String> likes = (List<String>) p.get("like");
        if (!likes.remove(me.id)) {
            likes.add(me.id);
            notify(p, me, 2, "");
        }
    }

    private Object notice(Req r) {
        Store.User me = r.user();
        String logo = me.notices.isEmpty() ? "" : (String) me.notices.get(0).get("user_logo");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("notice_count", String.valueOf(me.unreadNotices));
        m.put("user_logo", logo);
        m.put("new_logo", logo);
        m.put("count", me.unreadNotices);
        return m;
    }

    /** The notices, newest first; reading them clears the unread count. */
    private Object news(Req r) {
        Store.User me = r.user();
        me.unreadNotices = 0;
        return new ArrayList<>(me.notices);
    }
}
