/*
 * Exercises the automatic-bid list, detail and add/edit screens against the server. Settings are
 * stored either through the autoAdd call or through the add screen, and are then checked both in
 * the views and in the autoList and autoDetail replies. Every helper needs logIn first, since
 * token() reads the stored login info on each call. pickDate moves the date dialog's wheels with
 * real touch gestures, starting from the date the dialog opens on, so expected dates are built
 * from TODAY, which is taken once when the class loads.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

public class AutoBidTest extends AppTestBase {

    /**
     * Sent as both validity start and end in addOnServer and compared with the dates the screens
     * show, so both sides use this yyyy-MM-dd form.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static String token() {
        return CommonUtils.getLoginInfo().getToken();
    }

    /** Stores an auto-bid for the logged-in user through the server; returns the user's list for that trust. */
    private static JSONObject addOnServer(String trust, String min, String max) throws Exception {
        // Only the trust and the amount range vary. Term 3, borrow_style 3, borrow_type 1 and
        // enabled 1 are fixed, and the detail test reads them back as display texts.
        call("/index.php?m=app&c=tender&a=autoAdd", "token=" + token() + "&borrow_trust=" + trust + "&min_account=" + min
                + "&tender_account=" + max + "&timelimit=3&validity_start=" + TODAY + "&validity_end=" + TODAY
                + "&borrow_style=3&borrow_type=1&enabled=1");
        return list(trust);
    }

    private static JSONObject list(String trust) throws Exception {
        return JSON.parseObject(call("/index.php?m=app&c=tender&a=autoList&token=" + token() + "&trust=" + trust, null));
    }

    private static AutomaticBidActivity openList(String trust) {
        AutomaticBidActivity a = start(AutomaticBidActivity.class,
                new Intent().putExtra("key_intent_jump_base_data", trust));
        // The screen counts as loaded once its progress view is no longer visible, which holds for
        // an empty list as well as a filled one.
        waitFor(() -> a.findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE);
        return a;
    }

    private static View row(AutomaticBidActivity a, int index) {
        ListView list = a.findViewById(R.id.automatic_bids_list);
        // getChildAt sees only rows already laid out, so the looper is idled first to let pending
        // adapter updates lay them out. The index counts visible children, not adapter positions.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(index);
    }

    private static String rowText(AutomaticBidActivity a, int index, int id) {
        return ((TextView) row(a, index).findViewById(id)).getText().toString();
    }

    /** Opens the detail screen of the list's first row by tapping "详情". */
    private static AutomaticBidDetailActivity openDetail(AutomaticBidActivity a) {
        row(a, 0).findViewById(R.id.text_detail).performClick();
        AutomaticBidDetailActivity d = start(AutomaticBidDetailActivity.class, nextStarted());
        // The range text stays empty until the detail data arrives, so fields are read only after
        // loading.
        waitFor(() -> !text(d, R.id.auto_detail_range).isEmpty());
        return d;
    }

    /** Opens the date dialog from a date field, drags wheels by whole rows (wheel id, rows; up = later), confirms. */
    private static void pickDate(AddAutoBidActivity a, int field, int... wheelRows) {
        tap(a, field);
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < wheelRows.length; k += 2) {
            View w = d.findViewById(wheelRows[k]);
            // One wheel row is taken as 18 sp of text plus 20 dp of spacing in pixels. At density
            // 2 and scaled density 2, a row is 36 + 40 = 76 px, so a count of 2 drags 152 px.
            float dy = wheelRows[k + 1] * (w.getResources().getDisplayMetrics().scaledDensity * 18
                    + w.getResources().getDisplayMetrics().density * 20);
            long t = SystemClock.uptimeMillis();
            float y = w.getHeight() / 2f;
            // A positive row count moves the finger up, which the helper's convention treats as a
            // later value. Ten moves 200 ms apart keep the drag slow, and the finger lifts at the
            // final position.
            w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            for (int i = 1; i <= 10; i++) {
                w.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 10, y - dy * i / 10, 0));
            }
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, 10, y - dy, 0));
            // A second of idling lets the wheel settle before the next wheel is dragged or the
            // dialog is confirmed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // With no wheel rows the dialog is confirmed unchanged, so it picks the date it opened on,
        // which the tests expect to be today.
        d.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AddAutoBidActivity openAdd(String min, String max) {
        // Trust "0" is the same value the list tests use for the ordinary account.
        AddAutoBidActivity a = start(AddAutoBidActivity.class, new Intent().putExtra("key_intent_jump_base_data", "0"));
        type(a, R.id.auto_add_min_account, min);
        type(a, R.id.auto_add_tender_account, max);
        return a;
    }

    @Test
    public void assetDialogOpensTheListOfTheChosenAccount() throws Exception {
        logIn();
        addOnServer("0", "100", "200");
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_zichan);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> m.findViewById(R.id.tv_zc_auto_buy).isShown());
        tap(m, R.id.tv_zc_auto_buy);
        // The auto-buy entry on the asset tab opens a dialog, and that dialog's auto-bid item
        // starts the list screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_bid).performClick();
        AutomaticBidActivity a = start(AutomaticBidActivity.class, nextStarted());
        waitFor(() -> a.findViewById(R.id.automatic_bids_list).isShown());
        assertEquals("普通账户自动投标", text(a, R.id.tv_btn_name));
        // Amounts show two decimals after a fullwidth yen sign and a space, so a minimum of 100
        // reads "￥ 100.00".
        assertEquals("￥ 100.00", rowText(a, 0, R.id.text_min_account));
        assertEquals("3个月", rowText(a, 0, R.id.text_timelimit));
    }

    @Test
    public void unsignedCustodyListAsksToSignAndOpensTheAgreementPage() throws Exception {
        logIn();
        AutomaticBidActivity a = openList("1");
        assertEquals("托管账户自动投标", text(a, R.id.tv_btn_name));
        Dialog d = ShadowDialog.getLatestDialog();
        // With trust "1" and nothing signed yet, the list opens a dialog at once. Its positive
        // button starts the web screen on the signing URL, which carries the user's token.
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_positive).performClick();
        Intent web = nextStarted();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("\u4e30\u4ed8\u652f\u4ed8\u7b7e\u7ea6", web.getStringExtra("title"));
        String url = web.getStringExtra("url");
        assertEquals(server.baseUrl() + "/index.php?m=app&c=fengfu&a=autoSign&token=" + token(), url);
        // The URL is also fetched directly from the server, to check that it serves the signing
        // page.
        assertTrue(call(url.substring(server.baseUrl().length()), null).contains("自动投标支付签约"));
        AutomaticBidActivity b = openList("1");
        // Reopening the list shows the same dialog, and its close icon finishes the list screen
        // instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.title_right_icon).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void aListOpenedWithoutAccountTypeShowsTheOrdinaryAccount() throws Exception {
        logIn();
        AutomaticBidActivity a = start(AutomaticBidActivity.class);
        assertEquals("普通账户自动投标", text(a, R.id.tv_btn_name));
    }

    @Test
    public void rowDetailShowsTheSetting() throws Exception {
        logIn();
        addOnServer("0", "100", "200.5");
        AutomaticBidDetailActivity d = openDetail(openList("0"));
        // The 200.5 sent to the server shows with two decimals as 200.50.
        assertEquals("￥ 100.00 ~ 200.50", text(d, R.id.auto_detail_range));
        // The fixed borrow_style 3, term 3 and borrow_type 1 from addOnServer come back as these
        // texts.
        assertEquals("先息后本", text(d, R.id.auto_detail_borrow_style));
        assertEquals("3个月", text(d, R.id.auto_detail_timelimit));
        assertEquals("诚信贷", text(d, R.id.auto_detail_borrow_type));
        assertEquals(TODAY + " ~ " + TODAY, text(d, R.id.auto_detail_validity));
        assertEquals("是", text(d, R.id.auto_detail_enabled));
    }

    @Test
    public void addFromTheListStoresTheSettingAndTheListShowsIt() throws Exception {
        logIn();
        AutomaticBidActivity a = openList("0");
        assertTrue(a.findViewById(R.id.automatic_bids_empty).isShown());
        tap(a, R.id.automatic_bids_add);
        AddAutoBidActivity add = start(AddAutoBidActivity.class, nextStarted());
        type(add, R.id.auto_add_min_account, "60");
        type(add, R.id.auto_add_tender_account, "80.255");
        tap(add, R.id.auto_add_month6);
        tap(add, R.id.auto_add_initial_repayment);
        pickDate(add, R.id.auto_add_start_date);
        assertEquals(TODAY, text(add, R.id.auto_add_start_date));
        // One row up on the head wheel moves the end date one year on. The expected end is
        // therefore next year plus TODAY's "-MM-dd" part.
        pickDate(add, R.id.auto_add_end_date, R.id.head_wheel_view, 1);
        String end = (Calendar.getInstance().get(Calendar.YEAR) + 1) + TODAY.substring(4);
        assertEquals(end, text(add, R.id.auto_add_end_date));
        tap(add, R.id.auto_add_submit);
        // The list screen stays open under the add screen and must refill once the add screen
        // finishes, without being reopened.
        waitFor(add::isFinishing);
        waitFor(() -> a.findViewById(R.id.automatic_bids_list).isShown());
        // The amount typed as 80.255 shows as 80.25.
        assertEquals("￥ 80.25", rowText(a, 0, R.id.text_tender_account));
        assertEquals("6个月", rowText(a, 0, R.id.text_timelimit));
        assertEquals(end, rowText(a, 0, R.id.text_vali_end));
        // The server's copy is checked as well: the minimum is stored as "60.00", and the chosen
        // repayment button is stored as borrow_style 0.
        JSONObject row = list("0").getJSONArray("list").getJSONObject(0);
        assertEquals("60.00", row.getString("min_account"));
        assertEquals("0", JSON.parseObject(call("/index.php?m=app&c=tender&a=autoDetail&token=" + token() + "&autoid="
                + row.getString("autoid"), null)).getString("borrow_style"));
    }

    @Test
    public void editFromTheDetailUpdatesDetailAndList() throws Exception {
        logIn();
        addOnServer("0", "100", "200");
        AutomaticBidActivity a = openList("0");
        AutomaticBidDetailActivity d = openDetail(a);
        tap(d, R.id.auto_detail_edit);
        AddAutoBidActivity edit = start(AddAutoBidActivity.class, nextStarted());
        // The edit screen opens prefilled with the stored minimum.
        assertEquals("100.00", text(edit, R.id.auto_add_min_account));
        type(edit, R.id.auto_add_tender_account, "300");
        tap(edit, R.id.auto_add_enabled_no);
        tap(edit, R.id.auto_add_submit);
        waitFor(edit::isFinishing);
        // Both the detail screen and the list, still open under the edit screen, refresh after the
        // edit without being reopened.
        waitFor(() -> text(d, R.id.auto_detail_range).equals("￥ 100.00 ~ 300.00"));
        assertEquals("否", text(d, R.id.auto_detail_enabled));
        waitFor(() -> rowText(a, 0, R.id.text_tender_account).equals("￥ 300.00"));
    }

    @Test
    public void deleteFromTheDetailEmptiesTheList() throws Exception {
        logIn();
        addOnServer("0", "100", "200");
        AutomaticBidActivity a = openList("0");
        AutomaticBidDetailActivity d = openDetail(a);
        tap(d, R.id.auto_detail_delete);
        waitForToast("删除成功");
        assertTrue(d.isFinishing());
        // Deleting finishes the detail screen, and the list below it shows its empty view. The
        // server's list is empty too.
        waitFor(() -> a.findViewById(R.id.automatic_bids_empty).isShown());
        assertTrue(list("0").getJSONArray("list").isEmpty());
    }

    @Test
    public void addRefusesBadAmountsAndMissingDates() throws Exception {
        logIn();
        AddAutoBidActivity a = openAdd("", "100");
        // Validation runs in this order: a blank minimum, a maximum below the minimum, a lone
        // decimal point, a minimum under 50, then a missing end date. 49.99 is refused and 50
        // passes on to the date check.
        tap(a, R.id.auto_add_submit);
        assertEquals("请输入有效的投资金额", toastText());
        type(a, R.id.auto_add_min_account, "200");
        tap(a, R.id.auto_add_submit);
        assertEquals("投标最大投资金额不能小于投标最小投资金额", toastText());
        type(a, R.id.auto_add_min_account, ".");
        tap(a, R.id.auto_add_submit);
        assertEquals("请输入有效的投资金额", toastText());
        type(a, R.id.auto_add_min_account, "49.99");
        tap(a, R.id.auto_add_submit);
        assertEquals("最小投标金额为50", toastText());
        type(a, R.id.auto_add_min_account, "50");
        pickDate(a, R.id.auto_add_start_date);
        tap(a, R.id.auto_add_submit);
        assertEquals("请设置投标时间", toastText());
        // Every refused submit leaves the server's list empty.
        assertTrue(list("0").getJSONArray("list").isEmpty());
    }

    @Test
    public void datePickerRefusesStartAfterEndAndEndBeforeStart() throws Exception {
        logIn();
        AddAutoBidActivity a = openAdd("50", "60");
        // The end date is picked as today and the start one year later, so the start check refuses
        // and clears the start field. The second half reverses the order of picking, so the end
        // check refuses instead.
        pickDate(a, R.id.auto_add_end_date);
        pickDate(a, R.id.auto_add_start_date, R.id.head_wheel_view, 1);
        assertEquals("投标开始时间不能大于结束时间", toastText());
        assertEquals("", text(a, R.id.auto_add_start_date));
        a = openAdd("50", "60");
        pickDate(a, R.id.auto_add_start_date, R.id.head_wheel_view, 1);
        pickDate(a, R.id.auto_add_end_date);
        assertEquals("投标结束时间不能在投标开始时间之前", toastText());
        assertEquals("", text(a, R.id.auto_add_end_date));
    }

    @Test
    public void datePickerRefusesAnEndBeforeToday() throws Exception {
        logIn();
        AddAutoBidActivity a = openAdd("50", "60");
        // The month and day wheels are dragged down by more rows than a year has months or a month
        // has days, so both stop at their first entry: 1 January of this year, as the next
        // assertion checks.
        pickDate(a, R.id.auto_add_start_date, R.id.body_wheel_view, -13, R.id.footer_wheel_view, -32);
        String jan1 = Calendar.getInstance().get(Calendar.YEAR) + "-01-01";
        assertEquals(jan1, text(a, R.id.auto_add_start_date));
        pickDate(a, R.id.auto_add_end_date, R.id.body_wheel_view, -13, R.id.footer_wheel_view, -32);
        // Only on 1 January is that day today, which the check lets through.
        assertEquals(jan1.equals(TODAY), jan1.equals(text(a, R.id.auto_add_end_date)));
        // The toast is expected exactly when the date was refused, which is every day but 1
        // January.
        assertEquals(!jan1.equals(TODAY), "投标结束时间不能到设置今天以前".equals(toastText()));
    }

    @Test
    public void addShowsTheServersLimitOfTwoPerTerm() throws Exception {
        logIn();
        // Two stored settings with the three-month term reach the server's limit, so a third with
        // month3 is refused. The add screen stays open and the server still holds two.
        addOnServer("0", "100", "200");
        addOnServer("0", "100", "200");
        AddAutoBidActivity a = openAdd("50", "60");
        tap(a, R.id.auto_add_month3);
        pickDate(a, R.id.auto_add_start_date);
        pickDate(a, R.id.auto_add_end_date);
        tap(a, R.id.auto_add_submit);
        waitForToast("每种期限类型最多只能添加2个自动投标");
        assertTrue(!a.isFinishing());
        assertEquals(2, list("0").getJSONArray("list").size());
    }

    @Test
    public void detailWithoutIdOrWithAnUnknownIdShowsTheCodesMessage() throws Exception {
        logIn();
        // Destroyed after: without an id the screen has no views, yet it listens for edit events.
        Robolectric.buildActivity(AutomaticBidDetailActivity.class).setup().destroy();
        // With no id extra at all, the toast carries the screen's own message.
        assertEquals("illegality auto bid id", toastText());
        // No setting with this id was stored in this test, so loading the detail fails with a
        // toast.
        start(AutomaticBidDetailActivity.class, new Intent().putExtra("key_intent_jump_base_data", "999999"));
        waitForToast("加载数据失败");
    }
}
