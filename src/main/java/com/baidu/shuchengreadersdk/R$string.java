package com.baidu.shuchengreadersdk;

/**
 * Holds the integer IDs of this package's string resources, one constant per string, for lookups
 * such as Context.getString or Resources.getText. Each value must equal the ID the packaged
 * resource table holds for the string with the same name. Editing a number here does not move the
 * resource; it only makes lookups land on a different entry or on none, which raises
 * Resources.NotFoundException. The field names must match the resource names exactly as spelled,
 * odd spellings included, or the lookup no longer pairs with its string. Every field is a static
 * final int with a constant initializer, so Java copies the value into each class that reads it
 * when that class is compiled. A changed value therefore has no effect on already-built callers
 * until they are rebuilt. Because they are compile-time constants, these fields may also appear as
 * case labels in a switch.
 */
public final class R$string
{
  /**
   * Fields are ordered by plain character code, not by case-insensitive alphabet. The uppercase
   * 'F' (0x46) sorts before every lowercase letter (0x61 and up), which is why this name comes
   * first. This value, 2131230992, is the lowest of the contiguous run that ends at sc_yuan,
   * 2131231470. That run spans 2131231470 - 2131230992 + 1 = 479 IDs. Together with the one value
   * outside it (sc_webview_error_title), that gives 480 fields and 480 distinct IDs. A new or
   * duplicate number would break that one-to-one count.
   */
  public static final int sc_Filenameempty = 2131230992;
  public static final int sc_ad_error = 2131230993;
  public static final int sc_ad_error_no_browser_found = 2131230994;
  public static final int sc_add_book_mark = 2131230995;
  public static final int sc_add_short_cut_success = 2131230996;
  public static final int sc_addshelfbookhasexist = 2131230997;
  public static final int sc_addshelfbooksuccess = 2131230998;
  public static final int sc_app_name = 2131230999;
  public static final int sc_authorize_fail = 2131231000;
  public static final int sc_authorize_success = 2131231001;
  public static final int sc_availale_not_enough_shelf = 2131231002;
  public static final int sc_back_default_setting = 2131231003;
  public static final int sc_back_default_setting_label = 2131231004;
  public static final int sc_back_to_lib = 2131231005;
  public static final int sc_background_color = 2131231006;
  public static final int sc_baidu_web_search = 2131231007;
  public static final int sc_balance_get_error = 2131231008;
  public static final int sc_balance_not_enough = 2131231009;
  public static final int sc_batch_buy = 2131231010;
  public static final int sc_batch_download_progress = 2131231011;
  /**
   * The same character-code order puts "sc_bookM..." ahead of "sc_book_...", since 'M' (0x4D)
   * sorts below '_' (0x5F). A new field dropped in by eye, using case-insensitive order, would
   * land in a different spot from the existing scheme. Its position does not affect the value, but
   * it makes the list harder to check against the resource table.
   */
  public static final int sc_bookMark_message_isDelAllBookMark = 2131231012;
  public static final int sc_bookMark_message_isDelAllBookNote = 2131231013;
  public static final int sc_bookMark_message_isDelTheBookMark = 2131231014;
  public static final int sc_bookMark_message_isDelTheBookNote = 2131231015;
  public static final int sc_book_coin = 2131231016;
  public static final int sc_book_coin_gift = 2131231017;
  public static final int sc_book_gift = 2131231018;
  public static final int sc_book_note = 2131231019;
  public static final int sc_book_note_old = 2131231020;
  public static final int sc_book_off_shelf = 2131231021;
  public static final int sc_bookmark_add_hint = 2131231022;
  public static final int sc_bookmark_del_hint = 2131231023;
  public static final int sc_bookmark_detail = 2131231024;
  public static final int sc_bookmark_none = 2131231025;
  public static final int sc_booknote_detail = 2131231026;
  public static final int sc_booknote_none = 2131231027;
  public static final int sc_bookshelf_item_update = 2131231028;
  public static final int sc_bsz_loading_tip = 2131231029;
  public static final int sc_btn_buy_later = 2131231030;
  public static final int sc_btn_buy_now = 2131231031;
  public static final int sc_btn_no_download_end = 2131231032;
  public static final int sc_btn_yes_download_end = 2131231033;
  /**
   * Here the ID sequence and the name order part ways. sc_button_exit is 2131231035 and
   * sc_button_menu is 2131231036, yet sc_button_pay, listed after them, is 2131231034. The numbers
   * are assigned independently of the order fields appear in this file. Do not infer or renumber a
   * value from its neighbours' positions.
   */
  public static final int sc_button_exit = 2131231035;
  public static final int sc_button_menu = 2131231036;
  /**
   * 2131231034 fills the gap between sc_btn_yes_download_end (2131231033) and sc_button_exit
   * (2131231035), keeping the run free of holes and repeats.
   */
  public static final int sc_button_pay = 2131231034;
  public static final int sc_buy_confirm = 2131231037;
  public static final int sc_can_not_open_ndb = 2131231038;
  public static final int sc_cancel = 2131231039;
  public static final int sc_chapter_name_control = 2131231040;
  public static final int sc_chapter_purchased = 2131231041;
  public static final int sc_clear_cache_success = 2131231042;
  public static final int sc_close = 2131231043;
  public static final int sc_collect = 2131231044;
  public static final int sc_comment_sign_accumulate_day = 2131231045;
  public static final int sc_comment_sign_network_error = 2131231046;
  public static final int sc_comment_signed = 2131231047;
  public static final int sc_comment_signing = 2131231048;
  public static final int sc_common_btn_confirm = 2131231049;
  public static final int sc_common_button_cancel_2 = 2131231050;
  public static final int sc_common_button_clear = 2131231051;
  public static final int sc_common_button_reset = 2131231052;
  public static final int sc_common_button_return = 2131231053;
  public static final int sc_common_button_search = 2131231054;
  public static final int sc_common_cardIsNotExist = 2131231055;
  public static final int sc_common_label_bookStore = 2131231056;
  public static final int sc_common_label_jump = 2131231057;
  public static final int sc_common_label_jump_title = 2131231058;
  public static final int sc_common_label_none = 2131231059;
  public static final int sc_common_label_setting = 2131231060;
  public static final int sc_common_message_bookNotExist = 2131231061;
  public static final int sc_common_message_emailReadError = 2131231062;
  public static final int sc_common_message_fileNotExist = 2131231063;
  public static final int sc_common_message_fileReadError = 2131231064;
  public static final int sc_common_message_isLoading = 2131231065;
  public static final int sc_common_message_netConnectFail = 2131231066;
  public static final int sc_common_message_netConnectFail2 = 2131231067;
  public static final int sc_confirm_exit_listenmode = 2131231068;
  public static final int sc_consumption = 2131231069;
  public static final int sc_content_download_end = 2131231070;
  public static final int sc_content_none = 2131231071;
  public static final int sc_contents_first_page = 2131231072;
  public static final int sc_contents_last_page = 2131231073;
  public static final int sc_continue_last = 2131231074;
  public static final int sc_cover_style = 2131231075;
  public static final int sc_createfolderlabel = 2131231076;
  public static final int sc_current_net_suck = 2131231077;
  public static final int sc_custom_color = 2131231078;
  public static final int sc_custom_webview_error_retry = 2131231079;
  /**
   * These entries sit in the table as ordinary string IDs. Whatever format pattern each string
   * holds lives in the resource, not here, so a change to the pattern needs no change in this
   * file.
   */
  public static final int sc_date_format = 2131231080;
  public static final int sc_date_format_before_yesterday = 2131231081;
  public static final int sc_date_format_hour = 2131231082;
  public static final int sc_date_format_minute = 2131231083;
  public static final int sc_date_format_second = 2131231084;
  public static final int sc_date_format_today = 2131231085;
  public static final int sc_date_format_yesterday = 2131231086;
  public static final int sc_day_mode = 2131231087;
  public static final int sc_default_font_name = 2131231088;
  public static final int sc_delete = 2131231089;
  public static final int sc_delete_all = 2131231090;
  public static final int sc_delete_count = 2131231091;
  public static final int sc_delete_dialog_text = 2131231092;
  public static final int sc_delete_hint = 2131231093;
  public static final int sc_delete_select = 2131231094;
  public static final int sc_delete_success = 2131231095;
  public static final int sc_deletefilelabel = 2131231096;
  public static final int sc_display_end_listening = 2131231097;
  public static final int sc_download_fail = 2131231098;
  public static final int sc_download_fileexit_label = 2131231099;
  public static final int sc_download_immediately = 2131231100;
  public static final int sc_download_title = 2131231101;
  public static final int sc_edit_name_failed_for_same_name = 2131231102;
  public static final int sc_empty_shelf_boutique_shelf = 2131231103;
  public static final int sc_empty_shelf_find_book = 2131231104;
  public static final int sc_empty_shelf_free_zone = 2131231105;
  public static final int sc_empty_shelf_import_book = 2131231106;
  public static final int sc_end_chapter_download = 2131231107;
  public static final int sc_end_scrollByLine = 2131231108;
  public static final int sc_end_scrollByPage = 2131231109;
  public static final int sc_end_scrollByPels = 2131231110;
  public static final int sc_error_no_resource = 2131231111;
  public static final int sc_exit_tip = 2131231112;
  public static final int sc_eye_strain = 2131231113;
  public static final int sc_file_count = 2131231114;
  public static final int sc_file_not_exist = 2131231115;
  public static final int sc_file_parser_fail = 2131231116;
  public static final int sc_file_transfer_hint = 2131231117;
  public static final int sc_filedeleteprogresslabel = 2131231118;
  public static final int sc_fileexit_isoverride = 2131231119;
  public static final int sc_filename_contain_special_word = 2131231120;
  public static final int sc_filename_over_length = 2131231121;
  public static final int sc_fileoperationtitle = 2131231122;
  public static final int sc_filerenamelabel = 2131231123;
  public static final int sc_first_chapter = 2131231124;
  public static final int sc_first_page = 2131231125;
  public static final int sc_font = 2131231126;
  public static final int sc_font_color = 2131231127;
  public static final int sc_font_style = 2131231128;
  public static final int sc_forward = 2131231129;
  public static final int sc_free = 2131231130;
  public static final int sc_hint_booknote = 2131231131;
  public static final int sc_hint_copy_success = 2131231132;
  public static final int sc_hint_data_format_error = 2131231133;
  public static final int sc_hint_delete_online_book = 2131231134;
  public static final int sc_hint_deletebook = 2131231135;
  public static final int sc_hint_deletefolder = 2131231136;
  public static final int sc_hint_dirinused = 2131231137;
  public static final int sc_hint_exit_textviewer = 2131231138;
  public static final int sc_hint_folder_exists = 2131231139;
  public static final int sc_hint_install_pdf = 2131231140;
  public static final int sc_hint_listening = 2131231141;
  public static final int sc_hint_loading = 2131231142;
  public static final int sc_hint_manipulating_input = 2131231143;
  public static final int sc_hint_note = 2131231144;
  public static final int sc_hint_other_audio_palying = 2131231145;
  public static final int sc_hint_pdf_plugin = 2131231146;
  public static final int sc_hint_pdf_plugin_none = 2131231147;
  public static final int sc_hint_rename_bookonline = 2131231148;
  public static final int sc_hint_stop_download = 2131231149;
  public static final int sc_hint_type_other = 2131231150;
  public static final int sc_hint_typeface_error = 2131231151;
  public static final int sc_history_none = 2131231152;
  public static final int sc_hite_download_typeface = 2131231153;
  public static final int sc_hite_file_exists = 2131231154;
  public static final int sc_hite_humoral = 2131231155;
  public static final int sc_hite_listen_goto = 2131231156;
  public static final int sc_import_complete = 2131231157;
  public static final int sc_install_baidu_app = 2131231158;
  public static final int sc_install_baidu_app_tip = 2131231159;
  public static final int sc_jump = 2131231160;
  public static final int sc_keep_one_line = 2131231161;
  public static final int sc_keywordError = 2131231162;
  public static final int sc_keywordLone = 2131231163;
  public static final int sc_label_added = 2131231164;
  public static final int sc_label_book = 2131231165;
  public static final int sc_label_bookmark = 2131231166;
  public static final int sc_label_booknote = 2131231167;
  public static final int sc_label_cancel_download = 2131231168;
  public static final int sc_label_cartoon = 2131231169;
  public static final int sc_label_comment = 2131231170;
  public static final int sc_label_confirm = 2131231171;
  public static final int sc_label_confirm_network = 2131231172;
  public static final int sc_label_content = 2131231173;
  public static final int sc_label_continue = 2131231174;
  public static final int sc_label_copy = 2131231175;
  public static final int sc_label_create_time = 2131231176;
  public static final int sc_label_download_ask = 2131231177;
  public static final int sc_label_download_background = 2131231178;
  public static final int sc_label_enable_network = 2131231179;
  public static final int sc_label_guessyoulike = 2131231180;
  public static final int sc_label_install_immediately = 2131231181;
  public static final int sc_label_keep_screen_on = 2131231182;
  public static final int sc_label_light_turnoff = 2131231183;
  public static final int sc_label_magazine = 2131231184;
  public static final int sc_label_main = 2131231185;
  public static final int sc_label_menu_daymode = 2131231186;
  public static final int sc_label_menu_nightmode = 2131231187;
  public static final int sc_label_menu_push = 2131231188;
  public static final int sc_label_menu_read = 2131231189;
  public static final int sc_label_message = 2131231190;
  public static final int sc_label_news = 2131231191;
  public static final int sc_label_no = 2131231192;
  public static final int sc_label_noteshare = 2131231193;
  public static final int sc_label_notify_me_by_new_chapter = 2131231194;
  public static final int sc_label_novel = 2131231195;
  public static final int sc_label_other = 2131231196;
  public static final int sc_label_pause = 2131231197;
  public static final int sc_label_plugin = 2131231198;
  public static final int sc_label_retry = 2131231199;
  public static final int sc_label_ring = 2131231200;
  public static final int sc_label_screen_scroll = 2131231201;
  public static final int sc_label_software = 2131231202;
  public static final int sc_label_start = 2131231203;
  public static final int sc_label_stop_listening = 2131231204;
  public static final int sc_label_subscribemanager = 2131231205;
  public static final int sc_label_system_bright = 2131231206;
  public static final int sc_label_tempo_adjust = 2131231207;
  public static final int sc_label_tempo_fast = 2131231208;
  public static final int sc_label_tempo_slow = 2131231209;
  public static final int sc_label_theme = 2131231210;
  public static final int sc_label_third_plug = 2131231211;
  public static final int sc_label_third_software = 2131231212;
  public static final int sc_label_third_website_browser = 2131231213;
  public static final int sc_label_typeface = 2131231214;
  public static final int sc_label_unfinish = 2131231215;
  public static final int sc_label_unfinish_none = 2131231216;
  public static final int sc_label_wait_for_chapter_split = 2131231217;
  public static final int sc_label_wallpaper = 2131231218;
  public static final int sc_label_yes = 2131231219;
  public static final int sc_lanel_notify_content = 2131231220;
  public static final int sc_lanel_notify_content_2 = 2131231221;
  public static final int sc_last_chapter = 2131231222;
  public static final int sc_last_page = 2131231223;
  public static final int sc_last_read_time = 2131231224;
  public static final int sc_latest_reading = 2131231225;
  public static final int sc_list_style = 2131231226;
  public static final int sc_loading_text = 2131231227;
  public static final int sc_localfile = 2131231228;
  public static final int sc_login = 2131231229;
  public static final int sc_login_fail = 2131231230;
  public static final int sc_magazine_download_label = 2131231231;
  public static final int sc_menu_exit = 2131231232;
  public static final int sc_menu_search = 2131231233;
  public static final int sc_menu_search_whole_disk = 2131231234;
  public static final int sc_menu_up_level = 2131231235;
  public static final int sc_menu_wifi = 2131231236;
  public static final int sc_menu_wlan = 2131231237;
  public static final int sc_more = 2131231238;
  public static final int sc_nd_smsrecharge_exception = 2131231239;
  public static final int sc_net_connect_error = 2131231240;
  public static final int sc_net_connect_hint = 2131231241;
  public static final int sc_network_error = 2131231242;
  public static final int sc_network_slow = 2131231243;
  public static final int sc_new_download_title = 2131231244;
  public static final int sc_next_article = 2131231245;
  public static final int sc_next_chapter = 2131231246;
  public static final int sc_next_page = 2131231247;
  public static final int sc_next_sort_page = 2131231248;
  public static final int sc_night_mode = 2131231249;
  public static final int sc_noFound = 2131231250;
  public static final int sc_no_book_tip = 2131231251;
  public static final int sc_no_chapter = 2131231252;
  public static final int sc_no_client_support = 2131231253;
  public static final int sc_no_hint = 2131231254;
  public static final int sc_no_history_label = 2131231255;
  public static final int sc_no_recomend = 2131231256;
  public static final int sc_no_selected_content = 2131231257;
  public static final int sc_note_bookname_format = 2131231258;
  public static final int sc_note_color = 2131231259;
  public static final int sc_note_isEmpty = 2131231260;
  public static final int sc_note_line_exceed = 2131231261;
  public static final int sc_note_mark = 2131231262;
  public static final int sc_note_mark_other = 2131231263;
  public static final int sc_note_send = 2131231264;
  public static final int sc_note_send_to_sina = 2131231265;
  public static final int sc_note_share = 2131231266;
  public static final int sc_note_share_error = 2131231267;
  public static final int sc_note_share_to_sina_format = 2131231268;
  public static final int sc_note_word_exceed = 2131231269;
  public static final int sc_nullforsearch = 2131231270;
  public static final int sc_open_book_fail = 2131231271;
  public static final int sc_operate_invalid = 2131231272;
  public static final int sc_other = 2131231273;
  public static final int sc_otherSetting_label_defaultScheme = 2131231274;
  public static final int sc_otherSetting_label_scrollByLine = 2131231275;
  public static final int sc_otherSetting_label_scrollByPage = 2131231276;
  public static final int sc_otherSetting_label_scrollByPels = 2131231277;
  public static final int sc_otherSetting_label_scrollStyle = 2131231278;
  public static final int sc_pad_setting_theme_light = 2131231279;
  public static final int sc_pad_text_complete = 2131231280;
  public static final int sc_page_always_turn_next_label = 2131231281;
  public static final int sc_page_effect_label = 2131231282;
  public static final int sc_page_setting = 2131231283;
  public static final int sc_pandereader_label_plugin_center = 2131231284;
  public static final int sc_pay_fail = 2131231285;
  public static final int sc_pay_need = 2131231286;
  public static final int sc_payment_again = 2131231287;
  public static final int sc_payment_seccuss = 2131231288;
  /**
   * Only the ID is kept here. The text shown for it comes from the resource, so display changes
   * belong in the string resource, not in this constant.
   */
  public static final int sc_percent_zero = 2131231289;
  public static final int sc_phone_blank_hint = 2131231290;
  public static final int sc_plugin_install = 2131231291;
  public static final int sc_plugin_install_fail = 2131231292;
  public static final int sc_plugin_install_success = 2131231293;
  public static final int sc_plugin_installing = 2131231294;
  public static final int sc_plugin_state_installed = 2131231295;
  public static final int sc_plugin_state_uninstall = 2131231296;
  public static final int sc_plugin_uninstall = 2131231297;
  public static final int sc_plugin_uninstalling = 2131231298;
  public static final int sc_popmenu_font_size = 2131231299;
  public static final int sc_popmenu_select_font = 2131231300;
  public static final int sc_pre_article = 2131231301;
  public static final int sc_pre_chapter = 2131231302;
  public static final int sc_prev_page = 2131231303;
  public static final int sc_prev_sort_page = 2131231304;
  public static final int sc_purchase_tip = 2131231305;
  public static final int sc_read_book = 2131231306;
  public static final int sc_read_detail_control = 2131231307;
  public static final int sc_read_detail_info = 2131231308;
  public static final int sc_read_local_guid = 2131231309;
  public static final int sc_read_percent = 2131231310;
  public static final int sc_read_setting_reader_select = 2131231311;
  public static final int sc_read_ui_setting = 2131231312;
  public static final int sc_recharge_btn_confirm = 2131231313;
  public static final int sc_recharge_now = 2131231314;
  public static final int sc_recharge_session_fail = 2131231315;
  public static final int sc_refresh = 2131231316;
  public static final int sc_renamesuccess = 2131231317;
  public static final int sc_row_space = 2131231318;
  public static final int sc_screen_control = 2131231319;
  public static final int sc_screen_orientation = 2131231320;
  public static final int sc_search_hint_text = 2131231321;
  public static final int sc_search_new_chapter = 2131231322;
  public static final int sc_senior = 2131231323;
  public static final int sc_separator_download_book = 2131231324;
  public static final int sc_session_label_enterPassword = 2131231325;
  public static final int sc_session_message_loginFail = 2131231326;
  public static final int sc_set_device_busy = 2131231327;
  public static final int sc_set_label_day = 2131231328;
  public static final int sc_set_label_dayNight = 2131231329;
  public static final int sc_set_label_gpsSet = 2131231330;
  public static final int sc_set_label_locationByGPS = 2131231331;
  public static final int sc_set_label_locationByNet = 2131231332;
  public static final int sc_set_label_lowBattery = 2131231333;
  public static final int sc_set_label_myLocationSource = 2131231334;
  public static final int sc_set_label_night = 2131231335;
  public static final int sc_set_label_nightTimeError = 2131231336;
  public static final int sc_set_label_screenLight = 2131231337;
  public static final int sc_set_label_screenWait = 2131231338;
  public static final int sc_set_label_timeSegment = 2131231339;
  public static final int sc_set_label_useWirelessNet = 2131231340;
  public static final int sc_set_label_wirelessConnect = 2131231341;
  public static final int sc_set_lowPower = 2131231342;
  public static final int sc_setting_eye_strain = 2131231343;
  public static final int sc_shakeshare_in_label = 2131231344;
  public static final int sc_share_book_text = 2131231345;
  public static final int sc_share_content = 2131231346;
  public static final int sc_share_content_empty = 2131231347;
  public static final int sc_share_email = 2131231348;
  public static final int sc_share_fail = 2131231349;
  public static final int sc_share_format = 2131231350;
  public static final int sc_share_msg = 2131231351;
  public static final int sc_share_qq = 2131231352;
  public static final int sc_share_sina = 2131231353;
  public static final int sc_share_tengxun = 2131231354;
  public static final int sc_share_tip_cannot = 2131231355;
  public static final int sc_share_weixin = 2131231356;
  public static final int sc_share_weixin_circle = 2131231357;
  public static final int sc_share_weixin_friend = 2131231358;
  public static final int sc_sharebook = 2131231359;
  public static final int sc_sharepannel_has_not_sign = 2131231360;
  public static final int sc_sharepannel_has_sign = 2131231361;
  public static final int sc_sharepannel_has_sign_note = 2131231362;
  public static final int sc_sharepannel_sign = 2131231363;
  public static final int sc_sharepannel_suc = 2131231364;
  public static final int sc_sharepannel_text1 = 2131231365;
  public static final int sc_sharepannel_text2 = 2131231366;
  public static final int sc_shelf_content_download_end = 2131231367;
  public static final int sc_shelf_cut_dialog_message = 2131231368;
  public static final int sc_shelf_footer_text = 2131231369;
  public static final int sc_shelf_no_book_display_1 = 2131231370;
  public static final int sc_short_cut_exist = 2131231371;
  public static final int sc_shucheng = 2131231372;
  public static final int sc_slide_memu_ver = 2131231373;
  public static final int sc_sms_sendfail = 2131231374;
  public static final int sc_softUpdate_label_askForUpdate = 2131231375;
  public static final int sc_software_download_end = 2131231376;
  public static final int sc_space_insufficient_mem = 2131231377;
  public static final int sc_space_insufficient_sdcard = 2131231378;
  public static final int sc_speed_rapid = 2131231379;
  public static final int sc_speed_slow = 2131231380;
  public static final int sc_split_time = 2131231381;
  public static final int sc_start_free_chapter_download = 2131231382;
  public static final int sc_start_scrollByLine = 2131231383;
  public static final int sc_start_scrollByPage = 2131231384;
  public static final int sc_start_scrollByPels = 2131231385;
  public static final int sc_string_defaule = 2131231386;
  public static final int sc_style_load_more = 2131231387;
  public static final int sc_style_read_more = 2131231388;
  public static final int sc_syn_check_auto_pay = 2131231389;
  public static final int sc_syn_check_file = 2131231390;
  public static final int sc_tag_scroll_down = 2131231391;
  public static final int sc_tag_scroll_loading = 2131231392;
  public static final int sc_tag_scroll_refresh = 2131231393;
  public static final int sc_tag_scroll_up = 2131231394;
  public static final int sc_tag_scroll_up_loading = 2131231395;
  public static final int sc_tag_scroll_up_refresh = 2131231396;
  public static final int sc_tback = 2131231397;
  public static final int sc_textBrowser_hint_searchEnd = 2131231398;
  public static final int sc_textBrowser_label_addFail = 2131231399;
  public static final int sc_textBrowser_label_addSuccess = 2131231400;
  public static final int sc_textBrowser_label_bookMarkExistAlready = 2131231401;
  public static final int sc_textBrowser_label_deleteSuccess = 2131231402;
  public static final int sc_textBrowser_label_isHead = 2131231403;
  public static final int sc_text_size = 2131231404;
  public static final int sc_tig_eye_2 = 2131231405;
  public static final int sc_time_unit_day = 2131231406;
  public static final int sc_time_unit_hour = 2131231407;
  public static final int sc_time_unit_minute = 2131231408;
  public static final int sc_tip_neg_btn_refuse = 2131231409;
  public static final int sc_tip_net_process = 2131231410;
  public static final int sc_tip_no_camera = 2131231411;
  public static final int sc_tip_no_gallery = 2131231412;
  public static final int sc_tip_pos_btn_permit = 2131231413;
  public static final int sc_tip_title_humoral = 2131231414;
  public static final int sc_tip_title_important = 2131231415;
  public static final int sc_tip_word_location = 2131231416;
  public static final int sc_tip_word_necessary = 2131231417;
  public static final int sc_tip_word_power = 2131231418;
  public static final int sc_tip_word_sms = 2131231419;
  public static final int sc_tips = 2131231420;
  public static final int sc_title_download_end = 2131231421;
  public static final int sc_title_drag_picker_color = 2131231422;
  public static final int sc_title_file_transfer = 2131231423;
  public static final int sc_title_file_transfer_typeface = 2131231424;
  public static final int sc_title_hint_result = 2131231425;
  public static final int sc_title_listen_dialog = 2131231426;
  public static final int sc_title_wifi_transfer = 2131231427;
  public static final int sc_title_wlan_transfer = 2131231428;
  public static final int sc_toast_msg_download_index_fail = 2131231429;
  public static final int sc_try_again = 2131231430;
  public static final int sc_turn_page_lr = 2131231431;
  public static final int sc_turn_page_ud = 2131231432;
  public static final int sc_tv_cache_empty = 2131231433;
  public static final int sc_tv_clear_cache = 2131231434;
  public static final int sc_tv_clear_notice = 2131231435;
  public static final int sc_typeface_error = 2131231436;
  public static final int sc_typeface_install = 2131231437;
  public static final int sc_typeface_installing = 2131231438;
  public static final int sc_typeface_size = 2131231439;
  public static final int sc_typeface_state_use = 2131231440;
  public static final int sc_typeface_state_using = 2131231441;
  public static final int sc_typeface_wifi_info = 2131231442;
  public static final int sc_unzip_fail = 2131231443;
  public static final int sc_user_avater_edit_fail = 2131231444;
  public static final int sc_user_avater_edit_success = 2131231445;
  public static final int sc_user_coins = 2131231446;
  public static final int sc_user_collection = 2131231447;
  public static final int sc_user_consumption = 2131231448;
  public static final int sc_user_coupon = 2131231449;
  public static final int sc_user_feed_back = 2131231450;
  public static final int sc_user_menu_sign = 2131231451;
  public static final int sc_user_menu_sign_tip = 2131231452;
  public static final int sc_usergrade_choose_album = 2131231453;
  public static final int sc_usergrade_choose_photo = 2131231454;
  public static final int sc_usergrade_photo = 2131231455;
  public static final int sc_version = 2131231456;
  /**
   * This value, 2131230733, lies 259 below the start of the contiguous run (2131230992 -
   * 2131230733 = 259). It is the only field outside that run. Code that checks whether an ID
   * belongs to this class by testing the 2131230992..2131231470 range would wrongly reject this
   * one. A membership test has to include it separately.
   */
  public static final int sc_webview_error_title = 2131230733;
  public static final int sc_weixin_errcode_cancel = 2131231457;
  public static final int sc_weixin_errcode_deny = 2131231458;
  public static final int sc_weixin_errcode_unknown = 2131231459;
  public static final int sc_wifi_service_addr = 2131231460;
  public static final int sc_wifi_service_fail = 2131231461;
  public static final int sc_wifi_service_notice = 2131231462;
  public static final int sc_wifi_service_off = 2131231463;
  public static final int sc_wifi_service_on = 2131231464;
  public static final int sc_wifi_typeface_filetransfer = 2131231465;
  public static final int sc_wlan_service_off = 2131231466;
  public static final int sc_wlan_service_on = 2131231467;
  public static final int sc_wlan_typeface_filetransfer = 2131231468;
  public static final int sc_word_space = 2131231469;
  /**
   * 2131231470 closes the contiguous run. A string added to the resource table would take an ID
   * the resource table assigns, not one chosen here, and its field must carry exactly that number.
   */
  public static final int sc_yuan = 2131231470;
}
