package com.branomex;

/**
 * String resource IDs, type byte 0x06. Unlike layouts and mipmaps, the index does not follow the
 * alphabetical order of the fields. Indexes 0x00 to 0x28 belong to a group of abc_, UM and
 * umeng_common_ names, and the remaining names start at 0x29. The highest index is 0x91, so 146
 * strings in all. Because the values are static final int constants, Java copies them into every
 * referencing class. The packaged resource table and all referencing classes have to be rebuilt
 * together for a change to hold.
 */
public final class R$string {
	public static final int UMAppUpdate = 0x7f06000d;
	public static final int UMBreak_Network = 0x7f06000e;
	public static final int UMDialog_InstallAPK = 0x7f06000f;
	public static final int UMGprsCondition = 0x7f060010;
	public static final int UMIgnore = 0x7f060011;
	public static final int UMNewVersion = 0x7f060012;
	public static final int UMNotNow = 0x7f060013;
	public static final int UMTargetSize = 0x7f060014;
	public static final int UMToast_IsUpdating = 0x7f060015;
	/**
	 * UMUpdateCheck takes 0x28, while its alphabetical neighbours take 0x15 and 0x16. An ID cannot
	 * be worked out from a field's position in this list, so always reference the field by name.
	 */
	public static final int UMUpdateCheck = 0x7f060028;
	public static final int UMUpdateContent = 0x7f060016;
	public static final int UMUpdateNow = 0x7f060017;
	public static final int UMUpdateSize = 0x7f060018;
	public static final int UMUpdateTitle = 0x7f060019;
	public static final int abc_action_bar_home_description = 0x7f060000;
	/**
	 * This name is in the upper group at 0x29, although abc_action_bar_home_description just above
	 * it is 0x00. Similar names carry no promise of nearby IDs.
	 */
	public static final int abc_action_bar_home_description_format = 0x7f060029;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f06002a;
	public static final int abc_action_bar_up_description = 0x7f060001;
	public static final int abc_action_menu_overflow_description = 0x7f060002;
	public static final int abc_action_mode_done = 0x7f060003;
	public static final int abc_activity_chooser_view_see_all = 0x7f060004;
	public static final int abc_activitychooserview_choose_application = 0x7f060005;
	public static final int abc_search_hint = 0x7f06002b;
	public static final int abc_searchview_description_clear = 0x7f060006;
	public static final int abc_searchview_description_query = 0x7f060007;
	public static final int abc_searchview_description_search = 0x7f060008;
	public static final int abc_searchview_description_submit = 0x7f060009;
	public static final int abc_searchview_description_voice = 0x7f06000a;
	public static final int abc_shareactionprovider_share_with = 0x7f06000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
	public static final int abc_toolbar_collapse_description = 0x7f06002c;
	/**
	 * From here through tuijian_year_lilv, indexes run in alphabetical order without gaps, from
	 * 0x2d up to 0x90. Inserting a string among them shifts every later ID in this block.
	 */
	public static final int add_automic_bid = 0x7f06002d;
	public static final int app_exit_hint = 0x7f06002e;
	public static final int app_name = 0x7f06002f;
	public static final int appbar_scrolling_view_behavior = 0x7f060030;
	public static final int auto_bid_desc = 0x7f060031;
	public static final int bid_apr = 0x7f060032;
	public static final int bid_can_drop = 0x7f060033;
	public static final int bid_canuse_money = 0x7f060034;
	public static final int bid_detail_backmoney_method = 0x7f060035;
	public static final int bid_detail_borrow_limit = 0x7f060036;
	public static final int bid_detail_can_bid = 0x7f060037;
	public static final int bid_detail_invest_progress_title = 0x7f060038;
	public static final int bid_detail_project_number = 0x7f060039;
	public static final int bid_detail_year_shouyi = 0x7f06003a;
	public static final int bid_goto_recharge_txt = 0x7f06003b;
	public static final int bid_invest_money = 0x7f06003c;
	public static final int bid_invest_now = 0x7f06003d;
	public static final int bid_invest_now_again = 0x7f06003e;
	public static final int bid_limit_date = 0x7f06003f;
	public static final int bid_limit_money = 0x7f060040;
	public static final int bid_limit_title = 0x7f060041;
	public static final int bid_money_title = 0x7f060042;
	public static final int bid_psw_type_redirect = 0x7f060043;
	public static final int bid_psw_type_trade = 0x7f060044;
	public static final int bid_type = 0x7f060045;
	public static final int bid_unit_yuan = 0x7f060046;
	public static final int btn_text_cancle = 0x7f060047;
	public static final int btn_text_ok = 0x7f060048;
	public static final int capital_account_deposit_center = 0x7f060049;
	public static final int capital_account_mine_center = 0x7f06004a;
	public static final int capital_automatic_bid = 0x7f06004b;
	public static final int capital_back_money_detail = 0x7f06004c;
	public static final int capital_cashout_deposit = 0x7f06004d;
	public static final int capital_cashout_undeposit = 0x7f06004e;
	public static final int capital_invest_record = 0x7f06004f;
	public static final int capital_my_captital = 0x7f060050;
	public static final int capital_my_red_envelope = 0x7f060051;
	public static final int capital_recharge_deposit = 0x7f060052;
	public static final int capital_recharge_undeposit = 0x7f060053;
	public static final int confirm_use_red_envelope = 0x7f060054;
	public static final int deposit_feng_fu_pay_prompt = 0x7f060055;
	public static final int digits_number = 0x7f060056;
	public static final int effect_time = 0x7f060057;
	public static final int effect_type = 0x7f060058;
	public static final int fragment_more_exit_login_hint = 0x7f060059;
	public static final int gp_forget_gesture_code = 0x7f06005a;
	public static final int gp_gesture_psw_cancle = 0x7f06005b;
	public static final int gp_modify_gesture_code = 0x7f06005c;
	public static final int gp_reset_gesture_code = 0x7f06005d;
	public static final int gp_set_gesture_pattern = 0x7f06005e;
	public static final int gp_set_gesture_pattern_again = 0x7f06005f;
	public static final int gp_setup_gesture_code = 0x7f060060;
	public static final int gp_setup_gesture_pattern = 0x7f060061;
	public static final int gp_setup_gesture_pattern_again = 0x7f060062;
	public static final int gp_use_other_account_login = 0x7f060063;
	public static final int gp_user_name = 0x7f060064;
	public static final int hint_net_problem = 0x7f060065;
	public static final int hint_unknown_error = 0x7f060066;
	public static final int http_request_hint_wrong_tag = 0x7f060067;
	public static final int http_request_hint_wrong_url = 0x7f060068;
	public static final int invest_bid_total_moeny = 0x7f060069;
	public static final int listfooterview_normal = 0x7f06006a;
	public static final int listfooterview_ready = 0x7f06006b;
	public static final int loading_hint_empty = 0x7f06006c;
	public static final int loading_hint_error = 0x7f06006d;
	public static final int loading_hint_ing = 0x7f06006e;
	public static final int loadmore_status_nomore = 0x7f06006f;
	public static final int more_item_about_us = 0x7f060070;
	public static final int more_item_advice = 0x7f060071;
	public static final int more_item_backmoney_hint = 0x7f060072;
	public static final int more_item_change_gesture_psw = 0x7f060073;
	public static final int more_item_change_login_psw = 0x7f060074;
	public static final int more_item_email_auth = 0x7f060075;
	public static final int more_item_gesture_psw = 0x7f060076;
	public static final int more_item_login_state_not = 0x7f060077;
	public static final int more_item_login_state_yes = 0x7f060078;
	public static final int more_item_name = 0x7f060079;
	public static final int more_item_notify_manage = 0x7f06007a;
	public static final int more_item_onsite_msg_notify = 0x7f06007b;
	public static final int more_item_onsite_msg_notify_hint = 0x7f06007c;
	public static final int more_item_psw_manage = 0x7f06007d;
	public static final int more_item_safe_ensure = 0x7f06007e;
	public static final int more_item_set_trade_psw = 0x7f06007f;
	public static final int more_item_sms = 0x7f060080;
	public static final int more_item_vip = 0x7f060081;
	public static final int red_envelope_overdue = 0x7f060082;
	public static final int red_envelope_usable = 0x7f060083;
	public static final int red_envelope_used = 0x7f060084;
	public static final int repayment_type = 0x7f060085;
	public static final int reset_psw_can_resend = 0x7f060086;
	public static final int reset_psw_x_after_can_resend = 0x7f060087;
	public static final int status_bar_notification_info_overflow = 0x7f060088;
	public static final int submit_setting = 0x7f060089;
	public static final int tb_munion_tip_download_prefix = 0x7f06008a;
	public static final int tuijian_backmoney_method = 0x7f06008b;
	public static final int tuijian_borrow_limit = 0x7f06008c;
	public static final int tuijian_drop_now = 0x7f06008d;
	public static final int tuijian_hint_fabiaogonggao = 0x7f06008e;
	public static final int tuijian_money = 0x7f06008f;
	public static final int tuijian_year_lilv = 0x7f060090;
	public static final int umeng_common_action_cancel = 0x7f06001a;
	public static final int umeng_common_action_continue = 0x7f06001b;
	public static final int umeng_common_action_info_exist = 0x7f06001c;
	public static final int umeng_common_action_pause = 0x7f06001d;
	public static final int umeng_common_download_failed = 0x7f06001e;
	public static final int umeng_common_download_finish = 0x7f06001f;
	public static final int umeng_common_download_notification_prefix = 0x7f060020;
	/**
	 * umeng_common_icon is 0x91, the highest string index, while every other umeng_common_ entry
	 * sits in the low group between 0x1a and 0x27.
	 */
	public static final int umeng_common_icon = 0x7f060091;
	public static final int umeng_common_info_interrupt = 0x7f060021;
	public static final int umeng_common_network_break_alert = 0x7f060022;
	public static final int umeng_common_patch_finish = 0x7f060023;
	public static final int umeng_common_pause_notification_prefix = 0x7f060024;
	public static final int umeng_common_silent_download_finish = 0x7f060025;
	public static final int umeng_common_start_download_notification = 0x7f060026;
	public static final int umeng_common_start_patch_notification = 0x7f060027;
}
