// Lending server stand-in: in-memory state, seed loading and the money rules (tenders, review, repayment).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all lending data in memory and applies the money rules to it. The constructor loads bids
 * and one user from the seed JSON, then funds that user's two accounts. It also books the seeded
 * tenders through book, gives red envelopes and messages, and finishes with a tick. Every record
 * takes its id from the one shared seq counter. book takes the tender amount less any red envelope
 * from usable money and freezes the full amount. It adds the award and the scheduled interest as
 * expected income, and moves a bid that is now full from state 2 to 3 with a review time. Nothing
 * runs on a timer: tick settles only what is due at the moment it is called. It expires red
 * envelopes and releases the frozen money of unfilled bids whose end has passed. Reviewed bids
 * become state 6, with repayment plans and frozen money moved to collect. Due plans are then paid
 * out, and a bid goes to state 7 after its last due date.
 */
class Store {
    static final BigDecimal Z = BigDecimal.ZERO.setScale(2);
    static final long DAY = 86400000L;
    static final SecureRandom RND = new SecureRandom();

    static class Acct { BigDecimal usable = Z, frozen = Z, collect = Z, award = Z, income = Z; }
    static class User {
        int id; String phone, username, pwd, paypass, realname, idno, avatar = "", gPassword, email = "", emailKey, deviceToken;
        String borrowStatus = "0", stationStatus = "0"; boolean real;
        int gStatus, emailStatus, vipStatus, customer, isSign; long emailSent;
        final Acct[] acct = {new Acct(), new Acct()};
    }
    static class Bid {
        String bid, number, title, pwd, apr, aprAdd, award, style, timeLimit, isDatetype, description;
        int type, state = 2; List<Integer> borrowType; BigDecimal account, raised, lowest, most;
        long end, review; boolean recommended, novice; JSONObject verify;
    }
    static class Tender { int id; User u; Bid b; BigDecimal amount, pay, income; long time; Red red; }
    static class Plan { Tender t; int n, total; BigDecimal capital, interest; long due; boolean paid; }
    static class Red { int id; User u; String name, remark; BigDecimal money, min; long end; int status = 1; }
    static class Msg { int id; User u; String title, content; long time; boolean read, deleted; }
    static class Auto { int id; User u; String trust, min, tender, timelimit, start, end, style, type, enabled; }
    static class Sms { String id, phone, purpose, code; long expires; boolean used; }
    static class Log { User u; int kind; String type; BigDecimal money, freeze; long time; }

    final JSONObject seed;
    final long reviewMs;
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final List<Tender> tenders = new ArrayList<>();
    final List<Plan> plans = new ArrayList<>();
    final List<Red> reds = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Auto> autos = new ArrayList<>();
    final List<Log> logs = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int seq;
    User seedUser, lastRegistered;

    Store(JSONObject s) {
        seed = s;
        long now = System.currentTimeMillis();
        reviewMs = s.getLongValue("review_seconds") * 1000;
        for (Object o : s.getJSONArray("bids")) {
            JSONObject j = (JSONObject) o;
            Bid b = new Bid();
            b.bid = j.getString("bid"); b.number = j.getString("number"); b.title = j.getString("title");
            b.pwd = j.getString("pwd") == null ? "" : j.getString("pwd"); b.apr = j.getString("apr");
            b.aprAdd = str(j, "apr_add", "0"); b.award = str(j, "award", "0"); b.style = j.getString("style");
            b.timeLimit = j.getString("time_limit"); b.isDatetype = str(j, "is_datetype", "0");
            b.description = str(j, "description", ""); b.type = j.getIntValue("type");
            b.borrowType = j.getJSONArray("borrow_type").toJavaList(Integer.class);
            b.account = money(j.getString("account")); b.raised = money(str(j, "raised", "0"));
            b.lowest = money(str(j, "lowest_account", "0")); b.most = money(str(j, "most_account", "0"));
            b.end = now + (long) (j.getDoubleValue("end_days") * DAY);
            b.recommended = j.getBooleanValue("recommended"); b.novice = j.getBooleanValue("novice");
            b.verify = j.getJSONObject("verify") == null ? new JSONObject() : j.getJSONObject("verify");
            bids.add(b);
        }
        JSONObject ju = s.getJSONObject("user");
        long t0 = now - ju.getLongValue("days_ago") * DAY;
        User u = newUser(ju.getString("phone"), ju.getString("username"));
        u.real = true; u.realname = ju.getString("realname"); u.idno = ju.getString("idno"); u.paypass = "seeded";
        move(u, 0, money(ju.getString("money")), Z, Z, "充值", t0);
        move(u, 1, money(ju.getString("ffmoney")), Z, Z, "充值", t0);
        for (Object o : ju.getJSONArray("tenders")) {
            JSONObject j = (JSONObject) o;
            book(u, bid(j.getString("bid")), money(j.getString("amount")), null, now - j.getLongValue("days_ago") * DAY);
        }
        for (Object o : s.getJSONArray("bids")) {
            JSONObject j = (JSONObject) o; Bid b = bid(j.getString("bid"));
            if (b.state == 2 && b.raised.compareTo(b.account) >= 0) { b.state = 3; b.review = now + reviewMs; }
            if (j.containsKey("review_days_ago") && b.state == 3) b.review = now - (long) (j.getDoubleValue("review_days_ago") * DAY);
        }
        gift(u, ju.getJSONArray("redbags"), now);
        for (Object o : ju.getJSONArray("messages")) {
            JSONObject j = (JSONObject) o;
            msg(u, j.getString("title"), j.getString("content"), now - j.getLongValue("days_ago") * DAY);
        }
        seedUser = u;
        tick();
    }

    static String str(JSONObject j, String k, String d) { return j.getString(k) == null ? d : j.getString(k); }
    static BigDecimal money(String v) { return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP); }
    static BigDecimal money(double d) { return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP); }
    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RND.nextInt(256)));
        return sb.toString();
    }
    static int kind(Bid b) { return b.type >= 3 ? 1 : 0; }

    User newUser(String phone, String username) {
        User u = new User();
        u.id = ++seq; u.phone = phone; u.username = username;
        users.add(u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    Bid bid(String id) {
        for (Bid b : bids) if (b.bid.equals(id)) return b;
        return null;
    }

    String login(User u) {
        String t = hex(16);
        sessions.put(t, u);
        return t;
    }

    void gift(User u, JSONArray list, long now) {
        if (list == null) return;
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            Red r = new Red();
            r.id = ++seq; r.u = u; r.name = j.getString("name"); r.remark = j.getString("remark");
            r.money = money(j.getString("money")); r.min = money(j.getString("min_tender"));
            r.end = now + j.getLongValue("days") * DAY;
            reds.add(r);
        }
    }

    void msg(User u, String title, String content, long t) {
        Msg m = new Msg();
        m.id = ++seq; m.u = u; m.title = title; m.content = content; m.time = t;
        msgs.add(m);
    }

    void move(User u, int kind, BigDecimal usable, BigDecimal frozen, BigDecimal collect, String type, long t) {
        Acct a = u.acct[kind];
        a.usable = a.usable.add(usable); a.frozen = a.frozen.add(frozen); a.collect = a.collect.add(collect);
        Log l = new Log();
        l.u = u; l.kind = kind; l.type = type; l.money = usable; l.freeze = frozen; l.time = t;
        logs.add(l);
    }

    /** Sends an SMS code; the log line stands in for the SMS gateway. */
    String sendSms(String phone, String purpose) {
        Sms s = new Sms();
        s.id = hex(8); s.phone = phone; s.purpose = purpose;
        s.code = String.format("%06d", RND.nextInt(1000000));
        s.expires = System.currentTimeMillis() + 600000;
        sms.put(s.id, s);
        lastCode.put(phone, s.code);
        System.out.println("[sms] to " + phone + ": code " + s.code + " (smsid " + s.id + ", " + purpose + ")");
        return s.id;
    }

    int checkSms(String id, String code, String phone, String purpose) {
        Sms s = id == null ? null : sms.get(id);
        if (s == null || !s.purpose.equals(purpose) || phone != null && !phone.equals(s.phone) || !s.code.equals(code)) return 1011;
        if (s.used || s.expires < System.currentTimeMillis()) return 1010;
        s.used = true;
        return 0;
    }

    /** Per period {capital, interest}: style 0 equal instalments, others monthly interest with principal at the end. */
    static List<BigDecimal[]> schedule(Bid b, BigDecimal amt) {
        List<BigDecimal[]> r = new ArrayList<>();
        int n = Integer.parseInt(b.timeLimit);
        double apr = Double.parseDouble(b.apr) / 100, i = apr / 12;
        if ("1".equals(b.isDatetype)) {
            r.add(new BigDecimal[]{amt, money(amt.doubleValue() * apr * n / 365)});
            return r;
        }
        double pay = i == 0 ? amt.doubleValue() / n : amt.doubleValue() * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1);
        BigDecimal left = amt;
        for (int k = 1; k <= n; k++) {
            BigDecimal in = money(left.doubleValue() * i);
            BigDecimal cap = k == n ? left : "0".equals(b.style) ? money(pay).subtract(in) : Z;
            left = left.subtract(cap);
            r.add(new BigDecimal[]{cap, in});
        }
        return r;
    }

    long due(Bid b, int k) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(b.review);
        if ("1".equals(b.isDatetype)) c.add(Calendar.DATE, Integer.parseInt(b.timeLimit));
        else c.add(Calendar.MONTH, k);
        return c.getTimeInMillis();
    }

    BigDecimal awardOf(Bid b, BigDecimal amt) { return money(amt.doubleValue() * Double.parseDouble(b.award) / 100); }

    Tender book(User u, Bid b, BigDecimal amt, Red red, long t) {
        amt = amt.setScale(2, RoundingMode.HALF_UP);
        Tender x = new Tender();
        x.id = ++seq; x.u = u; x.b = b; x.amount = amt; x.red = red; x.time = t;
        x.pay = red == null ? amt : amt.subtract(red.money);
        BigDecimal inc = awardOf(b, amt);
        for (BigDecimal[] p : schedule(b, amt)) inc = inc.add(p[1]);
        x.income = inc;
        if (red != null) red.status = 2;
        move(u, kind(b), x.pay.negate(), amt, Z, red == null ? "投标冻结" : "投标冻结(红包抵扣" + red.money + ")", t);
        b.raised = b.raised.add(amt);
        tenders.add(x);
        if (b.raised.compareTo(b.account) >= 0) { b.state = 3; b.review = t + reviewMs; }
        msg(u, "投标成功", "您已成功投资《" + b.title + "》" + amt + "元。", t);
        return x;
    }

    /** Applies what time has made due: expiry of bids and red envelopes, review, repayments. */
    void tick() {
        long now = System.currentTimeMillis();
        for (Red r : reds) if (r.status == 1 && r.end <= now) r.status = 3;
        for (Bid b : bids) {
            int k = kind(b);
            if (b.state == 2 && b.end <= now) {
                b.state = 5;
                for (Tender x : tenders) if (x.b == b) {
                    move(x.u, k, x.pay, x.amount.negate(), Z, "流标解冻", b.end);
                    if (x.red != null && x.red.end > now) x.red.status = 1;
                    msg(x.u, "流标通知", "您投资的《" + b.title + "》已流标，" + x.pay + "元已解冻。", b.end);
                }
            }
            if (b.state == 3 && b.review <= now) {
                b.state = 6;
                for (Tender x : tenders) if (x.b == b) {
                    List<BigDecimal[]> s = schedule(b, x.amount);
                    BigDecimal sum = Z;
                    for (int n = 1; n <= s.size(); n++) {
                        Plan p = new Plan();
                        p.t = x; p.n = n; p.total = s.size(); p.capital = s.get(n - 1)[0]; p.interest = s.get(n - 1)[1];
                        p.due = due(b, n);
                        plans.add(p);
                        sum = sum.add(p.capital).add(p.interest);
                    }
                    move(x.u, k, Z, x.amount.negate(), sum, "复审通过,冻结转待收", b.review);
                    BigDecimal aw = awardOf(b, x.amount);
                    if (aw.signum() > 0) {
                        move(x.u, k, aw, Z, Z, "投标奖励", b.review);
                        x.u.acct[k].award = x.u.acct[k].award.add(aw);
                        x.u.acct[k].income = x.u.acct[k].income.add(aw);
                    }
                    msg(x.u, "复审通过", "您投资的《" + b.title + "》已满标复审通过，开始计息。", b.review);
                }
            }
            if (b.state == 6) {
                for (Plan p : plans) if (p.t.b == b && !p.paid && p.due <= now) {
                    p.paid = true;
                    BigDecimal s = p.capital.add(p.interest);
                    move(p.t.u, k, s, Z, s.negate(), "回款", p.due);
                    p.t.u.acct[k].income = p.t.u.acct[k].income.add(p.interest);
                }
                if (due(b, Integer.parseInt(b.timeLimit)) <= now) b.state = 7;
            }
        }
    }
}
