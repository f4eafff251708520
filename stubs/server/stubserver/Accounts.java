/*
 * Stand-in for the app's HTTP backend: accounts — SMS codes, verification tokens, register, login
 * (password + encrypt_key check, 208 for an unseen device, sig for Tencent IM), passwords, phone
 * change, account deletion, user info.
 */
package stubserver;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class Accounts {
    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.open("POST", "/user/send_code_yp", this::sendCode);
        s.open("POST", "/user/verify_code_yp", this::verifyCode);
        s.open("POST", "/user/new_register", this::newRegister);
        s.open("POST", "/user/check_phone_available", this::checkPhoneAvailable);
        s.open("POST", "/user/login", this::login);
        s.open("POST", "/user/check_login", this::checkLogin);
        s.open("POST", "/user/reset_password", this::resetPassword);
        s.route("POST", "/user/change_password", this::changePassword);
        s.open("POST", "/user/logout", this::logout);
        s.route("POST", "/api/userApi/applyLogout", this::applyLogout);
        s.route("POST", "/api/userApi/modifyPhone", this::modifyPhone);
        s.route("POST", "/api/UserApi/getUserinfo", this::getUserInfo);
    }

    static Store.User createUser(Store store, String region, String phone, String password, String nickname,
                                 String gender) {
        if (store.byPhone(phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        Store.User u = new Store.User();
        u.id = store.nextId();
        u.tencentId = "im" + u.id;
        u.region = region;
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.gender = gender;
        u.friendKey = Store.randomKey(16);
        u.publicKey = Store.randomKey(16);
        u.privateKey = Store.randomKey(16);
        u.yyzKey = Store.randomKey(16);
        for (String k : new String[]{"phoneVerify", "stSearchVerify", "friVerify", "groupVerify", "isRanking"}) {
            u.privacy.put(k, 0);
        }
        u.privacy.put("isRanking", 1);
        store.users.put(u.id, u);
        com.tencent.imsdk.v2.IMCloud.get().setUserProfile(u.tencentId, u.nickname, u.portraitUri);
        return u;
    }

    private String phone(Req r) {
        String phone = r.opt("phone", "").trim();
        if (phone.isEmpty()) {
            throw new ApiError(ApiError.BAD_PHONE, "请输入正确的手机号");
        }
        return phone;
    }

    private Object sendCode(Req r) {
        store.smsCodes.put(phone(r), Store.randomDigits(6));
        return null;
    }

    /** Checks and uses up the SMS code sent to the phone. */
    static void useSmsCode(Store store, String phone, String code) {
        String expected = store.smsCodes.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw ApiError.fail("验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private Object verifyCode(Req r) {
        String phone = phone(r);
        useSmsCode(store, phone, r.str("code"));
        String token = Store.randomKey(32);
        store.verifyTokens.put(token, phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("verification_token", token);
        return m;
    }

    /** The phone a verification token was issued for; the token is used up. */
    private String useToken(Req r) {
        String phone = store.verifyTokens.remove(r.opt("verification_token", ""));
        if (phone == null) {
            throw ApiError.fail("验证已失效，请重新获取验证码");
        }
        return phone;
    }

    private Object newRegister(Req r) {
        String phone = useToken(r);
        String password = r.str("password");
        if (password.isEmpty()) {
            throw ApiError.fail("请输入密码");
        }
        Store.User u = createUser(store, "86", phone, password, r.opt("nickname", ""), r.opt("gender", ""));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("tencentId", u.tencentId);
        m.put("phone", u.phone);
        m.put("nickname", u.nickname);
        return m;
    }

    /** data true: the phone is free; a registered phone is an error. */
    private Object checkPhoneAvailable(Req r) {
        if (store.byPhone(phone(r)) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        return true;
    }

    private Store.User account(String phone) {
        Store.User u = store.byPhone(phone);
        if (u != null && u.deleteAt > 0 && store.now() >= u.deleteAt) {
            u.deleted = true;
            u = null;
        }
        if (u == null) {
            throw ApiError.fail("账号不存在");
        }
        return u;
    }

    private Object login(Req r) {
        String phone = phone(r);
        String password = r.opt("password", "");
        if (!Crypto.md5(phone + Crypto.LOGIN_SALT + password).equals(r.opt("encrypt_key", ""))) {
            throw ApiError.fail("签名错误");
        }
        Store.User u = account(phone);
        if (!u.password.equals(password)) {
            throw ApiError.fail("账号或密码错误");
        }
        String device = r.opt("device", "");
        if (u.devices.isEmpty()) {
            u.devices.add(device);
        } else if (!u.devices.contains(device)) {
            throw new ApiError(ApiError.NEW_DEVICE, "当前设备首次登录，请进行短信验证");
        }
        return loginModel(u);
    }

    private Object checkLogin(Req r) {
        String phone = phone(r);
        if (!phone.equals(useToken(r))) {
            throw ApiError.fail("验证已失效，请重新获取验证码");
        }
        Store.User u = account(phone);
        u.devices.add(r.opt("device", ""));
        return loginModel(u);
    }

    private Map<String, Object> loginModel(Store.User u) {
        u.token = Store.randomKey(32);
        store.sessions.put(u.token, u.id);
        String day = LocalDate.ofEpochDay(store.now() / 86400).toString();
        if (u.loginDays.add(day)) {
            Profile.addPoints(store, u, 1, "每日登录");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("token", u.token);
        m.put("friendkey", u.friendKey);
        m.put("accountPhone", u.phone);
        m.put("sig", Crypto.encrypt(userSig(u), Crypto.sigKey()));
        m.put("info", userInfo(u));
        m.put("Auto_Token", u.token);
        m.put("tencentId", u.tencentId);
        m.put("friVerify", u.privacy("friVerify"));
        m.put("user_account", account(u));
        return m;
    }

    /** The Tencent IM UserSig the login hands out (plain text before encryption). */
    static String userSig(Store.User u) {
        return "usersig:" + u.tencentId + ":" + Crypto.md5(u.tencentId + u.friendKey);
    }

    static String account(Store.User u) {
        return u.stAccount.isEmpty() ? u.id : u.stAccount;
    }

    static Map<String, Object> userInfo(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", u.nickname);
        m.put("portraitUri", u.portraitUri);
        m.put("stAccount", u.stAccount);
        m.put("gender", u.gender);
        m.put("phone", u.phone);
        m.put("user_account", u.stAccount); // the account the user chose; empty until set (set_st_account)
        m.put("region_name", u.regionName);
        m.put("signature", u.signature);
        m.put("is_authentication", u.isAuthentication);
        m.put("region", u.region);
        m.put("cover_photo", u.coverPhoto);
        m.put("birthday", u.birthday);
        m.put("level", Profile.level(u));
        return m;
    }

    private Object resetPassword(Req r) {
        Store.User u = account(useToken(r));
        String password = r.str("password");
        if (password.isEmpty()) {
            throw ApiError.fail("请输入密码");
        }
        u.password = password;
        return null;
    }

    private Object changePassword(Req r) {
        Store.User u = r.user();
        if (!u.password.equals(r.opt("oldPassword", ""))) {
            throw ApiError.fail("原密码错误");
        }
        String password = r.str("newPassword");
        if (password.isEmpty()) {
            throw ApiError.fail("请输入新密码");
        }
        u.password = password;
        return null;
    }

    /** {phone, verification_token}: delete the account now; {tencentId}: log out. */
    private Object logout(Req r) {
        if (r.has("verification_token")) {
            Store.User u = account(phone(r));
            if (!u.phone.equals(useToken(r))) {
                throw ApiError.fail("验证已失效，请重新获取验证码");
            }
            u.deleted = true;
            u.token = "";
            return null;
        }
        Store.User u = r.user();
        if (!u.tencentId.equals(r.opt("tencentId", u.tencentId))) {
            throw ApiError.fail("用户不匹配");
        }
        u.token = "";
        return null;
    }

    /** Deletion after a waiting period of 7 days. */
    private Object applyLogout(Req r) {
        Store.User u = r.user();
        if (!u.phone.equals(phone(r)) || !u.phone.equals(useToken(r))) {
            throw ApiError.fail("验证已失效，请重新获取验证码");
        }
        u.deleteAt = store.now() + 7 * 86400;
        return null;
    }

    /**
     * verification_token proves the old phone, code is the SMS code sent to the new one; only a change
     * that succeeds uses them up (a wrong code can be typed again).
     */
    private Object modifyPhone(Req r) {
        Store.User u = r.user();
        String newPhone = r.str("new_phone").trim();
        if (newPhone.isEmpty()) {
            throw new ApiError(ApiError.BAD_PHONE, "请输入正确的手机号");
        }
        String token = r.opt("verification_token", "");
        if (!u.phone.equals(r.opt("old_phone", "")) || !u.phone.equals(store.verifyTokens.get(token))) {
            throw ApiError.fail("验证已失效，请重新获取验证码");
        }
        if (store.byPhone(newPhone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        useSmsCode(store, newPhone, r.str("code"));
        store.verifyTokens.remove(token);
        u.phone = newPhone;
        u.region = r.opt("region", u.region);
        return null;
    }

    private Object getUserInfo(Req r) {
        Store.User me = r.user();
        String id = r.str("id");
        if (!Crypto.md5(me.id + Crypto.USER_INFO_SALT + id).equals(r.opt("encrypt_key", ""))) {
            throw ApiError.fail("签名错误");
        }
        return userInfo(store.requireUser(id));
    }
}
