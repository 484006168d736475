package com.branomex;

/** 
* <p>Title: R.java</p> 
* <p>Description: 安卓资源id声明代码</p> 
*/
public final class R$id {
    /**
     * Each value has the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x0c,
     * then a 16-bit entry index. For action0, 0x7f0c0215 is entry 0x0215, which is 533. Views are
     * looked up by these integers, so each value must equal the ID in the resource table packaged
     * with the app. A value changed here alone makes findViewById return null or a different view.
     */
    public static final int action0=0x7f0c0215;
    public static final int action_bar=0x7f0c005c;
    /**
     * action_bar_activity_content holds entry 0, the lowest value: 0x7f0c0000 is 2131492864 in
     * decimal. Every other value is above it and below 0x80000000. So all IDs are positive, and
     * none equals 0 or View.NO_ID (-1), which code may use to mean "no view".
     */
    public static final int action_bar_activity_content=0x7f0c0000;
    public static final int action_bar_container=0x7f0c005b;
    public static final int action_bar_root=0x7f0c0057;
    public static final int action_bar_spinner=0x7f0c0001;
    public static final int action_bar_subtitle=0x7f0c0040;
    public static final int action_bar_title=0x7f0c003f;
    public static final int action_context_bar=0x7f0c005d;
    public static final int action_divider=0x7f0c0219;
    public static final int action_menu_divider=0x7f0c0002;
    public static final int action_menu_presenter=0x7f0c0003;
    public static final int action_mode_bar=0x7f0c0059;
    public static final int action_mode_bar_stub=0x7f0c0058;
    public static final int action_mode_close_button=0x7f0c0041;
    public static final int activity_chooser_view_content=0x7f0c0042;
    public static final int ad_image=0x7f0c0224;
    public static final int alertTitle=0x7f0c004c;
    /**
     * always, auto, bottom, center, fill, gone, left, none, visible and similar names match layout
     * attribute values. They are still plain IDs with the same 0x7f0c prefix as every other field
     * here. They are not interchangeable with Gravity, visibility or show-as-action constants.
     */
    public static final int always=0x7f0c0030;
    public static final int auto=0x7f0c002c;
    public static final int auto_bid_list=0x7f0c0089;
    public static final int back_money_hint_switcher=0x7f0c0100;
    public static final int background=0x7f0c01d8;
    public static final int banner_desc=0x7f0c01de;
    public static final int banner_loading=0x7f0c01e0;
    public static final int banner_pointers=0x7f0c01df;
    public static final int banner_rootlayout=0x7f0c01dc;
    public static final int banner_viewpager=0x7f0c01dd;
    public static final int beginning=0x7f0c002e;
    public static final int bid_apr=0x7f0c009b;
    public static final int bid_award=0x7f0c009d;
    public static final int bid_borrow_limit_date=0x7f0c009a;
    public static final int bid_can_drop=0x7f0c0098;
    public static final int bid_canuse_money=0x7f0c009e;
    public static final int bid_detail_award_layout=0x7f0c00b3;
    public static final int bid_detail_backmoney_method=0x7f0c00ba;
    public static final int bid_detail_bid_title=0x7f0c00ae;
    public static final int bid_detail_borrow_limit=0x7f0c00b8;
    public static final int bid_detail_borrow_type_jiang=0x7f0c00b4;
    public static final int bid_detail_borrow_type_jiang_percent=0x7f0c00b5;
    public static final int bid_detail_borrow_type_tuo=0x7f0c00b2;
    public static final int bid_detail_borrow_type_xin=0x7f0c00af;
    public static final int bid_detail_borrow_type_ya=0x7f0c00b0;
    public static final int bid_detail_borrow_type_yue=0x7f0c00b1;
    public static final int bid_detail_btn_bottom=0x7f0c00c6;
    public static final int bid_detail_cal=0x7f0c00c5;
    public static final int bid_detail_can_bid=0x7f0c00b9;
    public static final int bid_detail_info_tab_content_wv=0x7f0c00c1;
    public static final int bid_detail_info_tabs=0x7f0c00c0;
    public static final int bid_detail_invest_progress_percent=0x7f0c00bc;
    public static final int bid_detail_invest_progressbar=0x7f0c00bb;
    public static final int bid_detail_project_number=0x7f0c00b6;
    public static final int bid_detail_time=0x7f0c00bf;
    public static final int bid_detail_time_type=0x7f0c00be;
    public static final int bid_detail_year_shouyi=0x7f0c00b7;
    public static final int bid_goto_recharge=0x7f0c009f;
    public static final int bid_invest_money=0x7f0c00a0;
    public static final int bid_invest_now_btn=0x7f0c00ac;
    public static final int bid_layout_award=0x7f0c009c;
    public static final int bid_layout_my_red_envelope=0x7f0c00a5;
    public static final int bid_layout_real_pay=0x7f0c00aa;
    public static final int bid_layout_red_envelope_used=0x7f0c00a8;
    public static final int bid_layout_redirect_psw=0x7f0c00a3;
    public static final int bid_layout_trade_psw=0x7f0c00a1;
    public static final int bid_limit_money=0x7f0c0099;
    public static final int bid_money=0x7f0c0136;
    public static final int bid_redirect_psw=0x7f0c00a4;
    public static final int bid_title=0x7f0c0097;
    public static final int bid_trade_psw=0x7f0c00a2;
    public static final int bottom=0x7f0c001e;
    public static final int bt_delete=0x7f0c01cb;
    public static final int bt_guide_enter=0x7f0c0188;
    public static final int bt_read=0x7f0c01ca;
    public static final int btn_close=0x7f0c0135;
    public static final int btn_negative=0x7f0c0134;
    public static final int btn_positive=0x7f0c0133;
    public static final int btn_submit_auto_bid=0x7f0c0087;
    public static final int buttonPanel=0x7f0c0052;
    public static final int cancel_action=0x7f0c0216;
    public static final int center=0x7f0c001f;
    public static final int center_horizontal=0x7f0c0020;
    public static final int center_vertical=0x7f0c0021;
    public static final int checkCode=0x7f0c0112;
    public static final int checkCodeWrapper=0x7f0c0111;
    public static final int checkbox=0x7f0c0054;
    public static final int chronometer=0x7f0c021c;
    public static final int clip_horizontal=0x7f0c0022;
    public static final int clip_vertical=0x7f0c0023;
    public static final int collapseActionView=0x7f0c0031;
    public static final int container=0x7f0c01d9;
    public static final int contentPanel=0x7f0c004d;
    public static final int content_message=0x7f0c0131;
    public static final int custom=0x7f0c0051;
    public static final int customPanel=0x7f0c0050;
    public static final int decor_content_parent=0x7f0c005a;
    public static final int default_activity_button=0x7f0c0045;
    public static final int detail_date=0x7f0c0180;
    public static final int detail_money=0x7f0c0181;
    public static final int detail_periods=0x7f0c0182;
    public static final int detail_title=0x7f0c017f;
    public static final int details_label=0x7f0c01db;
    /**
     * dialog (0x0035), dropdown (0x0036), fixed (0x0037) and scrollable (0x0038) are consecutive
     * entries. Do not read that as a ranking or a mode order; the numbers only index the resource
     * table.
     */
    public static final int dialog=0x7f0c0035;
    public static final int disableHome=0x7f0c000e;
    public static final int dividerline_title=0x7f0c0130;
    public static final int dropdown=0x7f0c0036;
    public static final int ea_btn_change_email_address=0x7f0c00d0;
    public static final int ea_btn_resubmit=0x7f0c00d3;
    public static final int ea_btn_sure=0x7f0c00d4;
    public static final int ea_email_address=0x7f0c00cf;
    public static final int ea_email_address_title=0x7f0c00ce;
    public static final int ea_hint=0x7f0c00cc;
    public static final int ea_layout_address=0x7f0c00cd;
    public static final int ea_layout_state=0x7f0c00d1;
    public static final int ea_layout_state_txt=0x7f0c00d2;
    public static final int edit_query=0x7f0c005e;
    public static final int edt_bid_money_end=0x7f0c0075;
    public static final int edt_bid_money_start=0x7f0c0074;
    public static final int end=0x7f0c0024;
    public static final int end_padder=0x7f0c0221;
    public static final int enterAlways=0x7f0c0015;
    public static final int enterAlwaysCollapsed=0x7f0c0016;
    public static final int et_search_content=0x7f0c010a;
    public static final int exitUntilCollapsed=0x7f0c0017;
    public static final int expand_activities_button=0x7f0c0043;
    public static final int expanded_menu=0x7f0c0053;
    public static final int fancyCoverFlow=0x7f0c0166;
    public static final int fengkong_gv_pictures=0x7f0c00c4;
    public static final int fengkong_img=0x7f0c0183;
    public static final int fengkong_text=0x7f0c00c3;
    public static final int fill=0x7f0c0025;
    public static final int fill_horizontal=0x7f0c0026;
    public static final int fill_vertical=0x7f0c0027;
    public static final int fixed=0x7f0c0037;
    public static final int flowlayout_container=0x7f0c0129;
    public static final int gesture_container=0x7f0c00d8;
    public static final int gesture_pattern_hint_view=0x7f0c00d6;
    public static final int gesture_tip_layout=0x7f0c00d5;
    public static final int getCheckCodeBtn=0x7f0c0113;
    /**
     * gone is 0x7f0c001b, which is 2131492891 in decimal, not View.GONE (8). Passing it to
     * setVisibility or any call expecting that flag gives a wrong or rejected value.
     */
    public static final int gone=0x7f0c001b;
    public static final int goup_title=0x7f0c01a3;
    public static final int hint=0x7f0c00d7;
    public static final int home=0x7f0c0004;
    public static final int homeAsUp=0x7f0c000f;
    public static final int icon=0x7f0c0047;
    public static final int ifRoom=0x7f0c0032;
    public static final int image=0x7f0c0044;
    public static final int img_content=0x7f0c01cd;
    public static final int index=0x7f0c00e0;
    public static final int info=0x7f0c0220;
    public static final int interest_name=0x7f0c006f;
    public static final int invest_bid_progress_bar=0x7f0c0199;
    public static final int invest_bid_progress_bar_txt=0x7f0c019a;
    public static final int invisible=0x7f0c001c;
    public static final int item_goto_invest=0x7f0c013a;
    public static final int item_later=0x7f0c013b;
    public static final int item_root_view=0x7f0c01ce;
    public static final int item_touch_helper_previous_elevation=0x7f0c0005;
    public static final int iv_alarm=0x7f0c00bd;
    public static final int iv_dialog_maccount_withdraw=0x7f0c013f;
    public static final int iv_dialog_trustship_account_withdraw=0x7f0c0140;
    public static final int iv_invest_bid_tuo=0x7f0c0192;
    public static final int iv_invest_bid_xin=0x7f0c018f;
    public static final int iv_invest_bid_ya=0x7f0c0190;
    public static final int iv_invest_bid_yue=0x7f0c0191;
    public static final int iv_item_bg=0x7f0c018d;
    public static final int iv_title_back=0x7f0c01ee;
    public static final int iv_title_close=0x7f0c01ef;
    public static final int iv_title_right_img=0x7f0c01f4;
    public static final int iv_vip_customer_avatar=0x7f0c01d5;
    public static final int iv_vip_dialog_avatar=0x7f0c0141;
    public static final int iv_vip_leader_approve_avatar=0x7f0c0205;
    public static final int iv_vip_leader_avatar=0x7f0c020c;
    public static final int label=0x7f0c01da;
    public static final int layout_apr_extra=0x7f0c01f8;
    public static final int layout_btns=0x7f0c0132;
    public static final int layout_cal_award=0x7f0c0138;
    public static final int layout_container=0x7f0c00ad;
    public static final int layout_content=0x7f0c006b;
    public static final int layout_content_data=0x7f0c0088;
    public static final int layout_content_data_msg_detail=0x7f0c01c9;
    public static final int layout_content_data_msg_title=0x7f0c01c7;
    public static final int layout_content_msg_time=0x7f0c01c8;
    public static final int layout_data_content=0x7f0c0167;
    public static final int layout_dialog=0x7f0c012b;
    public static final int layout_fengkong=0x7f0c00c2;
    public static final int layout_fragment_content=0x7f0c00ef;
    public static final int layout_front=0x7f0c01c4;
    public static final int layout_img_root=0x7f0c01cc;
    public static final int layout_item_about=0x7f0c0153;
    public static final int layout_item_advice=0x7f0c0152;
    public static final int layout_item_apr=0x7f0c015c;
    public static final int layout_item_change_gesture_psw=0x7f0c0106;
    public static final int layout_item_change_login_psw=0x7f0c0108;
    public static final int layout_item_email_auth=0x7f0c014c;
    public static final int layout_item_gesture_psw_switcher=0x7f0c014d;
    public static final int layout_item_onsite_msg=0x7f0c014e;
    public static final int layout_item_notify_manage=0x7f0c014f;
    public static final int layout_item_psw_manage=0x7f0c0150;
    public static final int layout_item_safe_ensure=0x7f0c0151;
    public static final int layout_item_set_trade_psw=0x7f0c0107;
    public static final int layout_item_vip=0x7f0c014b;
    public static final int layout_item_login_or_logout=0x7f0c0154;
    public static final int layout_item_myinfo_name=0x7f0c014a;
    public static final int layout_item_myinfo_avatar=0x7f0c0149;
    public static final int layout_item_myinfo=0x7f0c0148;
    public static final int layout_item_project_scale=0x7f0c0159;
    public static final int layout_item_publish_time=0x7f0c0156;
    public static final int layout_item_return_date=0x7f0c015f;
    public static final int layout_left_img=0x7f0c01c5;
    public static final int layout_left_img_unread=0x7f0c01c6;
    public static final int layout_lilv=0x7f0c01b8;
    public static final int layout_limit=0x7f0c01bc;
    public static final int layout_line_container=0x7f0c00fe;
    public static final int layout_main_bottom=0x7f0c00f0;
    public static final int layout_main_root=0x7f0c00ee;
    public static final int layout_no_data_view=0x7f0c01e1;
    public static final int layout_no_data_view_img=0x7f0c01e2;
    public static final int layout_no_data_view_layout_hint=0x7f0c01e3;
    public static final int layout_no_data_view_layout_hint_msg=0x7f0c01e5;
    public static final int layout_no_data_view_layout_hint_pb_loading=0x7f0c01e4;
    public static final int layout_not_login=0x7f0c0178;
    public static final int layout_red_envelope_money=0x7f0c01cf;
    public static final int layout_refresh=0x7f0c0222;
    public static final int layout_register=0x7f0c011d;
    public static final int layout_title=0x7f0c012c;
    public static final int layout_title_view=0x7f0c01ed;
    public static final int layout_top=0x7f0c006c;
    public static final int layout_view_common_item_left_iv=0x7f0c01ff;
    public static final int layout_view_common_item_left_tv=0x7f0c0200;
    public static final int layout_view_common_item_right=0x7f0c0201;
    public static final int layout_view_common_item_right_iv=0x7f0c0203;
    public static final int layout_view_common_item_right_tv=0x7f0c0202;
    public static final int layout_view_common_item_root=0x7f0c01fe;
    public static final int left=0x7f0c0028;
    public static final int line1=0x7f0c021a;
    public static final int line3=0x7f0c021e;
    public static final int listMode=0x7f0c000b;
    public static final int list_item=0x7f0c0046;
    public static final int listview_content=0x7f0c0223;
    public static final int listview_refresh_footer_content=0x7f0c0210;
    public static final int listview_refresh_footer_content_hint_text=0x7f0c0214;
    public static final int listview_refresh_footer_content_progresslayout=0x7f0c0211;
    public static final int listview_refresh_footer_content_progresslayout_progressbar=0x7f0c0212;
    public static final int listview_refresh_footer_content_progresslayout_text=0x7f0c0213;
    public static final int ll_approve=0x7f0c0204;
    public static final int ll_default=0x7f0c0128;
    public static final int ll_dialog_maccount_withdraw=0x7f0c013d;
    public static final int ll_dialog_trustship_account_withdraw=0x7f0c013e;
    public static final int ll_red_envelope_item=0x7f0c01ac;
    public static final int ll_vip=0x7f0c0127;
    public static final int ll_vp_point=0x7f0c00de;
    public static final int loginBtn=0x7f0c00eb;
    public static final int lv_account_list=0x7f0c0073;
    public static final int lv_content_data=0x7f0c0103;
    public static final int lv_invest_item_bid=0x7f0c0163;
    public static final int main_hint_more=0x7f0c00f9;
    public static final int main_hint_touzi=0x7f0c00f7;
    public static final int main_hint_tuijian=0x7f0c00f6;
    public static final int main_hint_zichan=0x7f0c00f8;
    public static final int media_actions=0x7f0c0218;
    public static final int message=0x7f0c013c;
    public static final int middle=0x7f0c002f;
    public static final int mini=0x7f0c002d;
    public static final int msg_detail=0x7f0c0104;
    public static final int msg_time=0x7f0c0105;
    public static final int multiply=0x7f0c003a;
    public static final int never=0x7f0c0033;
    public static final int newPsw=0x7f0c0119;
    public static final int newPswWrapper=0x7f0c0118;
    public static final int new_user_bid=0x7f0c0165;
    public static final int none=0x7f0c0010;
    public static final int normal=0x7f0c000c;
    public static final int oldPsw=0x7f0c0117;
    public static final int oldPswWrapper=0x7f0c0116;
    public static final int onsite_msg_switcher=0x7f0c0101;
    public static final int onsite_msg_switcher_hint=0x7f0c0102;
    public static final int parallax=0x7f0c0019;
    public static final int parentPanel=0x7f0c0049;
    public static final int pb_bind_bank_card=0x7f0c00c9;
    public static final int pb_cash=0x7f0c00cb;
    public static final int pb_loading=0x7f0c0126;
    public static final int pb_title_loading=0x7f0c01f2;
    public static final int pb_unmanaged_pay=0x7f0c0124;
    /**
     * phone (0x0110) and phoneWrapper (0x010f) are two separate IDs, as are psw and pswWrapper,
     * and the other ...Wrapper pairs. A lookup with one of them returns only the view carrying
     * that exact ID.
     */
    public static final int phone=0x7f0c0110;
    public static final int phoneNumber=0x7f0c0115;
    public static final int phoneWrapper=0x7f0c010f;
    public static final int pin=0x7f0c001a;
    public static final int progress_circular=0x7f0c0006;
    public static final int progress_horizontal=0x7f0c0007;
    public static final int psw=0x7f0c00ea;
    public static final int pswWrapper=0x7f0c00e9;
    public static final int radio=0x7f0c0056;
    public static final int rb_bid_type_all=0x7f0c007f;
    public static final int rb_bid_type_ccd=0x7f0c0081;
    public static final int rb_bid_type_cxd=0x7f0c0080;
    public static final int rb_effect_type_no=0x7f0c0084;
    public static final int rb_effect_type_yes=0x7f0c0083;
    public static final int rb_red_envelope_overdue=0x7f0c00fd;
    public static final int rb_red_envelope_usable=0x7f0c00fb;
    public static final int rb_red_envelope_used=0x7f0c00fc;
    public static final int rb_repayment_type_all=0x7f0c007b;
    public static final int rb_repayment_type_debx=0x7f0c007d;
    public static final int rb_repayment_type_xxhb=0x7f0c007c;
    public static final int reNewPsw=0x7f0c011b;
    public static final int reNewPswWrapper=0x7f0c011a;
    public static final int recycler_view_red_envelope_list=0x7f0c010c;
    public static final int refresh_listview=0x7f0c00ff;
    public static final int registerBtn=0x7f0c00ec;
    public static final int repsw=0x7f0c011f;
    public static final int repswWrapper=0x7f0c011e;
    public static final int resetPswBtn=0x7f0c00ed;
    public static final int rg_bid_type=0x7f0c007e;
    public static final int rg_effect_type=0x7f0c0082;
    public static final int rg_red_envelope=0x7f0c00fa;
    public static final int rg_repayment_type=0x7f0c007a;
    public static final int rg_tabs=0x7f0c00f1;
    public static final int right=0x7f0c0029;
    public static final int rl_automatic_bid=0x7f0c0176;
    public static final int rl_back_money_detail=0x7f0c0172;
    public static final int rl_deposit_account_detail=0x7f0c0174;
    public static final int rl_invest_record=0x7f0c0175;
    public static final int rl_my_account_detail=0x7f0c0173;
    public static final int rl_my_red_envelope=0x7f0c0177;
    public static final int screen=0x7f0c003b;
    public static final int scroll=0x7f0c0018;
    public static final int scrollView=0x7f0c004e;
    public static final int scrollable=0x7f0c0038;
    public static final int search_badge=0x7f0c0060;
    public static final int search_bar=0x7f0c005f;
    public static final int search_button=0x7f0c0061;
    public static final int search_close_btn=0x7f0c0066;
    public static final int search_edit_frame=0x7f0c0062;
    public static final int search_go_btn=0x7f0c0068;
    public static final int search_iv_title_back=0x7f0c0109;
    public static final int search_listview=0x7f0c010b;
    public static final int search_mag_icon=0x7f0c0063;
    public static final int search_plate=0x7f0c0064;
    public static final int search_src_text=0x7f0c0065;
    public static final int search_voice_btn=0x7f0c0069;
    public static final int select_dialog_listview=0x7f0c006a;
    public static final int shortcut=0x7f0c0055;
    public static final int shouyi_award=0x7f0c0139;
    public static final int shouyi_money=0x7f0c0137;
    public static final int showCustom=0x7f0c0011;
    public static final int showHome=0x7f0c0012;
    public static final int showTitle=0x7f0c0013;
    public static final int snackbar_action=0x7f0c01e9;
    public static final int snackbar_text=0x7f0c01e8;
    public static final int sort_item_apr=0x7f0c015d;
    public static final int sort_item_apr_arrow=0x7f0c015e;
    public static final int sort_item_project_scale=0x7f0c015a;
    public static final int sort_item_project_scale_arrow=0x7f0c015b;
    public static final int sort_item_publish_time=0x7f0c0157;
    public static final int sort_item_publish_time_arrow=0x7f0c0158;
    public static final int sort_item_return_date=0x7f0c0160;
    public static final int sort_item_return_date_arrow=0x7f0c0161;
    public static final int split_action_bar=0x7f0c0008;
    public static final int src_atop=0x7f0c003c;
    public static final int src_in=0x7f0c003d;
    public static final int src_over=0x7f0c003e;
    public static final int srl_invest_refresh=0x7f0c0162;
    public static final int start=0x7f0c002a;
    public static final int status_bar_latest_event_content=0x7f0c0217;
    public static final int submit_area=0x7f0c0067;
    /**
     * submmitBtn must be referenced exactly as spelled. Its value 0x7f0c011c is tied to a resource
     * of that same name.
     */
    public static final int submmitBtn=0x7f0c011c;
    public static final int tabMode=0x7f0c000d;
    public static final int tab_cursor=0x7f0c00e5;
    public static final int tab_more=0x7f0c00f5;
    public static final int tab_touzi=0x7f0c00f3;
    public static final int tab_tuijian=0x7f0c00f2;
    public static final int tab_zichan=0x7f0c00f4;
    public static final int text=0x7f0c021f;
    public static final int text2=0x7f0c021d;
    public static final int textSpacerNoButtons=0x7f0c004f;
    public static final int text_forget_gesture=0x7f0c00db;
    public static final int text_other_account=0x7f0c00dc;
    public static final int text_phone_number=0x7f0c00da;
    public static final int time=0x7f0c021b;
    public static final int title=0x7f0c0048;
    public static final int title_icon=0x7f0c012d;
    public static final int title_right_icon=0x7f0c012f;
    public static final int title_template=0x7f0c004b;
    public static final int title_text=0x7f0c012e;
    public static final int top=0x7f0c002b;
    public static final int topPanel=0x7f0c004a;
    public static final int touzi_limit_line=0x7f0c01bd;
    public static final int tuijian_data_apr=0x7f0c01b9;
    public static final int tuijian_data_award=0x7f0c01b2;
    public static final int tuijian_data_backmoney_method=0x7f0c01c2;
    public static final int tuijian_data_borrow_type_tuo=0x7f0c01b6;
    public static final int tuijian_data_borrow_type_xin=0x7f0c01b3;
    public static final int tuijian_data_borrow_type_ya=0x7f0c01b4;
    public static final int tuijian_data_borrow_type_yue=0x7f0c01b5;
    public static final int tuijian_data_btn_dropnow=0x7f0c01c3;
    public static final int tuijian_data_limit_number=0x7f0c01be;
    public static final int tuijian_data_limit_unit=0x7f0c01bf;
    public static final int tuijian_data_money=0x7f0c01c1;
    public static final int tuijian_data_progress=0x7f0c01ba;
    public static final int tuijian_data_progress_text=0x7f0c01bb;
    public static final int tuijian_data_project_number=0x7f0c01c0;
    public static final int tuijian_data_title=0x7f0c01b7;
    public static final int tuijian_gonggao=0x7f0c0164;
    public static final int tv_account_total_deposit_account=0x7f0c0169;
    public static final int tv_account_total_my=0x7f0c0168;
    public static final int tv_add_auto_bid=0x7f0c008b;
    public static final int tv_apr=0x7f0c01f7;
    public static final int tv_auto_bid_compile=0x7f0c0095;
    public static final int tv_auto_bid_delete=0x7f0c0096;
    public static final int tv_auto_bid_desc=0x7f0c008c;
    public static final int tv_auto_bid_detail_bid_type=0x7f0c0090;
    public static final int tv_auto_bid_detail_current_ranking=0x7f0c0093;
    public static final int tv_auto_bid_detail_limit=0x7f0c008f;
    public static final int tv_auto_bid_detail_money=0x7f0c008d;
    public static final int tv_auto_bid_detail_repay_type=0x7f0c008e;
    public static final int tv_auto_bid_detail_valid_ranking=0x7f0c0094;
    public static final int tv_auto_bid_detail_valid_time=0x7f0c0091;
    public static final int tv_auto_bid_detail_valid_type=0x7f0c0092;
    public static final int tv_auto_bid_item_detail=0x7f0c017e;
    public static final int tv_auto_bid_limit=0x7f0c017b;
    public static final int tv_auto_bid_money_end=0x7f0c017a;
    public static final int tv_auto_bid_money_start=0x7f0c0179;
    public static final int tv_auto_bid_not_record=0x7f0c008a;
    public static final int tv_auto_bid_valid_time_end=0x7f0c017d;
    public static final int tv_auto_bid_valid_time_start=0x7f0c017c;
    /**
     * The four entries 0x0076 to 0x0079 follow the text order of the suffixes 1, 12, 3, 6, not
     * their numeric order. So tv_bid_limit_12 (0x0077) is below tv_bid_limit_3 (0x0078). Do not
     * compute one of these IDs from a period count or from another of the four.
     */
    public static final int tv_bid_limit_1=0x7f0c0076;
    public static final int tv_bid_limit_12=0x7f0c0077;
    public static final int tv_bid_limit_3=0x7f0c0078;
    public static final int tv_bid_limit_6=0x7f0c0079;
    public static final int tv_bid_real_pay=0x7f0c00ab;
    public static final int tv_bid_red_envelope=0x7f0c00a6;
    public static final int tv_bid_red_envelope_used=0x7f0c00a9;
    public static final int tv_borrow_bid_name=0x7f0c019b;
    public static final int tv_borrow_bid_time=0x7f0c01a1;
    public static final int tv_borrow_date=0x7f0c019e;
    public static final int tv_borrow_income=0x7f0c019f;
    public static final int tv_borrow_money=0x7f0c019d;
    public static final int tv_borrow_number=0x7f0c01a2;
    public static final int tv_borrow_rate_interest=0x7f0c01a0;
    public static final int tv_cash=0x7f0c0170;
    public static final int tv_collecting=0x7f0c00e2;
    public static final int tv_confirm_use_red_envelope=0x7f0c01e6;
    public static final int tv_content_freeze=0x7f0c0186;
    public static final int tv_content_money=0x7f0c0185;
    public static final int tv_content_time=0x7f0c0187;
    public static final int tv_content_type=0x7f0c0184;
    public static final int tv_decimal=0x7f0c01d2;
    public static final int tv_detail_account_total=0x7f0c006d;
    public static final int tv_detail_award=0x7f0c0072;
    public static final int tv_detail_freeze=0x7f0c0071;
    public static final int tv_detail_interest=0x7f0c0070;
    public static final int tv_detail_money_usable=0x7f0c006e;
    public static final int tv_effect_time_end=0x7f0c0086;
    public static final int tv_effect_time_start=0x7f0c0085;
    public static final int tv_guide_total_money=0x7f0c018a;
    public static final int tv_guide_total_money_unit=0x7f0c0189;
    public static final int tv_guide_total_profit=0x7f0c018c;
    public static final int tv_guide_total_profit_unit=0x7f0c018b;
    public static final int tv_has_collected=0x7f0c00e4;
    public static final int tv_icon=0x7f0c01d0;
    public static final int tv_income=0x7f0c016a;
    public static final int tv_invest_all=0x7f0c00e1;
    public static final int tv_invest_bid_apr=0x7f0c0194;
    public static final int tv_invest_bid_apr_add=0x7f0c0195;
    public static final int tv_invest_bid_award_number=0x7f0c018e;
    public static final int tv_invest_bid_borrow_money=0x7f0c0198;
    public static final int tv_invest_bid_date=0x7f0c0196;
    public static final int tv_invest_bid_date_unit=0x7f0c0197;
    public static final int tv_invest_bid_tittle=0x7f0c0193;
    public static final int tv_invest_status=0x7f0c019c;
    public static final int tv_item_red_envelope_desc=0x7f0c01d3;
    public static final int tv_item_red_envelope_limit=0x7f0c01d4;
    public static final int tv_item_red_envelope_money=0x7f0c01d1;
    public static final int tv_money_usable=0x7f0c016d;
    public static final int tv_money_wait=0x7f0c016f;
    public static final int tv_new_user_bid_buy=0x7f0c01fd;
    public static final int tv_new_user_bid_limit=0x7f0c01fa;
    public static final int tv_new_user_bid_profit=0x7f0c01f6;
    public static final int tv_new_user_bid_profit_extra=0x7f0c01f9;
    public static final int tv_new_user_bid_start_money=0x7f0c01fb;
    public static final int tv_new_user_bid_title=0x7f0c01f5;
    public static final int tv_new_user_bid_total_money=0x7f0c01fc;
    public static final int tv_no_collected=0x7f0c00e3;
    public static final int tv_nonuse_red_envelope=0x7f0c01e7;
    public static final int tv_receivable_bid_name=0x7f0c01a4;
    public static final int tv_receivable_date=0x7f0c01a6;
    public static final int tv_receivable_income=0x7f0c01a9;
    public static final int tv_receivable_overdue_interest=0x7f0c01ab;
    public static final int tv_receivable_principal=0x7f0c01aa;
    public static final int tv_receivable_progress=0x7f0c01a7;
    public static final int tv_receivable_status=0x7f0c01a5;
    public static final int tv_receivable_total=0x7f0c01a8;
    public static final int tv_recharge=0x7f0c0171;
    public static final int tv_red_choose_cue=0x7f0c00a7;
    public static final int tv_red_envelope_desc=0x7f0c01b0;
    public static final int tv_red_envelope_limit=0x7f0c01b1;
    public static final int tv_red_envelope_money=0x7f0c01ad;
    public static final int tv_red_envelope_money_decimal=0x7f0c01ae;
    public static final int tv_red_envelope_type=0x7f0c01af;
    public static final int tv_return_plan_deposit_account=0x7f0c0121;
    public static final int tv_return_plan_normal_account=0x7f0c0120;
    public static final int tv_title=0x7f0c01f1;
    public static final int tv_title_txt_left=0x7f0c01f0;
    public static final int tv_title_txt_right=0x7f0c01f3;
    public static final int tv_total_income=0x7f0c016b;
    public static final int tv_usable=0x7f0c016c;
    public static final int tv_vip_approve_name=0x7f0c0206;
    public static final int tv_vip_approve_number=0x7f0c0207;
    public static final int tv_vip_approve_ok=0x7f0c020a;
    public static final int tv_vip_approve_status=0x7f0c0209;
    public static final int tv_vip_approve_telephone=0x7f0c0208;
    public static final int tv_vip_customer_name=0x7f0c01d6;
    public static final int tv_vip_customer_number=0x7f0c01d7;
    public static final int tv_vip_dialog_cancel=0x7f0c0147;
    public static final int tv_vip_dialog_name=0x7f0c0142;
    public static final int tv_vip_dialog_number=0x7f0c0143;
    public static final int tv_vip_dialog_ok=0x7f0c0146;
    public static final int tv_vip_dialog_prompt=0x7f0c0145;
    public static final int tv_vip_dialog_telephone=0x7f0c0144;
    public static final int tv_vip_leader_landline=0x7f0c020f;
    public static final int tv_vip_leader_name=0x7f0c020d;
    public static final int tv_vip_leader_position=0x7f0c020e;
    public static final int tv_vip_leader_telephone=0x7f0c020b;
    public static final int tv_wait=0x7f0c016e;
    /**
     * The umeng_ fields hold the top block of entries, 0x0225 through 0x0234. As with every field
     * here, both name and value must stay paired with the resource of that name.
     */
    public static final int umeng_common_icon_view=0x7f0c0225;
    public static final int umeng_common_notification=0x7f0c0229;
    public static final int umeng_common_notification_controller=0x7f0c0226;
    public static final int umeng_common_progress_bar=0x7f0c022c;
    public static final int umeng_common_progress_text=0x7f0c022b;
    public static final int umeng_common_rich_notification_cancel=0x7f0c0228;
    public static final int umeng_common_rich_notification_continue=0x7f0c0227;
    public static final int umeng_common_title=0x7f0c022a;
    public static final int umeng_update_content=0x7f0c0230;
    public static final int umeng_update_frame=0x7f0c022d;
    public static final int umeng_update_id_cancel=0x7f0c0233;
    public static final int umeng_update_id_check=0x7f0c0231;
    public static final int umeng_update_id_close=0x7f0c022f;
    public static final int umeng_update_id_ignore=0x7f0c0234;
    /**
     * umeng_update_id_ignore holds the highest entry, 0x0234, which is 564. There are 565
     * constants in this class, the same count as the slots 0 through 564. A new constant given a
     * value inside that range would share an entry with an existing name.
     */
    public static final int umeng_update_id_ok=0x7f0c0232;
    public static final int umeng_update_wifi_indicator=0x7f0c022e;
    public static final int unmanaged_pay_top_title=0x7f0c00c7;
    public static final int up=0x7f0c0009;
    public static final int useLogo=0x7f0c0014;
    public static final int user_feedback_wv=0x7f0c0125;
    public static final int user_logo=0x7f0c00d9;
    /**
     * user_protcol must be referenced exactly as spelled. Its value 0x7f0c0114 is tied to a
     * resource of that same name.
     */
    public static final int user_protcol=0x7f0c0114;
    public static final int username=0x7f0c010e;
    public static final int usernameOrPhone=0x7f0c00e8;
    public static final int usernameOrPhoneWrapper=0x7f0c00e7;
    public static final int usernameWrapper=0x7f0c010d;
    public static final int version=0x7f0c0155;
    public static final int view_offset_helper=0x7f0c000a;
    public static final int visible=0x7f0c001d;
    public static final int vp=0x7f0c00df;
    public static final int vp_guide_ui=0x7f0c00dd;
    public static final int vp_invest_record_content=0x7f0c00e6;
    public static final int vp_returned_plan_content=0x7f0c0122;
    public static final int webview_bind_bank_card=0x7f0c00c8;
    public static final int webview_cash=0x7f0c00ca;
    public static final int webview_unmanaged_pay=0x7f0c0123;
    public static final int wheel_view_day=0x7f0c01ec;
    public static final int wheel_view_month=0x7f0c01eb;
    public static final int wheel_view_year=0x7f0c01ea;
    public static final int withText=0x7f0c0034;
    public static final int wrap_content=0x7f0c0039;
    public static final int wv=0x7f0c012a;

    /**
     * Every member is static, so an instance carries no state. Callers read R$id.name directly.
     * The class is final and cannot be subclassed to add or override IDs.
     */
    public R$id() {
    }
}
