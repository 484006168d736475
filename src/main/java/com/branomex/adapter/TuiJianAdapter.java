/*
 * Builds the fixed-width cards of a cover-flow carousel, one per recommended bid, showing flags,
 * award, rate, progress, term, number, amount and repayment style. Each card's join button carries
 * its entry as a tag and shares one TuiJianClickListener, which opens the bid detail screen.
 * setItems replaces the data and always triggers a refresh, and getCoverFlowItem reads the data by
 * position.
 */
package com.branomex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.TuiJianBean;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;
import com.branomex.view.CustomProgressCircle;
import com.branomex.view.customvp.CoverFlowBaseAdapter;
import com.branomex.view.customvp.FancyCoverFlow;

import java.util.ArrayList;
import java.util.List;

public class TuiJianAdapter extends CoverFlowBaseAdapter {
    /**
     * Log tag, also used by TuiJianClickListener.
     */
    static final String TAG = TuiJianAdapter.class.getSimpleName();
    /**
     * Package-visible so the click listener can start activities from it.
     */
    Context context;

    public TuiJianAdapter(Context context) {
        this.context = context;
    }

    private View.OnClickListener clickListener = new TuiJianClickListener(this);

    private List<TuiJianBean.ListEntity> items = new ArrayList<>();

    @Override
    public View getCoverFlowItem(int position, View convert, ViewGroup parent) {
        TuiJianBean.ListEntity entry = getItems().get(position);
        View v = convert;
        if (null == v) {
            v = AppUtils2.inflateLayout(R.layout.tuijian_item);
        }
        RelativeLayout wrapRLayout = ViewFinder.findViewCached(v, R.id.v_wrap);
        TextView awardTextView = ViewFinder.findViewCached(v, R.id.tv_award);
        ImageView noInvestFlagImageView = ViewFinder.findViewCached(v, R.id.iv_only_for_novice);
        ImageView vipExclusiveFlagImageView = ViewFinder.findViewCached(v, R.id.iv_vip_exclusive);
        ImageView fullMightLendFlagImageView = ViewFinder.findViewCached(v, R.id.iv_full_might_lend);
        ImageView transformFlagImageView = ViewFinder.findViewCached(v, R.id.iv_transform);

        // The title id is also the tag key under which the join button stores its entry for
        // TuiJianClickListener.
        TextView titleTextView = ViewFinder.findViewCached(v, R.id.tuijian_data_title);

        TextView fullKeyTextView = ViewFinder.findViewCached(v, R.id.tv_full_key);
        TextView fullValueTextView = ViewFinder.findViewCached(v, R.id.tv_full_value);
        CustomProgressCircle customProgressCircle = ViewFinder.findViewCached(v, R.id
                .custom_progress_circle);
        TextView progressTextView = ViewFinder.findViewCached(v, R.id.tv_progress);

        TextView percentTextView = ViewFinder.findViewCached(v, R.id.tv_percent);
        TextView limitTextView = ViewFinder.findViewCached(v, R.id.tv_limit);
        TextView dateTypeTextView = ViewFinder.findViewCached(v, R.id.tv_date_type);
        TextView numberTextView = ViewFinder.findViewCached(v, R.id.tv_number);
        TextView joinTextView = ViewFinder.findViewCached(v, R.id
                .btn_join);

        // The title color and every flag are reset on each bind because a recycled card keeps the
        // last entry's state. Type 4 turns the title red again in the loop below.
        titleTextView.setTextColor(Color.parseColor("#7b7b7b"));

        noInvestFlagImageView.setVisibility(View.GONE);
        vipExclusiveFlagImageView.setVisibility(View.GONE);
        fullMightLendFlagImageView.setVisibility(View.GONE);
        transformFlagImageView.setVisibility(View.GONE);

        // Values 1 to 4 each show one flag, and any other value is ignored. Several types can show
        // together on one card.
        for(int value : entry.getBorrow_type()){
            if(1 == value  ){
                noInvestFlagImageView.setVisibility(View.VISIBLE);
            }
            else if(2 == value  ){
                vipExclusiveFlagImageView.setVisibility(View.VISIBLE);
            }
            else if(3 == value  ){
                fullMightLendFlagImageView.setVisibility(View.VISIBLE);
            }
            else if(4 == value  ){
                transformFlagImageView.setVisibility(View.VISIBLE);
                titleTextView.setTextColor(Color.RED);
            }
        }

        // A positive award picks the award background and label; for example, "1.5" gives "奖
        // 1.5%". A blank or zero award uses the plain background and clears the label.
        if(!StringUtils.isBlank(entry.getAward()) && Float.valueOf(entry.getAward()) > 0 ) {
            wrapRLayout.setBackgroundResource(R.drawable.tuijian_bg_pic);
            awardTextView.setText("奖  " + entry.getAward() + "%");
        }
        else {
            wrapRLayout.setBackgroundResource(R.drawable.tuijian_bg_pic2);
            awardTextView.setText("");
        }

        titleTextView.setText(entry.getTitle());
        fullKeyTextView.setText(entry.getApr());
        // progress_bar is a percentage string. For example, "45" sets the circle to 0.45 and the
        // text to "45.0%", because Float's toString keeps one decimal place.
        customProgressCircle.setPercent(Float.valueOf(entry.getProgress_bar()) / 100);
        progressTextView.setText(Float.valueOf(entry.getProgress_bar()) + "%");
        limitTextView.setText(entry.getTime_limit());
        dateTypeTextView.setText(CommonUtils.getPeriodUnit(entry.getIs_datetype()));
        numberTextView.setText(StringUtils.isBlank(entry.getNumber()) ? "未知" : entry.getNumber());
        percentTextView.setText(StringUtils.formatResource(R.string.param_account, entry.getAccount()));
        fullValueTextView.setText(StringUtils.formatResource(R.string.param_repay_style, CommonUtils.getRepayTypeName
                (entry
                        .getStyle())));


        joinTextView.setTag(R.id.tuijian_data_title, entry);
        joinTextView.setOnClickListener(clickListener);

        // Each card is 230 dp wide and as tall as the carousel.
        v.setLayoutParams(new FancyCoverFlow.LayoutParams(AppUtils2.dpToPx(230), ViewGroup.LayoutParams
                .MATCH_PARENT));
        return v;
    }

    public List<TuiJianBean.ListEntity> getItems() {
        return items;
    }

    /**
     * A null or empty list keeps the previous items, yet the adapter still sends a change
     * notification.
     */
    public void setItems(List<TuiJianBean.ListEntity> itemlist) {
        if (null != itemlist && itemlist.size() > 0) {
            this.items.clear();
            this.items.addAll(itemlist);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
