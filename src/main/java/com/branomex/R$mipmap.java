package com.branomex;

/**
 * Mipmap image IDs, type byte 0x03 in the same 0x7fTTEEEE form, with entries 0x00 through 0x52 (83
 * images) in alphabetical order of name. Values must match the packaged resource table, and Java
 * copies them into referencing classes at build time. Renumbering by hand therefore breaks
 * lookups.
 */
public final class R$mipmap {
	public static final int alarm = 0x7f030000;
	public static final int bg_banner_default = 0x7f030001;
	public static final int bg_gradual_circle = 0x7f030002;
	public static final int bg_item_bid_awrad_hide = 0x7f030003;
	public static final int bg_item_bid_awrad_show = 0x7f030004;
	public static final int bg_login = 0x7f030005;
	public static final int bg_splash = 0x7f030006;
	public static final int bg_touzi = 0x7f030007;
	public static final int bg_vip_apply_white_rectangle = 0x7f030008;
	public static final int cd_icon_close = 0x7f030009;
	public static final int checkbox_btn_selected = 0x7f03000a;
	public static final int checkbox_btn_unselected = 0x7f03000b;
	public static final int dialog_withdraw_titlebg = 0x7f03000c;
	public static final int gp_gesture_node_normal = 0x7f03000d;
	public static final int gp_gesture_node_pressed = 0x7f03000e;
	public static final int gp_gesture_node_wrong = 0x7f03000f;
	public static final int gp_hint_pattern_node_normal = 0x7f030010;
	public static final int gp_hint_pattern_node_pressed = 0x7f030011;
	public static final int guide_four = 0x7f030012;
	public static final int guide_one = 0x7f030013;
	public static final int guide_three = 0x7f030014;
	public static final int guide_two = 0x7f030015;
	/**
	 * The trailing underscore is part of these resource names and keeps them distinct. home_bg9_
	 * is 0x7f03001d and home_bg9_2 is 0x7f03001e. No field home_bg9 exists, so a reference without
	 * the underscore does not compile. home_bg13 and home_bg14 have no trailing underscore, unlike
	 * their neighbours.
	 */
	public static final int home_bg10_ = 0x7f030016;
	public static final int home_bg11_ = 0x7f030017;
	public static final int home_bg12_ = 0x7f030018;
	public static final int home_bg13 = 0x7f030019;
	public static final int home_bg14 = 0x7f03001a;
	public static final int home_bg3_ = 0x7f03001b;
	public static final int home_bg4_ = 0x7f03001c;
	public static final int home_bg9_ = 0x7f03001d;
	public static final int home_bg9_2 = 0x7f03001e;
	public static final int home_bg_announce = 0x7f03001f;
	public static final int home_icon1_normal = 0x7f030020;
	public static final int home_icon1_selected = 0x7f030021;
	public static final int home_icon2_normal = 0x7f030022;
	public static final int home_icon2_selected = 0x7f030023;
	public static final int home_icon3_normal = 0x7f030024;
	public static final int home_icon3_selected = 0x7f030025;
	public static final int home_icon4_normal = 0x7f030026;
	public static final int home_icon4_selected = 0x7f030027;
	public static final int horizontal_line = 0x7f030028;
	public static final int ic_launcher = 0x7f030029;
	public static final int icon_arrow_right_normal = 0x7f03002a;
	public static final int icon_avatar_default = 0x7f03002b;
	public static final int icon_bid_detail_calculate = 0x7f03002c;
	public static final int icon_default_logo = 0x7f03002d;
	public static final int icon_menu_about = 0x7f03002e;
	public static final int icon_menu_email = 0x7f03002f;
	public static final int icon_menu_gesture = 0x7f030030;
	public static final int icon_menu_message = 0x7f030031;
	public static final int icon_menu_notification = 0x7f030032;
	public static final int icon_menu_password = 0x7f030033;
	public static final int icon_menu_safe_guarantee = 0x7f030034;
	public static final int icon_menu_suggestion = 0x7f030035;
	public static final int icon_menu_vip_apply = 0x7f030036;
	public static final int icon_red_envelope_overdue = 0x7f030037;
	public static final int icon_red_envelope_usable = 0x7f030038;
	public static final int icon_red_envelope_used = 0x7f030039;
	public static final int icon_sort_down = 0x7f03003a;
	public static final int icon_sort_normal = 0x7f03003b;
	public static final int icon_sort_up = 0x7f03003c;
	public static final int icon_title_back_normal = 0x7f03003d;
	public static final int icon_title_back_pressed = 0x7f03003e;
	public static final int icon_title_close_normal = 0x7f03003f;
	public static final int img_cancel = 0x7f030040;
	public static final int img_default_error = 0x7f030041;
	public static final int jiang = 0x7f030042;
	public static final int line_void = 0x7f030043;
	public static final int loding_circle = 0x7f030044;
	public static final int myaccount_recharge = 0x7f030045;
	public static final int myaccount_withdraw = 0x7f030046;
	public static final int red_envelope_checked_bg = 0x7f030047;
	public static final int red_envelope_unchecked_bg = 0x7f030048;
	public static final int red_envelope_unchecked_canot_use_bg = 0x7f030049;
	public static final int search = 0x7f03004a;
	public static final int switcher_closed = 0x7f03004b;
	public static final int switcher_open = 0x7f03004c;
	public static final int trash = 0x7f03004d;
	public static final int trusteeship_account_recharge = 0x7f03004e;
	public static final int trusteeship_account_withdraw = 0x7f03004f;
	public static final int tuijian_tgtd_icon = 0x7f030050;
	public static final int vertical_line = 0x7f030051;
	public static final int vip_apply_second = 0x7f030052;
}
