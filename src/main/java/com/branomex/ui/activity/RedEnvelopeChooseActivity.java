/*
 * Lets the user pick a red envelope for an investment from a list passed in by intent. onCreate
 * copies the parcelable envelopes plus the current choice, invest amount, red money and minimum
 * tender from extras, then initViews builds a RecyclerView whose adapter is wrapped with a header
 * holding a no-use button and a footer holding a confirm button. Item clicks go to
 * RedEnvelopeChooseItemClickListener. Either button posts a RedEnvelopeChosenEvent carrying the
 * chosen id, money and minTender and closes the screen.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.BidBean;
import com.branomex.event.RedEnvelopeChosenEvent;
import com.branomex.manager.EventBus;
import com.branomex.util.AppUtils2;
import com.branomex.util.ViewStateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RedEnvelopeChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled once in onCreate and passed to the adapter.
     */
    ArrayList<BidBean.RedbagBean> redBags = new ArrayList<>();
    /**
     * Starts from the cur_redid extra; sent as is when the confirm button is pressed.
     */
    String currentRedId;
    String investMoney, redMoney;
    double investAmount, minTender;

    private RecyclerView recyclerView;
    private View emptyView;
    private TextView noUseButton;
    private CommonAdapter adapter;
    HeaderAndFooterWrapper wrapperAdapter;

    /**
     * Two-decimal pattern; for example 1234.5 formats as 1234.50.
     */
    DecimalFormat moneyFormat;
    private MultiItemTypeAdapter.OnItemClickListener itemListener = new RedEnvelopeChooseItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Parcelable> results =
            getIntent().getParcelableArrayListExtra("key_intent_jump_base_data");
        currentRedId = getIntent().getStringExtra("cur_redid");
        investMoney = getIntent().getStringExtra("invest_money");
        // A missing minimum tender defaults to 0.
        minTender = getIntent().getDoubleExtra("min_tender", 0); //最低投标
        redMoney = getIntent().getStringExtra("money");
        redBags.clear();
        // Each parcelable is cast to RedbagBean, so the extra must hold only that type.
        for (int i = 0; i < results.size(); i++) {
            BidBean.RedbagBean redbagBean = (BidBean.RedbagBean) results.get(i);
            redBags.add(redbagBean);
        }

        setContentView(R.layout.activity_red_envelope_chooser);
        moneyFormat = new DecimalFormat("###0.00");

        initViews();
    }

    private void initViews() {
        // A null or non-numeric invest_money is caught here and leaves investAmount at 0.0.
        try {
            investAmount = Double.parseDouble(investMoney);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        findViewById(R.id.back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_name)).setText(AppUtils2.getString2(R.string.mine_red_envelope));
        
        emptyView = findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.red_choose_list);
        final LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
		// The adapter must exist before addHeaderFooter wraps it; the recycler view gets the
		// wrapper, not the adapter.
		adapter = new RedEnvelopeChooseAdapter(this, this, R.layout.red_envelope_item, redBags);
        addHeaderFooter();
        adapter.setOnItemClickListener(itemListener);
        recyclerView.setAdapter(wrapperAdapter);
        
        // Passes 1 when there are no envelopes and 3 otherwise.
        ViewStateUtils.setViewState(redBags.size() == 0 ? 1 : 3, emptyView, recyclerView);
    }

    private void addHeaderFooter() {
        wrapperAdapter = new HeaderAndFooterWrapper(adapter);

        View header = View.inflate(this, R.layout.red_envelope_chooser_header, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        noUseButton = (TextView) header.findViewById(R.id.old_red_selected_btn);
        noUseButton.setOnClickListener(this);
        noUseButton.setPadding(0, AppUtils2.dpToPx(10), 0, AppUtils2.dpToPx(10));
        noUseButton.setText("不使用");
        
        View footer = View.inflate(this, R.layout.red_envelope_chooser_footer, null);
        footer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        TextView chooseBtn = (TextView) footer.findViewById(R.id.new_red_selected_btn);
        chooseBtn.setId(R.id.new_red_selected_btn);
        chooseBtn.setBackground(AppUtils2.getDrawable2(R.drawable.red_select_btn_selector));
        chooseBtn.setText("确定使用");
        chooseBtn.setOnClickListener(this);

        wrapperAdapter.addHeaderView(header);
        wrapperAdapter.addFootView(footer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.old_red_selected_btn: //no use
                // Choosing none sends "0" for both id and money.
                redMoney = "0";
                currentRedId = "0";
                EventBus.post(new RedEnvelopeChosenEvent(currentRedId, redMoney, minTender));
                finish();
                break;

            case R.id.new_red_selected_btn: //use new red
                // Sends whatever currentRedId and redMoney hold, which start from the intent
                // extras.
                EventBus.post(new RedEnvelopeChosenEvent(currentRedId, redMoney, minTender));
                finish();
                break;

            default:
                break;
        }
    }
}
