package com.news.yazhidao;

/**
 * Each field is an Android resource id for a dimension, not a measurement, so code must pass it to
 * a Resources getter rather than use the int as a size. Every value lies from 2131296256
 * (0x7F090000) to 2131296729 (0x7F0901D9), so none is 0, which Android treats as "no resource".
 * The fields are compile-time constants, so their values are copied into every class that reads
 * them. A class built against older values keeps the old ids until it is rebuilt, and can then
 * resolve the wrong dimension or fail with Resources.NotFoundException.
 */
public final class R$dimen {
  /**
   * This field comes first, ahead of the alphabetical run below, but its value still sits between
   * dialog_title_height (2131296469) and disabled_alpha_material_dark (2131296471). The 5 in the
   * name is part of the name only: the field holds 2131296470, shown in hex lookup errors as
   * 0x7f0900d6. Use getDimension for a float, or getDimensionPixelSize or getDimensionPixelOffset
   * for whole pixels.
   */
  public static final int dimen_5dp = 2131296470;
  
  /**
   * Ids do not rise with declaration order. This field is 2131296331, yet
   * abc_action_bar_default_height_material, declared next, is 2131296320. Never derive one id from
   * another by adding an offset or assume sorted values; refer to each field by name.
   */
  public static final int abc_action_bar_content_inset_material = 2131296331;
  
  public static final int abc_action_bar_default_height_material = 2131296320;
  
  public static final int abc_action_bar_default_padding_material = 2131296321;
  
  public static final int abc_action_bar_icon_vertical_padding_material = 2131296396;
  
  public static final int abc_action_bar_navigation_padding_start_material = 2131296332;
  
  public static final int abc_action_bar_overflow_padding_end_material = 2131296333;
  
  public static final int abc_action_bar_overflow_padding_start_material = 2131296397;
  
  public static final int abc_action_bar_progress_bar_size = 2131296322;
  
  public static final int abc_action_bar_stacked_max_height = 2131296398;
  
  public static final int abc_action_bar_stacked_tab_max_width = 2131296399;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296400;
  
  public static final int abc_action_bar_subtitle_top_margin_material = 2131296401;
  
  public static final int abc_action_button_min_height_material = 2131296402;
  
  public static final int abc_action_button_min_width_material = 2131296403;
  
  public static final int abc_action_button_min_width_overflow_material = 2131296404;
  
  /**
   * This is the lowest id in the class, 2131296256. A range check such as "id >= R$dimen.first"
   * has no field to anchor on, because neither the first nor the last declared field holds the
   * minimum or maximum.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131296256;
  
  public static final int abc_button_inset_horizontal_material = 2131296405;
  
  public static final int abc_button_inset_vertical_material = 2131296406;
  
  public static final int abc_button_padding_horizontal_material = 2131296407;
  
  public static final int abc_button_padding_vertical_material = 2131296408;
  
  public static final int abc_config_prefDialogWidth = 2131296325;
  
  public static final int abc_control_corner_material = 2131296409;
  
  public static final int abc_control_inset_material = 2131296410;
  
  public static final int abc_control_padding_material = 2131296411;
  
  public static final int abc_dialog_list_padding_vertical_material = 2131296412;
  
  public static final int abc_dialog_min_width_major = 2131296413;
  
  public static final int abc_dialog_min_width_minor = 2131296414;
  
  public static final int abc_dialog_padding_material = 2131296415;
  
  public static final int abc_dialog_padding_top_material = 2131296416;
  
  /**
   * This id differs from disabled_alpha_material_dark further down (2131296417 here against
   * 2131296471). Switching between the prefixed and unprefixed names changes which resource is
   * read, even though the names match apart from the prefix.
   */
  public static final int abc_disabled_alpha_material_dark = 2131296417;
  
  public static final int abc_disabled_alpha_material_light = 2131296418;
  
  public static final int abc_dropdownitem_icon_width = 2131296419;
  
  public static final int abc_dropdownitem_text_padding_left = 2131296420;
  
  public static final int abc_dropdownitem_text_padding_right = 2131296421;
  
  public static final int abc_edit_text_inset_bottom_material = 2131296422;
  
  public static final int abc_edit_text_inset_horizontal_material = 2131296423;
  
  public static final int abc_edit_text_inset_top_material = 2131296424;
  
  public static final int abc_floating_window_z = 2131296425;
  
  public static final int abc_list_item_padding_horizontal_material = 2131296426;
  
  public static final int abc_panel_menu_list_width = 2131296427;
  
  public static final int abc_search_view_preferred_width = 2131296428;
  
  public static final int abc_search_view_text_min_width = 2131296326;
  
  public static final int abc_switch_padding = 2131296335;
  
  public static final int abc_text_size_body_1_material = 2131296429;
  
  public static final int abc_text_size_body_2_material = 2131296430;
  
  public static final int abc_text_size_button_material = 2131296431;
  
  public static final int abc_text_size_caption_material = 2131296432;
  
  public static final int abc_text_size_display_1_material = 2131296433;
  
  public static final int abc_text_size_display_2_material = 2131296434;
  
  public static final int abc_text_size_display_3_material = 2131296435;
  
  public static final int abc_text_size_display_4_material = 2131296436;
  
  public static final int abc_text_size_headline_material = 2131296437;
  
  public static final int abc_text_size_large_material = 2131296438;
  
  public static final int abc_text_size_medium_material = 2131296439;
  
  public static final int abc_text_size_menu_material = 2131296440;
  
  public static final int abc_text_size_small_material = 2131296441;
  
  public static final int abc_text_size_subhead_material = 2131296442;
  
  public static final int abc_text_size_subtitle_material_toolbar = 2131296323;
  
  public static final int abc_text_size_title_material = 2131296443;
  
  public static final int abc_text_size_title_material_toolbar = 2131296324;
  
  public static final int activity_margin_side = 2131296444;
  
  public static final int ad_text_paddingleft = 2131296445;
  
  public static final int ad_text_paddingtop = 2131296446;
  
  public static final int ali_feedback_column_up_unit_margin = 2131296447;
  
  public static final int ali_feedback_common_text_size = 2131296448;
  
  public static final int ali_feedback_title_bar_height = 2131296449;
  
  public static final int ali_feedback_title_middle_margin = 2131296450;
  
  /**
   * The same name also appears with the sc_ prefix under a different id: 2131296257 here against
   * 2131296340 for sc_bottom_pop_btn1_width. The two cannot be swapped on the strength of the
   * matching names. Whether they resolve to equal sizes depends on the resource definitions, not
   * on these fields.
   */
  public static final int bottom_pop_btn1_width = 2131296257;
  
  public static final int bottom_pop_btn2_width = 2131296258;
  
  public static final int bottom_pop_btn_height = 2131296259;
  
  public static final int bottom_tab_height = 2131296451;
  
  public static final int bottom_tab_icon_height = 2131296452;
  
  public static final int bottom_tab_top_divide_height = 2131296453;
  
  public static final int cantiner_padding_left = 2131296454;
  
  public static final int cantiner_padding_right = 2131296455;
  
  /**
   * The change_account_* group has twins under the sc_ prefix with different ids, for example
   * 2131296260 here against 2131296343 for sc_change_account_hint_bottom. Layouts or code built
   * for one set must keep using that set.
   */
  public static final int change_account_hint_bottom = 2131296260;
  
  public static final int change_account_hint_top = 2131296261;
  
  public static final int change_account_login_height = 2131296262;
  
  public static final int change_account_login_text_size = 2131296263;
  
  public static final int change_account_other_login_drawpad = 2131296264;
  
  public static final int change_account_other_login_text_size = 2131296265;
  
  public static final int change_account_other_login_top = 2131296266;
  
  public static final int channel_manager_gridview_horizontal_padding = 2131296456;
  
  public static final int channel_manager_gridview_item_cornors = 2131296457;
  
  public static final int channel_manager_gridview_item_height = 2131296458;
  
  public static final int channel_manager_gridview_item_width = 2131296459;
  
  public static final int channel_manager_gridview_vertical_padding = 2131296460;
  
  public static final int channel_manager_marginbottom = 2131296461;
  
  public static final int channel_manager_margintop = 2131296462;
  
  public static final int channel_manager_more_margintop = 2131296463;
  
  /**
   * The 15sp in the name is text, not a value. The field is 2131296464, and how it scales with the
   * user's font setting depends on the unit in the resource definition.
   */
  public static final int common_15sp = 2131296464;
  
  public static final int common_divider_width = 2131296465;
  
  public static final int common_font_size_c = 2131296466;
  
  public static final int dialog_center_margin = 2131296467;
  
  public static final int dialog_fixed_height_major = 2131296327;
  
  public static final int dialog_fixed_height_minor = 2131296328;
  
  public static final int dialog_fixed_width_major = 2131296329;
  
  public static final int dialog_fixed_width_minor = 2131296330;
  
  public static final int dialog_footer_height = 2131296468;
  
  public static final int dialog_title_height = 2131296469;
  
  /**
   * This id is kept apart from abc_disabled_alpha_material_dark (2131296417). It belongs to the
   * dimension type like every field here, so it is read through the dimension getters.
   */
  public static final int disabled_alpha_material_dark = 2131296471;
  
  public static final int disabled_alpha_material_light = 2131296472;
  
  public static final int divider_height = 2131296473;
  
  public static final int fab_actions_spacing = 2131296474;
  
  public static final int fab_icon_size = 2131296475;
  
  public static final int fab_labels_margin = 2131296476;
  
  public static final int fab_plus_icon_size = 2131296477;
  
  public static final int fab_plus_icon_stroke = 2131296478;
  
  public static final int fab_size_normal = 2131296479;
  
  public static final int fab_stroke_width = 2131296480;
  
  public static final int free_delete_height = 2131296481;
  
  public static final int free_layout_margin_bottom = 2131296482;
  
  public static final int free_layout_width = 2131296483;
  
  public static final int hj_ui_comment_list_height_scroll_offset = 2131296484;
  
  public static final int hj_ui_comment_list_item_height = 2131296485;
  
  public static final int hj_ui_detail_listcomment_bottom_margin = 2131296486;
  
  public static final int hj_ui_detail_listcomment_comemnt_marginleft = 2131296487;
  
  public static final int hj_ui_detail_listcomment_commenttext_marginttop = 2131296488;
  
  public static final int hj_ui_detail_listcomment_marginleft = 2131296489;
  
  public static final int hj_ui_detail_listcomment_text_marginleft = 2131296490;
  
  public static final int hj_ui_detail_listcomment_text_paddingright = 2131296491;
  
  public static final int hj_ui_detail_listcomment_user_width = 2131296492;
  
  public static final int hj_ui_detail_listcomment_userhead_width = 2131296493;
  
  public static final int hj_ui_detail_listcomment_usertext_marginttop = 2131296494;
  
  public static final int hj_ui_detail_listcomment_width = 2131296495;
  
  public static final int hj_ui_edit_input_height = 2131296496;
  
  public static final int hj_ui_emojicon_pager_height = 2131296497;
  
  public static final int hj_ui_emojicon_pager_height_replay = 2131296498;
  
  public static final int hj_ui_fly_margin_bottom = 2131296499;
  
  public static final int hj_ui_gift_bottom_bar_height = 2131296500;
  
  public static final int hj_ui_gift_indicator_height = 2131296501;
  
  public static final int hj_ui_gift_top_padding_height = 2131296502;
  
  public static final int hj_ui_hit_gift_keyboard_margin_bottom = 2131296503;
  
  public static final int hj_ui_hit_gift_margin_bottom = 2131296504;
  
  public static final int hj_ui_hit_gift_margin_left = 2131296505;
  
  public static final int hj_ui_income_popwindow_width = 2131296506;
  
  public static final int hj_ui_indicator_indicator_line_height = 2131296507;
  
  public static final int hj_ui_indicator_text_margin = 2131296508;
  
  public static final int hj_ui_indicator_text_width = 2131296509;
  
  public static final int hj_ui_landscape_margin_bottom = 2131296510;
  
  public static final int hj_ui_live_activity_image_height = 2131296511;
  
  public static final int hj_ui_live_activity_image_width = 2131296512;
  
  public static final int hj_ui_live_interact_effect_car_shake_margin_top = 2131296513;
  
  public static final int hj_ui_live_interact_effect_title_margin_top = 2131296514;
  
  public static final int hj_ui_live_interact_effect_title_total_padding = 2131296515;
  
  public static final int hj_ui_live_interact_enter_view_container_height = 2131296516;
  
  public static final int hj_ui_live_interact_enter_view_height = 2131296517;
  
  public static final int hj_ui_live_interact_secret_header_size = 2131296518;
  
  public static final int hj_ui_live_interact_secret_header_top = 2131296519;
  
  public static final int hj_ui_live_interact_secret_name_textsize = 2131296520;
  
  public static final int hj_ui_live_interact_secret_name_top = 2131296521;
  
  public static final int hj_ui_live_interact_secret_password_error_tv_top = 2131296522;
  
  public static final int hj_ui_live_interact_secret_rcdj_textsize = 2131296523;
  
  public static final int hj_ui_live_interact_secret_title_textsize = 2131296524;
  
  public static final int hj_ui_live_interact_secret_title_top = 2131296525;
  
  public static final int hj_ui_live_interact_secret_type_textsize = 2131296526;
  
  public static final int hj_ui_live_interact_secret_type_top = 2131296527;
  
  public static final int hj_ui_live_interact_tuhao_margin_bottom = 2131296528;
  
  public static final int hj_ui_loading_img_padding_top = 2131296529;
  
  public static final int hj_ui_loading_padding_bottom = 2131296530;
  
  public static final int hj_ui_refresh_cartoon_height = 2131296531;
  
  public static final int hj_ui_refresh_cartoon_width = 2131296532;
  
  public static final int hj_ui_top_bar_height = 2131296533;
  
  public static final int hj_ui_top_bar_icon_height = 2131296534;
  
  public static final int hj_ui_top_bar_icon_width = 2131296535;
  
  /**
   * The sc_ version, sc_i91pay_personalcenter_tabbar_image_size, has a separate id: 2131296609
   * against 2131296267 here. Each name keeps its own resource.
   */
  public static final int i91pay_personalcenter_tabbar_image_size = 2131296267;
  
  public static final int i91pay_personalcenter_tabbar_item_top_padding = 2131296268;
  
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296536;
  
  /**
   * large, medium, medium_second, medium_third, small, x_small, xx_small and xxx_small are bare
   * names, but they are still dimension ids like the rest. A resource of another type with the
   * same name would be listed in a different class under its own id, so the getter must match the
   * type of the class that declares the field.
   */
  public static final int large = 2131296537;
  
  public static final int medium = 2131296538;
  
  public static final int medium_second = 2131296539;
  
  public static final int medium_third = 2131296540;
  
  public static final int news_detail_recommend_close_marginright = 2131296541;
  
  public static final int news_detail_recommend_close_width = 2131296542;
  
  public static final int news_detail_recommend_margin_bottom = 2131296543;
  
  public static final int news_detail_recommend_margin_left = 2131296544;
  
  public static final int news_detail_recommend_margin_right = 2131296545;
  
  public static final int news_detail_recommend_margin_top = 2131296546;
  
  public static final int news_detail_recommend_next_margin_bottom = 2131296547;
  
  public static final int news_portal_title_bar_text = 2131296548;
  
  public static final int news_top_view_channel_height = 2131296549;
  
  public static final int news_top_view_channel_indicator_height = 2131296550;
  
  public static final int news_top_view_channel_indicator_marginbottom = 2131296551;
  
  public static final int news_top_view_channel_indicator_width = 2131296552;
  
  public static final int news_top_view_channel_manager_margin = 2131296553;
  
  public static final int news_top_view_channel_manager_width = 2131296554;
  
  public static final int news_top_view_channel_tab_padding = 2131296555;
  
  public static final int news_top_view_channel_text_paddingleft = 2131296556;
  
  public static final int news_top_view_search_edit_height = 2131296557;
  
  public static final int news_top_view_search_edit_marginbottom = 2131296558;
  
  public static final int news_top_view_search_height = 2131296559;
  
  public static final int news_top_view_search_img_marginleft = 2131296560;
  
  public static final int news_top_view_search_img_marginright = 2131296561;
  
  public static final int news_top_view_search_img_width = 2131296562;
  
  public static final int news_top_view_search_title_marginbottom = 2131296563;
  
  public static final int news_top_view_search_title_marginleft = 2131296564;
  
  public static final int no_read_history_icon_margin_top = 2131296565;
  
  public static final int notification_large_icon_height = 2131296566;
  
  public static final int notification_large_icon_width = 2131296567;
  
  public static final int notification_subtext_size = 2131296568;
  
  public static final int one_img_big_height = 2131296569;
  
  public static final int one_img_img_height = 2131296570;
  
  public static final int one_img_img_marginright = 2131296571;
  
  public static final int one_img_img_width = 2131296572;
  
  public static final int one_img_small_height = 2131296573;
  
  public static final int one_img_sub_text_marginright = 2131296574;
  
  public static final int one_img_sub_text_margintop = 2131296575;
  
  public static final int round_radius = 2131296576;
  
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
   * The sc_dp_* fields are ordered by name as text, so sc_dp_100 (2131296579) follows sc_dp_10
   * (2131296578) and comes before sc_dp_11 (2131296580). The number in each name is not the field
   * value and not a promise about the resolved size. Code that picks one of these by building a
   * name, for example with getIdentifier, must use the exact name string, because no arithmetic
   * maps the number in a name to the id.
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
   * The sc_px_* fields are dimension ids too, not pixel counts. sc_px_1 holds 2131296617. For a
   * resolved value of 1.5 pixels, getDimensionPixelSize gives 2 because it rounds, while
   * getDimensionPixelOffset gives 1 because it truncates. For a nonzero value below one pixel,
   * getDimensionPixelSize still gives at least 1, but getDimensionPixelOffset can give 0.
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
   * Despite "color" in its name, this field sits in the dimension class, so its id is for a
   * dimension resource. Reading it with a color getter looks up an id of the wrong type.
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
  
  /**
   * As with sc_dp_*, the sp number in each name is not the value. sc_sp_10 is 2131296644. The
   * names sort as text, so sc_sp_10 through sc_sp_20 appear in string order, and any gaps between
   * the numbers in the names are not filled in.
   */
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
  
  /**
   * sc_tab_strip_height (2131296334) sits inside the low, non-sequential block shared with several
   * abc_ fields, such as abc_action_bar_overflow_padding_end_material (2131296333). Ids from
   * different prefixes are interleaved, so a numeric range does not mark a prefix group.
   */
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
  
  public static final int search_clear_width = 2131296672;
  
  public static final int search_engine_item_height = 2131296673;
  
  public static final int search_engine_item_margin = 2131296674;
  
  public static final int search_engine_item_radiobutton_width = 2131296675;
  
  public static final int search_history_listview_item_height = 2131296676;
  
  public static final int setting_arrow_margin_right = 2131296677;
  
  public static final int setting_divide_lump_height = 2131296678;
  
  public static final int setting_divide_lump_root_height = 2131296679;
  
  public static final int setting_item_height = 2131296680;
  
  public static final int small = 2131296681;
  
  public static final int splash_ad_skip_margin = 2131296682;
  
  public static final int splash_ad_skip_width = 2131296683;
  
  public static final int splash_guide_icon_margin = 2131296684;
  
  public static final int splash_guide_skip_circle_width = 2131296685;
  
  public static final int splash_guide_skip_text_size = 2131296686;
  
  public static final int three_img_img_height = 2131296687;
  
  public static final int three_img_img_margin = 2131296688;
  
  public static final int three_img_img_width = 2131296689;
  
  public static final int three_img_title_marginbottom = 2131296690;
  
  public static final int title_bar_back_img_marginleft = 2131296691;
  
  public static final int title_bar_back_img_marginright = 2131296692;
  
  public static final int title_bar_height = 2131296693;
  
  public static final int two_img_img_height = 2131296694;
  
  public static final int two_img_img_width = 2131296695;
  
  public static final int ucenter_explain_margin_top = 2131296696;
  
  public static final int ucenter_login_activity_back_margin_left = 2131296697;
  
  public static final int ucenter_login_activity_back_margin_top = 2131296698;
  
  public static final int ucenter_login_activity_back_width = 2131296699;
  
  public static final int ucenter_login_activity_explain_margin_top = 2131296700;
  
  public static final int ucenter_login_activity_logo_margin_top = 2131296701;
  
  public static final int ucenter_login_activity_logo_width = 2131296702;
  
  public static final int ucenter_login_activity_sinaweibo_margin_top = 2131296703;
  
  public static final int ucenter_login_activity_wechat_height = 2131296704;
  
  public static final int ucenter_login_activity_wechat_icon_margin_right = 2131296705;
  
  public static final int ucenter_login_activity_wechat_icon_width = 2131296706;
  
  public static final int ucenter_login_activity_wechat_margin_left = 2131296707;
  
  public static final int ucenter_login_activity_wechat_margin_top = 2131296708;
  
  public static final int ucenter_login_activity_wechat_round_radius = 2131296709;
  
  public static final int ucenter_login_activity_wechat_stroke_width = 2131296710;
  
  public static final int ucenter_login_icon_marginbottom = 2131296711;
  
  public static final int ucenter_login_icon_margintop = 2131296712;
  
  public static final int ucenter_login_wechat_margin_right = 2131296713;
  
  public static final int ucenter_user_icon_border_width = 2131296714;
  
  public static final int ucenter_user_icon_width = 2131296715;
  
  public static final int ucenter_user_name_margin_bottom = 2131296716;
  
  public static final int ucenter_user_name_margin_top = 2131296717;
  
  public static final int upgrade_dialog_iamge_width = 2131296718;
  
  public static final int videoinfo_videoheight = 2131296719;
  
  public static final int webview_progressbar_height = 2131296720;
  
  public static final int widget_item_title_marginbottom = 2131296721;
  
  public static final int widget_item_title_margintop = 2131296722;
  
  public static final int widget_margin = 2131296723;
  
  public static final int widget_refresh_marginright = 2131296724;
  
  public static final int widget_refresh_width = 2131296725;
  
  public static final int widget_title_height = 2131296726;
  
  public static final int x_small = 2131296727;
  
  public static final int xx_small = 2131296728;
  
  /**
   * This is the highest id in the class, 2131296729 (0x7F0901D9). The 474 fields declared here
   * span from 2131296256 to this value.
   */
  public static final int xxx_small = 2131296729;
}
