// Lending server stand-in: the JSON endpoints of /index.php?m=app&c=..&a=.. over the in-memory Store.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import stubserver.LendingServer.Req;
import stubserver.Store.Acct;
import stubserver.Store.Auto;
import stubserver.Store.Bid;
import stubserver.Store.Log;
import stubserver.Store.Msg;
import stubserver.Store.Plan;
import stubserver.Store.Red;
import stubserver.Store.Sms;
import stubserver.Store.Tender;
import stubserver.Store.User;

class Api {
    final Store s;
    final String base;

    Api(Store s, String base) { this.s = s; this.base = base; }

    static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject st(int status) { return obj("status", status); }

    static JSONObject noLogin() {
        JSONObject j = st(1202);
        for (String k : new String[]{"list", "data", "redbag", "kefu"}) j.put(k, new JSONArray());
        return j;
    }

    static String yuan(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static String sec(long ms) { return String.valueOf(ms / 1000); }
    static boolean blank(String v) { return v == null || v.trim().isEmpty() || "null".equals(v); }
    static boolean phoneOk(String v) { return v != null && v.matches("1\\d{10}"); }

    static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim().replace(",", ""));
        } catch (Exception e) {
            return null;
        }
    }

    static int page(Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.p("page")));
        } catch (Exception e) {
            return 1;
        }
    }

    static <T> List<T> page(List<T> l, Req r, int size) {
        int from = (page(r) - 1) * size;
        return from >= l.size() ? new ArrayList<T>() : l.subList(from, Math.min(l.size(), from + size));
    }

    String abs(String u) { return u != null && u.startsWith("/") ? base + u : u; }

    User me(Req r) { return r.p("token") == null ? null : s.sessions.get(r.p("token")); }

    boolean invested(User u) {
        for (Tender t : s.tenders) if (t.u == u) return true;
        return false;
    }

    BigDecimal investedIn(User u, Bid b) {
        BigDecimal sum = Store.Z;
        for (Tender t : s.tenders) if (t.u == u && t.b == b) sum = sum.add(t.amount);
        return sum;
    }

    Red red(User u, String id) {
        for (Red r : s.reds) if (r.u == u && r.status == 1 && String.valueOf(r.id).equals(id)) return r;
        return null;
    }

    static String progress(Bid b) { return b.raised.multiply(BigDecimal.valueOf(100)).divide(b.account, 0, RoundingMode.DOWN).toPlainString(); }

    JSONObject card(Bid b) {
        return obj("bid", b.bid, "title", b.title, "number", b.number, "apr", b.apr, "apr_add", b.aprAdd, "award", b.award,
                "time_limit", b.timeLimit, "is_datetype", b.isDatetype, "account", yuan(b.account), "style", b.style,
                "progress_bar", progress(b), "borrow_type", b.borrowType);
    }

    JSONObject login(User u) {
        return obj("status", 0, "token", s.login(u), "username", u.username, "phone", u.phone, "avatar", u.avatar,
                "g_status", u.gStatus, "g_password", u.gPassword, "borrow_status", u.borrowStatus, "station_status", u.stationStatus);
    }

    static String borrowType(Bid b) { return b.borrowType.contains(4) ? "4" : b.borrowType.isEmpty() ? "1" : String.valueOf(b.borrowType.get(0)); }

    JSONObject tenderRow(Tender t, boolean ms) {
        Bid b = t.b;
        return obj("bid", b.bid, "title", b.title, "status", String.valueOf(b.state), "borrow_type", borrowType(b),
                "account_act", yuan(t.amount), "income_total", yuan(t.income), "time_limit", b.timeLimit, "is_datetype", b.isDatetype,
                "apr", b.apr, "number", b.number, "addtime", ms ? String.valueOf(t.time) : sec(t.time));
    }

    JSONObject planRow(Plan p) {
        Bid b = p.t.b;
        return obj("bid", b.bid, "title", b.title, "borrow_type", borrowType(b), "late_days", "0", "repay_time", sec(p.due),
                "periods", String.valueOf(p.n), "time_limit", b.timeLimit, "is_datetype", b.isDatetype,
                "repay_account", yuan(p.capital.add(p.interest)), "interest", yuan(p.interest), "capital", yuan(p.capital), "late_interest", "0.00");
    }

    /** Rows {Long time, JSONObject item} grouped by month into data[] {time, list[]}, paged by group. */
    static JSONObject grouped(List<Object[]> rows, Req r) {
        JSONArray data = new JSONArray();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
        String last = null;
        JSONArray cur = null;
        for (Object[] x : rows) {
            long t = (Long) x[0];
            String k = fmt.format(new Date(t));
            if (!k.equals(last)) {
                data.add(obj("time", t / 1000, "list", cur = new JSONArray()));
                last = k;
            }
            cur.add(x[1]);
        }
        return obj("status", 0, "data", page(data, r, 6));
    }

    List<Plan> plans(User u, boolean paid) {
        List<Plan> l = new ArrayList<>();
        for (Plan p : s.plans) if (p.t.u == u && p.paid == paid) l.add(p);
        Comparator<Plan> c = Comparator.comparingLong(p -> p.due);
        l.sort(paid ? c.reversed() : c);
        return l;
    }

    List<Tender> tenders(User u) {
        List<Tender> l = new ArrayList<>();
        for (Tender t : s.tenders) if (t.u == u) l.add(t);
        l.sort(Comparator.comparingLong((Tender t) -> t.time).reversed());
        return l;
    }

    /** Checks a tender of r's bid/money/pwd/redid; null when it may be booked. */
    JSONObject check(User u, Req r, boolean custody) {
        Bid b = s.bid(r.p("bid"));
        BigDecimal amt = num(String.valueOf(r.p("money")));
        if (b == null || amt == null || amt.signum() <= 0 || amt.scale() > 2 || (b.type >= 3) != custody) return st(1305);
        if (!u.real) return st(1303);
        if ((b.type == 2 || b.type == 4) && !b.pwd.equals(r.p("pwd"))) return st(1306);
        String redid = r.p("redid");
        Red red = custody ? red(u, redid) : null;
        BigDecimal surplus = b.account.subtract(b.raised), usable = u.acct[Store.kind(b)].usable;
        String e = null;
        if (b.state != 2 || b.end <= System.currentTimeMillis()) e = "此标当前不可投标";
        else if (amt.compareTo(b.lowest) < 0) e = "投资金额不能低于" + yuan(b.lowest) + "元";
        else if (amt.compareTo(surplus) > 0) e = "投资金额不能超过剩余可投金额" + yuan(surplus) + "元";
        else if (b.most.signum() > 0 && investedIn(u, b).add(amt).compareTo(b.most) > 0) e = "单人投资总额不能超过" + yuan(b.most) + "元";
        else if (red == null && custody && !blank(redid) && !"0".equals(redid)) e = "红包不可用";
        else if (red != null && amt.compareTo(red.min) < 0) e = "投资金额未达到红包使用条件";
        else if (amt.subtract(red == null ? Store.Z : red.money).compareTo(usable) > 0) e = "可用余额不足";
        if (e == null) return null;
        JSONObject j = st(1307);
        j.put("error", e);
        return j;
    }

    void book(User u, Req r) {
        s.book(u, s.bid(r.p("bid")), num(r.p("money")), red(u, r.p("redid")), System.currentTimeMillis());
    }

    JSONObject call(String key, Req r) {
        User u = me(r);
        long now = System.currentTimeMillis();
        JSONObject j = st(0);
        JSONArray list = new JSONArray();
        switch (key) {
            case "app/startData": {
                BigDecimal tender = Store.Z, profit = Store.Z;
                for (Bid b : s.bids) tender = tender.add(b.raised);
                for (Plan p : s.plans) if (p.paid) profit = profit.add(p.interest);
                j.put("tender", yuan(tender)); j.put("profit", yuan(profit));
                return j;
            }
            case "app/notice": {
                JSONObject n = s.seed.getJSONObject("notice");
                if (n == null) j.put("rs_type", 0);
                else {
                    j.put("rs_type", n.getString("cacheid").equals(r.p("cacheid")) ? 2 : 1);
                    j.putAll(n);
                }
                return j;
            }
            case "borrow/recommend": {
                for (Object o : s.seed.getJSONArray("banners")) {
                    JSONObject b = (JSONObject) o;
                    list.add(obj("img_url", abs(b.getString("img")), "article_url", abs(b.getString("article"))));
                }
                j.put("picture", list);
                j.put("notice", obj("content", s.seed.getString("forecast")));
                List<Bid> pick = new ArrayList<>();
                for (Bid b : s.bids) if (!b.novice && b.state == 2) pick.add(b);
                if (pick.isEmpty()) for (Bid b : s.bids) if (!b.novice) pick.add(b);
                pick.sort(Comparator.comparing((Bid b) -> !b.recommended).thenComparing(b -> -Double.parseDouble(b.apr)));
                JSONArray cards = new JSONArray();
                for (Bid b : pick.subList(0, Math.min(5, pick.size()))) cards.add(card(b));
                j.put("list", cards);
                Bid nb = s.bids.get(0);
                for (Bid b : s.bids) if (b.novice) { nb = b; break; }
                JSONObject nv = card(nb);
                nv.put("lowest_account", yuan(nb.lowest)); nv.put("status", String.valueOf(nb.state));
                j.put("novice", nv);
                return j;
            }
            case "borrow/borrowList": {
                List<Bid> l = new ArrayList<>(s.bids);
                Comparator<Bid> c;
                switch (String.valueOf(r.p("type"))) {
                    case "2": c = Comparator.comparing(b -> b.account); break;
                    case "3": c = Comparator.comparingDouble(b -> Double.parseDouble(b.apr)); break;
                    case "4": c = Comparator.comparingDouble(b -> Double.parseDouble(b.timeLimit) * ("1".equals(b.isDatetype) ? 1 : 30)); break;
                    default: c = Comparator.comparingInt(s.bids::indexOf);
                }
                l.sort("2".equals(r.p("order")) ? c : c.reversed());
                for (Bid b : page(l, r, 10)) list.add(card(b));
                j.put("list", list);
                return j;
            }
            case "borrow/borrowDetails": {
                Bid b = s.bid(r.p("bid"));
                if (b == null) return st(1305);
                j.putAll(card(b));
                j.put("operation", b.state == 2 && u != null && investedIn(u, b).signum() > 0 ? 8 : b.state);
                j.put("surplus_time", sec(b.state >= 6 ? b.review : b.end));
                j.put("type", b.type);
                String[][] tabs = {{"项目详情", "info"}, {"风控审核", "verify"}, {"投标记录", "record"}};
                for (String[] t : tabs) list.add(obj("title", t[0], "url", base + "/index.php?m=app&c=borrow&a=page&tab=" + t[1] + "&bid=" + b.bid));
                j.put("option", list);
                JSONObject v = obj("verify_remark", b.verify.getString("verify_remark"));
                for (String k : new String[]{"small_img", "big_img", "title"}) {
                    JSONArray a = new JSONArray();
                    JSONArray src = b.verify.getJSONArray(k);
                    if (src != null) for (Object o : src) a.add(k.equals("title") ? o : abs((String) o));
                    v.put(k, a);
                }
                j.put("verify", v);
                return j;
            }
            case "borrow/tender": {
                Bid b = s.bid(r.p("bid"));
                if (b == null) return st(1305);
                if (u == null) j = noLogin();
                j.putAll(obj("bid", b.bid, "title", b.title, "surplus", yuan(b.account.subtract(b.raised)), "time_limit", b.timeLimit,
                        "is_datetype", b.isDatetype, "apr", b.apr, "award", b.award, "lowest_account", yuan(b.lowest),
                        "most_account", yuan(b.most), "money_usable", u == null ? "0.00" : yuan(u.acct[Store.kind(b)].usable)));
                if (u != null && b.type >= 3) for (Red x : s.reds) if (x.u == u && x.status == 1)
                    list.add(obj("redid", String.valueOf(x.id), "money", yuan(x.money), "min_tender", yuan(x.min), "remark", x.remark, "end_time", sec(x.end)));
                j.put("redbag", list);
                return j;
            }
            case "borrow/tenderDeal": {
                if (u == null) return st(1202);
                if (u.paypass == null) return st(1301);
                // The trade password arrives RSA-encrypted with a key whose private half is not here: only its presence is checked.
                if (blank(r.p("tpassword"))) return st(1302);
                JSONObject e = check(u, r, false);
                if (e != null) return e;
                book(u, r);
                return j;
            }
            case "fengfu/tenderDeal": {
                if (u == null) return st(1202);
                JSONObject e = check(u, r, true);
                return e != null ? e : j;
            }
            case "tender/tenderRecord": {
                if (u == null) return noLogin();
                List<Object[]> rows = new ArrayList<>();
                String opt = String.valueOf(r.p("option"));
                if (opt.equals("2") || opt.equals("3")) {
                    for (Plan p : plans(u, opt.equals("3"))) rows.add(new Object[]{p.due, planRow(p)});
                } else {
                    for (Tender t : tenders(u)) if (opt.equals("0") || t.b.state == 2 || t.b.state == 3) rows.add(new Object[]{t.time, tenderRow(t, false)});
                }
                return grouped(rows, r);
            }
            case "tender/searchTender": {
                if (u == null) return noLogin();
                String q = r.p("title") == null ? "" : r.p("title").trim();
                for (Tender t : tenders(u)) if (t.b.title.contains(q)) list.add(tenderRow(t, true));
                j.put("list", list);
                return j;
            }
            case "tender/myReturnDetail": {
                if (u == null) return noLogin();
                for (Plan p : page(plans(u, "1".equals(r.p("option"))), r, 10))
                    list.add(obj("bid", p.t.b.bid, "title", p.t.b.title, "periods", p.n + "/" + p.total,
                            "repay_account", yuan(p.capital.add(p.interest)), "repay_time", p.due / 1000));
                j.put("list", list);
                return j;
            }
            case "account/myAccount": {
                if (u == null) return noLogin();
                BigDecimal[] wait = {Store.Z, Store.Z};
                for (Plan p : s.plans) if (p.t.u == u && !p.paid) wait[Store.kind(p.t.b)] = wait[Store.kind(p.t.b)].add(p.interest);
                String[] pre = {"", "ff"};
                for (int k = 0; k < 2; k++) {
                    Acct a = u.acct[k];
                    j.put(pre[k] + "money", yuan(a.usable.add(a.frozen).add(a.collect)));
                    j.put(pre[k] + "money_usable", yuan(a.usable)); j.put(pre[k] + "money_freeze", yuan(a.frozen));
                    j.put(pre[k] + (k == 0 ? "money_wait2" : "money_wait"), yuan(a.collect));
                    j.put(pre[k] + "total_award", yuan(a.award)); j.put(pre[k] + "norepayment_interest", yuan(wait[k]));
                }
                Acct o = u.acct[0], ff = u.acct[1];
                j.put("income", yuan(o.income.add(ff.income))); j.put("tmoney_usable", yuan(o.usable.add(ff.usable)));
                j.put("money_wait", yuan(o.collect.add(ff.collect)));
                return j;
            }
            case "account/accountDetails":
            case "fengfu/ffAccountDetails": {
                if (u == null) return noLogin();
                int kind = key.startsWith("fengfu") ? 1 : 0;
                List<Log> l = new ArrayList<>();
                for (Log x : s.logs) if (x.u == u && x.kind == kind) l.add(x);
                l.sort(Comparator.comparingLong((Log x) -> x.time).reversed());
                for (Log x : page(l, r, 10)) list.add(obj("type", x.type, "money", yuan(x.money), "freeze_money", yuan(x.freeze), "addtime", sec(x.time)));
                j.put("list", list);
                return j;
            }
            case "account/redbag": {
                if (u == null) return noLogin();
                for (Red x : s.reds) if (x.u == u) list.add(obj("redid", String.valueOf(x.id), "name", x.name, "money", yuan(x.money),
                        "remark", x.remark, "end_time", sec(x.end), "status", String.valueOf(x.status)));
                j.put("list", list);
                return j;
            }
            case "user/sendRegCode": {
                String phone = r.p("phone");
                if (!phoneOk(phone)) return st(1005);
                if (s.byPhone(phone) != null) return st(1006);
                j.put("smsid", s.sendSms(phone, "reg"));
                return j;
            }
            case "user/reg": {
                // username and password arrive RSA-encrypted (the private key is not here); they are kept as opaque
                // blobs, only checked for presence, and the user is named by the phone.
                String phone = r.p("phone");
                if (!phoneOk(phone)) return st(1005);
                if (s.byPhone(phone) != null) return st(1006);
                if (blank(r.p("username"))) return st(1002);
                if (blank(r.p("password"))) return st(1007);
                int c = s.checkSms(r.p("smsid"), r.p("code"), phone, "reg");
                if (c != 0) return st(c);
                User n = s.newUser(phone, phone);
                n.pwd = r.p("password");
                JSONObject su = s.seed.getJSONObject("signup");
                credit(n, 0, su.getString("money"), now);
                credit(n, 1, su.getString("ffmoney"), now);
                s.gift(n, su.getJSONArray("redbags"), now);
                s.msg(n, su.getString("message_title"), su.getString("message"), now);
                s.lastRegistered = n;
                j.put("token", s.login(n));
                return j;
            }
            case "user/login": {
                // Sign-in stand-in: username and password arrive RSA-encrypted with a public key whose private half
                // nobody here has, so they are neither decrypted nor compared. Given both non-empty, this signs in the
                // most recently registered user, or the seeded user when nobody has registered.
                if (blank(r.p("username"))) return st(1103);
                if (blank(r.p("password"))) return st(1102);
                User n = s.lastRegistered != null ? s.lastRegistered : s.seedUser;
                return login(n);
            }
            case "user/logout":
                s.sessions.remove(r.p("token"));
                return j;
            case "user/sendRestCode": {
                String phone = r.p("phone");
                if (!phoneOk(phone)) return st(1005);
                if (s.byPhone(phone) == null) return st(1012);
                j.put("smsid", s.sendSms(phone, "reset"));
                return j;
            }
            case "user/restPassword": {
                User n = s.byPhone(r.p("phone"));
                if (n == null) return st(1005);
                if (blank(r.p("password"))) return st(1007);
                int c = s.checkSms(r.p("smsid"), r.p("code"), n.phone, "reset");
                if (c != 0) return st(c);
                n.pwd = r.p("password");
                return j;
            }
            case "user/modifyPassword": {
                // The user comes from the smsid. The old password can't be compared (RSA).
                Sms m = r.p("smsid") == null ? null : s.sms.get(r.p("smsid"));
                if (blank(r.p("password"))) return st(1102);
                if (blank(r.p("npassword"))) return st(1007);
                int c = s.checkSms(r.p("smsid"), r.p("code"), null, "reset");
                if (c != 0) return st(c);
                s.byPhone(m.phone).pwd = r.p("npassword");
                return j;
            }
            case "user/sendPayCode": {
                if (u == null) return st(1202);
                if (!u.phone.equals(r.p("phone"))) return st(1005);
                j.put("smsid", s.sendSms(u.phone, "pay"));
                return j;
            }
            case "user/paypass": {
                if (u == null) return st(1202);
                if (blank(r.p("paypass"))) return st(1007);
                int c = s.checkSms(r.p("smsid"), r.p("code"), u.phone, "pay");
                if (c != 0) return st(c);
                u.paypass = r.p("paypass");
                return j;
            }
            case "user/setGesturesPassword": {
                if (u == null) return st(1202);
                String g = r.p("g_password");
                if ("1".equals(r.p("g_status")) && !blank(g) && g.length() >= 4) { u.gStatus = 1; u.gPassword = g; }
                else if ("0".equals(r.p("g_status"))) { u.gStatus = 0; u.gPassword = null; }
                else return st(1305);
                return j;
            }
            case "app/remind": {
                if (u == null) return st(1202);
                String v = r.p("status");
                if (!"0".equals(v) && !"1".equals(v)) return st(1305);
                if ("0".equals(r.p("type"))) u.borrowStatus = v;
                else if ("1".equals(r.p("type"))) u.stationStatus = v;
                else return st(1305);
                return j;
            }
            case "user/setDeviceToken":
                if (u == null) return st(1202);
                if (blank(r.p("device_token"))) return st(1305);
                u.deviceToken = r.p("device_token");
                return j;
            case "user/email":
                if (u == null) return st(1202);
                j.put("email_status", u.emailStatus); j.put("email", u.email);
                return j;
            case "user/emailVerify": {
                if (u == null) return st(1202);
                String mail = r.p("email") == null ? "" : r.p("email").trim();
                if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return st(1402);
                for (User x : s.users) if (x != u && mail.equalsIgnoreCase(x.email)) return st(1403);
                if (now - u.emailSent < 60000) return st(1404);
                u.email = mail; u.emailStatus = 1; u.emailSent = now; u.emailKey = Store.hex(12);
                System.out.println("[mail] to " + mail + ": " + base + "/index.php?m=app&c=user&a=emailConfirm&key=" + u.emailKey);
                System.out.println("[mail] bounce of " + mail + ": " + base + "/index.php?m=app&c=user&a=emailBounce&email="
                        + URLEncoder.encode(mail, StandardCharsets.UTF_8));
                return j;
            }
            case "user/vip":
            case "user/vipVerify": {
                if (u == null) return noLogin();
                JSONArray kefu = s.seed.getJSONArray("kefu");
                if (key.endsWith("Verify")) {
                    int id;
                    try { id = Integer.parseInt(r.p("customer")); } catch (Exception e) { return st(1405); }
                    boolean found = false;
                    for (Object o : kefu) found |= ((JSONObject) o).getIntValue("customer_id") == id;
                    if (!found) return st(1405);
                    if (!invested(u)) return st(1407);
                    if (u.vipStatus == 1 || u.vipStatus == 2) return st(1463);
                    u.vipStatus = 1; u.customer = id;
                    System.out.println("[staff] VIP review: " + base + "/index.php?m=app&c=user&a=vipReview&phone=" + u.phone + "&pass=1");
                }
                j.put("vip_status", u.vipStatus); j.put("customer", u.customer); j.put("tel", s.seed.getString("hotline"));
                for (Object o : kefu) {
                    JSONObject k = ((JSONObject) o).clone();
                    k.put("head_img", abs(k.getString("head_img")));
                    list.add(k);
                }
                j.put("kefu", list);
                return j;
            }
            case "user/avatarUpload": {
                j.put("avatar", "");
                if (u == null) { j.put("status", 1202); return j; }
                byte[] img = r.files.get("upfile");
                if (img == null || img.length == 0) { j.put("status", 1305); return j; }
                String name = "u" + u.id + "-" + (++s.seq) + ".png";
                s.files.put(name, img);
                u.avatar = base + "/avatar/" + name;
                j.put("avatar", u.avatar);
                return j;
            }
            case "app/msgList": {
                if (u == null) return noLogin();
                List<Msg> l = new ArrayList<>();
                int unread = 0;
                for (Msg m : s.msgs) if (m.u == u && !m.deleted) { l.add(m); if (!m.read) unread++; }
                l.sort(Comparator.comparingLong((Msg m) -> m.time).reversed());
                for (Msg m : page(l, r, 10)) list.add(msg(m, true));
                j.put("number", unread);
                j.put("list", list);
                return j;
            }
            case "app/msgDetails":
            case "app/delete":
            case "app/mark": {
                if (u == null) return st(1202);
                Msg m = null;
                for (Msg x : s.msgs) if (x.u == u && !x.deleted && String.valueOf(x.id).equals(r.p("mid"))) m = x;
                if (m == null) return st(1305);
                if (key.endsWith("delete")) m.deleted = true;
                else if (key.endsWith("mark")) m.read = !m.read;
                else { m.read = true; j.putAll(msg(m, false)); }
                return j;
            }
            case "tender/autoList": {
                if (u == null) return noLogin();
                String trust = "1".equals(r.p("trust")) ? "1" : "0";
                j.put("is_sign", u.isSign);
                for (Auto a : s.autos) if (a.u == u && a.trust.equals(trust)) list.add(obj("autoid", String.valueOf(a.id),
                        "min_account", a.min, "tender_account", a.tender, "timelimit", a.timelimit, "validity_start", a.start, "validity_end", a.end));
                j.put("list", list);
                return j;
            }
            case "tender/autoAdd":
            case "tender/autoEdit":
                return autoSave(u, r, key.endsWith("Edit"));
            case "tender/autoDel":
            case "tender/autoDetail": {
                if (u == null) return st(1202);
                Auto a = auto(u, r.p("autoid"));
                if (a == null) return st(1305);
                if (key.endsWith("Del")) { s.autos.remove(a); return j; }
                int sort = 0, real = 0;
                for (Auto x : s.autos) if (x.trust.equals(a.trust) && x.id <= a.id) { sort++; if ("1".equals(x.enabled)) real++; }
                return obj("status", 0, "autoid", String.valueOf(a.id), "min_account", a.min, "tender_account", a.tender,
                        "borrow_style", a.style, "borrow_type", a.type, "timelimit", a.timelimit, "validity_start", a.start,
                        "validity_end", a.end, "enabled", a.enabled, "sort", String.valueOf(sort),
                        "real_sort", "1".equals(a.enabled) ? String.valueOf(real) : "0", "borrow_trust", a.trust);
            }
            default:
                return null;
        }
    }

    void credit(User u, int kind, String amount, long now) {
        BigDecimal v = num(String.valueOf(amount));
        if (v != null && v.signum() > 0) s.move(u, kind, v.setScale(2, RoundingMode.HALF_UP), Store.Z, Store.Z, "注册体验金", now);
    }

    JSONObject msg(Msg m, boolean row) {
        JSONObject o = obj("mid", String.valueOf(m.id), "title", m.title, "content", m.content, "addtime", sec(m.time));
        if (row) o.put("status", m.read ? "1" : "0");
        return o;
    }

    Auto auto(User u, String id) {
        for (Auto a : s.autos) if (a.u == u && String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    JSONObject autoSave(User u, Req r, boolean edit) {
        if (u == null) return st(1202);
        Auto a = edit ? auto(u, r.p("autoid")) : new Auto();
        if (a == null) return st(1305);
        String trust = edit ? a.trust : "1".equals(r.p("borrow_trust")) ? "1" : "0";
        BigDecimal min = num(String.valueOf(r.p("min_account"))), max = num(String.valueOf(r.p("tender_account")));
        if (min == null || max == null || min.compareTo(BigDecimal.valueOf(50)) < 0 || max.compareTo(min) < 0
                || min.scale() > 2 || max.scale() > 2) return st(1408);
        String tl = r.p("timelimit");
        if (!Arrays.asList("1", "3", "6", "12").contains(tl) || !Arrays.asList("0", "1", "3").contains(r.p("borrow_style"))
                || !Arrays.asList("0", "1", "2").contains(r.p("borrow_type"))) return st(1305);
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        d.setLenient(false);
        try {
            Date from = d.parse(r.p("validity_start")), to = d.parse(r.p("validity_end"));
            if (to.before(from) || to.before(d.parse(d.format(new Date())))) return st(1305);
        } catch (Exception e) {
            return st(1305);
        }
        int same = 0;
        for (Auto x : s.autos) if (x != a && x.u == u && x.trust.equals(trust) && x.timelimit.equals(tl)) same++;
        if (same >= 2) return st(1409);
        a.u = u; a.trust = trust; a.min = yuan(min); a.tender = yuan(max); a.timelimit = tl;
        a.start = r.p("validity_start"); a.end = r.p("validity_end"); a.style = r.p("borrow_style");
        a.type = r.p("borrow_type"); a.enabled = "1".equals(r.p("enabled")) ? "1" : "0";
        if (!edit) { a.id = ++s.seq; s.autos.add(a); }
        return st(0);
    }
}
