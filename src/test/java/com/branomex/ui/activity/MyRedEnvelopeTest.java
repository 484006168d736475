/*
 * Checks the red-envelope screen that opens from the asset tab. One test spends an envelope
 * through the server API, then walks the status tabs and shows that a usable envelope sends the
 * user to the invest tab. The other test shows the error state when the server can't be reached.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.ui.AssetTestBase;

import org.junit.Test;

public class MyRedEnvelopeTest extends AssetTestBase {

    @Test
    public void envelopesByStatusAndAUsableOneLeadsToTheInvestTab() throws Exception {
        logIn();
        readyToInvest();
        String token = AppState.pendingValue;
        // The token from AppState.pendingValue is used to spend the second envelope in the
        // server's list on a 5000 tender for bid 1004, so the used tab has a row while the unused
        // tab still holds the newcomer envelope.
        String redid = JSON.parseObject(call("/index.php?m=app&c=account&a=redbag&token=" + token, null))
                .getJSONArray("list").getJSONObject(1).getString("redid");
        call("/index.php?m=app&c=fengfu&a=tenderConfirm", "token=" + token + "&bid=1004&money=5000&pwd=&redid=" + redid);
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_zichan);
        waitFor(() -> !text(m, R.id.tv_zc_total_money).isEmpty());
        tap(m, R.id.tv_red_packet);
        MyRedEnvelopeActivity a = start(MyRedEnvelopeActivity.class, nextStarted());
        ListView list = a.findViewById(R.id.red_list);
        waitFor(() -> shown(list).startsWith("¥|20||.00||新手红包|单笔投资满1000元可用||有效期至: "));
        tap(a, R.id.radio_status_used);
        waitFor(() -> shown(list).startsWith("¥|50||.00||注册红包|"));
        // Clicking a used envelope's row leads nowhere, so the screen stays open.
        list.getChildAt(0).findViewById(R.id.rl_content).performClick();
        assertFalse(a.isFinishing());
        tap(a, R.id.radio_status_overdued);
        // No envelope has expired, so the empty view replaces the list and offers a reload.
        waitFor(() -> shown(a.findViewById(R.id.empty_view)).equals("暂无数据\n点击重新加载|"));
        tap(a, R.id.radio_status_wait_used);
        waitFor(() -> shown(list).contains("新手红包"));
        // A usable envelope's row closes this screen, and the main activity's tab group is left on
        // the invest tab.
        list.getChildAt(0).findViewById(R.id.rl_content).performClick();
        assertTrue(a.isFinishing());
        assertEquals(R.id.tab_touzi, ((RadioGroup) m.findViewById(R.id.tab_group)).getCheckedRadioButtonId());
    }

    @Test
    public void unreachableServerShowsTheErrorState() throws Exception {
        logIn();
        serverDown();
        MyRedEnvelopeActivity a = start(MyRedEnvelopeActivity.class);
        waitFor(() -> shown(a.findViewById(R.id.empty_view)).equals("出错了\n点击重新加载|"));
    }
}
