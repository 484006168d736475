/*
 * Shows the VIP application screen. onCreate sets the layout, binds views in initViews and calls
 * loadVipInfo, which switches to the loading state and sends a GET handled by VipApplyCallback.
 * updateVipView renders a VipApplyBean in one of two modes: for status 0 or 3, a leader card plus
 * a grid of selectable agents; for status 1 or 2, the customer's assigned agent. Each agent tile
 * gets a VipKefuCallListener, and showKefuDialog builds the confirmation dialog whose buttons use
 * VipKefuDialogListener and VipApplyDismissListener. The call button dials the hotline kept in tel
 * from the last update.
 */
package com.branomex.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.base.BaseActivity;
import com.branomex.bean.VipApplyBean;
import com.branomex.bean.VipApplyBean.KefuEntity;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.manager.http.HttpClient;
import com.branomex.twitter.R;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.CircleImageView;
import com.branomex.view.FlowLayout;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class VipApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Label formats filled through StringUtils.format, each with one %s value.
     */
    private static String branchNumberFormat;
    private static String hotlineFormat;
    private static String kefuConfirmFormat;
    private static String nameFormat;
    private static String positionFormat;

    static {
        // Assigned once when the class loads and shared by every instance.
        kefuConfirmFormat = "确定选择%s为您的专属客服？";
        nameFormat = "名        字 :  %s";
        positionFormat = "职        位 :  %s";
        branchNumberFormat = "分机号: %s";
        hotlineFormat = "服务热线 :  %s";
    }

    /**
     * Replaced on each showKefuDialog call, so it always refers to the most recent dialog.
     */
    CustomDialog kefuDialog;
    private TextView callButton;
    private CircleImageView customerAvatarView;
    private LinearLayout customerLayout;
    private TextView customerMobileView;
    private TextView customerNameView;
    private TextView customerTelView;
    private TextView statusView;
    /**
     * The hotline with dashes removed, set by updateVipView; it stays null until a reply arrives
     * or when the bean has no tel, and then the call button does nothing.
     */
    private String tel;
    private TextView titleView;
    /**
     * loadingView and contentLayout are always switched together through ViewStateUtils.
     */
    View loadingView;
    private HttpManager httpManager;
    LinearLayout contentLayout;
    private FlowLayout kefuFlowLayout;
    private ImageView leaderAvatarView;
    private TextView leaderHotlineView;
    private TextView leaderMobileView;
    private TextView leaderNameView;
    private TextView leaderTitleView;
    /**
     * Non-leader agents in server order; the index given to each VipKefuCallListener is a position
     * in this list.
     */
    List<KefuEntity> kefuList;
    private LinearLayout leaderLayout;
    /**
     * Agents whose leader flag is 1; only the first one is shown.
     */
    private List<KefuEntity> leaderKefuList;

    /**
     * Both lists exist from construction so updateVipView can clear and refill them on every
     * reload.
     */
    public VipApplyActivity() {
        leaderKefuList = new ArrayList<KefuEntity>();
        kefuList = new ArrayList<KefuEntity>();
    }

    /**
     * Builds a centred confirmation dialog for one agent. It shows the avatar, name and mobile
     * ("unknow" when blank), the given position text and a tip naming the agent. Confirm is bound
     * to VipKefuDialogListener with this agent, and cancel to VipApplyDismissListener.
     */
    void showKefuDialog(KefuEntity kefu, String pItem) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_kefu_choose, null);
        CircleImageView avatarView = (CircleImageView) dialogView.findViewById(R.id.kefu_avatar);
        TextView nameView = (TextView) dialogView.findViewById(R.id.kefu_name);
        TextView phoneView = (TextView) dialogView.findViewById(R.id.kefu_phone);
        TextView positionView = (TextView) dialogView.findViewById(R.id.kefu_position);
        TextView tipView = (TextView) dialogView.findViewById(R.id.kefu_tip);
        TextView commitView = (TextView) dialogView.findViewById(R.id.dialog_commit);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        CommonUtils.loadImage(kefu.getHead_img(), avatarView, R.mipmap.ic_user_default);
        String text = StringUtils.isBlank(kefu.getName()) ? "unknow" : kefu.getName();
        nameView.setText(text);
        text = StringUtils.isBlank(kefu.getMobile()) ? "unknow" : kefu.getMobile();
        phoneView.setText(text);
        positionView.setText(pItem);
        // The tip uses the raw name, so a blank name is not replaced by "unknow" here.
        tipView.setText(StringUtils.format(kefuConfirmFormat, new Object[]{kefu.getName()}));
        commitView.setOnClickListener(new VipKefuDialogListener(this, kefu));
        cancelView.setOnClickListener(new VipApplyDismissListener(this));
        // The dialog is built with setCancelable(false) and an 8 margin, and is stored in
        // kefuDialog before it is shown.
        kefuDialog = new AlertDialogBuilder(activity).setMargin(8).setContentView(dialogView).setCancelable(false).setGravity(Gravity.CENTER).create();
        kefuDialog.show();
    }

    /**
     * Renders a VipApplyBean and always ends by switching the screen to view state 3. A status
     * other than 0 to 3 changes nothing but that state. The annotation covers View.setBackground,
     * which needs API 16.
     */
    @TargetApi(value=16)
    void updateVipView(VipApplyBean pVip) {
        LinearLayout kefuView;
        CircleImageView kefuAvatarView;
        // Dashes are stripped only for dialing: "400-12-34" becomes "4001234", while the hotline
        // labels below still show the raw tel.
        this.tel = pVip.getTel() == null ? null : pVip.getTel().replaceAll("-", "");
        int vipStatus = pVip.getVip_status();
        switch (vipStatus) {
            // Statuses 0 and 3 show the leader card and the agent picker and hide the
            // assigned-agent block.
            case 0:
            case 3: {
                this.leaderLayout.setVisibility(View.VISIBLE);
                this.customerLayout.setVisibility(View.GONE);
                int i;
                // A reload starts from empty lists and an empty agent row
                this.leaderKefuList.clear();
                this.kefuList.clear();
                this.kefuFlowLayout.removeAllViews();
                // Split the service agents into the leader and the selectable agents
                for(i = 0; i < pVip.getKefu().size(); ++i) {
                    if (pVip.getKefu().get(i).getLeader() == 1) {
                        this.leaderKefuList.add(pVip.getKefu().get(i));
                    } else {
                        this.kefuList.add(pVip.getKefu().get(i));
                    }
                }

                // Reads the first leader, so the reply must contain at least one agent with leader
                // 1.
                String value = StringUtils.isBlank(this.leaderKefuList.get(0).getName()) ? "unknow" : this.leaderKefuList.get(0).getName();
                String leaderName = StringUtils.format(VipApplyActivity.nameFormat, new Object[]{value});
                // The leader card shows the raw tel with its dashes, unlike the number used for
                // dialing.
                value = StringUtils.isBlank(pVip.getTel()) ? "unknow" : pVip.getTel();
                String leaderTel = StringUtils.format(VipApplyActivity.hotlineFormat, new Object[]{value});
                // The leader's mobile fills the branch-number label.
                value = StringUtils.isBlank(this.leaderKefuList.get(0).getMobile()) ? "unknow" : this.leaderKefuList.get(0).getMobile();
                String leaderNumber = StringUtils.format(VipApplyActivity.branchNumberFormat, new Object[]{value});
                this.leaderMobileView.setText(leaderNumber);
                CommonUtils.loadImage(this.leaderKefuList.get(0).getHead_img(), this.leaderAvatarView, R.mipmap.ic_user_default);
                this.leaderNameView.setText(leaderName);
                // The position label is fixed text and does not come from the bean.
                this.leaderTitleView.setText(StringUtils.format(VipApplyActivity.positionFormat, new Object[]{"客服主管"}));
                this.leaderHotlineView.setText(leaderTel);
                // One tile is inflated for each non-leader agent and added to the flow layout in
                // list order.
                for(i = 0; i < this.kefuList.size(); ++i) {
                    kefuView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.lay_kefu_unit, null);
                    kefuAvatarView = (CircleImageView) kefuView.findViewById(R.id.kefu_avartar);
                    CommonUtils.loadImage(this.kefuList.get(i).getHead_img(), kefuAvatarView, R.mipmap.ic_user_default);
                    value = StringUtils.isBlank(this.kefuList.get(i).getName()) ? "unknow" : this.kefuList.get(i).getName();
                    ((TextView)kefuView.findViewById(R.id.unit_kefu_name)).setText(value);
                    value = StringUtils.isBlank(this.kefuList.get(i).getMobile()) ? "unknow" : this.kefuList.get(i).getMobile();
                    ((TextView)kefuView.findViewById(R.id.unit_kefu_phone)).setText(value);
                    kefuView.setGravity(Gravity.CENTER);
                    // Highlight the agent already assigned to the customer
                    if (pVip.getCustomer() == this.kefuList.get(i).getCustomer_id()) {
                        kefuView.setBackground(AppUtils2.getDrawable2(R.drawable.button_solid_light_yellow_corner_4dp));
                    }

                    this.kefuFlowLayout.addView(kefuView);
                    // The listener receives the tile's index into kefuList and the whole bean.
                    kefuView.setOnClickListener(new VipKefuCallListener(this, i, pVip));
                }

                break;
            }

            // Statuses 1 and 2 hide the picker and show the assigned agent; only status 2 retitles
            // the screen and shows the call button.
            case 1: 
            case 2: {
                if (vipStatus == 2) {
                    this.titleView.setText("我的VIP");
                    this.callButton.setVisibility(View.VISIBLE);
                } else {
                    this.callButton.setVisibility(View.GONE);
                }

                this.leaderLayout.setVisibility(View.GONE);
                this.customerLayout.setVisibility(View.VISIBLE);
                int customerId = pVip.getCustomer();
                KefuEntity customerKefu = new KefuEntity();
                int j;
                // Find the agent assigned to the customer
                for(j = 0; j < pVip.getKefu().size(); ++j) {
                    customerKefu = customerId == pVip.getKefu().get(j).getCustomer_id() ? pVip.getKefu().get(j) : customerKefu;
                }

                if (customerKefu != null) {
                    CommonUtils.loadImage(customerKefu.getHead_img(), this.customerAvatarView, R.mipmap.ic_user_default);
                    String text = StringUtils.isBlank(customerKefu.getName()) ? "unknow" : customerKefu.getName();
                    this.customerNameView.setText(text);
                    text = StringUtils.isBlank(customerKefu.getMobile()) ? "unknow" : customerKefu.getMobile();
                    this.customerMobileView.setText(text);
                    text = StringUtils.isBlank(pVip.getTel()) ? "unknow" : pVip.getTel();
                    this.customerTelView.setText(text);
                    // Status 2 reads as approved and status 1 as under review.
                    text = 2 == vipStatus ? "审核通过" : "审核中";
                    this.statusView.setText(text);
                }
            }
        }

        // Also reached for unlisted statuses, so the loading state always ends after a reply.
        ViewStateUtils.setViewState(3, this.loadingView, this.contentLayout);
    }

    /**
     * Switches to view state 0, then GETs ApiUrls.vipUrl formatted with AppState.pendingValue;
     * VipApplyCallback receives the reply. It is package-visible, so classes in this package can
     * trigger a reload.
     */
    final void loadVipInfo() {
        ViewStateUtils.setViewState(0, this.loadingView, this.contentLayout);
        HttpClient.get(StringUtils.format(ApiUrls.vipUrl, new Object[]{AppState.pendingValue}), new VipApplyCallback(this));
    }

    /**
     * Binds every view and click handler; it must run after setContentView because it looks up ids
     * in that layout. The title starts as the VIP application text and changes only for status 2.
     */
    private void initViews() {
        this.findView(R.id.back_btn).setOnClickListener(this);
        this.titleView = (TextView)this.findViewById(R.id.title);
        this.titleView.setText("申请VIP");
        this.loadingView = this.findViewById(R.id.vip_progress);
        this.contentLayout = (LinearLayout)this.findViewById(R.id.vip_content);
        this.customerLayout = (LinearLayout)this.findViewById(R.id.vip_status_lay);
        this.leaderLayout = (LinearLayout)this.findViewById(R.id.kefu_leader_lay);
        this.leaderMobileView = (TextView)this.findViewById(R.id.leader_phone);
        this.leaderAvatarView = (ImageView)this.findViewById(R.id.leader_avartar);
        this.leaderNameView = (TextView)this.findViewById(R.id.leader_name);
        this.leaderTitleView = (TextView)this.findViewById(R.id.leader_title);
        this.leaderHotlineView = (TextView)this.findViewById(R.id.leader_hotline);
        this.kefuFlowLayout = (FlowLayout)this.findViewById(R.id.kefu_lay);
        // Clears any tiles the layout started with and sets the flow layout's spacing from 8 dp
        // and 9 dp converted to pixels.
        this.kefuFlowLayout.removeAllViews();
        this.kefuFlowLayout.getMeasuredWidth();
        this.kefuFlowLayout.setSpacing(AppUtils2.dpToPx(8), AppUtils2.dpToPx(9));
        this.customerAvatarView = (CircleImageView)this.findViewById(R.id.user_kefu_avatar);
        this.customerNameView = (TextView)this.findViewById(R.id.user_kefu_name);
        this.customerMobileView = (TextView)this.findViewById(R.id.user_kefu_phone);
        this.customerTelView = (TextView)this.findViewById(R.id.user_kefu_hotline);
        this.statusView = (TextView)this.findViewById(R.id.vip_status);
        this.callButton = (TextView)this.findViewById(R.id.vip_call);
        this.callButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View pView) {
        // Back finishes the screen. Call starts ACTION_CALL with the stripped tel, and only once
        // tel is set, so a tap before data loads does nothing.
        switch(pView.getId()) {
            case R.id.back_btn: {
                this.finish();
                break;
            }

            case R.id.vip_call: {
                if(this.tel != null) {
                    this.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.tel)));
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle pBundle) {
        // The layout comes first, then the views, then the load, since loadVipInfo uses
        // loadingView and contentLayout.
        super.onCreate(pBundle);
        this.setContentView(R.layout.activity_vip_apply);
        this.httpManager = HttpManager.getInstance();
        this.initViews();
        this.loadVipInfo();
    }
}
