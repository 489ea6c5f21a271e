package com.baidu.shuchengreadersdk;

/**
 * Integer handles for dimension resources, one field per entry. These are static final int
 * constants, so every class that reads them gets the literal copied in when it is compiled.
 * Changing a value here without rebuilding those classes and the resource table together leaves
 * them pointing at another entry or none. Read the size through Resources, for example
 * getDimension, getDimensionPixelSize or getDimensionPixelOffset; the int itself is only a key,
 * never a size.
 */
public final class R$dimen {
    /**
     * IDs use the packed form package byte, type byte, entry index. 2131296257 is 0x7F090001:
     * package 0x7F, type 0x09, entry 1. Every field in this class carries type 0x09.
     */
    public static final int bottom_pop_btn1_width = 2131296257;
    public static final int bottom_pop_btn2_width = 2131296258;
    public static final int bottom_pop_btn_height = 2131296259;
    public static final int change_account_hint_bottom = 2131296260;
    public static final int change_account_hint_top = 2131296261;
    public static final int change_account_login_height = 2131296262;
    public static final int change_account_login_text_size = 2131296263;
    public static final int change_account_other_login_drawpad = 2131296264;
    public static final int change_account_other_login_text_size = 2131296265;
    public static final int change_account_other_login_top = 2131296266;
    /**
     * Fields are ordered by name, not by ID. This group jumps to 2131296474, which is entry 0xDA,
     * while the entries just before and after it are 0x0A and 0x0B. Nothing may rely on IDs being
     * contiguous or on field order matching entry order.
     */
    public static final int fab_actions_spacing = 2131296474;
    public static final int fab_icon_size = 2131296475;
    public static final int fab_labels_margin = 2131296476;
    public static final int fab_plus_icon_size = 2131296477;
    public static final int fab_plus_icon_stroke = 2131296478;
    public static final int fab_size_normal = 2131296479;
    public static final int fab_stroke_width = 2131296480;
    /**
     * This field and the sc_-prefixed field of the same name have different IDs, 2131296267 and
     * 2131296609. They are separate resources that can hold different values, and the same holds
     * for the bottom_pop_ and change_account_ pairs. Changing one never changes its twin.
     */
    public static final int i91pay_personalcenter_tabbar_image_size = 2131296267;
    public static final int i91pay_personalcenter_tabbar_item_top_padding = 2131296268;
    public static final int sc_avatar_area_height = 2131296336;
    public static final int sc_avatar_name_dist = 2131296337;
    public static final int sc_avatar_size = 2131296338;
    public static final int sc_back_text_size = 2131296577;
    public static final int sc_book_list_coin = 2131296269;
    public static final int sc_book_list_content = 2131296270;
    public static final int sc_book_list_content_lineSpacing = 2131296271;
    public static final int sc_book_list_content_top = 2131296272;
    public static final int sc_book_list_label = 2131296273;
    public static final int sc_book_list_padding = 2131296274;
    public static final int sc_book_list_star_padding = 2131296275;
    public static final int sc_book_list_star_top = 2131296276;
    public static final int sc_book_list_stat_info = 2131296339;
    public static final int sc_book_list_subtitle_padding = 2131296277;
    /**
     * The field name mirrors the resource entry name exactly as written. Keep both spelled the
     * same, or code and layouts using one will not find the other.
     */
    public static final int sc_book_list_titele = 2131296278;
    public static final int sc_bottom_pop_btn1_width = 2131296340;
    public static final int sc_bottom_pop_btn2_width = 2131296341;
    public static final int sc_bottom_pop_btn_height = 2131296342;
    public static final int sc_change_account_hint_bottom = 2131296343;
    public static final int sc_change_account_hint_top = 2131296344;
    public static final int sc_change_account_login_height = 2131296345;
    public static final int sc_change_account_login_text_size = 2131296346;
    public static final int sc_change_account_other_login_drawpad = 2131296347;
    public static final int sc_change_account_other_login_text_size = 2131296348;
    public static final int sc_change_account_other_login_top = 2131296349;
    public static final int sc_chk_label_push_shelf_padding_left = 2131296279;
    public static final int sc_chk_label_push_shelf_text_size = 2131296280;
    public static final int sc_dialog_btn_padding = 2131296281;
    /**
     * The number in an sc_dp_, sc_px_ or sc_sp_ name is only part of the key. Nothing here ties it
     * to the stored size, so read the value at run time instead of trusting the name. The name is
     * the lookup key, so renaming a field also means renaming the resource entry.
     */
    public static final int sc_dp_10 = 2131296578;
    public static final int sc_dp_100 = 2131296579;
    public static final int sc_dp_11 = 2131296580;
    public static final int sc_dp_12 = 2131296581;
    public static final int sc_dp_127 = 2131296582;
    public static final int sc_dp_13 = 2131296583;
    public static final int sc_dp_14 = 2131296584;
    public static final int sc_dp_148 = 2131296585;
    public static final int sc_dp_15 = 2131296586;
    public static final int sc_dp_152 = 2131296587;
    public static final int sc_dp_16 = 2131296588;
    public static final int sc_dp_17 = 2131296589;
    public static final int sc_dp_18 = 2131296590;
    public static final int sc_dp_20 = 2131296591;
    public static final int sc_dp_215 = 2131296592;
    public static final int sc_dp_22 = 2131296593;
    public static final int sc_dp_25 = 2131296594;
    public static final int sc_dp_29 = 2131296595;
    public static final int sc_dp_30 = 2131296596;
    public static final int sc_dp_40 = 2131296597;
    public static final int sc_dp_5 = 2131296598;
    public static final int sc_dp_50 = 2131296599;
    public static final int sc_dp_7 = 2131296600;
    public static final int sc_dp_77 = 2131296601;
    public static final int sc_dp_8 = 2131296602;
    public static final int sc_dp_9 = 2131296603;
    public static final int sc_end_recommend_height = 2131296282;
    public static final int sc_end_recommend_height_landscape = 2131296283;
    public static final int sc_float_button_bottom_margin = 2131296604;
    public static final int sc_float_button_left_margin = 2131296605;
    public static final int sc_float_button_middle_margin = 2131296606;
    public static final int sc_float_button_size = 2131296607;
    public static final int sc_font_size_shelf_sort = 2131296608;
    public static final int sc_i91pay_personalcenter_tabbar_image_size = 2131296609;
    public static final int sc_i91pay_personalcenter_tabbar_item_top_padding = 2131296610;
    public static final int sc_label_search_content_margin_top = 2131296611;
    public static final int sc_line_height = 2131296612;
    public static final int sc_loading_ht = 2131296613;
    public static final int sc_loading_wh = 2131296614;
    public static final int sc_mock_tab_flower_egg_lpad = 2131296284;
    public static final int sc_mock_tab_flower_egg_lpad_first = 2131296285;
    public static final int sc_nick_name_login_margin_top = 2131296615;
    public static final int sc_nick_name_no_login_margin_top = 2131296616;
    public static final int sc_no_book_height = 2131296350;
    public static final int sc_no_book_width = 2131296351;
    public static final int sc_panel_push_shelf_padding_left = 2131296286;
    /**
     * Same rule as the sc_dp_ group: the suffix does not fix the value. getDimensionPixelSize
     * converts using whatever unit the entry declares, whatever the name says.
     */
    public static final int sc_px_1 = 2131296617;
    public static final int sc_px_12 = 2131296618;
    public static final int sc_px_2 = 2131296619;
    public static final int sc_px_20 = 2131296620;
    public static final int sc_px_3 = 2131296621;
    public static final int sc_px_310 = 2131296622;
    public static final int sc_px_35 = 2131296623;
    public static final int sc_px_360 = 2131296624;
    public static final int sc_px_48 = 2131296625;
    public static final int sc_px_5 = 2131296626;
    public static final int sc_px_90 = 2131296627;
    public static final int sc_pyh_detail_over_title_size = 2131296287;
    public static final int sc_pyh_detail_padding_left = 2131296288;
    public static final int sc_pyh_detail_padding_right = 2131296289;
    public static final int sc_read_ui_preview_height = 2131296352;
    public static final int sc_read_ui_preview_margin_bottom = 2131296353;
    public static final int sc_read_ui_preview_margin_top = 2131296354;
    public static final int sc_read_ui_real_chapter_name_height = 2131296290;
    public static final int sc_read_ui_real_chapter_name_padding_tb = 2131296291;
    public static final int sc_read_ui_real_padding_lr = 2131296292;
    public static final int sc_read_ui_real_read_detail_height = 2131296293;
    public static final int sc_read_ui_real_read_detail_padding_tb = 2131296294;
    public static final int sc_read_ui_real_textsize = 2131296295;
    public static final int sc_recent_height = 2131296355;
    public static final int sc_recent_left_padding = 2131296356;
    public static final int sc_recent_sub_title_size_1 = 2131296357;
    public static final int sc_recent_sub_title_size_2 = 2131296358;
    public static final int sc_recent_text_left_padding = 2131296359;
    public static final int sc_recent_text_space = 2131296360;
    public static final int sc_recent_tip_height = 2131296361;
    public static final int sc_recent_tip_margin = 2131296362;
    public static final int sc_recent_tip_width = 2131296363;
    public static final int sc_recent_title_bottom_padding = 2131296364;
    public static final int sc_recent_title_size = 2131296365;
    public static final int sc_recommend_default_height = 2131296628;
    public static final int sc_recommend_default_width = 2131296629;
    public static final int sc_rectify_setting_margin_top = 2131296630;
    public static final int sc_save_power_item_bg_height = 2131296296;
    public static final int sc_search_filter_footer_padding_lr = 2131296366;
    public static final int sc_search_filter_footer_padding_tb = 2131296367;
    public static final int sc_search_filter_padding_lr = 2131296368;
    public static final int sc_search_filter_padding_tb = 2131296369;
    public static final int sc_search_filter_textsize = 2131296370;
    public static final int sc_search_filter_toolbar_btn_height = 2131296371;
    public static final int sc_search_filter_toolbar_btn_textsize = 2131296372;
    public static final int sc_search_filter_toolbar_btn_width = 2131296373;
    public static final int sc_search_filter_toolbar_padding_lr = 2131296374;
    public static final int sc_search_filter_toolbar_padding_tb = 2131296375;
    public static final int sc_seekbar_height = 2131296631;
    public static final int sc_seekbar_thumb_offset = 2131296632;
    public static final int sc_setting_hint_padding_right = 2131296633;
    public static final int sc_setting_hint_text_size = 2131296634;
    public static final int sc_setting_horizontal_height = 2131296635;
    public static final int sc_setting_horizontal_padding_lr = 2131296636;
    public static final int sc_setting_label_child_text_size = 2131296637;
    public static final int sc_setting_label_text_size = 2131296638;
    /**
     * Although the name says color, this entry sits in the dimension table and must be read with
     * the dimension getters. Resources.getColor on this ID throws Resources.NotFoundException
     * because the value is not a color.
     */
    public static final int sc_setting_tab_color = 2131296297;
    public static final int sc_setting_tab_other = 2131296298;
    public static final int sc_setting_tab_padding_left = 2131296639;
    public static final int sc_setting_tab_text_size = 2131296640;
    public static final int sc_shadow_width = 2131296641;
    public static final int sc_share_icon_height = 2131296642;
    public static final int sc_shelf_logo_height = 2131296299;
    public static final int sc_shelf_mgr_sort_width = 2131296376;
    public static final int sc_shelf_scroll_distance = 2131296300;
    public static final int sc_shelf_search_btn_margin_left = 2131296301;
    public static final int sc_shelf_search_distance = 2131296302;
    public static final int sc_shelf_search_panel_margin_bottom = 2131296303;
    public static final int sc_shelf_search_panel_margin_left = 2131296304;
    public static final int sc_shelf_search_panel_margin_right = 2131296305;
    public static final int sc_shelf_search_panel_margin_top = 2131296306;
    public static final int sc_shelf_search_panel_margin_top_logo = 2131296307;
    public static final int sc_shelf_top_height = 2131296308;
    public static final int sc_size_color_picker = 2131296309;
    public static final int sc_size_sign_coin = 2131296643;
    public static final int sc_size_sms_avatar = 2131296310;
    public static final int sc_sp_10 = 2131296644;
    public static final int sc_sp_11 = 2131296645;
    public static final int sc_sp_13 = 2131296646;
    public static final int sc_sp_14 = 2131296647;
    public static final int sc_sp_15 = 2131296648;
    public static final int sc_sp_16 = 2131296649;
    public static final int sc_sp_17 = 2131296650;
    public static final int sc_sp_18 = 2131296651;
    public static final int sc_sp_20 = 2131296652;
    public static final int sc_style_detail_info_size = 2131296653;
    public static final int sc_style_linear_scrolling_item_height = 2131296654;
    public static final int sc_style_linear_scrolling_padding_left = 2131296655;
    public static final int sc_style_linear_scrolling_padding_right = 2131296656;
    public static final int sc_style_top_txt_left_size = 2131296657;
    public static final int sc_style_top_txt_padding_left = 2131296658;
    public static final int sc_style_top_txt_padding_right = 2131296659;
    public static final int sc_style_top_txt_right_size = 2131296660;
    public static final int sc_synopsis_book_info_top_padding = 2131296311;
    public static final int sc_syt_connent_bottom = 2131296661;
    public static final int sc_syt_connent_top = 2131296662;
    public static final int sc_syt_item_padding_left = 2131296663;
    public static final int sc_syt_label_text_size = 2131296664;
    public static final int sc_syt_padding_right = 2131296665;
    public static final int sc_syt_padding_top_bar_left = 2131296666;
    public static final int sc_syt_title_bar_height = 2131296667;
    public static final int sc_syt_title_text_size = 2131296668;
    public static final int sc_syt_top_bar_height = 2131296669;
    public static final int sc_syt_top_bar_height_2 = 2131296670;
    public static final int sc_tab_strip_height = 2131296334;
    public static final int sc_user_account_list_icon_size = 2131296671;
    public static final int sc_user_account_list_item_height = 2131296377;
    public static final int sc_user_account_list_item_left_margin = 2131296378;
    public static final int sc_user_account_list_item_right_margin = 2131296379;
    public static final int sc_user_data_category_size = 2131296380;
    public static final int sc_user_data_count_size = 2131296381;
    public static final int sc_user_feedback_drawable_padding = 2131296382;
    public static final int sc_user_footer_height = 2131296383;
    public static final int sc_user_footer_tab_height = 2131296384;
    public static final int sc_user_list_divider_margin = 2131296385;
    public static final int sc_user_list_item_subtitle_size = 2131296386;
    public static final int sc_user_list_item_title_size = 2131296387;
    public static final int sc_user_login_search_id_wh = 2131296312;
    public static final int sc_user_name_bottom_margin = 2131296388;
    public static final int sc_user_name_size = 2131296389;
    public static final int sc_user_property_height = 2131296390;
    public static final int sc_user_property_tab_height = 2131296391;
    public static final int sc_warp_style_view_top = 2131296392;
    public static final int sc_wifi_bottompanel_logo_width = 2131296313;
    public static final int sc_wifi_bottompanel_padding_left = 2131296314;
    public static final int sc_wifi_bottompanel_padding_top = 2131296315;
    public static final int sc_wifi_bottompanel_subtitle_font_size = 2131296316;
    public static final int sc_wifi_bottompanel_title_font_size = 2131296317;
    public static final int sc_wifi_toppanel_padding_top = 2131296318;
    public static final int sc_winmix_booklist_padding = 2131296393;
    public static final int sc_winmix_introduce_right_padding = 2131296394;
    public static final int sc_winmix_star_right_margin = 2131296395;
    public static final int sc_zero_square_img_width = 2131296319;
}
