/*
 * Stand-in for the app's HTTP backend: wallet — balance, pay password, NcountPay (wallet opening by
 * face check, bank cards, recharge, withdrawal; billing stays unpaid unless a test calls
 * StubServer.setPaid), bills, transfers and red packets (money held from the sender until taken,
 * refunded after 24 hours).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {
    static final long WITHDRAWAL_LOWER_CENTS = 1000;
    static final long EXPIRY_SECONDS = 86400;
    private final Store store;

    Wallet(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("POST", "/api/UserApi/myWallet", this::myWallet);
        s.route("GET", "/api/UserApi/PayPwdStatus", r -> {
            if (r.user().payPassword.isEmpty()) {
                throw ApiError.fail("请先设置支付密码");
            }
            return null;
        });
        s.route("POST", "/api/UserApi/editPayPwd", this::editPayPwd);
        s.route("GET", "/api/NcountPay/OpenNcountStatus", r -> {
            if (!r.user().walletOpened) {
                throw ApiError.fail("钱包未开通");
            }
            return null;
        });
        s.route("POST", "/api/NcountPay/OpenNcountfaceAccount", this::openAccount);
        s.route("POST", "/api/NcountPay/BindingNcountCard", this::bindCard);
        s.route("POST", "/api/NcountPay/BindingNcountCardConfirm", this::bindCardConfirm);
        s.route("POST", "/api/UserApi/getUserAccount", r -> new ArrayList<>(r.user().bankCards));
        s.route("POST", "/api/NcountPay/QuickNcountPay", this::recharge);
        s.route("POST", "/api/NcountPay/QuickPaymentConfirm", this::rechargeConfirm);
        s.route("POST", "/api/NcountPay/CallbackNcountPay", r -> payStatus(order(r, r.str("ncountOrderId"), "recharge")));
        s.route("POST", "/api/NcountPay/withdrawCashface", this::withdrawFace);
        s.route("POST", "/api/NcountPay/withdrawCash", this::withdraw);
        s.route("POST", "/api/UserApi/getAccountDetails", this::bills);
        s.route("POST", "/api/UserApi/transferDetail", this::transferDetail);
        s.route("POST", "/api/UserApi/receiveTransfer", this::receiveTransfer);
        s.route("POST", "/api/UserApi/transferAccounts", this::transfer);
        s.route("POST", "/api/GiftApi/give_gift", this::giveGift);
        s.route("POST", "/api/GiftApi/seeState", this::seeState);
        s.route("POST", "/api/GiftApi/click_gift", this::clickGift);
        s.route("POST", "/api/GiftApi/gift_childlist", r -> giftInfo(gift(r), r.user(), r.integer("page", 1), false));
        s.route("POST", "/api/GiftApi/myGift", this::myGift);
    }

    // ------------------------------------------------------------ balance, password, NcountPay

    private Object myWallet(Req r) {
        Store.User u = r.user();
        sweep();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userBalance", u.balanceCents / 100.0);
        m.put("withdrawalLower", WITHDRAWAL_LOWER_CENTS / 100.0);
        return m;
    }

    private Object editPayPwd(Req r) {
        Store.User u = r.user();
        if (!u.phone.equals(r.opt("mobile", ""))) {
            throw ApiError.fail("手机号与账号不符");
        }
        String pwd = r.str("pay_pwd");
        if (!pwd.matches("\\d{6}")) {
            throw ApiError.fail("支付密码须为6位数字");
        }
        Accounts.useSmsCode(store, u.phone, r.str("sms_code"));
        u.payPassword = pwd;
        return null;
    }

    static void checkPayPassword(Store.User u, String pwd) {
        if (u.payPassword.isEmpty()) {
            throw ApiError.fail("请先设置支付密码");
        }
        if (!u.payPassword.equals(pwd)) {
            throw ApiError.fail("支付密码错误");
        }
    }

    private Store.Order newOrder(Store.User u, String kind, long cents) {
        Store.Order o = new Store.Order();
        o.id = "NC" + store.nextId();
        o.kind = kind;
        o.userId = u.id;
        o.cents = cents;
        store.orders.put(o.id, o);
        return o;
    }

    private Store.Order order(Req r, String id, String kind) {
        Store.Order o = store.orders.get(id);
        if (o == null || !o.kind.equals(kind) || !o.userId.equals(r.user().id)) {
            throw ApiError.fail("订单不存在");
        }
        return o;
    }

    /** The wallet opens when the face check (the returned certifyId) is passed: setPaid(certifyId). */
    private Object openAccount(Req r) {
        Store.User u = r.user();
        String name = r.str("truename").trim();
        String idcard = r.str("idcard").trim();
        if (name.isEmpty() || !idcard.matches("\\d{17}[\\dXx]")) {
            throw ApiError.fail("身份信息有误");
        }
        u.realName = name;
        u.idNumber = idcard;
        Store.Order o = newOrder(u, "open", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("certifyId", o.id);
        return m;
    }

    /** Sends an SMS code to the card's phone; the order id confirms it. */
    private Object bindCard(Req r) {
        Store.User u = r.user();
        if (!u.walletOpened) {
            throw ApiError.fail("钱包未开通");
        }
        String cardNo = r.str("cardNo").replace(" ", "");
        String mobile = r.str("mobile").trim();
        if (!cardNo.matches("\\d{12,19}") || mobile.isEmpty()) {
            throw ApiError.fail("银行卡信息有误");
        }
        Store.Order o = newOrder(u, "card", 0);
        o.cardNo = cardNo;
        o.holderName = u.realName;
        o.smsPhone = mobile;
        store.smsCodes.put(mobile, Store.randomDigits(6));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nCountOrderId", o.id);
        m.put("holderName", o.holderName);
        m.put("cardNo", cardNo);
        return m;
    }

    private Object bindCardConfirm(Req r) {
        Store.User u = r.user();
        Store.Order o = order(r, r.str("ncountOrderId"), "card");
        if (o.done) {
            throw ApiError.fail("该卡已绑定");
        }
        Accounts.useSmsCode(store, o.smsPhone, r.str("smsCode"));
        o.done = true;
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", store.nextId());
        card.put("bindCardAgrNo", "AGR" + o.id);
        card.put("cardNo", o.cardNo);
        card.put("holderName", o.holderName);
        card.put("mobile", o.smsPhone);
        card.put("bankName", "银行卡");
        card.put("bank_name", "银行卡");
        card.put("card_no", o.cardNo);
        card.put("tailNo", o.cardNo.substring(o.cardNo.length() - 4));
        u.bankCards.add(card);
        return null;
    }

    private Map<String, Object> card(Store.User u, String agrNo) {
        for (Map<String, Object> c : u.bankCards) {
            if (c.get("bindCardAgrNo").equals(agrNo)) {
                return c;
            }
        }
        throw ApiError.fail("请选择银行卡");
    }

    private Object recharge(Req r) {
        Store.User u = r.user();
        long cents = Store.cents(r.str("order_amount"));
        if (cents <= 0) {
            throw ApiError.fail("请输入正确的金额");
        }
        Map<String, Object> c = card(u, r.str("bindCardAgrNo"));
        Store.Order o = newOrder(u, "recharge", cents);
        o.smsPhone = (String) c.get("mobile");
        store.smsCodes.put(o.smsPhone, Store.randomDigits(6));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nCountOrderId", o.id);
        m.put("merOrderId", "M" + o.id);
        return m;
    }

    /** status 1 = paid, 2 = waiting for the payment (the app then asks CallbackNcountPay). */
    private static Map<String, Object> payStatus(Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.paid ? 1 : 2);
        m.put("orderId", o.id);
        return m;
    }

    private Object rechargeConfirm(Req r) {
        Store.Order o = order(r, r.str("ncountOrderId"), "recharge");
        if (!("M" + o.id).equals(r.opt("merOrderId", ""))) {
            throw ApiError.fail("订单不存在");
        }
        if (!o.confirmed) {
            Accounts.useSmsCode(store, o.smsPhone, r.str("smsCode"));
            o.confirmed = true;
        }
        return payStatus(o);
    }

    static void markPaid(Store store, String orderId) {
        Store.Order o = store.orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (o.paid) {
            return;
        }
        o.paid = true;
        Store.User u = store.users.get(o.userId);
        if ("recharge".equals(o.kind)) {
            u.balanceCents += o.cents;
            store.bill(u, "4", "充值", o.cents, null);
        } else if ("open".equals(o.kind)) {
            u.walletOpened = true;
            u.isAuthentication = 1;
        }
    }

    private Object withdrawFace(Req r) {
        Store.User u = r.user();
        checkPayPassword(u, r.opt("user_pay_pwd", ""));
        long cents = Store.cents(r.str("apply_money"));
        if (cents < WITHDRAWAL_LOWER_CENTS) {
            throw ApiError.fail("提现金额不能低于" + Store.money(WITHDRAWAL_LOWER_CENTS) + "元");
        }
        if (cents > u.balanceCents) {
            throw ApiError.fail("余额不足");
        }
        Map<String, Object> c = card(u, r.str("bindCardAgrNo"));
        Store.Order o = newOrder(u, "withdraw", cents);
        o.cardNo = (String) c.get("cardNo");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        return m;
    }

    /** Pays out once the order's face check is passed (setPaid(orderId)). */
    private Object withdraw(Req r) {
        Store.User u = r.user();
        Store.Order o = order(r, r.str("orderId"), "withdraw");
        if (!o.paid) {
            throw ApiError.fail("人脸核验未通过");
        }
        if (o.done) {
            throw ApiError.fail("订单已处理");
        }
        if (o.cents > u.balanceCents) {
            throw ApiError.fail("余额不足");
        }
        o.done = true;
        u.balanceCents -= o.cents;
        store.bill(u, "5", "提现", -o.cents, null);
        return null;
    }

    private Object bills(Req r) {
        Store.User u = r.user();
        sweep();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> b : store.bills) {
            if (u.id.equals(b.get("user_id"))) {
                mine.add(b);
            }
        }
        return Profile.page(mine, r.integer("page", 1));
    }

    // ------------------------------------------------------------ transfers

    /** Refunds what is left of red packets and transfers older than 24 hours. */
    private void sweep() {
        for (Store.Gift g : store.gifts.values()) {
            if (!g.refunded && !g.finished() && store.now() - g.createdAt >= EXPIRY_SECONDS) {
                g.refunded = true;
                Store.User sender = store.users.get(g.senderId);
                long left = g.leftCents();
                sender.balanceCents += left;
                store.bill(sender, g.transfer ? "10" : "3", g.transfer ? "转账退回" : "红包退回", left, g.id);
            }
        }
    }

    private Store.Gift transferOf(String id) {
        Store.Gift g = store.gifts.get(id);
        if (g == null || !g.transfer) {
            throw ApiError.fail("转账不存在");
        }
        return g;
    }

    private Map<String, Object> transferInfo(Store.Gift g) {
        Store.User sender = store.users.get(g.senderId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("add_time", String.valueOf(g.createdAt));
        m.put("amount", Store.money(g.totalCents));
        m.put("id", g.id);
        m.put("is_receive", g.finished() ? "1" : g.refunded ? "2" : "0");
        m.put("operation_id", g.finished() ? String.valueOf(g.grabs.get(0)[2]) : "");
        m.put("over_time", String.valueOf(g.createdAt + EXPIRY_SECONDS));
        m.put("type", g.type);
        m.put("user_emchat_id", sender.tencentId);
        m.put("user_id", sender.id);
        m.put("user_tencent_id", sender.tencentId);
        m.put("user_receive_id", g.toTencentId);
        m.put("desc", g.title);
        return m;
    }

    /** account_id is a transfer id, or (from the bill page) a bill id. */
    private Object transferDetail(Req r) {
        Store.User u = r.user();
        sweep();
        String id = r.str("account_id");
        for (Map<String, Object> b : store.bills) {
            if (id.equals(b.get("id")) && u.id.equals(b.get("user_id"))) {
                Map<String, Object> m = new LinkedHashMap<>(b);
                Store.Gift g = store.gifts.get(String.valueOf(b.get("giftId")));
                if (g != null && g.transfer) {
                    m.putAll(transferInfo(g));
                }
                m.put("id", b.get("id"));
                return m;
            }
        }
        Store.Gift g = transferOf(id);
        Store.User receiver = store.byAnyId(g.toTencentId);
        if (!g.senderId.equals(u.id) && receiver != u) {
            throw ApiError.fail("转账不存在");
        }
        return transferInfo(g);
    }

    private Object receiveTransfer(Req r) {
        Store.User u = r.user();
        sweep();
        String id = r.str("account_id");
        for (Map<String, Object> b : store.bills) {
            if (id.equals(b.get("id")) && u.id.equals(b.get("user_id"))) {
                id = String.valueOf(b.get("giftId"));
            }
        }
        Store.Gift g = transferOf(id);
        if (!u.tencentId.equals(g.toTencentId)) {
            throw ApiError.fail("只有收款人可以领取");
        }
        if (g.refunded) {
            throw ApiError.fail("转账已过期，已退回");
        }
        if (g.finished()) {
            throw ApiError.fail("转账已领取");
        }
        g.grabs.add(new Object[]{u.id, g.totalCents, store.now()});
        u.balanceCents += g.totalCents;
        store.bill(u, "9", "转账收入", g.totalCents, g.id);
        return null;
    }

    private Store.Gift hold(Store.User sender, boolean transfer, String type, long cents) {
        if (cents <= 0) {
            throw ApiError.fail("请输入正确的金额");
        }
        if (cents > sender.balanceCents) {
            throw ApiError.fail("余额不足");
        }
        sender.balanceCents -= cents;
        Store.Gift g = new Store.Gift();
        g.id = store.nextId();
        g.transfer = transfer;
        g.type = type;
        g.senderId = sender.id;
        g.totalCents = cents;
        g.createdAt = store.now();
        store.gifts.put(g.id, g);
        return g;
    }

    private static Map<String, Object> transferOrRed(Store.Gift g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftId", g.transfer ? "" : g.id);
        m.put("accountId", g.transfer ? g.id : "");
        return m;
    }

    private Object transfer(Req r) {
        Store.User u = r.user();
        checkPayPassword(u, r.opt("pay_pwd", ""));
        Store.User to = store.requireUser(r.str("receiver_user_id"));
        if (to == u) {
            throw ApiError.fail("不能转账给自己");
        }
        return transferOrRed(send(u, to, Store.cents(r.str("user_balance")), r.opt("desc", "")));
    }

    /** Holds the money from the sender until the receiver takes it (or it is refunded). */
    Store.Gift send(Store.User u, Store.User to, long cents, String desc) {
        Store.Gift g = hold(u, true, "8", cents);
        g.toTencentId = to.tencentId;
        g.title = desc;
        g.shares.add(g.totalCents);
        store.bill(u, "8", "转账", -g.totalCents, g.id);
        return g;
    }

    // ------------------------------------------------------------ red packets

    /**
     * type "0": one-to-one (user_emchat_id = the receiver's tencentId); "1": lucky split of money
     * among quantity packets in a group; other types: equal split.
     */
    private Object giveGift(Req r) {
        Store.User u = r.user();
        checkPayPassword(u, r.opt("pay_pwd", ""));
        String type = r.opt("type", "0");
        int quantity = "0".equals(type) ? 1 : r.integer("quantity", 1);
        long cents = Store.cents(r.str("money"));
        if (quantity < 1 || cents < quantity) {
            throw ApiError.fail("每个红包至少0.01元");
        }
        String to = "";
        String groupId = "";
        if ("0".equals(type)) {
            to = store.requireUser(r.str("user_emchat_id")).tencentId;
        } else {
            groupId = r.str("group_emchat_id");
        }
        Store.Gift g = hold(u, false, type, cents);
        g.toTencentId = to;
        g.groupId = groupId;
        g.title = r.opt("title", "");
        if ("1".equals(type)) {
            long left = cents;
            for (int i = quantity; i > 1; i--) {
                long max = left / i * 2;
                long share = Math.max(1, Math.min(left - (i - 1), Store.randomInt((int) Math.max(1, max)) + 1));
                g.shares.add(share);
                left -= share;
            }
            g.shares.add(left);
            Collections.shuffle(g.shares);
        } else {
            for (int i = 0; i < quantity; i++) {
                g.shares.add(cents / quantity + (i < cents % quantity ? 1 : 0));
            }
        }
        store.bill(u, "1", "发红包", -cents, g.id);
        return transferOrRed(g);
    }

    private Store.Gift gift(Req r) {
        Store.Gift g = store.gifts.get(r.str("gift_id"));
        if (g == null || g.transfer) {
            throw ApiError.fail("红包不存在");
        }
        sweep();
        return g;
    }

    private static boolean grabbed(Store.Gift g, Store.User u) {
        for (Object[] grab : g.grabs) {
            if (grab[0].equals(u.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Who may take from the packet: the one receiver, or a member of the group (any user when the
     * group was made on the IM side only and this server does not hold it).
     */
    private void checkReceiver(Store.Gift g, Store.User u) {
        Store.Group group = store.groups.get(g.groupId);
        boolean allowed = g.groupId.isEmpty() ? u.tencentId.equals(g.toTencentId)
                : group == null || group.members.contains(u.tencentId);
        if (!allowed) {
            throw ApiError.fail("无权领取该红包");
        }
    }

    /** Success: the packet can be opened; 530 finished or already taken; 531 expired and refunded. */
    private Object seeState(Req r) {
        Store.Gift g = gift(r);
        Store.User u = r.user();
        if (g.refunded) {
            throw new ApiError(ApiError.GIFT_EXPIRED, "该红包超时未领取，已退回");
        }
        if (g.finished() || grabbed(g, u) || u.id.equals(g.senderId) && g.groupId.isEmpty()) {
            throw new ApiError(ApiError.GIFT_FINISHED, "红包已领完");
        }
        checkReceiver(g, u);
        return null;
    }

    /** Takes the next share; gift_status 2 when the caller holds a share. */
    private Object clickGift(Req r) {
        Store.Gift g = gift(r);
        Store.User u = r.user();
        if (g.refunded) {
            throw new ApiError(ApiError.GIFT_EXPIRED, "该红包超时未领取，已退回");
        }
        if (!g.finished() && !grabbed(g, u)) {
            checkReceiver(g, u);
            long share = g.shares.get(g.grabs.size());
            g.grabs.add(new Object[]{u.id, share, store.now()});
            u.balanceCents += share;
            store.bill(u, "2", "领取红包", share, g.id);
        }
        return giftInfo(g, u, 1, true);
    }

    private Map<String, Object> giftInfo(Store.Gift g, Store.User viewer, int page, boolean click) {
        Store.User sender = store.users.get(g.senderId);
        long best = -1;
        if (g.finished() && g.grabs.size() > 1) {
            for (Object[] grab : g.grabs) {
                best = Math.max(best, (Long) grab[1]);
            }
        }
        List<Map<String, Object>> children = new ArrayList<>();
        long mine = 0;
        int i = 0;
        for (Object[] grab : g.grabs) {
            Store.User taker = store.users.get((String) grab[0]);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("add_time", Store.time((Long) grab[2]));
            c.put("best_luck", (Long) grab[1] == best ? "1" : "0");
            c.put("get_user_id", taker.id);
            c.put("gift_money", Store.money((Long) grab[1]));
            c.put("id", g.id + "-" + (++i));
            c.put("portraituri", taker.portraitUri);
            c.put("user_nick_name", taker.nickname);
            children.add(c);
            if (taker == viewer) {
                mine = (Long) grab[1];
            }
        }
        Store.User receiver = store.byAnyId(g.toTencentId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("add_time", Store.time(g.createdAt));
        m.put("allow_get_user_id", receiver == null ? "" : receiver.id);
        m.put("child", Profile.page(children, page));
        m.put("get_nick_name", receiver == null ? "" : receiver.nickname);
        m.put("gift_finish_time", g.finished() ? Store.time((Long) g.grabs.get(g.grabs.size() - 1)[2]) : "");
        m.put("gift_money", Store.money(g.totalCents));
        m.put("gift_quantity", g.shares.size());
        m.put("gift_title", g.title);
        m.put("gift_type", g.type);
        m.put("group_emchat_id", g.groupId);
        m.put("id", g.id);
        m.put("is_group_set", "0");
        m.put("is_lei_set", "0");
        m.put("is_over", g.finished() || g.refunded ? "1" : "0");
        m.put("left_money", Store.money(g.refunded ? 0 : g.leftCents()));
        m.put("my_money", Store.money(mine));
        m.put("no_get_gift", String.valueOf(g.shares.size() - g.grabs.size()));
        m.put("type", g.type);
        m.put("user_emchat_id", g.toTencentId);
        m.put("user_id", sender.id);
        m.put("user_logo_thumb", sender.portraitUri);
        m.put("user_nick_name", sender.nickname);
        m.put("yes_get_gift", g.grabs.size());
        m.put("status", g.refunded ? 2 : g.finished() ? 1 : 0);
        m.put("gift_status", grabbed(g, viewer) ? 2 : 1);
        m.put("user_tencent_id", sender.tencentId);
        return m;
    }

    /** type "1": packets received, "2": sent; month "yyyy-MM" (UTC). */
    private Object myGift(Req r) {
        Store.User u = r.user();
        sweep();
        boolean received = "1".equals(r.opt("type", "1"));
        String month = r.opt("month", "");
        List<Map<String, Object>> list = new ArrayList<>();
        long total = 0;
        for (Store.Gift g : store.gifts.values()) {
            if (g.transfer) {
                continue;
            }
            for (Object[] grab : received ? g.grabs : List.<Object[]>of(new Object[]{g.senderId, g.totalCents, g.createdAt})) {
                String when = java.time.Instant.ofEpochSecond((Long) grab[2]).toString();
                if (!grab[0].equals(u.id) || !month.isEmpty() && !when.startsWith(month)) {
                    continue;
                }
                Store.User other = store.users.get(received ? g.senderId : u.id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("giftMoney", Store.money((Long) grab[1]));
                item.put("addTime", Store.time((Long) grab[2]));
                item.put("nickName", other.nickname);
                list.add(0, item);
                total += (Long) grab[1];
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftCount", Store.money(total));
        m.put("nickName", u.nickname);
        m.put("count", list.size());
        m.put("userLogoThumb", u.portraitUri);
        m.put("giftList", Profile.page(list, r.integer("page", 1)));
        return m;
    }
}
