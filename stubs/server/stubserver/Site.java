/*
 * Stand-in for the app's HTTP backend: what is not the user API — app settings (agreement links,
 * sensitive words), agreement articles, share text, region lists, the update check and its APK
 * download, web pages (agreements, customer service, shop), and the storage behind Aliyun OSS (PUT
 * bytes at a path, GET them back).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Site {
    static final List<String> SENSITIVE = List.of("赌博", "诈骗", "代开发票");
    private static final String APK_PATH = "/download/app.apk";

    private final Store store;
    /** Web pages by path: {title, body}. */
    private final Map<String, String[]> pages = new LinkedHashMap<>();
    private final Map<String, String> articles = new LinkedHashMap<>();
    private final List<Map<String, Object>> dialCodes = new ArrayList<>();
    private final List<Map<String, Object>> regions = new ArrayList<>();
    private byte[] apk = new byte[0];

    Site(Store store) {
        this.store = store;
        page("register", "Home/Index/registerAccord.html", "用户协议", "使用本应用即表示你同意本用户协议。");
        page("privacy", "Home/Index/privacyAccord.html", "隐私政策", "我们只收集提供服务所需的信息。");
        page("pay", "Home/Index/payAccord.html", "提现说明", "提现金额不低于" + Store.money(Wallet.WITHDRAWAL_LOWER_CENTS) + "元。");
        page("about", "Home/Index/about.html", "关于我们", "一款即时通讯应用。");
        page("help", "Home/Index/help.html", "帮助中心", "如有问题请反馈。");
        page("culture", "Home/Index/culture.html", "文明公约", "请文明聊天。");
        page("bankcard", "Home/Index/bankcard.html", "绑卡说明", "请绑定本人银行卡。");
        page("point_detail_url", "Home/Index/growth.html", "成长值说明", "每日登录与聊天可获得成长值。");
        page("explain_url", "Home/Index/ranking.html", "排行榜说明", "按成长值排名。");
        page("square_url", "Home/Index/square.html", "广场", "广场是所有用户的公共群。");
        page("chatProtocol", "Home/Index/chatAccord.html", "聊天协议", "请勿发送违法信息。");
        page("payinfo", "Home/Index/payInfo.html", "支付协议", "支付由第三方支付机构提供。");
        page("customer", "customer", "在线客服", "客服在线时间 9:00-21:00，请描述你的问题。");
        dial("86", "China", "中国");
        dial("852", "Hong Kong", "中国香港");
        dial("853", "Macao", "中国澳门");
        dial("886", "Taiwan", "中国台湾");
        dial("1", "United States", "美国");
        dial("44", "United Kingdom", "英国");
        dial("81", "Japan", "日本");
        dial("65", "Singapore", "新加坡");
        regions.add(region("中国", "China",
                region("广东", "Guangdong", region("广州", "Guangzhou"), region("深圳", "Shenzhen")),
                region("北京", "Beijing", region("东城", "Dongcheng"), region("海淀", "Haidian")),
                region("上海", "Shanghai", region("浦东", "Pudong"), region("徐汇", "Xuhui"))));
        regions.add(region("美国", "United States", region("加利福尼亚", "California"), region("纽约", "New York")));
        regions.add(region("日本", "Japan", region("东京", "Tokyo"), region("大阪", "Osaka")));
    }

    private void page(String key, String path, String title, String body) {
        articles.put(key, path);
        pages.put("/" + path.toLowerCase(), new String[]{title, body});
    }

    private void dial(String code, String en, String zh) {
        Map<String, Object> locale = new LinkedHashMap<>();
        locale.put("en", en);
        locale.put("zh", zh);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("region", code);
        m.put("locale", locale);
        dialCodes.add(m);
    }

    @SafeVarargs
    private static Map<String, Object> region(String name, String english, Map<String, Object>... children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("english", english);
        m.put("child", children.length == 0 ? null : List.of(children));
        return m;
    }

    void register(StubServer s) {
        s.open("GET", "/api/about/agreement", this::agreement);
        for (String a : new String[]{"privacy", "register", "chatProtocol", "payinfo"}) {
            s.open("POST", "/api/ArticleApi/" + a, r -> article(r, a));
        }
        s.open("POST", "/api/About/share", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "邀请你一起聊天");
            m.put("content", "下载应用，和我一起聊天");
            m.put("shareUrl", r.baseUrl + APK_PATH.substring(1));
            m.put("shareImg", "");
            return m;
        });
        s.open("POST", "/api/About/appVersionList", this::version);
        s.open("POST", "/misc/region_name", r -> dialCodes);
        s.open("POST", "/misc/address_name", r -> regions);
    }

    private String url(Req r, String key) {
        return r.baseUrl + articles.get(key);
    }

    private Object agreement(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("register", url(r, "register"));
        m.put("pay", url(r, "pay"));
        m.put("culture", url(r, "culture"));
        m.put("bankcard", url(r, "bankcard"));
        m.put("privacy", url(r, "privacy"));
        m.put("Filing", "");
        m.put("about", url(r, "about"));
        m.put("downloadUrl", r.baseUrl + APK_PATH.substring(1));
        m.put("help", url(r, "help"));
        m.put("is_home", 0);
        m.put("is_chat", 0);
        m.put("sensitive", SENSITIVE);
        m.put("sendSensitive", SENSITIVE);
        m.put("sensitivePrompt", "内容包含敏感词");
        m.put("huawei_about", url(r, "about"));
        m.put("huawei_privacy", url(r, "privacy"));
        m.put("huawei_register", url(r, "register"));
        m.put("explain_url", url(r, "explain_url"));
        m.put("point_detail_url", url(r, "point_detail_url"));
        m.put("square_url", url(r, "square_url"));
        return m;
    }

    private Object article(Req r, String key) {
        String[] page = pages.get("/" + articles.get(key).toLowerCase());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", page[0]);
        m.put("content", page[1]);
        m.put("url", url(r, key));
        return m;
    }

    private Object version(Req r) {
        Map<String, Object> m = new LinkedHashMap<>(store.version);
        m.putIfAbsent("version", "");
        m.putIfAbsent("content", "");
        m.put("url", apk.length == 0 ? "" : r.baseUrl + APK_PATH.substring(1));
        m.putIfAbsent("enforce", 0);
        m.putIfAbsent("intrude", "0");
        m.putIfAbsent("menutype", "0");
        m.putIfAbsent("customer_service_account", "");
        m.putIfAbsent("customer_service_chatid", "");
        return m;
    }

    void publishVersion(String version, String content, int enforce, byte[] apkBytes) {
        store.version.put("version", version);
        store.version.put("content", content);
        store.version.put("enforce", enforce);
        apk = apkBytes;
    }

    /** Anything that is not an API route: storage, the APK, web pages. */
    StubServer.Raw serve(Req r) {
        String path = r.path;
        if ("PUT".equals(r.method)) {
            store.files.put(path, r.body);
            String type = r.headers.getFirst("Content-Type");
            store.fileTypes.put(path, type == null ? "application/octet-stream" : type);
            // The reply body here is the stored object's URL, whereas Aliyun OSS answers a simple
            // PUT upload with an empty body and gives its result only in headers such as the ETag.
            byte[] url = (r.baseUrl + path.substring(1)).getBytes(StandardCharsets.UTF_8);
            return new StubServer.Raw(200, "text/plain;charset=utf-8", url,
                    "\"" + Crypto.md5(r.body).toUpperCase() + "\"");
        }
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) {
            return notFound();
        }
        for (String stored : store.files.keySet()) {
            // "/bucket/photo/1.jpg" (an OSS path-style PUT) also answers "/photo/1.jpg" (the public URL)
            if (stored.equals(path) || stored.endsWith(path) && stored.indexOf('/', 1) == stored.length() - path.length()) {
                return new StubServer.Raw(200, store.fileTypes.get(stored), store.files.get(stored), null);
            }
        }
        String key = path.toLowerCase();
        if (key.equals(APK_PATH) && apk.length > 0) {
            return new StubServer.Raw(200, "application/vnd.android.package-archive", apk, null);
        }
        String[] page = pages.get(key);
        if (page != null) {
            return html(page[0], "<p>" + page[1] + "</p>");
        }
        if (key.equals("/cart/index") || key.equals("/public/login") || key.equals("/")) {
            return shop(r, key);
        }
        return notFound();
    }

    /** The shop: its cart needs the Auth-Token header, its login the account's phone and password. */
    private StubServer.Raw shop(Req r, String key) {
        Store.User u;
        if (key.equals("/public/login")) {
            u = store.byPhone(r.opt("username", ""));
            if (u == null || !u.password.equals(r.opt("password", ""))) {
                return html("商城", "<p>账号或密码错误</p>");
            }
        } else {
            try {
                u = r.user();
            } catch (ApiError e) {
                return html("商城", "<p>请先登录</p>");
            }
        }
        String title = key.equals("/cart/index") ? "购物车" : "商城";
        return html(title, "<p>" + escape(u.nickname) + "</p><p>余额 " + Store.money(u.balanceCents) + "</p>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static StubServer.Raw html(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new StubServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    private static StubServer.Raw notFound() {
        byte[] b = "{\"code\":404,\"msg\":\"Not Found\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        return new StubServer.Raw(404, "application/json;charset=utf-8", b, null);
    }
}
