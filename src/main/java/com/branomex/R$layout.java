package com.branomex;

/**
 * Layout resource IDs in the standard Android form 0xPPTTEEEE: package byte 0x7f, type byte 0x04
 * for every layout here, and a 16-bit entry index. For example, 0x7f04001a splits into package
 * 0x7f, type 0x04 and entry 0x001a, which is 26. These values must agree with the resource table
 * packaged with the app. A number changed here alone makes lookups resolve to another layout or
 * fail as not found at runtime.
 */
public final class R$layout {
	/**
	 * Entries start at index 0 and run without gaps up to 0x7e, so this class holds 127 layouts,
	 * numbered in the same alphabetical order as the field names. Adding or removing a layout
	 * shifts the index of every later name, so no value here should be copied elsewhere as a
	 * literal. As static final int constants, these values are copied by Java into every class
	 * that references them. A changed value reaches only the classes recompiled against it.
	 */
	public static final int abc_action_bar_title_item = 0x7f040000;
	public static final int abc_action_bar_up_container = 0x7f040001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
	public static final int abc_action_menu_item_layout = 0x7f040003;
	public static final int abc_action_menu_layout = 0x7f040004;
	public static final int abc_action_mode_bar = 0x7f040005;
	public static final int abc_action_mode_close_item_material = 0x7f040006;
	public static final int abc_activity_chooser_view = 0x7f040007;
	public static final int abc_activity_chooser_view_list_item = 0x7f040008;
	public static final int abc_alert_dialog_material = 0x7f040009;
	public static final int abc_dialog_title_material = 0x7f04000a;
	public static final int abc_expanded_menu_layout = 0x7f04000b;
	public static final int abc_list_menu_item_checkbox = 0x7f04000c;
	public static final int abc_list_menu_item_icon = 0x7f04000d;
	public static final int abc_list_menu_item_layout = 0x7f04000e;
	public static final int abc_list_menu_item_radio = 0x7f04000f;
	public static final int abc_popup_menu_item_layout = 0x7f040010;
	public static final int abc_screen_content_include = 0x7f040011;
	public static final int abc_screen_simple = 0x7f040012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
	public static final int abc_screen_toolbar = 0x7f040014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
	public static final int abc_search_view = 0x7f040016;
	public static final int abc_select_dialog_material = 0x7f040017;
	public static final int abc_simple_dropdown_hint = 0x7f040018;
	/**
	 * The abc_ entries above take indexes from the same run, so the first activity_ layout sits at
	 * entry 0x19 (25), not 0.
	 */
	public static final int activity_account_detail = 0x7f040019;
	public static final int activity_add_auto_bid = 0x7f04001a;
	public static final int activity_automatic_bid = 0x7f04001b;
	public static final int activity_automatic_bid_detail = 0x7f04001c;
	public static final int activity_bid = 0x7f04001d;
	public static final int activity_bid_detail = 0x7f04001e;
	public static final int activity_bind_bank_card = 0x7f04001f;
	public static final int activity_cash = 0x7f040020;
	public static final int activity_email_auth = 0x7f040021;
	public static final int activity_gesture_edit = 0x7f040022;
	public static final int activity_gesture_verify = 0x7f040023;
	public static final int activity_guide = 0x7f040024;
	public static final int activity_image_browser = 0x7f040025;
	public static final int activity_investment_record = 0x7f040026;
	public static final int activity_login = 0x7f040027;
	public static final int activity_main = 0x7f040028;
	public static final int activity_my_red_envelope = 0x7f040029;
	public static final int activity_notify_manage = 0x7f04002a;
	public static final int activity_onsite_msg = 0x7f04002b;
	public static final int activity_onsitemsg_detail = 0x7f04002c;
	public static final int activity_psw_manage = 0x7f04002d;
	public static final int activity_record_search = 0x7f04002e;
	public static final int activity_red_envelope_choose = 0x7f04002f;
	public static final int activity_register = 0x7f040030;
	public static final int activity_reset_login_password = 0x7f040031;
	public static final int activity_reset_password = 0x7f040032;
	public static final int activity_returned_money_plan = 0x7f040033;
	public static final int activity_set_trade_password = 0x7f040034;
	public static final int activity_splash = 0x7f040035;
	public static final int activity_unmanaged_pay = 0x7f040036;
	public static final int activity_user_feedback = 0x7f040037;
	public static final int activity_vip_apply = 0x7f040038;
	public static final int activity_web_browser = 0x7f040039;
	public static final int cd_dialog_content = 0x7f04003a;
	public static final int cd_dialog_item_singlechoice = 0x7f04003b;
	public static final int design_navigation_item = 0x7f04003c;
	public static final int design_navigation_item_header = 0x7f04003d;
	public static final int design_navigation_item_separator = 0x7f04003e;
	public static final int design_navigation_item_subheader = 0x7f04003f;
	public static final int design_navigation_menu = 0x7f040040;
	public static final int dialog_content_layout_biddetail_cal = 0x7f040041;
	public static final int dialog_content_layout_choose_after_register = 0x7f040042;
	public static final int dialog_content_layout_listview_item_text = 0x7f040043;
	public static final int dialog_content_mainpage_notice = 0x7f040044;
	public static final int dialog_content_zichan_auto_bid = 0x7f040045;
	public static final int dialog_content_zichan_chongzhi_tixian = 0x7f040046;
	public static final int dialog_of_vip_apply_chose = 0x7f040047;
	public static final int fragment_more = 0x7f040048;
	public static final int fragment_touzi = 0x7f040049;
	public static final int fragment_tuijian = 0x7f04004a;
	public static final int fragment_zichan = 0x7f04004b;
	public static final int item_auto_bid_content_layout = 0x7f04004c;
	public static final int item_back_money = 0x7f04004d;
	public static final int item_fengkong_picture = 0x7f04004e;
	public static final int item_gridview_account_detail = 0x7f04004f;
	public static final int item_guide_four = 0x7f040050;
	public static final int item_guide_one = 0x7f040051;
	public static final int item_guide_three = 0x7f040052;
	public static final int item_guide_two = 0x7f040053;
	public static final int item_invest_bid_show = 0x7f040054;
	public static final int item_layout_bid = 0x7f040055;
	public static final int item_layout_group_date = 0x7f040056;
	public static final int item_layout_invest_record_unhas = 0x7f040057;
	public static final int item_layout_red_envelope_usable = 0x7f040058;
	public static final int item_layout_tuijian_data = 0x7f040059;
	public static final int item_onstie_msg = 0x7f04005a;
	public static final int item_page_image_browser = 0x7f04005b;
	public static final int item_red_envelope_choose_layout = 0x7f04005c;
	public static final int item_vip_apply_customer = 0x7f04005d;
	public static final int kprogresshud_hud = 0x7f04005e;
	public static final int layout_auto_bid_list_title = 0x7f04005f;
	public static final int layout_banner = 0x7f040060;
	public static final int layout_no_data_view = 0x7f040061;
	public static final int layout_red_envelope_choose_footer = 0x7f040062;
	public static final int layout_red_envelope_choose_header = 0x7f040063;
	public static final int layout_snackbar = 0x7f040064;
	public static final int layout_snackbar_include = 0x7f040065;
	public static final int layout_time_picker_view = 0x7f040066;
	public static final int layout_title = 0x7f040067;
	public static final int layout_tuijian_new_user_bid = 0x7f040068;
	public static final int layout_view_common_item = 0x7f040069;
	public static final int layout_vip_apply_approve = 0x7f04006a;
	public static final int layout_vip_apply_leader = 0x7f04006b;
	public static final int listview_refresh_footer = 0x7f04006c;
	public static final int notification_media_action = 0x7f04006d;
	public static final int notification_media_cancel_action = 0x7f04006e;
	public static final int notification_template_big_media = 0x7f04006f;
	public static final int notification_template_big_media_narrow = 0x7f040070;
	public static final int notification_template_lines = 0x7f040071;
	public static final int notification_template_media = 0x7f040072;
	public static final int notification_template_part_chronometer = 0x7f040073;
	public static final int notification_template_part_time = 0x7f040074;
	public static final int page_back_money = 0x7f040075;
	public static final int page_invest_record = 0x7f040076;
	public static final int select_dialog_item_material = 0x7f040077;
	public static final int select_dialog_multichoice_material = 0x7f040078;
	public static final int select_dialog_singlechoice_material = 0x7f040079;
	public static final int support_simple_spinner_dropdown_item = 0x7f04007a;
	public static final int tb_munion_aditem = 0x7f04007b;
	public static final int umeng_common_download_notification = 0x7f04007c;
	public static final int umeng_update_dialog = 0x7f04007d;
	/**
	 * This is the highest entry, 0x7e. A layout whose name sorts after this one would take
	 * 0x7f04007f. One sorting earlier would push this field, and every field between, up by one.
	 */
	public static final int view_line = 0x7f04007e;
}
