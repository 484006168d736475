/*
 * Drives the investing screen from a bid's detail page and checks the result on the server through
 * its tender call. Users are readied on the server before the UI is used. A trade password is set
 * only when asked, and the tests on bids 1004 and 1005 skip it and type no trade password. Helpers
 * borrowed from BidDetailActivityTest open detail screens, wait for their loaded button and read
 * the app's custom toasts.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.bean.BidBean;
import com.branomex.config.AppState;
import com.branomex.util.CommonUtils;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;

public class BidActivityTest extends AppTestBase {

    /** Logs in; the user then sets a trade password and passes real-name checks on the server, as the app's own pages do. */
    private static void logInReadyToInvest(boolean payPassword) throws IOException {
        logIn();
        // This runs after logIn, which fills AppState.pendingValue and the stored phone.
        String token = AppState.pendingValue, phone = CommonUtils.getLoginInfo().getPhone();
        if (payPassword) {
            // The smsid from the send call is paired with the code the server last sent to this
            // phone, and together they confirm the new trade password.
            String smsid = JSON.parseObject(call("/index.php?m=app&c=user&a=sendPayCode&phone=" + phone + "&token=" + token, null)).getString("smsid");
            call("/index.php?m=app&c=user&a=paypass", "token=" + token + "&paypass=blob&smsid=" + smsid + "&code=" + server.lastSmsCode(phone));
        }
        call("/index.php?m=app&c=user&a=real", "token=" + token + "&realname=Li&idno=11010519491231002X");
    }

    private static JSONObject tenderInfo(String bid) throws IOException {
        return JSON.parseObject(call("/index.php?m=app&c=borrow&a=tender&token=" + AppState.pendingValue + "&bid=" + bid, null));
    }

    /** Opens the bid's detail screen and taps its invest button; returns the bid screen it opens, loaded. */
    private static BidActivity investFrom(BidDetailActivity d) {
        BidDetailActivityTest.waitForButton(d, "立即投标");
        tap(d, R.id.bid_button);
        BidActivity b = start(BidActivity.class, nextStarted());
        // bidDetail is set once the bid screen has its data, so amounts typed afterwards are
        // checked against loaded limits and balance.
        waitFor(() -> b.bidDetail != null);
        return b;
    }

    private static void submit(BidActivity b, String amount, String tradePassword) {
        type(b, R.id.bid_invest_money, amount);
        type(b, R.id.bid_trade_psw, tradePassword);
        tap(b, R.id.bid_invest_now_btn);
    }

    private static void tapRow(RedEnvelopeChooseActivity c, int position) {
        RecyclerView list = c.findViewById(R.id.red_choose_list);
        // The position is an adapter position, and the row must already be laid out, or the view
        // holder is null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void anOrdinaryInvestmentMovesTheMoneyAndTheDetailShowsIt() throws Exception {
        logInReadyToInvest(true);
        String surplus = tenderInfo("1002").getString("surplus");
        BidDetailActivity d = BidDetailActivityTest.open("1002");
        BidActivity b = investFrom(d);
        // The sign-up credit of 10000 is the whole usable balance before the first investment.
        assertEquals("可用余额：10000.00元", text(b, R.id.bid_canuse_money));

        submit(b, "1000", "123456");
        BidDetailActivityTest.waitForAppToast("投标成功");
        assertTrue(b.isFinishing());
        JSONObject after = tenderInfo("1002");
        assertEquals("9000.00", after.getString("money_usable"));
        // Surplus is the bid's remaining amount. It arrives as text and is compared as a double
        // within 0.001 after subtracting the 1000 invested.
        assertEquals(Double.parseDouble(surplus) - 1000, after.getDoubleValue("surplus"), 0.001);
        // The detail screen, still open under the finished bid screen, reloads and its button now
        // offers to invest again.
        BidDetailActivityTest.waitForButton(d, "继续投标");
    }

    @Test
    public void aCustodialInvestmentWithARedEnvelopeOpensThePaymentPage() throws Exception {
        logInReadyToInvest(false);
        String surplus = tenderInfo("1004").getString("surplus");
        BidActivity b = investFrom(BidDetailActivityTest.open("1004"));
        type(b, R.id.bid_invest_money, "1000");
        tap(b, R.id.bid_layout_my_red_envelope);
        RedEnvelopeChooseActivity c = start(RedEnvelopeChooseActivity.class, nextStarted());
        // Row 1 holds an envelope of 20, so the 1000 tender costs 1000 - 20 = 980.
        tapRow(c, 1);
        tap(c, R.id.new_red_selected_btn);
        assertEquals("使用20.00元红包", text(b, R.id.tv_bid_red_envelope));
        assertEquals("980.00元", text(b, R.id.tv_bid_real_pay));

        tap(b, R.id.bid_invest_now_btn);
        waitFor(() -> b.isFinishing());
        Intent web = nextStarted();
        assertEquals("托管投标", web.getStringExtra("title"));
        String url = web.getStringExtra("url").substring(server.baseUrl().length());
        // The URL only renders the payment page. The tender itself is recorded when the test makes
        // the confirm call with the same bid, amount and envelope.
        assertTrue(url.endsWith("&showpage=1"));
        String page = call(url, null);
        assertTrue(page.contains("980.00元"));
        // The envelope id is the run of digits after "redid=" in the URL.
        String redid = url.replaceAll(".*redid=(\\d+).*", "$1");
        call("/index.php?m=app&c=fengfu&a=tenderConfirm", "token=" + AppState.pendingValue + "&bid=1004&money=1000&pwd=&redid=" + redid);
        JSONObject after = tenderInfo("1004");
        // Usable balance drops by the 980 actually paid: 10000 - 980 = 9020. Afterwards redbag
        // holds one envelope.
        assertEquals("9020.00", after.getString("money_usable"));
        assertEquals(Double.parseDouble(surplus) - 1000, after.getDoubleValue("surplus"), 0.001);
        assertEquals(1, after.getJSONArray("redbag").size());
    }

    @Test
    public void aDirectedCustodialInvestmentKeepsItsPasswordOutOfTheUrls() throws Exception {
        logInReadyToInvest(false);
        BidActivity b = investFrom(BidDetailActivityTest.open("1005"));
        type(b, R.id.bid_invest_money, "1000");
        type(b, R.id.bid_redirect_psw, "6666");
        tap(b, R.id.bid_invest_now_btn);
        waitFor(() -> b.isFinishing());
        Intent web = nextStarted();
        String url = web.getStringExtra("url");
        // The directed password must not appear in the URL. The page still loads when the intent's
        // post body is sent with it.
        assertFalse(url.contains("6666"));
        assertTrue(call(url.substring(server.baseUrl().length()), web.getStringExtra("post")).contains("存管投标确认"));
        // The web screen must also start from this intent without failing.
        start(WebBrowserActivity.class, web);
    }

    @Test
    public void anEnvelopeNeedsAnAmountAndItsMinimumAndCanBeSkipped() throws Exception {
        logInReadyToInvest(false);
        BidActivity b = investFrom(BidDetailActivityTest.open("1004"));
        tap(b, R.id.bid_layout_my_red_envelope);
        // Tapping the envelope row before entering an amount only toasts.
        BidDetailActivityTest.waitForAppToast("请输入有效的投资金额");
        type(b, R.id.bid_invest_money, "1000");
        tap(b, R.id.bid_layout_my_red_envelope);
        RedEnvelopeChooseActivity c = start(RedEnvelopeChooseActivity.class, nextStarted());
        // Row 2 fails its use condition for a 1000 tender. The old-selection button then closes
        // the chooser with no envelope, leaving the full 1000 to pay.
        tapRow(c, 2);
        BidDetailActivityTest.waitForAppToast("没有达到使用条件哟");
        tap(c, R.id.old_red_selected_btn);
        assertTrue(c.isFinishing());
        assertEquals("使用0.00元红包", text(b, R.id.tv_bid_red_envelope));
        assertEquals("1000.00元", text(b, R.id.tv_bid_real_pay));
    }

    @Test
    public void theAmountAndTradePasswordAreCheckedBeforeSending() throws Exception {
        logIn();
        BidActivity b = investFrom(BidDetailActivityTest.open("1002"));
        // The checks run in this order: an empty amount, an unparsable one, one below the 100
        // minimum, one above the 10000 balance, and then a missing trade password. None of them
        // finishes the screen.
        submit(b, "", "");
        BidDetailActivityTest.waitForAppToast("请填写投资金额");
        submit(b, ".", "");
        BidDetailActivityTest.waitForAppToast("金额数字不符合规范,请联系客服");
        submit(b, "50", "");
        BidDetailActivityTest.waitForAppToast("投资金额不能低于100.0元");
        submit(b, "10001", "");
        BidDetailActivityTest.waitForAppToast("余额不足");
        submit(b, "500", "");
        BidDetailActivityTest.waitForAppToast("请输入交易密码");
        assertFalse(b.isFinishing());
    }

    @Test
    public void aScrolledEnvelopeListShowsEachRowsOwnCents() {
        ArrayList<BidBean.RedbagBean> bags = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Four envelopes of 20.50 and four whole ones of 30 are built from JSON, so whole and
            // fractional amounts are mixed across the list.
            bags.add(JSON.parseObject("{redid:'" + i + "',money:'" + (i < 4 ? "20.50" : "30") + "',min_tender:'0',remark:'',end_time:'0'}", BidBean.RedbagBean.class));
        }
        RedEnvelopeChooseActivity c = start(RedEnvelopeChooseActivity.class, new Intent().putParcelableArrayListExtra("key_intent_jump_base_data", bags));
        RecyclerView list = c.findViewById(R.id.red_choose_list);
        for (int k = 0; k < 10; k++) {
            list.scrollBy(0, 100);
        }
        // After scrolling, the row at position 8 shows an envelope of 30. Its cents view must be
        // empty even if the view it reuses showed a 20.50 envelope.
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tv_decimal)).getText().toString());
    }

    @Test
    public void aBidScreenWithoutTypeCloses() {
        // Only the bid is passed and no type, so the screen toasts and finishes.
        BidActivity b = start(BidActivity.class, new Intent().putExtra("key_intent_jump_base_data", "1002"));
        BidDetailActivityTest.waitForAppToast("请检查:1.bid非法！检查传入的bid参数值,2.标类型参数(type)");
        assertTrue(b.isFinishing());
    }

    @Test
    public void withoutATradePasswordTheServerSendsTheUserToSetOne() throws Exception {
        logIn();
        submit(investFrom(BidDetailActivityTest.open("1002")), "500", "123456");
        BidDetailActivityTest.waitForAppToast("没有设置交易密码,请先设置交易密码");
        // Besides the toast, the server's refusal starts the trade-password screen.
        assertEquals(SetTradePswActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutRealNameTheServerSendsTheUserToItsPage() throws Exception {
        logIn();
        BidActivity b = investFrom(BidDetailActivityTest.open("1004"));
        type(b, R.id.bid_invest_money, "500");
        tap(b, R.id.bid_invest_now_btn);
        BidDetailActivityTest.waitForAppToast("没有实名认证,请先实名认证");
        Intent web = nextStarted();
        assertEquals("实名认证", web.getStringExtra("title"));
        // The web screen opens the server's real-name URL with the user's token.
        assertEquals(server.baseUrl() + "/index.php?m=app&c=user&a=real&token=" + AppState.pendingValue, web.getStringExtra("url"));
    }

    @Test
    public void aServerRefusalShowsItsText() throws Exception {
        logInReadyToInvest(true);
        // Bid 1001 limits one person's total to 5000, so 6000 is refused and the server's text is
        // shown as it comes.
        submit(investFrom(BidDetailActivityTest.open("1001")), "6000", "123456");
        BidDetailActivityTest.waitForAppToast("单人投资总额不能超过5000.00元");
    }
}
