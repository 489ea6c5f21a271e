package com.baidu.shuchengreadersdk;

/**
 * Holds the drawable resource IDs as int constants, one per name. The values run without a gap
 * from 2130838106 to 2130838557, which is 452 IDs for the 452 fields, and they rise in the
 * alphabetical order of the names. Because every field is static final and set from a literal,
 * Java copies the value into each class that reads it when that class is compiled. Changing a
 * number here does not reach code that was compiled earlier; that code must be rebuilt. An ID is
 * also not stable between builds: adding or removing one name moves every later ID along by one,
 * so a value kept in storage or sent elsewhere may point at another drawable after such a change.
 */
public final class R$drawable
{
  /**
   * 2130838106 is 0x7F02025A in hex. In the Android resource ID layout, the top byte is the
   * package, the next byte is the resource type, and the low 16 bits are the entry index. Every ID
   * in this class shares the 0x7F02 prefix.
   */
  public static final int sc_account_head_bg = 2130838106;
  public static final int sc_adg_btn_another_negative_selector = 2130838107;
  public static final int sc_adg_btn_another_positive_selector = 2130838108;
  public static final int sc_adg_btn_default_selector = 2130838109;
  public static final int sc_adg_btn_selector = 2130838110;
  public static final int sc_alpha_black_back = 2130838111;
  public static final int sc_background_grid = 2130838112;
  public static final int sc_background_grid_thumb = 2130838113;
  public static final int sc_background_kraft_paper = 2130838114;
  public static final int sc_background_kraft_paper_thumb = 2130838115;
  public static final int sc_background_linen = 2130838116;
  public static final int sc_background_linen_thumb = 2130838117;
  public static final int sc_bg_grey_box = 2130838118;
  public static final int sc_bg_note_bottom = 2130838119;
  public static final int sc_bg_note_top = 2130838120;
  public static final int sc_bg_other_style_item_selector = 2130838121;
  public static final int sc_bg_sale_item_discount = 2130838122;
  public static final int sc_bg_setting_item_selector = 2130838123;
  public static final int sc_bg_style_item_selector = 2130838124;
  public static final int sc_bg_style_notice_item_radius_sel = 2130838125;
  public static final int sc_bg_style_notice_item_selector = 2130838126;
  public static final int sc_blank = 2130838127;
  public static final int sc_blank_page_retry_normal = 2130838128;
  public static final int sc_blank_page_retry_pressed = 2130838129;
  public static final int sc_blank_page_retry_selector = 2130838130;
  public static final int sc_book_chapter_tab_tltle_selector = 2130838131;
  public static final int sc_book_shelf_add_book = 2130838132;
  public static final int sc_book_store_tab_under_line = 2130838133;
  public static final int sc_bookbox_bottom = 2130838134;
  public static final int sc_bookbox_hori_bottom = 2130838135;
  public static final int sc_bookbox_hori_top = 2130838136;
  public static final int sc_bookbox_top = 2130838137;
  /**
   * sc_bookcover_0 is the only numbered cover name. It sorts before sc_bookcover_selector, which
   * it precedes by one ID.
   */
  public static final int sc_bookcover_0 = 2130838138;
  public static final int sc_bookcover_selector = 2130838139;
  public static final int sc_bookmark_detail = 2130838140;
  public static final int sc_bookmark_none = 2130838141;
  public static final int sc_booknote_detail = 2130838142;
  public static final int sc_booknote_none = 2130838143;
  public static final int sc_bookshelf_empty = 2130838144;
  public static final int sc_bookshelf_pageinfo_bg = 2130838145;
  public static final int sc_bookshelf_user = 2130838146;
  public static final int sc_border_dark_blue = 2130838147;
  public static final int sc_btn1_common = 2130838148;
  public static final int sc_btn1_press = 2130838149;
  public static final int sc_btn2_common = 2130838150;
  public static final int sc_btn2_press = 2130838151;
  public static final int sc_btn_add_normal = 2130838152;
  public static final int sc_btn_add_selected = 2130838153;
  public static final int sc_btn_add_selector = 2130838154;
  /**
   * Each control here comes as a plain name, a _selector and an _slt (or _sel/_unsel) variant.
   * They are neighbours only because of alphabetical order; no rule ties the IDs of one group
   * together beyond that.
   */
  public static final int sc_btn_bright_maxish = 2130838155;
  public static final int sc_btn_bright_maxish_selector = 2130838156;
  public static final int sc_btn_bright_maxish_slt = 2130838157;
  public static final int sc_btn_bright_minish = 2130838158;
  public static final int sc_btn_bright_minish_selector = 2130838159;
  public static final int sc_btn_bright_minish_slt = 2130838160;
  public static final int sc_btn_comm_back_sel = 2130838161;
  public static final int sc_btn_cover_sel = 2130838162;
  public static final int sc_btn_list_sel = 2130838163;
  public static final int sc_btn_note_delete_icon = 2130838164;
  public static final int sc_btn_note_sel = 2130838165;
  public static final int sc_btn_note_selector = 2130838166;
  public static final int sc_btn_note_unsel = 2130838167;
  public static final int sc_btn_page_selector = 2130838168;
  public static final int sc_btn_page_unsel = 2130838169;
  public static final int sc_btn_sale_sel = 2130838170;
  public static final int sc_btn_sale_selector = 2130838171;
  public static final int sc_btn_sale_unsel = 2130838172;
  public static final int sc_btn_search = 2130838173;
  public static final int sc_btn_search_press = 2130838174;
  public static final int sc_btn_search_sel = 2130838175;
  public static final int sc_btn_session_sel = 2130838176;
  public static final int sc_btn_session_selector = 2130838177;
  public static final int sc_btn_session_unsel = 2130838178;
  public static final int sc_btn_sub_selector = 2130838179;
  public static final int sc_btn_topbar_back_sel = 2130838180;
  public static final int sc_btn_topbar_back_selector = 2130838181;
  public static final int sc_btn_topbar_back_unsel = 2130838182;
  public static final int sc_btn_txt_bookmark_select = 2130838183;
  public static final int sc_btn_txt_bookmark_unselect = 2130838184;
  public static final int sc_btn_uninstall_sel = 2130838185;
  public static final int sc_btn_uninstall_selector = 2130838186;
  public static final int sc_btn_uninstall_unsel = 2130838187;
  public static final int sc_btn_use_sel = 2130838188;
  public static final int sc_btn_use_selector = 2130838189;
  public static final int sc_btn_use_unsel = 2130838190;
  public static final int sc_caption_item_left_radiu_sel = 2130838191;
  public static final int sc_caption_item_radius_sel = 2130838192;
  public static final int sc_caption_item_right_radiu_sel = 2130838193;
  public static final int sc_caption_left_radiu_selector = 2130838194;
  public static final int sc_caption_radius_selector = 2130838195;
  public static final int sc_caption_right_radiu_selector = 2130838196;
  public static final int sc_category_btn_d = 2130838197;
  public static final int sc_category_btn_u = 2130838198;
  public static final int sc_chapter_caption = 2130838199;
  /**
   * Each checkbox style has _sel, _selector and _unsel entries, and the suffixes sort in that
   * order. For example, sc_checkbox_1_sel is 2130838200, _selector is 2130838201 and _unsel is
   * 2130838202.
   */
  public static final int sc_checkbox_1_sel = 2130838200;
  public static final int sc_checkbox_1_selector = 2130838201;
  public static final int sc_checkbox_1_unsel = 2130838202;
  public static final int sc_checkbox_2_checkor = 2130838203;
  public static final int sc_checkbox_2_push_sel = 2130838204;
  public static final int sc_checkbox_2_push_selector = 2130838205;
  public static final int sc_checkbox_2_push_unsel = 2130838206;
  public static final int sc_checkbox_2_sel = 2130838207;
  public static final int sc_checkbox_2_selector = 2130838208;
  public static final int sc_checkbox_2_unsel = 2130838209;
  public static final int sc_checkbox_button_sel = 2130838210;
  public static final int sc_checkbox_button_selector = 2130838211;
  public static final int sc_checkbox_button_unsel = 2130838212;
  public static final int sc_comm_back = 2130838213;
  public static final int sc_comm_back_press = 2130838214;
  public static final int sc_comm_bg_sel = 2130838215;
  public static final int sc_comm_txt_sel = 2130838216;
  public static final int sc_common_menu_bg = 2130838217;
  public static final int sc_common_menu_selector = 2130838218;
  public static final int sc_common_transparent_red_selector = 2130838219;
  public static final int sc_content_none = 2130838220;
  public static final int sc_contentsearch = 2130838221;
  public static final int sc_cover_background = 2130838222;
  public static final int sc_cover_background_min = 2130838223;
  public static final int sc_cover_background_min_folder = 2130838224;
  public static final int sc_cover_book_shade = 2130838225;
  public static final int sc_cover_chm = 2130838226;
  public static final int sc_cover_epub = 2130838227;
  public static final int sc_cover_frame = 2130838228;
  public static final int sc_cover_html = 2130838229;
  /**
   * The cover drawables for each file type sit together because their names share the sc_cover_
   * prefix. Adding a new type between them moves the IDs of the types that sort after it.
   */
  public static final int sc_cover_ndb = 2130838230;
  public static final int sc_cover_ndl = 2130838231;
  public static final int sc_cover_ndz = 2130838232;
  public static final int sc_cover_pdf = 2130838233;
  public static final int sc_cover_txt = 2130838234;
  public static final int sc_cover_umd = 2130838235;
  public static final int sc_default_cover = 2130838236;
  public static final int sc_default_cover_recommend = 2130838237;
  public static final int sc_default_female = 2130838238;
  public static final int sc_default_male = 2130838239;
  public static final int sc_default_privary = 2130838240;
  public static final int sc_dialog_frame_bg = 2130838241;
  public static final int sc_dialog_item_selector = 2130838242;
  public static final int sc_dialog_tips_icon = 2130838243;
  /**
   * The sc_dn_day_btn_roll_ states take four consecutive IDs, 2130838244 to 2130838247: disable,
   * normal, selected and selector, in alphabetical order.
   */
  public static final int sc_dn_day_btn_roll_disable = 2130838244;
  public static final int sc_dn_day_btn_roll_normal = 2130838245;
  public static final int sc_dn_day_btn_roll_selected = 2130838246;
  public static final int sc_dn_day_btn_roll_selector = 2130838247;
  public static final int sc_dn_day_menu_top_bookmark_selector = 2130838248;
  public static final int sc_dn_day_tv_percent_bg = 2130838249;
  public static final int sc_dotted_line_part = 2130838250;
  public static final int sc_dotted_line_repeat = 2130838251;
  public static final int sc_down = 2130838252;
  /**
   * Frames 0 to 8 have consecutive IDs, 2130838253 to 2130838261, so frame n is 2130838253 + n.
   * This holds only while single-digit suffixes keep the names sorted; a tenth frame, _9, would
   * still fit, but _10 would sort before _2.
   */
  public static final int sc_download_big_waitting_0 = 2130838253;
  public static final int sc_download_big_waitting_1 = 2130838254;
  public static final int sc_download_big_waitting_2 = 2130838255;
  public static final int sc_download_big_waitting_3 = 2130838256;
  public static final int sc_download_big_waitting_4 = 2130838257;
  public static final int sc_download_big_waitting_5 = 2130838258;
  public static final int sc_download_big_waitting_6 = 2130838259;
  public static final int sc_download_big_waitting_7 = 2130838260;
  public static final int sc_download_big_waitting_8 = 2130838261;
  /**
   * Frames 0 to 8 run from 2130838262 to 2130838270, so frame n is 2130838262 + n. This set comes
   * straight after the sc_download_big_waitting set, with no gap.
   */
  public static final int sc_download_waitting_0 = 2130838262;
  public static final int sc_download_waitting_1 = 2130838263;
  public static final int sc_download_waitting_2 = 2130838264;
  public static final int sc_download_waitting_3 = 2130838265;
  public static final int sc_download_waitting_4 = 2130838266;
  public static final int sc_download_waitting_5 = 2130838267;
  public static final int sc_download_waitting_6 = 2130838268;
  public static final int sc_download_waitting_7 = 2130838269;
  public static final int sc_download_waitting_8 = 2130838270;
  public static final int sc_draglist_shader = 2130838271;
  public static final int sc_drawable_common_red = 2130838272;
  public static final int sc_dummy_radio_selector = 2130838273;
  public static final int sc_empty_shelf_boutique_shelf = 2130838274;
  public static final int sc_empty_shelf_button_bg = 2130838275;
  public static final int sc_empty_shelf_button_bg_normal = 2130838276;
  public static final int sc_empty_shelf_button_bg_press = 2130838277;
  public static final int sc_empty_shelf_button_find_book = 2130838278;
  public static final int sc_empty_shelf_free_zone = 2130838279;
  public static final int sc_empty_shelf_import_book = 2130838280;
  /**
   * sc_eye_1 and sc_eye_2 are followed at once by sc_eye_anim (2130838283). Only the two numbered
   * names form a run.
   */
  public static final int sc_eye_1 = 2130838281;
  public static final int sc_eye_2 = 2130838282;
  public static final int sc_eye_anim = 2130838283;
  public static final int sc_feedback = 2130838284;
  public static final int sc_file_return = 2130838285;
  public static final int sc_file_return_sel = 2130838286;
  public static final int sc_file_return_unsel = 2130838287;
  public static final int sc_float_menu_expanded = 2130838288;
  public static final int sc_folder = 2130838289;
  public static final int sc_gift_coin = 2130838290;
  public static final int sc_green_title_sel = 2130838291;
  public static final int sc_green_title_selector = 2130838292;
  public static final int sc_ground_color_picker = 2130838293;
  public static final int sc_ground_color_rector = 2130838294;
  public static final int sc_ground_color_selected = 2130838295;
  /**
   * The three refresh steps are consecutive, 2130838296 to 2130838298, because pt1 to pt3 sort in
   * numeric order.
   */
  public static final int sc_header_refresh_pt1 = 2130838296;
  public static final int sc_header_refresh_pt2 = 2130838297;
  public static final int sc_header_refresh_pt3 = 2130838298;
  public static final int sc_hint_point_red = 2130838299;
  public static final int sc_history_none = 2130838300;
  public static final int sc_ic_menu_delete = 2130838301;
  public static final int sc_icon = 2130838302;
  public static final int sc_icon_camera = 2130838303;
  public static final int sc_icon_cover_sel = 2130838304;
  public static final int sc_icon_cover_unsel = 2130838305;
  public static final int sc_icon_delete_cover_unsel = 2130838306;
  public static final int sc_icon_delete_list_unsel = 2130838307;
  public static final int sc_icon_delete_sel = 2130838308;
  public static final int sc_icon_list_sel = 2130838309;
  public static final int sc_icon_list_unsel = 2130838310;
  public static final int sc_icon_photo = 2130838311;
  public static final int sc_icon_shortcut = 2130838312;
  public static final int sc_icon_sort_more = 2130838313;
  public static final int sc_item_bg = 2130838314;
  public static final int sc_item_download = 2130838315;
  public static final int sc_item_download_selected = 2130838316;
  public static final int sc_item_download_selector = 2130838317;
  public static final int sc_jump_tool_selector = 2130838318;
  public static final int sc_line_left = 2130838319;
  public static final int sc_line_mid2 = 2130838320;
  public static final int sc_line_rank_style = 2130838321;
  public static final int sc_line_rank_style_repeat = 2130838322;
  public static final int sc_line_right = 2130838323;
  public static final int sc_line_v = 2130838324;
  public static final int sc_line_v_part = 2130838325;
  public static final int sc_list_height_selector = 2130838326;
  public static final int sc_list_line = 2130838327;
  public static final int sc_list_selector = 2130838328;
  public static final int sc_listener_goto_normal = 2130838329;
  public static final int sc_listener_goto_selected = 2130838330;
  public static final int sc_listener_goto_selector = 2130838331;
  /**
   * Frames 1 to 9 run from 2130838332 to 2130838340, so frame n is 2130838331 + n.
   * sc_loading_anim_bsz sorts straight after them at 2130838341, so it is not a tenth frame.
   */
  public static final int sc_loading_anim_1 = 2130838332;
  public static final int sc_loading_anim_2 = 2130838333;
  public static final int sc_loading_anim_3 = 2130838334;
  public static final int sc_loading_anim_4 = 2130838335;
  public static final int sc_loading_anim_5 = 2130838336;
  public static final int sc_loading_anim_6 = 2130838337;
  public static final int sc_loading_anim_7 = 2130838338;
  public static final int sc_loading_anim_8 = 2130838339;
  public static final int sc_loading_anim_9 = 2130838340;
  /**
   * This name has a text suffix, so it sits after the numbered sc_loading_anim frames and outside
   * their 1 to 9 range.
   */
  public static final int sc_loading_anim_bsz = 2130838341;
  public static final int sc_magnifier_down = 2130838342;
  public static final int sc_magnifier_up = 2130838343;
  public static final int sc_main_menu_add_short_cut = 2130838344;
  public static final int sc_main_menu_add_short_cut_press = 2130838345;
  public static final int sc_main_menu_add_short_cut_sel = 2130838346;
  public static final int sc_main_menu_bg = 2130838347;
  public static final int sc_main_menu_bg_normal = 2130838348;
  public static final int sc_main_menu_free_special = 2130838349;
  public static final int sc_main_menu_free_special_normal = 2130838350;
  public static final int sc_main_menu_free_special_press = 2130838351;
  public static final int sc_main_menu_limit_free_sel = 2130838352;
  public static final int sc_main_menu_manage_shelf = 2130838353;
  public static final int sc_main_menu_manage_shelf_normal = 2130838354;
  public static final int sc_main_menu_manage_shelf_press = 2130838355;
  public static final int sc_menu_eye_protect_setting = 2130838356;
  public static final int sc_menu_eye_protect_setting_selected = 2130838357;
  public static final int sc_menu_eye_protect_setting_selector = 2130838358;
  public static final int sc_menu_limit_free = 2130838359;
  public static final int sc_menu_limit_free_press = 2130838360;
  public static final int sc_menu_screen_scroll = 2130838361;
  public static final int sc_menu_screen_scroll_selected = 2130838362;
  public static final int sc_menu_screen_scroll_selector = 2130838363;
  public static final int sc_menu_search = 2130838364;
  public static final int sc_menu_search_selected = 2130838365;
  public static final int sc_menu_search_selector = 2130838366;
  public static final int sc_menu_senior_setting = 2130838367;
  public static final int sc_menu_senior_setting_selected = 2130838368;
  public static final int sc_menu_senior_setting_selector = 2130838369;
  public static final int sc_meta_none = 2130838370;
  public static final int sc_net_loading_bg = 2130838371;
  public static final int sc_no_book_display = 2130838372;
  public static final int sc_noread_circle_red = 2130838373;
  public static final int sc_note_blue = 2130838374;
  public static final int sc_note_btn_center = 2130838375;
  public static final int sc_note_btn_center_focus = 2130838376;
  public static final int sc_note_btn_leftdown = 2130838377;
  public static final int sc_note_btn_leftdown_focus = 2130838378;
  public static final int sc_note_btn_leftup = 2130838379;
  public static final int sc_note_btn_leftup_focus = 2130838380;
  public static final int sc_note_btn_right = 2130838381;
  public static final int sc_note_btn_right_focus = 2130838382;
  public static final int sc_note_btn_selector_center = 2130838383;
  public static final int sc_note_btn_selector_leftdown = 2130838384;
  public static final int sc_note_btn_selector_leftup = 2130838385;
  public static final int sc_note_btn_selector_right = 2130838386;
  public static final int sc_note_gray = 2130838387;
  public static final int sc_note_green = 2130838388;
  public static final int sc_note_purple = 2130838389;
  public static final int sc_note_red = 2130838390;
  public static final int sc_note_yellow = 2130838391;
  public static final int sc_noting_end_circle = 2130838392;
  public static final int sc_noting_end_line = 2130838393;
  public static final int sc_noting_start_circle = 2130838394;
  public static final int sc_noting_start_line = 2130838395;
  public static final int sc_open_book_fail_btn_selector = 2130838396;
  public static final int sc_open_book_wait_btn_normal = 2130838397;
  public static final int sc_open_book_wait_btn_selected = 2130838398;
  public static final int sc_page_turn_left_right = 2130838399;
  public static final int sc_page_turn_up_down = 2130838400;
  public static final int sc_panda_coin = 2130838401;
  public static final int sc_pdf_cover = 2130838402;
  public static final int sc_pgb_install_style = 2130838403;
  public static final int sc_pgb_small_sel = 2130838404;
  public static final int sc_pgb_small_style = 2130838405;
  public static final int sc_pgb_small_unsel = 2130838406;
  public static final int sc_plugin_icon = 2130838407;
  /**
   * These frame numbers are not consecutive, and they sort as text rather than as numbers. So
   * sc_point_loading_3 (2130838417) comes after sc_point_loading_27 (2130838416). Working out the
   * next frame by adding to an ID here gives the text order, not the numeric one. Pick the frames
   * by name.
   */
  public static final int sc_point_loading_1 = 2130838408;
  public static final int sc_point_loading_10 = 2130838409;
  public static final int sc_point_loading_13 = 2130838410;
  public static final int sc_point_loading_17 = 2130838411;
  public static final int sc_point_loading_19 = 2130838412;
  public static final int sc_point_loading_21 = 2130838413;
  public static final int sc_point_loading_23 = 2130838414;
  public static final int sc_point_loading_25 = 2130838415;
  public static final int sc_point_loading_27 = 2130838416;
  public static final int sc_point_loading_3 = 2130838417;
  public static final int sc_point_loading_30 = 2130838418;
  public static final int sc_point_loading_34 = 2130838419;
  public static final int sc_point_loading_36 = 2130838420;
  public static final int sc_point_loading_38 = 2130838421;
  public static final int sc_point_loading_40 = 2130838422;
  public static final int sc_point_loading_42 = 2130838423;
  public static final int sc_point_loading_45 = 2130838424;
  public static final int sc_point_loading_49 = 2130838425;
  public static final int sc_point_loading_5 = 2130838426;
  public static final int sc_point_loading_6 = 2130838427;
  public static final int sc_point_loading_7 = 2130838428;
  /**
   * Names that differ only in a trailing state word keep that word's alphabetical order. So a
   * decrease icon's _disable (2130838431) comes before its _normal (2130838432), with the plain
   * name (2130838430) first.
   */
  public static final int sc_popmenu_color_selected = 2130838429;
  public static final int sc_popmenu_font_decrease = 2130838430;
  public static final int sc_popmenu_font_decrease_disable = 2130838431;
  public static final int sc_popmenu_font_decrease_normal = 2130838432;
  public static final int sc_popmenu_font_increase = 2130838433;
  public static final int sc_popmenu_font_increase_disable = 2130838434;
  public static final int sc_popmenu_font_increase_normal = 2130838435;
  /**
   * The row-space drawables come in three sets of five: plain, _normal_ and _selected_. Step n of
   * each set is 5 apart from the same step in the next set. For example, row_space_1 is
   * 2130838436, normal_1 is 2130838441, and selected_1 is 2130838446.
   */
  public static final int sc_popmenu_font_row_space_1 = 2130838436;
  public static final int sc_popmenu_font_row_space_2 = 2130838437;
  public static final int sc_popmenu_font_row_space_3 = 2130838438;
  public static final int sc_popmenu_font_row_space_4 = 2130838439;
  public static final int sc_popmenu_font_row_space_5 = 2130838440;
  /**
   * The _normal_ set follows the plain set directly, so step n here is 2130838440 + n.
   */
  public static final int sc_popmenu_font_row_space_normal_1 = 2130838441;
  public static final int sc_popmenu_font_row_space_normal_2 = 2130838442;
  public static final int sc_popmenu_font_row_space_normal_3 = 2130838443;
  public static final int sc_popmenu_font_row_space_normal_4 = 2130838444;
  public static final int sc_popmenu_font_row_space_normal_5 = 2130838445;
  /**
   * The _selected_ set follows the _normal_ set directly, so step n here is 2130838445 + n.
   */
  public static final int sc_popmenu_font_row_space_selected_1 = 2130838446;
  public static final int sc_popmenu_font_row_space_selected_2 = 2130838447;
  public static final int sc_popmenu_font_row_space_selected_3 = 2130838448;
  public static final int sc_popmenu_font_row_space_selected_4 = 2130838449;
  public static final int sc_popmenu_font_row_space_selected_5 = 2130838450;
  public static final int sc_progress_bar_bg = 2130838451;
  public static final int sc_progress_bar_progress = 2130838452;
  public static final int sc_progressbar_style = 2130838453;
  public static final int sc_radio_selector = 2130838454;
  public static final int sc_read_ui_battery = 2130838455;
  public static final int sc_read_ui_book = 2130838456;
  public static final int sc_read_ui_chapter_name = 2130838457;
  public static final int sc_read_ui_percent = 2130838458;
  public static final int sc_read_ui_preview = 2130838459;
  public static final int sc_read_ui_state_bar = 2130838460;
  public static final int sc_read_ui_time = 2130838461;
  public static final int sc_right_more_sel = 2130838462;
  public static final int sc_right_more_selector = 2130838463;
  public static final int sc_right_more_unsel = 2130838464;
  public static final int sc_scroll_text_down = 2130838465;
  public static final int sc_scroll_text_up = 2130838466;
  public static final int sc_scrollbar = 2130838467;
  public static final int sc_search_del = 2130838468;
  public static final int sc_search_word = 2130838469;
  public static final int sc_seek_bar_bg = 2130838470;
  public static final int sc_seek_bar_progress = 2130838471;
  public static final int sc_seekbar = 2130838472;
  public static final int sc_seekbar_style = 2130838473;
  public static final int sc_seekbar_thumb = 2130838474;
  public static final int sc_shadow_left = 2130838475;
  public static final int sc_shelf_book_list_selector = 2130838476;
  public static final int sc_shelf_circle = 2130838477;
  public static final int sc_shelf_circle_selected = 2130838478;
  public static final int sc_shelf_default_cover = 2130838479;
  public static final int sc_shelf_folder_cover = 2130838480;
  public static final int sc_shelf_header_bg = 2130838481;
  public static final int sc_shelf_manager_cover_sel = 2130838482;
  public static final int sc_shelf_manager_list_sel = 2130838483;
  public static final int sc_shelf_mgr_sort_bg = 2130838484;
  public static final int sc_shelf_mgr_sort_more_bg = 2130838485;
  public static final int sc_shelf_mgr_sort_sel = 2130838486;
  public static final int sc_sign_icon = 2130838487;
  public static final int sc_start_logo = 2130838488;
  public static final int sc_state_sel = 2130838489;
  public static final int sc_state_selector = 2130838490;
  public static final int sc_state_unsel = 2130838491;
  public static final int sc_tab_center_selector = 2130838492;
  public static final int sc_tag_scroll_loading = 2130838493;
  public static final int sc_tag_scroll_orientation_down = 2130838494;
  public static final int sc_text_announcer_sel = 2130838495;
  public static final int sc_text_announcer_unsel = 2130838496;
  public static final int sc_text_color_picker = 2130838497;
  public static final int sc_text_color_rector = 2130838498;
  public static final int sc_text_color_selected = 2130838499;
  /**
   * Steps 1 to 3 are consecutive, 2130838500 to 2130838502.
   */
  public static final int sc_text_eye_1 = 2130838500;
  public static final int sc_text_eye_2 = 2130838501;
  public static final int sc_text_eye_3 = 2130838502;
  public static final int sc_thumb = 2130838503;
  public static final int sc_thumb_select = 2130838504;
  public static final int sc_title_bg = 2130838505;
  public static final int sc_top_navigation_back = 2130838506;
  public static final int sc_top_navigation_back_normal = 2130838507;
  public static final int sc_top_navigation_back_pressed = 2130838508;
  public static final int sc_transparent_black_selector = 2130838509;
  public static final int sc_tree_expanded = 2130838510;
  public static final int sc_tree_unexpanded = 2130838511;
  public static final int sc_up = 2130838512;
  public static final int sc_update = 2130838513;
  public static final int sc_used_state_selector = 2130838514;
  public static final int sc_user_arrow = 2130838515;
  public static final int sc_user_book_coins = 2130838516;
  public static final int sc_user_book_coupons = 2130838517;
  public static final int sc_user_collect = 2130838518;
  public static final int sc_user_consumption = 2130838519;
  public static final int sc_user_head = 2130838520;
  /**
   * Every sc_viewer_menu_ button has a plain name followed by _normal and _pressed, three IDs
   * apart from the next button's plain name. The catalog, the divider and edit_custom_color break
   * that pattern, so the spacing is not uniform across the whole block.
   */
  public static final int sc_viewer_menu_catalog = 2130838521;
  public static final int sc_viewer_menu_catalog_back = 2130838522;
  public static final int sc_viewer_menu_catalog_back_sel = 2130838523;
  public static final int sc_viewer_menu_catalog_back_unsel = 2130838524;
  public static final int sc_viewer_menu_catalog_divider = 2130838525;
  public static final int sc_viewer_menu_catalog_normal = 2130838526;
  public static final int sc_viewer_menu_catalog_pressed = 2130838527;
  public static final int sc_viewer_menu_comment = 2130838528;
  public static final int sc_viewer_menu_comment_normal = 2130838529;
  public static final int sc_viewer_menu_comment_pressed = 2130838530;
  public static final int sc_viewer_menu_day = 2130838531;
  public static final int sc_viewer_menu_day_normal = 2130838532;
  public static final int sc_viewer_menu_day_pressed = 2130838533;
  public static final int sc_viewer_menu_divider = 2130838534;
  public static final int sc_viewer_menu_edit_custom_color = 2130838535;
  public static final int sc_viewer_menu_font = 2130838536;
  public static final int sc_viewer_menu_font_normal = 2130838537;
  public static final int sc_viewer_menu_font_pressed = 2130838538;
  public static final int sc_viewer_menu_mark = 2130838539;
  public static final int sc_viewer_menu_mark_normal = 2130838540;
  public static final int sc_viewer_menu_mark_pressed = 2130838541;
  public static final int sc_viewer_menu_night = 2130838542;
  public static final int sc_viewer_menu_night_normal = 2130838543;
  public static final int sc_viewer_menu_night_pressed = 2130838544;
  public static final int sc_viewer_menu_setting = 2130838545;
  public static final int sc_viewer_menu_setting_normal = 2130838546;
  public static final int sc_viewer_menu_setting_pressed = 2130838547;
  public static final int sc_viewer_menu_share = 2130838548;
  public static final int sc_viewer_menu_share_normal = 2130838549;
  public static final int sc_viewer_menu_share_pressed = 2130838550;
  /**
   * The wizard drawables come in two sets of three: lr (2130838551 to 2130838553) and then ud
   * (2130838554 to 2130838556). In each set, menu, next and pre sort in that order.
   */
  public static final int sc_wizard_lr_menu = 2130838551;
  public static final int sc_wizard_lr_next = 2130838552;
  public static final int sc_wizard_lr_pre = 2130838553;
  public static final int sc_wizard_ud_menu = 2130838554;
  public static final int sc_wizard_ud_next = 2130838555;
  public static final int sc_wizard_ud_pre = 2130838556;
  /**
   * This is the last and highest ID in the class, 2130838557, which is 451 above the first.
   */
  public static final int sc_zoom_in2 = 2130838557;
}
