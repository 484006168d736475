// Lending server stand-in: the HTML pages the app opens in its WebView (api.md section 3); recharge and cash-out are
// billing stand-ins that move no money.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import stubserver.LendingServer.Req;
import stubserver.Store.Bid;
import stubserver.Store.Red;
import stubserver.Store.Tender;
import stubserver.Store.User;

class Pages {
    final Api api;
    final Store s;

    Pages(Api api) { this.api = api; this.s = api.s; }

    static String esc(Object v) {
        return v == null ? "" : String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String form(String key, Req r, String inner, String button, String... hidden) {
        String[] ca = key.split("/");
        StringBuilder sb = new StringBuilder("<form method=\"post\" action=\"index.php?m=app&amp;c=" + ca[0] + "&amp;a=" + ca[1] + "\">");
        sb.append("<input type=\"hidden\" name=\"token\" value=\"").append(esc(r.p("token"))).append("\">");
        for (String h : hidden) sb.append("<input type=\"hidden\" name=\"").append(h).append("\" value=\"").append(esc(r.p(h))).append("\">");
        return sb + inner + "<p><button type=\"submit\">" + button + "</button></p></form>";
    }

    static String rows(String... kv) {
        StringBuilder sb = new StringBuilder("<table>");
        for (int i = 0; i < kv.length; i += 2) sb.append("<tr><td>").append(esc(kv[i])).append("</td><td>").append(esc(kv[i + 1])).append("</td></tr>");
        return sb.append("</table>").toString();
    }

    static String why(JSONObject e) {
        switch (e.getIntValue("status")) {
            case 1303: return "尚未实名认证";
            case 1306: return "定向密码错误";
            case 1307: return e.getString("error");
            default: return "参数错误";
        }
    }

    String text(String k) { return "<p>" + esc(s.seed.getJSONObject("pages").getString(k)).replace("\n", "</p><p>") + "</p>"; }

    String page(String key, Req r) {
        boolean post = "POST".equals(r.method);
        switch (key) {
            case "app/regProtocol": return html("注册协议", text("regProtocol"));
            case "app/about": return html("关于我们", text("about"));
            case "app/guarantee": return html("安全保障", text("guarantee"));
            case "borrow/page": return bidTab(s.bid(r.p("bid")), r.p("tab"));
            case "user/emailConfirm":
                for (User x : s.users) if (x.emailKey != null && x.emailKey.equals(r.p("key")) && x.emailStatus == 1) {
                    x.emailStatus = 2;
                    return html("邮箱认证成功", "<p>" + esc(x.email) + " 已通过认证。</p>");
                }
                return html("链接无效", "<p>认证链接无效或已使用。</p>");
            case "user/emailBounce":
                for (User x : s.users) if (x.emailStatus == 1 && x.email.equalsIgnoreCase(r.p("email"))) {
                    x.emailStatus = 3;
                    return html("邮件退信", "<p>" + esc(x.email) + " 投递失败,认证未通过。</p>");
                }
                return html("链接无效", "<p>没有待认证的该邮箱。</p>");
            case "user/vipReview": {
                User x = s.byPhone(r.p("phone"));
                if (x == null || x.vipStatus != 1) return html("链接无效", "<p>没有待审核的VIP申请。</p>");
                x.vipStatus = "1".equals(r.p("pass")) ? 2 : 3;
                return html("VIP审核", "<p>" + esc(x.phone) + (x.vipStatus == 2 ? " 审核通过" : " 审核未通过") + "</p>");
            }
            case "fengfu/tenderDeal":
                if (!"1".equals(r.p("showpage"))) return null;
                break;
            case "user/real": case "app/feedback": case "fengfu/autoSign": case "fengfu/tenderConfirm":
            case "account/recharge": case "fengfu/recharge": case "account/cash": case "fengfu/cash":
                break;
            default:
                return null;
        }
        User u = api.me(r);
        if (u == null) return html("登录信息异常", "<p>登录信息异常,请重新登录。</p>");
        switch (key) {
            case "account/recharge":
            case "fengfu/recharge":
                return html(key.startsWith("f") ? "存管账户充值" : "账户充值",
                        "<p>支付通道在此环境不可用：充值未支付，账户余额未变动。</p>");
            case "account/cash":
            case "fengfu/cash":
                return html(key.startsWith("f") ? "存管账户提现" : "账户提现",
                        "<p>支付通道在此环境不可用：提现未受理，账户余额未变动。</p>");
            case "user/real": {
                if (u.real) return html("实名认证", "<p>已完成实名认证：" + esc(u.realname) + "</p>");
                String err = "";
                if (post) {
                    String name = r.p("realname"), idno = r.p("idno");
                    if (!Api.blank(name) && idno != null && idno.matches("\\d{17}[\\dXx]")) {
                        u.real = true; u.realname = name.trim(); u.idno = idno;
                        return html("实名认证成功", "<p>" + esc(u.realname) + "，您已完成实名认证。</p>");
                    }
                    err = "<p style=\"color:red\">请填写真实姓名和18位身份证号码</p>";
                }
                return html("实名认证", err + form(key, r, "<p>真实姓名 <input name=\"realname\"></p><p>身份证号 <input name=\"idno\"></p>", "提交认证"));
            }
            case "app/feedback":
                if (post && !Api.blank(r.p("content"))) {
                    s.feedback.add(u.id + "\t" + System.currentTimeMillis() + "\t" + r.p("content").trim());
                    return html("提交成功", "<p>感谢您的建议，我们会尽快处理。</p>");
                }
                return html("意见反馈", form(key, r, "<p><textarea name=\"content\" rows=\"6\" cols=\"32\"></textarea></p>", "提交"));
            case "fengfu/autoSign":
                if (post || u.isSign == 1) {
                    u.isSign = 1;
                    return html("签约成功", "<p>存管账户自动投标授权已开通。</p>");
                }
                return html("自动投标支付签约", "<p>授权平台按您的自动投标设置从存管账户投标。</p>" + form(key, r, "", "确认签约"));
            default: {
                JSONObject e = api.check(u, r, true);
                if (e != null) return html("投标失败", "<p>" + esc(why(e)) + "</p>");
                Bid b = s.bid(r.p("bid"));
                if (key.endsWith("tenderConfirm")) {
                    if (!post) return null;
                    api.book(u, r);
                    return html("投标成功", "<p>您已成功投资《" + esc(b.title) + "》" + esc(r.p("money")) + "元。</p>");
                }
                Red red = api.red(u, r.p("redid"));
                java.math.BigDecimal amt = Api.num(r.p("money"));
                return html("存管投标确认", rows("项目", b.title, "投资金额", Api.yuan(amt) + "元", "红包抵扣",
                        red == null ? "无" : Api.yuan(red.money) + "元", "实际支付", Api.yuan(red == null ? amt : amt.subtract(red.money)) + "元")
                        + form("fengfu/tenderConfirm", r, "", "确认投标", "bid", "money", "pwd", "redid"));
            }
        }
    }

    String bidTab(Bid b, String tab) {
        if (b == null) return html("标的不存在", "");
        if ("verify".equals(tab)) {
            StringBuilder sb = new StringBuilder(String.valueOf(b.verify.getString("verify_remark")));
            if (b.verify.getJSONArray("big_img") != null)
                for (Object o : b.verify.getJSONArray("big_img")) sb.append("<p><img width=\"100%\" src=\"").append(esc(api.abs((String) o))).append("\"></p>");
            return html("风控审核", sb.toString());
        }
        if ("record".equals(tab)) {
            StringBuilder sb = new StringBuilder("<table><tr><th>投资人</th><th>金额(元)</th><th>时间</th></tr>");
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (Tender t : s.tenders) if (t.b == b) sb.append("<tr><td>").append(t.u.phone.substring(0, 3)).append("****")
                    .append(t.u.phone.substring(7)).append("</td><td>").append(Api.yuan(t.amount)).append("</td><td>")
                    .append(fmt.format(new Date(t.time))).append("</td></tr>");
            return html("投标记录", sb.append("</table>").toString());
        }
        String[] states = {"", "", "投标中", "满标复审中", "", "已流标", "还款中", "还款完成"};
        return html("项目详情", rows("项目名称", b.title, "项目编号", b.number, "借款金额", Api.yuan(b.account) + "元",
                "年化利率", b.apr + "%", "借款期限", b.timeLimit + ("1".equals(b.isDatetype) ? "天" : "个月"),
                "还款方式", "0".equals(b.style) ? "等额本息" : "按月付息,到期还本",
                "剩余可投", Api.yuan(b.account.subtract(b.raised)) + "元", "状态", states[b.state]) + "<p>" + esc(b.description) + "</p>");
    }
}
