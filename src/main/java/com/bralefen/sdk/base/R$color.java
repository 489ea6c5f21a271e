package com.bralefen.sdk.base;

/**
 * These are colour resource IDs of type 0x0E in package 0x7F. For example, hj_ui_alpha10_black is
 * 2131623990, which is 0x7F0E0036. Every value must be distinct and match the packaged resource
 * table. Code that reads them gets compile-time constants.
 */
public final class R$color {
    /**
     * Fields are listed by name, not by ID. hj_ui_alpha8_black, 2131624001, sorts after the
     * alpha70 entry even though alpha80's IDs, 2131623999 and 2131624000, sit between them.
     */
    public static final int hj_ui_alpha10_black = 2131623990;
    public static final int hj_ui_alpha10_white = 2131623991;
    public static final int hj_ui_alpha20_black = 2131623992;
    public static final int hj_ui_alpha20_white = 2131623993;
    public static final int hj_ui_alpha30_black = 2131623994;
    public static final int hj_ui_alpha30_white = 2131623995;
    public static final int hj_ui_alpha50_black = 2131623996;
    public static final int hj_ui_alpha50_white = 2131623997;
    public static final int hj_ui_alpha70_white = 2131623998;
    public static final int hj_ui_alpha8_black = 2131624001;
    public static final int hj_ui_alpha95_white = 2131624002;
    public static final int hj_ui_black = 2131624003;
    public static final int hj_ui_charge_rmb_color_normal = 2131624004;
    public static final int hj_ui_charge_value_color_normal = 2131624005;
    public static final int hj_ui_chat_red2 = 2131624009;
    public static final int hj_ui_color_B2 = 2131624011;
    public static final int hj_ui_color_F6 = 2131624012;
    public static final int hj_ui_color_T1 = 2131624013;
    public static final int hj_ui_color_T2 = 2131624014;
    public static final int hj_ui_color_T2_alpha50 = 2131624015;
    public static final int hj_ui_color_T3 = 2131624016;
    public static final int hj_ui_color_T4 = 2131624017;
    public static final int hj_ui_color_T5 = 2131624018;
    public static final int hj_ui_dark_grey = 2131624019;
    public static final int hj_ui_detail_color_bg = 2131624020;
    public static final int hj_ui_detail_guide_text = 2131624021;
    public static final int hj_ui_dialog_color_button = 2131624022;
    public static final int hj_ui_dialog_color_content = 2131624023;
    public static final int hj_ui_dialog_color_line = 2131624024;
    public static final int hj_ui_dialog_color_pressed = 2131624025;
    public static final int hj_ui_dialog_color_title = 2131624026;
    public static final int hj_ui_dsb_disabled_color = 2131624027;
    public static final int hj_ui_dsb_progress_color = 2131624028;
    /**
     * Entries whose names end in _list or _selector use a higher range, from 2131624391
     * (0x7F0E01C7) upward. The other colours stop at hj_ui_white, 2131624064 (0x7F0E0080), so the
     * two kinds of entry never share IDs.
     */
    public static final int hj_ui_dsb_progress_color_list = 2131624391;
    public static final int hj_ui_dsb_ripple_color_focused = 2131624029;
    public static final int hj_ui_dsb_ripple_color_list = 2131624392;
    public static final int hj_ui_dsb_ripple_color_pressed = 2131624030;
    public static final int hj_ui_dsb_track_color = 2131624031;
    public static final int hj_ui_dsb_track_color_list = 2131624393;
    public static final int hj_ui_gift_popup_bg = 2131624032;
    public static final int hj_ui_gift_text_color_selector = 2131624394;
    public static final int hj_ui_layer_color_1 = 2131624034;
    public static final int hj_ui_layer_color_3 = 2131624036;
    public static final int hj_ui_layer_color_5 = 2131624037;
    public static final int hj_ui_live_interact_fly_anim_me_bg_color = 2131624038;
    public static final int hj_ui_login_black_full_bg = 2131624041;
    public static final int hj_ui_main_tab_item_text_color = 2131624395;
    public static final int hj_ui_record_progress_failed = 2131624042;
    public static final int hj_ui_red_packet_input_number_text = 2131624396;
    public static final int hj_ui_red_packet_input_text_color = 2131624397;
    public static final int hj_ui_red_packet_tab = 2131624044;
    public static final int hj_ui_setting_item_color_normal = 2131624046;
    public static final int hj_ui_setting_item_color_pressed = 2131624047;
    public static final int hj_ui_tab_item_bg_normal = 2131624048;
    public static final int hj_ui_tab_item_bg_pressed = 2131624049;
    public static final int hj_ui_text_color_1 = 2131624050;
    public static final int hj_ui_text_color_13 = 2131624051;
    public static final int hj_ui_text_color_15 = 2131624052;
    public static final int hj_ui_text_color_16 = 2131624053;
    public static final int hj_ui_text_color_2 = 2131624054;
    public static final int hj_ui_text_color_3 = 2131624055;
    public static final int hj_ui_text_color_4 = 2131624056;
    public static final int hj_ui_text_color_5 = 2131624057;
    public static final int hj_ui_text_color_7 = 2131624058;
    public static final int hj_ui_text_color_8 = 2131624059;
    public static final int hj_ui_user_color_17 = 2131624061;
    public static final int hj_ui_user_color_19 = 2131624062;
    public static final int hj_ui_user_color_23 = 2131624063;
    public static final int hj_ui_white = 2131624064;
    /**
     * The live_interact_ selectors, 2131624399 to 2131624401, continue the same high range after
     * hj_ui_red_packet_tab_selector, 2131624398.
     */
    public static final int live_interact_btn_color_dialog_user_black_selector = 2131624399;
    public static final int live_interact_btn_color_dialog_user_white_selector = 2131624400;
    public static final int live_interact_ic_color_profile_report_selector = 2131624401;

    /**
     * The fields from here down fill the gaps left in the listing above. For example, 2131624006
     * to 2131624010 fall between hj_ui_charge_value_color_normal and hj_ui_color_B2. Their place
     * in the file has no effect on their values.
     */
    public static final int hj_ui_chat_bar_back_color = 2131624006;
    public static final int hj_ui_chat_blue = 2131624007;
    public static final int hj_ui_chat_red = 2131624008;
    public static final int hj_ui_chat_yellow = 2131624010;
    public static final int hj_ui_alpha80_black = 2131623999;
    public static final int hj_ui_alpha80_white = 2131624000;


    public static final int hj_ui_header_gold_color = 2131624033;
    public static final int hj_ui_layer_color_10 = 2131624035;
    public static final int hj_ui_live_interact_notice_name_color = 2131624039;
    public static final int hj_ui_live_interact_tuhao_enter_name_color = 2131624040;
    public static final int hj_ui_record_progress_normal = 2131624043;
    public static final int hj_ui_red_packet_tab_selected = 2131624045;
    public static final int hj_ui_red_packet_tab_selector = 2131624398;
    public static final int hj_ui_transparent = 2131624060;


}
